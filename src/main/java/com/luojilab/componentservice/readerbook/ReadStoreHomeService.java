package com.luojilab.componentservice.readerbook;

import androidx.fragment.app.Fragment;

/**
 * 商城
 */

public interface ReadStoreHomeService {

    /**
     * 商城fragment
     */
    Fragment getStoreHomeFragment();
}
