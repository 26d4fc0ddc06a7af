/*
 * Fills the "app" host's route table, mapping each path string to the activity it opens in the app
 * shell. The parent's initMap runs first, then one put per route; getHost tells the router which
 * host these paths belong to.
 */
package com.luojilab.gen.router;

import com.pelrolio.judicial.activity.BindWechatActivity;
import com.pelrolio.judicial.activity.CurrencyRichTextActivity;
import com.pelrolio.judicial.activity.JsWebViewActivity;
import com.pelrolio.judicial.activity.LearnCourseDetailActivity;
import com.pelrolio.judicial.activity.LearnCourseDetailActivity2;
import com.pelrolio.judicial.activity.LearnCourseFreeActivity;
import com.pelrolio.judicial.activity.LearnMaterialActivity;
import com.pelrolio.judicial.activity.LearnNoteActivity;
import com.pelrolio.judicial.activity.LearnTimetableActivity;
import com.pelrolio.judicial.activity.LearningReportsActivity;
import com.pelrolio.judicial.activity.LoginOtherActivity;
import com.pelrolio.judicial.activity.MainActivity;
import com.pelrolio.judicial.activity.MediaHistoryActivity;
import com.pelrolio.judicial.activity.MediaHistoryActivity2024;
import com.pelrolio.judicial.activity.MsAttendanceActivity;
import com.pelrolio.judicial.activity.MsFractionRecordActivity;
import com.pelrolio.judicial.activity.MsLeaveActivity;
import com.pelrolio.judicial.activity.MyExaminationActivity;
import com.pelrolio.judicial.activity.MyHomeWorkActivity;
import com.pelrolio.judicial.activity.OpenLiveClassActivity;
import com.pelrolio.judicial.activity.PublicRichTextActivity;
import com.pelrolio.judicial.activity.ShareActivity;
import com.pelrolio.judicial.activity.SignInActivity;
import com.pelrolio.judicial.activity.SignInActivity2024;
import com.pelrolio.judicial.activity.SystemMessageActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

/**
 * Extends BaseCompRouter, whose routeMapper this class fills; each key is a path beginning with
 * "/".
 */
public class AppUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        // Called first so whatever the parent sets up in initMap is in place before the puts.
        super.initMap();
        // The app shell's screens. No class here declares an @Autowired parameter, so there is no
        // paramsMapper entry; "/oneForOne" has no @RouteNode and stays unmapped.
        routeMapper.put("/attendanceStudent",MsAttendanceActivity.class);
        // Keys follow no single case style ("/learnExam", "/LearningReportsActivity",
        // "/SignIn2024"); copy each path exactly as written.
        routeMapper.put("/bindWx",BindWechatActivity.class);
        routeMapper.put("/classDetail",LearnCourseDetailActivity.class);
        routeMapper.put("/classDetail2",LearnCourseDetailActivity2.class);
        routeMapper.put("/currencyRichText",CurrencyRichTextActivity.class);
        routeMapper.put("/fractionRecordStudent",MsFractionRecordActivity.class);
        routeMapper.put("/freeClass",LearnCourseFreeActivity.class);
        routeMapper.put("/learnExam",MyExaminationActivity.class);
        routeMapper.put("/learnHomeWork",MyHomeWorkActivity.class);
        routeMapper.put("/LearningReportsActivity",LearningReportsActivity.class);
        routeMapper.put("/learnMaterial",LearnMaterialActivity.class);
        routeMapper.put("/learnNote",LearnNoteActivity.class);
        routeMapper.put("/leaveStudent",MsLeaveActivity.class);
        // "/login" opens LoginOtherActivity; the login home screen sits under the login
        // component's own host.
        routeMapper.put("/login",LoginOtherActivity.class);
        routeMapper.put("/mainActivity",MainActivity.class);
        // The two history screens, like the two sign-in screens, are kept apart only by the "2024"
        // path suffix.
        routeMapper.put("/mediaHistory",MediaHistoryActivity.class);
        routeMapper.put("/mediaHistory2024",MediaHistoryActivity2024.class);
        // A path can differ from its class name: "/MyWebViewActivity" opens JsWebViewActivity.
        routeMapper.put("/MyWebViewActivity",JsWebViewActivity.class);
        routeMapper.put("/openLiveClass",OpenLiveClassActivity.class);
        routeMapper.put("/publicRichText",PublicRichTextActivity.class);
        routeMapper.put("/share",ShareActivity.class);
        routeMapper.put("/SignIn2024",SignInActivity2024.class);
        routeMapper.put("/SignInActivity",SignInActivity.class);
        routeMapper.put("/SystemMessageActivity",SystemMessageActivity.class);
        routeMapper.put("/timetable",LearnTimetableActivity.class);
    }

    @Override
    public String getHost() {
        return "app";
    }
}
