package com.pelrolio.storecomponent.listener;

/**
 * A cart row's quantity view, reported with the row's position.
 */
public interface MyQuantityChangeListener {
    void onQuantityChanged(int position, float oldQuantity, float newQuantity, boolean programmatically);

    void onLimitReached(int position);
}
