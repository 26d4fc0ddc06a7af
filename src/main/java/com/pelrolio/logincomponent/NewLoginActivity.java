/*
 * Drives a login screen where the user signs in with a phone number plus either a password or an
 * SMS code, with the current mode held in loginStyle. Clicks go through onClick, which checks the
 * input and the agreement checkbox before calling LoginPresenter. When the box is unchecked,
 * showPrivateDialog asks for consent and replays the same action on confirm. The presenter answers
 * through codeSuccess, showError and loginSuccess, which start the 60-second code countdown,
 * re-enable the code button, or store the user and close the login module. A TextWatcher on both
 * fields dims or lights the login button, and onClick checks that dimmed alpha first.
 */
package com.pelrolio.logincomponent;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.base.PhoneRegular;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.logincomponent.applike.LoginApplike;
import com.pelrolio.logincomponent.loginstyle.MD5;
import com.pelrolio.logincomponent.presenter.LoginPresenter;
import com.pelrolio.logincomponent.presenter.impl.LoginPresenterImpl;
import com.pelrolio.logincomponent.view.LoginView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.Autowired;
import com.luojilab.router.facade.annotation.RouteNode;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with the router under /loginHome, so other modules open this screen by that path
 * rather than by class.
 */
@RouteNode(path = "/loginHome", desc = "登录首页面")
public class NewLoginActivity extends BaseActivity implements View.OnClickListener, LoginView, TextWatcher {
    private ImageView loginFinish;
    private FontTextView loginTip1;
    private EditText etPassword;
    private EditText etPhone;
    private ImageView ivPassword;
    private TextView tvCode;
    /**
     * Filled from the intent extra of the same name by the generated injector; null or empty means
     * initUI leaves the phone field blank.
     */
    @Autowired
    String phoneNum;
    private CheckBox checkBox;
    private TextView userAgreement;
    private TextView userAgreementPolicy;
    private Button btLogin;
    private TextView tvForget;
    /**
     * Holds either LOGIN_PHONE (password mode) or LOGIN_SMS (code mode); every mode-dependent
     * branch reads it, and showPrivateDialog compares it against the literal 101.
     */
    private int loginStyle;
    private static final int LOGIN_PHONE = 100;
    private static final int LOGIN_SMS = 101;

    /**
     * Whether etPassword currently shows plain text; showOrHidePassword flips it, and
     * initVisibility reads it to force the right state for each mode.
     */
    private boolean isShowPassword = false;

    private LoginPresenter presenter;

    private TextView loginToSms;
    private TextView loginToPassword;
    private ConstraintLayout loginLinearLayout;
    private AppCompatImageView newLoginWx;
    private RelativeLayout loginToSmsParent;
    private String threeType = "";
    /**
     * True only between onResume and onPause, that is, while this screen is in the foreground.
     */
    private boolean isActives = false;
    /**
     * True while the code countdown runs, so showError leaves tvCode disabled.
     */
    private boolean isCounting = false;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.login_activity_login_new;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event 357 carrying true closes the login module only when this screen is in the
        // background and not already finishing, so a visible login page stays open.
        if (eventCenter != null && eventCenter.getEventCode() == 357) {
            boolean data = (boolean) eventCenter.getData();
            if (data && !isFinishing() && !isActives) {
                LoginApplike.getInstance().exit();
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setSystemBarTintDrawable(getResources().getDrawable(R.color.white));
        WindowStateBarUtils.setWindowStatus(getWindow(), Boolean.TRUE);
        initUI();
        // Registers this screen with LoginApplike, whose exit() is what loginSuccess and
        // onEventComming call to close the login flow.
        LoginApplike.getInstance().addActivity(this);
        presenter = new LoginPresenterImpl(this, this);
    }

    private void initUI() {
        mToolbar.setVisibility(View.GONE);
        loginLinearLayout = (ConstraintLayout) findViewById(R.id.login_linearLayout);
        loginFinish = (ImageView) findViewById(R.id.login_finish);
        loginTip1 = (FontTextView) findViewById(R.id.login_tip_1);
        btLogin = (Button) findViewById(R.id.login_bt);
        etPassword = (EditText) findViewById(R.id.login_et_password);
        etPhone = (EditText) findViewById(R.id.login_et_tel);
        ivPassword = (ImageView) findViewById(R.id.login_iv_pw);
        tvCode = (TextView) findViewById(R.id.login_tv_code);
        checkBox = (CheckBox) findViewById(R.id.user_agreement_check_box);
        userAgreement = (TextView) findViewById(R.id.user_agreement);
        userAgreementPolicy = (TextView) findViewById(R.id.user_agreement_policy);
        loginToSmsParent = (RelativeLayout) findViewById(R.id.login_to_sms_parent);
        loginToPassword = (TextView) findViewById(R.id.login_to_password);
        loginToSms = (TextView) findViewById(R.id.login_to_sms);
        tvForget = (TextView) findViewById(R.id.login_tv_pw);
        newLoginWx = (AppCompatImageView) findViewById(R.id.new_login_wx);
        loginFinish.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        ivPassword.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        userAgreement.setOnClickListener(this);
        userAgreementPolicy.setOnClickListener(this);
        loginToPassword.setOnClickListener(this);
        loginToSms.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        newLoginWx.setOnClickListener(this);
        // Both fields share one watcher, so editing either one recomputes the login button's alpha
        // in afterTextChanged.
        etPhone.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        // loginStyle must be set before initVisibility, because clearing etPassword there fires
        // afterTextChanged, which reads loginStyle to choose its length rule.
        loginStyle = LOGIN_SMS;
        initVisibility(LOGIN_SMS);
        // Prefills a phone number passed in through the phoneNum extra and places the cursor after
        // its last digit.
        if (!TextUtils.isEmpty(phoneNum)) {
            etPhone.setText(phoneNum);
            etPhone.setSelection(phoneNum.length());
        }
    }

    /**
     * 初始化显示样式
     *
     * @param type 100：密码登录 101 验证码登录
     */
    private void initVisibility(int type) {
        // Password mode shows the eye toggle and the link back to code mode, hides the code
        // button, and masks the field if it was left visible.
        if (type == LOGIN_PHONE) {
            loginTip1.setText(getResources().getString(R.string.login_to_password_text));
            // Clearing the field fires afterTextChanged, which dims the button until the new
            // mode's length rule is met again.
            etPassword.setText("");
            etPassword.setHint(R.string.login_input_password);
            ivPassword.setVisibility(View.VISIBLE);
            loginToSmsParent.setVisibility(View.VISIBLE);
            loginToPassword.setVisibility(View.GONE);
            tvCode.setVisibility(View.GONE);
            if (isShowPassword) {
                showOrHidePassword();
            }
        } else {
            loginTip1.setText(getResources().getString(R.string.login_to_sms_code));
            etPassword.setText("");
            etPassword.setHint(R.string.login_pw);
            loginToPassword.setVisibility(View.VISIBLE);
            tvCode.setVisibility(View.VISIBLE);
            loginToSmsParent.setVisibility(View.GONE);
            ivPassword.setVisibility(View.GONE);
            if (!isShowPassword) {
                showOrHidePassword();
            }
        }
    }

    /**
     * Dispatches every click on this screen by view id; the login and code branches check the
     * phone with PhoneRegular and the agreement box before reaching the presenter.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_finish) {
            finish();
        } else if (id == R.id.login_iv_pw) {
            showOrHidePassword();
        } else if (id == R.id.login_tv_pw) {
            readyGo(ForgetActivity.class);
        } else if (id == R.id.new_login_wx) {
            // WeChat login also needs consent; without it, dialog type 3 runs loginWithWx once the
            // user agrees.
            if (checkBox.isChecked()) {
                loginWithWx();
            } else {
                showPrivateDialog(3, null, null);
            }
        } else if (id == R.id.login_bt) {
            hideInputMethod();
            // The alpha set by afterTextChanged serves as the enabled flag; for example, a 3-digit
            // code leaves alpha at 0.5, so the tap only shows a toast.
            if (btLogin.getAlpha() == 0.5f) {
                if (loginStyle == LOGIN_PHONE) {
                    showToast("请输入正确的帐号、密码");
                } else {
                    showToast("请输入正确的帐号、验证码");
                }
                return;
            }
            String phone = etPhone.getText().toString().trim();
            boolean mobileExact = PhoneRegular.isMobileExact(phone, mContext);
            if (loginStyle == LOGIN_PHONE) {
                String password = etPassword.getText().toString().trim();
                // Only the MD5 digest of the trimmed password leaves this method, either straight
                // to phoneLogin or through dialog type 1.
                String md5Password = MD5.digest(password);
                if (!mobileExact) {
                    showToast(getString(R.string.login_phone_format));
                } else if (password.length() < 6) {
                    showToast(getString(R.string.login_password_format));
                } else {
                    if (checkBox.isChecked()) {
                        showLoading("正在登录中...", false);
                        presenter.phoneLogin(phone, md5Password, null);
                    } else {
                        // Passes the digest in the code slot; the dialog's type 1 branch forwards
                        // it unchanged to phoneLogin.
                        showPrivateDialog(1, phone, md5Password);
                    }
                }
            } else {
                String code = etPassword.getText().toString().trim();
                if (!mobileExact) {
                    showToast(getString(R.string.login_phone_format));
                } else if (TextUtils.isEmpty(code)) {
                    showToast(getString(R.string.login_code_format));
                } else {
                    if (checkBox.isChecked()) {
                        showLoading("正在登录中...", false);
                        presenter.codeLogin(phone, code);
                    } else {
                        showPrivateDialog(2, phone, code);
                    }
                }
            }
        } else if (id == R.id.login_to_password) {
            // loginStyle is set before initVisibility for the same watcher reason as in initUI.
            loginStyle = LOGIN_PHONE;
            initVisibility(LOGIN_PHONE);
        } else if (id == R.id.login_to_sms) {
            loginStyle = LOGIN_SMS;
            initVisibility(LOGIN_SMS);
        } else if (id == R.id.user_agreement) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_URL", Constants.USER_AGREEMENT);
            readyGo(BaseWebActivity.class, bundle);
        } else if (id == R.id.user_agreement_policy) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_URL", Constants.USER_AGREEMENT_POLICY);
            readyGo(BaseWebActivity.class, bundle);
        } else if (id == R.id.login_tv_code) {
            hideInputMethod();
            String phone = etPhone.getText().toString().trim();
            if (!PhoneRegular.isMobileExact(phone, mContext)) {
                showToast(getString(R.string.login_phone_format));
            } else {
                if (!checkBox.isChecked()) {
                    showPrivateDialog(0, phone, null);
                } else {
                    // Disabled before the request so that repeated taps do not send a second
                    // request; showError or the countdown's onFinish re-enables it.
                    tvCode.setEnabled(false);
                    showLoading("", false);
                    presenter.codeAcquire(phone);
                }
            }
        }
    }

    /**
     * 密码显示和隐藏
     */
    private void showOrHidePassword() {
        // The cursor is placed using the trimmed length, so with text "ab " it lands after the "b"
        // rather than after the trailing space.
        String password = etPassword.getText().toString().trim();
        if (isShowPassword) {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            if (!TextUtils.isEmpty(password)) {
                etPassword.setSelection(password.length());
            }
            ivPassword.setImageResource(R.mipmap.login_close_eye);
            isShowPassword = false;
        } else {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            if (!TextUtils.isEmpty(password)) {
                etPassword.setSelection(password.length());
            }
            ivPassword.setImageResource(R.mipmap.login_open_eye);
            isShowPassword = true;
        }
    }

    /**
     * Hands WeChat login to the app module's login route with loginType WX; this screen does not
     * wait for a result.
     */
    private void loginWithWx() {
        Bundle bundle = new Bundle();
        bundle.putString("loginType", "WX");
        UIRouter.getInstance().openUri(this, "DDComp://app/login", bundle);
    }

    /**
     * 弹框提示
     *
     * @param type  0：获取验证码  1：密码登录    2：验证码登录   3：微信登录
     */
    private void showPrivateDialog(final int type, final String phone, final String code) {
        // The span offsets below index into this text: 21 to 25 covers 用户协议 and 26 to 30 covers
        // 隐私政策. Rewording the opening means recomputing them, while the code-mode suffix is
        // appended after them and does not shift them.
        StringBuilder stringBuilder = new StringBuilder("为了更好的保障您的合法权益，请您阅读并同意用户协议、隐私政策");
        // 101 is LOGIN_SMS, so in code mode the notice adds that an unregistered number is
        // registered automatically.
        if (loginStyle == 101) {
            stringBuilder.append("，未注册的手机号将自动完成祖册");
        }
        SpannableStringBuilder style = new SpannableStringBuilder(stringBuilder);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_URL", Constants.USER_AGREEMENT);
                readyGo(BaseWebActivity.class, bundle);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_URL", Constants.USER_AGREEMENT_POLICY);
                readyGo(BaseWebActivity.class, bundle);
            }
        };
        style.setSpan(clickableSpan, 21, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan1, 26, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#217FF3")), 21, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#217FF3")), 26, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Dialog.showCurrencyDialog2(this, "用户协议及隐私政策", 17, style, 0, "不同意", "#666666", "同意", "#217FF3", new Dialog.DialogClickListener() {
            @Override
            public void confirm() {
                // Agreeing ticks the box, so later actions skip this dialog, and then replays the
                // blocked action with the phone and code captured when the user clicked.
                checkBox.setChecked(true);
                switch (type) {
                    case 0:
                        tvCode.setEnabled(false);
                        showLoading("", false);
                        presenter.codeAcquire(phone);
                        break;
                    // Here code holds the MD5 digest computed in onClick, not a plaintext
                    // password.
                    case 1:
                        showLoading("正在登录中...", false);
                        presenter.phoneLogin(phone, code, null);
                        break;
                    case 2:
                        showLoading("正在登录中...", false);
                        presenter.codeLogin(phone, code);
                        break;
                    case 3:
                        loginWithWx();
                        break;
                }
            }

            // Declining leaves the box unchecked and drops the pending action; in the type 0 case
            // the code button was never disabled, so nothing needs undoing.
            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void loginSuccess(BaseResultEntity<UserInfoEntity> response) {
        // Only a code that CommonUtils accepts counts as success; any other response shows the
        // server message and keeps the screen open.
        if (CommonUtils.isSuccess(response.getCode())) {
            if (loginStyle == LOGIN_PHONE) {
                JAnalyticsUtil.onLoginEvent("密码登录", true);
            } else {
                JAnalyticsUtil.onLoginEvent("验证码登录", true);
            }
            //验证码倒计时取消
            VerificationUtil.cancer();
            UserInfoEntity data = response.getData();
            // The user is stored before event 356 with true is posted, so any listener that reads
            // the stored user data already finds it.
            SerializeUtils.setInfoEntity(this, data);
            SharePreferencesUtil.putPreferences("userId", data.getId(), this);
            EventBus.getDefault().post(new EventCenter<Boolean>(356, Boolean.TRUE));
            TLog.i("UserInfoEntity", data.toString());
            //登录成功关闭登录页面
            LoginApplike.getInstance().exit();
        } else {
            showToast(response.getMessage());
        }
    }

    @Override
    public void showError(String msg) {
        // Runs for any failed request, login included, and re-enables the code button that was
        // disabled before codeAcquire, unless the countdown is running.
        if (!isCounting) {
            tvCode.setEnabled(true);
        }
        showToast(msg);
    }

    @Override
    public void codeSuccess(String msg) {
        // Set before the timer starts, so a showError arriving during the 60 seconds keeps tvCode
        // disabled.
        isCounting = true;
        timer.start();
        showToast(msg);
    }

    /**
     * Counts 60 seconds in 1-second steps; onTick shows whole seconds left by integer division, so
     * 59400 ms becomes 59 and displays 59秒.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Clearing the flag before re-enabling the button lets later showError calls enable it
            // again.
            isCounting = false;
            tvCode.setEnabled(true);
            tvCode.setText("获取验证码");
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Password mode needs at least 6 characters plus an 11-character phone; both lengths are
        // counted raw, without trimming.
        if (loginStyle == LOGIN_PHONE) {
            if (etPassword.getText().length() >= 6 && etPhone.getText().length() == 11) {
                btLogin.setAlpha(1);
            } else {
                btLogin.setAlpha((float) 0.5);
            }
        } else {
            // For example, an 11-character phone with a 4-character code gives alpha 1, and a
            // fifth code character drops it back to 0.5.
            if (etPassword.getText().length() == 4 && etPhone.getText().length() == 11) {
                btLogin.setAlpha(1);
            } else {
                btLogin.setAlpha((float) 0.5);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that onTick and onFinish no longer touch tvCode after the screen
        // is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onEventComming reads this flag to leave a foreground login screen open.
        isActives = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActives = false;
    }

    @Override
    protected View getLoadingTargetView() {
        return loginLinearLayout;
    }
}
