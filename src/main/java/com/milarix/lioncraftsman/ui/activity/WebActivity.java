/*
 * Loads HTML text fetched by WebPresenter into a WebView. A loading indicator is shown before
 * getData2 is called and hidden either when the page finishes loading or when the presenter
 * reports an error. The presenter's result arrives in onGetXyDataSuccess, which hands the HTML to
 * the WebView.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.contract.WebDetailView;
import com.milarix.lioncraftsman.presenter.WebPresenter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;

public class WebActivity extends BaseActivity<WebPresenter> implements WebDetailView {
    private String type = "";
    @BindView(R.id.web_content)
    WebView web_content;

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("示例应用用户隐私协议");
        web_content.getSettings().setJavaScriptEnabled(true);
        web_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The indicator shown before getData2 is hidden here once the WebView finishes
                // rendering the content.
                cancelHub();
            }
        });
        showLodingHub();
        mPresenter.getData2();
    }

    @Override
    public void onGetXyDataSuccess(BaseModel<String> data) {
        // A style block limiting images to the view's width is put before the returned HTML; base
        // URL and history URL are both null.
        web_content.loadDataWithBaseURL(null, "<style>\n" + "img{\n" + " max-width:100%;\n" + "height:auto\n" + "}\n" + "</style>" + data.getData(), "text/html", "utf-8", null);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        activityIsHave();
        cancelHub();
    }
}
