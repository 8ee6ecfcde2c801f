// Stand-in written for this app's ad component: a marker type of the component's services (see AppContext).
package app.ads2;

public interface GridAdapter {
}
