package com.luojilab.componentservice.readerbook;

import androidx.fragment.app.Fragment;

/**
 * 我的
 */

public interface ReadMineHomeService {

    /**
     * 我的fragment
     */
    Fragment getMineHomeFragment();
}
