/*
 * Sends each pending event record from a TaskHolder's list in the background, then schedules the
 * next service run and calls a callback. A record leaves the list only after the server answers
 * it. The holder stays locked for the whole pass. onPostExecute uses the boolean returned by
 * doInBackground to cap the retry delay.
 */
package app.promo;

import java.util.List;

import app.ads.RequestClient;
import app.ads.TaskHolder;
import app.ads2.AppContext;
import app.ads2.BackgroundAsyncTask;
import com.google.protobuf.Parser;
import app.messages.EventResponse;
import app.messages.TransferRecord;

public final class FlushEventsTask extends BackgroundAsyncTask {

   public final TaskHolder store;
   public final long delayMillis;
   public final Runnable callback;

   public FlushEventsTask(TaskHolder store, long delayMillis, Runnable callback) {
      this.store = store;
      this.delayMillis = delayMillis;
      this.callback = callback;
   }

   @Override
   public final Object doInBackground() {
      TaskHolder store = this.store;
      synchronized (store) {
         // Iterates over an array copy, so records can be removed from the list inside the loop.
         for (TransferRecord request : ((List<TransferRecord>) store.secondary).toArray(new TransferRecord[0])) {
            EventResponse parsedResponse;
            try {
               RequestClient client = SharedLoader.getInstance();
               Parser responseFactory = EventResponse.DEFAULT_INSTANCE.getParser();
               byte[] response = client.send(request, "ev");
               parsedResponse = (EventResponse) (response == null ? null : responseFactory.parseFrom(response));
            } catch (Exception e) {
               // Any send or parse error ends the pass at once. The remaining records stay
               // pending, and the false result triggers the capped retry delay.
               return false;
            }
            if (parsedResponse == null) {
               AppContext.logWarning("Empty response saving SendAppEvent");
            } else {
               // Only answered requests leave the pending list.
               ((List<?>) store.secondary).remove(request);
            }
         }
      }
      return true;
   }

   @Override
   public final void onPostExecute(Object result) {
      boolean succeeded = (Boolean) result;
      long delay = delayMillis;

      // After a failure, retry within 450 seconds at the latest.
      if (!succeeded && (delay < 0 || delay > 450000L)) {
         // For example, a failure with a delay of -1 or 600000 schedules 450000, while a failure
         // with 60000 keeps 60000. On success the delay is used as given, and a negative value
         // then cancels the schedule without setting a new one.
         delay = 450000L;
      }
      ServiceScheduler.schedule(delay);
      callback.run();
   }
}
