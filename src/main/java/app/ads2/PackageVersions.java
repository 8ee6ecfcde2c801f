/*
 * Reads app version codes through the PackageManager, adding a signer check when the package is
 * the Play Store.
 */
package app.ads2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class PackageVersions {
  /**
   * Four package-name prefixes, exposed as a read-only list.
   */
  public static final List PREFIXES =
      Collections.unmodifiableList(
          Arrays.asList(
              "com.appspot.swisscodemonkeys.",
              "com.apptornado.",
              "com.appbrain.",
              "com.swiss_codemonkeys."));

  /**
   * Returns the version code of the package, or -1 if it can't be read. For the Play Store the
   * version code is negated when none of its signers matches the expected one.
   */
  public static int getVersionCode(String packageName) {
    PackageInfo packageInfo;
    try {
      int flags = 0;
      boolean isSigned = false;
      // Only the Play Store lookup asks for signer data. API 28 and up request signing
      // certificates; older versions request the legacy signatures.
      if (packageName.equals("com.android.vending")) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          flags = PackageManager.GET_SIGNING_CERTIFICATES;
        } else {
          flags = PackageManager.GET_SIGNATURES;
        }
      }

      packageInfo = PackageUtils.getPackageManager().getPackageInfo(packageName, flags);
      if (packageName.equals("com.android.vending")) {
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          // With several signers, the current APK signers are checked. With one signer, its full
          // certificate history is checked, so a rotated key can still match.
          if (packageInfo.signingInfo.hasMultipleSigners()) {
            signatures = packageInfo.signingInfo.getApkContentsSigners();
          } else {
            signatures = packageInfo.signingInfo.getSigningCertificateHistory();
          }
        } else {
          signatures = packageInfo.signatures;
        }
        for (Signature signature : signatures) {
          // Each certificate is hashed, Base64-encoded and compared with one fixed expected
          // string. The first match stops the loop.
          byte[] digest = AppContext.hash(signature.toByteArray());
          if (("zen2II1nK1Sx2swLcCn16w").equals(Base64.encodeToString(digest, 11))) {
            isSigned = true;
            break;
          }
        }
        int versionCode = packageInfo.versionCode;
        if (!isSigned) {
          // If no signer matches, the code is negated. For example, 8100 becomes -8100, which
          // differs from the -1 used for an unreadable package.
          versionCode = -versionCode;
        }
        return versionCode;
      }
    } catch (Throwable t) {
      // Any error, such as an absent package, leaves packageInfo null and the method returns -1.
      t.printStackTrace();
      packageInfo = null;
    }
    if (packageInfo == null) {
      return -1;
    }
    // For packages other than the Play Store, this is the plain version code.
    return packageInfo.versionCode;
  }
}
