/*
 * Runs a login screen with two modes: password login (phone, password and image verification code)
 * and SMS code login, plus a third-party entry. Clicks arrive in onClick, which checks the input
 * and hands valid requests to the LoginPresenterImpl built in initViewsAndEvents. Results come
 * back through the LoginView callbacks loginSuccess, showError and codeSuccess. The loginStyle
 * field is shared state: it decides which inputs onClick reads and which views initVisibility and
 * the keyboard listener show, so it must be set before initVisibility is called. The image code is
 * fetched with HttpClient into the bitmap field, and a successful login stores the user, posts an
 * event and calls LoginApplike's exit.
 */
package com.pelrolio.logincomponent;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.base.PhoneRegular;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultBitmapListener;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.logincomponent.applike.LoginApplike;
import com.pelrolio.logincomponent.loginstyle.LoginKeyboardLayout;
import com.pelrolio.logincomponent.loginstyle.LoginSoftKeyInputHidWidget;
import com.pelrolio.logincomponent.loginstyle.MD5;
import com.pelrolio.logincomponent.presenter.LoginPresenter;
import com.pelrolio.logincomponent.presenter.impl.LoginPresenterImpl;
import com.pelrolio.logincomponent.view.LoginView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.Autowired;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView {
    private LoginPresenter presenter;
    private LinearLayout llWX;
    private LinearLayout llQQ;
    private LinearLayout llWB;
    private LinearLayout llThree;
    private Button btLogin;
    private TextView tvForget;
    private TextView tvRegister;
    /**
     * Holds "QQ", "WX" or "WB" after the matching entry is tapped, and stays empty until then;
     * checkPermissions sends it as the loginType extra.
     */
    private String threeType = "";
    private EditText etPassword;
    private EditText etPhone;
    private ImageView ivPassword;
    /**
     * True while the password is shown as plain text; onClick flips it together with the
     * transformation method and the eye icon, so all three stay in step.
     */
    private boolean isShowPassword = false;
    private LoginKeyboardLayout loginKeyboardLayout;
    private RelativeLayout loginRl;
    private ScrollView scrollview;
    private LinearLayout linearLayout;
    private EditText etCode;
    private TextView tvCode;
    private RelativeLayout rlCode;
    private CheckBox checkBox;

    private LinearLayout imageVerificationLl;
    //验证码
    private EditText imageVerificationEt;
    //验证码图片
    private ImageView imageVereificationIv;

    private TextView phoneLogin;//手机登录方式
    private LinearLayout phoneEtLogin;
    private RelativeLayout phoneRlLogin;
    private ImageView phoneIvLogin;
    private TextView codeLogin;//动态码登录方式
    private LinearLayout codeEtLogin;
    private LinearLayout codeTvLogin;
    //登录方式:密码
    private int loginStyle;
    private static final int PHONELOGIN = 100;
    //登录方式:验证码
    private static final int CODELOGIN = 101;
    private TextView userAgreement;
    private TextView userAgreementPolicy;
    /**
     * 手机号
     */
    @Autowired
    String phoneNum;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.login_activity_login;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Registers this activity with LoginApplike, whose exit() is called later after a login and on
     * event 357, then creates the presenter; onClick branches that call presenter rely on this
     * having run first.
     */
    @Override
    protected void initViewsAndEvents() {
        setSystemBarTintDrawable(getResources().getDrawable(R.color.white));
        WindowStateBarUtils.setWindowStatus(getWindow(),true);
        initUI();
        LoginApplike.getInstance().addActivity(this);
        addLayoutListener();
        presenter = new LoginPresenterImpl(this, this);

    }

    /**
     * Binds every view, routes all clickable views to onClick, and starts in password mode;
     * initVisibility there also triggers the first image code request.
     */
    private void initUI() {
        mToolbar.setVisibility(View.GONE);
        llThree = (LinearLayout) findViewById(R.id.login_ll_three);

        llQQ = (LinearLayout) findViewById(R.id.login_ll_qq);
        llWX = (LinearLayout) findViewById(R.id.login_ll_wx);
        llWB = (LinearLayout) findViewById(R.id.login_ll_wb);

        btLogin = (Button) findViewById(R.id.login_bt);

        tvForget = (TextView) findViewById(R.id.login_tv_pw);
        tvRegister = (TextView) findViewById(R.id.login_tv_register);

        etPassword = (EditText) findViewById(R.id.login_et_password);
        etPhone = (EditText) findViewById(R.id.login_et_tel);
        ivPassword = (ImageView) findViewById(R.id.login_iv_pw);
        loginKeyboardLayout = (LoginKeyboardLayout) findViewById(R.id.login_keyboardLayout);
        loginRl = (RelativeLayout) findViewById(R.id.login_rl);
        scrollview = (ScrollView) findViewById(R.id.scrollview);
        linearLayout = (LinearLayout) findViewById(R.id.login_linearLayout);
        etCode = (EditText) findViewById(R.id.login_et_code);
        tvCode = (TextView) findViewById(R.id.login_tv_code);
        rlCode = (RelativeLayout) findViewById(R.id.login_rl_code);
        checkBox = (CheckBox) findViewById(R.id.user_agreement_check_box);
        imageVerificationLl = (LinearLayout) findViewById(R.id.login_ll_image_verification);
        imageVerificationEt = (EditText) findViewById(R.id.login_et_image_verification);
        imageVereificationIv = (ImageView) findViewById(R.id.login_image_verification);

        phoneLogin = (TextView) findViewById(R.id.login_phone);
        phoneEtLogin = (LinearLayout) findViewById(R.id.login_ll_pw);
        phoneRlLogin = (RelativeLayout) findViewById(R.id.login_login_style_rl_three);
        phoneIvLogin = (ImageView) findViewById(R.id.login_iv_phone);
        codeLogin = (TextView) findViewById(R.id.login_code);
        codeEtLogin = (LinearLayout) findViewById(R.id.login_ll_code);
        codeTvLogin = (LinearLayout) findViewById(R.id.login_tv_400);
        userAgreement = (TextView) findViewById(R.id.user_agreement);
        userAgreementPolicy = (TextView) findViewById(R.id.user_agreement_policy);
        llQQ.setOnClickListener(this);
        llWX.setOnClickListener(this);
        llWB.setOnClickListener(this);

        btLogin.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivPassword.setOnClickListener(this);
        phoneLogin.setOnClickListener(this);
        codeLogin.setOnClickListener(this);
        rlCode.setOnClickListener(this);
        imageVereificationIv.setOnClickListener(this);
        userAgreement.setOnClickListener(this);
        userAgreementPolicy.setOnClickListener(this);
        loginStyle = PHONELOGIN;
        initVisibility(PHONELOGIN);
        // The prefill has to come after initVisibility, which clears etPhone; the cursor goes to
        // the end, so an 11-digit number leaves it at position 11. phoneNum is the field the
        // generated syringe fills from the "phoneNum" intent extra.
        if (!TextUtils.isEmpty(phoneNum)) {
            etPhone.setText(phoneNum);
            etPhone.setSelection(phoneNum.length());
        }
        // INVISIBLE hides the llQQ and llWB entries but keeps their space in the layout; of the
        // three third-party entries only llWX stays visible.
        llQQ.setVisibility(View.INVISIBLE);
        llWB.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches the shown views between the two modes. Both branches clear the phone input and the
     * input belonging to that mode, and swap the phone hint and the highlighted tab colour.
     */
    private void initVisibility(int loginStyle) {
        if (loginStyle == PHONELOGIN) {
            etPhone.setText("");
            etPassword.setText("");
            etPhone.setHint(getResources().getString(R.string.login_phone_name));
            phoneLogin.setTextColor(getResources().getColor(R.color.login_text));
            codeLogin.setTextColor(getResources().getColor(R.color.login_text_tv));
            phoneEtLogin.setVisibility(View.VISIBLE);
            phoneRlLogin.setVisibility(View.VISIBLE);
            phoneIvLogin.setVisibility(View.VISIBLE);
            codeEtLogin.setVisibility(View.GONE);
            imageVerificationLl.setVisibility(View.VISIBLE);
            // A new image code is requested each time password mode is entered, including at
            // startup, while code mode just hides the image code row.
            getImageCode2();
        } else {
            etPhone.setText("");
            etCode.setText("");
            etPhone.setHint(getResources().getString(R.string.login_phone));
            phoneIvLogin.setVisibility(View.GONE);
            phoneLogin.setTextColor(getResources().getColor(R.color.login_text_tv));
            codeLogin.setTextColor(getResources().getColor(R.color.login_text));
            phoneEtLogin.setVisibility(View.GONE);
            phoneRlLogin.setVisibility(View.GONE);
            codeEtLogin.setVisibility(View.VISIBLE);
            imageVerificationLl.setVisibility(View.GONE);
        }

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_iv_pw) {
            // The transformation method changes while the text stays the same, so the cursor is
            // put back at the end of the trimmed text when that text is not empty.
            String phone = etPassword.getText().toString().trim();
            if (isShowPassword) {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                if (!TextUtils.isEmpty(phone)) {
                    etPassword.setSelection(phone.length());
                }
                ivPassword.setImageResource(R.mipmap.login_close_eye);
                isShowPassword = false;
            } else {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                if (!TextUtils.isEmpty(phone)) {
                    etPassword.setSelection(phone.length());
                }
                ivPassword.setImageResource(R.mipmap.login_open_eye);
                isShowPassword = true;
            }
        //找回密码页面
        } else if (id == R.id.login_tv_pw) {
            readyGo(ForgetActivity.class);
        } else if (id == R.id.login_tv_register) {
            readyGo(RegisterActivity.class);
        } else if (id == R.id.login_ll_qq) {
            threeType = "";
            threeType = "QQ";
            checkPermissions();
        } else if (id == R.id.login_ll_wx) {
            // Disables the WeChat entry for 2000 ms so repeated taps inside that window do not
            // open the login route more than once.
            llWX.setClickable(false);
            llWX.postDelayed(new Runnable() {
                @Override
                public void run() {
                    llWX.setClickable(true);
                }
            }, 2000);
            threeType = "";
            threeType = "WX";
            checkPermissions();
        } else if (id == R.id.login_ll_wb) {
            threeType = "";
            threeType = "WB";
            checkPermissions();
        } else if (id == R.id.login_bt) {
            // Checks run in order and the first failure shows its toast and stops; the request is
            // sent only when every check passes and the agreement box is ticked.
            hideInputMethod();
            String phone3 = etPhone.getText().toString().trim();
            boolean isPhone2 = PhoneRegular.isMobileExact(phone3, mContext);
            if (loginStyle == PHONELOGIN) {
                String password2 = etPassword.getText().toString().trim();
                String imageVerification = imageVerificationEt.getText().toString().trim();
                // Only the MD5 digest goes to the presenter, but the length rule is checked on the
                // plain trimmed text.
                String MD5password = MD5.digest(password2);
                if (!isPhone2) {
                    showToast(getString(R.string.login_phone_format));
                } else if (password2.length() < 6) {
                    showToast(getString(R.string.login_password_format));
                } else if (TextUtils.isEmpty(imageVerification)) {
                    showToast(getString(R.string.login_pw));
                } else if (checkBox.isChecked()) {
                    showLoading("正在登录中...", false);
                    presenter.phoneLogin(phone3, MD5password, imageVerification);
                } else {
                    showToast("请阅读并同意《用户协议》与《隐私政策》");
                }
            } else {
                String code = etCode.getText().toString().trim();
                if (!isPhone2) {
                    showToast(getString(R.string.login_phone_format));
                } else if (TextUtils.isEmpty(code)) {
                    showToast(getString(R.string.login_code_format));
                } else if (checkBox.isChecked()) {
                    showLoading("正在登录中...", false);
                    presenter.codeLogin(phone3, code);
                } else {
                    showToast("请阅读并同意《用户协议》与《隐私政策》");
                }
            }
        //登录方式:手机号
        } else if (id == R.id.login_phone) {
            loginStyle = PHONELOGIN;
            initVisibility(PHONELOGIN);
        //登录方式:动态码
        } else if (id == R.id.login_code) {
            loginStyle = CODELOGIN;
            initVisibility(CODELOGIN);
        } else if (id == R.id.login_rl_code) {
            // Asks for an SMS code only when the phone number passes isMobileExact; the loading
            // view stays up until the presenter responds, and codeSuccess then locks this button.
            hideInputMethod();
            String phone2 = etPhone.getText().toString().trim();
            boolean isPhone = PhoneRegular.isMobileExact(phone2, mContext);
            if (!isPhone) {
                showToast(getString(R.string.login_phone_format));
            } else {
                showLoading("", false);
                presenter.codeAcquire(phone2);
            }
        } else if (id == R.id.login_image_verification) {
            getImageCode2();
        } else if (id == R.id.user_agreement) {
            // Both agreement links open BaseWebActivity, passing a URL from Constants under
            // "BUNDLE_KEY_URL".
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_URL", Constants.USER_AGREEMENT);
            readyGo(BaseWebActivity.class,bundle);
        } else if (id == R.id.user_agreement_policy) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("BUNDLE_KEY_URL",Constants.USER_AGREEMENT_POLICY);
            readyGo(BaseWebActivity.class,bundle2);
        }
    }

    public void checkPermissions() {
        if (checkBox.isChecked()) {
            Bundle bundle = new Bundle();
            bundle.putString("loginType", threeType);
            UIRouter.getInstance().openUri(mContext, "DDComp://app/login", bundle);
        } else {
            showToast("请阅读并同意《用户协议》与《隐私政策》");
        }
    }


    /**
     * While the soft keyboard is up, the bottom rows are hidden and the form scrolls down. When it
     * closes, phoneRlLogin is shown again only in password mode, which matches what initVisibility
     * sets for each mode.
     */
    public void addLayoutListener() {
        loginKeyboardLayout.setKeyboardListener(new LoginKeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean active, int keyboardHeight) {
                if (active) {
                    phoneRlLogin.setVisibility(View.GONE);
                    codeTvLogin.setVisibility(View.GONE);
                    scrollToBottom();
                } else {
                    codeTvLogin.setVisibility(View.VISIBLE);
                    if (loginStyle == PHONELOGIN) {
                        phoneRlLogin.setVisibility(View.VISIBLE);
                    } else {
                        phoneRlLogin.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Runs 100 ms later on the UI thread. The target is the view's bottom plus the status bar
     * height, and smoothScrollTo clamps that value to the real scroll range.
     */
    private void scrollToBottom() {
        scrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollview.smoothScrollTo(0, scrollview.getBottom() + LoginSoftKeyInputHidWidget.getStatusBarHeight(LoginActivity.this));
            }
        }, 100);
    }

    /**
     * Presenter callback for both login modes. On a success code it saves the user entity and its
     * id, posts event 356 with true, logs the entity and exits through LoginApplike.
     */
    @Override
    public void loginSuccess(BaseResultEntity<UserInfoEntity> userInfoEntityBaseEntity) {
        if (CommonUtils.isSuccess(userInfoEntityBaseEntity.getCode())) {
            UserInfoEntity userInfoEntity = userInfoEntityBaseEntity.getData();
            SerializeUtils.setInfoEntity(this, userInfoEntity);
            SharePreferencesUtil.putPreferences("userId", userInfoEntity.getId(), this);
            EventBus.getDefault().post(new EventCenter<>(356, true));
            TLog.i("UserInfoEntity", userInfoEntity.toString());
            LoginApplike.getInstance().exit();
        } else {
            showToast(userInfoEntityBaseEntity.getMessage());
            // For the response codes "1004" and "1025" a new image code is also fetched, so the
            // next attempt uses a fresh image.
            if ("1004".equals(userInfoEntityBaseEntity.getCode()) || "1025".equals(userInfoEntityBaseEntity.getCode())) {
                //刷新图形验证码
                getImageCode2();
            }
        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    /**
     * Called after a code request succeeds. It locks the request button and starts the 60-second
     * countdown, whose onFinish unlocks the button again.
     */
    @Override
    public void codeSuccess(String message) {
        rlCode.setEnabled(false);
        timer.start();
        showToast(message);
    }

    /**
     * Counts 60000 ms in 1000 ms steps; it is started only by codeSuccess and cancelled in
     * onDestroy, so it never updates the views after destruction.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 42500 ms left is shown as 42 seconds.
            tvCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            rlCode.setEnabled(true);
            tvCode.setText("获取验证码");
        }
    };

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    /**
     * Reacts only to event code 357. Its data must be a non-null Boolean because of the unboxing
     * cast, and LoginApplike exit runs only when that value is true, the activity is not
     * finishing, and it is not between onResume and onPause.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter != null && eventCenter.getEventCode() == 357) {
            boolean isf = (boolean) eventCenter.getData();
            if (isf) {
                if (!isFinishing()) {
                    if (!isActives) {
                        LoginApplike.getInstance().exit();
                    }
                }
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private Bitmap bitmap = null;

    /**
     * The timer is cancelled first so its callbacks stop; the bitmap recycled here is the last one
     * decoded by getImageCode2.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return linearLayout;
    }


    private void getImageCode2() {
        // The current time is added as the query string so every request uses a new URL.
        HttpClient httpClient = new HttpClient.Builder()
                .url("api/sys/anon/validateCode?" + System.currentTimeMillis())
                .build();

        httpClient.getInputStream(mContext, new OnResultBitmapListener() {
            @Override
            public void onSuccess(byte[] mBytes) {
                // A null or empty body shows the error toast. If the bytes do not decode,
                // decodeByteArray returns null and the old image stays with no toast.
                if (mBytes != null && mBytes.length > 0) {
                    bitmap = BitmapFactory.decodeByteArray(mBytes, 0, mBytes.length);
                    if (bitmap != null) {
                        imageVereificationIv.setImageBitmap(bitmap);
                    }
                } else {
                    showToast("获取图形验证码错误，请稍后重试");
                }
            }
        });

    }

    /**
     * True from onResume until onPause; onEventComming uses it so that only a background instance
     * exits on event 357.
     */
    private boolean isActives = false;

    @Override
    protected void onResume() {
        super.onResume();
        isActives = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActives = false;
    }
}
