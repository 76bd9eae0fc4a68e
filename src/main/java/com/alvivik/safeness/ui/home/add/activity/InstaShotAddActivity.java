/*
 * Form for adding an entry. Two date rows open date pickers that write the chosen day into a text
 * view, and a four-column grid shows photos taken or picked through the base photo activity. init
 * builds the title, the pickers and the grid, so the pickers exist before any row tap calls show.
 * list is shared by the grid's adapter and the photo callbacks: takeSuccess appends to it and
 * onDeleteImage removes from it, and each change is followed by notifyDataSetChanged so the grid
 * redraws.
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
import android.widget.RelativeLayout;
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
import com.alvivik.safeness.ui.home.utils.takephoto.ImageAdapter;
import com.alvivik.safeness.ui.home.utils.times.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 添加即时晒图的详情
 */
public class InstaShotAddActivity extends BaseTakePhotoActivity {
	/**
	 * The adapter holds this same instance, so the list must be changed in place rather than
	 * replaced.
	 */
	private List<TImage> list = new ArrayList<>();
	private ImageAdapter adapter;
	private CapturePhotoHelper cp;
	private TitleBuilder titleBuilder;
	@Override public int getLayoutID(){
		return R.layout.activity_insta_shot_add;
	}
	@Override public void init(){
		titleBuilder = new TitleBuilder(this);
		titleBuilder.setTitle(R.string.tv_insta_shot).setShowFinishEnable().setShowAddEnable().build();
		initDatePicker();
		initPhotoView();
	}

	private CustomDatePicker customDatePicker1;
	private CustomDatePicker customDatePicker2;
	/**
	 * Current time in "yyyy-MM-dd HH:mm" form, passed to each picker's show call.
	 */
	private String now;

	private void initDatePicker() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		now = sdf.format(new Date());

		// Both pickers take the same start and end bounds, written in the same pattern as now.
		customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time) { // 回调接口，获得选中的时间
				// The result is split on the space so only the date part before the time is kept;
				// a string with no space is kept whole.
				String[] split = time.split(" ");
				tvStartTime.setText(split[0]);
			}
		}, "2010-01-01 00:00", "2030-01-01 00:00");
		customDatePicker1.showSpecificTime(false); // 不显示时和分
		customDatePicker1.setIsLoop(true); // 允许循环滚动
		customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time) { // 回调接口，获得选中的时间
				String[] split = time.split(" ");
				tvEndTime.setText(split[0]);
			}
		}, "2010-01-01 00:00", "2030-01-01 00:00");
		customDatePicker2.showSpecificTime(false); // 不显示时和分
		customDatePicker2.setIsLoop(true); // 允许循环滚动

	}


	@BindView(R.id.rl_start)
	RelativeLayout rlStart;
	@BindView(R.id.rl_end)
	RelativeLayout rlEnd;

	@BindView(R.id.tv_start_time)
	TextView tvStartTime;
	@BindView(R.id.tv_end_time)
	TextView tvEndTime;

	/**
	 * Each row opens its own picker, and the handlers above put the result into tvStartTime or
	 * tvEndTime.
	 */
	@OnClick({R.id.rl_start, R.id.rl_end})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_start:
				// 日期格式为yyyy-MM-dd HH:mm
				customDatePicker1.show(now);
				break;
			case R.id.rl_end:
				// 日期格式为yyyy-MM-dd HH:mm
				customDatePicker2.show(now);
				break;
			default:
				break;
		}
	}

	protected void initPhotoView() {
		cp = new CapturePhotoHelper();
		RecyclerView recyclerView = findViewById(R.id.imageList);
		//创建并设置Adapter
		recyclerView.setLayoutManager(new GridLayoutManager(this,4, GridLayoutManager.VERTICAL,false ));
		adapter  = new ImageAdapter(this,list);
		recyclerView.setAdapter(adapter);
		//点击监听
		adapter.setOnAdapterItemClickLister(new ImageAdapter.OnAdapterItemClickListener() {
			@Override
			public void onClickAdd() {
				showChooseDialog();
			}

			@Override
			public void onClickImage(TImage tImage) {
				// Logs the compressed path but opens the viewer with the original path under the
				// "path" extra.
				Log.i("takePhoto", "onClickImage: 点击查看大图"+tImage.getCompressPath());
				// 创建要跳转到Activity的intent
				Intent intent = new Intent();
				intent.setClass(InstaShotAddActivity.this, BigImageShowActivity.class);//设置要跳转的Activity
				intent.putExtra("path", tImage.getOriginalPath());//存储数据，这里以存String型为例
				jumpActivity(intent);
			}

			@Override
			public void onDeleteImage(TImage tImage) {
				Log.i("takePhoto", "onClickImage: 点击删除图片");
				// Removes the image by object from the shared list, then redraws the whole grid.
				list.remove(tImage);
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void takeSuccess(TResult result) {
		Log.i("TAG", "takeSuccess："+result.getImage().getCompressPath());
		// Appends every image of the result to the shared list, so repeated takes accumulate.
		list.addAll(result.getImages());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void takeFail(TResult result, String msg) {
		Log.i("TAG", "takeFail:" + msg);
	}

	@Override
	public void takeCancel() {

	}

	/**
	 * Replaced on each showChooseDialog call, so dismissDialog always acts on the latest dialog.
	 */
	private AlertDialog            dialog;
	/**
	 * 显示选择对话框
	 */
	private void showChooseDialog() {
		// The dialog closes before cp.onClick starts. The capture and album buttons pass the same
		// arguments except the third, which is 1 for capture and 0 for album.
		View       view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_photo, null, false);
		view.findViewById(R.id.from_capture).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog();
				cp.onClick(getTakePhoto(), true,1,9,false);
			}
		});
		view.findViewById(R.id.from_album).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog();
				cp.onClick(getTakePhoto(), true,0,9,false);
			}
		});
		view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		dialog = new AlertDialog.Builder(this).setView(view).create();
		// Bottom gravity places the chooser at the lower edge of the screen.
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();
	}

	private void dismissDialog() {
		// Does nothing when no dialog has been created or when it is already closed.
		if(dialog != null && dialog.isShowing()) dialog.dismiss();
	}

	public void jumpActivity(Intent intent){
		startActivity(intent);
	}
	/**
	 * Left empty; the title is built in init instead.
	 */
	@Override protected void initToolbar(){

	}
}
