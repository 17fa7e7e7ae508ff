/*
 * Shows one order's cost breakdown on three pages, 合计, 人工 and 辅材, each a GetOrderDetailFragment
 * given its position and the home_id and stage_id from the launching intent. A MagicIndicator tab
 * strip is bound to the ViewPager and takes its titles from tabList. The activity registers with
 * EventBus in initViews and unregisters in onDestroy. While it is registered, a
 * GetOrderDetailEvent rewrites the three titles with its prices and rebuilds the strip.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.milarix.lioncraftsman.Event.GetOrderDetailEvent;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.ui.adapter.ViewPageAdapter;
import com.milarix.lioncraftsman.ui.fragment.GetOrderDetailFragment;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.BaseEvent;
import com.milarix.mymvp.base.mvp.BasePresenter;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情
 */
public class GetOrdertDetailActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    private ViewPageAdapter viewPageAdapter;
    private String tab[] = {"合计", "人工", "辅材"};
    /**
     * Arrays.asList gives a fixed-size list backed by tab, so set, as used in onMoonEvent, works,
     * while add or remove would throw. The same list object is passed to the indicator adapter and
     * to ViewPageAdapter.
     */
    private List<String> tabList = Arrays.asList(tab);
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Both ids default to empty strings when the intent carries no extras or lacks these keys.
     */
    private String home_id = "",stage_id="";

    /**
     * 订阅
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        // Every BaseEvent reaches this subscriber, but only a GetOrderDetailEvent changes
        // anything.
        if (event == null) return;
        if (event instanceof GetOrderDetailEvent) {
            // Each title becomes two lines, the name and then the price; a price1 of 1200 gives 合计
            // on the first line and 1200 on the second. Indexes 0 to 2 match the page order.
            tabList.set(0, "合计\n" + ((GetOrderDetailEvent) event).getPrice1());
            tabList.set(1, "人工\n" + ((GetOrderDetailEvent) event).getPrice2());
            tabList.set(2, "辅材\n" + ((GetOrderDetailEvent) event).getPrice3());
            // notifyDataSetChanged makes the navigator call getTitleView again, and that call
            // reads the new titles from tabList.
            magic_indicator.getNavigator().notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews() {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            home_id=bundle.getString("home_id","");
            stage_id=bundle.getString("stage_id","");
        }
        mToolbar.setTitle("查看明细");
        initMagicIndicator();
        // Fragments are added in the same order as tab, and the arguments "0" to "2" match pages 0
        // to 2.
        fragmentList.add(GetOrderDetailFragment.newInstance("0",home_id,stage_id));
        fragmentList.add(GetOrderDetailFragment.newInstance("1",home_id,stage_id));
        fragmentList.add(GetOrderDetailFragment.newInstance("2",home_id,stage_id));
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewpage.setAdapter(viewPageAdapter);
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the three titles evenly across the width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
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
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole
                // tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(mContext.getResources().getColor(R.color.theme_color));
                return linePagerIndicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards page scrolls and selections to the indicator, so swiping
        // moves the underline and the title colors.
        ViewPagerHelper.bind(magic_indicator, viewpage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_get_order_detail;
    }
}
