/*
 * Shows one message: initViews reads type, id and is_read from the intent extras, titles the
 * toolbar by type and asks MyMsgDetailPresenter for the detail. On success it posts a ReadEvent
 * with the id, fills the title and time, and renders the HTML body in a WebView.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.milarix.lioncraftsman.Event.ReadEvent;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.MessageDetailResponse;
import com.milarix.lioncraftsman.contract.MyMsgDetailView;
import com.milarix.lioncraftsman.presenter.MyMsgDetailPresenter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;

import org.greenrobot.eventbus.EventBus;

public class MyMsgDetailActivity extends BaseActivity<MyMsgDetailPresenter> implements MyMsgDetailView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.web_content)
    WebView web_content;
    private String type="";
    private String id="";
    private String is_read="";

    @Override
    protected MyMsgDetailPresenter createPresenter() {
        return new MyMsgDetailPresenter(this);
    }

    @Override
    protected void initViews() {
        Bundle b=getIntent().getExtras();
        // A missing bundle or missing extra leaves each value as an empty string, so the equals
        // checks below never meet null.
        if (b!=null){
            type=b.getString("type","");
            id=b.getString("id","");
            is_read=b.getString("is_read","");
        }
        // Type "1" gives the announcement title and "2" the system-message title; any other value
        // leaves the toolbar title unchanged.
        if (type.equals("1")){
            mToolbar.setTitle("公告详情");
        }else if (type.equals("2")){
            mToolbar.setTitle("系统消息详情");
        }

        web_content.getSettings().setJavaScriptEnabled(true);
        mPresenter.getDetailData(id,is_read);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_msg_detail;
    }

    @Override
    public void onGetDetailDataSuccess(BaseModel<MessageDetailResponse> data) {
        EventBus.getDefault().post(new ReadEvent(id));
        tv_title.setText(data.getData().getTitle());
        tv_time.setText(data.getData().getCreatetime());

        // The prepended style caps images at the WebView's width, so an image 1200 pixels wide
        // shrinks to fit while height:auto keeps its proportions.
        String content = "<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                "height:auto\n" +
                "}\n" +
                "</style>" + data.getData().getMain_content();
        // A null base URL means relative links in the body resolve against about:blank.
        web_content.loadDataWithBaseURL(null,
                content,
                "text/html","utf-8",null);
    }
}
