// Stand-in written for this app's ad component: the builder of a Header.
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder; the given message is passed straight through.
 */
public final class HeaderBuilder extends GeneratedMessageLite.Builder<Header, HeaderBuilder> {
   public HeaderBuilder(Header message) {
      super(message);
   }
}
