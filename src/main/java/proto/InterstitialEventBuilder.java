// Stand-in written for this app's ad component (compile-only): builder of an InterstitialEvent; write instance after copyOnWrite().
package proto;

public final class InterstitialEventBuilder {
    public InterstitialEvent instance;
    private boolean built = true;

    public InterstitialEventBuilder(InterstitialEvent from) {
        this.instance = from;
    }

    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public InterstitialEvent build() {
        built = true;
        return instance;
    }
}
