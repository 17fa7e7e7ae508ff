package com.milarix.lioncraftsman.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.milarix.lioncraftsman.bean.ConstuctionReportResponse;

import java.util.List;

/**
 * Pages of fragments titled by report stage name. The stage list is the caller's own and is only
 * read.
 */
public class ViewPageAdapter02 extends ViewPageAdapter {
    private List<ConstuctionReportResponse.StageListBean> stageList;

    public ViewPageAdapter02(FragmentManager fm, List<Fragment> fragmentList, List<ConstuctionReportResponse.StageListBean> stageList) {
        super(fm, fragmentList, null);
        this.stageList = stageList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return stageList.get(position).getName();
    }
}
