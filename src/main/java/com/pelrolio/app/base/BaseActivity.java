/*
 * Shared base for the app's screens, built on the library's BaseAppCompatActivity. Setting the
 * content view looks up the common toolbar's views and wires the left button to finish the screen;
 * layouts without the toolbar leave those fields null, so every toolbar step checks for null. The
 * BaseView display calls pass through to the library's toggle methods. Three permission paths are
 * offered: requestPermission and requestPermission2 go through EasyPermissions and share one
 * request code and one stored listener, while startRequestPermissions uses the activity result
 * registry with its own callback. Touches outside a focused EditText close the keyboard.
 */
package com.pelrolio.app.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.R;
import com.pelrolio.app.activity.LoginActivity;
import com.pelrolio.app.utils.StatusBarUtil;
import com.pelrolio.app.view.BaseView;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.app.widgets.CCLoadingPopupWindow;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.timer.CountDownButton;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's screens: the common toolbar (title, left and right buttons), the BaseView
 * display hooks over the library's loading states, the signed-in user, runtime permissions and
 * the input method.
 */
public abstract class BaseActivity extends BaseAppCompatActivity implements BaseView, EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_PERMISSION_ON_ACTIVITY = 126;
    /**
     * Only the latest listener is kept; a new request replaces it before an earlier one is
     * answered.
     */
    private OnPermissionListener permissionListener;

    protected Toolbar mToolbar;
    protected TextView textViewTitle;

    protected ImageButton leftBtn;
    protected ImageButton rightBtn;
    protected ImageButton rightBtn2;
    protected TextView tagNum;

    protected TextView leftText;
    protected TextView rightText;

    /**
     * Mirrors the last showLoading or hideLoading call, for isShowLoading().
     */
    private boolean isShowLoading;
    /**
     * Starting at 0 means the first isFastDoubleShake call is always accepted.
     */
    private long lastRequestTime = 0L;
    /**
     * The last focused EditText isShouldHideInput saw, so dispatchTouchEvent can clear its focus.
     */
    private EditText editText = null;

    /**
     * The live-class loading popup, built on first use.
     */
    private CCLoadingPopupWindow loadingPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On by default; a subclass returns false from isApplyKitKatTranslucency to skip this
        // tint.
        if (isApplyKitKatTranslucency()) {
            setSystemBarTintDrawable(getResources().getDrawable(R.color.colorPrimary));
        }
    }

    /**
     * False keeps onCreate from setting getContentViewLayoutID() as the content, for screens that
     * set their own content view (ViewBinding).
     */
    protected boolean needContentView() {
        return true;
    }

    /**
     * The signed-in user's id. With none, this opens the login screen and finishes this one, and
     * still returns the empty id, so callers must check it.
     */
    protected String getUserId_2() {
        String userId = AppApplication.getInstance().getUserId_2();
        if (TextUtils.isEmpty(userId)) {
            readyGoThenKill(LoginActivity.class);
        }
        return userId;
    }

    /**
     * Titles over 12 characters are cut to 12 plus "...".
     */
    public void setTitle(String sourceTitle) {
        if (!TextUtils.isEmpty(sourceTitle)) {
            String limitTitle;
            if (sourceTitle.length() > 12) {
                // A 15-character title becomes its first 12 characters plus "...", 15 characters
                // in all; a null or empty title leaves the text as it was.
                limitTitle = sourceTitle.substring(0, 12) + "...";
            } else {
                limitTitle = sourceTitle;
            }
            if (textViewTitle != null) {
                textViewTitle.setText(limitTitle);
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Unlike the View overload, this one neither sets content nor looks up the toolbar when
        // needContentView() is false.
        if (!needContentView()) {
            return;
        }
        super.setContentView(layoutResID);
        // Runs after the layout is set, since findViewById only finds views in the current
        // content.
        initToolbarViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolbarViews();
    }

    /**
     * Looks up the common toolbar's views; a layout without the toolbar leaves them null.
     */
    private void initToolbarViews() {
        mToolbar = findViewById(R.id.common_toolbar);
        textViewTitle = findViewById(R.id.tv_toolbar);
        leftBtn = findViewById(R.id.ib_leftbtn);
        rightBtn = findViewById(R.id.ib_rightbtn);
        rightBtn2 = findViewById(R.id.ib_rightbtn2);
        tagNum = findViewById(R.id.tv_tag_num);
        leftText = findViewById(R.id.ib_leftTxt);
        rightText = findViewById(R.id.ib_rightTxt);
        initToolbar();
        // The left button always closes the screen; subclasses can set their own listener after
        // setContentView.
        if (leftBtn != null) {
            leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void initToolbar() {
        if (mToolbar != null) {
            mToolbar.showOverflowMenu();
            mToolbar.setContentInsetsRelative(0, 0);
            // Clearing the toolbar's own title leaves textViewTitle as the only visible title.
            mToolbar.setTitle("");
            // setSupportActionBar must come first, or getSupportActionBar below has no bar to
            // return.
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Removes the up arrow that setDisplayHomeAsUpEnabled would show, so the custom left
            // button is the only back control.
            mToolbar.setNavigationIcon(null);
            com.pelrolio.library.utils.StatusBarUtil.fitBelowStatusBar(this, mToolbar);
        }
    }

    /**
     * A thin line (the toolbar's shadow) under the toolbar.
     */
    protected void showBottomLine(boolean show) {
        if (mToolbar != null) {
            // Elevation of one density unit is 1dp, for example 3 pixels at density 3; 0 removes
            // the shadow.
            ViewCompat.setElevation(mToolbar, show ? getResources().getDisplayMetrics().density : 0);
        }
    }

    /**
     * Paints the status bar with the theme's colorPrimary.
     */
    protected void refreshStatusBar() {
        refreshStatusBar(R.attr.colorPrimary);
    }

    /**
     * Paints the status bar with the colour the theme attribute colorAttr names.
     */
    protected void refreshStatusBar(int colorAttr) {
        try {
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true, resourceId holds the colour resource the attribute points to,
            // and that id is what StatusBarUtil receives.
            getTheme().resolveAttribute(colorAttr, typedValue, true);
            StatusBarUtil.setStatusBarColor(this, typedValue.resourceId);
        } catch (Exception e) {
            // Any failure is printed and swallowed, so a theme lookup problem does not end the
            // screen.
            e.printStackTrace();
        }
    }

    public AppApplication getBaseApplication() {
        return (AppApplication) this.getApplication();
    }

    @Override
    public void showError(String errorMsg) {
        // Errors and exceptions are shown the same way, with no retry listener.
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
        // The flag is set before the toggle so isShowLoading() is already true while the loading
        // view appears.
        isShowLoading = true;
        toggleShowLoading(true, msg, cancelable);
    }

    @Override
    public void showCountdownLoading(String msg, boolean showTime, boolean cancelable, CountDownButton.onFinishListener listener) {
        toggleCountdownShowLoading(true, msg, showTime, cancelable, listener);
    }

    @Override
    public void showCustomTargetView(String msg, int imgRes) {
        toggleCustomTargetView(true, msg, imgRes, null);
    }

    @Override
    public void hideLoading() {
        isShowLoading = false;
        toggleShowLoading(false, null, false);
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    /**
     * Shows the live-class loading popup, unless the activity is finishing.
     */
    public void showCCLoading() {
        if (!isFinishing()) {
            // One popup per activity, reused by later calls.
            if (loadingPop == null) {
                loadingPop = new CCLoadingPopupWindow(mContext, this);
            }
            if (!loadingPop.isShowing()) {
                loadingPop.show();
            }
        }
    }

    public void hideCCLoading() {
        // Nothing is done once the activity is finishing or if the popup was never built.
        if (!isFinishing() && loadingPop != null && loadingPop.isShowing()) {
            loadingPop.dismiss();
        }
    }

    /**
     * Returns false when called within 1000 ms of the last accepted call, and true otherwise. The
     * time is recorded only when the call is accepted.
     */
    public boolean isFastDoubleShake() {
        long time = System.currentTimeMillis();
        long timeD = time - lastRequestTime;
        // Example: last accepted at 10,000 ms; a call at 10,500 gives 500 and returns false with
        // 10,000 kept; a call at 11,000 gives 1000 and is accepted. A zero or negative gap is
        // accepted too.
        if (0 < timeD && timeD < 1000) {
            return false;
        }
        lastRequestTime = time;
        return true;
    }

    /**
     * 屏蔽菜单键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Returning true consumes the menu key, so the default menu never opens.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示输入法
     */
    protected void showInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so calling this while it is open hides it.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public <T> LifecycleTransformer<T> bindToLife() {
        // Hands out the lifecycle transformer of the base class so Rx streams end with this
        // activity.
        return bindToLifecycle();
    }

    /**
     * True only when the display is wider than high.
     */
    public boolean isHorizontalScreen() {
        Display display = getWindowManager().getDefaultDisplay();
        // A square display counts as not horizontal.
        return display.getWidth() > display.getHeight();
    }

    /**
     * 判断是否有相关权限
     */
    public boolean hasPermission(String... permission) {
        return EasyPermissions.hasPermissions(mContext, permission);
    }

    /**
     * Runs the listener at once when every permission is granted; otherwise asks for them with the
     * rationale_sd text.
     */
    public void requestPermission(OnPermissionListener onPermissionListener, String... permission) {
        if (EasyPermissions.hasPermissions(mContext, permission)) {
            // When granted, the listener runs at once and is not stored.
            onPermissionListener.hasPermission();
        } else {
            // Stored before asking, so onAskedPermissionsGranted can reach it once the system
            // answers.
            permissionListener = onPermissionListener;
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_sd), REQUEST_PERMISSION_ON_ACTIVITY, permission);
        }
    }

    /**
     * Like requestPermission, but first shows the tip in this app's dialog; the system request is
     * made only on confirm.
     */
    public void requestPermission2(OnPermissionListener onPermissionListener, final String tip, final String... permission) {
        if (EasyPermissions.hasPermissions(mContext, permission)) {
            onPermissionListener.hasPermission();
        } else {
            permissionListener = onPermissionListener;
            Dialog.showSelectDialog(mContext, tip, new Dialog.DialogClickListener() {
                @Override
                public void confirm() {
                    // The tip doubles as the EasyPermissions rationale in the system request.
                    EasyPermissions.requestPermissions(BaseActivity.this, tip, REQUEST_PERMISSION_ON_ACTIVITY, permission);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Asks for the permissions through the activity result API and hands each one's grant to the
     * callback; when some are missing the tip is shown first, and the request is made on confirm.
     */
    public void startRequestPermissions(String tip, final String[] permissions, final ActivityResultCallback<Map<String, Boolean>> callback) {
        // With everything granted, the callback gets every permission mapped to true and no dialog
        // appears.
        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            Map<String, Boolean> granted = new HashMap<>();
            for (String permission : permissions) {
                granted.put(permission, true);
            }
            callback.onActivityResult(granted);
            return;
        }
        Dialog.showSelectDialog(mContext, tip, new Dialog.DialogClickListener() {
            @Override
            public void confirm() {
                // A one-element array lets the result callback reach the launcher, which exists
                // only after register returns.
                final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
                // Registering on the registry directly, with a key unique per call, works after
                // the activity has started, which registerForActivityResult does not allow.
                ActivityResultLauncher<String[]> request = getActivityResultRegistry().register(
                        "permissions_" + System.nanoTime(), new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                // Each registration is removed after its one result, so repeated
                                // requests leave none behind.
                                launcher[0].unregister();
                                callback.onActivityResult(result);
                            }
                        });
                // Set before launch so launcher[0] is filled by the time the result callback runs.
                launcher[0] = request;
                request.launch(permissions);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /** Once every permission asked for is granted, the listener of the request goes on. */
    @AfterPermissionGranted(REQUEST_PERMISSION_ON_ACTIVITY)
    private void onAskedPermissionsGranted() {
        // EasyPermissions calls this only once every permission asked for under
        // REQUEST_PERMISSION_ON_ACTIVITY is granted.
        if (permissionListener != null) permissionListener.hasPermission();
    }

    /**
     * Left empty because grants are handled by onAskedPermissionsGranted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only permanent denials under this screen's request code lead to the settings dialog;
        // other denials do nothing.
        if (requestCode == REQUEST_PERMISSION_ON_ACTIVITY && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Dialog.showSelectDialog(mContext, getString(R.string.title_settings_dialog), getString(R.string.rationale_ask_again), new Dialog.DialogClickListener() {
                @Override
                public void confirm() {
                    // Opens this app's settings page with request code 1001.
                    openApplicationSettings(1001);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted,
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 到应用程序设置界面
     */
    public boolean openApplicationSettings(int requestCode) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivityForResult(intent, requestCode);
            return true;
        } catch (Throwable localThrowable) {
            // Any failure to start the settings screen is reported as false.
            return false;
        }
    }

    /**
     * A touch outside the focused EditText hides the keyboard and clears the focus.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the start of a touch is checked, and the event always goes on to normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isShouldHideInput(getCurrentFocus(), event)) {
            hideInputMethod();
            if (editText != null) {
                editText.clearFocus();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // Remembered even when the touch is inside, so a later outside touch can clear its
            // focus.
            editText = (EditText) v;
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are in window coordinates, and a touch on the edge counts as outside: with
            // left 100 and width 200, right is 300, so x = 300 returns true.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * No transition unless a screen asks for one.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        // No transition mode, since transitions are off by default.
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    /**
     * No loading states unless a screen names the view they cover.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Read in onCreate; returning false leaves the status bar untinted.
     */
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }
}
