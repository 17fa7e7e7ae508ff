/*
 * Shows a pull-to-refresh, paged list of messages of one type, the type being taken from the
 * fragment arguments. MessageListPresenter fetches pages of 20 and reports back through the
 * MessageListView callbacks: a refresh replaces the list and a load-more appends to it, with index
 * as the page counter they share. A ReadEvent posted on EventBus marks the matching row as read.
 * Tapping a row opens MyMsgDetailActivity with the type, the id and the read flag.
 */
package com.milarix.lioncraftsman.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.lioncraftsman.Event.ReadEvent;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.MessageListResponse;
import com.milarix.lioncraftsman.contract.MessageListView;
import com.milarix.lioncraftsman.presenter.MessageListPresenter;
import com.milarix.lioncraftsman.ui.activity.MyMsgDetailActivity;
import com.milarix.lioncraftsman.ui.adapter.NoticeMsgAdapter;
import com.milarix.mymvp.base.BaseEvent;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgNoticeFragment extends BaseFragment<MessageListPresenter> implements OnRefreshLoadMoreListener, MessageListView {
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private NoticeMsgAdapter noticeMsgAdapter;
    /**
     * Number of the last page shown. It is reset to 1 by a refresh and raised by one only when a
     * load-more page brings items.
     */
    private int index = 1;
    /**
     * Message category read in initViews and sent with every page request and to the detail
     * screen. It stays "" when the argument is absent.
     */
    private String type="";
    /**
     * Empty view set on the adapter when a refresh returns no items or fails. Tapping it calls
     * autoRefresh, which ends up in onRefresh.
     */
    private View notDataView;
    private View errorView;

    /**
     * The type travels in the arguments Bundle rather than a constructor, so Android restores it
     * when it recreates the fragment. initViews reads it back under the same "type" key.
     */
    public static MsgNoticeFragment newInstance(String msgType) {
        Bundle bundle = new Bundle();
        bundle.putString("type",msgType);
        MsgNoticeFragment msgNoticeFragment = new MsgNoticeFragment();
        msgNoticeFragment.setArguments(bundle);
        return msgNoticeFragment;
    }

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    /**
     * Runs on the main thread because it touches the adapter. Only ReadEvent is acted on, and any
     * other BaseEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent baseEvent) {
        if (baseEvent==null)
            return;
        if (baseEvent instanceof ReadEvent) {
            setReadById(((ReadEvent) baseEvent).getMsg());
        }
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_msg_notice;
    }

    @Override
    protected void initViews() {
        // Registered before the first request so no ReadEvent is missed. This is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        type = getArguments().getString("type","");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_msg.setLayoutManager(linearLayoutManager);
        noticeMsgAdapter = new NoticeMsgAdapter(mContext, R.layout.item_msg);
        rv_msg.setAdapter(noticeMsgAdapter);
        // The parent is passed only for layout params, and attachToRoot is false, so the adapter
        // decides when the view is shown.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_msg.getParent(), false);
        notDataView.setOnClickListener(view -> smartrefreshlayout.autoRefresh());

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_msg.getParent(), false);
        errorView.setOnClickListener(view -> smartrefreshlayout.autoRefresh());

        noticeMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("id",noticeMsgAdapter.getData().get(position).getId());
                // The read state goes to the detail screen as the string "1" or "0", not as a
                // boolean.
                if ( noticeMsgAdapter.getData().get(position).isIs_read()){
                    bundle.putString("is_read","1");
                }else {
                    bundle.putString("is_read","0");
                }

                openActivity(MyMsgDetailActivity.class,bundle);
            }
        });
        // Initial load of page 1, with page number and size sent as strings.
        mPresenter.getRefreshData(index+"","20",type);
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After a refresh (index 1) the first load-more asks for page 2. index advances only when
        // a page arrives, so a failed page is asked for again.
        mPresenter.getLoadMoreData((index + 1)+"","20",type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at 1 means the next load-more asks for page 2 again.
        index = 1;
        mPresenter.getRefreshData(index+"","20",type);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<MessageListResponse>> result) {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // An empty or missing list clears the old rows and shows notDataView. Otherwise the whole
        // list is replaced by page 1.
        if (ListUtil.isEmptyList(result.getData())){
            noticeMsgAdapter.replaceData(new ArrayList<>());
            noticeMsgAdapter.setEmptyView(notDataView);
        }else {
            noticeMsgAdapter.replaceData(result.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<MessageListResponse>> result) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page leaves both the list and index unchanged, so the next load-more asks for
        // the same page. The spinner is still stopped just above.
        if (!ListUtil.isEmptyList(result.getData())){
            index++;
            noticeMsgAdapter.addData(result.getData());
        }
    }

    @Override
    public void onRefreshDataError() {
        // A failed refresh drops the rows already shown instead of keeping them, and shows the
        // empty view.
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        noticeMsgAdapter.replaceData(new ArrayList<>());
        noticeMsgAdapter.setEmptyView(notDataView);
    }

    @Override
    public void onLoadMoreDataError() {
        // The list and index stay as they are, so a retry asks for the same page.
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        activityIsHave();
        // The binding's unbind sets this field to null, so the check keeps a late error from
        // dereferencing a cleared view.
        if (smartrefreshlayout !=null){
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    /**
     * Linear scan that marks only the first row whose id matches, then redraws just that row. An
     * id that is not in the list changes nothing, and id must be non-null because equals is called
     * on it.
     */
    private void setReadById(String id){
        for (int i = 0;i<noticeMsgAdapter.getData().size();i++){
            if (id.equals(noticeMsgAdapter.getData().get(i).getId())){
                noticeMsgAdapter.getData().get(i).setIs_read(true);
                noticeMsgAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus from holding and calling a destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
