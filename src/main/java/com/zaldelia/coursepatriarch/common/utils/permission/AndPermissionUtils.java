/*
 * Requests runtime permissions for a FragmentActivity and reports through AddPermissionCallback.
 * requestPermission first collects the permissions not yet granted; if there are none, onGranted
 * is called at once. Otherwise a PermissionFragment with no view is added synchronously and makes
 * the request, and its result comes back to onResult, which checks the full list again. If some
 * remain denied and at least one can no longer show a rationale, a dialog offers the app's
 * settings page. Returning from that page removes the fragment and fires onComeback.
 */
package com.zaldelia.coursepatriarch.common.utils.permission;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限申请。已全部授权直接回调 onGranted；否则由一个无界面 Fragment 申请并接收结果，
 * 被永久拒绝时提示去设置页，从设置页返回回调 onComeback
 */
public class AndPermissionUtils {

    /**
     * Ready-made permission groups that callers pass to requestPermission.
     */
    public static String[] splashPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static String[] twoCodePermissions = {Manifest.permission.CAMERA};
    public static String[] versionUpdatePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static String[] picturePermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String TAG = "AndPermissionUtils";
    /**
     * The request codes let onActivityResult tell a return from the settings page apart from other
     * results.
     */
    private static final int REQUEST_PERMISSION = 0x21;
    private static final int REQUEST_SETTING = 0x22;

    /**
     * Must be a FragmentActivity that is not finishing for a prompt to be shown; any other context
     * gets onDenied straight away.
     */
    private final Context mContext;
    private final AddPermissionCallback mCallback;

    public AndPermissionUtils(Context context, AddPermissionCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void requestPermission(String... permissions) {
        List<String> denied = getDenied(permissions);
        // When everything is already granted, onGranted receives every requested permission and no
        // fragment is created.
        if (denied.isEmpty()) {
            mCallback.onGranted(Arrays.asList(permissions));
            return;
        }
        // Without a live FragmentActivity there is nothing to host the fragment, so the missing
        // permissions are reported as denied without a prompt.
        if (!(mContext instanceof FragmentActivity) || ((FragmentActivity) mContext).isFinishing()) {
            mCallback.onDenied(denied);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.utils = this;
        fragment.permissions = permissions;
        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
        // Only the missing permissions are requested, but the fragment keeps the full array so
        // onResult can check everything again.
        fragment.requestPermissions(denied.toArray(new String[0]), REQUEST_PERMISSION);
    }

    /**
     * Denied permissions keep the input order, and a permission repeated in the input appears
     * twice.
     */
    private List<String> getDenied(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void onResult(final PermissionFragment fragment) {
        // Checks the whole original list again instead of reading grantResults. For example,
        // asking for CAMERA and STORAGE with CAMERA already granted and STORAGE granted now ends
        // in onGranted with both.
        List<String> denied = getDenied(fragment.permissions);
        if (denied.isEmpty()) {
            remove(fragment);
            mCallback.onGranted(Arrays.asList(fragment.permissions));
            return;
        }
        // onDenied fires before any dialog, so the caller learns of the denial even if the user
        // then goes to settings.
        mCallback.onDenied(denied);
        boolean always = false;
        for (String permission : denied) {
            // shouldShowRequestPermissionRationale returns false once the user has chosen not to
            // be asked again, so one such permission is enough to show the settings dialog.
            always |= !fragment.shouldShowRequestPermissionRationale(permission);
        }
        if (!always) {
            remove(fragment);
            return;
        }
        // The dialog cannot be dismissed by tapping outside it, so it closes only through its two
        // buttons, and each of them leads to the fragment being removed.
        new AlertDialog.Builder(mContext)
                .setTitle("权限申请")
                .setMessage("部分权限已被禁止，相关功能无法使用，请到设置中开启")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mContext.getPackageName(), null));
                        try {
                            // Starting from the fragment sends the settings result to
                            // PermissionFragment.onActivityResult.
                            fragment.startActivityForResult(intent, REQUEST_SETTING);
                        } catch (ActivityNotFoundException e) {
                            remove(fragment);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        remove(fragment);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * The isAdded check lets remove run more than once on the same fragment. Allowing state loss
     * avoids an exception after the activity has saved its state.
     */
    private static void remove(Fragment fragment) {
        if (fragment.isAdded()) {
            fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Holds no view. utils and permissions are set only by requestPermission, so if the system
     * recreates the fragment they are null and its callbacks just remove it.
     */
    public static class PermissionFragment extends Fragment {
        private AndPermissionUtils utils;
        private String[] permissions;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // 结果为空表示申请被系统打断
            if (utils != null && grantResults.length > 0) {
                utils.onResult(this);
            } else {
                remove(this);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The fragment is removed before the callback, and onComeback fires only for the
            // settings request code.
            remove(this);
            if (utils != null && requestCode == REQUEST_SETTING) {
                utils.mCallback.onComeback();
            }
        }
    }

    /**
     * For one request, onGranted and onDenied are never both called; onComeback can follow
     * onDenied after a visit to the settings page.
     */
    public interface AddPermissionCallback {
        void onGranted(@NonNull List<String> permissions);

        void onDenied(@NonNull List<String> permissions);

        /**
         * 从权限设置页返回
         */
        void onComeback();
    }
}
