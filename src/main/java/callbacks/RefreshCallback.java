// Stand-in written for this app's ad component: told when a cached setting has been refreshed.
package callbacks;

public interface RefreshCallback {
    void onRefreshed();
}
