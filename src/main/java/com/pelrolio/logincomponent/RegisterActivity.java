/*
 * Drives the phone registration screen. It checks the phone, password, SMS code and agreement
 * checkbox on the device, then passes requests to a LoginRegisterPresenter and gets results back
 * through the LoginRegisterView callbacks. A successful code request starts a 60-second countdown
 * that keeps the code row disabled until it ends. A successful registration stores the user, posts
 * two events and calls exit on LoginApplike. A keyboard listener hides the bottom block and
 * scrolls the form while the soft keyboard is shown.
 */
package com.pelrolio.logincomponent;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.base.PhoneRegular;
import com.pelrolio.app.entity.AddWeChatEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.logincomponent.applike.LoginApplike;
import com.pelrolio.logincomponent.loginstyle.LoginKeyboardLayout;
import com.pelrolio.logincomponent.loginstyle.LoginSoftKeyInputHidWidget;
import com.pelrolio.logincomponent.loginstyle.MD5;
import com.pelrolio.logincomponent.presenter.LoginRegisterPresenter;
import com.pelrolio.logincomponent.presenter.impl.LoginRegisterPresenterImpl;
import com.pelrolio.logincomponent.view.LoginRegisterView;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, LoginRegisterView {

    private TextView tvCode, userAgreement, userAgreementPolicy;
    private CheckBox userAgreementCheckBox;
    private ImageView ivEye;
    private EditText etPhone, etPassword, etCode;
    private RelativeLayout rlCode;
    private Button btRegister;
    private LinearLayout linearLayout;
    private LinearLayout tv400;

    private LoginRegisterPresenter presenter;
    /**
     * Starts false. The eye branch of onClick flips it together with the transformation method and
     * the icon, so all three stay in step.
     */
    private boolean isShowPassword = false;

    private LoginKeyboardLayout loginKeyboardLayout;
    private ScrollView scrollView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.login_activity_register;
    }

    @Override
    protected View getLoadingTargetView() {
        return linearLayout;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Registers this activity with the shared LoginApplike instance, which registerSuccess
        // later calls exit on.
        LoginApplike.getInstance().addActivity(this);
        // initUi must run before addLayoutListener, because the listener is set on
        // loginKeyboardLayout, which initUi assigns.
        initUi();
        addLayoutListener();
        // The activity is passed both as the context and as the LoginRegisterView that receives
        // the result callbacks below.
        presenter = new LoginRegisterPresenterImpl(this, this);
    }

    private void initUi() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        textViewTitle.setText(R.string.login_register);
        textViewTitle.setTextColor(getResources().getColor(R.color.white));
        loginKeyboardLayout = (LoginKeyboardLayout) findViewById(R.id.keyboardLayout);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        tv400 = (LinearLayout) findViewById(R.id.register_et_400);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        btRegister = (Button) findViewById(R.id.register_bt);
        etPhone = (EditText) findViewById(R.id.register_et_phone);
        etPassword = (EditText) findViewById(R.id.register_et_password);
        etCode = (EditText) findViewById(R.id.register_et_code);
        rlCode = (RelativeLayout) findViewById(R.id.register_rl_code);
        tvCode = (TextView) findViewById(R.id.register_tv_code);
        ivEye = (ImageView) findViewById(R.id.register_iv_pw);
        userAgreement = (TextView) findViewById(R.id.user_agreement);
        userAgreementPolicy = (TextView) findViewById(R.id.user_agreement_policy);
        userAgreementCheckBox = (CheckBox) findViewById(R.id.user_agreement_check_box);

        //给注册按钮注册点击事件
        btRegister.setOnClickListener(this);
        //给免费获取验证码注册点击事件
        rlCode.setOnClickListener(this);
        ivEye.setOnClickListener(this);

        // Both agreement links go through onClick, which opens BaseWebActivity with a different
        // URL constant for each.
        userAgreement.setOnClickListener(this);
        userAgreementPolicy.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The phone text and its format check are computed on every click, including the eye and
        // agreement branches that never read them.
        String phone = etPhone.getText().toString().trim();
        boolean mobileExact = PhoneRegular.isMobileExact(phone, mContext);
        int id = v.getId();
        // Checks run in a fixed order and only the first failure is shown. With a valid phone, the
        // password "12345" (5 characters after trimming) stops at the password message before the
        // code or the checkbox is looked at.
        if (id == R.id.register_bt) {
            String psw = etPassword.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            if (!mobileExact) {
                showToast(getString(R.string.login_phone_format));
            } else if (psw.length() < 6) {
                showToast(getString(R.string.login_password_format));
            } else if (TextUtils.isEmpty(code)) {
                showToast(getString(R.string.login_code_format));
            } else if (!userAgreementCheckBox.isChecked()) {
                showToast("请阅读并同意《用户协议》与《隐私政策》");
            } else {
                MD5 md5 = null;
                // Only the value returned by md5.digest is passed on to the presenter, never the
                // raw password text.
                String md5Pwd = md5.digest(psw);
                showLoading("", false);
                presenter.register(phone, code, md5Pwd);
            }
        } else if (id == R.id.register_rl_code) {
            // The code request also needs an exact mobile format. The countdown starts only in
            // codeSuccess, so a failed request leaves the row enabled.
            if (mobileExact) {
                showLoading("", false);
                presenter.codeAcquire(phone);
            } else {
                showToast(getString(R.string.login_phone_format));
            }
        } else if (id == R.id.register_iv_pw) {
            String pwd = etPassword.getText().toString().trim();
            if (isShowPassword) {
                //隐藏密码
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                if (!TextUtils.isEmpty(pwd)) {
                    etPassword.setSelection(pwd.length());
                }
                ivEye.setImageResource(R.mipmap.login_close_eye);
                isShowPassword = false;
            } else {
                //显示
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                if (!TextUtils.isEmpty(pwd)) {
                    etPassword.setSelection(pwd.length());
                }
                ivEye.setImageResource(R.mipmap.login_open_eye);
                isShowPassword = true;
            }
        } else if (id == R.id.user_agreement) {
            Bundle bundle = new Bundle();
            // The key string must match what BaseWebActivity reads. Only the URL constant differs
            // between the two agreement branches.
            bundle.putString("BUNDLE_KEY_URL", Constants.USER_AGREEMENT);
            readyGo(BaseWebActivity.class, bundle);
        } else if (id == R.id.user_agreement_policy) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("BUNDLE_KEY_URL", Constants.USER_AGREEMENT_POLICY);
            readyGo(BaseWebActivity.class, bundle1);
        }

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, so this screen does not subscribe to events and onEventComming stays
        // empty, even though registerSuccess posts events.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Counts down 60 seconds in one-second ticks. onTick shows whole seconds by integer division,
     * e.g. 59999 ms left gives 59999/1000 = 59, so the label reads 59秒.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enabling the row undoes the disable in codeSuccess, so a new code can be
            // requested once the minute is over.
            rlCode.setEnabled(true);
            tvCode.setText("获取验证码");
        }
    };

    @Override
    public void registerSuccess(UserInfoEntity entity) {
        // The user entity and its id are saved before the events are posted and before exit is
        // called.
        SerializeUtils.setInfoEntity(this, entity);
        SharePreferencesUtil.putPreferences("userId", entity.getId(), this);
        EventBus.getDefault().post(new EventCenter(358, true));
        EventBus.getDefault().post(new EventCenter(356, true));
        TLog.i("UserInfoEntity", entity.toString());
        LoginApplike.getInstance().exit();

    }

    @Override
    public void getAddWeChatInfo(AddWeChatEntity entity) {

    }

    @Override
    public void codeSuccess(String msg) {
        // The timer starts and the row is disabled only after the code request succeeds. The row
        // stays disabled until onFinish, so the running timer cannot be started again from a
        // click.
        timer.start();
        rlCode.setEnabled(false);
        showToast(msg);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, so onTick and onFinish do not touch this activity's
        // views after it is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    public void addLayoutListener() {
        loginKeyboardLayout.setKeyboardListener(new LoginKeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                // While the keyboard is up the tv400 block is removed from the layout, and it is
                // shown again when the keyboard goes away.
                if (isActive) {
                    tv400.setVisibility(View.GONE);
                    //滚动到底显示软键盘上面
                    scrollToBottom();
                } else {
                    //恢复布局
                    tv400.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void scrollToBottom() {
        // The 100 ms delay lets the layout settle after the keyboard appears and tv400 is gone.
        // ScrollView clamps the target, so getBottom plus the status bar height simply scrolls to
        // the end.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getBottom() + LoginSoftKeyInputHidWidget.getStatusBarHeight(RegisterActivity.this));
            }
        }, 100);
    }
}
