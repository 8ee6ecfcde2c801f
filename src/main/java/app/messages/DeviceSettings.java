/*
 * Holds four int fields, four strings and two booleans as a protobuf-lite message, and mode_ is
 * limited to a fixed set of enum values. The parse case reads wire tags, stores each field and
 * sets its bit in presenceBits. writeTo emits, and getSerializedSize counts, only the fields whose
 * bits are set, in field-number order 1 to 10, and then the unknown fields. dynamicMethod routes
 * each lifecycle operation by its code from OpcodeMap.codes. The static parseFrom gives outside
 * callers a byte-array entry point that parses through DEFAULT_INSTANCE.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;

public final class DeviceSettings extends GeneratedMessageLite<DeviceSettings, DeviceSettingsBuilder> {
   public static final DeviceSettings DEFAULT_INSTANCE = new DeviceSettings();
   /**
    * There is one bit per field in declaration order: 1 count_, 2 title_, 4 author_, 8 summary_,
    * 16 label_, 32 mode_, 64 priority_, 128 enabled_, 256 limit_, 512 visible_. For example, a
    * message with only title_ and enabled_ set has presenceBits 2 + 128 = 130.
    */
   public int presenceBits;
   public int count_;
   public String title_ = "";
   public String author_ = "";
   public String summary_ = "";
   public String label_ = "";
   /**
    * The parser stores only 0, 1, 3 or 4 here. A wire value of 2, for example, leaves mode_ and
    * bit 32 untouched and is kept through mergeVarintField(6, 2), so writeTo emits it again among
    * the unknown fields.
    */
   public int mode_;
   public int priority_;
   public boolean enabled_;
   public int limit_;
   public boolean visible_;
   public static volatile DefaultInstanceBasedParser<DeviceSettings> PARSER;

   /**
    * True when bit 16 is set. The visit case uses this for label_ in place of the inline mask test
    * that the other fields use.
    */
   public final boolean hasLabel() {
      return (this.presenceBits & 16) == 16;
   }

   // GeneratedMessageLite.parseFrom(T, byte[]) is protected; promo's AlertDialogFragment parses
   // through this.
   public static DeviceSettings parseFrom(final byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   // Dispatches the message lifecycle operation selected by methodToInvoke.
   @Override
   public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object variant, final Object arg) {
      // The case number comes from OpcodeMap.codes. A code of 0, or any code above 8, falls
      // to the default branch and throws UnsupportedOperationException.
      switch(OpcodeMap.codes[methodToInvoke.ordinal()]) {
      case 1:
         return new DeviceSettings();
      case 2:
         return DEFAULT_INSTANCE;
      case 3:
         return null;
      case 4:
         return new DeviceSettingsBuilder(DEFAULT_INSTANCE);
      case 5:
         Visitor visitor = (Visitor)variant;
         DeviceSettings other = (DeviceSettings)arg;
         // Each call passes both sides' presence flags with the values, and the visitor chooses
         // the resulting value.
         this.count_ = visitor.visitInt((this.presenceBits & 1) == 1, this.count_, (other.presenceBits & 1) == 1, other.count_);
         this.title_ = visitor.visitString((this.presenceBits & 2) == 2, this.title_, (other.presenceBits & 2) == 2, other.title_);
         this.author_ = visitor.visitString((this.presenceBits & 4) == 4, this.author_, (other.presenceBits & 4) == 4, other.author_);
         this.summary_ = visitor.visitString((this.presenceBits & 8) == 8, this.summary_, (other.presenceBits & 8) == 8, other.summary_);
         this.label_ = visitor.visitString(this.hasLabel(), this.label_, other.hasLabel(), other.label_);
         this.mode_ = visitor.visitInt((this.presenceBits & 32) == 32, this.mode_, (other.presenceBits & 32) == 32, other.mode_);
         this.priority_ = visitor.visitInt((this.presenceBits & 64) == 64, this.priority_, (other.presenceBits & 64) == 64, other.priority_);
         this.enabled_ = visitor.visitBoolean((this.presenceBits & 128) == 128, this.enabled_, (other.presenceBits & 128) == 128, other.enabled_);
         this.limit_ = visitor.visitInt((this.presenceBits & 256) == 256, this.limit_, (other.presenceBits & 256) == 256, other.limit_);
         this.visible_ = visitor.visitBoolean((this.presenceBits & 512) == 512, this.visible_, (other.presenceBits & 512) == 512, other.visible_);
         // Presence bits of other are added only for MergeFromVisitor.INSTANCE. With any other
         // visitor the bits stay as they were, even where field values change.
         if (variant == MergeFromVisitor.INSTANCE) {
            this.presenceBits |= other.presenceBits;
         }

         return this;
      case 6:
         CodedInputStream input = (CodedInputStream)variant;
         boolean done = false;

         // Loops until readTag returns 0 at the end of input or parseUnknownField declines a tag.
         // A repeated tag for a scalar field overwrites the earlier value, so the last occurrence
         // wins.
         while(!done) {
            try {
               int t;
               switch(t = input.readTag()) {
               case 0:
                  done = true;
                  break;
               // Each tag is the field number shifted left by three plus the wire type. Tag 8 is
               // field 1 as a varint, 18 to 42 are fields 2 to 5 as length-delimited strings, and
               // 48 to 80 are fields 6 to 10 as varints.
               case 8:
                  this.presenceBits |= 1;
                  this.count_ = input.readInt32();
                  break;
               case 18:
                  // Each string is read into a local before its bit is set, so a failed read
                  // changes neither the bit nor the field.
                  String title = input.readString();
                  this.presenceBits |= 2;
                  this.title_ = title;
                  break;
               case 26:
                  String author = input.readString();
                  this.presenceBits |= 4;
                  this.author_ = author;
                  break;
               case 34:
                  String summary = input.readString();
                  this.presenceBits |= 8;
                  this.summary_ = summary;
                  break;
               case 42:
                  String label = input.readString();
                  this.presenceBits |= 16;
                  this.label_ = label;
                  break;
               case 48:
                  int value = input.readInt32();
                  // Unknown enum values are kept as unknown fields instead of being stored.
                  switch(value) {
                  case 0:
                  case 1:
                  case 3:
                  case 4:
                     this.presenceBits |= 32;
                     this.mode_ = value;
                     break;
                  default:
                     this.mergeVarintField(6, value);
                  }
                  break;
               case 56:
                  this.presenceBits |= 64;
                  this.priority_ = input.readInt32();
                  break;
               case 64:
                  this.presenceBits |= 128;
                  this.enabled_ = input.readBool();
                  break;
               case 72:
                  this.presenceBits |= 256;
                  this.limit_ = input.readInt32();
                  break;
               case 80:
                  this.presenceBits |= 512;
                  this.visible_ = input.readBool();
                  break;
               default:
                  // A tag not listed above goes to parseUnknownField. When it returns false, parsing stops and the
                  // fields read so far stay in place.
                  if (!this.parseUnknownField(t, input)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Parse failures leave as unchecked exceptions. An IOException is first wrapped in
               // InvalidProtocolBufferException with its message, so the cause is always one.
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
         // Double-checked creation: PARSER is volatile and set once under the class lock, so
         // concurrent first callers share one parser.
         if (PARSER == null) {
            synchronized(DeviceSettings.class) {
               if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<DeviceSettings>(DEFAULT_INSTANCE);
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
      // Fields are written only when their bit is set. A cleared bit drops the field even if it
      // holds a non-default value.
      if ((this.presenceBits & 1) == 1) {
         output.writeInt32(1, this.count_);
      }

      if ((this.presenceBits & 2) == 2) {
         output.writeString(2, this.title_);
      }

      if ((this.presenceBits & 4) == 4) {
         output.writeString(3, this.author_);
      }

      if ((this.presenceBits & 8) == 8) {
         output.writeString(4, this.summary_);
      }

      if ((this.presenceBits & 16) == 16) {
         output.writeString(5, this.label_);
      }

      if ((this.presenceBits & 32) == 32) {
         // mode_ is written as an int32 varint. computeEnumSize in getSerializedSize counts the
         // same bytes, so the two stay in step.
         output.writeInt32(6, this.mode_);
      }

      if ((this.presenceBits & 64) == 64) {
         output.writeInt32(7, this.priority_);
      }

      if ((this.presenceBits & 128) == 128) {
         output.writeBool(8, this.enabled_);
      }

      if ((this.presenceBits & 256) == 256) {
         output.writeInt32(9, this.limit_);
      }

      if ((this.presenceBits & 512) == 512) {
         output.writeBool(10, this.visible_);
      }

      // Unknown fields, including rejected mode values, are appended after all the known fields.
      unknownFields.writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      // A value other than -1 in memoizedSerializedSize is returned without recounting; otherwise the total is counted
      // and stored there. Each branch below must match one in writeTo(), or the stored size will
      // disagree with the bytes written.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.presenceBits & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, this.count_);
         }

         if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.title_);
         }

         if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, this.author_);
         }

         if ((this.presenceBits & 8) == 8) {
            size += CodedOutputStream.computeStringSize(4, this.summary_);
         }

         if ((this.presenceBits & 16) == 16) {
            size += CodedOutputStream.computeStringSize(5, this.label_);
         }

         if ((this.presenceBits & 32) == 32) {
            size += CodedOutputStream.computeEnumSize(6, this.mode_);
         }

         if ((this.presenceBits & 64) == 64) {
            size += CodedOutputStream.computeInt32Size(7, this.priority_);
         }

         if ((this.presenceBits & 128) == 128) {
            // A boolean's size depends only on the field number; the value passed is ignored.
            size += CodedOutputStream.computeBoolSize(8, this.enabled_);
         }

         if ((this.presenceBits & 256) == 256) {
            size += CodedOutputStream.computeInt32Size(9, this.limit_);
         }

         if ((this.presenceBits & 512) == 512) {
            size += CodedOutputStream.computeBoolSize(10, this.visible_);
         }

         size += unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   static {
      // Freezes the shared default instance during class initialization, so DEFAULT_INSTANCE is
      // immutable by the time parseFrom or a builder uses it.
      DEFAULT_INSTANCE.makeImmutable();
   }
}
