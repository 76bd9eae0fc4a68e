/*
 * Checks the equipment screens against the seeded stub data. The list screen shows one tab per
 * equipment type, and its rows open the details screen with the row's id. The details screen shows
 * one item's fields and switches between record tabs whose rows open their documents.
 */
package com.alvivik.safeness.ui.home.add;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.LoggedIn;
import com.alvivik.safeness.ui.home.Screens;
import com.alvivik.safeness.ui.home.add.activity.FacilityManageActivity;
import com.alvivik.safeness.ui.home.add.activity.FacilityManageParticularsActivity;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacilityManageActivityTest extends LoggedIn {

    @Test
    public void aTabPerTypeListsItsEquipmentAndOpensOne() throws Exception {
        FacilityManageActivity screen = Robolectric.buildActivity(FacilityManageActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        Screens.waitForText(root, "塔式起重机");
        // The first tab shows the tab names, a count, and a second crane with its code and
        // ownership alongside the tower crane.
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("起重机械", "土方机械", "2", "汽车起重机", "QZ-0002", "自有")));
        Screens.clickRow(root, "塔式起重机");
        Intent details = Screens.next(screen, FacilityManageParticularsActivity.class);
        // The details screen receives the id as the String "1", not an int.
        assertEquals("1", details.getStringExtra("oneFacilityId"));

        Screens.click(Screens.withText(screen.findViewById(R.id.indicator), "土方机械"));
        Screens.waitForText(root, "挖掘机");
    }

    @Test
    public void detailsAndBothRecordListsOpenTheirDocuments() throws Exception {
        FacilityManageParticularsActivity screen = Robolectric.buildActivity(FacilityManageParticularsActivity.class,
                new Intent().putExtra("oneFacilityId", "1")).setup().get();
        View root = screen.getWindow().getDecorView();
        Screens.waitForText(root, "塔式起重机");
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("1", "QZ-0001", "1号工区", "特种设备", "租赁", "王师傅", "2024-04-02")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_gone).getVisibility());

        ViewPager pager = screen.findViewById(R.id.myViewPager);
        Screens.click(screen.findViewById(R.id.tv_item_two));
        // Tapping the second header moves the pager to page 1 at once, with no waiting.
        assertEquals(1, pager.getCurrentItem());
        Screens.clickRow(root, "安装验收");
        // The acceptance row starts a viewer with the document's bean as a Serializable extra; its
        // content and file url come from the seeded record.
        EduStudyDataBean doc = (EduStudyDataBean) shadowOf(screen).getNextStartedActivity().getSerializableExtra("tag_view_doc_bean");
        assertEquals("文档", doc.getContent());
        assertTrue(doc.getFileUrl().endsWith("/tower-check.pdf"));

        Screens.click(screen.findViewById(R.id.tv_item_three));
        Screens.waitForText(root, "月度保养");
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("项目机电部", "无")));
        // The underline under the third header shows and the second one's is gone, marking the
        // chosen tab.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.v_item_three).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.v_item_two).getVisibility());
    }
}
