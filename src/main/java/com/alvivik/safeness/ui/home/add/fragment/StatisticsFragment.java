/*
 * Shows one person's monthly attendance as a calendar, the person's name and personnel type, and a
 * line of counts. init starts two HomeLogic requests, and onResponse handles both replies by
 * switching on msg.what. Each calendar page change, including those from the arrow buttons,
 * updates the title and the selected month. It also asks for that month's records when the month
 * is not after the current one. The attendance reply becomes per-day keys, which are counted into
 * repeat, sign and absence totals and passed back to the calendar as day marks. The counts use
 * whatever month selectYear and selectMonth hold when the reply arrives.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.bean.AttendanceRecordBean;
import com.alvivik.safeness.ui.home.add.bean.AttendanceResult;
import com.alvivik.safeness.ui.home.add.bean.UserManyInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;
import com.alvivik.safeness.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.calendar)
    CalendarView calendarView;
    Unbinder unbinder;
    @BindView(R.id.last_month)
    ImageView lastMonth;
    @BindView(R.id.next_month)
    ImageView nextMonth;

    private HomeLogic homeLogic;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_attendance_des)
    TextView tvAttendanceDes;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_personnel_type)
    TextView tvPersonnelType;
    private BaseActivity.TitleBuilder titleBuilder;
    /**
     * Year, month and day at the time the fragment is created, read as indexes 0, 1 and 2. Only
     * initcalendar reads it; the counts use curYear, curMonth and curDay, which come from
     * DateUtil.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();
    /**
     * Today's date from DateUtil with a 1-based month, set once in init. It decides which months
     * may be requested and how many days the current month counts.
     */
    private int curYear;
    private int curMonth;
    private int curDay;
    /**
     * Month of the page the calendar shows, 1-based. It starts at the current month and follows
     * every page change, and onResponse counts absence against it.
     */
    private int selectYear;
    private int selectMonth;

    @Override
    public int getContentView() {
        return R.layout.fragment_statistics;
    }

    @Override
    public void init() {

        titleBuilder = new BaseActivity
                .TitleBuilder(getActivity());
        titleBuilder.setTitle(R.string.statistics)
                .setShowAddEnable()
                .setOnAddClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).build();

        // The id passed with each request is the value onResponse matches against msg.what to pick
        // the handling branch.
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        homeLogic.getUserInfo(R.id.user_info);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.getCurSystemDate());
        curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based months the calendar pager
        // reports and compares against.
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectYear = curYear;
        selectMonth = curMonth;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date currentTime = new java.util.Date(System.currentTimeMillis());
        // The month is shown zero-padded as yyyy-MM, the same text sent with the first request;
        // later page changes write the month here unpadded.
        tvTime.setText(formatter.format(currentTime));
        initcalendar();
        // All three counts read zero until the attendance reply arrives.
        tvAttendanceDes.setText(getString(R.string.attendance_des, 0, 0, 0));
        // Two requests are in flight, and onResponse hides this progress view on whichever reply
        // comes first.
        showProgress(getContext());
        homeLogic.personAttendanceRecord(formatter.format(currentTime), R.id.person_attendance_record);

    }


    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    private void initcalendar() {
        // Dates are given as dot-separated numbers without zero padding. onResponse builds the
        // keys it passes to refreshChooseDate in the same form, so they name the same days.
        calendarView.setStartEndDate("2017.1", cDate[0] + ".12")
                .setDisableStartEndDate("2017.10.7", cDate[0] + "." + cDate[1] + "." + cDate[2])
                .setInitDate(cDate[0] + "." + cDate[1])
                .init();

        title.setText(cDate[0] + "年" + cDate[1] + "月");

        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                tvTime.setText(date[0] + "-" +date[1]);
                title.setText(date[0] + "年" + date[1] + "月");
                selectYear = date[0];
                selectMonth = date[1];
                // Only months up to and including the current one are requested. For a later page,
                // the counts text and day marks stay as the previous reply left them.
                if (date[0] < curYear || (date[0] == curYear && date[1] <= curMonth)) {
                    showProgress(getContext());
                    // The month is padded to two digits, so month 3 is sent as "-03" and month 11
                    // as "-11".
                    homeLogic.personAttendanceRecord(date[0] + "-" + ((date[1] < 10) ? "0" + String.valueOf(date[1]) : date[1]), R.id.person_attendance_record);
                }

            }
        });

    }

    @OnClick({R.id.last_month, R.id.next_month})
    public void onViewClicked(View view) {
        // The arrows only move the pager; the page-change listener then updates the title and
        // sends any request.
        switch (view.getId()) {
            case R.id.last_month:
                calendarView.lastMonth();
                break;
            case R.id.next_month:
                calendarView.nextMonth();
                break;
        }
    }

    @Override
    public void onResponse(Message msg)   {
        // Runs for every reply, before checking which request it answers.
        hideProgress();
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.user_info:
                if (msg.obj instanceof BaseResult) {
                    BaseResult result = (BaseResult) msg.obj;
                    // Code 100000 takes the branch that reads the payload. Code 100011 calls
                    // UserUtil.tokenFailure and closes the host activity, and any other code is
                    // shown as a toast. The attendance case below splits the same way.
                    if (result.getErrorCode() == 100000) {
                        if (result.getObj() instanceof UserManyInfo) {
                            UserManyInfo userInfo = (UserManyInfo) result.getObj();
                            // The same real name fills both name views.
                            tvName1.setText(userInfo.getSysUserInfo().getRealname());
                            tvName2.setText(userInfo.getSysUserInfo().getRealname());
                            tvPersonnelType.setText(userInfo.getSysUserInfo().getPersonneltype());
                        }
                    } else if (result.getErrorCode() == 100011) {
                        UserUtil.tokenFailure(getActivity(), result.getMessage());
                        getActivity().finish();
                    } else {
                        AppUtil.toast(getActivity(), result.getMessage());
                    }
                }
                break;
            case R.id.person_attendance_record:
                if (msg.obj instanceof AttendanceResult) {
                    AttendanceResult result = (AttendanceResult) msg.obj;
                    if (result.getErrorCode() == 100000) {
                        List<AttendanceRecordBean> list = result.getPersonAttendanceRecord();
                        List<String> dateList = new ArrayList<>();
                        for (AttendanceRecordBean bean : list) {
                            // A record whose creation time DateUtil cannot turn into a Date is
                            // skipped and counts toward no total.
                            Date date = DateUtil.getDateByFormatGiven(bean.getCreatetimeAdd());
                            if (date != null) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                // The key is year.month.day with a 1-based month and no padding,
                                // so a record on the 5th of March gives a key ending in ".3.5".
                                dateList.add(calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH));
                            }
                        }
                        List<String> seenDates = new ArrayList<>();
                        Map<String, Integer> dateMap = new HashMap<>();
                        int repeatCount = 0;
                        int signCount = 0;
                        // The first record on a day adds one to signCount and marks the day 1.
                        // The second record on that day moves the day from signCount to
                        // repeatCount and marks it 0; later ones change nothing. So signCount +
                        // repeatCount always equals the number of distinct days. Records on the
                        // 3rd, 3rd and 5th give signCount 1 and repeatCount 1; three records on
                        // one day give 0 and 1.
                        for (String date : dateList) {
                            // seenDates holds exactly the keys put into dateMap, so dateMap.get
                            // never returns null here.
                            if (seenDates.contains(date)) {
                                if (dateMap.get(date) == 1) {
                                    signCount--;
                                    repeatCount++;
                                }
                                dateMap.put(date, 0);
                            } else {
                                signCount++;
                                seenDates.add(date);
                                dateMap.put(date, 1);
                            }
                        }
                        // Before the next line, days is the value DateUtil returns for the whole
                        // selected month.
                        int days = DateUtil.getDaysByYearMonth(selectYear, selectMonth);
                        // For the current month only days up to today count. If today is the 12th
                        // and the records cover 5 single days and 2 repeated days, absenceCount is
                        // 12 - 5 - 2 = 5.
                        days = selectMonth == curMonth && selectYear == curYear ? curDay : days;
                        int absenceCount = days - signCount - repeatCount;
                        // The format arguments go in the order repeat, sign, absence, the same
                        // order as the zeros set in init.
                        tvAttendanceDes.setText(getString(R.string.attendance_des, repeatCount, signCount, absenceCount));
                        // A day marked 1 has one record and a day marked 0 has two or more. Days
                        // with no record are not in the map.
                        calendarView.refreshChooseDate(dateMap);
                    } else if (result.getErrorCode() == 100011) {
                        UserUtil.tokenFailure(getActivity(), result.getMessage());
                        getActivity().finish();
                    } else {
                        AppUtil.toast(getActivity(), result.getMessage());
                    }
                }

                break;

        }
    }


}
