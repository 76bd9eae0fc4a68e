package com.alvivik.safeness;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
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
import org.robolectric.util.ReflectionHelpers;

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
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        SafenessApplication.setCoreInfo(null);
        SafenessApplication.launchMachineInfo = null;
        // FileProvider keeps each authority's roots, and each test has its own storage folders.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        StubServer server = new StubServer();
        server.start();
        return server;
    }

    /** Ends a test: the screens left open close, then the server. */
    public static void stop(StubServer server) {
        closeScreens();
        server.stop();
    }

    /** Closes the open screens as a user leaving the app does: their timers stop and late replies drop. */
    public static void closeScreens() {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        for (Stage stage : EnumSet.range(Stage.CREATED, Stage.RESTARTED)) {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (stage == Stage.RESUMED) {
                    in.callActivityOnPause(a);
                }
                if (stage != Stage.CREATED) {
                    in.callActivityOnStop(a);
                }
                in.callActivityOnDestroy(a);
                if (a.getWindow().getDecorView().isAttachedToWindow()) {
                    a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks (re-opening ButterKnife's debounce, whose re-enable may never run), then runs the main looper. */
    public static void click(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Runs the main looper until the condition holds (replies come from a background thread; 30 s if loaded). */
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
