// Stand-in written for this app's ad component: decodes one stored record (the same as
// ServiceScheduler.parseProto).
package app.promo;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public abstract class EventRecordCodec {
    public static MessageLite decode(Parser parser, String text) {
        return ServiceScheduler.parseProto(parser, text);
    }
}
