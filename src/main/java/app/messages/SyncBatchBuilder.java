package app.messages;

import w1.a0_2;
import w1.t_2;

/**
 * Adds nothing to t_2; the given message is passed straight through.
 */
public final class SyncBatchBuilder extends t_2 {
   public SyncBatchBuilder(a0_2 message) {
      super(message);
   }
}
