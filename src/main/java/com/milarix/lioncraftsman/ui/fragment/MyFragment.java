/*
 * Profile page. It fetches user-center data through MyInfoPresenter on start and again whenever a
 * MyEvent arrives, then fills the avatar, name, work type, service count and star rating. Tapping
 * a row opens the matching screen. Changing the phone number needs the cached response, and logout
 * asks for confirmation and then restarts at the login screen in a fresh task. EventBus
 * registration in initViews is undone in onDestroy.
 */
package com.milarix.lioncraftsman.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.milarix.lioncraftsman.Event.MyEvent;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.UpImageResponse;
import com.milarix.lioncraftsman.bean.UserCenterResponse;
import com.milarix.lioncraftsman.contract.MyInfoView;
import com.milarix.lioncraftsman.presenter.MyInfoPresenter;
import com.milarix.lioncraftsman.ui.activity.AuthInfoActivity;
import com.milarix.lioncraftsman.ui.activity.BindTelActivity;
import com.milarix.lioncraftsman.ui.activity.FeedBackActivity;
import com.milarix.lioncraftsman.ui.activity.LoginActivity;
import com.milarix.lioncraftsman.ui.activity.MyInfoActivity;
import com.milarix.lioncraftsman.ui.activity.WebActivity;
import com.milarix.mymvp.base.BaseEvent;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.PreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<MyInfoPresenter> implements MyInfoView {


    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_craftsman_name)
    TextView tv_craftsman_name;
    @BindView(R.id.tv_work_type)
    TextView tv_work_type;
    @BindView(R.id.tv_service_num)
    TextView tv_service_num;
    @BindView(R.id.mrb_star)
    MaterialRatingBar mrb_star;
    @BindView(R.id.ll_auth_info)
    LinearLayout ll_auth_info;
    @BindView(R.id.ll_look_num)
    LinearLayout ll_look_num;
    @BindView(R.id.ll_my_info)
    LinearLayout ll_my_info;
    @BindView(R.id.ll_xy)
    LinearLayout ll_xy;
    @BindView(R.id.ll_feed_back)
    LinearLayout ll_feed_back;
    @BindView(R.id.ll_out_login)
    LinearLayout ll_out_login;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.ll_bind_tel)
    LinearLayout ll_bind_tel;
    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    private AlertView mAlertView;
    /**
     * Null until the first successful fetch, and replaced on each reload.
     */
    private UserCenterResponse userCenterResponse;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter(this);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Only MyEvent triggers a reload, so other screens can ask for fresh profile data by posting
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent baseEvent) {
        if (baseEvent == null)
            return;
        if (baseEvent instanceof MyEvent) {
            mPresenter.getMyInfoData();
        }
    }

    @Override
    protected void initViews() {
        // Register before the first fetch so no MyEvent posted during loading is missed.
        EventBus.getDefault().register(this);
        mPresenter.getMyInfoData();
    }

    @OnClick({R.id.ll_auth_info, R.id.ll_bind_tel, R.id.ll_feed_back, R.id.ll_my_info, R.id.ll_out_login, R.id.ll_xy, R.id.ll_look_num})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {

            case R.id.ll_auth_info://权限页面

                startActivity(new Intent(mContext, AuthInfoActivity.class));

                break;
            case R.id.ll_bind_tel://修改手机号

                // A tap before the profile has loaded does nothing, since the masked number must
                // come from the response.
                if (userCenterResponse == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("tel", userCenterResponse.getHide_mobile());
                openActivity(BindTelActivity.class, bundle);

                break;
            case R.id.ll_feed_back:

                startActivity(new Intent(mContext, FeedBackActivity.class));

                break;
            case R.id.ll_my_info:

                startActivity(new Intent(mContext, MyInfoActivity.class));

                break;
            case R.id.ll_out_login:
                showOutLogin();
                break;
            case R.id.ll_xy:
                startActivity(new Intent(mContext, WebActivity.class));
                break;
        }
    }

    @Override
    public void onGetMyInfoSuccess(BaseModel<UserCenterResponse> data) {
        // Cached for the phone-number row before the views are filled.
        userCenterResponse = data.getData();
        GlideUtil.loadImg(mContext, data.getData().getAvatar(), civ_head);
        // The same star value drives both the rating bar and the text, which is turned into a
        // string by appending "".
        mrb_star.setRating(data.getData().getStar());
        tv_star.setText(data.getData().getStar() + "");
        tv_craftsman_name.setText(data.getData().getNickname());
        tv_work_type.setText(data.getData().getStage_name());
        tv_service_num.setText(data.getData().getService_day());
    }

    @Override
    public void onUpInfoSuccess(BaseModel<Object> data) {

    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImageResponse> data, String localUri) {

    }

    /**
     * Logout confirmation. Position 0 is the single entry of the destructive array, "确定".
     */
    private void showOutLogin() {
        // Cancel is "取消", and the only other item is at position 0.
        mAlertView = new AlertView("提示", "是否退出登录？", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    mAlertView.dismiss();
                    // The saved uid is overwritten before the login screen starts.
                    PreferenceHelper.putString("uid", "");
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK clears the current task's activities, so Back from
                    // login does not return to this page.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
        mAlertView.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops MyEvent from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
