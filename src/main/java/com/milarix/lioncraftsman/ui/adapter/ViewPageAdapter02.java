package com.milarix.lioncraftsman.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.milarix.lioncraftsman.bean.ConstuctionReportResponse;

import java.util.List;

/**
 * Pages of fragments titled by report stage name. Both lists are the caller's own and are only
 * read.
 */
public class ViewPageAdapter02 extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<ConstuctionReportResponse.StageListBean> titleList;

    public ViewPageAdapter02(FragmentManager fm, List<Fragment> fragmentList, List<ConstuctionReportResponse.StageListBean> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position).getName();
    }
}
