/*
 * Defines six fixed server endpoint configs. Each starts as a builder ValueRef with a base URL
 * string, gets sourceKey, a path in resolved, lookupKey, a number in payload and enabled, and is
 * then copied into a final ValueRef. Initialization order matters, since adApiConfig is built by
 * reading fields of adConfig.
 */
package app.promo;

import app.ads2.ValueRef;

public abstract class ServerConfigs {
    public static final ValueRef adApiConfig;
    public static final ValueRef adConfig;
    public static final ValueRef mediationConfig;
    public static final ValueRef noPlayConfig;
    public static final ValueRef offerWallConfig;
    public static final ValueRef sdkConfig;

    static {
        // The base string lists two URLs separated by a comma.
        ValueRef sdkBuilder = new ValueRef("https://sdk.appbrain.com,https://sdk-b.apptornado.com");
        sdkBuilder.sourceKey = "pserver";
        sdkBuilder.resolved = "/api/pb?action=";
        sdkBuilder.lookupKey = "ppath";
        sdkBuilder.payload = 8086;
        sdkBuilder.enabled = true;
        // The copy, not the builder, is what the public field exposes.
        sdkConfig = new ValueRef(sdkBuilder);
        // adConfig sets neither resolved nor lookupKey, keeping whatever ValueRef starts with.
        ValueRef adBuilder = new ValueRef("https://applift-a.apptornado.com,https://applift-b.apptornado.com");
        adBuilder.sourceKey = "adserver";
        adBuilder.payload = 8092;
        adBuilder.enabled = true;
        adConfig = new ValueRef(adBuilder);
        // adApiConfig starts from every adConfig field. The two assignments after the copy must
        // stay last, because they replace resolved and lookupKey with sdkConfig's values. Host,
        // sourceKey and payload stay those of adConfig.
        ValueRef apiBuilder = new ValueRef((String) adConfig.source);
        apiBuilder.resolved = (String) adConfig.resolved;
        apiBuilder.payload = adConfig.payload;
        apiBuilder.enabled = adConfig.enabled;
        apiBuilder.sourceKey = (String) adConfig.sourceKey;
        apiBuilder.lookupKey = (String) adConfig.lookupKey;
        apiBuilder.resolved = "/api/pb?action=";
        apiBuilder.lookupKey = "ppath";
        adApiConfig = new ValueRef(apiBuilder);
        ValueRef offerWallBuilder = new ValueRef("https://applift-a.apptornado.com");
        offerWallBuilder.sourceKey = "owserver";
        offerWallBuilder.resolved = "/offerwall/";
        offerWallBuilder.lookupKey = "offer_url";
        offerWallBuilder.payload = 8092;
        offerWallBuilder.enabled = true;
        offerWallConfig = new ValueRef(offerWallBuilder);
        // This shares host and sourceKey "owserver" with offerWallConfig and differs only in path
        // and lookupKey.
        ValueRef noPlayBuilder = new ValueRef("https://applift-a.apptornado.com");
        noPlayBuilder.sourceKey = "owserver";
        noPlayBuilder.resolved = "/no-google-play";
        noPlayBuilder.lookupKey = "noplaypath";
        noPlayBuilder.payload = 8092;
        noPlayBuilder.enabled = true;
        noPlayConfig = new ValueRef(noPlayBuilder);
        // mediationConfig, like adConfig, leaves lookupKey as ValueRef starts it.
        ValueRef mediationBuilder = new ValueRef("https://mediation1.apptornado.com");
        mediationBuilder.sourceKey = "medserver";
        mediationBuilder.resolved = "/api/mediation?action=";
        mediationBuilder.payload = 8113;
        mediationBuilder.enabled = true;
        mediationConfig = new ValueRef(mediationBuilder);
    }
}
