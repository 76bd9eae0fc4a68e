/*
 * Tests the logged-in home screen. It checks the four tabs and their titles, and that CareService
 * starts and stops as the duty state flips. It checks that the update dialog appears only when the
 * server reports a newer version. It follows the scan flow from two tabs: a machine JSON code
 * opens the machine screen and any other text opens the text screen. Each test builds new
 * HomeFragmentActivity instances through start and feeds in server replies and scan results
 * through Robolectric shadows.
 */
package com.alvivik.safeness.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.home.add.CareService;
import com.alvivik.safeness.ui.home.add.FunctionFragment;
import com.alvivik.safeness.ui.home.download.DownloadActivity;
import com.alvivik.safeness.ui.home.download.bean.VersionBean;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.machine.ScanInfo;
import com.alvivik.safeness.ui.home.machine.activity.MachineActivity;
import com.alvivik.safeness.ui.home.me.MeFragment;
import com.alvivik.safeness.ui.home.scan.ScanResultActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentActivityTest extends LoggedIn {

    /**
     * Each call builds a new activity and runs it through create, start and resume, so a test can
     * start the screen again after changing server data.
     */
    private HomeFragmentActivity start() {
        return Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
    }

    /** Clocks the logged-in user in (or out) through the app's own logic. */
    private void clock() throws Exception {
        TestSupport.Owner owner = new TestSupport.Owner();
        // The coordinates and note are fixed test values, and R.id.core_info is the what the reply
        // carries. Awaiting the reply means the server's duty state has changed before the next
        // start. The service test relies on successive calls flipping that state.
        new HomeLogic(owner, SafenessApplication.getContext()).checkCard("119.5", "31.7", "在工地", R.id.core_info);
        owner.await();
    }

    @Test
    public void fourTabsShowTheirPagesAndTitles() throws Exception {
        HomeFragmentActivity home = start();
        ViewPager pager = home.findViewById(R.id.layout_content_fragment);
        View toolbar = home.findViewById(R.id.toolbar);
        TextView title = home.findViewById(R.id.toolbar_title);
        assertEquals(4, pager.getAdapter().getCount());
        // The toolbar is hidden on the first and last tabs and shown on the middle two.
        assertEquals(View.GONE, toolbar.getVisibility());

        Screens.click(home.findViewById(R.id.layout_tools));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals("消息", title.getText().toString());
        Screens.click(home.findViewById(R.id.layout_contact));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("通讯录", title.getText().toString());
        Screens.click(home.findViewById(R.id.layout_me));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.GONE, toolbar.getVisibility());
        // Waits for the user's name to load on the me page before leaving it.
        Screens.await(() -> Screens.withText(pager, "张安全") != null);
        Screens.click(home.findViewById(R.id.layout_home));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void onDutyStartsCareServiceAndOffDutyStopsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        clock();
        start();
        // peek leaves the service intent queued, so getNextStartedService below still sees it.
        Screens.await(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(CareService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The second clock flips the user off duty; the new screen must stop the service and start
        // none.
        clock();
        start();
        Screens.await(() -> shadowOf(app).getNextStoppedService() != null);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aNewerVersionOffersTheDownloadOnlyWhenNewer() throws Exception {
        HomeFragmentActivity same = start();
        Screens.await(() -> Screens.withText(same.getWindow().getDecorView(), "金坛区") != null);
        assertNull(ShadowDialog.getLatestDialog());
        TestSupport.closeScreens(); // its version check may still be on its way

        // With the version raised to 2 the server reports a newer one, and its updateContent
        // becomes the dialog text.
        server.data.getAsJsonObject("version").addProperty("version", "2");
        server.data.getAsJsonObject("version").addProperty("updateContent", "修复已知问题");
        HomeFragmentActivity home = start();
        Screens.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // Confirming hands the VersionBean to DownloadActivity and finishes the home screen.
        Screens.click(dialog.findViewById(R.id.confirm_btn));
        Intent next = Screens.next(home, DownloadActivity.class);
        assertEquals("2", ((VersionBean) next.getSerializableExtra("version")).getVersion());
        assertTrue(home.isFinishing());
    }

    @Test
    public void scanOpensTheMachineForAMachineCodeAndShowsAnyOtherText() throws Exception {
        // Both permissions are granted up front so that the scan can start CaptureActivity in this
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeFragmentActivity home = start();
        // The dashboard is the first fragment the home screen holds.
        FunctionFragment dashboard = (FunctionFragment) home.getSupportFragmentManager().getFragments().get(0);
        ShadowActivity shadow = shadowOf(home);

        Screens.click(dashboard.getView().findViewById(R.id.iv_sys));
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // receiveResult feeds this back as the capture result; a JSON code with servicename
        // machine opens MachineActivity with the parsed ScanInfo.
        shadow.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "{\"servicename\":\"machine\",\"param\":{\"machineid\":\"7\"}}"));
        Intent machine = shadow.getNextStartedActivity();
        assertEquals(MachineActivity.class.getName(), machine.getComponent().getClassName());
        ScanInfo info = (ScanInfo) machine.getSerializableExtra("scan_info");
        assertEquals("machine", info.getServicename());
        assertEquals("7", info.getParam().get("machineid"));

        // the "me" tab's scan hands its text on the same way
        Screens.click(home.findViewById(R.id.layout_me));
        // The me tab's fragment is found by its type among the attached fragments, not by its
        // position.
        for (android.support.v4.app.Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MeFragment) {
                Screens.click(tab.getView().findViewById(R.id.iv_sys));
            }
        }
        scan = shadow.getNextStartedActivityForResult();
        // Text that is not such JSON goes to ScanResultActivity unchanged, under scan_info.
        shadow.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "工地大门"));
        Intent text = shadow.getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("工地大门", text.getStringExtra("scan_info"));
    }
}
