// Stand-in written for this app's ad component: the "ai" request to the ad server. Only the field the
// component sets is known: actionTaken 5 (bit 0x10).
package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Models the request as a protobuf-lite message with one optional bool whose presence lives in bit
 * 0x10 of fieldBits. The protobuf runtime drives it through dynamicMethod, asking there for new
 * instances, builders, the parser, merges and stream reads. writeTo and getSerializedSize produce
 * the wire form. Callers start from newBuilder, and AppInfoRequestBuilder.setActionTaken sets the
 * bit and the value together; only a set bit puts the field on the wire.
 */
public final class AppInfoRequest extends GeneratedMessageLite<AppInfoRequest, AppInfoRequestBuilder> {
   public static final AppInfoRequest DEFAULT_INSTANCE = new AppInfoRequest();
   private static volatile Parser<AppInfoRequest> PARSER;
   public int fieldBits;
   public boolean actionTaken;

   /**
    * Every builder starts from the shared frozen DEFAULT_INSTANCE, so the builder must copy it
    * before its first write.
    */
   public static AppInfoRequestBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Parser<AppInfoRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object variant, Object arg) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new AppInfoRequest();
         case IS_INITIALIZED:
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            return null;
         case NEW_BUILDER:
            return new AppInfoRequestBuilder();
         case VISIT: {
            Visitor visitor = (Visitor) variant;
            AppInfoRequest other = (AppInfoRequest) arg;
            // Both presence flags are passed so that an unset false can be told from a set false;
            // in a merge, other's value wins only when other has it set.
            actionTaken = visitor.visitBoolean((fieldBits & 0x10) != 0, actionTaken, (other.fieldBits & 0x10) != 0, other.actionTaken);
            if (visitor == MergeFromVisitor.INSTANCE) {
               // Only a merge carries other's presence bits over; any other visitor leaves
               // fieldBits as it is.
               fieldBits |= other.fieldBits;
            }
            return this;
         }
         case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) variant;
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     // Tag 40 is field 5 with wire type 0 (5 << 3 | 0), the varint form a bool is
                     // read in.
                     case 40:
                        fieldBits |= 0x10;
                        actionTaken = input.readBool();
                        break;
                     default:
                        // Unknown fields are kept and written back out by writeTo; a false return,
                        // as for an end-group tag, ends the read.
                        if (!parseUnknownField(tag, input)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Both kinds of failure leave as an unchecked RuntimeException whose cause is an
               // InvalidProtocolBufferException, since dynamicMethod declares no checked
               // exceptions.
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
            }
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER:
            // Double-checked creation: the volatile field lets later calls skip the lock, and the
            // second test stops two threads from each making a parser.
            if (PARSER == null) {
               synchronized (AppInfoRequest.class) {
                  if (PARSER == null) {
                     PARSER = new DefaultInstanceBasedParser<AppInfoRequest>(DEFAULT_INSTANCE);
                  }
               }
            }
            return PARSER;
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      if ((fieldBits & 0x10) != 0) {
         output.writeBool(5, actionTaken);
      }
      unknownFields.writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 means not yet computed. The cached size must follow the same conditions as writeTo;
      // with actionTaken set it is 2, one tag byte and one value byte.
      if (size != -1) {
         return size;
      }
      size = 0;
      if ((fieldBits & 0x10) != 0) {
         size += CodedOutputStream.computeBoolSize(5, actionTaken);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
   }

   static {
      DEFAULT_INSTANCE.makeImmutable();
   }
}
