// Stand-in written for this app's ad component: an error event of the component (kind and message).
package app.messages;

public final class EventProto {
    public int bitField0;
    public int kind;
    /** Bit 16. */
    public String message = "";

    EventProto copy() {
        EventProto event = new EventProto();
        event.bitField0 = bitField0;
        event.kind = kind;
        event.message = message;
        return event;
    }
}
