/*
 * Robolectric tests for the screen a user reaches by scanning a machine's code, run against a
 * StubServer started fresh for each test. The record for machine 1 is kept in a field so tests can
 * set state on the server side and read back what the app changed. scan logs in as a given phone
 * number, opens the screen with a ScanInfo and waits for the lookup to finish. press checks the
 * action button's label, taps it, then waits for the screen to close and checks the toast. The
 * tests cover the driver starting the machine only while on duty, another user joining and
 * leaving, and the driver stopping it.
 */
package com.alvivik.safeness.ui.home.machine;

import android.content.Intent;
import android.view.View;

import com.alvivik.safeness.R;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.ui.home.machine.activity.MachineActivity;
import com.alvivik.safeness.ui.home.machine.bean.LaunchMachineInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.alvivik.safeness.TestSupport.click;
import static com.alvivik.safeness.ui.home.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MachineTest {
    private StubServer server;
    /**
     * The server-side record of machine 1; tests set "running" on it before scanning and read
     * "running" and "workers" from it after pressing.
     */
    private JsonObject machine;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        machine = server.find("machines", "machineid", "1");
    }

    @After
    public void tearDown() {
        // launchMachineInfo is static on the application class, so it is cleared here to stop one
        // test's value from leaking into the next.
        SafenessApplication.launchMachineInfo = null;
        TestSupport.stop(server);
    }

    /** Scans the machine's code as the user with this phone and waits for the lookup. */
    private MachineActivity scan(String mobile) throws Exception {
        TestSupport.login(mobile);
        // This is the payload a machine code carries: the service name and the id of the machine
        // to look up.
        ScanInfo scanInfo = new Gson().fromJson("{\"servicename\":\"machine\",\"param\":{\"machineid\":\"1\"}}", ScanInfo.class);
        Intent intent = new Intent(SafenessApplication.getContext(), MachineActivity.class).putExtra("scan_info", scanInfo);
        MachineActivity activity = Robolectric.buildActivity(MachineActivity.class, intent).setup().get();
        // The lookup is asynchronous, and the machine name is the signal that it has finished.
        TestSupport.waitFor(() -> "挖掘机".equals(text(activity, R.id.tv_machine_name)));
        return activity;
    }

    private void press(MachineActivity activity, String label, String toast) throws Exception {
        assertEquals(label, text(activity, R.id.btn_perform_machine));
        click(activity.findViewById(R.id.btn_perform_machine));
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDriverStartsTheMachineOnlyOnDuty() throws Exception {
        MachineActivity offDuty = scan(TestSupport.MOBILE);
        // Without a duty record for today, the driver is shown no action button at all.
        assertEquals(View.GONE, offDuty.findViewById(R.id.btn_perform_machine).getVisibility());
        JsonObject duty = new JsonObject();
        duty.addProperty("userId", 1);
        // The duty date uses the yyyy-MM-dd format of today, so the record counts for the current
        // day.
        duty.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        duty.add("on", new JsonObject());
        server.list("duties").add(duty);
        // The home screen keeps the machine this driver may start, as it does when on duty.
        TestSupport.Owner owner = new TestSupport.Owner();
        new MachineLogic(owner, SafenessApplication.getContext()).isAbleLaunchMachine(R.id.is_able_launch_machine);
        // This stores what the home screen would store for an on-duty driver; without it the
        // second scan would still offer nothing.
        SafenessApplication.launchMachineInfo = (LaunchMachineInfo) ((BaseResult) owner.await().obj).getObj();

        MachineActivity activity = scan(TestSupport.MOBILE);
        assertEquals("JX-001", text(activity, R.id.tv_machine_no));
        press(activity, "启动机械", "机械启动成功");
        assertTrue(machine.get("running").getAsBoolean());
        // Starting the machine also updates the shared info to status 1.
        assertEquals(1, SafenessApplication.launchMachineInfo.getStatus());
    }

    @Test
    public void anotherUserJoinsThenLeavesARunningMachine() throws Exception {
        machine.addProperty("running", true);
        // A second user scanning a running machine is offered "join"; after joining, a second scan
        // offers "leave".
        press(scan("13800000002"), "加入", "已成功加入机械");
        assertEquals(1, machine.getAsJsonArray("workers").size());
        press(scan("13800000002"), "退出", "已成功退出机械");
        assertEquals(0, machine.getAsJsonArray("workers").size());
        // Joining and leaving never set the shared launch info, so it stays null for a non-driver.
        assertNull(SafenessApplication.launchMachineInfo);
    }

    @Test
    public void theDriverStopsItAndThenOthersAreOfferedNothing() throws Exception {
        machine.addProperty("running", true);
        // The driver's button reads "stop", yet the toast is the same one shown when a user leaves
        // a machine.
        press(scan(TestSupport.MOBILE), "停止机械", "已成功退出机械");
        assertFalse(machine.get("running").getAsBoolean());
        MachineActivity other = scan("13800000002");
        assertEquals(View.GONE, other.findViewById(R.id.btn_perform_machine).getVisibility());
        // Once the machine is stopped, other users see a prompt in place of the button.
        assertEquals(View.VISIBLE, other.findViewById(R.id.tv_friendly_prompt).getVisibility());
    }
}
