/*
 * Main screen with four bottom tabs, 统计, 办公, 消息 and 我的, each showing one SupportFragment from
 * mFragments inside ll_fragment. On start it asks HomePresenter for the verification state with
 * action "0". It then either fetches the user notice on a first run or requests storage and camera
 * permissions. The 办公 tab is gated by is_authentication: a tap while unverified restores the
 * previous tab and asks again with action "1", and onGetDataSuccess then reselects the tab or
 * opens AuthInfoActivity. Refusing the notice, or pressing back twice within two seconds, ends the
 * process.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.jaeger.library.StatusBarUtil;
import com.milarix.lioncraftsman.Event.MyEvent;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.contract.HomeView;
import com.milarix.lioncraftsman.presenter.HomePresenter;
import com.milarix.lioncraftsman.ui.fragment.MsgFragment;
import com.milarix.lioncraftsman.ui.fragment.MyFragment;
import com.milarix.lioncraftsman.ui.fragment.OfficeFragment;
import com.milarix.lioncraftsman.ui.fragment.StatisticsFragment;
import com.milarix.lioncraftsman.ui.widget.Xy_Dialog;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity<HomePresenter> implements BottomNavigationBar.OnTabSelectedListener, HomeView {
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottom_navigation_bar;
    @BindView(R.id.ll_fragment)
    LinearLayout ll_fragment;
    private Xy_Dialog xy_dialog;
    private long exitTime = 0;
    /**
     * Index of the tab now shown, used to undo a blocked switch to 办公.
     */
    private int c_pos = 0;
    private SupportFragment[] mFragments = new SupportFragment[4];
    /**
     * Last verification answer from the presenter. It starts false, so the first tap on 办公 always
     * triggers a check.
     */
    private boolean is_authentication = false;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // Action "0" is the start-up check, run without the loading hub; onGetDataSuccess opens
        // AuthInfoActivity only when the answer is not verified.
        mPresenter.getRzData("0");

        bottom_navigation_bar.setBarBackgroundColor(R.color.white);
        bottom_navigation_bar.setMode(BottomNavigationBar.MODE_FIXED);
        bottom_navigation_bar.setActiveColor(R.color.theme_color).setInActiveColor(R.color.intefral_type01);
        bottom_navigation_bar
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon1_selected, "统计").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon1_default)))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon2_selected, "办公").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon2_default)))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon3_selected, "消息").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon3_default)))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon4_selected, "我的").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon4_default)))
                .initialise();

        bottom_navigation_bar.setTabSelectedListener(this);

        // If the fragments already exist, the activity is being recreated, so they are looked up
        // instead of added again. Otherwise all four are created and loaded, with index 0 shown.
        SupportFragment firstFragment = findFragment(StatisticsFragment.class);
        if (firstFragment == null) {
            mFragments[0] = StatisticsFragment.newInstance();
            mFragments[1] = OfficeFragment.newInstance();
            mFragments[2] = MsgFragment.newInstance();
            mFragments[3] = MyFragment.newInstance();

            loadMultipleRootFragment(R.id.ll_fragment, 0,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2],
                    mFragments[3]);
        } else {
            mFragments[0] = firstFragment;
            mFragments[1] = findFragment(OfficeFragment.class);
            mFragments[2] = findFragment(MsgFragment.class);
            mFragments[3] = findFragment(MyFragment.class);
        }
        // An empty isFirst means the notice was never accepted, because showXy stores "1" only on
        // acceptance.
        if (TextUtils.isEmpty(PreferenceHelper.getString("isFirst", ""))) {
            mPresenter.getXy();
        } else {
            getPermissions();
        }
    }

    @Override
    public void onTabSelected(int position) {
        if (position == 3) {
            EventBus.getDefault().post(new MyEvent(""));
        }
        if (position == 1 && !is_authentication) {//未认证跳到认证页
            // The bar is put back on the tab still shown, and the check then runs with the loading
            // hub visible.
            bottom_navigation_bar.selectTab(c_pos);
            showLodingHub();
            mPresenter.getRzData("1");
        } else {
            c_pos = position;
            showHideFragment(mFragments[position]);
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * 申请SD卡读写及相机权限
     */
    private void getPermissions() {
        RxPermissions mRxPermissions = new RxPermissions(this);
        // requestEach emits a separate result for each of the three permissions.
        mRxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                    } else if (permission.shouldShowRequestPermissionRationale) {
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                    }
                });
    }

    /**
     * 双击退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime holds the time of the last press that showed the toast. Presses at 0 and
            // 1500 ms exit, while presses at 0 and 2500 ms only show the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGetDataSuccess(BaseModel<Boolean> response, String action_type) {
        cancelHub();
        // Stored for both actions, so a later 办公 tap passes the gate once an answer says verified.
        is_authentication = response.getData();
        if (action_type.equals("0")) {
            if (!response.getData()) {
                startActivity(new Intent(this, AuthInfoActivity.class));
            }
        } else if (action_type.equals("1")) {
            if (response.getData()) {//已经认证
                // is_authentication was already set above, so when this selection reaches
                // onTabSelected it passes the gate and shows the 办公 fragment.
                bottom_navigation_bar.selectTab(1);
            } else {
                startActivity(new Intent(this, AuthInfoActivity.class));
            }
        }
    }

    @Override
    public void onGetYsDataSuccess(BaseModel<String> response) {
        showXy(response.getData());
    }

    /**
     * 用户须知
     */
    private void showXy(String data) {
        xy_dialog = new Xy_Dialog(this, data);
        xy_dialog.setClicklistener(new Xy_Dialog.ClickListenerInterface() {
            @Override
            public void qd() {
                xy_dialog.dismiss();
                getPermissions();
                // The flag is written only on acceptance, so a refused notice is shown again at
                // the next start.
                PreferenceHelper.putString("isFirst", "1");
            }

            @Override
            public void qx() {
                xy_dialog.dismiss();
                finish();
                // Refusing the notice ends the process, in the same way as a double back press.
                System.exit(0);
            }
        });
        xy_dialog.show();
    }


    /**
     * Super is not called, so nothing is saved into outState.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return false;
    }
}
