package com.pelrolio.storecomponent.listener;

/**
 * An address row's button: sets the address at that position as the default.
 */
public interface StoreAddressDefaultListener {
    void addressDefault(int position);
}
