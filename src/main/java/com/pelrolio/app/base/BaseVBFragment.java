/*
 * Fragment base that inflates its view from a view binding and attaches a view model scoped either
 * to this fragment or to its host activity. onCreateView sets up the binding, the view model and
 * the inherited view field; onViewCreated then calls initObserver and initData; onDestroyView
 * drops the binding.
 */
package com.pelrolio.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.eventbus.EventCenter;

public abstract class BaseVBFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment {

    protected VB binding;
    protected VM viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        // When userParentViewModule returns true the view model comes from the activity's
        // provider, so fragments of one activity share an instance of the class; otherwise each
        // fragment gets its own.
        if (userParentViewModule()) {
            viewModel = ViewModelProviders.of(getActivity()).get(getViewModel());
        } else {
            viewModel = ViewModelProviders.of(this).get(getViewModel());
        }
        viewModel.injectLifecycleProvider(this);
        // The root is stored in the inherited view field as well as returned.
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initObserver();
        initData();
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be destroyed while the fragment lives on, so the binding is cleared to drop
        // the old views; the next onCreateView builds a new one.
        binding = null;
    }

    protected void initData() {

    }

    protected void initObserver() {

    }

    protected boolean userParentViewModule() {
        return false;
    }

    protected abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract Class<VM> getViewModel();

}
