/*
 * Fetches app info from the server in the background by posting the request to the "ai" endpoint,
 * parses the reply as an AppInfoResponse, then applies any server settings it carries to the
 * shared settings store.
 */
package app.promo;

import proto.AppInfoRequest;
import proto.AppInfoResponse;
import proto.ServerSettings;
import com.google.protobuf.Parser;
import remote.ServerClient;
import app.ads2.BackgroundAsyncTask;

public final class ConfigLoadTask extends BackgroundAsyncTask {
    public final AppInfoRequest request;

    @Override
    public final void onPostExecute(Object result) {
        AppInfoResponse response = (AppInfoResponse) result;
        // Bit 1 of fieldBits marks settings as present; a null settings object then falls back to
        // the default instance.
        if (response != null && (response.fieldBits & 1) == 1) {
            ServerSettings settings = response.settings;
            AppServices.settings.applyRemoteUpdate(settings == null ? ServerSettings.DEFAULT_INSTANCE : settings);
        }
    }

    public ConfigLoadTask(AppInfoRequest request) {
        this.request = request;
    }

    @Override
    public final Object doInBackground() {
        try {
            ServerClient client = ServerClients.client();
            Parser parser = AppInfoResponse.DEFAULT_INSTANCE.parser();
            byte[] bytes = client.post(this.request, "ai");
            // No reply bytes, or any exception including a parse failure, yields null, which
            // onPostExecute ignores.
            return (AppInfoResponse) (bytes == null ? null : parser.parseFrom(bytes));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
