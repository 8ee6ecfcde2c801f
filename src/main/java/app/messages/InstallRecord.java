// Stand-in written for this app's ad component: a tracked install click, kept in the SDK prefs
// (PersistedInstallMap). Fields: state 1 (bit 1), timestamp 2 (bit 2), label 3 (bit 4), value 4 (bit 8).
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class InstallRecord extends GeneratedMessageLite<InstallRecord, InstallRecordBuilder> {
   public static final InstallRecord DEFAULT_INSTANCE = new InstallRecord();
   private static volatile Parser<InstallRecord> PARSER;
   /**
    * Holds one bit per field: 1 state, 2 timestamp, 4 label, 8 value. writeTo and
    * getSerializedSize include a field only when its bit is set, so a value assigned without
    * setting its bit is never serialized.
    */
   public int presenceBits;
   /** 0 clicked, not yet installed; 1 and 2 are later states. */
   public int state;
   public long timestamp;
   public String label = "";
   public String value = "";

   /**
    * toBuilder on the default instance goes through the NEW_BUILDER case, giving an
    * InstallRecordBuilder over DEFAULT_INSTANCE that copies it before the first write.
    */
   public static InstallRecordBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Parser<InstallRecord> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object variant, Object arg) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new InstallRecord();
         case IS_INITIALIZED:
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            return null;
         case NEW_BUILDER:
            return new InstallRecordBuilder();
         // Each field is handed to the visitor with both presence flags, so the visitor can tell
         // an unset field from one set to its default. Only a merge ORs in the other message's
         // bits, so fields taken from it stay present; other visitors leave presenceBits
         // untouched.
         case VISIT: {
            Visitor visitor = (Visitor) variant;
            InstallRecord other = (InstallRecord) arg;
            state = visitor.visitInt((presenceBits & 1) != 0, state, (other.presenceBits & 1) != 0, other.state);
            timestamp = visitor.visitLong((presenceBits & 2) != 0, timestamp, (other.presenceBits & 2) != 0, other.timestamp);
            label = visitor.visitString((presenceBits & 4) != 0, label, (other.presenceBits & 4) != 0, other.label);
            value = visitor.visitString((presenceBits & 8) != 0, value, (other.presenceBits & 8) != 0, other.value);
            if (visitor == MergeFromVisitor.INSTANCE) {
               presenceBits |= other.presenceBits;
            }
            return this;
         }
         case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) variant;
            try {
               boolean done = false;
               while (!done) {
                  int tag = input.readTag();
                  // A tag is (field number << 3) | wire type. So 8 is field 1 varint, 16 is field
                  // 2 varint, 26 is 3<<3|2 (field 3, length-delimited) and 34 is field 4,
                  // length-delimited. A known field number arriving with another wire type falls
                  // to default and is kept as unknown.
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 8:
                        presenceBits |= 1;
                        state = input.readInt32();
                        break;
                     case 16:
                        presenceBits |= 2;
                        timestamp = input.readInt64();
                        break;
                     case 26:
                        presenceBits |= 4;
                        label = input.readString();
                        break;
                     case 34:
                        presenceBits |= 8;
                        value = input.readString();
                        break;
                     default:
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message's parse.
                        if (!parseUnknownField(tag, input)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
            }
            // The parsed fields are stored in this instance; the returned DEFAULT_INSTANCE is not
            // the result.
            return DEFAULT_INSTANCE;
         }
         case GET_PARSER:
            if (PARSER == null) {
               synchronized (InstallRecord.class) {
                  if (PARSER == null) {
                     PARSER = new DefaultInstanceBasedParser<InstallRecord>(DEFAULT_INSTANCE);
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
      // Fields are written in field-number order with unknown fields appended last, so a round
      // trip moves any unknown fields after the known ones.
      if ((presenceBits & 1) != 0) {
         output.writeInt32(1, state);
      }
      if ((presenceBits & 2) != 0) {
         output.writeInt64(2, timestamp);
      }
      if ((presenceBits & 4) != 0) {
         output.writeString(3, label);
      }
      if ((presenceBits & 8) != 0) {
         output.writeString(4, value);
      }
      unknownFields.writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      // The value -1 means not yet computed. For example, with only state = 1 present, the size is
      // 2: one tag byte plus a one-byte varint.
      int size = memoizedSerializedSize;
      if (size != -1) {
         return size;
      }
      size = 0;
      if ((presenceBits & 1) != 0) {
         size += CodedOutputStream.computeInt32Size(1, state);
      }
      if ((presenceBits & 2) != 0) {
         size += CodedOutputStream.computeInt64Size(2, timestamp);
      }
      if ((presenceBits & 4) != 0) {
         size += CodedOutputStream.computeStringSize(3, label);
      }
      if ((presenceBits & 8) != 0) {
         size += CodedOutputStream.computeStringSize(4, value);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
   }

   static {
      // Freezes the shared default instance, which every builder and parser starts from.
      DEFAULT_INSTANCE.makeImmutable();
   }
}
