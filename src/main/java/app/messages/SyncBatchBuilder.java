package app.messages;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder; the given message is passed straight through.
 */
public final class SyncBatchBuilder extends GeneratedMessageLite.Builder<SyncBatch, SyncBatchBuilder> {
   public SyncBatchBuilder(SyncBatch message) {
      super(message);
   }
}
