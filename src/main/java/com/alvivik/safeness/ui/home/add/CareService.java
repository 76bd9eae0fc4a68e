/*
 * Tracks the device's location in the background and uploads it at most about every thirty
 * minutes. The position is uploaded when the user is on duty, and a trajectory point is uploaded
 * when a launched machine has status 1. onCreate registers with EventBus, creates HomeLogic and
 * MachineLogic through a LogicHelper, and starts the shared LocationService with mListener. Each
 * accepted fix updates the static position on SafenessApplication and may start uploads. Results
 * arrive as Messages on the main thread, and only BaseResult payloads move the upload timestamps
 * forward. onDestroy undoes every registration.
 */
package com.alvivik.safeness.ui.home.add;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.alvivik.safeness.R;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.log.AppLog;
import com.alvivik.safeness.net.EventLogic;
import com.alvivik.safeness.net.LogicHelper;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.bean.CoreInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.location.LocationService;
import com.alvivik.safeness.ui.home.machine.MachineLogic;
import com.alvivik.safeness.util.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CareService extends Service {
    private String TAG = "CareService";

    private HomeLogic homeLogic;
    private LogicHelper logicHelper = new LogicHelper();
    private LocationService locationService;
    private MachineLogic machineLogic;

    /**
     * Time of the last position upload that returned a BaseResult, in ms. At 0 the first valid fix
     * uploads at once, because now minus 0 is far above the thirty-minute gap.
     */
    private long preUploadTime = 0L;
    /**
     * The same timestamp for machine uploads. It is reset to 0 whenever a fix arrives with no
     * launched machine of status 1.
     */
    private long preUploadMachineTime = 0L;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        // Both logics go through logicHelper, so the unregistAll call in onDestroy releases them.
        homeLogic = registLogic(new HomeLogic(this, this));
        machineLogic = registLogic(new MachineLogic(this, this));
        locationService = ((SafenessApplication) getApplication()).getLocationService();
        locationService.registerListener(mListener);
        // The default option is applied before start. onDestroy unregisters this same mListener
        // instance and then stops the service.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    /**
     * The cast is unchecked, so the caller's target type decides T. A mismatch surfaces as a
     * ClassCastException at the assignment.
     */
    protected <T extends EventLogic> T registLogic(EventLogic eventLogic) {
        return (T) logicHelper.registLogic(eventLogic);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Message msg) {
        switch (msg.what) {
            case R.id.core_location_uploading:
                // A payload that is not a BaseResult leaves preUploadTime unchanged, so the next
                // valid fix tries again. The log shows the seconds since the previous success;
                // before the first one it measures from 0.
                if (msg.obj instanceof BaseResult) {
                    AppLog.e(TAG, "位置上传成功，时间间隔：" + String.valueOf((System.currentTimeMillis() - preUploadTime) / 1000));
                    preUploadTime = System.currentTimeMillis();
                }
                break;
            case R.id.upload_machine_trajectory:
                if (msg.obj instanceof BaseResult) {
                    AppLog.e(TAG, "机械位置上传成功，时间间隔：" + String.valueOf((System.currentTimeMillis() - preUploadMachineTime) / 1000));
                    preUploadMachineTime = System.currentTimeMillis();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        logicHelper.unregistAll();
        locationService.unregisterListener(mListener);
        locationService.stop();
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location) {
                // Fixes of type TypeServerError are dropped completely.
                if (location.getLocType() != BDLocation.TypeServerError) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    String locationDescribe = location.getLocationDescribe();
                    // A fix with a zero coordinate or an empty description skips everything below,
                    // including the machine timestamp reset.
                    if (longitude != 0 && latitude != 0 && !AppUtil.isEmpty(locationDescribe)) {
                        SafenessApplication.latitude = latitude;
                        SafenessApplication.longitude = longitude;
                        SafenessApplication.locationDescribe = locationDescribe;
                        AppLog.e(TAG, "当前位置：" + latitude + "，" + longitude + "，" + locationDescribe);
                        CoreInfo coreInfo = SafenessApplication.getCoreInfo();
                        // onDuty is compared as the string "2", and a null CoreInfo skips the
                        // position upload.
                        if (coreInfo != null && "2".equals(coreInfo.getOnDuty())) {
                            // 30 * 60 * 1000 = 1,800,000 ms. After a success at time T, a fix at
                            // T+20 min is skipped and a fix at T+31 min uploads.
                            if (System.currentTimeMillis() - preUploadTime > 30 * 60 * 1000) {
                                homeLogic.upLoadPosition(String.valueOf(longitude), String.valueOf(latitude), locationDescribe, R.id.core_location_uploading);
                            }
                        }
                        if (SafenessApplication.launchMachineInfo != null && SafenessApplication.launchMachineInfo.getStatus() == 1) {
                            if (System.currentTimeMillis() - preUploadMachineTime > 30 * 60 * 1000) {
                                machineLogic.uploadMachineTrajectory(String.valueOf(SafenessApplication.launchMachineInfo.getMachineid())
                                        , String.valueOf(longitude), String.valueOf(latitude), R.id.upload_machine_trajectory);
                            }
                        } else {
                            // Clearing the timestamp lets the next launched machine upload on its
                            // first valid fix, with no wait for the previous gap.
                            preUploadMachineTime = 0;
                        }
                    }
                }
            }
        }
    };
}
