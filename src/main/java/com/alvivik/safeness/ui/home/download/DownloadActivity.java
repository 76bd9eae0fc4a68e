/*
 * Downloads an app update and installs it. The VersionBean extra supplies the update notes and
 * download URL. Once storage permission is granted, a StartDownloadEvent is posted, and its
 * subscriber runs the download on a background thread. Download callbacks become
 * UpdateProgressEvents: status 0 for success, 1 for progress and 2 for failure. These are handled
 * on the main thread, which updates the progress bar or, on success, checks the APK signature and
 * starts the installer. The installer path depends on the API level. From O on, the app first
 * needs permission to install unknown apps, so the verified path is kept in appFilePath until the
 * user returns from settings. Pressing back asks for confirmation, then ends the whole process.
 */
package com.alvivik.safeness.ui.home.download;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.base.permission.BasePermissionActivity;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.ui.customview.AlertView;
import com.alvivik.safeness.ui.home.download.bean.VersionBean;
import com.alvivik.safeness.ui.home.download.event.StartDownloadEvent;
import com.alvivik.safeness.ui.home.download.event.UpdateProgressEvent;
import com.alvivik.safeness.util.AppUtil;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadActivity extends BasePermissionActivity {
    /**
     * This is the request code for the unknown-sources settings screen, matched again in
     * onActivityResult.
     */
    private static final int INSTALL_PERMISSION_CODE = 88;


    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    /**
     * Holds the verified APK path so the install can resume after the user returns from the
     * settings screen.
     */
    private String appFilePath;

    @Override
    public int getLayoutID() {
        return R.layout.activity_download;
    }

    @Override
    public void init() {
        VersionBean version = (VersionBean) getIntent().getSerializableExtra("version");
        // With no version extra, no permission is requested and no download starts.
        if (version != null) {
            tvUpdate.setText(version.getUpdateContent());
            requestPermission(new GrantPermissionListener() {

                @Override
                public String[] initPermissionList() {
                    return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                @Override
                public void denyPermission() {
                    AppUtil.toast(mContext, "请到系统设置中打开读取文件权限，否则更新功能不可用");
                    DownloadActivity.this.finish();
                }

                @Override
                public void grantPermission() {
                    // The grant callback only posts an event. The download itself runs in onEvent
                    // on a background thread.
                    EventBus.getDefault().post(new StartDownloadEvent(version.getDownloadUrl()));
                }
            });
        }
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("下载")
                .build();
    }

    /**
     * Runs in the background because the download helper is called directly from here.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(StartDownloadEvent event) {
        if (event != null) {
            download(event.getUrl());
        }
    }

    /**
     * Runs on the main thread because it updates views and starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgress(UpdateProgressEvent event) {
        if (event != null) {
            switch (event.getStatus()) {
                case 0:
                    // A finished file must carry the same signatures as this installed app.
                    // Otherwise it is treated as a failed download and never installed.
                    if (!isSignedLikeThisApp(event.getFilePath())) {
                        AppUtil.toast(mContext, "下载失败，请重新下载");
                        finish();
                        break;
                    }
                    AppUtil.toast(mContext, "文件下载到：" + event.getFilePath());
                    appFilePath = event.getFilePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean installAllowed = getPackageManager().canRequestPackageInstalls();
                        if (!installAllowed) {
                            noInstallPermission();
                        } else {
                            installAPPOverN(appFilePath);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        installAPPOverN(appFilePath);

                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.parse("file://" + event.getFilePath()), "application/vnd.android.package-archive");
                        mContext.startActivity(intent);
                        finish();
                    }
                    break;
                case 1:
                    // For example, progress 42 shows "42%" and moves the bar to 42.
                    tvTip.setText(event.getProgress() + "%");
                    progressBar.setProgress(event.getProgress());
                    break;
                case 2:
                    AppUtil.toast(mContext, "下载失败，请重新下载");
                    finish();
                    break;
            }
        }
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures, or this package cannot
     * be found. Arrays.equals compares the two arrays element by element in order.
     */
    private boolean isSignedLikeThisApp(String path) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The dialog cannot be cancelled, and its only button leads to the settings screen.
     */
    private void noInstallPermission() {
        new AlertView.Builder(this)
                .setTitle("安装权限")
                .setMessage("需要打开允许来自此来源，请去设置中开启此权限")
                .setCancelable(false)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toInstallPermissionSettingIntent();
                    }
                }).create().show();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        // Opens the unknown-sources setting for this package. The outcome returns through
        // onActivityResult with INSTALL_PERMISSION_CODE.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISSION_CODE);
    }

    private void installAPPOverN(String file) {
        Uri apkUri;
        File apkFile = new File(file);
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws.
        apkUri = FileProvider.getUriForFile(mContext,
                Constants.FILE_PROVIDER_AUTHORITY, apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the content URI that this app owns.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
        finish();
    }

    private void download(String url) {
        // Turns each listener callback into an UpdateProgressEvent. Success reports progress 100
        // with the file's absolute path, and failure reports status 2 with progress 0.
        DownloadHelper.get().download(url, "/safeness", new DownloadHelper.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                EventBus.getDefault().post(new UpdateProgressEvent(0, 100, file.getAbsolutePath()));
            }

            @Override
            public void onDownloading(int progress) {
                EventBus.getDefault().post(new UpdateProgressEvent(1, progress));
            }

            @Override
            public void onDownloadFailed() {
                EventBus.getDefault().post(new UpdateProgressEvent(2, 0));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen answers RESULT_CANCELED even when installs were allowed there.
        if (requestCode == INSTALL_PERMISSION_CODE && getPackageManager().canRequestPackageInstalls()) {
            // The install resumes with the path kept when the download finished.
            installAPPOverN(appFilePath);
        } else {
            // Any other request code, or a result with the permission still off, shows the
            // permission dialog again.
            noInstallPermission();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly. It asks the user to confirm first.
        showDialog();
    }

    private void showDialog() {
        new AlertView.Builder(this)
                .setTitle("友情提示")
                .setMessage("新版本正在下载，确定取消吗？")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadActivity.this.finish();
                        // Exiting the process also stops the download that is still running.
                        System.exit(0);
                    }
                }).create().show();
    }


}
