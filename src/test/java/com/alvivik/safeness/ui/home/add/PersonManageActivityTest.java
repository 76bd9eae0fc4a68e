/*
 * Tests the staff directory screens against the stub server from LoggedIn. PersonManageActivity
 * shows one tab per role, lists that role's people and opens PersonManageParticularsActivity for a
 * tapped person by id. The detail screen shows the person's fields, opens each certificate or file
 * row in PdfActivity with an EduStudyDataBean, and starts the dialer for the mobile number.
 */
package com.alvivik.safeness.ui.home.add;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.LoggedIn;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.home.add.activity.PdfActivity;
import com.alvivik.safeness.ui.home.add.activity.PersonManageActivity;
import com.alvivik.safeness.ui.home.add.activity.PersonManageParticularsActivity;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonManageActivityTest extends LoggedIn {

    @Test
    public void aTabPerRoleListsItsPeopleAndOpensOne() throws Exception {
        PersonManageActivity screen = Robolectric.buildActivity(PersonManageActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The first tab's list loads asynchronously, so the test waits for a name before reading
        // the tab labels.
        Screens.waitForText(root, "周经理");
        assertTrue(Screens.texts(screen.findViewById(R.id.indicator)).containsAll(Arrays.asList("管理人员", "特种作业")));
        Screens.clickRow(root, "周经理");
        Intent details = Screens.next(screen, PersonManageParticularsActivity.class);
        // The person's id travels as the String "101", not as an int, under "userDetailId".
        assertEquals("101", details.getStringExtra("userDetailId"));

        // Tapping a tab label switches the list to that role. Waiting for "吴焊工" ensures the new
        // tab's rows are bound before the trade, score and date texts are checked.
        Screens.click(Screens.withText(screen.findViewById(R.id.indicator), "特种作业"));
        Screens.waitForText(root, "吴焊工");
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("焊工", "100", "2024-04-01")));
    }

    @Test
    public void detailsShowThePersonAndOpenCertificatesFilesAndTheDialer() throws Exception {
        // The detail screen is built directly with the id extra that the list would pass.
        PersonManageParticularsActivity screen = Robolectric.buildActivity(PersonManageParticularsActivity.class,
                new Intent().putExtra("userDetailId", "101")).setup().get();
        View root = screen.getWindow().getDecorView();
        // The certificate row is the last text waited for, so the check that follows sees the
        // fully loaded detail.
        Screens.waitForText(root, "安全生产考核证");
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("周经理", "项目经理", "GL-001", "管理人员", "1号工区",
                "320482198001010011", "项目部", "13900000101", "2024-03-01", "劳动合同")));

        Screens.clickRow(root, "安全生产考核证");
        Intent certificate = Screens.next(screen, PdfActivity.class);
        // Document rows pass an EduStudyDataBean under "tag_view_doc_bean". Its content is the
        // row's title, and its fileUrl points under the stub server's /files/ path.
        EduStudyDataBean bean = (EduStudyDataBean) certificate.getSerializableExtra("tag_view_doc_bean");
        assertEquals("安全生产考核证", bean.getContent());
        assertTrue(bean.getFileUrl().startsWith(server.root() + "/files/"));
        Screens.clickRow(root, "劳动合同");
        // The second document row is checked only through the content of the bean it sends.
        assertEquals("劳动合同", ((EduStudyDataBean) shadowOf(screen).getNextStartedActivity().getSerializableExtra("tag_view_doc_bean")).getContent());

        Screens.click(screen.findViewById(R.id.tv_mobile));
        // Tapping the mobile number starts ACTION_DIAL with a tel: URI built from the same number
        // shown on screen.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13900000101"), dial.getData());
    }
}
