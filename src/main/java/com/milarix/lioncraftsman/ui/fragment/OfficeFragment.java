/*
 * Shows an avatar, a nickname and a stage name fetched through OfficePresenter, and offers four
 * rows that open further activities. Setting up the views triggers the request. The presenter then
 * calls back onGetOfficeDataSuccess, which fills the views and keeps the response. The service row
 * passes the stored stage name on, so it opens nothing until that callback has run.
 */
package com.milarix.lioncraftsman.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.OfficeResponse;
import com.milarix.lioncraftsman.contract.OfficeView;
import com.milarix.lioncraftsman.presenter.OfficePresenter;
import com.milarix.lioncraftsman.ui.activity.CustomerMagActivity;
import com.milarix.lioncraftsman.ui.activity.GetOrderActivity;
import com.milarix.lioncraftsman.ui.activity.ServiceMagActivity;
import com.milarix.lioncraftsman.ui.activity.SettlementMagActivity;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class OfficeFragment extends BaseFragment<OfficePresenter> implements OfficeView{
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_word_type)
    TextView tv_word_type;
    @BindView(R.id.ll_get_order)
    LinearLayout ll_get_order;
    @BindView(R.id.ll_customer_mag)
    LinearLayout ll_customer_mag;
    @BindView(R.id.ll_service_mag)
    LinearLayout ll_service_mag;
    @BindView(R.id.ll_settlement_mag)
    LinearLayout ll_settlement_mag;
    /**
     * The last response delivered to onGetOfficeDataSuccess; null until then, which the
     * service-management click checks.
     */
    private OfficeResponse officeResponse;
    /**
     * Takes no arguments; the fragment gets its data from the presenter, not from a Bundle.
     */
    public static OfficeFragment newInstance() {
        return new OfficeFragment();
    }

    @Override
    protected OfficePresenter createPresenter() {
        return new OfficePresenter(this);
    }
    /**
     * Requests the data as soon as the views are set up; the result arrives later through
     * onGetOfficeDataSuccess.
     */
    @Override
    protected void initViews() {
        mPresenter.getOfficeData();
    }
    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_office;
    }
    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }
    /**
     * Left empty; the bound rows on this screen deliver their clicks to onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
    }
    /**
     * civ_head is bound to this handler but has no case in the switch, so tapping the avatar does
     * nothing.
     */
    @OnClick({R.id.civ_head, R.id.ll_get_order, R.id.ll_customer_mag, R.id.ll_service_mag, R.id.ll_settlement_mag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_get_order:
                startActivity(new Intent(mContext, GetOrderActivity.class));
                break;
            case R.id.ll_customer_mag:
                startActivity(new Intent(mContext, CustomerMagActivity.class));
                break;
            case R.id.ll_service_mag:
                // The service screen receives the stage name under the key "stage_name", read from
                // the stored office response. Until that response has arrived, the tap opens nothing.
                if (officeResponse == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("stage_name",officeResponse.getStage_name());
                openActivity(ServiceMagActivity.class,bundle);
                break;
            case R.id.ll_settlement_mag:
                startActivity(new Intent(mContext, SettlementMagActivity.class));
                break;
        }
    }

    @Override
    public void onGetOfficeDataSuccess(BaseModel<OfficeResponse> response) {
        // The response is stored before the views are updated, so the service row can read the
        // stage name afterwards.
        officeResponse = response.getData();
        GlideUtil.loadImg(mContext,response.getData().getAvatar(),civ_head);
        tv_nick.setText(response.getData().getNickname());
        tv_word_type.setText(response.getData().getStage_name());

    }
}
