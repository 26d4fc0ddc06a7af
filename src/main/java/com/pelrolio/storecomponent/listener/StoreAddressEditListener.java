package com.pelrolio.storecomponent.listener;

/**
 * An address row's button: edits the address at that position.
 */
public interface StoreAddressEditListener {
    void editAddress(int position);
}
