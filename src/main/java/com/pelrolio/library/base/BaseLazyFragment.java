/*
 * Gives fragments shared lifecycle plumbing. Each lifecycle callback pushes its matching
 * FragmentEvent into a BehaviorSubject, and the RxLifecycle binding methods read that subject so
 * streams end with the fragment. Lazy loading hinges on initPrepare, which is called from
 * onActivityCreated and from setUserVisibleHint: the first call only marks the fragment prepared,
 * and a later one runs onFirstUserVisible. Subclasses supply the layout, the loading target and
 * the callbacks through the abstract template methods. The toggle helpers route loading, empty and
 * error states through a VaryViewHelperController that is built on demand, and the remaining
 * helpers wrap startActivity, Snackbar, the input method manager and the host's loading dialog.
 */
package com.pelrolio.library.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.loading.VaryViewHelperController;

import butterknife.ButterKnife;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.timer.CountDownButton;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of every fragment. It inflates the subclass's layout, registers on the EventBus when
 * asked, shows the loading, empty and error states over the loading target, and loads lazily:
 * onFirstUserVisible runs once, when the fragment is both created and shown to the user (in a
 * pager: when its page is selected), then onUserVisible / onUserInvisible follow each later
 * show and hide.
 */
public abstract class BaseLazyFragment extends Fragment implements LifecycleProvider<FragmentEvent> {

    /** Simple name of the fragment created last; requests are tagged with it. */
    public static String TAG_LOG = null;

    /**
     * Bundle key under which onSaveInstanceState stores name and onCreate reads it back.
     */
    private static final String KEY_NAME = "law_name";

    protected Context mContext = null;
    /** The inflated content view. */
    protected View view;

    /**
     * Screen size in pixels and density, read in onViewCreated; all three stay 0 before that.
     */
    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;
    protected float mScreenDensity = 0.0f;

    /** The law this page shows, kept across re-creation. */
    private String name;

    /**
     * Cleared by the first onResume, which is skipped because the first display goes through
     * onFirstUserVisible instead.
     */
    private boolean isFirstResume = true;
    /**
     * These two are cleared by the first true hint and the first false hint respectively
     * (isFirstVisible also by onActivityCreated); both still true in onActivityCreated means no
     * hint has arrived yet.
     */
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    /**
     * Set by the first initPrepare call and never cleared.
     */
    private boolean isPrepared;

    /**
     * Null until a loading target is known; it is built in onViewCreated or later by controller().
     */
    private VaryViewHelperController mVaryViewHelperController = null;

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, which lets
     * bindToLifecycle see the current stage and pick the matching end event.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the new instance's name is null, so the saved value is restored; a name
        // already set through setName is kept.
        if (savedInstanceState != null && name == null) {
            name = savedInstanceState.getString(KEY_NAME);
        }
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // Registering here pairs with unregistering in onDestroy, so isBindEventBusHere must give
        // the same answer both times.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 means the subclass inflates nothing here, and the Fragment default is
        // used instead.
        if (getContentViewLayoutID() != 0) {
            view = inflater.inflate(getContentViewLayoutID(), container, false);
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reassigned so view is set even when it didn't come from this class's own inflation.
        this.view = view;
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // The field is static and every fragment whose view is created overwrites it, so it always
        // names the latest one.
        TAG_LOG = getClass().getSimpleName();
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenDensity = dm.density;
        mScreenHeight = dm.heightPixels;
        mScreenWidth = dm.widthPixels;
        // Binding comes before getLoadingTargetView and initViewsAndEvents so that both can use
        // the bound fields.
        ButterKnife.bind(this, view);
        View target = getLoadingTargetView();
        // A null target is allowed here, because controller() asks again when a state is first
        // toggled.
        if (target != null) {
            mVaryViewHelperController = new VaryViewHelperController(target);
        }
        initViewsAndEvents();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First of the two calls: this one only marks the fragment prepared, and
        // onFirstUserVisible waits for the visible side.
        initPrepare();
        // No pager has told this fragment whether it is shown: it was added on its own and is shown now.
        if (isFirstVisible && isFirstInvisible && getUserVisibleHint()) {
            // Cleared so that a later setUserVisibleHint(true) goes to onUserVisible instead of a
            // second initPrepare, which would load again.
            isFirstVisible = false;
            initPrepare();
        }
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // The first resume belongs to the first-load path, so only later resumes, such as coming
        // back from another activity, count as becoming visible.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        // Hidden pager pages are resumed too; the hint keeps them from reporting themselves
        // visible.
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        // Teardown events go out before super, the reverse of the creation events, so streams
        // bound to PAUSE, STOP, DESTROY and DETACH end while the fragment is still in the earlier
        // state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
        // Mirrors onResume: only a fragment the user can see reports going out of sight.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        // Must match the check in onCreate; unregistering stops onEventMainThread from being
        // called on a destroyed fragment.
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null name is stored as null, and onCreate then leaves name null.
        outState.putString(KEY_NAME, name);
    }

    /** A pager tells its pages when they are shown; outside a pager a fragment is always shown. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example in a pager: a side page first gets false, which is consumed silently because the
        // page was never shown. Then true runs initPrepare for the first load, and each later
        // false or true calls onUserInvisible or onUserVisible.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
            } else {
                onUserInvisible();
            }
        }
    }

    /** Reached twice: once when created and once when first shown; the second runs the first load. */
    private synchronized void initPrepare() {
        // The order doesn't matter: a pager's true hint may arrive before onActivityCreated or
        // after it. Because isPrepared is never cleared, any call made once it is set runs the
        // load.
        if (isPrepared) {
            onFirstUserVisible();
        } else {
            isPrepared = true;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // ----- template methods -----

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    /**
     * May return null when the view is created; it is asked again on each toggle until a
     * controller exists.
     */
    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    /**
     * Return 0 to leave view creation to the Fragment default.
     */
    protected abstract int getContentViewLayoutID();

    protected abstract void onEventComming(EventCenter eventCenter);

    /**
     * Read in both onCreate and onDestroy.
     */
    protected abstract boolean isBindEventBusHere();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        // Null events are dropped before they reach onEventComming.
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    // ----- navigation -----

    protected void readyGo(Class<?> clazz) {
        // The Intent is built from getActivity(), so the fragment must be attached.
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The new activity is started before the host is finished; requireActivity throws if the
     * fragment is detached.
     */
    protected void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        requireActivity().finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(new Intent(getActivity(), clazz), requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    // ----- feedback -----

    protected void showToast(String msg) {
        Activity activity = getActivity();
        // Nothing is shown when the fragment is detached or the message is null or empty;
        // otherwise the keyboard is closed first.
        if (activity != null && msg != null && !CommonUtils.isEmpty(msg)) {
            hideInputMethod();
            Snackbar.make(activity.getWindow().getDecorView(), msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    protected void hideInputMethod() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to close the keyboard from.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard opened for this view. */
    protected void hideInputMethod(View view) {
        // Uses the view's own context, so it works without going through the host activity.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Opens the keyboard for this view (TkLawEntryFragment's note input). */
    protected void showInputMethod(View view) {
        // Focus comes first because the input method shows only for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The host activity's loading dialog. */
    protected void showDialogLoading() {
        // Hosts that aren't BaseAppCompatActivity get no dialog and no error.
        if (getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).showDialogLoading();
        }
    }

    protected void hideDialogLoading() {
        if (getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).hideDialogLoading();
        }
    }

    private VaryViewHelperController controller() {
        // Fragments that find their loading target in initViewsAndEvents hand it over only now.
        if (mVaryViewHelperController == null && getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
        // Every toggle helper goes through here, so any of them throws while the subclass still
        // returns no target.
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        return mVaryViewHelperController;
    }

    protected void toggleShowLoading(boolean toggle, String msg, boolean coverView) {
        // Passing false restores the original target whatever state is showing, so any toggle
        // method can turn off any state, just as toggleRestore does.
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

    protected void toggleCustomTargetView(boolean toggle, String msg, int imgRes, View.OnClickListener onClickListener) {
        if (toggle) {
            controller().showCustomTargetView(msg, imgRes, onClickListener);
        } else {
            controller().restore();
        }
    }

    protected void toggleRestore() {
        controller().restore();
    }

    // ----- rxlifecycle -----

    @Override
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        // hide() hands out a read-only view, so only this class can push events.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // Ends bound streams the next time the given event is emitted, for example DESTROY_VIEW
        // for work tied to the view.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Picks the end event from the latest one: a stream subscribed after CREATE_VIEW ends at
        // DESTROY_VIEW, after RESUME at PAUSE, and after START at STOP.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
