package com.pelrolio.storecomponent.view;

import com.pelrolio.library.base.BaseLazyFragment;

import java.util.List;

/**
 * The store home's pages, one per tab.
 */
public interface StoreHomeView {
    void initializeViews(List<BaseLazyFragment> list);
}
