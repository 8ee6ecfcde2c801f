// Stand-in written for this app's ad component: builds an offer wall Request.
package app.proto;

public final class RequestBuilder {
    private final Request request = new Request();

    public RequestBuilder setPackageName(String packageName) {
        request.packageName = packageName;
        return this;
    }

    public RequestBuilder setLanguage(String language) {
        request.language = language;
        return this;
    }

    public RequestBuilder setOsVersion(int osVersion) {
        request.osVersion = osVersion;
        return this;
    }

    public RequestBuilder setScreen(int widthDp, int heightDp, int densityDpi) {
        request.screenWidthDp = widthDp;
        request.screenHeightDp = heightDp;
        request.densityDpi = densityDpi;
        return this;
    }

    public RequestBuilder setAdId(int adId) {
        request.adId = adId;
        return this;
    }

    public RequestBuilder setSource(int source) {
        request.source = source;
        return this;
    }

    public RequestBuilder setAnalytics(String analytics) {
        request.analytics = analytics;
        return this;
    }

    public Request build() {
        return request;
    }
}
