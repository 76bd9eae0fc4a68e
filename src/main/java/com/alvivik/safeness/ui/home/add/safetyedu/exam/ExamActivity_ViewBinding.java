/*
 * Binds ExamActivity's views with ButterKnife. The constructor finds each view by id, stores it in
 * the activity's fields, and routes taps on the three buttons to onClick. unbind clears those
 * fields and removes the listeners again.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;

public class ExamActivity_ViewBinding implements Unbinder {

    private ExamActivity target;
    private View preBtnView;
    private View nextBtnView;
    private View submitBtnView;

    @UiThread
    public ExamActivity_ViewBinding(ExamActivity target) {
        // With no root view given, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamActivity_ViewBinding(final ExamActivity target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout makes the lookup throw, using the quoted field name in
        // the error.
        target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
        target.recyclerViewOption = Utils.findRequiredViewAsType(source, R.id.recycleview_option, "field 'recyclerViewOption'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_pre_btn, "field 'tvPreBtn' and method 'onClick'");
        target.tvPreBtn = Utils.castView(view, R.id.tv_pre_btn, "field 'tvPreBtn'", TextView.class);
        // Each button view is kept so that unbind can remove its listener later.
        preBtnView = view;
        // A debouncing listener drops a second tap that arrives before clicks are enabled again,
        // so a quick double tap cannot, for example, open two submit dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_btn, "field 'tvNextBtn' and method 'onClick'");
        target.tvNextBtn = Utils.castView(view, R.id.tv_next_btn, "field 'tvNextBtn'", TextView.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_btn, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit_btn, "field 'tvSubmit'", TextView.class);
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamActivity target = this.target;
        // Clearing twice throws, because target becomes null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestionTitle = null;
        target.recyclerViewOption = null;
        target.tvPreBtn = null;
        target.tvNextBtn = null;
        target.tvSubmit = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous classes that capture target.
        preBtnView.setOnClickListener(null);
        preBtnView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
    }
}
