/*
 * Drives the first-run path as a single test, building each screen from the intent the previous
 * one started so that its extras carry over. show records each step as printed text and as a PNG
 * of the decor view. Native graphics mode makes the drawing produce real pixels. The server is
 * stopped in a finally block whichever step fails.
 */
package com.alvivik.safeness;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.ui.home.HomeFragmentActivity;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.login.LoginActivity;
import com.alvivik.safeness.ui.welcome.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a new user does: the stub server, then the launcher (SplashActivity) under
 * Robolectric, its guide pages, "go" to login, a seeded user's login, and the home screen. Prints
 * what each screen shows and writes target/start-*.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = TestSupport.startServer();
        System.out.println("stub server: " + server.root() + StubServer.API);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show("1-splash", splash);
            ((ViewPager) splash.findViewById(R.id.viewpager)).setCurrentItem(2);
            Screens.settle();
            show("2-splash-last-page", splash);
            Screens.click(splash.findViewById(R.id.tv_go));

            // next consumes the intent the splash screen started, and the login screen is built
            // from it.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(splash)).setup().get();
            ((EditText) login.findViewById(R.id.edit_username)).setText(TestSupport.MOBILE);
            ((EditText) login.findViewById(R.id.edit_password)).setText(TestSupport.PASSWORD);
            show("3-login", login);
            Screens.click(login.findViewById(R.id.btn_login));
            // The home intent exists only once the login reply has come back and the login screen
            // has finished itself.
            Screens.await(login::isFinishing);

            HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class, next(login)).setup().get();
            // Waits for text that appears once the home screen's data has loaded.
            Screens.waitForText(home.getWindow().getDecorView(), "金坛区");
            show("4-home", home);
        } finally {
            server.stop();
        }
    }

    private static Intent next(Activity from) {
        // getNextStartedActivity removes the intent from the queue; if none was started it returns
        // null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        System.out.println("-> " + intent.getComponent().getShortClassName());
        return intent;
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + Screens.shownTexts(root));
        // The qualifiers set a 360 by 640 dp screen at density 2, which is 720 by 1280 pixels; the
        // bitmap takes the decor view's own size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/start-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}
