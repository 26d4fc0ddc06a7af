/*
 * Routes the practice and review buttons of a course list entry to the matching screen. Both entry
 * points first reject entries whose flag is "1" with a toast. onPracticeClick then branches on zkg
 * and on exerciseStatus, filling a Bundle with ids from the entry. Every path ends in one of two
 * private readyGo overloads: one starts for a result and needs an Activity context, the other
 * starts with FLAG_ACTIVITY_NEW_TASK.
 */
package com.pelrolio.minecomponent.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.pelrolio.app.entity.live.MineCourseListEntity
import com.pelrolio.library.utils.ToastUtils
import com.pelrolio.minecomponent.activity.MineObjectQuestion2023Activity
import com.pelrolio.minecomponent.activity.MinePractiseReport2023Activity
import com.pelrolio.minecomponent.activity.MineStudyAgainActivity
import com.pelrolio.minecomponent.activity.MineSubjectiveCorrect2023Activity
import com.pelrolio.minecomponent.activity.MineSubjectiveQuestion2023Activity
import com.pelrolio.minecomponent.enum_.QuestionPageType

object MineCourseUtils {

    /**
     * zkg value that selects the subjective-question branch of onPracticeClick.
     */
    private const val COURSE_SUBJECT = "1"

    /**
     * zkg value that selects the objective-question branch.
     */
    private const val COURSE_OBJECT = "2"

    /**
     * Request code passed only when opening MineSubjectiveQuestion2023Activity, so the calling
     * Activity can match that screen's result in onActivityResult.
     */
    const val RESULT_SUBMIT = 1000

    /**
     * 练习
     */
    fun onPracticeClick(context: Context, liveListBean: MineCourseListEntity) {
        if (TextUtils.equals(liveListBean.flag, "1")) {
            ToastUtils.showShortToast(context, "暂未开始")
            return
        }
        if (TextUtils.equals(liveListBean.zkg, COURSE_SUBJECT)) {//自卷发    0未开始/没有数据1，可以考试/去考试2，可以交卷/去交卷3，可以批改/去批改
            //课程id
            val bundle = Bundle()
            bundle.putString("courseId", "${liveListBean.id}")
            bundle.putString("roleId", liveListBean.classId)
            // Status "1" adds extras and falls through to the launch below. Any status not listed
            // also reaches that launch, carrying only courseId and roleId.
            when (liveListBean.exerciseStatus) {
                "0" -> {//没有数据
                    ToastUtils.showShortToast(context, "暂无练习")
                    return
                }
                "1" -> {//可以考试   去考试
                    bundle.putBoolean("isTest", TextUtils.equals("2", liveListBean.type))
                    bundle.putSerializable("pageTypeStr", "-3")
                }
                "2" -> {//去交卷
                    // A fresh Bundle shadows the outer one, so the report screen gets only isTest
                    // and courseId, not roleId.
                    val bundle = Bundle()
                    bundle.putBoolean("isTest", TextUtils.equals("2", liveListBean.type))
                    bundle.putString("courseId", "${liveListBean.id}")
                    context.readyGo(MinePractiseReport2023Activity::class.java, bundle)
                    return
                }
                "3" -> {//去批改
                    // These keys are added on top of courseId and roleId already in the outer
                    // bundle.
                    bundle.putString("package_id", liveListBean.pgMenuId)
                    bundle.putString("class_id", liveListBean.classId)
                    context.readyGo(MineSubjectiveCorrect2023Activity::class.java, bundle)
                    return
                }
            }
            // Uses the for-result overload, so context must be an Activity here or the cast in
            // readyGo throws ClassCastException.
            context.readyGo(MineSubjectiveQuestion2023Activity::class.java, bundle, RESULT_SUBMIT)
        } else if (TextUtils.equals(liveListBean.zkg, COURSE_OBJECT)) {//客观题
            when (liveListBean.exerciseStatus) {
                "0" -> {//没有数据
                    ToastUtils.showShortToast(context, "暂无练习")
                    return
                }
                "1" -> {//去查看
                    val bundle = Bundle()
                    bundle.putBoolean("isTest", TextUtils.equals("2", liveListBean.type))
                    bundle.putString("courseId", "${liveListBean.id}")
                    // pagerType is set only on this path. The subjective status "2" path opens the
                    // same report screen without it.
                    bundle.putString("pagerType", "1")
                    context.readyGo(MinePractiseReport2023Activity::class.java, bundle)
                }
                "2" -> {//去考试
                    val bundle = Bundle()
                    bundle.putString("courseId", "${liveListBean.id}")
                    bundle.putString("roleId", liveListBean.classId)
                    bundle.putSerializable("pageType", QuestionPageType.PRACTICE)
                    bundle.putBoolean("isTest", TextUtils.equals("2", liveListBean.type))
                    context.readyGo(MineObjectQuestion2023Activity::class.java, bundle)
                }
            }
        }
    }

    /**
     * 去复习
     */
    fun onReviewClick(context: Context, liveListBean: MineCourseListEntity) {
        if (TextUtils.equals(liveListBean.flag, "1")) {
            ToastUtils.showShortToast(context, "暂未开始")
            return
        }
        val bundle = Bundle()
        bundle.putString("liveId", "${liveListBean.id}")
        context.readyGo(MineStudyAgainActivity::class.java, bundle)
    }

    /**
     * Casts the receiver to Activity, so any other Context throws ClassCastException. A null
     * bundle starts the screen with no extras.
     */
    private fun Context.readyGo(clazz: Class<*>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(this, clazz)
        bundle?.run { intent.putExtras(this) }
        (this as Activity).startActivityForResult(intent, requestCode)
    }

    private fun Context.readyGo(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        bundle?.run { intent.putExtras(this) }
        // NEW_TASK lets this overload start a screen from a non-Activity context such as an
        // application Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
    }
}
