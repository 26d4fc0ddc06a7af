/*
 * Screen callback that receives one message string after a collect or cancel action.
 */
package com.pelrolio.communitycomponent.view;

/**
 *收藏、取消收藏
 */

public interface CollectionView extends BaseView {
    void collectionOrCancle(String msg);
}
