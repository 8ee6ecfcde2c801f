/*
 * Holds a nested Header, three strings, an enum-restricted int, three int64 fields and a boolean
 * as a protobuf-lite message. newBuilder and parser hand out a builder and the shared parser, both
 * derived from the immutable DEFAULT_INSTANCE. The parse case reads wire tags, merges repeated
 * headers, keeps out-of-range type values as unknown fields and sets one presenceBits bit per
 * field. writeTo and getSerializedSize emit or count only the fields with a set bit, in field
 * order 1, 2, 4 to 9 and 11, then the unknown fields.
 */
package app.messages;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class TransferRecord extends GeneratedMessageLite<TransferRecord, TransferRecordBuilder> {
   public static final TransferRecord DEFAULT_INSTANCE = new TransferRecord();
   /**
    * There is one bit per field: 1 header_, 2 name_, 4 type_, 8 startedAt_, 16 endedAt_, 32 host_,
    * 64 path_, 128 active_, 256 bytesSent_. For instance, a record with name_, host_ and
    * bytesSent_ set has presenceBits 2 + 32 + 256 = 290.
    */
   public int presenceBits;
   public Header header_;
   public String name_ = "";
   /**
    * Defaults to 3, the lowest value the parser accepts. While bit 4 is clear it is not written,
    * so this default alone never reaches the output.
    */
   public int type_ = 3;
   public long startedAt_;
   public long endedAt_;
   public String host_ = "";
   public String path_ = "";
   public boolean active_;
   public long bytesSent_;
   public static volatile DefaultInstanceBasedParser<TransferRecord> PARSER;

   public static TransferRecordBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Parser<TransferRecord> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   // Dispatches the message lifecycle operation selected by methodToInvoke.
   @Override
   public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object variant, final Object arg) {
      switch(OpcodeMap.codes[methodToInvoke.ordinal()]) {
      case 1:
         return new TransferRecord();
      case 2:
         return DEFAULT_INSTANCE;
      case 3:
         return null;
      case 4:
         return new TransferRecordBuilder(DEFAULT_INSTANCE);
      case 5:
         Visitor visitor = (Visitor)variant;
         TransferRecord other = (TransferRecord)arg;
         // Unlike the other fields, header_ is merged through visitMessage with no presence flags.
         this.header_ = visitor.visitMessage(this.header_, other.header_);
         // Each remaining field passes both sides' presence flags to the visitor, which chooses
         // the resulting value.
         this.name_ = visitor.visitString((this.presenceBits & 2) == 2, this.name_, (other.presenceBits & 2) == 2, other.name_);
         this.type_ = visitor.visitInt((this.presenceBits & 4) == 4, this.type_, (other.presenceBits & 4) == 4, other.type_);
         this.startedAt_ = visitor.visitLong((this.presenceBits & 8) == 8, this.startedAt_, (other.presenceBits & 8) == 8, other.startedAt_);
         this.endedAt_ = visitor.visitLong((this.presenceBits & 16) == 16, this.endedAt_, (other.presenceBits & 16) == 16, other.endedAt_);
         this.host_ = visitor.visitString((this.presenceBits & 32) == 32, this.host_, (other.presenceBits & 32) == 32, other.host_);
         this.path_ = visitor.visitString((this.presenceBits & 64) == 64, this.path_, (other.presenceBits & 64) == 64, other.path_);
         this.active_ = visitor.visitBoolean((this.presenceBits & 128) == 128, this.active_, (other.presenceBits & 128) == 128, other.active_);
         this.bytesSent_ = visitor.visitLong((this.presenceBits & 256) == 256, this.bytesSent_, (other.presenceBits & 256) == 256, other.bytesSent_);
         // Presence bits of other are added only for the MergeFromVisitor.INSTANCE visitor.
         if (visitor == MergeFromVisitor.INSTANCE) {
            this.presenceBits |= other.presenceBits;
         }

         return this;
      case 6:
         CodedInputStream input = (CodedInputStream)variant;
         ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg;
         boolean done = false;

         // Loops until readTag returns 0 at the end of input or parseUnknownField declines a tag.
         // Tags 10, 18, 58 and 66 are length-delimited fields 1, 2, 7 and 8, and tags 32, 40, 48,
         // 72 and 88 are varint fields 4, 5, 6, 9 and 11. Fields 3 and 10 have no case and go to
         // the unknown fields.
         while(!done) {
            try {
               int t;
               switch(t = input.readTag()) {
               case 0:
                  done = true;
                  break;
               case 10:
                  HeaderBuilder subBuilder = null;
                  // If a header was already parsed, its builder is captured first and the newly
                  // read header is merged into it. Repeated field-1 messages therefore combine,
                  // instead of the later one replacing the earlier.
                  if ((this.presenceBits & 1) == 1) {
                     subBuilder = this.header_.toBuilder();
                  }

                  this.header_ = input.readMessage(Header.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.header_);
                     this.header_ = subBuilder.buildPartial();
                  }

                  // Bit 1 is set only after header_ is assigned, so an exception from readMessage
                  // leaves the bit unchanged.
                  this.presenceBits |= 1;
                  break;
               case 18:
                  String name = input.readString();
                  this.presenceBits |= 2;
                  this.name_ = name;
                  break;
               case 32:
                  // A wire value of 2 or 11, for example, is outside 3 to 10. In that case type_
                  // and bit 4 stay unchanged, and the value is kept through mergeVarintField(4,
                  // value) to be written back with the unknown fields.
                  int value = input.readInt32();
                  // Unknown enum values are kept as unknown fields instead of being stored.
                  switch(value) {
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  case 10:
                     this.presenceBits |= 4;
                     this.type_ = value;
                     break;
                  default:
                     this.mergeVarintField(4, value);
                  }
                  break;
               case 40:
                  this.presenceBits |= 8;
                  // Repeated scalar tags overwrite, so the last field-5 value read is the one
                  // kept.
                  this.startedAt_ = input.readInt64();
                  break;
               case 48:
                  this.presenceBits |= 16;
                  this.endedAt_ = input.readInt64();
                  break;
               case 58:
                  String host = input.readString();
                  this.presenceBits |= 32;
                  this.host_ = host;
                  break;
               case 66:
                  String path = input.readString();
                  this.presenceBits |= 64;
                  this.path_ = path;
                  break;
               case 72:
                  this.presenceBits |= 128;
                  this.active_ = input.readBool();
                  break;
               case 88:
                  this.presenceBits |= 256;
                  this.bytesSent_ = input.readInt64();
                  break;
               default:
                  if (!this.parseUnknownField(t, input)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())));
            }
         }
      // After the parse loop ends, control falls through here and the method returns
      // DEFAULT_INSTANCE at the bottom.
      case 7:
         break;
      case 8:
         // Double-checked creation: the volatile PARSER is assigned once under the class lock, and
         // later callers read it without locking.
         if (PARSER == null) {
            synchronized(TransferRecord.class) {
               if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<TransferRecord>(DEFAULT_INSTANCE);
               }
            }
         }

         return PARSER;
      default:
         throw new UnsupportedOperationException();
      }

      return DEFAULT_INSTANCE;
   }

   @Override
   public final void writeTo(final CodedOutputStream output) throws IOException {
      if ((this.presenceBits & 1) == 1) {
         // With bit 1 set but header_ null, Header.DEFAULT_INSTANCE is written, so the field is
         // not dropped. getSerializedSize() makes the same substitution, so the sizes agree.
         Header header = this.header_ == null ? Header.DEFAULT_INSTANCE : this.header_;
         output.writeMessage(1, header);
      }

      if ((this.presenceBits & 2) == 2) {
         output.writeString(2, this.name_);
      }

      // type_ is written as an int32 varint. computeEnumSize in getSerializedSize counts the same
      // bytes.
      if ((this.presenceBits & 4) == 4) {
         output.writeInt32(4, this.type_);
      }

      if ((this.presenceBits & 8) == 8) {
         output.writeInt64(5, this.startedAt_);
      }

      if ((this.presenceBits & 16) == 16) {
         output.writeInt64(6, this.endedAt_);
      }

      if ((this.presenceBits & 32) == 32) {
         output.writeString(7, this.host_);
      }

      if ((this.presenceBits & 64) == 64) {
         output.writeString(8, this.path_);
      }

      if ((this.presenceBits & 128) == 128) {
         output.writeBool(9, this.active_);
      }

      // Field 11 follows field 9 directly. Field 10, like field 3, is only emitted from the
      // unknown fields appended next.
      if ((this.presenceBits & 256) == 256) {
         output.writeInt64(11, this.bytesSent_);
      }

      unknownFields.writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      // A stored size other than -1 is reused. Each branch must mirror writeTo(), including the
      // null-header substitution.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.presenceBits & 1) == 1) {
            Header header = this.header_ == null ? Header.DEFAULT_INSTANCE : this.header_;
            size += CodedOutputStream.computeMessageSize(1, header);
         }

         if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.name_);
         }

         if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeEnumSize(4, this.type_);
         }

         if ((this.presenceBits & 8) == 8) {
            size += CodedOutputStream.computeInt64Size(5, this.startedAt_);
         }

         if ((this.presenceBits & 16) == 16) {
            size += CodedOutputStream.computeInt64Size(6, this.endedAt_);
         }

         if ((this.presenceBits & 32) == 32) {
            size += CodedOutputStream.computeStringSize(7, this.host_);
         }

         if ((this.presenceBits & 64) == 64) {
            size += CodedOutputStream.computeStringSize(8, this.path_);
         }

         if ((this.presenceBits & 128) == 128) {
            size += CodedOutputStream.computeBoolSize(9, this.active_);
         }

         if ((this.presenceBits & 256) == 256) {
            size += CodedOutputStream.computeInt64Size(11, this.bytesSent_);
         }

         size += unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   static {
      // Freezes the shared default instance at class initialization, before newBuilder or parser
      // can hand it out.
      DEFAULT_INSTANCE.makeImmutable();
   }
}
