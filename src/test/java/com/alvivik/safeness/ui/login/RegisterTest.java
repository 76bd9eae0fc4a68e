/*
 * Drives the registration and forgotten-password screens under Robolectric against a StubServer
 * that is started before each test and stopped after it. requestCode types a phone number, taps
 * the code button and pulls the texted code out of everything printed to System.out while the
 * request runs. The tests then fill the form and check the toasts, the activity finishing and the
 * stored user record. Registration is also followed through to the new user's profile tab.
 */
package com.alvivik.safeness.ui.login;

import com.alvivik.safeness.R;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.ui.home.HomeFragmentActivity;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.util.AppUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.alvivik.safeness.TestSupport.click;
import static com.alvivik.safeness.ui.home.Screens.text;
import static com.alvivik.safeness.ui.home.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Registered by the first test and used as the phone for the code request in the second.
     */
    private static final String NEW_PHONE = "13900009999";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
    }

    /** Asks for a code, waits until the screen has the reply and reads the SMS the stand-in prints. */
    private String requestCode(android.app.Activity activity, String phone) throws Exception {
        type(activity, R.id.edit_phone, phone);
        PrintStream console = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // Captures everything printed during the click, encoded as UTF-8, so the texted code can
        // be matched afterwards.
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            click(activity, R.id.btn_get_verificate_code);
            // The activity's verificateCode field fills in once the reply arrives.
            TestSupport.waitFor(() -> !"".equals(ReflectionHelpers.getField(activity, "verificateCode")));
            // The button label changing from its idle text shows that the screen has handled the
            // reply.
            TestSupport.waitFor(() -> !text(activity, R.id.btn_get_verificate_code).equals("获取验证码"));
        } finally {
            // Restored in finally so that a failed wait does not leave standard output captured
            // for later tests.
            System.setOut(console);
        }
        // Takes the digits printed after the phone number; the assertion fails the test if nothing
        // was printed for that number.
        Matcher m = Pattern.compile("短信 " + phone + ": (\\d+)").matcher(sms.toString("UTF-8"));
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void registerWithTheTextedCode() throws Exception {
        RegisterNextStepActivity activity = Robolectric.buildActivity(RegisterNextStepActivity.class).setup().get();
        String code = requestCode(activity, NEW_PHONE);
        type(activity, R.id.edit_verificate_code, code);
        type(activity, R.id.edit_password, TestSupport.PASSWORD);
        type(activity, R.id.edit_ensure_password, TestSupport.PASSWORD);
        type(activity, R.id.edit_id_number, "110101199003074514");
        click(activity, R.id.btn_next_step);
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.find("users", "mobile", NEW_PHONE);
        // The server stores the MD5 of the password, not the typed text.
        assertEquals(AppUtil.MD5(TestSupport.PASSWORD), user.get("password").getAsString());
        // The new user's me tab: the sex read from the ID card, a score of 0.
        TestSupport.login(NEW_PHONE);
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        click(home, R.id.layout_me);
        // Waits until the profile shows the phone number, so the sex and score are read only after
        // the data has loaded.
        Screens.waitForText(home.getWindow().getDecorView(), NEW_PHONE);
        assertEquals("男", text(home, R.id.tv_sex));
        assertEquals("0", text(home, R.id.tv_2));
    }

    @Test
    public void registerRefusesBadInputAndAWrongCode() throws Exception {
        RegisterNextStepActivity activity = Robolectric.buildActivity(RegisterNextStepActivity.class).setup().get();
        type(activity, R.id.edit_phone, "12345");
        click(activity, R.id.btn_get_verificate_code);
        // A five-digit number shows the phone hint without sending a request.
        assertTrue(activity.findViewById(R.id.tv_phone_hint).isShown());
        String code = requestCode(activity, NEW_PHONE);
        // Always types a wrong code: "0001" if the real code is "0000", otherwise "0000".
        type(activity, R.id.edit_verificate_code, code.equals("0000") ? "0001" : "0000");
        type(activity, R.id.edit_password, "abc12345");
        type(activity, R.id.edit_ensure_password, "abc12399");
        // Each click fixes one fault, which shows the order of checks: the ID number first (…4515
        // fails, …4514 passes), then the password match, then the code.
        type(activity, R.id.edit_id_number, "110101199003074515");
        click(activity, R.id.btn_next_step);
        assertEquals("身份证号码格式有误", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_id_number, "110101199003074514");
        click(activity, R.id.btn_next_step);
        assertEquals("两次密码不同，请确认", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_ensure_password, "abc12345");
        click(activity, R.id.btn_next_step);
        // The wrong-code toast comes later than the click, so it is polled, while the two earlier
        // toasts are asserted straight after their clicks.
        TestSupport.waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theAgreementLinkOpensTheAgreement() throws Exception {
        RegisterNextStepActivity activity = Robolectric.buildActivity(RegisterNextStepActivity.class).setup().get();
        click(activity, R.id.tv_user_agreement);
        // The intent that the link click recorded on the shadow is used to build the agreement
        // screen.
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("《用户协议》", text(agreement, R.id.toolbar_title));
    }

    @Test
    public void forgetPasswordResetsWithTheRequestedCode() throws Exception {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        String code = requestCode(activity, TestSupport.MOBILE);
        type(activity, R.id.edit_password, "newpass1");
        type(activity, R.id.edit_ensure_password, "newpass1");
        // Here the wrong code is refused straight after the click, and the right code then sets
        // the new password.
        type(activity, R.id.edit_verificate_code, code.equals("0000") ? "0001" : "0000");
        click(activity, R.id.btn_submit);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_verificate_code, code);
        click(activity, R.id.btn_submit);
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AppUtil.MD5("newpass1"), server.find("users", "mobile", TestSupport.MOBILE).get("password").getAsString());
    }
}
