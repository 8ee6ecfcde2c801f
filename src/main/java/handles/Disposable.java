// Own code of the ad component, written from its callers: released when its activity is destroyed.
package handles;

public interface Disposable {
    void dispose();
}
