package com.luojilab.componentservice.readerbook;

import androidx.fragment.app.Fragment;

/**
 * 下载
 */

public interface ReadDownloadService {

    /**
     * 下载fragment
     */
    Fragment getReadDownloadFragment();
}
