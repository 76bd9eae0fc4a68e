/*
 * Drives the location service with simulated GPS fixes and checks what reaches the stub server.
 * Each test first sets the duty state through the same logic calls the home screen makes, stores
 * the reply's CoreInfo in SafenessApplication, then creates the service and feeds it fixes through
 * the shadow LocationManager. On duty, a fix uploads a position and, with a launched machine
 * stored, a path point for that machine; a second fix shortly after only updates the stored
 * coordinates. Off duty, a fix updates the coordinates without uploading, and a destroyed service
 * stops hearing fixes.
 */
package com.alvivik.safeness.ui.home.add;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.alvivik.safeness.R;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.LoggedIn;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.home.add.bean.CoreInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.machine.MachineLogic;
import com.alvivik.safeness.ui.home.machine.bean.LaunchMachineInfo;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CareServiceTest extends LoggedIn {
    /**
     * Shadowed system service through which fix() hands locations to the listeners the service has
     * registered.
     */
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // launchMachineInfo is static, so clearing it keeps a machine stored by an earlier test
        // from giving this test's service a path to upload.
        SafenessApplication.launchMachineInfo = null;
    }

    /** Asks the server for the duty state (after clocking in if asked), as the home screen does. */
    private void duty(boolean clockIn) throws Exception {
        TestSupport.Owner owner = new TestSupport.Owner();
        HomeLogic logic = new HomeLogic(owner, RuntimeEnvironment.getApplication());
        if (clockIn) {
            // Clocking in also answers with the current CoreInfo, so both branches leave the same
            // kind of result for owner.await() to hand back.
            logic.checkCard("119.5", "31.7", "在工地", R.id.core_info);
        } else {
            logic.isOnDuty(R.id.core_select);
        }
        SafenessApplication.setCoreInfo((CoreInfo) ((BaseResult) owner.await().obj).getObj());
    }

    private void fix(double latitude, double longitude) {
        // fixes come at most every scan span (5 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The fix carries the current wall clock and elapsed-realtime clock, as a fix from a real
        // provider does.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        // Delivering the fix may post callbacks and start requests; settling runs them before the
        // caller checks any state.
        Screens.settle();
    }

    @Test
    public void onDutyAFixUploadsThePositionAndTheLaunchedMachinesPathAtMostEveryHalfHour() throws Exception {
        duty(true);
        // Marking the machine seeded for driver 1 as running makes the launch check below report
        // it, so the service has a machine whose path it extends.
        JsonObject machine = server.find("machines", "driverId", 1);
        machine.addProperty("running", true);
        TestSupport.Owner owner = new TestSupport.Owner();
        new MachineLogic(owner, RuntimeEnvironment.getApplication()).isAbleLaunchMachine(R.id.is_able_launch_machine);
        SafenessApplication.launchMachineInfo = (LaunchMachineInfo) ((BaseResult) owner.await().obj).getObj();
        CareService care = Robolectric.buildService(CareService.class).create().get();
        fix(31.71, 119.51);
        Screens.await(() -> server.list("positions").size() == 1 && machine.getAsJsonArray("path").size() == 1);
        // fix takes latitude first, so the path point's bdlat holds 31.71, sent as text.
        assertEquals("31.71", machine.getAsJsonArray("path").get(0).getAsJsonObject().get("bdlat").getAsString());
        Screens.await(() -> (long) ReflectionHelpers.getField(care, "preUploadTime") > 0
                && (long) ReflectionHelpers.getField(care, "preUploadMachineTime") > 0); // the service hears both replies

        // fix idles six seconds first, far inside half an hour, so this fix must update the
        // coordinates while uploading nothing.
        fix(31.72, 119.52);
        // The sleep gives any upload started off the main thread time to reach the stub server
        // before the counts are read.
        Thread.sleep(200);
        Screens.settle();
        assertEquals(31.72, SafenessApplication.latitude, 1e-9);
        assertEquals(1, server.list("positions").size());
        assertEquals(1, machine.getAsJsonArray("path").size());
    }

    @Test
    public void offDutyAFixIsKeptButNotUploadedAndAStoppedServiceHearsNoMore() throws Exception {
        duty(false);
        // The controller is kept so the service can be destroyed between the two fixes.
        ServiceController<CareService> service = Robolectric.buildService(CareService.class).create();
        fix(31.73, 119.53);
        service.destroy();
        fix(31.74, 119.54);
        Thread.sleep(200);
        Screens.settle();
        // 31.73 stays because the later fix came after destroy; neither fix added a position since
        // the user is off duty.
        assertEquals(31.73, SafenessApplication.latitude, 1e-9);
        assertEquals(0, server.list("positions").size());
    }
}
