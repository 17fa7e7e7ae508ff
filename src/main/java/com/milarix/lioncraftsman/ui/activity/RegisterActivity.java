/*
 * Sign-up screen with phone, SMS code, password and repeated password fields. The code button
 * checks the phone field and asks the presenter to send an SMS. The register button checks that
 * all four fields are non-empty and that the two passwords match, then asks the presenter to
 * register. The presenter reports back through onSendSmsSuccess, which starts a 120-second
 * countdown on the code button, and through onRegisterSuccess, which closes the screen. A running
 * countdown is cancelled in onDestroy.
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
import com.milarix.lioncraftsman.contract.RegisterView;
import com.milarix.lioncraftsman.presenter.RegisterPresenter;
import com.milarix.lioncraftsman.ui.widget.ClearEditText;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {
    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected boolean isNeedLoadStatusBar() { return false; }

    @Override
    protected boolean isUseDefaultTitleLayout() {return false;}

    @Override
    protected void initViews() {
        // Makes the status bar fully transparent over the layout, and light mode switches it to
        // dark icons.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_register;
    }

    @BindView(R.id.but_register)
    Button but_register;
    @BindView(R.id.but_yzm)
    Button but_yzm;
    @BindView(R.id.cet_tel)
    ClearEditText cet_tel;
    @BindView(R.id.cet_yzm)
    ClearEditText cet_yzm;
    @BindView(R.id.cet_password)
    ClearEditText cet_password;
    @BindView(R.id.cet_qr_password)
    ClearEditText cet_qr_password;

    /**
     * Null until the first SMS is sent successfully. Each later success replaces it with a new
     * timer.
     */
    private MyCount mMyCount;

    @OnClick({R.id.but_yzm,R.id.but_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_yzm:
                // Text is trimmed first, so a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(cet_tel.getText().toString().trim())){
                    showToast("请输入手机号");
                    return;
                }
                // The loading indicator is shown before the request, and onSendSmsSuccess hides
                // it.
                showLodingHub();
                mPresenter.SendSms(cet_tel.getText().toString().trim());
                break;
            case R.id.but_register:
                if (TextUtils.isEmpty(cet_tel.getText().toString().trim())){
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(cet_yzm.getText().toString().trim())){
                    showToast("请输入短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(cet_password.getText().toString().trim())){
                    showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(cet_qr_password.getText().toString().trim())){
                    showToast("请重复输入密码");
                    return;
                }
                // The passwords are compared after trimming, so "abc " and "abc" count as equal.
                if (!cet_password.getText().toString().trim().equals(cet_qr_password.getText().toString().trim())){
                    showToast("两次输入的密码不一致！");
                    return;
                }
                showLodingHub();
                // The arguments go in the order phone, password, SMS code.
                mPresenter.Register(cet_tel.getText().toString().trim(),cet_password.getText().toString().trim(),cet_yzm.getText().toString().trim());
                break;
        }

    }

    @Override
    public void onSendSmsSuccess(BaseModel<Object> response) {
        activityIsHave();
        cancelHub();
        showToast("发送成功");
        // The timer runs 120000 ms with a tick every 1000 ms, so the button counts down from about
        // 120 seconds.
        mMyCount = new MyCount(120000, 1000, but_yzm);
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
     * The screen closes right after the success toast, without hiding the loading indicator here.
     */
    @Override
    public void onRegisterSuccess(BaseModel<Object> response) {
        showToast("注册成功");
        finish();
    }

    /**
     * Locks the given button and shows the seconds left on each tick, then restores the button's
     * label and clickability when time runs out.
     */
    public class MyCount extends CountDownTimer {
        private Button btn;

        public MyCount(long millisInFuture, long countDownInterval, Button btn) {
            super(millisInFuture, countDownInterval);
            this.btn = btn;
        }

        @Override
        public void onFinish() {
            btn.setText("获取验证码");
            btn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 45300 ms left shows 45. Clicks stay blocked
            // on every tick.
            btn.setText("请等待" + millisUntilFinished / 1000 + "秒");
            btn.setClickable(false);
        }
    }
}
