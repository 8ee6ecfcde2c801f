// Stand-in written for this app's ad component: builder of an AppEvent; write instance after copyOnWrite().
package app.messages;

public final class AppEventBuilder {
    public AppEvent instance;
    private boolean built = true;

    public AppEventBuilder(AppEvent from) {
        this.instance = from;
    }

    /** Makes instance a private copy before it is written, so a built event never changes. */
    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public AppEventBuilder setName(String name) {
        name.getClass();
        copyOnWrite();
        instance.bitField |= 1;
        instance.name = name;
        return this;
    }

    public AppEvent build() {
        built = true;
        return instance;
    }
}
