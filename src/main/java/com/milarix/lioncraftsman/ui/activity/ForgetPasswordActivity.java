/*
 * Resets a forgotten password in two steps. The code button requests an SMS code for the entered
 * phone number; on success it starts a 120-second countdown that keeps that button unclickable.
 * The reset button checks every field in order and sends phone, new password and code to the
 * presenter, closing the screen on success. The countdown is kept in mMyCount so onDestroy can
 * cancel it.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.contract.ResetpwdView;
import com.milarix.lioncraftsman.presenter.ResetpwdPresenter;
import com.milarix.lioncraftsman.ui.widget.ClearEditText;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;

public class ForgetPasswordActivity extends BaseActivity<ResetpwdPresenter> implements ResetpwdView {
    @BindView(R.id.cet_tel)
    ClearEditText cet_tel;
    @BindView(R.id.but_yzm)
    Button        but_yzm;
    @BindView(R.id.cet_yzm)
    ClearEditText cet_yzm;
    @BindView(R.id.cet_password)
    ClearEditText cet_password;
    @BindView(R.id.cet_qr_password)
    ClearEditText cet_qr_password;
    @BindView(R.id.but_reset)
    Button        but_reset;

    @Override
    protected boolean isNeedLoadStatusBar() {
        // This screen draws its own header and status bar area instead of the base layout's.
        return false;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected ResetpwdPresenter createPresenter() {
        return new ResetpwdPresenter(this);
    }

    @Override
    protected void initViews() {
        // The status bar is made fully transparent (alpha 0) over the content; light mode switches
        // its icons to a dark color.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }


    @OnClick({R.id.but_yzm, R.id.but_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_yzm:
                // Sending a code only needs a non-blank phone number; its format is not checked
                // here.
                if (TextUtils.isEmpty(cet_tel.getText().toString().trim())){
                    showToast("请输入手机号");
                }else {
                    mPresenter.SendSms(cet_tel.getText().toString().trim());
                }
                break;
            case R.id.but_reset:
                // The checks run in order and stop at the first failure, so only one toast is
                // shown at a time.
                if (TextUtils.isEmpty(cet_tel.getText().toString().trim())){
                    showToast("请输入手机号");
                }else if (TextUtils.isEmpty(cet_yzm.getText().toString().trim())){
                    showToast("请输入短信验证码");
                }else if (TextUtils.isEmpty(cet_password.getText().toString().trim())){
                    showToast("请输入密码");
                }else if (TextUtils.isEmpty(cet_qr_password.getText().toString().trim())){
                    showToast("请重复输入密码");
                }else if (!cet_password.getText().toString().trim().equals(cet_qr_password.getText().toString()
                        .trim())){
                    showToast("两次输入的密码不一致！");
                }else {
                    // Argument order is phone, new password, then SMS code.
                    mPresenter.ReSetPw(cet_tel.getText().toString().trim(), cet_password.getText().toString().trim(),
                            cet_yzm
                            .getText
                            ().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onResetpwdSuccess(BaseModel<Object> model) {
        activityIsHave();
        showToast("修改成功");
        finish();
    }

    @Override
    public void onSendSmsSuccess(BaseModel<Object> model) {
        activityIsHave();
        showToast("发送成功");
        // 120000 ms with a 1000 ms interval gives about 120 ticks; each one shows the remaining
        // whole seconds through integer division.
        mMyCount = new MyCount(120000, 1000,but_yzm);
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
     * Null until the first code is sent successfully, hence the null check in onDestroy.
     */
    private MyCount mMyCount;

    public class MyCount extends CountDownTimer {
        private Button btn;

        /**
         * 构造方法
         *
         * @param millisInFuture    millisInFuture总计时(毫秒)
         * @param countDownInterval 间隔(毫秒)
         *                          countDownInterval即:告诉你间隔时的数时用的，一般设为1000ms
         */
        public MyCount(long millisInFuture, long countDownInterval, Button btn) {
            super(millisInFuture, countDownInterval);
            this.btn = btn;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn.setText("请等待" + millisUntilFinished / 1000 + "秒");
            // Re-applied on every tick; the button stays unclickable until onFinish.
            btn.setClickable(false);
        }

        @Override
        public void onFinish() {
            btn.setText("获取验证码");
            // The button text is restored and the button becomes clickable, so a new code can be
            // requested.
            btn.setClickable(true);
        }
    }

}
