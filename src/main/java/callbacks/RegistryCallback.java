// Own code of the ad component, written from its callers: an object told about its activity's lifecycle.
package callbacks;

/** Kind 0: target is an AppBrainBanner (paused and resumed); other kinds: a handles.Disposable (disposed). */
public final class RegistryCallback {
    public final int kind;
    public final Object target;

    public RegistryCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
