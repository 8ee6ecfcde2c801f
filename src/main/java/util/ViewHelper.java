// Stand-in written for this app's ad component: a marker type of the component's view services (see app.ads2.AppContext).
package util;

public interface ViewHelper {
}
