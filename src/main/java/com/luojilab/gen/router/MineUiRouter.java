/*
 * Registers the mine component's screens under the host mine. After the base initMap runs, initMap
 * adds thirty-seven path-to-Activity entries to the inherited routeMapper, and MineOrderActivity
 * is the only one given a parameter table in paramsMapper. Entries do not depend on each other, so
 * adding a screen takes one put call and its matching import.
 */
package com.luojilab.gen.router;

import com.pelrolio.minecomponent.activity.AttendanceManagerActivity;
import com.pelrolio.minecomponent.activity.BigImageSingleActivity;
import com.pelrolio.minecomponent.activity.LeaveManagerActivity;
import com.pelrolio.minecomponent.activity.MineAppointmentClassActivity;
import com.pelrolio.minecomponent.activity.MineCCWebViewActivity;
import com.pelrolio.minecomponent.activity.MineClassMeetingActivity;
import com.pelrolio.minecomponent.activity.MineCollectActivity;
import com.pelrolio.minecomponent.activity.MineCourseActivity;
import com.pelrolio.minecomponent.activity.MineCourseDetailActivity;
import com.pelrolio.minecomponent.activity.MineCtbActivity;
import com.pelrolio.minecomponent.activity.MineFeedbackActivity;
import com.pelrolio.minecomponent.activity.MineFreeCourseActivity;
import com.pelrolio.minecomponent.activity.MineJavaObjectAnswerReport2023Activity;
import com.pelrolio.minecomponent.activity.MineJavaObjectQuestion2023Activity;
import com.pelrolio.minecomponent.activity.MineJavaSubjectiveQuestion2023Activity;
import com.pelrolio.minecomponent.activity.MineLotteryActivity;
import com.pelrolio.minecomponent.activity.MineNewQaActivity;
import com.pelrolio.minecomponent.activity.MineNoticeActivity;
import com.pelrolio.minecomponent.activity.MineNoticeDetailActivity;
import com.pelrolio.minecomponent.activity.MineOrderActivity;
import com.pelrolio.minecomponent.activity.MinePDFActivity;
import com.pelrolio.minecomponent.activity.MinePackageActivity;
import com.pelrolio.minecomponent.activity.MinePersonalActivity;
import com.pelrolio.minecomponent.activity.MinePersonalNewActivity;
import com.pelrolio.minecomponent.activity.MinePracticeErrorQuestionActivity;
import com.pelrolio.minecomponent.activity.MinePracticeHomeActivity;
import com.pelrolio.minecomponent.activity.MinePractiseReport2023Activity;
import com.pelrolio.minecomponent.activity.MineQaDetailsStudentActivity;
import com.pelrolio.minecomponent.activity.MineQaServiceActivity;
import com.pelrolio.minecomponent.activity.MineQaServiceTeacherActivity;
import com.pelrolio.minecomponent.activity.MineSubjectiveCalendarActivity;
import com.pelrolio.minecomponent.activity.MineSubjectiveCorrect2023Activity;
import com.pelrolio.minecomponent.activity.MineSubjectiveCorrectActivity;
import com.pelrolio.minecomponent.activity.MineSubjectiveWorkActivity;
import com.pelrolio.minecomponent.activity.MineThreeHundredActivity;
import com.pelrolio.minecomponent.activity.MineUpdateAddressActivity;
import com.pelrolio.minecomponent.activity.StudentManagerActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import java.util.HashMap;

public class MineUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        // The base initMap runs before any of this component's entries are put.
        super.initMap();
        // Some paths repeat the full class name, such as /AttendanceManagerActivity, while others
        // use a short form. Either way, the string must be used exactly as registered.
        routeMapper.put("/AttendanceManagerActivity",AttendanceManagerActivity.class);
        // /BigImageSingle here and /BigImageArray in the media router are different paths held by
        // different routers.
        routeMapper.put("/BigImageSingle",BigImageSingleActivity.class);
        routeMapper.put("/LeaveManagerActivity",LeaveManagerActivity.class);
        routeMapper.put("/MineAppointmentClass",MineAppointmentClassActivity.class);
        routeMapper.put("/MineCCWebViewActivity",MineCCWebViewActivity.class);
        routeMapper.put("/MineClassMeetingActivity",MineClassMeetingActivity.class);
        routeMapper.put("/MineCollect",MineCollectActivity.class);
        // /myCourse and /courseDetail open MineCourseActivity and MineCourseDetailActivity. The
        // path gives no hint of the class, so search by class name when tracing a route.
        routeMapper.put("/myCourse",MineCourseActivity.class);
        routeMapper.put("/courseDetail",MineCourseDetailActivity.class);
        routeMapper.put("/MineCtb",MineCtbActivity.class);
        routeMapper.put("/MineFeedbackActivity",MineFeedbackActivity.class);
        routeMapper.put("/MineFreeCourse",MineFreeCourseActivity.class);
        routeMapper.put("/MineJavaObjectAnswerReport2023Activity",MineJavaObjectAnswerReport2023Activity.class);
        routeMapper.put("/MineJavaObjectQuestion2023Activity",MineJavaObjectQuestion2023Activity.class);
        routeMapper.put("/MineJavaSubjectiveQuestion2023Activity",MineJavaSubjectiveQuestion2023Activity.class);
        routeMapper.put("/mineLottery",MineLotteryActivity.class);
        routeMapper.put("/MineNewQaActivity",MineNewQaActivity.class);
        // /notice and /noticeDetail map to MineNoticeActivity and MineNoticeDetailActivity
        // respectively.
        routeMapper.put("/notice",MineNoticeActivity.class);
        routeMapper.put("/noticeDetail",MineNoticeDetailActivity.class);
        routeMapper.put("/order",MineOrderActivity.class);
        // This is a one-entry table, type with code 8, keyed by MineOrderActivity. It is tied to
        // that class, not to the /order path string.
        paramsMapper.put(MineOrderActivity.class, new HashMap<String,Integer>(){{put("type",8);}});
        routeMapper.put("/MinePackageActivity",MinePackageActivity.class);
        // /ReadPdf is the path for MinePDFActivity, a path that shares little with its class name.
        routeMapper.put("/ReadPdf",MinePDFActivity.class);
        routeMapper.put("/minePersonal",MinePersonalActivity.class);
        // /minePersonal and /minePersonalNew point to two separate classes, and each keeps its own
        // route.
        routeMapper.put("/minePersonalNew",MinePersonalNewActivity.class);
        routeMapper.put("/PracticeErrorQuestion",MinePracticeErrorQuestionActivity.class);
        // /PracticeAfterClass opens MinePracticeHomeActivity, another path unlike its class name.
        routeMapper.put("/PracticeAfterClass",MinePracticeHomeActivity.class);
        routeMapper.put("/MinePractiseReport2023Activity",MinePractiseReport2023Activity.class);
        routeMapper.put("/QaDetailsStudent",MineQaDetailsStudentActivity.class);
        routeMapper.put("/MineQaServiceActivity",MineQaServiceActivity.class);
        routeMapper.put("/MineQaServiceTeacherActivity",MineQaServiceTeacherActivity.class);
        routeMapper.put("/MineSubjectiveCalendar",MineSubjectiveCalendarActivity.class);
        // /MineSubjectiveCorrect2023 and /MineSubjectiveCorrect are different keys for different
        // classes, so both screens stay reachable.
        routeMapper.put("/MineSubjectiveCorrect2023",MineSubjectiveCorrect2023Activity.class);
        routeMapper.put("/MineSubjectiveCorrect",MineSubjectiveCorrectActivity.class);
        routeMapper.put("/MineSubjectiveWork",MineSubjectiveWorkActivity.class);
        routeMapper.put("/MineThreeHundredActivity",MineThreeHundredActivity.class);
        // /updateAddress maps to MineUpdateAddressActivity, with no parameter table registered for
        // it.
        routeMapper.put("/updateAddress",MineUpdateAddressActivity.class);
        // This is the last entry. No path string repeats among the thirty-seven, so a new screen
        // needs a path not already used here.
        routeMapper.put("/StudentManagerActivity",StudentManagerActivity.class);
    }

    @Override
    public String getHost() {
        return "mine";
    }
}
