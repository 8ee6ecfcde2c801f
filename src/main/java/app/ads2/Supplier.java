package app.ads2;

// Interface for exposing a cached value.
public interface Supplier {
    /**
     * CachedSetting reads its store once and returns that value afterwards.
     */
    Object get();
}
