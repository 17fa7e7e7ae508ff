/*
 * Shows a construction report screen. It reads several ids and a stage name from the launching
 * intent and asks the presenter for the stage list. When that succeeds, it builds one tab and one
 * ConstructionReportFragment per stage. The tab strip and the ViewPager share tabList and
 * fragmentList, which are filled in the same loop, so tab i always matches page i. Two clickable
 * text views open ReleaseMagActivity or ReportActivity and forward the stored ids. The refresh and
 * load-more callbacks of the view contract are empty here.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.ConstuctionReportResponse;
import com.milarix.lioncraftsman.contract.ConstructionReportView;
import com.milarix.lioncraftsman.presenter.ConstructionReportPresenter;
import com.milarix.lioncraftsman.ui.adapter.ViewPageAdapter02;
import com.milarix.lioncraftsman.ui.fragment.ConstructionReportFragment;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ConstructionReportActivity extends BaseActivity<ConstructionReportPresenter> implements ConstructionReportView{

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.tv_fdgl)
    TextView tv_fdgl;
    @BindView(R.id.tv_up_report)
    TextView tv_up_report;

    /**
     * Stage beans supply the tab titles and are also handed to the pager adapter with
     * fragmentList.
     */
    private List<ConstuctionReportResponse.StageListBean> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    private ViewPageAdapter02 viewPageAdapter;

    /**
     * Empty defaults mean the equals check and the bundle puts below never meet null, even when no
     * extras arrive.
     */
    private String home_id = "";
    private String stage_id = "";
    private String kh_id = "";
    private String jd_id = "";
    private String stage_name = "";

    @Override
    protected ConstructionReportPresenter createPresenter() {
        return new ConstructionReportPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_construction_report;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("施工报告");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // getString with a default also returns the default when the key is present but mapped
            // to null.
            home_id = bundle.getString("home_id","");
            // Unlike the other ids, stage_id falls back to "0" when absent, and that value goes
            // straight to getTypeData.
            stage_id = bundle.getString("stage_id","0");
            kh_id = bundle.getString("kh_id","");
            jd_id = bundle.getString("jd_id","");
            stage_name = bundle.getString("stage_name","");
        }

        // tv_fdgl is shown only for an exact match of this label. For any other name it keeps the
        // visibility set in the layout.
        if (stage_name.equals("大管家")){
            tv_fdgl.setVisibility(View.VISIBLE);
        }

        // No tabs or pages exist until onGetTypeDataSuccess runs, so the pager stays empty while
        // this request is pending.
        mPresenter.getTypeData(home_id,stage_id);


    }

    /**
     * One handler serves both views and tells them apart by view id.
     */
    @OnClick({R.id.tv_fdgl, R.id.tv_up_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fdgl:
                Bundle bundle = new Bundle();
                bundle.putString("home_id",home_id);
                openActivity(ReleaseMagActivity.class,bundle);
                break;
            case R.id.tv_up_report:
                // Case labels share one scope, so the bundle declared in the first case is visible
                // here but unassigned and must be created again.
                bundle = new Bundle();
                bundle.putString("home_id",home_id);
                bundle.putString("stage_id",stage_id);
                bundle.putString("kh_id",kh_id);
                bundle.putString("jd_id",jd_id);
                openActivity(ReportActivity.class,bundle);
                break;
        }
    }

    /**
     * Called only after tabList is filled, because the navigator reads the adapter's count and
     * titles when it is attached and is not notified later.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View inflate = LayoutInflater.from(context).inflate(R.layout.title_layout, null);
                final TextView tv_title = inflate.findViewById(R.id.tv_title);
                final ImageView iv_right = inflate.findViewById(R.id.iv_right);
                // The title comes from the stage bean at the same index as the page the tab opens.
                tv_title.setText(tabList.get(index).getName());
                commonPagerTitleView.setContentView(inflate);
                // The selected tab turns theme_color and the others turn colorText. onLeave and
                // onEnter are empty, so the colour switches with no gradual blend during a swipe.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tv_title.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv_title.setTextColor(mContext.getResources().getColor(R.color.colorText));

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab jumps the pager to the same index, which relies on tabList
                        // and fragmentList being parallel.
                        viewpage.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // Returning null means no indicator line is drawn under the tabs.
                return null;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(magic_indicator, viewpage);
    }

    @Override
    public void onGetTypeDataSuccess(BaseModel<ConstuctionReportResponse> baseModel) {
        // Appends rather than replaces, so each success adds its stages to whatever the lists
        // already hold.
        for (ConstuctionReportResponse.StageListBean stageListBean : baseModel.getData().getStage_list()){
            tabList.add(stageListBean);
            // Each fragment receives the shared home id and that stage's own id.
            fragmentList.add(ConstructionReportFragment.newInstance(home_id,stageListBean.getId()));
        }
        initMagicIndicator();
        viewPageAdapter = new ViewPageAdapter02(getSupportFragmentManager(),fragmentList,tabList);
        viewpage.setAdapter(viewPageAdapter);
        // The limit equals the page count, so every page stays alive once created. For example,
        // with 4 stages the limit is 4 and no page is rebuilt when switching tabs.
        viewpage.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<ConstuctionReportResponse.ListBean>> baseModel) {

    }

    @Override
    public void onRefreshDataError() {

    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<ConstuctionReportResponse.ListBean>> baseModel) {

    }

    @Override
    public void onLoadMoreDataError() {

    }
}
