/*
 * Security check form where the user picks a date and attaches photos. init builds the date picker
 * and the photo grid. Tapping tv_time opens the picker, and the chosen date is written to tvTime.
 * The adapter's add action opens a bottom dialog whose buttons hand the TakePhoto instance from
 * BaseTakePhotoActivity to CapturePhotoHelper, and results come back through takeSuccess. The list
 * field is shared with ImageAdapter2, so each add or delete edits it in place and then calls
 * notifyDataSetChanged.
 */
package com.alvivik.safeness.ui.home.add.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.ui.home.utils.takephoto.BaseTakePhotoActivity;
import com.alvivik.safeness.ui.home.utils.takephoto.BigImageShowActivity;
import com.alvivik.safeness.ui.home.utils.takephoto.CapturePhotoHelper;
import com.alvivik.safeness.ui.home.utils.takephoto.ImageAdapter2;
import com.alvivik.safeness.ui.home.utils.times.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SecurityCheck2Activity extends BaseTakePhotoActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    private TitleBuilder titleBuilder;
    private CustomDatePicker customDatePicker1;
    private String now;
    /**
     * Same instance handed to ImageAdapter2 in initPhotoView, so it is changed in place and must
     * not be reassigned, or the grid would stop showing the changes.
     */
    private List<TImage> list = new ArrayList<>();
    private ImageAdapter2 adapter;
    private AlertDialog dialog;
    private CapturePhotoHelper cp;

    @Override
    public void init() {
        initDatePicker();
        initPhotoView();
    }


    @Override
    protected void initToolbar() {
        titleBuilder = new TitleBuilder(mContext);
        titleBuilder.setTitle(R.string.tv_security_check)
                .setShowFinishEnable()
                .setShowAddEnable()
                .build();
    }

private void initDatePicker() {
    now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());

    customDatePicker1 = new CustomDatePicker(this,  new CustomDatePicker.ResultHandler() {
        @Override
        public void handle(String time) { // 回调接口，获得选中的时间
            // For a value in the form yyyy-MM-dd HH:mm, splitting on the space and taking split[0]
            // keeps only the yyyy-MM-dd part, which matches showSpecificTime(false).
            String[] split = time.split(" ");
            tvTime.setText(split[0]);
        }
    }, "2010-01-01 00:00", "2030-01-01 00:00");
    customDatePicker1.showSpecificTime(false); // 不显示时和分
    customDatePicker1.setIsLoop(true); // 允许循环滚动
}
    protected void initPhotoView() {
        cp = new CapturePhotoHelper();
        RecyclerView imageList = findViewById(R.id.imageList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        imageList.setLayoutManager(layoutManager);
        adapter = new ImageAdapter2(this, list);
        imageList.setAdapter(adapter);

        adapter.setOnAdapterItemClickLister(new ImageAdapter2.OnAdapterItemClickListener() {
            @Override
            public void onClickAdd() {
                showChooseDialog();
            }

            @Override
            public void onClickImage(TImage image) {
                Log.i("takePhoto", "onClickImage: 点击查看大图"+image.getCompressPath());
                Intent intent = new Intent();
                intent.setClass(SecurityCheck2Activity.this, BigImageShowActivity.class);
                // Passes the original path, whereas the log above prints the compressed one.
                intent.putExtra("path", image.getOriginalPath());
                jumpActivity(intent);
            }

            @Override
            public void onDeleteImage(TImage image) {
                Log.i("takePhoto", "onClickImage: 点击删除图片");
                // Removes the matching TImage by equals from the shared list, then redraws the
                // whole grid.
                list.remove(image);
                adapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public void takeSuccess(TResult result) {
        Log.i("TAG", "takeSuccess："+result.getImage().getCompressPath());
        // getImages may hold several pictures, and all are appended after the existing ones;
        // getImage is read only for the log line above.
        list.addAll(result.getImages());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void takeCancel() {

    }



    @Override
    public void takeFail(TResult result, String msg) {
        Log.i("TAG", "takeFail:" + msg);
    }

    private void showChooseDialog() {
        View photoRoot = LayoutInflater.from(this).inflate(R.layout.dialog_choose_photo, null, false);
        photoRoot.findViewById(R.id.from_capture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();

                // The dialog is closed first, then the capture request starts; this call and the
                // album call differ only in the third argument, 1 here and 0 there.
                cp.onClick(getTakePhoto(), true, 1, 9, false);
            }
        });

        photoRoot.findViewById(R.id.from_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                cp.onClick(getTakePhoto(), true, 0, 9, false);
            }
        });

        photoRoot.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // A new dialog is built on every call and stored in the field, so dismissDialog acts on
        // the latest one.
        dialog =new AlertDialog.Builder(this).setView(photoRoot).create();
        // Gravity.BOTTOM places the dialog at the bottom of the screen; it is set before show.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void dismissDialog() {
        // The null check covers a dismiss before any dialog was built, and isShowing avoids
        // dismissing one that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    public void jumpActivity(Intent i) {
        startActivity(i);
    }

    @OnClick({R.id.btn, R.id.tv_time })
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                break;
            case R.id.tv_time:
                // now was fixed in initDatePicker, so the picker opens at the time the screen was
                // set up, not the time of the tap.
                customDatePicker1.show(now);
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_security_check2;
    }
}
