/*
 * Drives every screen through a fixed template. onCreate sets the enter transition, reads the
 * intent extras, optionally registers on the EventBus, sets up the smart bar and status bar,
 * records the activity with BaseAppManager, measures the screen, inflates and binds the layout,
 * prepares the loading target and dialog, registers a network observer, and only then calls
 * initViewsAndEvents. onDestroy undoes the registrations made in onCreate, and finish applies the
 * exit transition. Each lifecycle callback is also pushed into a BehaviorSubject that the
 * RxLifecycle transformers read.
 */
package com.pelrolio.library.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.pelrolio.library.R;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.loading.VaryViewHelperController;

import butterknife.ButterKnife;
import com.pelrolio.library.netstatus.NetChangeObserver;
import com.pelrolio.library.netstatus.NetStateReceiver;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SmartBarUtils;
import com.pelrolio.library.utils.StatusBarUtil;
import com.pelrolio.library.widgets.timer.CountDownButton;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of every activity. A subclass names its layout, its loading target, its transition and
 * whether it listens on the EventBus; this class sets the content, registers for events and
 * network changes for the activity's lifetime, applies the transitions, and shows the loading,
 * empty and error states over the target view.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

    /** Simple name of the activity created last; requests are tagged with it. */
    public static String TAG_LOG = null;

    /**
     * Set to the activity itself during onCreate and null before that.
     */
    protected Context mContext = null;

    /** Screen size in pixels and density, read once at creation. */
    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;
    protected float mScreenDensity = 0.0f;

    /**
     * Kept so onDestroy can unregister the same observer instance it registered.
     */
    protected NetChangeObserver mNetChangeObserver = null;

    /**
     * May stay null after onCreate when the target view is not ready yet; controller() tries again
     * on the first toggle.
     */
    private VaryViewHelperController mVaryViewHelperController = null;
    /**
     * Built once in initDialogLoading and dismissed in onDestroy if it is still showing.
     */
    private AlertDialog dlg;

    /**
     * Replays the latest event to new subscribers, so a stream bound late still ends at the right
     * counterpart event.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /** Each mode selects a pair of enter and exit animations, on start and in finish(). */
    public enum TransitionMode {
        /**
         * TOP and PUSH_LEFT use different animation pairs for entering and exiting; every other
         * mode uses the same pair both ways.
         */
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE, PUSH_LEFT
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter transition is set before super.onCreate and only when the subclass asks.
        if (toggleOverridePendingTransition()) {
            overrideTransition(getOverridePendingTransitionMode(), true);
        }
        super.onCreate(savedInstanceState);
        // CREATE is emitted right after super.onCreate, before any subclass hook runs.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // getBundleExtras runs only when extras exist, and before setContentView, so it must not
        // touch views.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // onDestroy checks isBindEventBusHere() again to unregister, so it must return the same
        // value for the whole lifetime.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        initTheme();
        initSmartBar();
        mContext = this;
        // Static and overwritten by every activity that is created, so it names the most recently
        // created activity, not necessarily the visible one.
        TAG_LOG = getClass().getSimpleName();
        // Also removed in both finish() and onDestroy(), so the registry drops the activity on
        // whichever comes first.
        BaseAppManager.getInstance().addActivity(this);

        DisplayMetrics dm = new DisplayMetrics();
        // Read once; values measured here are not refreshed on later size changes unless the
        // activity is recreated.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenDensity = dm.density;
        mScreenHeight = dm.heightPixels;
        mScreenWidth = dm.widthPixels;

        // A zero layout id is rejected with IllegalArgumentException; getContentViewLayoutID() is
        // called twice, so it must return the same id each time.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        // A null target is allowed here; the toggles fail only if it is still null when first
        // used.
        View loadingTarget = getLoadingTargetView();
        if (loadingTarget != null) {
            mVaryViewHelperController = new VaryViewHelperController(loadingTarget);
        }
        // The dialog is built on every creation, whether or not the screen ever shows it.
        initDialogLoading();

        // Each callback runs the base observer's behaviour first, then forwards to the subclass
        // hooks.
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                super.onNetConnected(type);
                onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                super.onNetDisConnect();
                onNetworkDisConnected();
            }
        };
        // Registered for the activity's lifetime; onDestroy removes it.
        NetStateReceiver.registerObserver(mNetChangeObserver);
        // Runs last, so subclasses see bound views, screen metrics and, if ready, the loading
        // controller.
        initViewsAndEvents();
    }

    /**
     * By now the screen has set its window flags and shown or hidden its toolbar; a layout after
     * either changes (rotation, a toolbar shown later) fits the screen's top again.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        StatusBarUtil.fitScreenBelowStatusBar(this);
        // The listener stays attached and runs on every layout pass of the decor view, so the
        // fitting must give the same result when repeated.
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> StatusBarUtil.fitScreenBelowStatusBar(this));
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        // START is emitted after super.onStart, once the activity is actually started.
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        // PAUSE goes out before super.onPause, so bound streams end while the activity is still
        // resumed.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // DESTROY is emitted first so every bound stream completes before the teardown below.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed here.
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
        // Also covers activities destroyed without finish(), such as those the system destroys.
        BaseAppManager.getInstance().removeActivity(this);
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The exit transition must follow super.finish() to apply to the transition it starts. */
    @Override
    public void finish() {
        super.finish();
        BaseAppManager.getInstance().removeActivity(this);
        // Only screens that opt in get an exit transition, matching the enter transition set in
        // onCreate.
        if (toggleOverridePendingTransition()) {
            overrideTransition(getOverridePendingTransitionMode(), false);
        }
    }

    /**
     * A null mode leaves the system default animations in place. For example, PUSH_LEFT enters
     * with slide_right_in and slide_left_out, and exits with slide_left_in and slide_right_out.
     */
    private void overrideTransition(TransitionMode mode, boolean enter) {
        if (mode == null) {
            return;
        }
        switch (mode) {
            case LEFT:
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            case RIGHT:
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
                break;
            case TOP:
                if (enter) {
                    overridePendingTransition(R.anim.top_in, R.anim.fade_out);
                } else {
                    // 0 means no animation for the screen being revealed; only this screen slides
                    // out with top_out.
                    overridePendingTransition(0, R.anim.top_out);
                }
                break;
            case BOTTOM:
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                break;
            case SCALE:
                overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
                break;
            case FADE:
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case PUSH_LEFT:
                if (enter) {
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                } else {
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty by default; it runs after EventBus registration and before the layout is set.
     */
    protected void initTheme() {
    }

    /** Hides the smart bar and makes the status bar translucent as isApplyStatusBarTranslucency() says. */
    protected void initSmartBar() {
        SmartBarUtils.hide(getWindow().getDecorView());
        setTranslucentStatus(isApplyStatusBarTranslucency());
    }

    /**
     * Defaults to true; return false to clear the translucent status flag instead.
     */
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button goes through the overridden finish(), so the exit transition
        // still applies.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ----- template methods -----

    protected abstract void getBundleExtras(Bundle extras);

    /**
     * Must be non-zero, or onCreate throws.
     */
    protected abstract int getContentViewLayoutID();

    @Override
    public void setContentView(int layoutResID) {
        // Binds ButterKnife on every setContentView, so a subclass that swaps layouts gets its
        // views rebound.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * May return null during onCreate, but must return a view by the first toggle call.
     */
    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    /**
     * Reached through mNetChangeObserver, which is registered only between onCreate and onDestroy.
     */
    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    /**
     * Must return the same value for the whole lifetime, because registration and unregistration
     * each check it.
     */
    protected abstract boolean isBindEventBusHere();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    /**
     * Never receives null; onEventMainThread filters it out.
     */
    protected abstract void onEventComming(EventCenter eventCenter);

    /**
     * EventBus delivers on the main thread, and only while the activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    // ----- navigation -----

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        finish();
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    // ----- feedback -----

    /** Shows a short Snackbar; empty messages show nothing. */
    public void showToast(String msg) {
        if (msg != null && !CommonUtils.isEmpty(msg)) {
            hideInputMethod();
            Snackbar.make(getWindow().getDecorView(), msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    public void hideInputMethod() {
        // The input method service is fetched from the application context, not the activity.
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // No-op when the keyboard is not active or no view has focus.
        if (imm != null && imm.isActive() && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The loading dialog: built once, not cancelable; back while it shows finishes the activity. */
    private void initDialogLoading() {
        // Inflated with a null root, so the root's own layout parameters are not applied.
        View loading = getLayoutInflater().inflate(R.layout.loading, null);
        dlg = new AlertDialog.Builder(this, R.style.loadingDialogStyle).create();
        Window window = dlg.getWindow();
        if (window != null) {
            // A transparent window background, so only the loading layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // The dialog ignores back and outside touches itself; the key listener below handles back.
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setView(loading);
        // The first back press finishes the whole activity, and onDestroy then dismisses the
        // dialog. A repeat count of zero ignores auto-repeats from a held key. Returning false
        // lets the dialog process the key as usual.
        dlg.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                finish();
            }
            return false;
        });
    }

    public void showDialogLoading() {
        // Not shown once the activity is finishing, when its window may already be going away.
        if (dlg != null && !isFinishing()) {
            dlg.show();
        }
    }

    public void hideDialogLoading() {
        // Dismissing a dialog that is not showing does nothing, so this is harmless to call twice.
        if (dlg != null) {
            dlg.dismiss();
        }
    }

    private VaryViewHelperController controller() {
        // Screens that find their loading target in initViewsAndEvents hand it over only now.
        if (mVaryViewHelperController == null && getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
        // Still no target: the first toggle call throws instead of drawing over nothing.
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        return mVaryViewHelperController;
    }

    /**
     * True shows the loading state, false restores the original content, whichever state is
     * showing.
     */
    protected void toggleShowLoading(boolean toggle, String msg, boolean coverView) {
        if (toggle) {
            controller().showLoading(msg, coverView);
        } else {
            controller().restore();
        }
    }

    protected void toggleCountdownShowLoading(boolean toggle, String msg, boolean coverView, boolean countdown,
                                              CountDownButton.onFinishListener listener) {
        if (toggle) {
            controller().showCountdownLoading(msg, coverView, countdown, listener);
        } else {
            controller().restore();
        }
    }

    /**
     * Same toggle rule: true shows the empty state with its click action, false restores the
     * content.
     */
    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (toggle) {
            controller().showEmpty(msg, onClickListener);
        } else {
            controller().restore();
        }
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (toggle) {
            controller().showError(msg, onClickListener);
        } else {
            controller().restore();
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (toggle) {
            controller().showNetworkError(onClickListener);
        } else {
            controller().restore();
        }
    }

    /**
     * imgRes is passed through to the controller together with the message and click action.
     */
    protected void toggleCustomTargetView(boolean toggle, String msg, int imgRes, View.OnClickListener onClickListener) {
        if (toggle) {
            controller().showCustomTargetView(msg, imgRes, onClickListener);
        } else {
            controller().restore();
        }
    }

    /**
     * Restores the original content whichever state is showing; it still throws if no target view
     * exists.
     */
    protected void toggleRestore() {
        controller().restore();
    }

    // ----- status bar -----

    /** A new tint manager on each call; a null drawable turns the status bar tint off. */
    protected void setSystemBarTintDrawable(Drawable tintDrawable) {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(tintDrawable != null);
        tintManager.setTintDrawable(tintDrawable);
    }

    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // For example, on=true ORs the translucent-status bit into the flags; on=false clears only
        // that bit and leaves the other flags as they were.
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed attributes take effect only after they are written back to the window.
        win.setAttributes(winParams);
    }

    // ----- rxlifecycle -----

    @Override
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // hide() gives callers a read-only stream, so they cannot emit events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // The stream completes when the given event is emitted, for example at the next PAUSE for
        // ActivityEvent.PAUSE.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Maps the current event to its counterpart: a stream bound after CREATE ends at DESTROY,
        // after START at STOP, after RESUME at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
