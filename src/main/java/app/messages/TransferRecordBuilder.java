package app.messages;

import com.google.protobuf.GeneratedMessageLite;

// copyOnWrite() is public here, and record() gives the instance to write after it, for callers in
// other packages (as InstallRecordBuilder).
public final class TransferRecordBuilder extends GeneratedMessageLite.Builder<TransferRecord, TransferRecordBuilder> {
   public TransferRecordBuilder(TransferRecord message) {
      super(message);
   }

   @Override
   public void copyOnWrite() {
      super.copyOnWrite();
   }

   /** The instance being built; call copyOnWrite() before writing to it. */
   public TransferRecord record() {
      return instance;
   }
}
