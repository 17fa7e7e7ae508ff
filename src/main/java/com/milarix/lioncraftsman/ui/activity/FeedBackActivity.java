/*
 * Lets the user send free-text feedback. The submit click rejects blank text, shows a loading
 * indicator and hands the trimmed text to the presenter. On success the indicator is hidden, a
 * toast is shown and the screen closes; on error the indicator is hidden and the screen stays
 * open.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.contract.FeedBackView;
import com.milarix.lioncraftsman.presenter.FeedBackPresenter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {
    @BindView(R.id.et_feed_back)
    EditText et_feed_back;
    @BindView(R.id.but_up)
    Button   but_up;


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("意见反馈");
    }

    @OnClick(R.id.but_up)
    public void onViewClicked() {
        // Trimming means text made only of spaces counts as empty and is never sent.
        if (TextUtils.isEmpty(et_feed_back.getText().toString().trim())){
            showToast("请写下您的宝贵意见");
        }else {
            // Every request path must end in cancelHub: onUpFeedBackSuccess and showError both
            // call it.
            showLodingHub();
            mPresenter.upFeedBack(et_feed_back.getText().toString().trim());
        }
    }


    @Override
    public void onUpFeedBackSuccess(BaseModel<Object> model) {
        cancelHub();
        showToast("反馈成功");
        finish();
    }

    @Override
    public void showError(String s) {
        super.showError(s);
        activityIsHave();
        // Hiding the indicator on error leaves the text in place, so the user can submit again.
        cancelHub();
    }

}
