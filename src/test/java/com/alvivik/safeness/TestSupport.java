package com.alvivik.safeness;

import android.os.Looper;
import android.os.Message;

import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.login.UserLoginLogic;
import com.alvivik.safeness.ui.login.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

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

    /** Runs the main looper until the condition holds (replies come from a background thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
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
