/*
 * Shows the details of one machine found by scanning a code, and lets the user act on it. init
 * reads a ScanInfo from the "scan_info" intent extra and asks MachineLogic for the machine,
 * tagging the request with R.id.scan_code_get_machine. onResponse dispatches on msg.what: it
 * stores the returned ScanReturnMachineInfo, labels the action button by its addstatus and fills
 * the detail views. A later click dispatches on the same addstatus to a launch, exit or join
 * request. When that request's error code is 100000, the screen shows a toast and finishes. The
 * button does nothing until the scan response has set scanReturnInfo.
 */
package com.alvivik.safeness.ui.home.machine.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.safeness.R;
import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.base.BaseActivity;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.machine.MachineLogic;
import com.alvivik.safeness.ui.home.machine.ScanInfo;
import com.alvivik.safeness.ui.home.machine.bean.MachineInfo;
import com.alvivik.safeness.ui.home.machine.bean.ScanReturnMachineInfo;
import com.alvivik.safeness.ui.home.utils.MarqueeText;
import com.alvivik.safeness.util.AppUtil;
import com.squareup.picasso.Picasso;

/**
 * 机械设备 <br>
 * 二维码扫描获取设备详情
 */
public class MachineActivity extends BaseActivity {
    @BindView(R.id.tv_friendly_prompt)
    MarqueeText tvFriendlyPrompt;
    @BindView(R.id.tv_machine_name)
    TextView tvMachineName;
    @BindView(R.id.tv_machine_no)
    TextView tvMachineNo;
    @BindView(R.id.tv_standard_model)
    TextView tvStandardModel;
    @BindView(R.id.tv_place_of_use)
    TextView tvPlaceOfUse;
    @BindView(R.id.tv_is_rent)
    TextView tvIsRent;
    @BindView(R.id.tv_arrival_time)
    TextView tvArrivalTime;
    @BindView(R.id.layout_img_des)
    RelativeLayout layoutImgDes;
    @BindView(R.id.img_machine)
    ImageView imgMachine;
    @BindView(R.id.btn_perform_machine)
    Button btnPerformMachine;
    private MachineLogic machineLogic;
    /**
     * Stays null when the intent carries no "scan_info" extra; then no request is sent, and the
     * views keep their layout defaults.
     */
    private ScanInfo scanInfo = null;
    /**
     * Set only by a scan response whose object is a ScanReturnMachineInfo; while null, button
     * clicks are ignored.
     */
    private ScanReturnMachineInfo scanReturnInfo = null;

    @Override
    public void init() {
        machineLogic = registLogic(new MachineLogic(this, this));
        scanInfo = (ScanInfo) getIntent().getSerializableExtra("scan_info");
        if (scanInfo != null) {
            // The request id passed here comes back as msg.what and selects the scan branch of
            // onResponse.
            machineLogic.scanCodeGetMachine(scanInfo.getServicename(),
                    scanInfo.getParam(), R.id.scan_code_get_machine);
        }
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("设备详情")
                .setShowFinishEnable().build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_machine;
    }

    @OnClick(R.id.btn_perform_machine)
    public void onPerformMachine(View v) {
        // A click before the scan response arrives, or after a failed one, does nothing.
        if (scanReturnInfo == null) {
            return;
        }
        // No case matches an addstatus outside the four constants, but onResponse has already
        // hidden the button for such values.
        switch (scanReturnInfo.getAddstatus()) {
            case ScanReturnMachineInfo.STATUS_START:
                launchMachine();
                break;
            // Both exit and park-car statuses send the same exit request, although the button text
            // differs between them.
            case ScanReturnMachineInfo.STATUS_EXIT:
            case ScanReturnMachineInfo.STATUS_PARK_CAR:
                exitMachine();
                break;
            case ScanReturnMachineInfo.STATUS_JOIN_IN:
                joinInMachine();
                break;
        }
    }

    private void launchMachine() {
        // Each action passes the scanned machineid and its own request id, which picks the
        // matching branch in onResponse.
        machineLogic.launchMachine(scanReturnInfo.getMachineid(), R.id.launch_machine);
    }

    private void exitMachine() {
        machineLogic.exitMachine(scanReturnInfo.getMachineid(), R.id.exit_machine);
    }

    private void joinInMachine() {
        machineLogic.joinMachine(scanReturnInfo.getMachineid(), R.id.join_machine);
    }


    @Override
    public void onResponse(Message msg) {
        // The base class sees every message first; the switch below handles only this screen's
        // four request ids.
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.exit_machine:
                // For any other error code the screen stays open and the shared launchMachineInfo
                // is left unchanged.
                if (((BaseResult) msg.obj).getErrorCode() == 100000) {
                    AppUtil.toast(mContext, "已成功退出机械");
                    // Clears the application-wide launchMachineInfo, so other screens reading it
                    // see that no machine is launched.
                    SafenessApplication.launchMachineInfo = null;
                    finish();
                }
                break;
            case R.id.join_machine:
                // Unlike exit and launch, a successful join leaves
                // SafenessApplication.launchMachineInfo untouched.
                if (((BaseResult) msg.obj).getErrorCode() == 100000) {
                    AppUtil.toast(mContext, "已成功加入机械");
                    finish();
                }
                break;
            case R.id.launch_machine:
                if (((BaseResult) msg.obj).getErrorCode() == 100000) {
                    AppUtil.toast(mContext, "机械启动成功");
                    // Marks the shared launchMachineInfo with status 1 before closing, so the
                    // change is visible once this screen is gone.
                    SafenessApplication.launchMachineInfo.setStatus(1);
                    finish();
                }
                break;
            case R.id.scan_code_get_machine:
                BaseResult baseResult = (BaseResult) msg.obj;
                if (baseResult.getErrorCode() == 100000) {
                    // A result whose object is some other type leaves the screen unchanged.
                    if (baseResult.getObj() instanceof ScanReturnMachineInfo) {
                        scanReturnInfo = (ScanReturnMachineInfo) baseResult.getObj();
                        switch (scanReturnInfo.getAddstatus()) {
                            case ScanReturnMachineInfo.STATUS_START:
                                btnPerformMachine.setText("启动机械");
                                break;
                            case ScanReturnMachineInfo.STATUS_EXIT:
                                btnPerformMachine.setText("退出");
                                break;
                            case ScanReturnMachineInfo.STATUS_JOIN_IN:
                                btnPerformMachine.setText("加入");
                                break;
                            case ScanReturnMachineInfo.STATUS_PARK_CAR:
                                btnPerformMachine.setText("停止机械");
                                break;
                            // Example: an addstatus of 0, the int default when the field was never
                            // set, lands here, so the prompt appears and the button is hidden.
                            default:
                                tvFriendlyPrompt.setVisibility(View.VISIBLE);
                                btnPerformMachine.setVisibility(View.GONE);
                                break;
                        }
                        // Details are filled for every addstatus, including the default case.
                        completeMachineDetail(scanReturnInfo.getManchineInfo());
                    }
                }
                break;
        }
    }

    private void completeMachineDetail(MachineInfo machineInfo) {
        // A response without nested machine info leaves the views with their layout text.
        if (machineInfo == null) return;
        // Each text view falls back to "无" when AppUtil.isEmpty reports the value empty; name and
        // rent use their Value fields rather than the raw ones.
        tvMachineName.setText(AppUtil.isEmpty(machineInfo.getEquipnameValue()) ? "无" :
                machineInfo.getEquipnameValue());
        tvMachineNo.setText(AppUtil.isEmpty(machineInfo.getEquipnum()) ? "无" :
                machineInfo.getEquipnum());
        tvStandardModel.setText(AppUtil.isEmpty(machineInfo.getEquiptype()) ? "无" :
                machineInfo.getEquiptype());
        tvPlaceOfUse.setText(AppUtil.isEmpty(machineInfo.getLastLocation()) ? "无" :
                machineInfo.getLastLocation());
        tvIsRent.setText(AppUtil.isEmpty(machineInfo.getRentValue()) ? "无" :
                machineInfo.getRentValue());
        tvArrivalTime.setText(AppUtil.isEmpty(machineInfo.getEntertime()) ? "无" :
                machineInfo.getEntertime());
        // With an image address, the placeholder layout is hidden and Picasso loads the image into
        // imgMachine asynchronously; without one, the placeholder stays visible.
        if (!AppUtil.isEmpty(machineInfo.getEquippic())) {
            layoutImgDes.setVisibility(View.GONE);
            Picasso.with(mContext)
                    .load(machineInfo.getEquippic())
                    .into(imgMachine);
        } else {
            layoutImgDes.setVisibility(View.VISIBLE);
        }

    }

}
