/*
 * Gives the launch screen the same RxLifecycle, status bar and loading-state plumbing as other
 * screens, without inflating a layout or registering for events. Each lifecycle callback pushes
 * its ActivityEvent into one BehaviorSubject, and the three LifecycleProvider methods build their
 * transformers from it. Creation-side events are emitted after the super call and teardown events
 * before it, so a bound stream ends while the activity is still in the earlier state. The loading
 * controller is built lazily on the first toggle, from whatever getLoadingTargetView() returns at
 * that moment.
 */
package com.pelrolio.judicial.splash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrolio.judicial.activity.BaseSplashActivity;
import com.pelrolio.library.loading.VaryViewHelperController;
import com.pelrolio.library.widgets.timer.CountDownButton;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the launch screen. It is a BaseSplashActivity, so the launcher switches its icon alias
 * when the app goes to the background and finishes when the main screen exits; on top it gives
 * the status bar tint, the loading and error states over getLoadingTargetView(), navigation and
 * the RxLifecycle binding that the other screens get from BaseAppCompatActivity.
 */
public abstract class SplashBaseAppCompatActivity extends BaseSplashActivity implements LifecycleProvider<ActivityEvent> {

    /**
     * A BehaviorSubject replays the latest event to a new subscriber, so a stream bound after
     * RESUME still learns the current state and picks the right end event.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Stays null until the first toggle; only controller() assigns it.
     */
    private VaryViewHelperController mVaryViewHelperController = null;

    /** The view the loading, error and network-error states replace. */
    protected abstract View getLoadingTargetView();

    /**
     * Subclasses must supply this; nothing in this class calls it.
     */
    public abstract void hideInputMethod();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted after super.onCreate, so subscribers only see CREATE once the platform has
        // created the activity.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE goes out before super.onPause, so streams bound to end at PAUSE stop while the
        // activity is still resumed.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // DESTROY is emitted first so every bound stream completes before the platform tears the
        // activity down.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * Finishing right after the start removes the launch screen from the back stack, so back from
     * the next screen does not return here.
     */
    protected void readyGoThenKill(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        finish();
    }

    /** A null drawable turns the status bar tint off. */
    protected void setSystemBarTintDrawable(Drawable tintDrawable) {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(tintDrawable != null);
        tintManager.setTintDrawable(tintDrawable);
    }

    /**
     * The target is read once and cached; a different view returned later is ignored. A null
     * target throws IllegalArgumentException on the first toggle rather than at creation.
     */
    private VaryViewHelperController controller() {
        if (mVaryViewHelperController == null) {
            View target = getLoadingTargetView();
            if (target == null) {
                throw new IllegalArgumentException("You must return a right target view for loading");
            }
            mVaryViewHelperController = new VaryViewHelperController(target);
        }
        return mVaryViewHelperController;
    }

    /**
     * True shows the state, false restores the original content; a false call restores whichever
     * state is showing.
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

    @Override
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events read-only, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // The stream completes when the given event is emitted, for example
        // bindUntilEvent(ActivityEvent.PAUSE) ends at the next pause.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Each event maps to its counterpart: a stream bound after CREATE ends at DESTROY, after
        // START at STOP, after RESUME at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
