package com.luojilab.componentservice.readerbook;

import androidx.fragment.app.Fragment;

/**
 * tk
 */

public interface ReadTkService {

    /**
     * 题库fragment
     */
    Fragment getTkHomeFragment();
}
