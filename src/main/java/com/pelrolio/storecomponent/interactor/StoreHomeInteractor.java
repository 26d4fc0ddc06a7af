package com.pelrolio.storecomponent.interactor;

import android.content.Context;

import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.storecomponent.entity.StoreTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页: one page per category, after the home page.
 */
public interface StoreHomeInteractor {
    List<BaseLazyFragment> getPagerFragments(Context context, ArrayList<StoreTypeEntity> types);
}
