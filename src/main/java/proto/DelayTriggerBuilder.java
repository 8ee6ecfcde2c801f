// Stand-in written for this app's ad component (compile-only): builder of a DelayTrigger; write instance after copyOnWrite().
package proto;

public final class DelayTriggerBuilder {
    public DelayTrigger instance;
    private boolean built = true;

    public DelayTriggerBuilder(DelayTrigger from) {
        this.instance = from;
    }

    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public DelayTrigger build() {
        built = true;
        return instance;
    }
}
