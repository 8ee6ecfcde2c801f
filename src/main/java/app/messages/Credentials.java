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
 * Three optional fields with bits username_ 1, token_ 2 and remember_ 4. No field number 3 is
 * used: remember_ is field 4.
 */
public final class Credentials extends a0_2 {
   public static final Credentials DEFAULT_INSTANCE = new Credentials();
   public int presenceBits;
   public String username_ = "";
   public String token_ = "";
   public boolean remember_;
   public static volatile u_2 PARSER;

   // Dispatches the message lifecycle operation selected by methodToInvoke.
   @Override
   public final Object a(final Object variant, final int methodToInvoke, final Object arg) {
      switch(BatchOpcodeMap.codes[EnumOrdinals.ordinal(methodToInvoke)]) {
      case 1:
         return new Credentials();
      case 2:
         return DEFAULT_INSTANCE;
      case 3:
         return null;
      case 4:
         return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
         z_2 visitor = (z_2)variant;
         Credentials other = (Credentials)arg;
         this.username_ = visitor.m((this.presenceBits & 1) == 1, this.username_, (other.presenceBits & 1) == 1, other.username_);
         this.token_ = visitor.m((this.presenceBits & 2) == 2, this.token_, (other.presenceBits & 2) == 2, other.token_);
         this.remember_ = visitor.f((this.presenceBits & 4) == 4, this.remember_, (other.presenceBits & 4) == 4, other.remember_);
         // Presence bits of other are added only for the y_2.a visitor.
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
               // Tag 10 is field 1 (1 << 3 | 2), 18 is field 2 and 32 is field 4 varint (4 << 3).
               // A field-3 tag is not listed, so it goes to k.
               switch(t = input.a()) {
               case 0:
                  done = true;
                  break;
               case 10:
                  String s = input.p();
                  this.presenceBits |= 1;
                  this.username_ = s;
                  break;
               case 18:
                  String i = input.p();
                  this.presenceBits |= 2;
                  this.token_ = i;
                  break;
               case 32:
                  this.presenceBits |= 4;
                  this.remember_ = input.o();
                  break;
               default:
                  if (!this.k(t, input)) {
                     done = true;
                  }
               }
            } catch (g0_2 e) {
               throw new RuntimeException(e);
            } catch (IOException e) {
               // An IOException reaches the caller as a g0_2 inside a RuntimeException.
               throw new RuntimeException((new g0_2(e.getMessage(), 0)));
            }
         }
      // After parsing, control falls through here, so DEFAULT_INSTANCE is returned.
      case 7:
         break;
      case 8:
         if (PARSER == null) {
            synchronized(Credentials.class) {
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
      if ((this.presenceBits & 1) == 1) {
         output.w(1, this.username_);
      }

      if ((this.presenceBits & 2) == 2) {
         output.w(2, this.token_);
      }

      if ((this.presenceBits & 4) == 4) {
         // remember_ is written as field 4 to match tag 32 in the parse step. Changing one without
         // the other loses the value on a round trip.
         output.z(4, this.remember_);
      }

      b.b(output);
   }

   @Override
   public final int m() {
      // A stored size other than -1 is reused. These branches must mirror i().
      int size = this.c;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.presenceBits & 1) == 1) {
            size += p_2.B(1, this.username_);
         }

         if ((this.presenceBits & 2) == 2) {
            size += p_2.B(2, this.token_);
         }

         if ((this.presenceBits & 4) == 4) {
            size += p_2.N(4);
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
