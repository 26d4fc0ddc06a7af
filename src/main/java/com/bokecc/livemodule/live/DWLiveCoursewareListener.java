package com.bokecc.livemodule.live;

import com.bokecc.sdk.mobile.live.pojo.CoursewareInfo;

/**
 * Hears the room's courseware list change while live.
 */
public interface DWLiveCoursewareListener {
    void onCoursewareEvent(CoursewareInfo coursewareInfo);
}
