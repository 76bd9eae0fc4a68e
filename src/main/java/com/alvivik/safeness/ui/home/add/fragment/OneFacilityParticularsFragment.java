/*
 * Shows the details of one facility record. init() takes the id from the host activity's
 * "oneFacilityId" intent extra and asks HomeLogic for that record under the request code
 * R.id.get_equip_detail_byId. The reply arrives later in onResponse(), which fills nine text views
 * from a FacilityManageParticularsInfo and loads its picture with Picasso. The views are bound
 * through Butter Knife in onCreateView() and cleared in onDestroyView(), so onResponse() needs the
 * reply to arrive while the view exists.
 */
package com.alvivik.safeness.ui.home.add.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.bean.FacilityManageParticularsInfo;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;
import com.squareup.picasso.Picasso;

public class OneFacilityParticularsFragment extends BaseFragment {


    @BindView(R.id.tv_equip_type)
    TextView tvEquipType;
    @BindView(R.id.tv_equip_name)
    TextView tvEquipName;
    @BindView(R.id.tv_equipnum)
    TextView tvEquipnum;
    @BindView(R.id.tv_userpart)
    TextView tvUserpart;
    @BindView(R.id.tv_equipclass)
    TextView tvEquipclass;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_entertime)
    TextView tvEntertime;
    @BindView(R.id.tv_leavetime)
    TextView tvLeavetime;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_gone)
    TextView tvGone;

    Unbinder unbinder;
    private String oneFacilityId;
    private HomeLogic homeLogic;


    @Override
    public void init() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // request unchanged.
        oneFacilityId = getActivity().getIntent().getStringExtra("oneFacilityId");
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        // The same id is compared with msg.what in onResponse() to pick out this reply.
        homeLogic.getEquipDetailById(oneFacilityId, R.id.get_equip_detail_byId);
    }

    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        if (msg.what == R.id.get_equip_detail_byId) {
            if (msg.obj instanceof BaseResult) {
                BaseResult baseResult = (BaseResult) msg.obj;
                // Only code 100000 fills the views; 100011 goes to UserUtil.tokenFailure and then
                // finishes the host activity, and any other code shows the server message as a
                // toast.
                if (baseResult.getErrorCode() == 100000) {
                    if (baseResult.getObj() instanceof FacilityManageParticularsInfo) {
                        FacilityManageParticularsInfo facilityInfo = (FacilityManageParticularsInfo) baseResult.getObj();
                        // Each field falls back to the R.string.tv_info text when null; an empty
                        // string is shown as it is, since only null is tested.
                        tvEquipType.setText(facilityInfo.getEquiptype() == null ? getResources().getText(R.string.tv_info) : facilityInfo.getEquiptype());
                        // Here, and for user part, class and rent, the null test is on the plain
                        // getter while the text shown comes from the matching ...Value getter; for
                        // operator both use getOperatorValue().
                        tvEquipName.setText(facilityInfo.getEquipname() == null ? getResources().getText(R.string.tv_info) : facilityInfo.getEquipnameValue());
                        tvEquipnum.setText(facilityInfo.getEquipnum() == null ? getResources().getText(R.string.tv_info) : facilityInfo.getEquipnum());
                        tvUserpart.setText(facilityInfo.getUserpart() == null ? getResources().getText(R.string.tv_info) : facilityInfo.getUserpartValue());
                        tvEquipclass.setText(facilityInfo.getEquipclass() == null ? getResources().getText(R.string.tv_info) : facilityInfo.getEquipclassValue());
                        tvRent.setText(facilityInfo.getRent() == null ? getResources().getText(R.string.tv_info) : facilityInfo.getRentValue());
                        tvOperator.setText(facilityInfo.getOperatorValue() == null ? getResources().getText(R.string.tv_info) : facilityInfo.getOperatorValue());
                        tvEntertime.setText(facilityInfo.getEntertime() == null ? getResources().getText(R.string.tv_info) : facilityInfo.getEntertime());
                        tvLeavetime.setText(facilityInfo.getLeavetime() == null ? getResources().getText(R.string.tv_info) : facilityInfo.getLeavetime());
                        // tvGone is hidden when a picture URL is loaded and shown when the URL is
                        // null or empty.
                        if (facilityInfo.getEquippic() != null && facilityInfo.getEquippic().length() != 0) {
                            tvGone.setVisibility(View.GONE);
                            Picasso.with(getActivity()).load(facilityInfo.getEquippic()).into(ivPic);
                        } else {
                            tvGone.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (baseResult.getErrorCode() == 100011) {
                    UserUtil.tokenFailure(getActivity(), baseResult.getMessage());
                    getActivity().finish();
                } else {
                    AppUtil.toast(getActivity(), baseResult.getMessage());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base class call, because the lookups search the view it inflates
        // and returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind() would throw, because the binding nulls its target on the first call.
        unbinder.unbind();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_one_facility_particulars;
    }

    /**
     * Left empty: visibility changes trigger no reload, and data is requested in init().
     */
    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }
}
