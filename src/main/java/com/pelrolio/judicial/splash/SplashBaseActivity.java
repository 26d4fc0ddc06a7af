/*
 * Supplies the shared base for splash screen activities: toolbar wiring, title handling, loading
 * and error display, keyboard control and a few system helpers. setContentView must run before the
 * toolbar fields or setTitle are used, because it looks up the views and calls initToolbar.
 * Touches are intercepted so that a tap outside the focused EditText hides the keyboard and clears
 * that field's focus, using the editText field that isShouldHideInput fills in. The static
 * mContext set in onCreate supplies the package name to openApplicationSettings.
 */
package com.pelrolio.judicial.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.activity.LoginActivity;
import com.pelrolio.app.utils.StatusBarUtil;
import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.R;
import com.pelrolio.library.widgets.timer.CountDownButton;
import com.trello.rxlifecycle2.LifecycleTransformer;

public abstract class SplashBaseActivity extends SplashBaseAppCompatActivity implements BaseView {

    protected Toolbar mToolbar;
    protected TextView textViewTitle;

    protected ImageButton leftBtn;
    protected ImageButton rightBtn;
    protected ImageButton rightBtn2;
    protected TextView tagNum;

    protected LinearLayout rightTab;

    protected TextView rightTabMessage;

    protected TextView leftText;
    protected TextView rightText;

    protected TextView rightTv;
    private int id;

    private boolean isShowLoading;
    public static Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate; the static field holds the application context,
        // and openApplicationSettings reads the package name from it.
        mContext=getApplicationContext();
        super.onCreate(savedInstanceState);
        // isApplyKitKatTranslucency returns true here, so the colorPrimary tint is applied unless
        // a subclass overrides it.
        if (isApplyKitKatTranslucency()) {
            setSystemBarTintDrawable(getResources().getDrawable(R.color.colorPrimary));
        }
    }

    /**
     * 返回用户userId
     *
     * @return
     */
    protected String getUserId_2() {
        // When no user ID is stored, the activity goes to LoginActivity and closes itself. The
        // empty value is still returned, so callers must check it before use.
        String userId = AppApplication.getInstance().getUserId_2();
        if (TextUtils.isEmpty(userId)) {
            readyGoThenKill(LoginActivity.class);
        }
        return userId;
    }

    public int getSplaseId() {
        return id;
    }

    public void setTitle(String sourceTitle) {
        // A null or empty title leaves the current title unchanged.
        if (!TextUtils.isEmpty(sourceTitle)) {

            String limitTitle;
            // Titles over 12 characters are cut to their first 12 with "..." appended, so a
            // 20-character title shows 12 characters plus the ellipsis; titles of 12 or fewer are
            // shown whole.
            if (sourceTitle.length() > 12)
                limitTitle = sourceTitle.substring(0, 12) + "...";
            else
                limitTitle = sourceTitle;

            // textViewTitle is only assigned in setContentView, so calling this before it throws a
            // NullPointerException.
            textViewTitle.setText(limitTitle);
        }
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each view is looked up by ID after inflation, and IDs missing from the layout leave null
        // fields. The exception is ib_leftbtn, which is dereferenced below and must exist.
        mToolbar = (Toolbar) findViewById(R.id.common_toolbar);
        textViewTitle = (TextView) findViewById(R.id.tv_toolbar);
        leftBtn = (ImageButton) findViewById(R.id.ib_leftbtn);
        rightBtn = (ImageButton) findViewById(R.id.ib_rightbtn);
        rightBtn2 = (ImageButton) findViewById(R.id.ib_rightbtn2);
        tagNum = (TextView) findViewById(R.id.tv_tag_num);

        rightTab = (LinearLayout) findViewById(R.id.home_tab_right);
        rightTabMessage = (TextView) findViewById(R.id.home_tab_right_message);


        leftText = (TextView) findViewById(R.id.ib_leftTxt);
        rightText = (TextView) findViewById(R.id.ib_rightTxt);
        rightTv = (TextView) findViewById(R.id.ib_righttv);
        // Runs after the lookups because it needs mToolbar.
        initToolbar();
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("点击了");
                finish();
            }
        });
    }

    protected void initToolbar() {
        if (mToolbar != null) {
            mToolbar.showOverflowMenu();

            // mToolbar为Toolbar的控件实例
            mToolbar.setContentInsetsRelative(0, 0);
            // The empty toolbar title and the null navigation icon leave the title to the separate
            // TextView and the back action to leftBtn.
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolbar.setNavigationIcon(null);
        }
    }

    /**
     * 设置状态栏背景状态
     */
    protected void refreshStatusBar() {
        try {
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's colorPrimary attribute and passes its resource ID on; any
            // exception is printed and ignored.
            getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            StatusBarUtil.setStatusBarColor(this, typedValue.resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏背景状态
     */
    protected void refreshStatusBar(int colorResId) {
        try {
            TypedValue typedValue = new TypedValue();
            // colorResId is resolved as a theme attribute, so it must be an attribute ID such as
            // R.attr.colorPrimary rather than a color resource.
            getTheme().resolveAttribute(colorResId, typedValue, true);
            StatusBarUtil.setStatusBarColor(this, typedValue.resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public AppApplication getBaseApplication() {
        return (AppApplication) this.getApplication();
    }


    @Override
    public void showError(String errorMsg) {
        // showError and showException end the same way: both show the error state with the message
        // and no click handler.
        toggleShowError(true, errorMsg, null);
    }

    @Override
    public void showException(String msg) {
        toggleShowError(true, msg, null);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void showLoading(String msg, boolean cancelable) {
        // Only showLoading and hideLoading update this flag; showCountdownLoading leaves it as it
        // was.
        isShowLoading = true;
        toggleShowLoading(true, msg, cancelable);
    }

    @Override
    public void showCountdownLoading(String msg, boolean showTime, boolean cancelable, CountDownButton.onFinishListener listener) {
        toggleCountdownShowLoading(true, msg, showTime, cancelable, listener);
    }

    @Override
    public void hideLoading() {
        isShowLoading = false;
        toggleShowLoading(false, null, false);
    }

    /**
     * 屏蔽菜单键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 隐藏输入法
     */
    @Override
    public void hideInputMethod() {
        InputMethodManager inputManager = (InputMethodManager) this.getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            try {
                // With no focused view, getCurrentFocus() returns null; the exception that follows
                // is caught and printed, and nothing is hidden.
                inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示输入法
     */
    protected void showInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        // Shows the keyboard for the focused view; an already visible keyboard stays shown.
        View focus = getCurrentFocus();
        if (focus != null) {
            inputMethodManager.showSoftInput(focus, 0);
        }
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    public boolean isHorizontalScreen() {
        Display display = getWindowManager().getDefaultDisplay();
        // Equal width and height count as portrait, since only a strictly wider display returns
        // true.
        return display.getWidth() > display.getHeight();
    }

    // 网络断开对话框
    public AlertDialog showBrokenNetDialog(Context context) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_broken_net, null);
        localBuilder.setView(view);
        // The dialog is not cancelable and its view's click listener does nothing, so it only
        // closes when the caller dismisses the returned instance.
        localBuilder.setCancelable(false);
        final AlertDialog dialog = localBuilder.create();
        view.findViewById(R.id.dialog_broken_net).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        // The size is set after show() and matches the whole display, so the dialog covers the
        // screen.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        layoutParams.height = display.getHeight();
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    /**
     * 到应用程序设置界面
     *
     * @param requestCode 请求码
     * @return
     */
    public boolean openApplicationSettings(int requestCode) {
        try {
            // Opens this app's details page in system settings. The method returns true once the
            // intent is started. Any Throwable, such as no activity handling the intent, is
            // swallowed and gives false.
            Intent intent = new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + SplashBaseActivity.mContext.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivityForResult(intent, requestCode);
            return true;
        } catch (Throwable localThrowable) {
        }
        return false;
    }

    /**
     * Holds the last focused EditText seen by isShouldHideInput, so a tap outside it can clear its
     * focus.
     */
    EditText editText = null;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only on ACTION_DOWN: when the focused view is an EditText and the tap lies outside
            // it, the keyboard is hidden and that field loses focus. The event is then dispatched
            // normally.
            if (isShouldHideInput(getCurrentFocus(), event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    hideInput();//隐藏键盘
                    if (editText != null) {
                        editText.clearFocus();//取消焦点
                    }
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // getCurrentFocus() is non-null here because dispatchTouchEvent calls this only after
            // finding a focused EditText.
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // Recording the field here is a side effect that dispatchTouchEvent relies on to clear
            // focus afterwards.
            editText = (EditText) v;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            // Compares the touch with the field's window rectangle using strict bounds, so a touch
            // exactly on an edge counts as outside. For example, a 300×80 field at (100, 200)
            // spans x 100–400 and y 200–280. A tap at (250, 240) returns false, and one at (250,
            // 300) returns true.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * Subclasses return false to skip the colorPrimary status bar tint applied in onCreate.
     */
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

}
