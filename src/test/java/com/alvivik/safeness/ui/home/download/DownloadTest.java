/*
 * Robolectric tests for the screen that downloads the app update and hands the APK to the
 * installer. setUp fetches the version record through CommonLogic's update check and passes it on
 * as the "version" extra, the same way the home screen does. The first test walks the full path: a
 * storage permission request through the grantor library's PermissionActivity, the download, a
 * confirm dialog, the unknown-sources settings screen and finally the install intent. The second
 * test leaves the package manager without signature information for the downloaded file, so the
 * file is rejected with a toast and nothing is installed.
 */
package com.alvivik.safeness.ui.home.download;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.provider.Settings;

import com.alvivik.safeness.R;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.common.logic.CommonLogic;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.LoggedIn;
import com.alvivik.safeness.ui.home.download.bean.VersionBean;
import com.github.dfqin.grantor.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.alvivik.safeness.ui.home.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends LoggedIn {
    /**
     * Both storage permissions are granted together and are reported back to the grantor in this
     * same order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Intent start;
    /**
     * This is where the downloaded file is expected: the test checks its length and registers
     * archive info against its absolute path.
     */
    private final File apk = new File(Environment.getExternalStorageDirectory(), "safeness/safeness.apk");

    @Before
    public void setUp() throws Exception {
        // The version the home screen's update check gets, handed on as it hands it on.
        TestSupport.Owner owner = new TestSupport.Owner();
        new CommonLogic(owner, SafenessApplication.getContext()).updateVersion(R.id.update_version);
        VersionBean version = (VersionBean) ((BaseResult) owner.await().obj).getObj();
        start = new Intent(SafenessApplication.getContext(), DownloadActivity.class).putExtra("version", version);
    }

    @Test
    public void asksForStorageThenDownloadsAndHandsTheApkToTheInstallerOnceAllowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // The same signature array goes on both the installed package and the archive, so a
        // signature comparison between them matches.
        Signature[] ours = {new Signature("30820122")};
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = ours;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = ours;
        // The archive info is keyed by the APK's path, so the package manager can only answer for
        // the file at exactly that location.
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        // Installs from unknown sources start disallowed, which forces the detour through the
        // settings screen later in the test.
        pm.setCanRequestPackageInstalls(false);

        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, start).setup().get();
        // Storage is not granted yet, so the first thing the screen starts is the permission
        // screen rather than the download.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        PermissionActivity grantor = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        // The permission is granted on the application before the result is delivered, so any
        // later check the screen makes agrees with the result it receives.
        shadowOf(app).grantPermissions(STORAGE);
        // The request code and the all-granted results are delivered directly, as the system would
        // after the user accepts the dialog.
        grantor.onRequestPermissionsResult(64, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The dialog appears only once the download has finished, so waiting on it also waits for
        // the file.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("100%", text(activity, R.id.tv_tip));
        // The finished file is 64 KiB, matching the 100% progress shown just above.
        assertEquals(64 * 1024, apk.length());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // The settings screen is started for a result, which is why the test replies with
        // receiveResult below.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // The settings screen answers "cancelled" whatever the user chose there.
        pm.setCanRequestPackageInstalls(true);
        // The screen goes ahead with the install despite RESULT_CANCELED, because the package
        // manager now allows installs.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is exposed through the app's FileProvider authority, with its path relative to
        // external storage, rather than as a file: URI.
        assertEquals("content://com.alvivik.safeness.app.fileprovider/safeness/safeness.apk", install.getData().toString());
    }

    @Test
    public void aFileNotSignedLikeTheAppIsNotInstalled() throws Exception {
        // Storage is granted up front, so no permission screen appears and the download starts
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, start).setup().get();
        // No archive info is registered for the file in this test, so the signature check fails
        // and the screen finishes on its own.
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("下载失败，请重新下载", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
