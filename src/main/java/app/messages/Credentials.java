/*
 * Holds a username, a token and a remember flag as a protobuf-lite message, and dynamicMethod
 * carries it through each lifecycle operation chosen by OpcodeMap.codes. The parse case fills the
 * fields from wire tags and records each field read in presenceBits. writeTo and getSerializedSize
 * then emit or count only the fields whose bit is set, followed by any unknown fields. A shared
 * immutable DEFAULT_INSTANCE is the template for new builders and for the parser.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;

public final class Credentials extends GeneratedMessageLite<Credentials, CredentialsBuilder> {
   public static final Credentials DEFAULT_INSTANCE = new Credentials();
   /**
    * Bit 1 marks username_, bit 2 token_ and bit 4 remember_; a field whose bit is clear is left
    * out of the output even if it holds a value.
    */
   public int presenceBits;
   public String username_ = "";
   public String token_ = "";
   public boolean remember_;
   public static volatile DefaultInstanceBasedParser<Credentials> PARSER;

   // Dispatches the message lifecycle operation selected by methodToInvoke.
   @Override
   public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object variant, final Object arg) {
      switch(OpcodeMap.codes[methodToInvoke.ordinal()]) {
      case 1:
         return new Credentials();
      case 2:
         return DEFAULT_INSTANCE;
      case 3:
         // No field holds a list or a nested message, so this case has nothing to make immutable
         // and returns null.
         return null;
      case 4:
         return new CredentialsBuilder(DEFAULT_INSTANCE);
      case 5:
         Visitor visitor = (Visitor)variant;
         Credentials other = (Credentials)arg;
         // Each visit call receives both sides' presence flags along with the values; the visitor
         // decides which value is kept.
         this.username_ = visitor.visitString((this.presenceBits & 1) == 1, this.username_, (other.presenceBits & 1) == 1, other.username_);
         this.token_ = visitor.visitString((this.presenceBits & 2) == 2, this.token_, (other.presenceBits & 2) == 2, other.token_);
         this.remember_ = visitor.visitBoolean((this.presenceBits & 4) == 4, this.remember_, (other.presenceBits & 4) == 4, other.remember_);
         // Presence bits of other are added only for the MergeFromVisitor.INSTANCE visitor.
         if (variant == MergeFromVisitor.INSTANCE) {
            this.presenceBits |= other.presenceBits;
         }

         return this;
      case 6:
         CodedInputStream input = (CodedInputStream)variant;
         boolean done = false;

         // Loops until readTag returns 0 at the end of input, or until parseUnknownField declines
         // a tag.
         while(!done) {
            try {
               int t;
               // Tag 10 is field 1 (1 << 3 | 2), 18 is field 2 and 32 is field 4 varint (4 << 3).
               // A field-3 tag is not listed, so it goes to parseUnknownField.
               switch(t = input.readTag()) {
               case 0:
                  done = true;
                  break;
               case 10:
                  // The string is read before the bit is set, so a failed read leaves both
                  // presenceBits and username_ as they were. A second field-1 tag replaces the
                  // first value.
                  String username = input.readString();
                  this.presenceBits |= 1;
                  this.username_ = username;
                  break;
               case 18:
                  String token = input.readString();
                  this.presenceBits |= 2;
                  this.token_ = token;
                  break;
               case 32:
                  this.presenceBits |= 4;
                  this.remember_ = input.readBool();
                  break;
               default:
                  if (!this.parseUnknownField(t, input)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw new RuntimeException(e);
            } catch (IOException e) {
               // An IOException reaches the caller as an InvalidProtocolBufferException inside a RuntimeException.
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())));
            }
         }
      // When the parse loop ends, control falls through to this case and the method returns
      // DEFAULT_INSTANCE at the bottom.
      case 7:
         break;
      case 8:
         // Double-checked locking on the class: PARSER is volatile and assigned once under the
         // lock, so threads that skip the lock see a fully built parser.
         if (PARSER == null) {
            synchronized(Credentials.class) {
               if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<Credentials>(DEFAULT_INSTANCE);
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
         output.writeString(1, this.username_);
      }

      if ((this.presenceBits & 2) == 2) {
         output.writeString(2, this.token_);
      }

      if ((this.presenceBits & 4) == 4) {
         output.writeBool(4, this.remember_);
      }

      // Unknown fields, such as a parsed field 3, are appended after the known ones, whatever
      // their position in the input was.
      unknownFields.writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      // A stored size other than -1 is reused. These branches must mirror writeTo().
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.presenceBits & 1) == 1) {
            size += CodedOutputStream.computeStringSize(1, this.username_);
         }

         if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.token_);
         }

         if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeBoolSize(4, this.remember_);
         }

         size += unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   static {
      // Freezes the shared default instance while the class initializes, before any builder or
      // parser can be created from it.
      DEFAULT_INSTANCE.makeImmutable();
   }
}
