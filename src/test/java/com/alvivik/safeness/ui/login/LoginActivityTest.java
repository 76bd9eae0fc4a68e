/*
 * Robolectric tests for login, each against a StubServer started fresh and stopped afterwards.
 * enter types the phone number and password and taps the login button. The tests check that a
 * successful login stores the user and opens home, that a stored user skips the form unless the
 * screen is opened with the "select2" extra, the phone hint and the server's error message, the
 * remembered password and its show/hide toggle, and LoginFragment hosted in a plain
 * FragmentActivity. The logged-in user is read back through BaseInfoSP under
 * Constants.CONFIG_USER_INFO.
 */
package com.alvivik.safeness.ui.login;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.store.BaseInfoSP;
import com.alvivik.safeness.ui.home.HomeFragmentActivity;
import com.alvivik.safeness.ui.login.bean.UserInfo;
import com.alvivik.safeness.ui.login.fragment.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    private LoginActivity start(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private void enter(LoginActivity login, String mobile, String password) throws Exception {
        ((EditText) login.findViewById(R.id.edit_username)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        Screens.click(login.findViewById(R.id.btn_login));
    }

    @Test
    public void logsInStoresTheUserAndOpensHome() throws Exception {
        LoginActivity login = start(new Intent());
        enter(login, TestSupport.MOBILE, TestSupport.PASSWORD);
        // Login goes over the network, so the screen finishes only after the server has answered.
        Screens.await(login::isFinishing);
        Screens.next(login, HomeFragmentActivity.class);
        UserInfo stored = (UserInfo) BaseInfoSP.getInstance().getValueByKey(login, Constants.CONFIG_USER_INFO);
        assertEquals(TestSupport.MOBILE, stored.getMobile());
        // The stored token is one the server actually issued, not a value made up on the client.
        assertTrue(server.tokens.containsKey(stored.getToken()));
    }

    @Test
    public void aStoredUserGoesHomeUnlessSentBackByTokenFailure() throws Exception {
        TestSupport.login(TestSupport.MOBILE);
        // With a user already stored, opening the screen with no extras forwards straight to home.
        LoginActivity auto = start(new Intent());
        Screens.next(auto, HomeFragmentActivity.class);

        // The "select2" extra keeps the screen open and starts nothing, with the stored phone
        // number prefilled in the form.
        LoginActivity back = start(new Intent().putExtra("select2", "select2"));
        assertNull(shadowOf(back).getNextStartedActivity());
        assertFalse(back.isFinishing());
        assertEquals(TestSupport.MOBILE, ((EditText) back.findViewById(R.id.edit_username)).getText().toString());
    }

    @Test
    public void badPhoneShowsTheHintAndWrongPasswordTheServerMessage() throws Exception {
        LoginActivity login = start(new Intent());
        // A seven-digit number fails the local check: the hint is shown and no request reaches the
        // server, so no token is issued.
        enter(login, "1380000", TestSupport.PASSWORD);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_phone_hint).getVisibility());
        assertTrue(server.tokens.isEmpty());

        enter(login, TestSupport.MOBILE, "654321");
        // A wrong password gets the server's message as a toast, and the screen stays open.
        Screens.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The hint hides again once the phone number is valid.
        assertEquals(View.GONE, login.findViewById(R.id.tv_phone_hint).getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void rememberedPasswordIsFilledInAndCanBeShown() throws Exception {
        LoginActivity first = start(new Intent());
        ((CheckBox) first.findViewById(R.id.cb_mima)).setChecked(true);
        enter(first, TestSupport.MOBILE, TestSupport.PASSWORD);
        Screens.await(first::isFinishing);

        // Reopened with "select2" so the form is shown rather than being forwarded to home.
        LoginActivity again = start(new Intent().putExtra("select2", "select2"));
        EditText password = again.findViewById(R.id.edit_password);
        assertEquals(TestSupport.PASSWORD, password.getText().toString());
        Screens.click(again.findViewById(R.id.btn_hint));
        // Each tap of the hint button switches between the visible-password and the masked input
        // type.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        Screens.click(again.findViewById(R.id.btn_hint));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        Screens.click(again.findViewById(R.id.tv_register));
        // The register link opens RegisterNextStepActivity.
        Screens.next(again, RegisterNextStepActivity.class);
    }

    @Test
    public void theLoginFragmentOpensHomeOnlyForTheServersYes() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the very
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LoginFragment()).commitNow();
        ((EditText) host.findViewById(R.id.edit_username)).setText(TestSupport.MOBILE);
        ((EditText) host.findViewById(R.id.edit_password)).setText("654321");
        Screens.click(host.findViewById(R.id.btn_login));
        Screens.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the server says no, the fragment starts nothing.
        assertNull(shadowOf(host).getNextStartedActivity());

        ((EditText) host.findViewById(R.id.edit_password)).setText(TestSupport.PASSWORD);
        Screens.click(host.findViewById(R.id.btn_login));
        // peek leaves the intent in the queue, so the following check still sees it.
        Screens.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Screens.next(host, HomeFragmentActivity.class);
        // The fragment stores the user just as the activity does.
        assertTrue(BaseInfoSP.getInstance().getValueByKey(host, Constants.CONFIG_USER_INFO) instanceof UserInfo);
    }
}
