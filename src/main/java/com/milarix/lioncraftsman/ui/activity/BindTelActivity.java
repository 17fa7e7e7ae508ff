/*
 * Changes the phone number bound to the account by SMS code. The current number comes from the
 * "tel" extra; the code button checks the new number, asks the presenter to send an SMS and, on
 * success, starts a 120-second countdown that blocks that button. Confirm checks both number and
 * code, calls bindTel, and on success opens LoginActivity as a fresh task.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.contract.BindTelView;
import com.milarix.lioncraftsman.presenter.BindTelPresenter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;

public class BindTelActivity extends BaseActivity<BindTelPresenter> implements BindTelView{


    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.but_qr)
    Button but_qr;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.et_new_tel)
    EditText et_new_tel;

    /**
     * Set only after an SMS is sent, so it stays null if no code was requested.
     */
    private MyCount mMyCount;


    @Override
    protected BindTelPresenter createPresenter() {
        return new BindTelPresenter(this);
    }

    @Override
    protected void initViews() {
        // Extras may be absent; then the current-number label keeps its layout text, and a missing
        // key shows an empty string.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            tv_tel.setText(bundle.getString("tel",""));
        }
        mToolbar.setTitle("绑定手机");
    }

    @OnClick({R.id.tv_get_code,R.id.but_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Requesting a code needs only the new number; the code field is checked only on
                // confirm.
                if (TextUtils.isEmpty(et_new_tel.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                showLodingHub();
                mPresenter.SendSms(et_new_tel.getText().toString().trim());
                break;
            case R.id.but_qr:
                if (TextUtils.isEmpty(et_new_tel.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }
                showLodingHub();
                mPresenter.bindTel(et_new_tel.getText().toString().trim(), et_code.getText().toString().trim());

                break;

        }
    }


    @Override
    public void onBindSuccess(BaseModel<Object> response) {
        showToast("换绑成功");

        Intent intent = new Intent(mContext,LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every earlier activity, so back cannot return to
        // screens of the old login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSendSmsSuccess(BaseModel<Object> response) {
        activityIsHave();
        cancelHub();
        showToast("发送成功");
        // 120000 ms in 1000 ms steps, i.e. about 120 ticks, each updating the code button's label.
        mMyCount = new MyCount(120000, 1000, tv_get_code);
        mMyCount.start();
    }

    @Override
    protected void onDestroy() {
        // The countdown holds this screen's button, so it stops with the screen.
        if (mMyCount != null) {
            mMyCount.cancel();
        }
        super.onDestroy();
    }


    /**
     * Shows the remaining seconds on the given view and keeps it unclickable until the countdown
     * ends.
     */
    public class MyCount extends CountDownTimer {

        private TextView btn;

        public MyCount(long millisInFuture, long countDownInterval, TextView btn) {
            super(millisInFuture, countDownInterval);
            this.btn = btn;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, e.g. 119999 ms left shows 119.
            btn.setText("请等待" + millisUntilFinished / 1000 + "秒");
            btn.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Restores the label and clickability, so a new code can be requested after the wait.
            btn.setText("获取验证码");
            btn.setClickable(true);
        }
    }



    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_bind_tel;
    }
}
