/*
 * Wraps another Supplier in a double-checked lazy cache. value is volatile, so the fast unlocked
 * read is sound. A null result is not cached, so the delegate runs again on the next get.
 */
package app.ads2;

public final class LazySupplier implements Supplier {
    public volatile Object value;
    public volatile boolean initialized = false;
    public final Supplier delegate;

    public LazySupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Object local = this.value;
        if (local == null) {
            synchronized (this) {
                local = this.value;
                if (local == null) {
                    local = this.delegate.get();
                    this.value = local;
                    this.initialized = true;
                }
            }
        }
        return local;
    }
}
