/*
 * Callback without BaseView that takes only a BaseLazyFragment list.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.library.base.BaseLazyFragment;

import java.util.List;

public interface HomeView {
    void initializeViews(List<BaseLazyFragment> configs);
}
