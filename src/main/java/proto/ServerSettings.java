// Stand-in written for this app's ad component: remote settings sent by the ad server in the "ai" reply.
// Fields: intEntries 1 and extEntries 2 (Credentials: key, value, remove), clearInt 3 (bit 1),
// clearExt 4 (bit 2), updateLut 5 (bit 4).
package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import app.messages.Credentials;

/**
 * Holds the remote settings as a protobuf-lite message made of two repeated Credentials lists and
 * three optional bools tracked in presenceBits. AppInfoResponse reads it through parser() while
 * parsing its own field 1. dynamicMethod then fills a fresh instance from the stream, appending
 * list entries in the order they arrive. writeTo emits the lists first and the bools after them,
 * and getSerializedSize mirrors those exact conditions so that its cached value matches the
 * written bytes.
 */
public final class ServerSettings extends GeneratedMessageLite<ServerSettings, ServerSettings.Builder> {
   public static final ServerSettings DEFAULT_INSTANCE = new ServerSettings();
   private static volatile Parser<ServerSettings> PARSER;
   public int presenceBits;
   /**
    * Starts as the shared frozen empty list; anything that adds entries must first swap it for a
    * mutable copy, as the stream read does.
    */
   public Internal.ProtobufList<Credentials> intEntries = emptyProtobufList();
   public Internal.ProtobufList<Credentials> extEntries = emptyProtobufList();
   /**
    * Reads as false both when unset and when sent as false; only presenceBits tells the two apart.
    */
   public boolean clearInt;
   public boolean clearExt;
   public boolean updateLut;

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Parser<ServerSettings> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object variant, Object arg) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new ServerSettings();
         case IS_INITIALIZED:
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            // Freezes both lists along with the message; the class-load block does this to
            // DEFAULT_INSTANCE, so the shared default can never gain entries.
            intEntries.makeImmutable();
            extEntries.makeImmutable();
            return null;
         case NEW_BUILDER:
            return new Builder();
         case VISIT: {
            Visitor visitor = (Visitor) variant;
            ServerSettings other = (ServerSettings) arg;
            // A merge appends other's entries after this message's own, so merging A and then B
            // keeps A's entries first.
            intEntries = visitor.visitList(intEntries, other.intEntries);
            extEntries = visitor.visitList(extEntries, other.extEntries);
            // Bits 1, 2 and 4 are the presence flags of clearInt, clearExt and updateLut; in a
            // merge, other's value wins only where its bit is set.
            clearInt = visitor.visitBoolean((presenceBits & 1) != 0, clearInt, (other.presenceBits & 1) != 0, other.clearInt);
            clearExt = visitor.visitBoolean((presenceBits & 2) != 0, clearExt, (other.presenceBits & 2) != 0, other.clearExt);
            updateLut = visitor.visitBoolean((presenceBits & 4) != 0, updateLut, (other.presenceBits & 4) != 0, other.updateLut);
            if (visitor == MergeFromVisitor.INSTANCE) {
               presenceBits |= other.presenceBits;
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
                     case 10:
                        // An empty list from emptyProtobufList, or one frozen by makeImmutable,
                        // cannot take an add. It is replaced by a mutable copy before the first
                        // entry, and later entries reuse that copy.
                        if (!intEntries.isModifiable()) {
                           intEntries = mutableCopy(intEntries);
                        }
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Each occurrence adds
                        // one entry, so three tags of 10 give three intEntries in the order they
                        // were read.
                        intEntries.add(input.readMessage(Credentials.DEFAULT_INSTANCE.getParserForType(), registry));
                        break;
                     // Tag 18 is field 2 with wire type 2 (2 << 3 | 2) and feeds extEntries the
                     // same way.
                     case 18:
                        if (!extEntries.isModifiable()) {
                           extEntries = mutableCopy(extEntries);
                        }
                        extEntries.add(input.readMessage(Credentials.DEFAULT_INSTANCE.getParserForType(), registry));
                        break;
                     // Tags 24, 32 and 40 are fields 3, 4 and 5 as varints (n << 3 | 0). A field
                     // that arrives twice keeps the last value, and its bit stays set.
                     case 24:
                        presenceBits |= 1;
                        clearInt = input.readBool();
                        break;
                     case 32:
                        presenceBits |= 2;
                        clearExt = input.readBool();
                        break;
                     case 40:
                        presenceBits |= 4;
                        updateLut = input.readBool();
                        break;
                     default:
                        // Unknown fields are kept for writeTo; a false return, as for an end-group
                        // tag, stops the loop.
                        if (!parseUnknownField(tag, input)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Read failures leave dynamicMethod as a RuntimeException whose cause is an
               // InvalidProtocolBufferException.
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
            }
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER:
            if (PARSER == null) {
               synchronized (ServerSettings.class) {
                  if (PARSER == null) {
                     PARSER = new DefaultInstanceBasedParser<ServerSettings>(DEFAULT_INSTANCE);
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
      // Each entry is written in list order as its own record, so a reader that appends entries
      // rebuilds the same list.
      for (Credentials entry : intEntries) {
         output.writeMessage(1, entry);
      }
      for (Credentials entry : extEntries) {
         output.writeMessage(2, entry);
      }
      // A bool is written only when its bit is set, so an explicitly sent false survives a write
      // and a re-read, while an unset bool stays absent.
      if ((presenceBits & 1) != 0) {
         output.writeBool(3, clearInt);
      }
      if ((presenceBits & 2) != 0) {
         output.writeBool(4, clearExt);
      }
      if ((presenceBits & 4) != 0) {
         output.writeBool(5, updateLut);
      }
      unknownFields.writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 means not yet computed. For example, one intEntry whose body is 4 bytes plus clearInt
      // set gives 1 + 1 + 4 for the entry (tag, length, body) and 2 for the bool, 8 bytes in all.
      if (size != -1) {
         return size;
      }
      size = 0;
      for (Credentials entry : intEntries) {
         size += CodedOutputStream.computeMessageSize(1, entry);
      }
      for (Credentials entry : extEntries) {
         size += CodedOutputStream.computeMessageSize(2, entry);
      }
      if ((presenceBits & 1) != 0) {
         size += CodedOutputStream.computeBoolSize(3, clearInt);
      }
      if ((presenceBits & 2) != 0) {
         size += CodedOutputStream.computeBoolSize(4, clearExt);
      }
      if ((presenceBits & 4) != 0) {
         size += CodedOutputStream.computeBoolSize(5, updateLut);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
   }

   static {
      DEFAULT_INSTANCE.makeImmutable();
   }

   public static final class Builder extends GeneratedMessageLite.Builder<ServerSettings, Builder> {
      Builder() {
         super(DEFAULT_INSTANCE);
      }
   }
}
