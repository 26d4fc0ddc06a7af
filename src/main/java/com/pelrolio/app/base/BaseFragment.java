/*
 * Base fragment for the app's screens that turns the BaseView calls into the lazy base fragment's
 * show and hide toggles, keeps one reusable loading popup, throttles repeated taps, and runs
 * runtime permission requests through EasyPermissions. A permission request that has to ask the
 * system stores its listener in permissionListener. The system result comes back through
 * onRequestPermissionsResult, which EasyPermissions passes either to the AfterPermissionGranted
 * method, which calls that listener, or to onPermissionsDenied, which offers the app settings page
 * after a permanent denial. All requests share one request code, so only the last stored listener
 * is called.
 */
package com.pelrolio.app.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.R;
import com.pelrolio.app.activity.LoginActivity;
import com.pelrolio.app.view.BaseView;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.app.widgets.CCLoadingPopupWindow;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.timer.CountDownButton;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment extends BaseLazyFragment implements BaseView, EasyPermissions.PermissionCallbacks {
    /**
     * One request code for every permission request made here; the grant hook and the denial check
     * both match on it.
     */
    private static final int REQUEST_PERMISSION_ON_FRAGMENT = 125; // 权限返回值
    private OnPermissionListener permissionListener;
    private int userId;
    /**
     * Time in milliseconds of the last accepted call to isFastDoubleShake; zero means no call has
     * been accepted yet.
     */
    private long
            lastRequestTime = 0l;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the name is restored from the saved state under the key law_name, but
        // only if no name was set already.
        if (savedInstanceState != null) {
            if (TextUtils.isEmpty(getName()))
                setName(savedInstanceState.getString("law_name"));
        }
    }

    /**
     * Returns the current user id; when it is empty, opens the login screen and finishes the host,
     * which must be a BaseActivity or the cast throws, and still returns the empty value, so
     * callers must check it.
     */
    protected String getUserId() {
        String userid = AppApplication.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(userid)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            BaseActivity activity = (BaseActivity) mContext;
            activity.finish();
        }
        return userid;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 菊花显示
     */
    public CCLoadingPopupWindow loadingPop;

    /**
     * Creates the popup on first use and reuses it afterwards; nothing happens while the host
     * activity is finishing, and a popup already showing is not shown again.
     */
    public void showCCLoading() {
        if (!getActivity().isFinishing()) {
            if (loadingPop == null) {
                loadingPop = new CCLoadingPopupWindow(mContext, getActivity());
            }
            if (!loadingPop.isShowing()) {
                loadingPop.show();
            }
        }
    }

    /**
     * Dismisses the popup only if it exists and is showing, and not while the host activity is
     * finishing.
     */
    public void hideCCLoading() {
        if (!getActivity().isFinishing()) {
            if (loadingPop != null) {
                if (loadingPop.isShowing()) {
                    loadingPop.dismiss();
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        // showException uses the same call, so both display the same error state.
        toggleShowError(true, errorMsg, null);
    }

    @Override
    public void showException(String errorMsg) {
        toggleShowError(true, errorMsg, null);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void showLoading(String title, boolean cover) {
        toggleShowLoading(true, title, cover);
    }

    @Override
    public void showCountdownLoading(String title, boolean cover, boolean cycleCount, CountDownButton.onFinishListener listener) {
        toggleCountdownShowLoading(true, title, cover, cycleCount, listener);
    }

    @Override
    public void showCustomTargetView(String title, int imgId) {
        toggleCustomTargetView(true, title, imgId, null);
    }


    @Override
    public void hideLoading() {
        // Closes the dialog loader, hides the loading overlay and restores the content, in that
        // order; if one step throws, the exception is printed and the later steps are skipped.
        try {
            hideDialogLoading();
            toggleShowLoading(false, null, false);
            toggleRestore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    /**
     * The host activity's fragment manager.
     */
    protected FragmentManager getSupportFragmentManager() {
        return requireActivity().getSupportFragmentManager();
    }

    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }


    /**
     * Returns false when called again within 1000 ms of the last accepted call, else records the
     * time and returns true. Example: accepted at 5000 ms, a call at 5400 gives 400 and returns
     * false without moving the mark, and a call at 6000 gives 1000 and returns true. A difference
     * of zero or less, from a clock set back or two calls in the same millisecond, is accepted
     * too.
     */
    public boolean isFastDoubleShake() {
        long time = System.currentTimeMillis();
        long timeD = time - lastRequestTime;
        if (0 < timeD && timeD < 1000) {
            return false;
        }
        lastRequestTime = time;

        return true;
    }


    /**
     * 判断是否有相关权限
     */
    public boolean hasPermission(String... permission) {
        return EasyPermissions.hasPermissions(mContext, permission);
    }

    /**
     * 申请权限
     */
    public void requestPermission(OnPermissionListener onPermissionListener, String... permission) {
        // Already granted: the listener runs at once and is not stored.
        if (EasyPermissions.hasPermissions(mContext, permission)) {
            onPermissionListener.hasPermission();
        } else {
            // Kept so the grant hook can call it once the system answers; it replaces any earlier
            // listener.
            permissionListener = onPermissionListener;
            //       申请权限
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_sd), REQUEST_PERMISSION_ON_FRAGMENT, permission);
        }
    }

    /**
     * @param onPermissionListener 是否有该权限
     * @param tip                  该权限所需的功能提示
     * @param permission           所需权限的字符串数组
     */
    public void requestPermission2(OnPermissionListener onPermissionListener, final String tip, final String... permission) {
        if (EasyPermissions.hasPermissions(mContext, permission)) {
            onPermissionListener.hasPermission();
        } else {
            permissionListener = onPermissionListener;
            // Shows tip before the system prompt; on cancel no request is made, but the listener
            // stays stored.
            Dialog.showSelectDialog(mContext, tip, new Dialog.DialogClickListener() {
                @Override
                public void confirm() {
                    //       申请权限
                    EasyPermissions.requestPermissions(BaseFragment.this, tip, REQUEST_PERMISSION_ON_FRAGMENT, permission);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /** Once every permission asked for is granted, the listener of the request goes on. */
    @AfterPermissionGranted(REQUEST_PERMISSION_ON_FRAGMENT)
    private void onAskedPermissionsGranted() {
        // Null until some request had to ask the system, so a grant with no stored listener does
        // nothing.
        if (permissionListener != null) permissionListener.hasPermission();
    }

    /**
     * Left empty because a full grant is handled by the AfterPermissionGranted method.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial for this code leads to the settings dialog; an ordinary denial
        // does nothing, so the user can be asked again later.
        if (requestCode == REQUEST_PERMISSION_ON_FRAGMENT && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            permissionDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what triggers the granted, denied and
        // AfterPermissionGranted callbacks; without it none of them run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void permissionDialog() {
        Dialog.showSelectDialog(mContext, getString(R.string.title_settings_dialog), getString(R.string.rationale_ask_again), new Dialog.DialogClickListener() {
            @Override
            public void confirm() {
                // Sends the user to the app's settings page, where a permanently denied permission
                // can be switched on.
                openApplicationSettings(1001);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 直接跳转到权限页面
     */
    public boolean openApplicationSettings(int requestCode) {
        // Opens this package's detail page in system settings; any Throwable while building or
        // starting the intent makes the method return false instead of crashing.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + mContext.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivityForResult(intent, requestCode);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }


}
