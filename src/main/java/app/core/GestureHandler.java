// Stand-in written for this app's ad component: fills the device part of an offer wall request.
package app.core;

import android.content.Context;
import android.os.Build;

import app.ads.HandlerConfig;
import app.ads2.AppContext;
import app.ads2.LocaleInfo;
import app.promo.ScreenInfo;
import app.proto.RequestBuilder;

public final class GestureHandler {
    public final HandlerConfig config;

    public GestureHandler(HandlerConfig config) {
        this.config = config;
    }

    /** Sets the app's package, the language, the Android version and the screen size. */
    public void populate(RequestBuilder request) {
        Context context = AppContext.getContext();
        if (context != null) {
            request.setPackageName(context.getPackageName());
            ScreenInfo screen = ScreenInfo.read();
            request.setScreen(screen.widthDp, screen.heightDp, screen.densityDpi);
        }
        request.setLanguage(LocaleInfo.getInstance().language);
        request.setOsVersion(Build.VERSION.SDK_INT);
    }
}
