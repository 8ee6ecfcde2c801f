// Stand-in written for this app's ad component: the stored impression statistics (see ImpressionStatsPref).
package app.promo;

public final class ImpressionStats {
    public final long ola;
    public final int ac;
    public final int ac7;
    public final int ac30;
    public final int[] frequencies;

    public ImpressionStats(long ola, int ac, int ac7, int ac30, int[] frequencies) {
        this.ola = ola;
        this.ac = ac;
        this.ac7 = ac7;
        this.ac30 = ac30;
        this.frequencies = frequencies;
    }
}
