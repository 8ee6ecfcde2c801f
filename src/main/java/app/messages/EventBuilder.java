// Stand-in written for this app's ad component: builder of an EventProto; write instance after copyOnWrite().
package app.messages;

public final class EventBuilder {
    public EventProto instance;
    private boolean built;

    public EventBuilder(int kind) {
        this.instance = new EventProto();
        instance.kind = kind;
    }

    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public EventProto build() {
        built = true;
        return instance;
    }
}
