/*
 * Login screen: the click handler checks the phone, password and agreement checkbox, then hands
 * the trimmed credentials to LoginPresenter, which reports back through onLoginSuccess. A loading
 * indicator is shown before the request and dismissed in the success callback. On success the user
 * id is saved to preferences and the home screen opened, with the authentication-info screen
 * stacked on top when the account is not yet authenticated.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.LoginResponse;
import com.milarix.lioncraftsman.contract.LoginView;
import com.milarix.lioncraftsman.presenter.LoginPresenter;
import com.milarix.lioncraftsman.ui.widget.ClearEditText;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.PreferenceHelper;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {


    @BindView(R.id.cet_tel)
    ClearEditText cet_tel;
    @BindView(R.id.cet_password)
    ClearEditText cet_password;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;
    @BindView(R.id.but_login)
    Button but_login;
    @BindView(R.id.ll_go_register)
    LinearLayout ll_go_register;
    @BindView(R.id.iv_wx_login)
    ImageView iv_wx_login;
    @BindView(R.id.ll_xy)
    LinearLayout ll_xy;
    @BindView(R.id.cb_xy)
    CheckBox cb_xy;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initViews() {
        // An alpha of 0 makes the status bar fully transparent, and no view is given to offset
        // below it.
        StatusBarUtil.setTranslucentForImageView(this,0, null);
        //设置状态栏图标黑色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return false;
    }

    @OnClick({R.id.but_login,R.id.ll_xy,R.id.ll_go_register,R.id.iv_wx_login,R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.ll_go_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.but_login:
                // Each field is trimmed first, so input of only spaces counts as empty; the checks
                // run in the order phone, password, agreement, and the first failure shows a toast
                // and returns before any loading indicator or request.
                if (TextUtils.isEmpty(cet_tel.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(cet_password.getText().toString().trim())) {
                    showToast("请输入密码");
                    return;
                }
                if (!cb_xy.isChecked()) {
                    showToast("请阅读并同意,饰家智选用户隐私协议");
                    return;
                }
                showLodingHub();
                mPresenter.Login(cet_tel.getText().toString().trim(),cet_password.getText().toString().trim());
                break;
            case R.id.ll_xy:
                startActivity(new Intent(this, WebActivity.class));
                break;
        }
    }


    @Override
    public void onLoginSuccess(BaseModel<LoginResponse> data) {
        activityIsHave();
        cancelHub();
        // Both branches store the user id under "uid" and open HomeActivity; the unauthenticated
        // branch also starts AuthInfoActivity after it, so that screen appears on top with home
        // beneath it once it is closed.
        if (data.getData().isIs_authentication()){
            PreferenceHelper.putString("uid",data.getData().getUser_id());
            startActivity(new Intent(LoginActivity.this,HomeActivity.class));
            // Finishing removes the login screen from the back stack, so Back from home does not
            // return here.
            finish();

        }else {
            //没有认证
            PreferenceHelper.putString("uid",data.getData().getUser_id());
            startActivity(new Intent(LoginActivity.this,HomeActivity.class));
            startActivity(new Intent(LoginActivity.this, AuthInfoActivity.class));
            finish();
        }
    }
}
