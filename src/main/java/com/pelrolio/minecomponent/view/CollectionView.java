/*
 * View contract whose single callback hands a string result to the screen.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;

public interface CollectionView extends BaseView {
    void collectionOrCancle(String result);
}
