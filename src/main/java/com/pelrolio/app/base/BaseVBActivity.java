/*
 * Activity base that builds its content from a view binding and pairs it with a view model from
 * the activity's ViewModelProvider, then runs initObserver and initData after the base onCreate.
 * Subclasses supply the binding and the view model class, and the other hooks get empty defaults.
 */
package com.pelrolio.app.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;

public abstract class BaseVBActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity {

    protected VB binding;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content comes from the binding and is set before super.onCreate runs;
        // needContentView reports false to the base class.
        binding = getViewBinding();
        setContentView(binding.getRoot());
        // The provider keeps one view model per activity, so it outlives configuration changes; it
        // then gets this activity as its lifecycle provider.
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        viewModel.injectLifecycleProvider(this);
        super.onCreate(savedInstanceState);
        // Observers are registered before initData so they receive results that initData starts.
        initObserver();
        initData();


    }


    protected void initData() {

    }

    protected void initObserver() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the binding lets its views be released once the activity is destroyed.
        binding = null;
    }

    @Override
    protected boolean needContentView() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    protected abstract VB getViewBinding();

    protected abstract Class<VM> getViewModel();

    @Override
    protected int getContentViewLayoutID() {
        return 1;
    }
}
