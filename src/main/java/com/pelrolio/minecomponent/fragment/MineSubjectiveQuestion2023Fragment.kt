/*
 * Shows one subjective material question, picked by index from the homework list in an
 * activity-scoped MineNewSubjectiveQuestionViewModel, with a tab strip and a ViewPager holding one
 * child fragment per sub-question. initViewsAndEvents reads the arguments, gets the shared model,
 * looks up the views, fills in the content and visibility, wires the ask entry, and then observes
 * the model's theme and text-size LiveData. Answer time builds up in usedTime (ms) across
 * startTimer, stopTimer and continuedTime, and is saved to the model as whole seconds, but only
 * while the page type is PRACTICE. That page type is the one set by setPageType, or the model's
 * when none was set; setPageType also tells each child fragment to refresh.
 */
package com.pelrolio.minecomponent.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.pelrolio.app.base.BaseFragment
import com.pelrolio.app.utils.TvMenuUtils
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.widgets.FreedomSlidingTabLayout
import com.pelrolio.library.widgets.Split2023View
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.activity.MineNewQaActivity
import com.pelrolio.minecomponent.entity.MineHomeWorkEntity
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.viewmodel.MineNewSubjectiveQuestionViewModel

import org.greenrobot.eventbus.EventBus

class MineSubjectiveQuestion2023Fragment : BaseFragment() {
    /**
     * Assigned only in initView after the data check passes, so it stays uninitialized when the
     * question is missing.
     */
    private lateinit var subjectiveAdapter: SubjectiveAdapter
    /**
     * Read from the arguments; "1" or "2" allows the score summary for analysis questions whose
     * correct is "2".
     */
    private var isComment: String? = null

    /**
     * 题型序号
     */
    private var index = -1
    /**
     * Rebuilt in initView with one page per sub-question; it backs SubjectiveAdapter and is the
     * list changePageType notifies.
     */
    private val fragments = ArrayList<MineSubjectiveOptions2023Fragment>()

    //根据index在主界面获取到问题实体

    private val questionData: MineHomeWorkEntity?
        get() = if (index < 0) null else model?.homeWorkList?.value?.get(index)

    //外部切换题目的界面
    private var pageType: QuestionPageType? = null

    /**
     * 开始时间（ms）
     */
    private var startTime =  -1L

    /**
     * 已用时间（ms）
     */
    private var usedTime = 0L

    /**
     * True from startTimer until stopTimer, so stopTimer and continuedTime only add time while a
     * start is pending.
     */
    private var isTimerStart = false

    //父控件
    private var questionParentlayout: Split2023View? = null

    //问题分值
    private var questionSort: TextView? = null

    //我的分值图标
    private var question_mySort_point: View? = null

    //我的分值文本
    private var questionMySortText: TextView? = null
    private var question_mySort_text_mid: TextView? = null

    //材料内容
    private var questionMaterial: TextView? = null

    //父容器
    private var questionTopParent: NestedScrollView? = null

    //材料布局
    private var questionMaterialParent: LinearLayout? = null

    //分割线
    private var fsp_lines_1: View? = null
    private var question_time_lines: View? = null

    //选项Tab
    private var questionOptionsTab: FreedomSlidingTabLayout? = null

    //Options
    private var optionParent: LinearLayout? = null

    //答题时间布局
    private var doQuestionTimeParent: LinearLayout? = null

    //答题解析布局及所用时间数据
    private var analysisZtTimeRoot: LinearLayout? = null
    private var analysisZtTimeParent: LinearLayout? = null
    private var analysisText: TextView? = null
    private var analysis_text_after: TextView? = null
    private var analysisTip2: TextView? = null

    //correct=2时的分数
    private var analysisScoreParent: LinearLayout? = null

    //文章向问
    private var mfsp_qa_parent: LinearLayout? = null
    private var mfsp_qa_pre: View? = null
    private var mfsp_qa_icon: ImageView? = null
    private var mfsp_qa_tv: TextView? = null

    /**
     * Shared with the other fragments of the same activity; null until initViewsAndEvents runs,
     * and the timer and page-type methods dereference it.
     */
    private var model: MineNewSubjectiveQuestionViewModel? = null
    private var question_options_vp: ViewPager? = null
    /**
     * Read from the arguments and gates the ask entry in initAnalysis and setPageType.
     */
    private var hasPer: Boolean? = false
    private var isSparta: Boolean? = false

    /**
     * Stops the timer when the page is hidden, so time spent off screen is not added to usedTime.
     */
    override fun onUserInvisible() {
        stopTimer()
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {}
    override fun onFirstUserVisible() {}
    override fun onUserVisible() {}
    /**
     * This fragment does not receive bus events, but changeTextSize and changeTheme post to the
     * default EventBus.
     */
    override fun isBindEventBusHere(): Boolean {
        return false
    }

    /**
     * Loading and error states, such as the showError in initView, are drawn over the
     * Split2023View.
     */
    override fun getLoadingTargetView(): View? {
        return questionParentlayout
    }

    override fun initViewsAndEvents() {
        // Without arguments the index stays -1, so questionData is null and initView shows the
        // error.
        index = arguments?.getInt(INDEX) ?: -1
        isComment = arguments?.getString(IS_COMMENT)
        hasPer = arguments?.getBoolean("hasPer", false)
        isSparta = arguments?.getBoolean("isSparta", false)
        // Scoped to the hosting activity, so every question fragment there reads the same homework
        // list and settings; the cast throws if the context is not a FragmentActivity.
        model = ViewModelProviders.of(context as FragmentActivity, null).get(MineNewSubjectiveQuestionViewModel::class.java)
        // The order matters: views must be found before initView writes into them, and before the
        // observers call changeTheme and changeTextSize.
        findView()
        initView()
        iniClick()
        initModel()
        initTvClick()
    }

    private fun initTvClick() {
        // The copy and marking menu on the material text is only offered on the practice page
        // types.
        if (model?.pageType == QuestionPageType.PRACTICE || model?.pageType == QuestionPageType.PRACTICE_ANSWER || model?.pageType == QuestionPageType.PRACTICE_ANALYSIS) {
            TvMenuUtils.showCopyAndMarkingMenu(questionMaterial)
        }
    }

    override fun onDestroy() {
        // Releases the menu attached to the material text in initTvClick.
        TvMenuUtils.clear(questionMaterial)
        super.onDestroy()
    }

    private fun initModel() {
        // Observed with this fragment as the lifecycle owner; null values are ignored.
        model!!.themePageStyle.observe(this, object : Observer<String?>{
            public override fun onChanged(s: String?) {
                s?.let {
                    changeTheme(it)
                }
            }
        })
        model!!.themeTextSize.observe(this, object : Observer<Int?>{
            public override fun onChanged(integer: Int?) {
                integer?.let {
                    changeTextSize(it)
                }
            }
        })
    }

    /**
     * Applies an offset to base sizes of 16dp for the material and 14dp for the ask label: type 0
     * gives 14/12, type 1 gives 16/14, type 2 gives 20/18, and any other value keeps offset 0 like
     * type 1.
     */
    private fun changeTextSize(type: Int) {
        var textSize = 0f
        when (type) {
            0 -> textSize = -2f
            1 -> textSize = 0f
            2 -> textSize = 4f
            else -> {
            }
        }
        questionMaterial?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 + textSize)
        mfsp_qa_tv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 + textSize)

        // Posts an EventCenter with code 467 and true, so other subscribers can react to the size
        // change.
        EventBus.getDefault().post(EventCenter(467, true))
    }

    private fun changeTheme(type: String) {
        // Runs for every value, even one that matches none of the branches below.
        questionParentlayout?.setThemeStyle()
        // Values "1", "2" and "3" each apply a full set of colors and backgrounds; any other value
        // changes none of these views.
        when (type) {
            "1" -> {
                view.setBackgroundColor(Color.parseColor("#FFFFFF"))
                mfsp_qa_pre?.setBackgroundResource(R.drawable.mine_subject_asd_pre)
                mfsp_qa_icon?.setImageResource(R.mipmap.icon_question_ask)
                mfsp_qa_tv?.setTextColor(Color.parseColor("#378BF4"))
                analysisZtTimeParent?.setBackgroundResource(R.drawable.bg_f4f6f9_radio_10)
                analysisText?.setTextColor(Color.parseColor("#4095FF"))
                analysis_text_after?.setTextColor(Color.parseColor("#707D8C"))
                analysisScoreParent?.setBackgroundResource(R.drawable.bg_eef5fe_radio_17)
                question_mySort_point?.setBackgroundResource(R.drawable.mine_bg_217ff3_radio_50)
                questionMySortText?.setTextColor(Color.parseColor("#217FF3"))
                question_mySort_text_mid?.setTextColor(Color.parseColor("#666666"))
                questionSort?.setTextColor(Color.parseColor("#666666"))
                questionMaterial?.setTextColor(Color.parseColor("#464E59"))
                questionOptionsTab?.setItemTextColor(Color.parseColor("#999999"))
                questionOptionsTab?.setItemSelectTextColor(Color.parseColor("#FF7D00"))
                fsp_lines_1?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                question_time_lines?.setBackgroundColor(Color.parseColor("#F5F5F5"))
             }
            "2" -> {
                view.setBackgroundColor(Color.parseColor("#1B1E26"))
                mfsp_qa_pre?.setBackgroundResource(R.drawable.mine_subject_asd_pre_night)
                mfsp_qa_icon?.setImageResource(R.mipmap.icon_question_ask)
                mfsp_qa_tv?.setTextColor(Color.parseColor("#378BF4"))
                analysisZtTimeParent?.setBackgroundResource(R.drawable.bg_171a20_radio_10)
                analysisText?.setTextColor(Color.parseColor("#216CC6"))
                analysis_text_after?.setTextColor(Color.parseColor("#434E5C"))
                analysisScoreParent?.setBackgroundResource(R.drawable.bg_171a20_radio_17)
                question_mySort_point?.setBackgroundResource(R.drawable.mine_bg_216cc6_radio_20)
                questionMySortText?.setTextColor(Color.parseColor("#216cc6"))
                question_mySort_text_mid?.setTextColor(Color.parseColor("#727886"))
                questionSort?.setTextColor(Color.parseColor("#727886"))
                questionMaterial?.setTextColor(Color.parseColor("#4D5A6A"))
                questionOptionsTab?.setItemTextColor(Color.parseColor("#7D8998"))
                questionOptionsTab?.setItemSelectTextColor(Color.parseColor("#B25903"))
                fsp_lines_1?.setBackgroundColor(Color.parseColor("#13151B"))
                question_time_lines?.setBackgroundColor(Color.parseColor("#13151B"))
            }
            "3" -> {
                view.setBackgroundColor(Color.parseColor("#C7E5CC"))
                mfsp_qa_pre?.setBackgroundResource(R.drawable.mine_subject_asd_pre_green)
                mfsp_qa_icon?.setImageResource(R.mipmap.icon_question_ask)
                mfsp_qa_tv?.setTextColor(Color.parseColor("#378BF4"))
                analysisZtTimeParent?.setBackgroundResource(R.drawable.bg_c7e5cc_radio_10)
                analysisText?.setTextColor(Color.parseColor("#4095FF"))
                analysis_text_after?.setTextColor(Color.parseColor("#707D8C"))
                analysisScoreParent?.setBackgroundResource(R.drawable.bg_c7e5cc_radio_17)
                question_mySort_point?.setBackgroundResource(R.drawable.bg_c7e5cc_radio_50)
                questionMySortText?.setTextColor(Color.parseColor("#217FF3"))
                question_mySort_text_mid?.setTextColor(Color.parseColor("#97A6B8"))
                questionSort?.setTextColor(Color.parseColor("#97A6B8"))
                questionMaterial?.setTextColor(Color.parseColor("#464E59"))
                questionOptionsTab?.setItemTextColor(Color.parseColor("#999999"))
                questionOptionsTab?.setItemSelectTextColor(Color.parseColor("#FF7D00"))
                fsp_lines_1?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                question_time_lines?.setBackgroundColor(Color.parseColor("#BAD9BF"))
            }
            else -> {
            }
        }

        // Refreshes the tabs so they take the new item colors; then posts code 466 and true on the
        // default bus.
        questionOptionsTab?.notifyDataSetChange()
        EventBus.getDefault().post(EventCenter(466, true))
    }

    private fun iniClick() {
        // questionData is read when the view is clicked, and its lawId and id, with the model's
        // courseId, go into the bundle for MineNewQaActivity.
        mfsp_qa_parent!!.setOnClickListener {
            readyGo(
                MineNewQaActivity::class.java, MineNewQaActivity.getAskBundle(
                    questionData?.lawId,
                    model?.courseId, "", "4", questionData?.id
                )
            )
        }
    }

    private fun initView() {
        if (questionData == null) {
            // Posted so showError runs later on the view's message queue; the early return leaves
            // the tabs and pager empty.
            questionParentlayout?.post { showError("暂无数据，请重试！") }
            return
        }
        // Seeds the timer from the stored ztTime in seconds: "45" gives 45000 ms, and a missing or
        // non-numeric value gives 0.
        usedTime = (questionData?.ztTime?.toLongOrNull() ?: 0) * 1000
        // A null list is replaced with an empty one so the size reads below work; that yields zero
        // tabs and pages.
        if (questionData!!.questions == null) {
            questionData!!.questions = ArrayList()
        }
        initAnalysis()
        if (pageType == null) {
            model?.pageType!!
        }
        questionSort!!.text = "题目分值：" + questionData!!.score + "分"
        questionMaterial!!.text =
            "　　" + questionData!!.materialContent.replace("\n", "\n　　") + "\n"
        // Labels are 1-based, one per sub-question, so three questions give 问题1, 问题2 and 问题3.
        val tabList = List(questionData!!.questions!!.size) { "问题${it + 1}" }
        questionOptionsTab!!.setTabDataWithString(tabList)
        fragments.clear()
        for (i in 0 until questionData!!.questions!!.size) {
            // Each child gets this question's index, its own position and the isSparta flag, so it
            // can find its data in the shared model.
            fragments.add(MineSubjectiveOptions2023Fragment.getInstance(index, i, isSparta == true))
        }
        // The pages are nested in this fragment, so they are managed by childFragmentManager.
        subjectiveAdapter = SubjectiveAdapter(childFragmentManager)

        question_options_vp!!.adapter = subjectiveAdapter
        // The adapter must be set before the tab layout is bound to the pager.
        questionOptionsTab!!.setViewPager(question_options_vp)
    }

    /**
     * 初始化解析区域及文章向问入口的显示
     */
    private fun initAnalysis() {
        // Outside ANALYSIS, the time and score blocks are hidden; the ask entry appears only in
        // ANSWER mode when isFree is not "1" and hasPer is true.
        if (model!!.pageType != QuestionPageType.ANALYSIS) {
            analysisZtTimeRoot!!.visibility = View.GONE
            analysisScoreParent!!.visibility = View.GONE
            if (model!!.pageType == QuestionPageType.ANSWER && !TextUtils.equals(model?.isFree, "1")) {
                if (hasPer == true) {
                    mfsp_qa_parent?.visibility = View.VISIBLE
                } else {
                    mfsp_qa_parent?.visibility = View.GONE
                }
            } else {
                mfsp_qa_parent?.visibility = View.GONE
            }
            return
        }
        // In ANALYSIS the ask entry is hidden for free content or when hasPer is false.
        if (TextUtils.equals(model?.isFree, "1") || hasPer == false) {
            mfsp_qa_parent?.visibility = View.GONE
        } else {
            mfsp_qa_parent?.visibility = View.VISIBLE
        }
        // correct "1" shows the elapsed time and "2" may show the score; any other value leaves
        // both blocks as the layout defines them.
        when (questionData?.correct) {
            "1" -> {
                analysisZtTimeRoot!!.visibility = View.VISIBLE
                analysisScoreParent!!.visibility = View.GONE

                // In test mode the time comes from model.useTime in ms. Otherwise it is the stored
                // ztTime in seconds; a missing or non-numeric one shows 0, as in initView.
                var seconds = if (model!!.isTest) {
                    model!!.useTime / 1000
                } else {
                    questionData!!.ztTime?.toLongOrNull() ?: 0L
                }
                // Zero-pads to mm:ss: 125 seconds gives "02:05", and minutes above 99 print in
                // full, so 6000 seconds gives "100:00".
                val sec = seconds % 60
                val min = seconds / 60
                if (analysisText != null) {
                    analysisText!!.text = "${if (min >= 10) min else "0$min"}:${if (sec >= 10) sec else "0$sec"}"
                }
            }
            "2" -> {
                analysisZtTimeRoot!!.visibility = View.GONE
                // The score block is shown only when isComment is "1" or "2"; otherwise it is
                // hidden.
                if (TextUtils.equals(isComment,"1")||TextUtils.equals(isComment,"2")){
                    analysisScoreParent!!.visibility = View.VISIBLE
                    // Sums the sub-question scores, and any entry whose conversion throws counts
                    // as 0: "3", "abc" and "4" give 7.
                    val score = questionData!!.questions?.sumOf {
                        try {
                            it.answerScore.toInt()
                        } catch (e: java.lang.Exception) {
                            0
                        }
                    }?:0
                    questionMySortText!!.text = "我的分值：" + score + "分"
                }else{
                    analysisScoreParent!!.visibility = View.GONE
                }

            }
        }
    }

    /**
     * 获取材料类型
     */
    val questionType: String
        get() = questionData!!.casus

    /**
     * 是否显示正确答案
     *
     * @return 0显示，8不显示
     */
    fun showCorrect(): Int {
        // Returns VISIBLE only when correct is "2", GONE otherwise; it throws if the question is
        // missing.
        return if (TextUtils.equals(questionData!!.correct, "2")) View.VISIBLE else View.GONE
    }

    /**
     * Needs the fragment's view to exist, so it may only run once the content layout has been
     * inflated.
     */
    private fun findView() {
        questionTopParent = view.findViewById(R.id.question_top_parent)
        questionMaterialParent = view.findViewById(R.id.question_material_parent)
        optionParent = view.findViewById(R.id.option_parent)
        doQuestionTimeParent = view.findViewById(R.id.do_question_time_parent)
        analysisZtTimeRoot = view.findViewById(R.id.analysis_ztTime_root)
        analysisZtTimeParent = view.findViewById(R.id.analysis_ztTime_parent)
        analysisText = view.findViewById(R.id.analysis_text)
        analysis_text_after = view.findViewById(R.id.analysis_text_after)
        analysisTip2 = view.findViewById(R.id.analysis_tip2)
        analysisScoreParent = view.findViewById(R.id.analysis_score_parent)
        questionParentlayout = view.findViewById(R.id.question_parentLayout)
        questionSort = view.findViewById(R.id.question_sort)
        question_mySort_point = view.findViewById(R.id.question_mySort_point)
        questionMySortText = view.findViewById(R.id.question_mySort_text)
        question_mySort_text_mid = view.findViewById(R.id.question_mySort_text_mid)
        questionMaterial = view.findViewById(R.id.question_material)
        questionOptionsTab = view.findViewById(R.id.question_options_tab)
        mfsp_qa_parent = requireView().findViewById(R.id.mfsp_qa_parent)
        mfsp_qa_pre = requireView().findViewById(R.id.mfsp_qa_pre)
        mfsp_qa_icon = requireView().findViewById(R.id.mfsp_qa_icon)
        mfsp_qa_tv = requireView().findViewById(R.id.mfsp_qa_tv)
        fsp_lines_1 = view.findViewById(R.id.fsp_lines_1)
        question_time_lines = view.findViewById(R.id.question_time_lines)
        question_options_vp = view.findViewById(R.id.question_options_vp)
    }

    /**
     * The layout that findView searches for every view it caches.
     */
    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_fragment_subjective_practice_2023
    }

    /**
     * 开始计时
     */
    fun startTimer() {
        // Timing only applies in PRACTICE, judged by the page type from setPageType or else the
        // model's.
        if ((pageType ?: model!!.pageType) != QuestionPageType.PRACTICE) {
            return
        }
        isTimerStart = true
        // Marks when the current stretch of answering began; stopTimer and continuedTime measure
        // from here.
        startTime = System.currentTimeMillis()
    }

    /**
     * 停止计时
     */
    fun stopTimer() {
        if ((pageType ?: model!!.pageType) != QuestionPageType.PRACTICE) {
            return
        }
        if (isTimerStart) {
            // Example: usedTime 45000, startTime 10000, now 25500 gives 60500 ms, saved as "60"
            // because the division truncates.
            usedTime += System.currentTimeMillis() - startTime
            model?.saveUseTime(index, (usedTime / 1000).toString())
            isTimerStart = false
        }
    }

    /**
     * 获取继续时间,以秒为单位的总时长
     */
    val continuedTime: String
        get() {
            // Reading this while the timer runs adds the time since startTime to usedTime and
            // saves it. startTime moves to now, so the same time is not added twice, and the
            // timer keeps running.
            if (isTimerStart) {
                usedTime += System.currentTimeMillis() - startTime
                startTime = System.currentTimeMillis()
                model?.saveUseTime(index, (usedTime / 1000).toString())
            }
            // Returns whole seconds, truncated, so 60999 ms reads as "60".
            return (usedTime / 1000).toString()
        }

    /**
     * 设置当前的页面类型
     * @param type
     */
    fun setPageType(type: QuestionPageType) {
        // The value stored here overrides the model's page type for the timer and for getPageType.
        this.pageType = type
        // In ANALYSIS or ANSWER the ask entry follows the isFree and hasPer check; in any other
        // mode it is hidden. Each branch then refreshes the child pages.
        if (type == QuestionPageType.ANALYSIS || type == QuestionPageType.ANSWER) {
            if (!TextUtils.equals(model?.isFree, "1") && hasPer == true) {
                mfsp_qa_parent?.visibility = View.VISIBLE
                changePageType()
            } else {
                mfsp_qa_parent?.visibility = View.GONE
                changePageType()
            }
        } else {
            mfsp_qa_parent?.visibility = View.GONE
            changePageType()
        }
    }

    /**
     * 切换大题的交互模式
     */
    private fun changePageType() {
        // Does nothing if initView has not filled the list, for example when the question data was
        // missing.
        for (fragment in fragments) {
            fragment.notifity()
        }
    }

    /**
     * 获取当前显示的页面类型
     */
    fun getPageType(): QuestionPageType? {
        // The type set by setPageType wins; otherwise the model's, which may be null if the model
        // is not yet set.
        return pageType ?: model?.pageType
    }

    /**
     * Inner class, so the count and pages always come from this fragment's current fragments list;
     * getItem returns the instances built in initView rather than new ones.
     */
    inner class SubjectiveAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    companion object {
        private const val INDEX = "index"
        private const val IS_COMMENT = "isComment"
        /**
         * Packs the arguments under the keys that initViewsAndEvents reads back, so a recreated
         * fragment gets the same index, flags and comment mode.
         */
        fun getInstance(index: Int, isComment: String?, hasPer: Boolean, isSparta: Boolean): MineSubjectiveQuestion2023Fragment {
            val subjectiveFragment = MineSubjectiveQuestion2023Fragment()
            val bundle = Bundle()
            bundle.putInt(INDEX, index)
            bundle.putString(IS_COMMENT, isComment)
            bundle.putBoolean("hasPer", hasPer)
            bundle.putBoolean("isSparta", isSparta)
            subjectiveFragment.arguments = bundle
            return subjectiveFragment
        }
    }
}
