package com.luojilab.componentservice.readerbook;

import androidx.fragment.app.Fragment;

/**
 * 视频home
 */

public interface ReadMediaHomeService {

    /**
     * 视频fragment
     */
    Fragment getMediaHomeFragment();
}
