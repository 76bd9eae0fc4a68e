package com.alvivik.safeness.ui.home.add;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.home.add.activity.MedioActivity;
import com.alvivik.safeness.ui.home.add.activity.MedioWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MedioActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(TestSupport.MOBILE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheFeedsAndOpensOneInTheWebView() throws Exception {
        MedioActivity screen = Robolectric.buildActivity(MedioActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.texts(screen.findViewById(R.id.indicator)).containsAll(Arrays.asList("视频一", "视频五")));
        Screens.clickRow(root, "茅山大道监测1号点");
        Intent feed = shadowOf(screen).getNextStartedActivity();
        assertEquals(MedioWebActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("搅拌站全景", feed.getStringExtra("title"));
        assertTrue(feed.getStringExtra("vidioUrl").startsWith(server.root() + "/files/"));

        MedioWebActivity web = Robolectric.buildActivity(MedioWebActivity.class, feed).setup().get();
        assertEquals("搅拌站全景", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(feed.getStringExtra("vidioUrl"), shadowOf((WebView) web.findViewById(R.id.main_webview)).getLastLoadedUrl());
    }
}
