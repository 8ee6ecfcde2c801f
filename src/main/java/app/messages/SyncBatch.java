/*
 * Holds an optional nested Header, two booleans and two repeated message lists, BatchEntry and
 * BatchTag, as a protobuf-lite message. Parsing merges a repeated field-1 header into the existing
 * one and appends each field-3 and field-5 element to its list, copying the list first when it is
 * not modifiable. It sets presence bits only for the header and the two booleans. writeTo and
 * getSerializedSize emit or count the set singular fields and every list element in field-number
 * order, then the unknown fields. dynamicMethod dispatches on OpcodeMap.codes, and its freeze case
 * makes both lists immutable.
 */
package app.messages;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SyncBatch extends GeneratedMessageLite<SyncBatch, SyncBatchBuilder> {
   public static final SyncBatch DEFAULT_INSTANCE = new SyncBatch();
   /**
    * Bit 1 marks header_, bit 2 complete_ and bit 4 retry_. The lists have no bit; their size
    * alone decides what is written.
    */
   public int presenceBits;
   /**
    * Starts null. When bit 1 is set but this field is null, writeTo and getSerializedSize use
    * Header.DEFAULT_INSTANCE in its place.
    */
   public Header header_;
   public boolean complete_;
   public ProtobufList<BatchEntry> entries_;
   public boolean retry_;
   public ProtobufList<BatchTag> tags_;
   public static volatile DefaultInstanceBasedParser<SyncBatch> PARSER;

   public SyncBatch() {
      // Both lists start as emptyProtobufList(). The parse step replaces a list through mutableCopy
      // before its first add whenever the list is not modifiable.
      this.entries_ = emptyProtobufList();
      this.tags_ = emptyProtobufList();
   }

   // Dispatches the message lifecycle operation selected by methodToInvoke.
   @Override
   public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object variant, final Object arg) {
      switch(OpcodeMap.codes[methodToInvoke.ordinal()]) {
      case 1:
         return new SyncBatch();
      case 2:
         return DEFAULT_INSTANCE;
      // Making both lists immutable makes the next parse take the mutableCopy path before adding to
      // either list.
      case 3:
         this.entries_.makeImmutable();
         this.tags_.makeImmutable();
         return null;
      case 4:
         return new SyncBatchBuilder(DEFAULT_INSTANCE);
      case 5:
         Visitor visitor = (Visitor)variant;
         SyncBatch other = (SyncBatch)arg;
         // The header is passed without presence flags; the visitor decides how the two Header
         // messages combine.
         this.header_ = visitor.visitMessage(this.header_, other.header_);
         this.complete_ = visitor.visitBoolean((this.presenceBits & 2) == 2, this.complete_, (other.presenceBits & 2) == 2, other.complete_);
         // Lists are combined by visitList, with no presence bit involved.
         this.entries_ = visitor.visitList(this.entries_, other.entries_);
         this.retry_ = visitor.visitBoolean((this.presenceBits & 4) == 4, this.retry_, (other.presenceBits & 4) == 4, other.retry_);
         this.tags_ = visitor.visitList(this.tags_, other.tags_);
         // Presence bits of other are added only for the MergeFromVisitor.INSTANCE visitor.
         if (variant == MergeFromVisitor.INSTANCE) {
            this.presenceBits |= other.presenceBits;
         }

         return this;
      case 6:
         CodedInputStream input = (CodedInputStream)variant;
         ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg;
         boolean done = false;

         while(!done) {
            try {
               int t;
               // Loops until readTag returns 0 at the end of input or parseUnknownField declines a
               // tag. Fields 1, 3 and 5 carry length-delimited messages (tags 10, 26 and 42), and
               // fields 2 and 4 carry varint booleans (tags 16 and 32).
               switch(t = input.readTag()) {
               case 0:
                  done = true;
                  break;
               case 10:
                  HeaderBuilder subBuilder = null;
                  // When a header was already read, its builder is taken before the new header is
                  // parsed, and the new header is merged into it, so two field-1 occurrences
                  // combine rather than replace. If readMessage throws, header_ and bit 1 stay as
                  // they were.
                  if ((this.presenceBits & 1) == 1) {
                     subBuilder = this.header_.toBuilder();
                  }

                  this.header_ = input.readMessage(Header.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.header_);
                     this.header_ = subBuilder.buildPartial();
                  }

                  this.presenceBits |= 1;
                  break;
               case 16:
                  this.presenceBits |= 2;
                  this.complete_ = input.readBool();
                  break;
               case 26:
                  // Copy the shared immutable list before the first add.
                  if (!this.entries_.isModifiable()) {
                     this.entries_ = mutableCopy(this.entries_);
                  }

                  // Each field-3 occurrence appends one element, so two tags with one entry each
                  // give a list of size 2 in arrival order.
                  this.entries_.add(input.readMessage(BatchEntry.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                  break;
               case 32:
                  this.presenceBits |= 4;
                  this.retry_ = input.readBool();
                  break;
               case 42:
                  if (!this.tags_.isModifiable()) {
                     this.tags_ = mutableCopy(this.tags_);
                  }

                  this.tags_.add(input.readMessage(BatchTag.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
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
      // When the parse loop ends, control falls through here and the method returns
      // DEFAULT_INSTANCE at the bottom.
      case 7:
         break;
      case 8:
         // Double-checked creation under the class lock. The volatile field lets later callers
         // read the stored parser without locking.
         if (PARSER == null) {
            synchronized(SyncBatch.class) {
               if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<SyncBatch>(DEFAULT_INSTANCE);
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
         Header header = this.header_ == null ? Header.DEFAULT_INSTANCE : this.header_;
         output.writeMessage(1, header);
      }

      if ((this.presenceBits & 2) == 2) {
         output.writeBool(2, this.complete_);
      }

      int i;
      // Every list element is written as its own field-3 record, and an empty list writes nothing.
      // retry_ (field 4) is written between the two lists to keep field-number order.
      for(i = 0; i < this.entries_.size(); ++i) {
         output.writeMessage(3, this.entries_.get(i));
      }

      if ((this.presenceBits & 4) == 4) {
         output.writeBool(4, this.retry_);
      }

      for(i = 0; i < this.tags_.size(); ++i) {
         output.writeMessage(5, this.tags_.get(i));
      }

      unknownFields.writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      // A stored size other than -1 is reused. The two list loops must mirror those in writeTo().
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
            size += CodedOutputStream.computeBoolSize(2, this.complete_);
         }

         int i;
         for(i = 0; i < this.entries_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(3, this.entries_.get(i));
         }

         if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeBoolSize(4, this.retry_);
         }

         for(i = 0; i < this.tags_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(5, this.tags_.get(i));
         }

         size += unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   static {
      // Freezes the shared default instance at class initialization.
      DEFAULT_INSTANCE.makeImmutable();
   }
}
