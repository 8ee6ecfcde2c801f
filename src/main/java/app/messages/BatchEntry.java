// Stand-in written for this app's ad component: an entry message, repeated field 3 of SyncBatch.
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Its field numbers are not known, so it declares no fields: every field read is kept in
 * unknownFields and written back unchanged, so bytes survive a parse and write round trip and
 * merging works through the runtime's unknown-field handling.
 */
public final class BatchEntry extends GeneratedMessageLite<BatchEntry, BatchEntry.Builder> {
   public static final BatchEntry DEFAULT_INSTANCE = new BatchEntry();
   public static volatile DefaultInstanceBasedParser<BatchEntry> PARSER;

   @Override
   public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object variant, final Object arg) {
      switch(OpcodeMap.codes[methodToInvoke.ordinal()]) {
      case 1:
         return new BatchEntry();
      case 2:
         return DEFAULT_INSTANCE;
      case 3:
         return null;
      case 4:
         return new BatchEntry.Builder(DEFAULT_INSTANCE);
      case 5:
         // No declared fields; the runtime merges unknownFields itself after this call.
         return this;
      case 6:
         CodedInputStream input = (CodedInputStream)variant;
         boolean done = false;

         while(!done) {
            try {
               int t = input.readTag();
               if (t == 0 || !this.parseUnknownField(t, input)) {
                  done = true;
               }
            } catch (InvalidProtocolBufferException e) {
               throw new RuntimeException(e);
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())));
            }
         }
      case 7:
         break;
      case 8:
         if (PARSER == null) {
            synchronized(BatchEntry.class) {
               if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<BatchEntry>(DEFAULT_INSTANCE);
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
      unknownFields.writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      }
      size = unknownFields.getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<BatchEntry, Builder> {
      public Builder(BatchEntry message) {
         super(message);
      }
   }

   static {
      DEFAULT_INSTANCE.makeImmutable();
   }
}
