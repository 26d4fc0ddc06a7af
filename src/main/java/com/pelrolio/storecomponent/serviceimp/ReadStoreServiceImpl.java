/*
 * Supplies the store home screen through the ReadStoreHomeService interface by returning a new
 * StoreHomeFragment on every call.
 */
package com.pelrolio.storecomponent.serviceimp;

import androidx.fragment.app.Fragment;

import com.pelrolio.storecomponent.fragment.StoreHomeFragment;
import com.luojilab.componentservice.readerbook.ReadStoreHomeService;

public class ReadStoreServiceImpl implements ReadStoreHomeService {
    @Override
    public Fragment getStoreHomeFragment() {
        return new StoreHomeFragment();
    }
}
