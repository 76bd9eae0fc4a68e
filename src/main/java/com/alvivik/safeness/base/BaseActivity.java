/*
 * Base for screens. onCreate wraps the subclass layout in a shared toolbar layout, binds views,
 * registers for Message events, then calls initToolbar and init. Request results arrive through
 * onEventMainThread and onResponse, which also closes the progress dialog and toasts network error
 * texts. registLogic hands logic objects to a LogicHelper, and onDestroy clears it together with
 * the EventBus registration. TitleBuilder configures the toolbar of whatever Activity it is given.
 */
package com.alvivik.safeness.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.EventLogic;
import com.alvivik.safeness.net.LogicHelper;
import com.alvivik.safeness.ui.customview.CountDownTextView;
import com.alvivik.safeness.util.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * 所有界面的基类：标题栏、请求结果分发、进度框
 * onCreate 顺序：setContentView(getLayoutID()) -> ButterKnife.bind -> EventBus 注册 -> initToolbar() -> init()
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private LogicHelper logicHelper = new LogicHelper();
    private ProgressDialog progressDialog;

    public abstract int getLayoutID();

    public abstract void init();

    protected abstract void initToolbar();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The fullscreen flag is set before any content view, so the window starts without a
        // status bar; the same check later hides the toolbar.
        if (isNeedFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // super is called directly so activity_base becomes the root; the subclass layout from
        // getLayoutID is inflated into toolbar_content below, not set as content.
        super.setContentView(R.layout.activity_base);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden; TitleBuilder writes the title into toolbar_title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (isNeedFullScreen()) {
            toolbar.setVisibility(View.GONE);
        }
        LayoutInflater.from(this).inflate(getLayoutID(), (ViewGroup) findViewById(R.id.toolbar_content), true);
        // Binding must follow the inflate, or fields for views in the subclass layout would not be
        // found.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initToolbar();
        init();
    }

    /**
     * Override to return true for a screen with no status bar and no toolbar; onCreate reads it
     * twice.
     */
    public boolean isNeedFullScreen() {
        return false;
    }

    public <T extends EventLogic> T registLogic(EventLogic eventLogic) {
        return logicHelper.registLogic(eventLogic);
    }

    /**
     * 请求结果（主线程）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Message msg) {
        onResponse(msg);
    }

    /**
     * 子类处理自己的请求码；这里收起进度框，并提示网络错误
     */
    public void onResponse(Message msg) {
        // Every response closes the progress dialog. A toast follows only when obj is a String and
        // what is RESPONSE_CODE_GET_RESULT_ERROR or lies in the inclusive range
        // RESPONSE_CODE_UNKNOW_HOST to RESPONSE_CODE_UNKNOW_ERROR. Subclasses that override
        // onResponse keep this only by calling super.
        hideProgress();
        if (msg.obj instanceof String && (msg.what == Constants.RESPONSE_CODE_GET_RESULT_ERROR
                || (msg.what >= Constants.RESPONSE_CODE_UNKNOW_HOST && msg.what <= Constants.RESPONSE_CODE_UNKNOW_ERROR))) {
            AppUtil.toast(mContext, (String) msg.obj);
        }
    }

    public void showProgress() {
        showProgress(getString(R.string.loading_message));
    }

    public void showProgress(String message) {
        // One dialog is created lazily and reused; later calls only change its message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        // Showing a dialog for an Activity that is already finishing can fail with a bad window
        // token, so show is skipped then.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String text) {
        AppUtil.toast(mContext, text);
    }

    /**
     * 标题栏右侧的倒计时
     */
    public CountDownTextView getTvCountDown() {
        // Found in the base layout and made visible on each call; it stays hidden until a screen
        // asks for it.
        CountDownTextView tvCountDown = findViewById(R.id.toolbar_count_down);
        tvCountDown.setVisibility(View.VISIBLE);
        return tvCountDown;
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed first so its window does not outlive the Activity. Logic and
        // EventBus registrations are then dropped so no result reaches a destroyed screen, and
        // super runs last.
        hideProgress();
        logicHelper.unregistAll();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 设置当前界面（或 fragment 所在界面）的标题栏；build() 生效后各项恢复默认
     */
    public static class TitleBuilder {
        private Activity activity;
        private String title;
        private boolean showFinish;
        private boolean goneToolbar;
        private boolean showAdd;
        private View.OnClickListener onAddClickListener;

        /**
         * context must be an Activity; anything else fails with ClassCastException. From a
         * fragment, pass its Activity.
         */
        public TitleBuilder(Context context) {
            activity = (Activity) context;
        }

        public TitleBuilder setTitle(int resId) {
            title = activity.getString(resId);
            return this;
        }

        public TitleBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public TitleBuilder setShowFinishEnable() {
            showFinish = true;
            return this;
        }

        public TitleBuilder setShowBackEnable() {
            return setShowFinishEnable();
        }

        public TitleBuilder setShowAddEnable() {
            showAdd = true;
            return this;
        }

        public TitleBuilder setOnAddClickListener(View.OnClickListener listener) {
            onAddClickListener = listener;
            return this;
        }

        public TitleBuilder setIsGoneToolbar() {
            goneToolbar = true;
            return this;
        }

        /**
         * 标题栏没有相机按钮，保持隐藏
         */
        public TitleBuilder setGoneCameraEnable() {
            return this;
        }

        public TitleBuilder build() {
            // Views are found through the Activity, so a fragment's builder edits the toolbar of
            // its hosting Activity; an unset title shows as empty text.
            activity.findViewById(R.id.toolbar).setVisibility(goneToolbar ? View.GONE : View.VISIBLE);
            ((TextView) activity.findViewById(R.id.toolbar_title)).setText(title);
            View finish = activity.findViewById(R.id.toolbar_finish);
            finish.setVisibility(showFinish ? View.VISIBLE : View.GONE);
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            View add = activity.findViewById(R.id.toolbar_add);
            add.setVisibility(showAdd ? View.VISIBLE : View.GONE);
            add.setOnClickListener(onAddClickListener);
            // Fields are reset after applying, so the next build on the same builder starts from
            // defaults instead of carrying over earlier choices.
            title = null;
            showFinish = false;
            goneToolbar = false;
            showAdd = false;
            onAddClickListener = null;
            return this;
        }
    }
}
