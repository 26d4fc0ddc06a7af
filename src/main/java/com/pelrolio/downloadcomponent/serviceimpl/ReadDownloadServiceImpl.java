/*
 * Implements ReadDownloadService by returning a new DownControllerFragment, the offline download
 * page, on every call.
 */
package com.pelrolio.downloadcomponent.serviceimpl;

import androidx.fragment.app.Fragment;

import com.pelrolio.downloadcomponent.DownControllerFragment;
import com.luojilab.componentservice.readerbook.ReadDownloadService;

public class ReadDownloadServiceImpl implements ReadDownloadService {
    /**
     * 获取 离线下载页面
     *
     * @return 离线下载页面
     */
    @Override
    public Fragment getReadDownloadFragment() {
        return new DownControllerFragment();
    }
}
