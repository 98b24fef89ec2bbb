package com.seldelin.welfare.util.permission;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seldelin.welfare.App;
import com.seldelin.welfare.util.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. Permissions already held are granted at once; the others are asked
 * for through a headless fragment added to the activity, which receives the answer and removes
 * itself.
 */
public class PermissionHelper {

    private static PermissionHelper instance;

    /**
     * The activity most recently created or resumed and not yet destroyed.
     */
    private Activity currentActivity;
    /**
     * The application whose activities are tracked.
     */
    private final Application application;

    private PermissionHelper() {
        application = (Application) App.getContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /**
     * The first call starts tracking the current activity (ErrorUtils.init makes it from the first
     * screen's onCreate).
     */
    public static synchronized PermissionHelper getInstance() {
        // A re-created application (a test host makes one per test) gets its own tracking.
        if (instance == null || instance.application != App.getContext()) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * Asks on behalf of the current activity.
     */
    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        requestPermissions(currentActivity, permissions, callback);
    }

    public void request(Activity activity, String[] permissions, PermissionCallback callback) {
        requestPermissions(activity, permissions, callback);
    }

    /**
     * activity must be a FragmentActivity (every screen here is an AppCompatActivity).
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        List<String> rationale = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    rationale.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        if (!rationale.isEmpty()) {
            callback.onRationale(rationale.toArray(new String[0]));
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName())
                .commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 1;

        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system after the request's owner was gone; nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            // An interrupted request answers with empty arrays: everything asked for counts as
            // denied.
            List<String> denied = new ArrayList<>();
            List<String> permanentlyDenied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        permanentlyDenied.add(permissions[i]);
                    }
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.onGranted();
                return;
            }
            callback.onDenied(denied.toArray(new String[0]));
            if (!permanentlyDenied.isEmpty()) {
                callback.onPermanentlyDenied(permanentlyDenied.toArray(new String[0]));
            }
        }
    }
}
