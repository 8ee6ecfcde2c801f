/*
 * Fetches one URL in the background. On the main thread, it passes the resulting ByteResult to
 * every callback listed for that URL in the client's map, then drops the entry.
 */
package app.ads2;

import java.util.HashMap;
import java.util.List;

import app.registry.Registry;
import common.ResultHolder;

public final class FetchTask extends BackgroundAsyncTask {
  public final Registry client;
  public final String url;

  public FetchTask(Registry client, String url) {
    this.client = client;
    this.url = url;
  }

  @Override
  public final Object doInBackground() {
    client.getClass();

    try {
      ResultHolder response = AdsHelper.getInstance().fetchUrl(url, null, false);
      // A 404 or any thrown error yields a ByteResult with null data, so callbacks always receive
      // a result object.
      if (response.statusCode == 404) {
        return new ByteResult(null);
      }
      return new ByteResult((byte[]) response.body);
    } catch (Throwable t) {
      return new ByteResult(null);
    }
  }

  @Override
  public final void onPostExecute(Object result) {
    ByteResult data = (ByteResult) result;
    // The map is locked for the whole delivery. Each listed callback runs once, then the URL entry
    // is removed.
    synchronized ((HashMap) client.callbacks) {
      List list = (List) ((HashMap) client.callbacks).get(url);
      if (list != null) {
        for (Object callback : list) {
          ((ResultCallback) callback).accept(data);
        }
      }
      ((HashMap) client.callbacks).remove(url);
    }
  }
}
