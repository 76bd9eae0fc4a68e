package com.alvivik.safeness.ui.home.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alvivik.safeness.ui.home.add.fragment.OneDayManageFragment;
import com.alvivik.safeness.ui.home.add.fragment.OneFacilityFragment;
import com.alvivik.safeness.ui.home.add.fragment.OneMedioFragment;
import com.alvivik.safeness.ui.home.add.fragment.OnePersonManageFragment;

public class FragmentFactory {


    //返回人员管理fragment
    public static Fragment createPersonManage(int position,String roleId) {
            // position is not read, and every call returns a new OnePersonManageFragment carrying
            // roleId.
            Fragment fragment = new OnePersonManageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("personId", roleId);
            fragment.setArguments(bundle);
            return fragment;
    }
    //返回设备管理fragment
    public static Fragment createFacility(int position,String facilityId) {
        // position is not read, and the argument key is "facilityId".
        Fragment fragment = new OneFacilityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("facilityId", facilityId);
        fragment.setArguments(bundle);
        return fragment;
    }
    //返回日常管理fragment
    public static Fragment createDayManage(int position,String dayManageId) {
        Fragment fragment = new OneDayManageFragment();
        Bundle bundle = new Bundle();
        // The key "DayManageId" starts with a capital letter, unlike the other two keys, so the
        // reading side must use the same spelling.
        bundle.putString("DayManageId", dayManageId);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static Fragment createMedio(int position) {
        // position is not read, and no arguments are set.
        Fragment fragment = new OneMedioFragment();

        return fragment;
    }



}
