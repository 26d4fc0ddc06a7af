/*
 * Contract for the store home view, which is given its lazily loaded child fragments to lay out.
 */
package com.pelrolio.storecomponent.view;

import com.pelrolio.library.base.BaseLazyFragment;

import java.util.List;

public interface StoreHomeFragmentView {
    /*
    * 初始化页面
    * */
    void initializeViews(List<BaseLazyFragment> fragments);
}
