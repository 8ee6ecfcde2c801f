// Stand-in written for this app's ad component: the ad server's "ai" reply. Field: settings 1 (bit 1).
package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Models the server's reply as a protobuf-lite message holding one optional nested ServerSettings,
 * with its presence in bit 1 of fieldBits. The protobuf runtime reads it through parser(), which
 * calls dynamicMethod with MERGE_FROM_STREAM to fill a fresh instance. The nested message is read
 * by ServerSettings' own parser with the same extension registry. writeTo and getSerializedSize
 * give the wire form, and the class-load block freezes DEFAULT_INSTANCE, which also serves as the
 * builder's base.
 */
public final class AppInfoResponse extends GeneratedMessageLite<AppInfoResponse, AppInfoResponse.Builder> {
   public static final AppInfoResponse DEFAULT_INSTANCE = new AppInfoResponse();
   private static volatile Parser<AppInfoResponse> PARSER;
   public int fieldBits;
   public ServerSettings settings;

   public static Parser<AppInfoResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object variant, Object arg) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new AppInfoResponse();
         case IS_INITIALIZED:
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            return null;
         case NEW_BUILDER:
            return new Builder();
         case VISIT: {
            Visitor visitor = (Visitor) variant;
            AppInfoResponse other = (AppInfoResponse) arg;
            // When both messages hold settings, a merge combines them field by field; otherwise
            // the one that is present is kept.
            settings = visitor.visitMessage(settings, other.settings);
            if (visitor == MergeFromVisitor.INSTANCE) {
               fieldBits |= other.fieldBits;
            }
            return this;
         }
         case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) variant;
            ExtensionRegistryLite registry = (ExtensionRegistryLite) arg;
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                     // message. A second field 1 in the stream replaces the earlier settings
                     // instead of merging into them.
                     case 10:
                        settings = input.readMessage(ServerSettings.parser(), registry);
                        fieldBits |= 1;
                        break;
                     default:
                        if (!parseUnknownField(tag, input)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Read failures leave as an unchecked RuntimeException with an
               // InvalidProtocolBufferException as cause, because dynamicMethod declares no
               // checked exceptions.
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
            }
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER:
            // The volatile field lets later calls skip the lock, and the second test keeps two
            // racing threads from each building a parser.
            if (PARSER == null) {
               synchronized (AppInfoResponse.class) {
                  if (PARSER == null) {
                     PARSER = new DefaultInstanceBasedParser<AppInfoResponse>(DEFAULT_INSTANCE);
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
      if ((fieldBits & 1) != 0) {
         // A set bit with a null settings still writes field 1, as an empty message: the bytes
         // 0x0A 0x00.
         output.writeMessage(1, settings == null ? ServerSettings.DEFAULT_INSTANCE : settings);
      }
      unknownFields.writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 means not yet computed. The cached value is reused on later calls, so the conditions
      // here must match those in writeTo.
      if (size != -1) {
         return size;
      }
      size = 0;
      if ((fieldBits & 1) != 0) {
         size += CodedOutputStream.computeMessageSize(1, settings == null ? ServerSettings.DEFAULT_INSTANCE : settings);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
   }

   static {
      DEFAULT_INSTANCE.makeImmutable();
   }

   public static final class Builder extends GeneratedMessageLite.Builder<AppInfoResponse, Builder> {
      Builder() {
         super(DEFAULT_INSTANCE);
      }
   }
}
