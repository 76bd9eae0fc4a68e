package com.alvivik.safeness;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.login.UserLoginLogic;
import com.alvivik.safeness.ui.login.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stub server, logs in through the app's own logic and waits for replies. */
public class TestSupport {
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "123456";

    public static StubServer startServer() throws Exception {
        // Each test is a new start of the app: what lives as long as the process starts afresh.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        SafenessApplication.setCoreInfo(null);
        SafenessApplication.launchMachineInfo = null;
        StubServer server = new StubServer();
        server.start();
        return server;
    }

    /**
     * Ends a test as the user leaves the app: the screens it left open close (their timers stop and
     * their logics drop late replies, which would otherwise reach later tests), then the server stops.
     */
    public static void stop(StubServer server) {
        Instrumentation screens = InstrumentationRegistry.getInstrumentation();
        for (Stage stage : EnumSet.range(Stage.CREATED, Stage.RESTARTED)) {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (stage == Stage.RESUMED) {
                    screens.callActivityOnPause(a);
                }
                if (stage != Stage.CREATED && stage != Stage.STOPPED) {
                    screens.callActivityOnStop(a);
                }
                screens.callActivityOnDestroy(a);
                View window = a.getWindow().peekDecorView();
                if (window != null && window.isAttachedToWindow()) {
                    a.getWindowManager().removeViewImmediate(window);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Clicks as a user does, then runs the main looper. ButterKnife drops a click until the main
     * looper has run the previous one's re-enable, which may never run (a view never attached), so
     * its static flag is re-opened first.
     */
    public static void click(View view) throws Exception {
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (replies come from a background thread). A
     * loaded machine may take seconds for one reply, so it waits up to 30 s of real time.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 30_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting");
    }

    /** A reply owner as the screens are: a MAIN-thread Message subscriber. */
    public static class Owner {
        public final List<Message> messages = new ArrayList<>();
        public boolean onMainThread = true;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(Message msg) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            messages.add(Message.obtain(msg));
        }

        public Message await() throws Exception {
            waitFor(() -> !messages.isEmpty());
            return messages.get(0);
        }
    }

    /** Logs in as LoginActivity does and stores the user where the app keeps it. */
    public static UserInfo login(String mobile) throws Exception {
        Owner owner = new Owner();
        new UserLoginLogic(owner, SafenessApplication.getContext())
                .userLogin(mobile, com.alvivik.safeness.util.AppUtil.MD5(PASSWORD), "1111", R.id.user_login);
        UserInfo info = (UserInfo) ((BaseResult) owner.await().obj).getObj();
        info.setMobile(mobile);
        BaseInfoSP.getInstance().saveInfo(SafenessApplication.getContext(), Constants.CONFIG_USER_INFO, info);
        return info;
    }
}
