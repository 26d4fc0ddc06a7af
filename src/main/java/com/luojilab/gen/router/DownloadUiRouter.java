/*
 * Registers the download component's screens with the component router. initMap fills the
 * inherited routeMapper with path-to-Activity entries and the inherited paramsMapper with
 * per-Activity parameter tables, and getHost returns the host these paths are grouped under. It
 * adds seven paths, and one of them gets a parameter table.
 */
package com.luojilab.gen.router;

import com.pelrolio.downloadcomponent.activity.BatchDownloadActivity;
import com.pelrolio.downloadcomponent.activity.DownloadManagerActivity;
import com.pelrolio.downloadcomponent.activity.DownloadedActivity;
import com.pelrolio.downloadcomponent.activity.DownloadedListActivity;
import com.pelrolio.downloadcomponent.activity.DownloadingActivity;
import com.pelrolio.downloadcomponent.activity.FeeCourseDownloadActivity;
import com.pelrolio.downloadcomponent.activity.FeeCourseDownloadControllerActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import java.util.HashMap;

public class DownloadUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/BatchDownload",BatchDownloadActivity.class);
        routeMapper.put("/Downloaded",DownloadedActivity.class);
        // The path string is the key callers use and need not match the class name:
        // /DownloadMediaList opens DownloadedListActivity.
        routeMapper.put("/DownloadMediaList",DownloadedListActivity.class);
        routeMapper.put("/Downloading",DownloadingActivity.class);
        routeMapper.put("/DownloadManager",DownloadManagerActivity.class);
        routeMapper.put("/FeeCourseDownload",FeeCourseDownloadActivity.class);
        // Only FeeCourseDownloadActivity gets a parameter table here, naming classId with code 8.
        // The other six activities have none registered by this method.
        paramsMapper.put(FeeCourseDownloadActivity.class, new HashMap<String,Integer>(){{put("classId",8);}});
        routeMapper.put("/FeeCourseDownloadController",FeeCourseDownloadControllerActivity.class);
    }

    @Override
    public String getHost() {
        return "download";
    }
}
