package com.seldelin.welfare.util.permission.callback;

/**
 * Results of a PermissionHelper request. Every method does nothing unless overridden; each name
 * in a group hands on to the next one, so a caller may override whichever name it uses.
 * <ul>
 * <li>all granted: onGranted → onPermissionGranted</li>
 * <li>some denied: onDenied → onPermissionDenied → onRefused</li>
 * <li>some denied with "don't ask again" (after onDenied): onPermanentlyDenied → onNeverAskAgain</li>
 * <li>the system advises explaining why, before asking: onRationale → onShowRationale</li>
 * </ul>
 */
public class PermissionCallback {

    public void onGranted() {
        onPermissionGranted();
    }

    public void onPermissionGranted() {
    }

    public void onDenied(String... permissions) {
        onPermissionDenied(permissions);
    }

    public void onPermissionDenied(String... permissions) {
        onRefused(permissions);
    }

    public void onRefused(String... permissions) {
    }

    public void onPermanentlyDenied(String... permissions) {
        onNeverAskAgain(permissions);
    }

    public void onNeverAskAgain(String... permissions) {
    }

    public void onRationale(String... permissions) {
        onShowRationale(permissions);
    }

    public void onShowRationale(String... permissions) {
    }
}
