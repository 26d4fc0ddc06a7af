package com.pelrolio.storecomponent.listener;

/**
 * An address row's button: deletes the address at that position.
 */
public interface StoreAddressDeleteListener {
    void addressDelete(int position);
}
