package com.luojilab.componentservice.readerbook;

import androidx.fragment.app.Fragment;

/**
 * 书籍
 */

public interface ReadBookService {

    /**
     * 书籍fragment
     */
    Fragment getReadBookFragment();
}
