/*
 * Fills a pre-inflated card view with one daily-management detail record. The constructor looks up
 * the child views once. completeViewWithData then sets their text and passes the person,
 * description and media part to a nested BasePersonPicVideoCard in report (non-revision) mode. It
 * also works out the rectification period and the days left or overdue from the record's creation
 * time, its revise limit and today's date.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.card;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.DailyManageDetailBean;
import com.alvivik.safeness.util.DateUtil;

public class BaseInfoCard {

    private Context mContext;

    private View contentView;

    /**
     * Bound to the layout_person_pic_video sub-view; initView creates it, so it exists before any
     * completeViewWithData call.
     */
    private BasePersonPicVideoCard basePersonPicVideoCard;

    private View layoutPersonPicVideo;

    private TextView tvManageSerial;

    private TextView tvManageType;

    private TextView tvCheckItem;

    private TextView tvWorkArea;

    private TextView tvConstructionTeam;

    private TextView tvRectificationDate;

    private TextView tvRectificationLeft;

    /**
     * The given view must already contain every id looked up in initView, because the lookups
     * happen only once here.
     */
    public BaseInfoCard(Context context, View view) {
        mContext = context;
        contentView = view;
        initView();
    }

    private void initView() {
        layoutPersonPicVideo = contentView.findViewById(R.id.layout_person_pic_video);
        basePersonPicVideoCard = new BasePersonPicVideoCard(mContext,layoutPersonPicVideo);

        tvManageSerial = contentView.findViewById(R.id.tv_serial);
        tvManageType = contentView.findViewById(R.id.tv_manage_type);
        tvCheckItem = contentView.findViewById(R.id.tv_check_item);
        tvWorkArea = contentView.findViewById(R.id.tv_work_area);
        tvConstructionTeam = contentView.findViewById(R.id.tv_construction_team);
        tvRectificationDate = contentView.findViewById(R.id.tv_rectification_date);
        tvRectificationLeft = contentView.findViewById(R.id.tv_rectification_left);
    }

    public void completeViewWithData(DailyManageDetailBean dailyManageDetailBean) {
        if (dailyManageDetailBean == null) {
            return;
        }

        // Passing false makes the nested card show the original report's description, creator and
        // media, not the revision data.
        basePersonPicVideoCard.completeViewWithData(false,dailyManageDetailBean);

        // A null serial number shows a fixed placeholder text rather than a blank field.
        tvManageSerial.setText(dailyManageDetailBean.getNum() == null ? "空" : dailyManageDetailBean.getNum());
        tvManageType.setText(dailyManageDetailBean.getInspectclassName());
        tvCheckItem.setText(dailyManageDetailBean.getInspectItemName());
        tvWorkArea.setText(dailyManageDetailBean.getProjectname());
        tvConstructionTeam.setText(dailyManageDetailBean.getDeptName());
        String createDate = dailyManageDetailBean.getCreatetime();
        String correctionDeadline = dailyManageDetailBean.getReviselimit();
        // One day is added to the result of calculateDaysBetween: if it returns 6 from creation to
        // deadline, the text shows 7.
        tvRectificationDate.setText(mContext.getResources().getString(R.string.tv_rectification_period_placeholder, 1 + DateUtil.calculateDaysBetween(createDate, correctionDeadline)));
        // Counts from today's date string to the deadline, so a negative result means the deadline
        // is already behind.
        int days = DateUtil.calculateDaysBetween(DateUtil.getDateStringGiven(), correctionDeadline);
        // Passed records clear the remaining-time text instead of showing a count.
        if (dailyManageDetailBean.getStatus() == DailyManageDetailBean.STATUS_PASS) {
            tvRectificationLeft.setText("");
        } else {
            if (days < 0) {
                // Overdue case: days = -3 is shown as 3 in the overdue string; both strings go
                // through Html.fromHtml, so their resources may contain markup.
                tvRectificationLeft.setText(Html.fromHtml(mContext.getResources().getString(R.string.tv_period_left_yuqi, Math.abs(days))));
            } else {
                tvRectificationLeft.setText(Html.fromHtml(mContext.getResources().getString(R.string.tv_period_left_placeholder, days)));
            }
        }
    }
}
