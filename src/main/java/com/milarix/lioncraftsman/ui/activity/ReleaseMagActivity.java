/*
 * Loads two lists for a home_id and lets the user submit one entry from the second list. initViews
 * reads home_id from the extras and asks the presenter for the data. onGetReleaseMagDataSuccess
 * stores the response and fills two tag layouts: send_list for display, and wait_send_list, where
 * at most one tag can be selected. The confirm button sends the id of the selected wait_send_list
 * entry to the presenter's release call. onReleaseSuccess then closes the screen.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.ReleaseMagResponse;
import com.milarix.lioncraftsman.contract.ReleaseMagView;
import com.milarix.lioncraftsman.presenter.ReleaseMagPresenter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ReleaseMagActivity extends BaseActivity<ReleaseMagPresenter> implements ReleaseMagView{
    @Override
    protected ReleaseMagPresenter createPresenter() {
        return new ReleaseMagPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_release_mag;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Without extras, home_id keeps its empty default and that empty value is still sent
            // to the presenter.
            home_id = bundle.getString("home_id","");
        }
        mToolbar.setTitle("放单管理");
        // Allowing only one selection means getSelectedList holds at most one position, which the
        // confirm handler reads as its first element.
        flowlayout02.setMaxSelectCount(1);
        mPresenter.getReleaseMagData(home_id);
    }

    @BindView(R.id.flowlayout01)
    TagFlowLayout flowlayout01;
    @BindView(R.id.flowlayout02)
    TagFlowLayout flowlayout02;
    @BindView(R.id.but_qr)
    Button but_qr;

    /**
     * Null until the data arrives, and clicks on the confirm button are ignored until then.
     */
    private ReleaseMagResponse releaseMagResponse;

    private String home_id = "";

    @OnClick(R.id.but_qr)
    public void onViewClicked() {
        if (releaseMagResponse == null){
            return;
        }
        if (flowlayout02.getSelectedList().size() == 0){
            showToast("请选择放单类型");
            return;
        }

        showLodingHub();
        // The selection is copied into a list so its first element can be read by index. The
        // position points into wait_send_list because flowlayout02's adapter was built from that
        // list. For example, picking the third tag gives 2, and the id of entry 2 is sent.
        List<Integer> objects = new ArrayList<>(flowlayout02.getSelectedList());
        mPresenter.release(releaseMagResponse.getWait_send_list().get(objects.get(0)).getId());
    }

    @Override
    public void onGetReleaseMagDataSuccess(BaseModel<ReleaseMagResponse> response) {
        releaseMagResponse = response.getData();
        // An adapter is set only when the list has entries, so an empty or missing list leaves the
        // layout as it was.
        if (!ListUtil.isEmptyList(response.getData().getSend_list())){
            flowlayout01.setAdapter(new TagAdapter<ReleaseMagResponse.SendListBean>(response.getData().getSend_list()) {
                @Override
                public View getView(FlowLayout parent, int position, ReleaseMagResponse.SendListBean o) {
                    // The tag view is inflated without attaching it, because TagFlowLayout adds
                    // the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(ReleaseMagActivity.this).inflate(R.layout.item_release_tab01,
                            flowlayout01, false);
                    tv.setText(o.getName());
                    return tv;
                }
            });
        }

        if (!ListUtil.isEmptyList(response.getData().getWait_send_list())){
            flowlayout02.setAdapter(new TagAdapter<ReleaseMagResponse.WaitSendListBean>(response.getData().getWait_send_list()) {
                @Override
                public View getView(FlowLayout parent, int position, ReleaseMagResponse.WaitSendListBean o) {
                    TextView tv = (TextView) LayoutInflater.from(ReleaseMagActivity.this).inflate(R.layout.item_release_tab02,
                            flowlayout02, false);
                    tv.setText(o.getName());
                    return tv;
                }
            });
        }
    }

    @Override
    public void onReleaseSuccess(BaseModel<Object> response) {
        // The loading indicator shown on confirm is hidden before the screen closes.
        cancelHub();
        showToast("放单成功");
        finish();
    }
}
