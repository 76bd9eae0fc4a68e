/*
 * Base for fragments. onCreateView inflates getContentView, binds views and registers on the
 * default EventBus; onViewCreated then calls init, and visibility hints are forwarded to
 * setUserVisibleStatus. Message results reach onResponse only while the fragment is added.
 * onDestroy closes the dialog and drops logic and EventBus registrations.
 */
package com.alvivik.safeness.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvivik.safeness.R;
import com.alvivik.safeness.net.EventLogic;
import com.alvivik.safeness.net.LogicHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * fragment 基类：onCreateView 加载 getContentView() 并绑定视图、注册 EventBus，onViewCreated 调 init()
 */
public abstract class BaseFragment extends Fragment {
    private LogicHelper logicHelper = new LogicHelper();
    private ProgressDialog progressDialog;

    public abstract int getContentView();

    public abstract void init();

    public abstract void setUserVisibleStatus(boolean isVisibleToUser);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework can call this before onCreateView, so implementations of
        // setUserVisibleStatus cannot assume bound views.
        setUserVisibleStatus(isVisibleToUser);
    }

    public <T extends EventLogic> T registLogic(EventLogic eventLogic) {
        return logicHelper.registLogic(eventLogic);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Message msg) {
        if (isAdded()) {
            onResponse(msg);
        }
    }

    /**
     * Does nothing by default; unlike BaseActivity it neither closes the progress dialog nor
     * toasts errors.
     */
    protected void onResponse(Message msg) {
    }

    public void showProgress(Context context) {
        // The dialog is built with the first context passed and reused afterwards; later contexts
        // only supply the message string.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(context.getString(R.string.loading_message));
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        hideProgress();
        logicHelper.unregistAll();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
