/*
 * Builds the fragment list for the store pager: a home web view first, then one list fragment per
 * store type in the given order, so n types give n + 1 fragments.
 */
package com.pelrolio.storecomponent.interactor.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.storecomponent.entity.StoreTypeEntity;
import com.pelrolio.storecomponent.fragment.StoreHomeWebViewFragment;
import com.pelrolio.storecomponent.fragment.StoreListFragment;
import com.pelrolio.storecomponent.fragment.StoreListFragment360;
import com.pelrolio.storecomponent.interactor.StoreHomeInteractor;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城页面Fragment列表
 */
public class StoreHomeInteractorImpl implements StoreHomeInteractor {
    public StoreHomeInteractorImpl() {
    }

    /**
     * types must not be null, because its size is read directly. An empty list yields only the
     * home fragment.
     */
    @Override
    public List<BaseLazyFragment> getPagerFragments(Context context, ArrayList<StoreTypeEntity> types) {
        List<BaseLazyFragment> fragments = new ArrayList<>();
        //第一个Fragment是首页
        BaseLazyFragment storeHomeFramgent = new StoreHomeWebViewFragment();
        // The home tab's title is fixed text rather than taken from a type.
        storeHomeFramgent.setName("首页");
        fragments.add(storeHomeFramgent);
        //类型集合
        for (int i = 0; i < types.size(); i++) {
            StoreTypeEntity typeEntity = types.get(i);
            // Type id "34" gets StoreListFragment360 with only the "type" argument. Every other id
            // gets StoreListFragment, which also receives "jiguang_tj" set to "shangcheng_" plus
            // the id, so id "12" gives "shangcheng_12".
            if (TextUtils.equals(typeEntity.getId(), "34")) {
                StoreListFragment360 storeListFragment = new StoreListFragment360();
                Bundle bundle = new Bundle();
                //传递id
                bundle.putString("type", typeEntity.getId());
                storeListFragment.setArguments(bundle);
                //页面标题
                storeListFragment.setName(typeEntity.getName());
                fragments.add(storeListFragment);
            } else {
                StoreListFragment storeListFragment = new StoreListFragment();
                Bundle bundle = new Bundle();
                //传递id
                bundle.putString("type", typeEntity.getId());
                bundle.putString("jiguang_tj", "shangcheng_" + typeEntity.getId());
                storeListFragment.setArguments(bundle);
                //页面标题
                storeListFragment.setName(typeEntity.getName());
                fragments.add(storeListFragment);
            }
        }
        return fragments;
    }
}
