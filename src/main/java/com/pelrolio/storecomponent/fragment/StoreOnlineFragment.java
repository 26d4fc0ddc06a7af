package com.pelrolio.storecomponent.fragment;

/**
 * The products of one online class type: the commodity list of the category its "online_type"
 * argument names.
 */
public class StoreOnlineFragment extends StoreListFragment {

    @Override
    protected void onFirstUserVisible() {
        getArguments().putString(TYPE, getArguments().getString("online_type"));
        super.onFirstUserVisible();
    }
}
