/*
 * Hosts two message tabs, announcements and system messages, each a MsgNoticeFragment page in a
 * ViewPager with a tab strip above it. initViews first builds the strip from tabList, then adds
 * the pages in the same order, so tab n and page n always show the same category. Last, it asks
 * the presenter for message data. A tab click moves the pager to that page, and ViewPagerHelper
 * moves the strip as the pager scrolls, keeping both in step.
 */
package com.milarix.lioncraftsman.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.MessageDataResponse;
import com.milarix.lioncraftsman.contract.MessageDataView;
import com.milarix.lioncraftsman.presenter.MessageDataPresenter;
import com.milarix.lioncraftsman.ui.adapter.ViewPageAdapter;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MsgFragment extends BaseFragment<MessageDataPresenter> implements MessageDataView{

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;


    @BindView(R.id.viewpage)
    ViewPager viewpage;


    private ViewPageAdapter viewPageAdapter;
    /**
     * Tab titles in display order; their position must match the pages added in initViews.
     */
    private String[] tab = new String[]{"公告通知", "系统消息"};
    /**
     * Arrays.asList gives a fixed-size list backed by tab, so titles can be replaced but not added
     * or removed; getCount follows its size.
     */
    private List<String> tabList = Arrays.asList(tab);


    /**
     * Filled in initViews; ViewPageAdapter pairs it with tabList by position, so the two must keep
     * the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }


    @Override
    protected MessageDataPresenter createPresenter() {
        return new MessageDataPresenter(this);
    }

    @Override
    protected void initViews() {
        initMagicIndicator();
        // The argument picks each page's category: "1" for announcements, then "2" for system
        // messages, matching the title order.
        fragmentList.add(MsgNoticeFragment.newInstance("1"));    //公告通知
        fragmentList.add(MsgNoticeFragment.newInstance("2"));    //系统消息

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        viewPageAdapter = new ViewPageAdapter(getChildFragmentManager(), fragmentList, tabList);
        viewpage.setAdapter(viewPageAdapter);
        // The reply arrives in onGetMessageDataSuccess.
        mPresenter.getMessageData("1");

    }


    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);//每个tab宽度会根据内容平分屏幕宽度
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors
                // while the pager scrolls between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.colorText));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setText(tabList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text instead of the
                // whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(mContext.getResources().getColor(R.color.theme_color));
                return linePagerIndicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        //重点：viewpager的滚动带动磁力指示器滚动
        ViewPagerHelper.bind(magic_indicator, viewpage);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_msg;

    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onGetMessageDataSuccess(BaseModel<MessageDataResponse> baseModel) {

    }


}
