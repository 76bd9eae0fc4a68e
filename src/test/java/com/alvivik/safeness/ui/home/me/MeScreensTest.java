/*
 * Robolectric smoke tests for screens that need little setup, mostly opened without any server.
 * open builds any BaseActivity from an intent retargeted at that class, so tests only have to
 * supply extras. One test decodes the QR image with ZXing to check what it encodes. The others
 * check the password change flow, the titles of plain screens, and that the system message and
 * scan result screens display the extra they are given. Only the password test starts a server and
 * logs in, and it stops the server before opening the screen.
 */
package com.alvivik.safeness.ui.home.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.ui.home.add.activity.ExamEvaluateActivity;
import com.alvivik.safeness.ui.home.add.activity.FacilityManageParticulars1Activity;
import com.alvivik.safeness.ui.home.add.activity.LookMoreActivity;
import com.alvivik.safeness.ui.home.book.activity.AddressCenterActivity;
import com.alvivik.safeness.ui.home.me.activity.AmendPasswordActivity;
import com.alvivik.safeness.ui.home.me.activity.FeedbackActivity;
import com.alvivik.safeness.ui.home.me.activity.NumberSettingActivity;
import com.alvivik.safeness.ui.home.me.activity.QRcodeActivity;
import com.alvivik.safeness.ui.home.message.activity.MessageActivity;
import com.alvivik.safeness.ui.home.message.activity.SystemMessageActivity;
import com.alvivik.safeness.ui.home.scan.ScanResultActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.alvivik.safeness.TestSupport.click;
import static com.alvivik.safeness.ui.home.Screens.text;
import static com.alvivik.safeness.ui.home.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Plain screens (the "me" tab's, the dashboard's shells), the message screens, the contacts centre and the scan result. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    private static <T extends BaseActivity> T open(Class<T> screen, Intent intent) {
        // setClass replaces any component on the intent, so a bare new Intent() or one carrying
        // only extras is enough.
        return Robolectric.buildActivity(screen, intent.setClass(SafenessApplication.getContext(), screen)).setup().get();
    }

    @Test
    public void qrCodeShowsTheCodeItEncodes() throws Exception {
        QRcodeActivity activity = open(QRcodeActivity.class, new Intent());
        ImageView image = activity.findViewById(R.id.iv_qr_code);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The buffer holds one ARGB int per pixel, width times height in total.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The row stride equals the width, so the rows are packed with no gaps.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The bitmap's pixels are turned into a luminance source, binarised and then handed to
        // ZXing as a binary bitmap.
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // Decoding the rendered image checks the content itself, not just that an image is
        // present.
        assertEquals("123", new MultiFormatReader().decode(code).getText());
    }

    @Test
    public void amendPasswordPrefillsThePhoneAndConfirmsOnOk() throws Exception {
        StubServer server = TestSupport.startServer();
        TestSupport.login(TestSupport.MOBILE);
        // The server is stopped as soon as the login has stored the user, yet pressing OK below
        // still switches to the success panel.
        server.stop();
        AmendPasswordActivity activity = open(AmendPasswordActivity.class, new Intent());
        // The phone field is prefilled with the logged-in user's mobile number.
        assertEquals(TestSupport.MOBILE, text(activity, R.id.edit_phone));
        click(activity.findViewById(R.id.btn_ok));
        // The form is hidden and the success panel is shown in its place.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_amend_password).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_amend_password_succes).getVisibility());
    }

    @Test
    public void plainScreensOpenWithTheirTitles() {
        assertEquals("设置", text(open(FeedbackActivity.class, new Intent()), R.id.toolbar_title));
        assertEquals("个人信息", text(open(NumberSettingActivity.class, new Intent()), R.id.toolbar_title));
        assertEquals("消息", text(open(MessageActivity.class, new Intent()), R.id.toolbar_title));
        assertEquals("应急指挥中心", text(open(AddressCenterActivity.class, new Intent()), R.id.toolbar_title));
        assertEquals("查看更多", text(open(LookMoreActivity.class, new Intent()), R.id.toolbar_title));
        assertEquals("安全考评", text(open(ExamEvaluateActivity.class, new Intent()), R.id.toolbar_title));
        FacilityManageParticulars1Activity facility = open(FacilityManageParticulars1Activity.class, new Intent());
        assertEquals("设备详情", text(facility, R.id.toolbar_title));
        // The empty-state text is looked up by its content anywhere under the toolbar content
        // view.
        assertNotNull(withText(facility.findViewById(R.id.toolbar_content), "暂无设备明细"));
    }

    @Test
    public void systemMessageAndScanResultShowTheTextTheyAreGiven() {
        // The text under the system_message extra is shown as it is given.
        SystemMessageActivity message = open(SystemMessageActivity.class, new Intent().putExtra("system_message", "明日停电检修"));
        assertEquals("明日停电检修", text(message, R.id.tv_system_message));
        // Here scan_info is a plain string; the machine screen takes the same key as a ScanInfo
        // object.
        ScanResultActivity scan = open(ScanResultActivity.class, new Intent().putExtra("scan_info", "https://example.org/x"));
        assertEquals("https://example.org/x", text(scan, R.id.tv_scan_result));
    }
}
