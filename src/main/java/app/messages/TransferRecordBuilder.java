package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class TransferRecordBuilder extends GeneratedMessageLite.Builder<TransferRecord, TransferRecordBuilder> {
   public TransferRecordBuilder(TransferRecord message) {
      super(message);
   }

   // copyOnWrite() and instance are protected, so callers in other packages set fields through
   // these. Each sets the field's presence bit with its value; a null string throws
   // NullPointerException, as the inlined callers did.

   public TransferRecordBuilder setName(String name) {
      name.getClass();
      copyOnWrite();
      instance.presenceBits |= 2;
      instance.name_ = name;
      return this;
   }

   /** Takes the stored value (3 to 10), not the caller's event type 1 to 8. */
   public TransferRecordBuilder setKind(int kind) {
      copyOnWrite();
      instance.presenceBits |= 4;
      instance.type_ = kind;
      return this;
   }

   public TransferRecordBuilder setStartTime(long startTime) {
      copyOnWrite();
      instance.presenceBits |= 8;
      instance.startedAt_ = startTime;
      return this;
   }

   public TransferRecordBuilder setEndTime(long endTime) {
      copyOnWrite();
      instance.presenceBits |= 16;
      instance.endedAt_ = endTime;
      return this;
   }

   public TransferRecordBuilder setHost(String host) {
      host.getClass();
      copyOnWrite();
      instance.presenceBits |= 32;
      instance.host_ = host;
      return this;
   }

   public TransferRecordBuilder setPath(String path) {
      path.getClass();
      copyOnWrite();
      instance.presenceBits |= 64;
      instance.path_ = path;
      return this;
   }

   public TransferRecordBuilder setActive(boolean active) {
      copyOnWrite();
      instance.presenceBits |= 128;
      instance.active_ = active;
      return this;
   }
}
