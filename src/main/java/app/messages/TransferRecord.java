package app.messages;

import java.io.IOException;
import support.EnumOrdinals;
import w1.a0_2;
import w1.g0_2;
import w1.l_2;
import w1.p_2;
import w1.r_2;
import w1.u_2;
import w1.y_2;
import w1.z_2;

/**
 * Field bits are header_ 1, name_ 2, type_ 4, startedAt_ 8, endedAt_ 16, host_ 32, path_ 64,
 * active_ 128 and bytesSent_ 256. Field numbers skip 3 and 10, and bytesSent_ is field 11.
 */
public final class TransferRecord extends a0_2 {
   public static final TransferRecord DEFAULT_INSTANCE = new TransferRecord();
   public int presenceBits;
   public Header header_;
   public String name_ = "";
   /**
    * type_ starts at 3, the lowest value the parse step accepts, so an unset type_ reads 3 rather
    * than 0.
    */
   public int type_ = 3;
   public long startedAt_;
   public long endedAt_;
   public String host_ = "";
   public String path_ = "";
   public boolean active_;
   public long bytesSent_;
   public static volatile u_2 PARSER;

   // Dispatches the message lifecycle operation selected by methodToInvoke.
   @Override
   public final Object a(final Object variant, final int methodToInvoke, final Object arg) {
      switch(RecordOpcodeMap.codes[EnumOrdinals.ordinal(methodToInvoke)]) {
      case 1:
         return new TransferRecord();
      case 2:
         return DEFAULT_INSTANCE;
      case 3:
         return null;
      case 4:
         return new TransferRecordBuilder(DEFAULT_INSTANCE);
      case 5:
         z_2 visitor = (z_2)variant;
         TransferRecord other = (TransferRecord)arg;
         // Unlike the other fields, header_ is merged through visitor.e with no presence flags.
         this.header_ = (Header)visitor.e(this.header_, other.header_);
         this.name_ = visitor.m((this.presenceBits & 2) == 2, this.name_, (other.presenceBits & 2) == 2, other.name_);
         this.type_ = visitor.n(this.type_, other.type_, (this.presenceBits & 4) == 4, (other.presenceBits & 4) == 4);
         this.startedAt_ = visitor.j((this.presenceBits & 8) == 8, this.startedAt_, (other.presenceBits & 8) == 8, other.startedAt_);
         this.endedAt_ = visitor.j((this.presenceBits & 16) == 16, this.endedAt_, (other.presenceBits & 16) == 16, other.endedAt_);
         this.host_ = visitor.m((this.presenceBits & 32) == 32, this.host_, (other.presenceBits & 32) == 32, other.host_);
         this.path_ = visitor.m((this.presenceBits & 64) == 64, this.path_, (other.presenceBits & 64) == 64, other.path_);
         this.active_ = visitor.f((this.presenceBits & 128) == 128, this.active_, (other.presenceBits & 128) == 128, other.active_);
         this.bytesSent_ = visitor.j((this.presenceBits & 256) == 256, this.bytesSent_, (other.presenceBits & 256) == 256, other.bytesSent_);
         // Presence bits of other are added only for the y_2.a visitor.
         if (visitor == y_2.a) {
            this.presenceBits |= other.presenceBits;
         }

         return this;
      case 6:
         l_2 input = (l_2)variant;
         r_2 extensionRegistry = (r_2)arg;
         boolean done = false;

         while(!done) {
            try {
               int t;
               // Tag 10 is field 1 (a message), 32 is field 4 varint, and 40 and 48 are fields 5
               // and 6. Tag 58 is field 7 (7 << 3 | 2) and 88 is field 11 (11 << 3).
               switch(t = input.a()) {
               case 0:
                  done = true;
                  break;
               case 10:
                  HeaderBuilder subBuilder = null;
                  // If a header was already read, the new field-1 value is combined with it
                  // through a HeaderBuilder from the existing header instead of replacing it. The
                  // first header is taken as read.
                  if ((this.presenceBits & 1) == 1) {
                     subBuilder = (HeaderBuilder)this.header_.q();
                  }

                  this.header_ = (Header)input.c(Header.DEFAULT_INSTANCE.o(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.a(this.header_);
                     this.header_ = (Header)subBuilder.e();
                  }

                  // Bit 1 is set only after header_ is assigned, so an exception from input.c
                  // leaves the bit unchanged.
                  this.presenceBits |= 1;
                  break;
               case 18:
                  String s = input.p();
                  this.presenceBits |= 2;
                  this.name_ = s;
                  break;
               case 32:
                  int value = input.r();
                  // Unknown enum values are kept as unknown fields instead of being stored.
                  switch(value) {
                  // Only values 3 to 10 are stored. Any other value leaves type_ and bit 4
                  // unchanged.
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
                     this.h(4, value);
                  }
                  break;
               case 40:
                  this.presenceBits |= 8;
                  this.startedAt_ = input.t();
                  break;
               case 48:
                  this.presenceBits |= 16;
                  this.endedAt_ = input.t();
                  break;
               case 58:
                  String str = input.p();
                  this.presenceBits |= 32;
                  this.host_ = str;
                  break;
               case 66:
                  String ds = input.p();
                  this.presenceBits |= 64;
                  this.path_ = ds;
                  break;
               case 72:
                  this.presenceBits |= 128;
                  this.active_ = input.o();
                  break;
               case 88:
                  this.presenceBits |= 256;
                  this.bytesSent_ = input.t();
                  break;
               default:
                  if (!this.k(t, input)) {
                     done = true;
                  }
               }
            } catch (g0_2 e) {
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException((new g0_2(e.getMessage(), 0)));
            }
         }
      // After parsing, control falls through here, so DEFAULT_INSTANCE is returned.
      case 7:
         break;
      case 8:
         if (PARSER == null) {
            synchronized(TransferRecord.class) {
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
         // With bit 1 set but header_ null, Header.DEFAULT_INSTANCE is written, so the field is
         // not dropped. m() makes the same substitution, so the sizes agree.
         Header header = this.header_ == null ? Header.DEFAULT_INSTANCE : this.header_;
         output.y(1, header);
      }

      if ((this.presenceBits & 2) == 2) {
         output.w(2, this.name_);
      }

      if ((this.presenceBits & 4) == 4) {
         output.H(4, this.type_);
      }

      if ((this.presenceBits & 8) == 8) {
         output.v(5, this.startedAt_);
      }

      if ((this.presenceBits & 16) == 16) {
         output.v(6, this.endedAt_);
      }

      if ((this.presenceBits & 32) == 32) {
         output.w(7, this.host_);
      }

      if ((this.presenceBits & 64) == 64) {
         output.w(8, this.path_);
      }

      if ((this.presenceBits & 128) == 128) {
         output.z(9, this.active_);
      }

      if ((this.presenceBits & 256) == 256) {
         // bytesSent_ is written as field 11, matching tag 88 in the parse step.
         output.v(11, this.bytesSent_);
      }

      b.b(output);
   }

   @Override
   public final int m() {
      // A stored size other than -1 is reused. Each branch must mirror i(), including the
      // null-header substitution.
      int size = this.c;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.presenceBits & 1) == 1) {
            Header header = this.header_ == null ? Header.DEFAULT_INSTANCE : this.header_;
            size += p_2.D(1, header);
         }

         if ((this.presenceBits & 2) == 2) {
            size += p_2.B(2, this.name_);
         }

         if ((this.presenceBits & 4) == 4) {
            size += p_2.M(4, this.type_);
         }

         if ((this.presenceBits & 8) == 8) {
            size += p_2.J(5, this.startedAt_);
         }

         if ((this.presenceBits & 16) == 16) {
            size += p_2.J(6, this.endedAt_);
         }

         if ((this.presenceBits & 32) == 32) {
            size += p_2.B(7, this.host_);
         }

         if ((this.presenceBits & 64) == 64) {
            size += p_2.B(8, this.path_);
         }

         if ((this.presenceBits & 128) == 128) {
            size += p_2.N(9);
         }

         if ((this.presenceBits & 256) == 256) {
            size += p_2.J(11, this.bytesSent_);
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
