// Stand-in written for this app's ad component: the install referrer and its two times (epoch seconds).
package referrer;

public final class ReferrerInfo {
    public final Object referrer;
    public final int clickTimestamp;
    public final int installBeginTimestamp;

    public ReferrerInfo(String referrer, int clickTimestamp, int installBeginTimestamp) {
        this.referrer = referrer;
        this.clickTimestamp = clickTimestamp;
        this.installBeginTimestamp = installBeginTimestamp;
    }
}
