/*
 * Tests the shared request plumbing. A UserLoginLogic reply reaches only the owner the logic was
 * built with, and arrives on the main thread. An unreachable server turns into the connection
 * error code and message. GlobalExceptionHandler passes an uncaught exception on to the default
 * handler. Each test starts a new StubServer through TestSupport, which also resets process-wide
 * state, and closes open screens before stopping it.
 */
package com.alvivik.safeness;

import android.os.Message;

import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.exception.GlobalExceptionHandler;
import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.ui.login.UserLoginLogic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CorePlumbingTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    @Test
    public void aReplyReachesOnlyItsOwnLogicsOwnerOnTheMainThread() throws Exception {
        TestSupport.Owner asker = new TestSupport.Owner();
        TestSupport.Owner other = new TestSupport.Owner();
        // other gets its own logic but sends nothing; the last assertion checks that the asker's
        // reply did not reach it too.
        new UserLoginLogic(other, SafenessApplication.getContext());
        new UserLoginLogic(asker, SafenessApplication.getContext()).getVerificateCode(TestSupport.MOBILE, R.id.get_verificate_code);
        // The reply's what is the id passed with the request, which is how owners tell replies
        // apart.
        assertEquals(R.id.get_verificate_code, asker.await().what);
        assertTrue(asker.onMainThread);
        assertTrue(other.messages.isEmpty());
    }

    @Test
    public void anUnreachableServerGivesTheConnectionErrorCode() throws Exception {
        server.stop();
        TestSupport.Owner owner = new TestSupport.Owner();
        new UserLoginLogic(owner, SafenessApplication.getContext()).getVerificateCode(TestSupport.MOBILE, R.id.get_verificate_code);
        Message msg = owner.await();
        assertEquals(Constants.RESPONSE_CODE_SOCKET_EXCEPTION, msg.what);
        assertEquals("服务器连接异常，请稍候重试", msg.obj);
        // Started again so that tearDown stops a running server.
        server.start();
    }

    @Test
    public void anUncaughtExceptionIsLoggedAndStillReachesTheDefaultHandler() {
        List<Throwable> reached = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> reached.add(ex));
        try {
            RuntimeException boom = new RuntimeException("boom");
            new GlobalExceptionHandler().uncaughtException(Thread.currentThread(), boom);
            assertEquals(Collections.singletonList(boom), reached);
        } finally {
            // Restores the previous handler so later tests in the same process are unaffected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
