package com.alvivik.safeness;

import android.os.Message;

import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.server.StubServer;
import com.alvivik.safeness.store.UserHelper;
import com.alvivik.safeness.ui.login.UserLoginLogic;
import com.alvivik.safeness.ui.login.bean.UserInfo;
import com.alvivik.safeness.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
    public void loginReachesItsOwnerOnTheMainThread() throws Exception {
        TestSupport.Owner owner = new TestSupport.Owner();
        new UserLoginLogic(owner, SafenessApplication.getContext())
                .userLogin(TestSupport.MOBILE, AppUtil.MD5(TestSupport.PASSWORD), "1111", R.id.user_login);
        Message msg = owner.await();
        assertEquals(R.id.user_login, msg.what);
        assertTrue(owner.onMainThread);
        BaseResult result = (BaseResult) msg.obj;
        assertEquals(100000, result.getErrorCode());
        assertFalse(AppUtil.isEmpty(((UserInfo) result.getObj()).getToken()));
    }

    @Test
    public void wrongPasswordComesBackAsAnErrorReply() throws Exception {
        TestSupport.Owner owner = new TestSupport.Owner();
        new UserLoginLogic(owner, SafenessApplication.getContext())
                .userLogin(TestSupport.MOBILE, AppUtil.MD5("wrong"), "1111", R.id.user_login);
        BaseResult result = (BaseResult) owner.await().obj;
        assertEquals("false", result.getSuccess());
        assertEquals("用户名或密码错误", result.getMessage());
    }

    @Test
    public void aReplyReachesOnlyItsOwnLogicsOwner() throws Exception {
        TestSupport.Owner asker = new TestSupport.Owner();
        TestSupport.Owner other = new TestSupport.Owner();
        new UserLoginLogic(other, SafenessApplication.getContext());
        new UserLoginLogic(asker, SafenessApplication.getContext()).getVerificateCode(TestSupport.MOBILE, R.id.get_verificate_code);
        assertEquals(R.id.get_verificate_code, asker.await().what);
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
        server.start();
    }

    @Test
    public void aStoredUserIsReadBackByUserHelperAndBaseLogic() throws Exception {
        UserInfo stored = TestSupport.login(TestSupport.MOBILE);
        assertEquals(stored.getToken(), UserHelper.getSPUserInfo().getToken());
        BaseLogic logic = new BaseLogic(new TestSupport.Owner(), SafenessApplication.getContext());
        assertNotNull(logic.getSPUserInfo());
        assertEquals(TestSupport.MOBILE, logic.getSPUserInfo().getMobile());
    }
}
