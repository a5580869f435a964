/*
 * Checks the server for a newer Android build, asks the user to update, then downloads and
 * installs the package. getNewVersionInfo stores the server data in versionInfoBean and, when
 * asked, passes it to checkVersion, which compares version strings and shows VersionUpdateDialog.
 * Confirming the dialog requests permissions. The granted callback reads the cached download URL,
 * so a successful request must come first, and then opens VersionDownloadDialog. The downloaded
 * file is installed only if its package name and signatures match the running app.
 * OnInterceptListener is told when no update is needed, when the user declines or backs out, and
 * when a download ends.
 */
package com.zaldelia.coursepatriarch.module;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.beans.VersionInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.APKVersionCodeUtils;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.permission.AndPermissionUtils;
import com.zaldelia.coursepatriarch.ui.activity.SplashActivity;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.update.VersionUpdateUtils;
import com.zaldelia.coursepatriarch.view.dialog.VersionDownloadDialog;
import com.zaldelia.coursepatriarch.view.dialog.VersionUpdateDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 版本更新弹窗
 */
public class VersionUpdateModule implements AndPermissionUtils.AddPermissionCallback, VersionUpdateUtils.DownloadFinishInterface {

    /**
     * Used for resource strings, the package manager and starting the installer; onDenied also
     * compares its class name with SplashActivity.
     */
    private Context context;
    /**
     * Supplies the fragment manager for both dialogs and is finished when permissions for a forced
     * update are denied.
     */
    private AppCompatActivity activity;
    private AndPermissionUtils mPermissionUtils;

    private VersionUpdateDialog dialog;
    private VersionDownloadDialog downloadDialog;
    /**
     * Cached server data: handleRequestResult sets it, getNewVersionInfo(boolean) reuses it to
     * skip the request, and onGranted and onDenied read it assuming it is non-null.
     */
    private VersionInfoBean.DataBean versionInfoBean;

    private boolean isForce;
    /**
     * Set only in showVersionUpdateDialog, and there always to the same value as isForce.
     */
    private boolean isKillApp;
    private String newVersion;
    private String versionInfo;
    /**
     * Passed to BaseObserver when the request is built, so it must be set before getNewVersionInfo
     * is called.
     */
    private boolean isShowProgress;

    private VersionUpdateUtils updateUtils;
    private ProgressDialog progressDialog;

    /**
     * Replaced on every three-argument getNewVersionInfo call, including with null from the
     * one-argument overload.
     */
    private OnVersionInfoListener listener;
    private OnInterceptListener interceptListener;

    public VersionUpdateModule(Context context, AppCompatActivity activity){
        this.context = context;
        this.activity = activity;
        mPermissionUtils = new AndPermissionUtils(context, this);
        updateUtils = new VersionUpdateUtils(context);
        updateUtils.setDownloadFinishInterface(this);
    }

    /**
     * 判断是否需要更新版本
     */
    //返回值  true：需要更新 false：不需要更新
    public boolean isNeedVersionUpdate(VersionInfoBean.DataBean versionInfo){
        // Returns true only when the server version is larger than the installed version name,
        // each read as an integer after removing dots. For example, installed 1.2.3 gives 123 and
        // server 1.3.0 gives 130, and 130 > 123 returns true. An empty value on either side, or a
        // string that is still not a plain integer without its dots, returns false through the
        // catch below.
        String versionCode = CommonUtil.getVersionName(context);
        if (TextUtils.isEmpty(versionCode) || TextUtils.isEmpty(versionInfo.getAndroidVersion())){
            return false;
        }
        try {
            String serviceCode = versionInfo.getAndroidVersion();
            if (!TextUtils.isEmpty(versionCode) && versionCode.contains(".")){
                versionCode = versionCode.replace(".", "");
            }
            if (!TextUtils.isEmpty(serviceCode) && serviceCode.contains(".")){
                serviceCode = serviceCode.replace(".", "");
            }
            int code = Integer.parseInt(versionCode);
            int intServiceCode = Integer.parseInt(serviceCode);
            if (intServiceCode > code){
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 显示版本更新弹窗
     * @param version
     * @param content
     * @param isForce
     */
    public void showVersionUpdateDialog(String version, String content, boolean isForce){
        // The fields are stored before the null check, so getNewVersion, getVersionInfo and
        // isForce reflect the last call even if no dialog is shown.
        this.isForce = isForce;
        this.newVersion = version;
        this.versionInfo = content;
        if (null == context) return;
        dialog = new VersionUpdateDialog();
        // A forced update gets a non-cancelable dialog, and isKillApp mirrors the same flag.
        dialog.setCancelable(!isForce);
        this.isKillApp = isForce;
        dialog.setKillAppOnBack(isForce);
        dialog.showDialog(activity.getSupportFragmentManager(),
                String.format(context.getResources().getString(R.string.new_version_text), version),
                content,
                context.getResources().getString(R.string.talk_to_you_later_text),
                context.getResources().getString(R.string.update_now_text),
                isForce,
                new VersionUpdateDialog.OnDialogListener() {
            @Override
            public void confirm() {
                // The download starts only from onGranted once the update permissions are granted;
                // a denial goes to onDenied instead.
                mPermissionUtils.requestPermission(AndPermissionUtils.versionUpdatePermissions);
            }

            @Override
            public void cancel() {
                // Declining reports onIntercept(false), the same signal sent when no update is
                // needed.
                if (dialog != null){
                    dialog.dismiss();
                }
                if (interceptListener != null){
                    interceptListener.onIntercept(false);
                }
            }

            @Override
            public void onBack() {
                if (interceptListener != null){
                    interceptListener.onBack();
                }
            }

            @Override
            public void dismiss() {

            }
        });
    }

    public void checkVersion(boolean isLogin){
        getNewVersionInfo(isLogin);
    }

    /**
     * 检测版本更新
     */
    public void checkVersion(VersionInfoBean.DataBean response, boolean isLogin){
        // A null response does nothing, not even onIntercept. Otherwise force comes from
        // forceUpdate == 1 and is dropped when isLogin is true, so the dialog stays cancelable in
        // that case.
        if (null == response){
            return;
        }
        if (isNeedVersionUpdate(response)){
            boolean isForce = response.getForceUpdate() == 1;
            showVersionUpdateDialog(getVersionName(response.getAndroidVersion()), response.getAndroidDescription(),
                    isForce && !isLogin);
        } else if (interceptListener != null){
            interceptListener.onIntercept(false);
        }
    }

    /**
     * Adds a lowercase v unless the string already starts with v or V: 2.3 becomes v2.3 and V2.3
     * stays as it is; null or empty is returned unchanged.
     */
    private String getVersionName(String version){
        if (!TextUtils.isEmpty(version)){
            if (!version.startsWith("v") && !version.startsWith("V")){
                version = "v" + version;
            }
        }
        return version;
    }


    public void getNewVersionInfo(boolean isLogin){
        // Only the first call hits the server; later calls recheck the cached data locally and
        // don't notify any OnVersionInfoListener.
        if (versionInfoBean == null){
            getNewVersionInfo(isLogin, true, null);
        } else {
            checkVersion(versionInfoBean, isLogin);
        }
    }

    /**
     * 接口请求，获取新版本信息
     * @param isLogin
     * @param isCheckVersion
     */
    public void getNewVersionInfo(boolean isLogin, boolean isCheckVersion, OnVersionInfoListener listener){
        // Sends appType 1 and the installed version name; the reply arrives in onNext as a JSON
        // string.
        this.listener = listener;
        Map<String, Object> map = new HashMap<>();
        map.put("appType", "1");//应用类型
        map.put("appVersion", APKVersionCodeUtils.getVerName(context));//版本号
        HuRequest.getInstance().getVersionTypeApiList(map, new BaseObserver<String>(context, isShowProgress) {
            @Override
            public void onNext(String string) {
                try {
                    // An empty body, or one that parses to null, shows a fetch-failure toast and
                    // stops without informing interceptListener.
                    if (TextUtils.isEmpty(string)){
                        ToastUtils.longToast(context.getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    VersionInfoBean response = JSON.parseObject(string, VersionInfoBean.class);
                    if (null == response){
                        ToastUtils.longToast(context.getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    // With no data and no interceptListener the code continues; on a 200 code
                    // handleRequestResult then caches null and checkVersion returns at its null
                    // check.
                    if (response.getData() == null && interceptListener != null){
                        interceptListener.onIntercept(false);
                        return;
                    }
                    // Any other status code is ignored, and parse exceptions are only logged.
                    if (response.getCode() == 200){
                        handleRequestResult(response, isCheckVersion, isLogin);
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    private void handleRequestResult(VersionInfoBean response, boolean isCheckVersion, boolean isLogin) {
        // Cached first so onGranted and onDenied can later read the URL and the force flag.
        versionInfoBean = response.getData();
        if (listener != null){
            listener.onResult(response.getData());
        }
        if (isCheckVersion){
            checkVersion(response.getData(), isLogin);
        }
    }

    //版本更新权限申请成功
    @Override
    public void onGranted(@NonNull List<String> list) {
        // Rejects an empty URL, one not starting with http (which also covers https), or one not
        // ending in apk or APK; it shows a toast and leaves the update dialog open.
        String downloadUrl = versionInfoBean.getAndroidUrl();
        if (TextUtils.isEmpty(downloadUrl) || !downloadUrl.startsWith("http") && !downloadUrl.startsWith("https")
            || !downloadUrl.endsWith("apk") && !downloadUrl.endsWith("APK")){
            ToastUtils.longToast(context.getResources().getString(R.string.down_load_address_error));
            return;
        }
        if (dialog != null){
            dialog.dismiss();
        }
        showProgressDialog(downloadUrl);
    }

    private void showProgressDialog(String url){
        //下载版本
        String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + File.separator + System.currentTimeMillis();
        downloadDialog = new VersionDownloadDialog();
        // The download dialog can't be cancelled by the user.
        downloadDialog.setDialogCancelable(false);
        downloadDialog.showDialog(activity.getSupportFragmentManager(), url, downloadPath, new VersionDownloadDialog.DownloadListener() {
            @Override
            public void completed() {
                installAPK(new File(downloadPath));
                if (interceptListener != null){
                    // Both outcomes report downloadResult(false); on success the install is
                    // started before the report.
                    interceptListener.downloadResult(false);
                }
            }

            @Override
            public void error() {
                ToastUtils.longToast(context.getResources().getString(R.string.down_load_fail));
                if (interceptListener != null){
                    interceptListener.downloadResult(false);
                }
            }
        });
    }

    @Override
    public void downloadFinish(int completed) {

    }

    /**
     * 安装应用
     */
    protected void installAPK(File file) {
        Log.i("大小", "installAPK: " + file.length());
        // An APK whose package name or signatures differ from this app is refused with the
        // download-failure toast.
        if (!isSignedAsThisApp(file)) {
            ToastUtils.longToast(context.getResources().getString(R.string.down_load_fail));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 a file Uri can't be handed to the installer, so a FileProvider content
        // Uri with a read grant is used instead. Its authority string must match the provider
        // declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 在Android 7.0上，安装应用需要对路径上的每个目录都将访问权限赋予应用
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 将下载下来的文件转换为Uri
            Uri contentUri = FileProvider.getUriForFile(context,
                    "com.zaldelia.coursepatriarch.fileProvider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            // Below 7.0 the raw file Uri is used, with NEW_TASK set for the activity start.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private boolean isSignedAsThisApp(File file) {
        try {
            PackageManager pm = context.getPackageManager();
            // If the file is not a parsable package, this returns null and the check returns
            // false.
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !context.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo appInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (appInfo.signatures == null || appInfo.signatures.length == 0) {
                return false;
            }
            // The signatures are compared as sets, so their order doesn't matter but every
            // certificate must match on both sides; any exception returns false.
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(appInfo.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    private void progressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("正在下载，请稍等...");
        // 拦截返回键
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    //版本更新权限申请失败，如果是强制更新则关闭启动app页面
    @Override
    public void onDenied(@NonNull List<String> list) {
        // Only a forced update whose context is SplashActivity finishes the activity; otherwise
        // the denial leaves the update dialog as it is.
        if (versionInfoBean.getForceUpdate() == 1){
            if (context.getClass().getSimpleName().equals(SplashActivity.class.getSimpleName())){
                activity.finish();
            }
        }
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public String getNewVersion() {
        return newVersion;
    }

    @Override
    public void onComeback() {

    }

    public interface OnVersionInfoListener{
        void onResult(VersionInfoBean.DataBean data);
    }

    public void setInterceptListener(OnInterceptListener interceptListener){
        this.interceptListener = interceptListener;
    }

    /**
     * This class calls onIntercept and downloadResult only with false; onBack forwards back
     * presses from the update dialog.
     */
    public interface OnInterceptListener{
        void onIntercept(boolean isIntercept);
        void onBack();
        void downloadResult(boolean isIntercept);
    }

    public void setShowProgress(boolean showProgress) {
        isShowProgress = showProgress;
    }

    public boolean isForce() {
        return isForce;
    }

    public boolean isKillApp() {
        return isKillApp;
    }
}
