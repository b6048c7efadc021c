/*
 * Checks Android runtime permissions and reduces the results to a three-state enum. Before
 * Marshmallow a permission counts as granted; after that, a granted check wins, and otherwise the
 * rationale flag decides between DENIED_TOO and DENIED. checkPermissionList folds several results:
 * DENIED_TOO returns at once, and DENIED overrides GRANTED.
 */
package com.share.xiangshare.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * An empty array returns true.
     */
    public static boolean checkPermissionResult(int[] grantResults) {
        for (int result: grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static PermissionType checkPermission(Activity context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PermissionType.GRANTED;
        }

        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return PermissionType.GRANTED;
        }

        // The rationale flag is true after an earlier refusal, which is reported as DENIED_TOO.
        // DENIED covers both a permission never asked for and one refused with "don't ask again".
        if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
            return PermissionType.DENIED_TOO;
        }

        return PermissionType.DENIED;
    }

    /**
     * Example: GRANTED, DENIED, GRANTED gives DENIED. An empty array gives GRANTED.
     */
    public static PermissionType checkPermissionList(Activity context, String[] permissions) {
        PermissionType result = PermissionType.GRANTED;
        for (String permission : permissions) {
            switch (checkPermission(context, permission)) {
                case DENIED_TOO:
                    return PermissionType.DENIED_TOO;
                case DENIED:
                    result = PermissionType.DENIED;
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    public enum PermissionType {
        GRANTED,
        DENIED,
        DENIED_TOO;
    }
}
