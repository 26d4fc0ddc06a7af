/*
 * Shows one subjective homework question, chosen by an index argument from a list held in a view
 * model shared across the activity, and tracks how long the user spends on it. initViewsAndEvents
 * reads the index and gets the view model. It then looks up the views, fills them from the
 * question entity, wires the clicks and finally observes the theme and text-size settings. The
 * visibility callbacks start and stop a timer that runs only in PRACTICE mode, and the elapsed
 * seconds are written back to the view model under the same index. A page type passed to
 * setPageType takes precedence over the view model's page type.
 */
package com.pelrolio.minecomponent.fragment

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelrolio.app.base.BaseFragment
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.utils.SharePreferencesUtil
import com.pelrolio.library.widgets.NewSplitView
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.activity.MinePackageActivity
import com.pelrolio.minecomponent.adapter.SubjectiveOptionAdapter
import com.pelrolio.minecomponent.entity.MineHomeWorkEntity
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.viewmodel.MineNewSubjectiveQuestionViewModel

/**
 * Build instances through getInstance so the index argument exists; without it index stays -1 and
 * initView shows the error state.
 */
class MineNewSubjectiveQuestionFragment : BaseFragment() {
    private var questionTopParent: NestedScrollView? = null
    private var questionMaterialParent: ConstraintLayout? = null
    private var questionBottomParent: NestedScrollView? = null
    private var optionParent: ConstraintLayout? = null
    private var doQuestionTimeParent: LinearLayout? = null
    private var analysisZtTime: RelativeLayout? = null
    private var analysisText: TextView? = null
    private var analysisTip2: TextView? = null
    private var analysisPageNum: TextView? = null
    private var questionType: TextView? = null
    private var questionParentlayout: NewSplitView? = null
    private var questionSort: TextView? = null
    private var questionSortText: TextView? = null
    private var questionMySortText: TextView? = null
    private var questionMaterial: TextView? = null
    private var questionText: TextView? = null
    private var questionAsk: TextView? = null
    private var questionOptions: RecyclerView? = null

    private var model: MineNewSubjectiveQuestionViewModel? = null

    /**
     * -1 means no question; questionData returns null for any negative index.
     */
    private var index = -1
    /**
     * Null until setPageType is called; until then every check falls back to the view model's
     * pageType.
     */
    private var pageType: QuestionPageType? = null
    /**
     * Timer state: startTime is the uptime in milliseconds when the current timing span began,
     * usedTime the accumulated milliseconds, and isTimerStart whether a span is open.
     */
    private var startTime: Long = -1
    private var usedTime: Long = 0
    private var isTimerStart = false
    private var adapter: SubjectiveOptionAdapter? = null

    /**
     * Re-reads the view model's list on every access, so it always reflects the current list; a
     * null model, list or negative index gives null.
     */
    private val questionData: MineHomeWorkEntity?
        get() = if (index < 0) null else model?.homeWorkList?.value?.get(index)

    /**
     * Hands the split view to the base class as its loading target.
     */
    override fun getLoadingTargetView(): View? {
        return questionParentlayout
    }

    /**
     * Both visibility callbacks restart timing; onUserInvisible closes the span and saves the
     * total.
     */
    override fun onFirstUserVisible() {
        startTimer()
    }

    override fun onUserVisible() {
        startTimer()
    }

    override fun onUserInvisible() {
        stopTimer()
    }

    /**
     * The event bus is not used, so onEventComming below stays empty.
     */
    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_new_fragment_subjective_practice
    }

    override fun initViewsAndEvents() {
        index = arguments?.getInt(INDEX) ?: -1


        // Scoped to the activity, so every question fragment in it shares one view model; the cast
        // fails if the context is not a FragmentActivity.
        model = ViewModelProviders.of(context as FragmentActivity, null).get(MineNewSubjectiveQuestionViewModel::class.java)

        // Order matters: initView needs the views found first and creates the adapter, iniClick
        // attaches the answer callback to that adapter, and the observers come last so the theme
        // and size they apply reach the views and adapter.
        findView()
        initView()
        iniClick()
        initModel()
    }

    private fun initModel() {
        // Tied to the fragment's lifecycle; null values are ignored and the current look is kept.
        model!!.themePageStyle.observe(this, Observer { s ->
            if (s != null) {
                changeTheme(s)
            }
        })

        model!!.themeTextSize.observe(this, Observer { integer ->
            if (integer != null) {
                changeTextSize(integer)
            }
        })
    }

    /**
     * Type 0 and any unknown value keep the defaults 14/12/10; type 1 gives stem 16, score 14 and
     * number 12, and type 2 gives 20/18/16, all in dip.
     */
    private fun changeTextSize(type: Int) {
        var stem: Float = 14f
        var sort: Float = 12f
        var number: Float = 10f
        when (type) {
            0 -> {}
            1 -> {
                stem = 16f
                sort = 14f
                number = 12f
            }
            2 -> {
                stem = 20f
                sort = 18f
                number = 16f
            }
        }

        questionType?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,number)
        analysisPageNum?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,number)

        questionSortText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,sort)
        questionMySortText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,sort)
        questionSort?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,sort)

        questionMaterial?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,stem)
        questionText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,stem)
        questionAsk?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,stem)

        // Passes the raw type on so the option rows can size their own text.
        adapter?.textSizeStyle = type

    }

    /**
     * "1" is white, "2" black with night text colours and "3" green; any other string leaves these
     * views unchanged but is still passed to the split view and adapter.
     */
    private fun changeTheme(type: String) {
        when (type) {
            "1" -> {
                questionTopParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.white,null)
                questionMaterialParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.white,null)
                analysisPageNum?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tv_default_color,null))
                questionMySortText?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tv_default_color,null))
                questionSortText?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tv_default_color,null))
                questionSort?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tab_default_color,null))
                questionMaterial?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tv_default_color,null))

                questionBottomParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.white,null)
                optionParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.white,null)
                questionOptions?.background = ResourcesCompat.getDrawable(this.resources,R.color.white,null)
                doQuestionTimeParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.white,null)
                analysisText?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tv_default_color,null))
                analysisTip2?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tv_default_color,null))
            }
            "2" -> {
                questionTopParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.mine_color_theme_black,null)
                questionMaterialParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.mine_color_theme_black,null)
                analysisPageNum?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.mine_tv_default_color_night,null))
                questionMySortText?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.mine_tv_default_color_night,null))
                questionSortText?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.mine_tv_default_color_night,null))
                // In the black theme the score uses the night text colour, while the other two
                // themes give it the tab colour.
                questionSort?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.mine_tv_default_color_night,null))
                questionMaterial?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.mine_tv_default_color_night,null))

                questionBottomParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.mine_color_theme_black,null)
                optionParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.mine_color_theme_black,null)
                questionOptions?.background = ResourcesCompat.getDrawable(this.resources,R.color.mine_color_theme_black,null)
                doQuestionTimeParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.mine_color_theme_black,null)
                analysisText?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.mine_tv_default_color_night,null))
                analysisTip2?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.mine_tv_default_color_night,null))
            }
            "3" -> {
                questionTopParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.mine_color_theme_green,null)
                questionMaterialParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.mine_color_theme_green,null)
                analysisPageNum?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tv_default_color,null))
                questionMySortText?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tv_default_color,null))
                questionSortText?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tv_default_color,null))
                questionSort?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tab_default_color,null))
                questionMaterial?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tv_default_color,null))

                questionBottomParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.mine_color_theme_green,null)
                optionParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.mine_color_theme_green,null)
                questionOptions?.background = ResourcesCompat.getDrawable(this.resources,R.color.mine_color_theme_green,null)
                doQuestionTimeParent?.background = ResourcesCompat.getDrawable(this.resources,R.color.mine_color_theme_green,null)
                analysisText?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tv_default_color,null))
                analysisTip2?.setTextColor(ResourcesCompat.getColor(this.resources,R.color.tv_default_color,null))
            }
        }
        questionParentlayout?.setThemeStyle(type)
        adapter?.themePageStyle = type
    }

    private fun iniClick() {
        // Stores the view model's roleId under "classId" before opening MinePackageActivity with
        // fixed code and package values plus this question's lawId.
        questionAsk?.setOnClickListener {
            val bundle = Bundle()
            SharePreferencesUtil.putPreferences("classId", model?.roleId, context)
            bundle.putString("code", "DY")
            bundle.putString("package_id", "651")
            bundle.putString("package_type", "3")
            bundle.putString("law_id", questionData!!.lawId)
            readyGo(MinePackageActivity::class.java, bundle)
        }

        // Adds this fragment's index so the view model files the answer under the right question.
        adapter?.onAnswerClick = { position, answer ->
            model?.saveUserAnswer(index, position, answer)
        }
    }

    private fun initView() {
        // With no question the error is posted so it runs on a later pass of the main thread; the
        // early return leaves the adapter null, so later adapter updates do nothing.
        if (questionData == null) {
            questionParentlayout?.post {
                showError("\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u91cd\u8bd5\uff01")
            }
            return
        }

        // ztTime is in seconds and usedTime in milliseconds: "90" becomes 90000. A null, empty or
        // non-numeric ztTime starts at 0.
        usedTime = questionData!!.ztTime?.toLongOrNull()?.times(1000) ?: 0

        // Replaces a null list on the shared entity so the adapter created at the end always gets
        // a non-null list.
        if (questionData!!.questions == null) {
            questionData!!.questions = ArrayList()
        }

        // The elapsed-time box shows only when the view model's own page type is ANALYSIS. In test
        // mode the time comes from useTime in milliseconds, otherwise from ztTime in seconds. For
        // example, 3725 seconds gives s=5, m=62, h=1, then m=2, shown as "01:02:05".
        analysisZtTime!!.visibility = when (model!!.pageType) {
            QuestionPageType.ANALYSIS -> {
                val continuedTime = if (model!!.isTest) {
                    model!!.useTime / 1000
                } else {
                    questionData!!.ztTime?.toLongOrNull() ?: 0L
                }

                val s = continuedTime % 60
                var m = continuedTime / 60
                val h = m / 60
                m %= 60
                analysisText?.text = ("${if (h < 10) "0$h" else h}:${if (m < 10) "0$m" else m}:${if (s < 10) "0$s" else s}")
                // One-based position over list size, for example index 2 of 10 shows "3/10".
                analysisPageNum!!.text = (index + 1).toString() + "/" + model!!.homeWorkList.value!!.size
                View.VISIBLE
            }
            else -> View.GONE
        }


        // The ask button is hidden unless the effective page type, with the override first, is
        // ANALYSIS or TEACHER.
        if (pageType == null) {
            if (model!!.pageType == QuestionPageType.ANALYSIS || model!!.pageType == QuestionPageType.TEACHER) {
            } else {
                questionAsk!!.visibility = View.GONE
            }
        } else {
            if (pageType == QuestionPageType.ANALYSIS || pageType == QuestionPageType.TEACHER) {
            } else {
                questionAsk!!.visibility = View.GONE
            }
        }

        // casus "1" and "2" pick one of two labels; any other value, null included, hides the
        // label and sets empty text.
        questionType!!.text = if (TextUtils.equals(questionData!!.casus, "1")) {
            "\u5927\u6848\u4f8b"
        } else if (TextUtils.equals(questionData!!.casus, "2")) {
            "\u5c0f\u6848\u4f8b"
        } else {
            questionType!!.visibility = View.GONE
            ""
        }

        questionSort!!.text = questionData!!.score


        // Sums the sub-questions' answerScore values, counting any that fail to parse as 0: "5",
        // "abc" and "3" give 8.
        if (getPageType() == QuestionPageType.TEACHER) {
            var currentScore = 0

            questionData!!.questions?.forEach { question ->
                currentScore += try {
                    question.answerScore.toInt()
                } catch (e: Exception) {
                    0
                }
            }

            questionMySortText!!.text = "\u672c\u9898\u5f97\u5206\uff1a$currentScore"
            questionMySortText!!.visibility = View.VISIBLE
        } else {
            questionMySortText!!.visibility = View.GONE
        }

        questionMaterial!!.text = "\u3000\u3000${questionData!!.materialContent.replace("\n", "\n\u3000\u3000")}\n"


        questionOptions!!.layoutManager = LinearLayoutManager(context)
        // The list sits inside a NestedScrollView, so it scrolls with its parent instead of on its
        // own.
        questionOptions!!.isNestedScrollingEnabled = false

        // getPageType must be non-null here, so the view model needs a page type when no override
        // is set.
        adapter = SubjectiveOptionAdapter(getPageType()!!, questionData!!.questions!!)
        questionOptions!!.adapter = adapter
    }

    private fun findView() {
        val parentView = view

        questionTopParent = parentView.findViewById(R.id.question_top_parent)
        questionMaterialParent = parentView.findViewById(R.id.question_material_parent)
        questionBottomParent = parentView.findViewById(R.id.question_bottom_parent)
        optionParent = parentView.findViewById(R.id.option_parent)
        doQuestionTimeParent = parentView.findViewById(R.id.do_question_time_parent)
        analysisZtTime = parentView.findViewById(R.id.analysis_ztTime_root)
        analysisText = parentView.findViewById(R.id.analysis_text)
        analysisTip2 = parentView.findViewById(R.id.analysis_tip2)
        analysisPageNum = parentView.findViewById(R.id.analysis_pageNum)
        questionType = parentView.findViewById(R.id.question_type)
        questionParentlayout = parentView.findViewById(R.id.question_parentLayout)
        questionSort = parentView.findViewById(R.id.question_sort)
        questionSortText = parentView.findViewById(R.id.question_sort_text)
        questionMySortText = parentView.findViewById(R.id.question_mySort_text)
        questionMaterial = parentView.findViewById(R.id.question_material)
        questionText = parentView.findViewById(R.id.question_content)
        questionAsk = parentView.findViewById(R.id.question_mark)
        questionOptions = parentView.findViewById(R.id.question_options)
    }


    /**
     * 获取当前试题页面类型
     */
    fun getPageType(): QuestionPageType? {
        // The override set by setPageType wins over the view model's value.
        return pageType ?: model?.pageType
    }

    /**
     * 获取当前试题作答所用时间
     */
    val continuedTime: String
        get() {
            // Folds the open span into usedTime and restarts it, so repeated reads do not count
            // the same time twice. For example, 90000 ms used plus 4500 ms since start gives 94500
            // and returns "94". Each read also saves the total.
            if (isTimerStart) {
                usedTime += SystemClock.uptimeMillis() - startTime
                startTime = SystemClock.uptimeMillis()
                model?.saveUseTime(index, (usedTime / 1000).toString())
            }
            return (usedTime / 1000).toString()
        }

    /**
     * 开始计时
     */
    fun startTimer() {
        // Only PRACTICE is timed. Restarting resets startTime, so time between a stop and the next
        // start is not counted.
        val pageType = pageType ?: model!!.pageType
        if (pageType != QuestionPageType.PRACTICE) {
            return
        }
        isTimerStart = true
        startTime = SystemClock.uptimeMillis()
    }

    /**
     * 结束计时
     */
    fun stopTimer() {
        val pageType = pageType ?: model!!.pageType
        if (pageType != QuestionPageType.PRACTICE) {
            return
        }
        // Adds the time since the last start or continuedTime read, then saves whole seconds under
        // this index.
        usedTime += SystemClock.uptimeMillis() - startTime
        model?.saveUseTime(index, (usedTime / 1000).toString())
        isTimerStart = false
    }

    /**
     * 设置当前试题页面类型
     */
    fun setPageType(type: QuestionPageType) {
        // Applies the override right away to the adapter and the ask button.
        this.pageType = type
        changePageType()
    }

    /**
     * 改变试题页面类型数据
     */
    private fun changePageType() {
        // pageType was just set by setPageType, so it is non-null here.
        adapter?.pageType = pageType!!
        val pageType = pageType ?: model!!.pageType

        if (pageType == QuestionPageType.ANALYSIS || pageType == QuestionPageType.TEACHER) {

        } else {
            // This only hides the button; nothing here makes it visible again.
            questionAsk!!.visibility = View.GONE
        }
        // Redraws every row so they pick up the new page type.
        adapter?.notifyDataSetChanged()
    }

    companion object {
        private const val INDEX = "index"

        /**
         * The index travels in the arguments bundle, which Android keeps when it re-creates the
         * fragment.
         */
        fun getInstance(index: Int): MineNewSubjectiveQuestionFragment {
            val fragment = MineNewSubjectiveQuestionFragment()
            val bundle = Bundle()
            bundle.putInt(INDEX, index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {

    }
}
