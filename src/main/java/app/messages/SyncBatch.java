package app.messages;

import java.io.IOException;
import support.EnumOrdinals;
import w1.a0_2;
import w1.e0_2;
import w1.g0_2;
import w1.h;
import w1.i0_2;
import w1.l_2;
import w1.p_2;
import w1.r_2;
import w1.u_2;
import w1.y_2;
import w1.z_2;

/**
 * header_ has bit 1, complete_ bit 2 and retry_ bit 4. entries_ and tags_ are repeated and have no
 * bit: an empty list writes nothing.
 */
public final class SyncBatch extends a0_2 {
   public static final SyncBatch DEFAULT_INSTANCE = new SyncBatch();
   public int presenceBits;
   public Header header_;
   public boolean complete_;
   public e0_2 entries_;
   public boolean retry_;
   public e0_2 tags_;
   public static volatile u_2 PARSER;

   public SyncBatch() {
      // Both lists start as i0_2.c. The parse step replaces a list through a0_2.g before its first
      // add whenever the list's flag a is false.
      this.entries_ = i0_2.c;
      this.tags_ = i0_2.c;
   }

   // Dispatches the message lifecycle operation selected by methodToInvoke.
   @Override
   public final Object a(final Object variant, final int methodToInvoke, final Object arg) {
      switch(BatchOpcodeMap.codes[EnumOrdinals.ordinal(methodToInvoke)]) {
      case 1:
         return new SyncBatch();
      case 2:
         return DEFAULT_INSTANCE;
      // Clearing a on both lists makes the next parse take the a0_2.g path before adding to either
      // list.
      case 3:
         ((h)this.entries_).a = false;
         ((h)this.tags_).a = false;
         return null;
      case 4:
         return new SyncBatchBuilder(DEFAULT_INSTANCE);
      case 5:
         z_2 visitor = (z_2)variant;
         SyncBatch other = (SyncBatch)arg;
         this.header_ = (Header)visitor.e(this.header_, other.header_);
         this.complete_ = visitor.f((this.presenceBits & 2) == 2, this.complete_, (other.presenceBits & 2) == 2, other.complete_);
         // Lists are combined by visitor.b, with no presence bit involved.
         this.entries_ = visitor.b(this.entries_, other.entries_);
         this.retry_ = visitor.f((this.presenceBits & 4) == 4, this.retry_, (other.presenceBits & 4) == 4, other.retry_);
         this.tags_ = visitor.b(this.tags_, other.tags_);
         // Presence bits of other are added only for the y_2.a visitor.
         if (variant == y_2.a) {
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
               // Tag 26 is field 3 (3 << 3 | 2) and 42 is field 5. Each record appends one
               // element, so repeated records keep their wire order.
               switch(t = input.a()) {
               case 0:
                  done = true;
                  break;
               case 10:
                  HeaderBuilder subBuilder = null;
                  // A second field-1 header is combined with the one already held, not substituted
                  // for it.
                  if ((this.presenceBits & 1) == 1) {
                     subBuilder = (HeaderBuilder)this.header_.q();
                  }

                  this.header_ = (Header)input.c(Header.DEFAULT_INSTANCE.o(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.a(this.header_);
                     this.header_ = (Header)subBuilder.e();
                  }

                  this.presenceBits |= 1;
                  break;
               case 16:
                  this.presenceBits |= 2;
                  this.complete_ = input.o();
                  break;
               case 26:
                  // Copy the shared immutable list before the first add.
                  if (!((h)this.entries_).a) {
                     this.entries_ = a0_2.g(this.entries_);
                  }

                  ((h)this.entries_).add((BatchEntry)input.c(BatchEntry.DEFAULT_INSTANCE.o(), extensionRegistry));
                  break;
               case 32:
                  this.presenceBits |= 4;
                  this.retry_ = input.o();
                  break;
               case 42:
                  // The same copy-before-add rule applies as for entries_.
                  if (!((h)this.tags_).a) {
                     this.tags_ = a0_2.g(this.tags_);
                  }

                  ((h)this.tags_).add((BatchTag)input.c(BatchTag.DEFAULT_INSTANCE.o(), extensionRegistry));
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
            synchronized(SyncBatch.class) {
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
         Header header = this.header_ == null ? Header.DEFAULT_INSTANCE : this.header_;
         output.y(1, header);
      }

      if ((this.presenceBits & 2) == 2) {
         output.z(2, this.complete_);
      }

      int i;
      // Each element becomes its own field-3 record, in list order. retry_ (field 4) is written
      // between the two lists to keep field-number order.
      for(i = 0; i < this.entries_.size(); ++i) {
         output.y(3, (a0_2)this.entries_.get(i));
      }

      if ((this.presenceBits & 4) == 4) {
         output.z(4, this.retry_);
      }

      for(i = 0; i < this.tags_.size(); ++i) {
         output.y(5, (a0_2)this.tags_.get(i));
      }

      b.b(output);
   }

   @Override
   public final int m() {
      // A stored size other than -1 is reused. The two list loops must mirror those in i().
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
            size += p_2.N(2);
         }

         int i;
         for(i = 0; i < this.entries_.size(); ++i) {
            size += p_2.D(3, (a0_2)this.entries_.get(i));
         }

         if ((this.presenceBits & 4) == 4) {
            size += p_2.N(4);
         }

         for(i = 0; i < this.tags_.size(); ++i) {
            size += p_2.D(5, (a0_2)this.tags_.get(i));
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
