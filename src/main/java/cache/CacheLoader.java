// Stand-in written for this app's ad component: loads the store app's version code (negative on a signer mismatch, -1 when absent).
package cache;

import app.ads2.PackageVersions;
import app.ads2.Supplier;

public final class CacheLoader implements Supplier {
    @Override
    public Object get() {
        return PackageVersions.getVersionCode("com.android.vending");
    }
}
