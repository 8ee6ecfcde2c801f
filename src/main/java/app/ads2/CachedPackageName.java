/*
 * Pairs a resolved name with the elapsedRealtime stamp used to expire it.
 */
package app.ads2;

public final class CachedPackageName {
    public String packageName;
    public long timestamp;
}
