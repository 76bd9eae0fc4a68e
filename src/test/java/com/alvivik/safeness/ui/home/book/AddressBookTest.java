/*
 * Robolectric tests for the organisation detail screen of the contacts tab, run as a logged-in
 * user through LoggedIn. The first test fetches the organisation tree through HomeLogic the same
 * way the tab does. It then opens the detail screen on the tree's first node and checks the
 * listing, search filtering, dialling a member, and opening a child organisation. The second test
 * checks that the screen closes with an error toast when it is started without any extras.
 */
package com.alvivik.safeness.ui.home.book;

import android.content.Intent;
import android.widget.EditText;

import com.alvivik.safeness.R;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.TestSupport;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.LoggedIn;
import com.alvivik.safeness.ui.home.book.activity.AddressBookParticularsActivity;
import com.alvivik.safeness.ui.home.book.bean.AddressBookInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.alvivik.safeness.ui.home.Screens.clickRow;
import static com.alvivik.safeness.ui.home.Screens.text;
import static com.alvivik.safeness.ui.home.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressBookTest extends LoggedIn {
    /** The organisation tree as the contacts tab gets it. */
    private List<AddressBookInfo> tree() throws Exception {
        TestSupport.Owner owner = new TestSupport.Owner();
        // The request id is passed as the tag of the call, and the answer arrives through the
        // Owner rather than as a return value, so the method must wait for it before reading
        // anything.
        new HomeLogic(owner, SafenessApplication.getContext()).queryDeptInfoByParentId(R.id.query_dept_info_by_parent_id);
        // The message object is a BaseResult whose getObj holds the tree; the cast is unchecked,
        // so a different payload type would only fail later, when an element is read.
        return (List<AddressBookInfo>) ((BaseResult) owner.await().obj).getObj();
    }

    @Test
    public void anOrganisationListsItsChildrenAndMembersSearchesAndDials() throws Exception {
        AddressBookInfo top = tree().get(0);
        // The node goes under an empty extra key and the title under tag_org_name; the screen
        // shows that title unchanged, as the next assertions check.
        Intent intent = new Intent(SafenessApplication.getContext(), AddressBookParticularsActivity.class)
                .putExtra("", top).putExtra("tag_org_name", "项目部（4）");
        AddressBookParticularsActivity activity = Robolectric.buildActivity(AddressBookParticularsActivity.class, intent).setup().get();
        XRecyclerView list = activity.findViewById(R.id.xrecyclerView);
        // The list fills asynchronously, so asserting before four rows exist would see an empty or
        // partial list.
        TestSupport.waitFor(() -> texts(list, R.id.tv_address_book).size() == 4);
        assertEquals("项目部（4）", text(activity, R.id.toolbar_title));
        // Child organisations, with their member counts in the label, come before the people.
        assertEquals(Arrays.asList("安全部（1）", "施工一队（1）", "王建国", "赵技术"), texts(list, R.id.tv_address_book));

        ((EditText) activity.findViewById(R.id.et_search)).setText("赵");
        // Typing one character narrows the list to the single matching member, so the phone column
        // then holds exactly that one number.
        TestSupport.waitFor(() -> texts(list, R.id.tv_phone).equals(Arrays.asList("13900000002")));

        clickRow(list, "赵技术");
        // A member row starts ACTION_DIAL with a tel: URI built from that member's number, which
        // only opens the dialler.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        clickRow(list, "安全部（1）");
        Intent child = shadowOf(activity).getNextStartedActivity();
        // A child's title is the parent's title, a hyphen, then the child's label, so the path
        // grows by one segment per level.
        assertEquals("项目部（4）-安全部（1）", child.getStringExtra("tag_org_name"));
        AddressBookParticularsActivity next = Robolectric.buildActivity(AddressBookParticularsActivity.class, child).setup().get();
        XRecyclerView nextList = next.findViewById(R.id.xrecyclerView);
        TestSupport.waitFor(() -> texts(nextList, R.id.tv_address_book).contains("张安全"));
        // In the child screen, each member's address column shows the full accumulated path.
        assertEquals(Arrays.asList("项目部（4）-安全部（1）"), texts(nextList, R.id.tv_address));
    }

    @Test
    public void withoutAnOrganisationTheScreenSaysSoAndCloses() {
        // Built with no intent at all, so neither the organisation nor its title is present.
        AddressBookParticularsActivity activity = Robolectric.buildActivity(AddressBookParticularsActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("数据出错，请重试", ShadowToast.getTextOfLatestToast());
    }
}
