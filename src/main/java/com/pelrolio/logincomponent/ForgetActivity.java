/*
 * Screen for resetting a forgotten password or, in update mode, changing the password of the
 * stored user. onClick checks the input and hands network work to LoginForgetPresenter. The
 * presenter reports back through forgetSuccess, codeSuccess and showError. A shared 60-second
 * CountDownTimer locks the code button after each code is sent. An eye icon switches the password
 * field between hidden and plain text. A keyboard listener can hide a text line and scroll the
 * form to the bottom while the keyboard is open.
 */
package com.pelrolio.logincomponent;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.PhoneRegular;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.logincomponent.applike.LoginApplike;
import com.pelrolio.logincomponent.loginstyle.LoginKeyboardLayout;
import com.pelrolio.logincomponent.loginstyle.LoginSoftKeyInputHidWidget;
import com.pelrolio.logincomponent.loginstyle.MD5;
import com.pelrolio.logincomponent.presenter.LoginForgetPresenter;
import com.pelrolio.logincomponent.presenter.impl.LoginForgetPresenterImpl;
import com.pelrolio.logincomponent.view.LoginForgetView;
import com.luojilab.router.facade.annotation.RouteNode;

@RouteNode(path = "/forgetPassword", desc = "忘记密码")
public class ForgetActivity extends BaseActivity implements View.OnClickListener, LoginForgetView {
    private LinearLayout linearLayout;
    private Button forgetBt;
    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private ImageView ivEye;
    private RelativeLayout rlCode;
    /**
     * Tracks whether the password is shown in plain text; only the eye icon click flips it.
     */
    private boolean isShowPassword = false;
    private TextView tvCode, tv400;
    /**
     * Read by initUi, which locks the phone field, and by forgetSuccess, which picks the toast
     * text.
     */
    private boolean isUpdate = false;
    private LoginForgetPresenter presenter;
    private ScrollView scrollView;
    private LoginKeyboardLayout loginKeyboardLayout;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getBoolean returns false when the "update" key is absent, so the screen defaults to the
        // forgot-password mode.
        isUpdate = extras.getBoolean("update");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.login_activity_forget;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected View getLoadingTargetView() {
        return linearLayout;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        LoginApplike.getInstance().addActivity(this);
        initUi();
        // The presenter is created after initUi, so view callbacks such as codeSuccess find rlCode
        // and tvCode already bound.
        presenter = new LoginForgetPresenterImpl(this,this);

    }


    private void initUi() {
        forgetBt = (Button) findViewById(R.id.forget_bt);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        loginKeyboardLayout = (LoginKeyboardLayout) findViewById(R.id.keyboardLayout);
        etPhone = (EditText) findViewById(R.id.forget_et_phone);
        etCode = (EditText) findViewById(R.id.forget_et_code);
        etPassword = (EditText) findViewById(R.id.forget_et_password);
        ivEye = (ImageView) findViewById(R.id.forget_iv_pw);
        rlCode = (RelativeLayout) findViewById(R.id.forget_rl_code);
        tvCode = (TextView) findViewById(R.id.forget_tv_code);
        tv400 = (TextView) findViewById(R.id.forget_et_400);
        linearLayout = (LinearLayout) findViewById(R.id.login_forget_linearLayout);
        forgetBt.setOnClickListener(this);
        ivEye.setOnClickListener(this);
        rlCode.setOnClickListener(this);

        if (isUpdate) {
            setTitle("修改密码");
            // The stored user's name is used as the phone number in update mode.
            UserInfoEntity entity = SerializeUtils.getInfoEntity(this);
            etPhone.setText(entity.getUserName());
            // Both focus flags are cleared so the pre-filled number can neither be typed over nor
            // focused by touch.
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
        } else {
            setTitle("忘记密码");
        }
    }

    @Override
    public void onClick(View view) {
        String phone = etPhone.getText().toString().trim();
        boolean rightPhone = PhoneRegular.isMobileExact(phone, mContext);
        int id = view.getId();
        if (id == R.id.forget_bt) {
            String code = etCode.getText().toString().trim();
            String pw = etPassword.getText().toString().trim();
            // The checks run in order: phone format, non-empty code, then a trimmed password of at
            // least 6 characters. The first one that fails shows its message and stops. For
            // example, "abc12" has length 5 and is rejected.
            if (!rightPhone) {
                showToast(getString(R.string.login_phone_format));
                return;
            } else if (TextUtils.isEmpty(code)) {
                showToast(getString(R.string.login_code_format));
                return;
            } else if (pw.length() < 6) {
                showToast(getString(R.string.login_password_format));
                return;
            }
            hideInputMethod();
            // Only the MD5 digest of the password is passed to the presenter, never the typed
            // text.
            String password = MD5.digest(pw);
            showLoading("", false);
            presenter.reset(phone, code, password);

        } else if (id == R.id.forget_rl_code) {
            if (!rightPhone) {
                showToast(getString(R.string.login_phone_format));
                return;
            } else {
                showLoading("", false);
                presenter.codeAcquire(phone);
            }
        } else if (id == R.id.forget_iv_pw) {
            String toString = etPassword.getText().toString().trim();
            if (isShowPassword) {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // After the transformation is swapped, the cursor is placed at the trimmed text's
                // length, which is the end when there are no trailing spaces.
                if (!TextUtils.isEmpty(toString))
                    etPassword.setSelection(toString.length());
                ivEye.setImageResource(R.mipmap.login_close_eye);
                isShowPassword = false;
            } else {
                // HideReturnsTransformationMethod shows the characters as typed, which reveals the
                // password.
                etPassword.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
                if (!TextUtils.isEmpty(toString))
                    etPassword.setSelection(toString.length());
                ivEye.setImageResource(R.mipmap.login_open_eye);
                isShowPassword = true;

            }
        }
    }

    @Override
    public void forgetSuccess(Object result) {
        // In update mode the toast shows fixed text; otherwise it shows the presenter's result
        // through toString, which needs a non-null result.
        if (isUpdate) {
            showToast("修改成功");
        } else {
            showToast(result.toString());
        }
        finish();

    }

    @Override
    public void codeSuccess(String msg) {
        // Starts the countdown and disables the code button before showing the presenter's
        // message.
        timer.start();
        rlCode.setEnabled(false);
        showToast(msg);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // Shows the whole seconds left; for example, 30999 ms shows 30.
            tvCode.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            rlCode.setEnabled(true);
            tvCode.setText("获取验证码");
        }
    };


    public void addLayoutListener() {
        // While the keyboard is shown, tv400 is hidden and the form scrolls to the bottom. When
        // the keyboard hides, tv400 is shown again; keyboardHeight is not used.
        loginKeyboardLayout.setKeyboardListener(new LoginKeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    tv400.setVisibility(View.GONE);
                    scrollToBottom();
                } else {
                    tv400.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 将布局滚动到最底端
     */
    private void scrollToBottom() {
        // Scrolling runs after a 100 ms delay, not at once, so it comes after the layout change
        // from the keyboard. The target y is the ScrollView's bottom plus the status bar height,
        // and smoothScrollTo limits it to the scrollable range.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getBottom()
                        + LoginSoftKeyInputHidWidget.getStatusBarHeight(ForgetActivity.this));
            }
        }, 100);
    }
}
