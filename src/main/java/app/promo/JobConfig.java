// Stand-in written for this app's ad component: the app's choice of job id for the event flush job;
// null means the default id.
package app.promo;

public final class JobConfig {
    private static final JobConfig INSTANCE = new JobConfig();
    public Integer jobId;

    public static JobConfig getInstance() {
        return INSTANCE;
    }
}
