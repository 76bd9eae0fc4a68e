package com.alvivik.safeness.ui.home;

import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.ui.login.bean.UserInfo;

import org.junit.After;
import org.junit.Before;

/** Tests of the home area: a fresh stub server with the first seeded user logged in. */
public abstract class LoggedIn {
    protected StubServer server;
    protected UserInfo user;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = TestSupport.startServer();
        user = TestSupport.login(TestSupport.MOBILE);
    }

    @After
    public void stopServer() {
        TestSupport.stop(server);
    }
}
