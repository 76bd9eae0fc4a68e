/*
 * Binds the total-score text view of ExamFinishActivity with ButterKnife and clears it again on
 * unbind.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.safeness.R;

public class ExamFinishActivity_ViewBinding implements Unbinder {

    private ExamFinishActivity target;

    @UiThread
    public ExamFinishActivity_ViewBinding(ExamFinishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamFinishActivity_ViewBinding(final ExamFinishActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id.
        target.tvShowTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_show_total_score, "field 'tvShowTotalScore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamFinishActivity target = this.target;
        // A second unbind throws, because target is set to null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShowTotalScore = null;
    }
}
