package app.messages;

import common.MessageBuilder;
import java.io.IOException;
import support.EnumOrdinals;
import w1.a0_2;
import w1.g0_2;
import w1.l_2;
import w1.p_2;
import w1.u_2;
import w1.y_2;
import w1.z_2;

/**
 * Ten optional fields, each with one bit in presenceBits: count_ 1, title_ 2, author_ 4, summary_
 * 8, label_ 16, mode_ 32, priority_ 64, enabled_ 128, limit_ 256, visible_ 512. A field is written
 * only when its bit is set, even if it holds its default value.
 */
public final class DeviceSettings extends a0_2 {
   public static final DeviceSettings DEFAULT_INSTANCE = new DeviceSettings();
   public int presenceBits;
   public int count_;
   public String title_ = "";
   public String author_ = "";
   public String summary_ = "";
   public String label_ = "";
   public int mode_;
   public int priority_;
   public boolean enabled_;
   public int limit_;
   public boolean visible_;
   public static volatile u_2 PARSER;

   public final boolean hasLabel() {
      return (this.presenceBits & 16) == 16;
   }

   // Dispatches the message lifecycle operation selected by methodToInvoke.
   @Override
   public final Object a(final Object variant, final int methodToInvoke, final Object arg) {
      // The case number comes from RecordOpcodeMap.codes. A code of 0, or any code above 8, falls
      // to the default branch and throws UnsupportedOperationException.
      switch(RecordOpcodeMap.codes[EnumOrdinals.ordinal(methodToInvoke)]) {
      case 1:
         return new DeviceSettings();
      case 2:
         return DEFAULT_INSTANCE;
      case 3:
         return null;
      case 4:
         return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
         z_2 visitor = (z_2)variant;
         DeviceSettings other = (DeviceSettings)arg;
         // The visitor gets both presence flags for each field, so a field unset on one side can
         // be told apart from one set to its default value.
         this.count_ = visitor.n(this.count_, other.count_, (this.presenceBits & 1) == 1, (other.presenceBits & 1) == 1);
         this.title_ = visitor.m((this.presenceBits & 2) == 2, this.title_, (other.presenceBits & 2) == 2, other.title_);
         this.author_ = visitor.m((this.presenceBits & 4) == 4, this.author_, (other.presenceBits & 4) == 4, other.author_);
         this.summary_ = visitor.m((this.presenceBits & 8) == 8, this.summary_, (other.presenceBits & 8) == 8, other.summary_);
         this.label_ = visitor.m(this.hasLabel(), this.label_, other.hasLabel(), other.label_);
         this.mode_ = visitor.n(this.mode_, other.mode_, (this.presenceBits & 32) == 32, (other.presenceBits & 32) == 32);
         this.priority_ = visitor.n(this.priority_, other.priority_, (this.presenceBits & 64) == 64, (other.presenceBits & 64) == 64);
         this.enabled_ = visitor.f((this.presenceBits & 128) == 128, this.enabled_, (other.presenceBits & 128) == 128, other.enabled_);
         this.limit_ = visitor.n(this.limit_, other.limit_, (this.presenceBits & 256) == 256, (other.presenceBits & 256) == 256);
         this.visible_ = visitor.f((this.presenceBits & 512) == 512, this.visible_, (other.presenceBits & 512) == 512, other.visible_);
         // Presence bits of other are added only for the y_2.a visitor. With any other visitor the
         // bits stay as they were, even where field values change.
         if (variant == y_2.a) {
            this.presenceBits |= other.presenceBits;
         }

         return this;
      case 6:
         l_2 input = (l_2)variant;
         boolean done = false;

         while(!done) {
            try {
               int t;
               // Each tag is the field number shifted left by three, plus a wire type. For
               // example, 8 is field 1 varint, 42 is field 5 (5 << 3 | 2) and 80 is field 10
               // varint. A tag of 0 ends the loop.
               switch(t = input.a()) {
               case 0:
                  done = true;
                  break;
               case 8:
                  this.presenceBits |= 1;
                  this.count_ = input.r();
                  break;
               case 18:
                  String title = input.p();
                  this.presenceBits |= 2;
                  this.title_ = title;
                  break;
               case 26:
                  String author = input.p();
                  this.presenceBits |= 4;
                  this.author_ = author;
                  break;
               case 34:
                  String s = input.p();
                  this.presenceBits |= 8;
                  this.summary_ = s;
                  break;
               case 42:
                  String l = input.p();
                  this.presenceBits |= 16;
                  this.label_ = l;
                  break;
               case 48:
                  int value = input.r();
                  // Unknown enum values are kept as unknown fields instead of being stored.
                  switch(value) {
                  case 0:
                  case 1:
                  case 3:
                  case 4:
                     // Only 0, 1, 3 and 4 set bit 32. For any other value, mode_ and its bit keep
                     // what they held before.
                     this.presenceBits |= 32;
                     this.mode_ = value;
                     break;
                  default:
                     this.h(6, value);
                  }
                  break;
               case 56:
                  this.presenceBits |= 64;
                  this.priority_ = input.r();
                  break;
               case 64:
                  this.presenceBits |= 128;
                  this.enabled_ = input.o();
                  break;
               case 72:
                  this.presenceBits |= 256;
                  this.limit_ = input.r();
                  break;
               case 80:
                  this.presenceBits |= 512;
                  this.visible_ = input.o();
                  break;
               default:
                  // A tag not listed above goes to k. When k returns false, parsing stops and the
                  // fields read so far stay in place.
                  if (!this.k(t, input)) {
                     done = true;
                  }
               }
            } catch (g0_2 e) {
               // Parse failures leave as unchecked exceptions. An IOException is first wrapped in
               // g0_2 with its message, so the cause is always a g0_2.
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException((new g0_2(e.getMessage(), 0)));
            }
         }
      // The parse loop falls through to case 7 and leaves the switch, so the parse step returns
      // DEFAULT_INSTANCE, not this.
      case 7:
         break;
      case 8:
         // The volatile field makes a parser set by one thread visible to the others. The inner
         // check stops two racing threads from each creating one.
         if (PARSER == null) {
            synchronized(DeviceSettings.class) {
               if (PARSER == null) {
                  PARSER = new u_2(DEFAULT_INSTANCE);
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
   public final void i(final p_2 output) throws IOException {
      // Fields go out in increasing field number, each only when its presence bit is set.
      if ((this.presenceBits & 1) == 1) {
         output.H(1, this.count_);
      }

      if ((this.presenceBits & 2) == 2) {
         output.w(2, this.title_);
      }

      if ((this.presenceBits & 4) == 4) {
         output.w(3, this.author_);
      }

      if ((this.presenceBits & 8) == 8) {
         output.w(4, this.summary_);
      }

      if ((this.presenceBits & 16) == 16) {
         output.w(5, this.label_);
      }

      if ((this.presenceBits & 32) == 32) {
         output.H(6, this.mode_);
      }

      if ((this.presenceBits & 64) == 64) {
         output.H(7, this.priority_);
      }

      if ((this.presenceBits & 128) == 128) {
         output.z(8, this.enabled_);
      }

      if ((this.presenceBits & 256) == 256) {
         output.H(9, this.limit_);
      }

      if ((this.presenceBits & 512) == 512) {
         output.z(10, this.visible_);
      }

      b.b(output);
   }

   @Override
   public final int m() {
      // A value other than -1 in c is returned without recounting; otherwise the total is counted
      // and stored there. Each branch below must match one in i(), or the stored size will
      // disagree with the bytes written.
      int size = this.c;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.presenceBits & 1) == 1) {
            size += p_2.L(1, this.count_);
         }

         if ((this.presenceBits & 2) == 2) {
            size += p_2.B(2, this.title_);
         }

         if ((this.presenceBits & 4) == 4) {
            size += p_2.B(3, this.author_);
         }

         if ((this.presenceBits & 8) == 8) {
            size += p_2.B(4, this.summary_);
         }

         if ((this.presenceBits & 16) == 16) {
            size += p_2.B(5, this.label_);
         }

         if ((this.presenceBits & 32) == 32) {
            size += p_2.M(6, this.mode_);
         }

         if ((this.presenceBits & 64) == 64) {
            size += p_2.L(7, this.priority_);
         }

         if ((this.presenceBits & 128) == 128) {
            // A boolean's size depends only on the field number, so the value is not passed.
            size += p_2.N(8);
         }

         if ((this.presenceBits & 256) == 256) {
            size += p_2.L(9, this.limit_);
         }

         if ((this.presenceBits & 512) == 512) {
            size += p_2.N(10);
         }

         size += b.d();
         this.c = size;
         return size;
      }
   }

   static {
      DEFAULT_INSTANCE.p();
   }
}
