package com.pelrolio.judicial.view;

import com.pelrolio.library.base.BaseLazyFragment;

import java.util.List;

/**
 * Hands the implementing view the lazy-loading fragments it should set up.
 */
public interface CommunityView {
    void initializeViews(List<BaseLazyFragment> fragments);
}
