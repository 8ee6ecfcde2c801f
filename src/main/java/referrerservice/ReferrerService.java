// Stand-in written for this app's ad component: the store's install-referrer service.
package referrerservice;

import android.os.Bundle;
import android.os.RemoteException;

public interface ReferrerService {
    Bundle getInstallReferrer(Bundle request) throws RemoteException;
}
