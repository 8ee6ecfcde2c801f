package app.messages;

import w1.a0_2;
import w1.t_2;

public final class TransferRecordBuilder extends t_2 {
   public TransferRecordBuilder(a0_2 message) {
      super(message);
   }
}
