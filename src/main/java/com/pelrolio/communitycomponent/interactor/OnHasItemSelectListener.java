/*
 * A one-method callback that passes whether an item is selected.
 */
package com.pelrolio.communitycomponent.interactor;

public interface OnHasItemSelectListener {

    void itemSelect(boolean isSelect);
}
