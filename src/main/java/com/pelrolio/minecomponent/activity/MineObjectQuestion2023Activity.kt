/*
 * Runs an objective-question session: launch extras pick a page type, which fixes whether answers
 * are shown and whether submitting is allowed, and pick one of several sources for the questions.
 * The ViewModel turns ids or a report list into a question list, and LiveData observers registered
 * in initModel fill a ViewPager of MineObjectQuestion2023Fragment pages, cached by position
 * through weak references. A bottom button, the toolbar, an answer-card fragment, a mark toggle, a
 * theme switch and one shared video/audio popup all act on the current page. A timer counts up or
 * down and forces a submit when a countdown runs out. A successful submit opens the report
 * activity; leaving without submitting saves answers when saveAnswer is set.
 */
package com.pelrolio.minecomponent.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.pelrolio.app.base.BaseActivity
import com.pelrolio.app.base.ModelErrorEntity
import com.google.gson.reflect.TypeToken
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.app.utils.StatusBarUtil
import com.pelrolio.library.base.BaseAppCompatActivity
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.netstatus.NetUtils
import com.pelrolio.library.utils.DateUtil
import com.pelrolio.library.utils.TimerUtils
import com.pelrolio.library.widgets.Dialog2023
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.ObjectQuestionBean
import com.pelrolio.minecomponent.entity.QuestionAnswerReportBean
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.fragment.MineObjectQuestion2023Fragment
import com.pelrolio.minecomponent.fragment.QuestionCard2023Fragment
import com.pelrolio.minecomponent.utils.MineCoursePermissionUtil
import com.pelrolio.minecomponent.viewmodel.MineObjectQuestionViewModel
import com.pelrolio.minecomponent.widgets.Question2023ToolBar
import com.pelrolio.minecomponent.widgets.ZxVideoPopupWindow
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.HashSet
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus

/**
 * 客观题答题页面
 */


open class MineObjectQuestion2023Activity : BaseActivity() {
    /**
     * Created lazily by initPlayerPop and shared by playVideo and playAudio; the lifecycle
     * callbacks forward resume, pause and release to it only while it exists.
     */
    private var videoPop: ZxVideoPopupWindow? = null
    /**
     * Created once, by the first non-empty question list in QuestionListObserver, and stopped on
     * submit, on countdown expiry and in onDestroy.
     */
    var timer: TimerUtils? = null
    private var cardFragment: QuestionCard2023Fragment? = null
    /**
     * Holds milliseconds once getBundleExtras has run, because the extra arrives in seconds; 0
     * means the timer counts up with no time limit.
     */
    var countDown: Long = 0
    private var isFromSmallTest = false
    var isFromSmallTestCTB = false
    private var isFromStageTest = false
    private var customDialogTitle: String? = null
    private var isFirst = false
    private var isNote = false
    var pageType: QuestionPageType = QuestionPageType.ANSWER
    private var pageTypeStr: String? = null
    private var canSubmit = false
    /**
     * Read in finish to decide whether the caller gets the COLLECT_CHANGE result.
     */
    var collectChange = false//收藏发生了变动
    var showAnswer = false
    private var hasPer = false
    /**
     * Null until getBundleExtras runs; toSaveAnswer saves only when this is exactly true.
     */
    private var saveAnswer: Boolean? = null
    private var courseId: String? = null
    private var volumeId: String? = null
    private var classId: String? = null
    private var xbType: String? = null
    private var idList: ArrayList<String>? = null
    var model: MineObjectQuestionViewModel? = null
    var questionViewPager: ViewPager? = null
    private var questionAdapter: QuestionAdapter? = null
    var questionType: TextView? = null
    var questionSubmit: TextView? = null
    private var questionSubmitAgain: TextView? = null
    var questionPosition: TextView? = null
    var questionSize: TextView? = null
    var questionBar: Question2023ToolBar? = null
    var questionCard: FrameLayout? = null
    private var questionState: ConstraintLayout ?= null
    private var questionRoot: ConstraintLayout ?= null
    private var question_mark_parent: LinearLayout ?= null
    private var question_mark_icon: ImageView ?= null
    private var question_mark_text: TextView ?= null
    private var questionBgView: View ?= null
    private var lines: View ?= null
    /**
     * Position-to-fragment cache filled by QuestionAdapter.getItem; entries may hold cleared
     * references, so every reader checks get() for null.
     */
    private val fragments = HashMap<Int, WeakReference<MineObjectQuestion2023Fragment>>()
    private var formatter: SimpleDateFormat? = null
    /**
     * Kept in step with the pager by onPageSelected and used as the index for marks, collect,
     * delete and the position label.
     */
    var currentPosition = 0
    /**
     * Remaining milliseconds in countdown mode, elapsed milliseconds otherwise; this is the value
     * shown in the toolbar time text.
     */
    var nowTime: Long = 0
    val useTimeListener = UseTimeListener()

    private var marksId: String? = null
    private var reportListJson: String? = null
    private var isTest = false
    /**
     * Page whose audio was last started through playAudio; it is the page paused when another page
     * starts audio or when video plays.
     */
    private var audioPosition = 0
    private var isFree: String?= null
    private var isSparta = false
    private var noteRequestParam: String? = null

    /**
     * Lazily builds one formatter in GMT so that a millisecond duration prints as elapsed time,
     * not as a local clock time; for example 65,000 ms formats as 00:01:05 and 300,000 ms as
     * 00:05:00.
     */
    fun getFormatter(): SimpleDateFormat? {
        if (formatter == null) {
            formatter = SimpleDateFormat("HH:mm:ss")
            formatter!!.timeZone = TimeZone.getTimeZone("GMT+00:00")
        }
        return formatter
    }

    /**
     * Reads every launch extra before the views exist; the page type decided here drives
     * canSubmit, showAnswer and the saveAnswer default, which later setup steps copy into the
     * model.
     */
    override fun getBundleExtras(extras: Bundle) {
        isFromSmallTest = extras.getBoolean(IS_SMALL_TEST, false)
        isFromSmallTestCTB = extras.getBoolean(IS_SMALL_TEST_CTB, false)
        isFromStageTest = extras.getBoolean(IS_STAGE_TEST, false)
        isNote = extras.getBoolean(IS_NOTE, false)
        isFree = extras.getString("is_free")
        isFirst = extras.getBoolean(IS_FIRST, false)
        customDialogTitle = extras.getString(CUSTOM_DIALOG_TITLE)
        // Extra is in seconds; for example 1800 becomes 1,800,000 ms.
        countDown = extras.getLong(COUNT_DOWN, 0) * 1000
        pageTypeStr = extras.getString(PAGE_TYPE_STR)
        // A non-empty string type overrides the serialized enum; the serialized value falls back
        // to ANSWER when missing, and any unmatched string, such as "5", maps to PRACTICE.
        if (TextUtils.isEmpty(pageTypeStr)) {
            pageType =
                extras.getSerializable(PAGE_TYPE) as QuestionPageType? ?: QuestionPageType.ANSWER
        } else {
            pageType = when (pageTypeStr) {
                "1" -> QuestionPageType.ANSWER
                "2" -> QuestionPageType.ANALYSIS
                "3" -> QuestionPageType.COLLECT
                "11" -> QuestionPageType.CTB
                "13" -> QuestionPageType.CTB_XB
                "12" -> QuestionPageType.DO_AGAIN
                else -> QuestionPageType.PRACTICE
            }
        }
        // Defaults to saving only for PRACTICE and DO_AGAIN, but an explicit extra wins for any
        // page type.
        saveAnswer = extras.getBoolean(
            SAVE_ANSWER,
            pageType == QuestionPageType.PRACTICE || pageType == QuestionPageType.DO_AGAIN
        )
        // canSubmit lets the bottom button submit on the last page; showAnswer makes the button
        // first reveal the answer on the current page before moving on. Types not listed keep both
        // flags false.
        when (pageType) {
            QuestionPageType.ANSWER -> {
                canSubmit = false
                showAnswer = false
            }
            QuestionPageType.PRACTICE -> {
                canSubmit = true
                showAnswer = false
            }
            QuestionPageType.ANALYSIS, QuestionPageType.COLLECT -> {
                canSubmit = false
                showAnswer = true
            }
            QuestionPageType.CTB, QuestionPageType.CTB_XB -> {
                canSubmit = true
                showAnswer = true
            }
            QuestionPageType.DO_AGAIN -> {
                canSubmit = false
                showAnswer = true
            }
            else -> {
            }
        }
        courseId = extras.getString(COURSE_ID)
        volumeId = extras.getString(VOLUME_ID, "1")
        reportListJson = extras.getString(REPORT_LIST)
        idList = extras.getStringArrayList(QUESTION_ID_LIST)
        classId = extras.getString(ID_CLASS,"")
        isTest = extras.getBoolean(IS_TEST, false)
        marksId = extras.getString(ID_MARK, "")
        xbType = extras.getString(TYPE_XB)
        isSparta = extras.getBoolean("is_sparta",false)
        noteRequestParam = extras.getString("note_params","")
        //necessary check，if not,kill and return error
        if (TextUtils.isEmpty(reportListJson)) {
            if (idList.isNullOrEmpty()) {
                if (courseId.isNullOrEmpty()) {
                    if (noteRequestParam.isNullOrEmpty()){
                        showError("javaClass : data error,please try again!")
                        Exception("the must params is null,please check again.").printStackTrace()
                        finish()
                    }
                }
            }
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_activity_object_question_2023
    }

    override fun getLoadingTargetView(): View? {
        return questionViewPager ?: findViewById(R.id.viewPager)
    }

    /**
     * Setup order matters: findViews must run before initTitle, initView, initViewPager and the
     * theme calls, which dereference the views, and the model must be configured before initData
     * starts loading.
     */
    override fun initViewsAndEvents() {
        //checkPermissions by code
        MineCoursePermissionUtil.checkPermissionByCode(this,
            classId,
            "DY",
            object : MineCoursePermissionUtil.PerListener {
                override fun hasPermission(has: Boolean) {
                    hasPer = has
                }
            })
        //model
        model =
            ViewModelProviders.of(this, null).get(
                MineObjectQuestionViewModel::class.java
            )
        model!!.injectLifecycleProvider(this)
        model!!.hideTw = isFree
        model!!.pageType = pageType
        model!!.canSubmit = canSubmit
        model!!.courseId = courseId
        model!!.volumeId = volumeId
        model!!.classId = classId
        model!!.xbType = xbType
        // marksId is a JSON set of question ids, the same form the submit observer writes under
        // ID_MARK; only a non-empty parsed set replaces the model's set.
        if (!marksId.isNullOrEmpty()) {
            val cls: Set<String>? =
                GsonUtils.getResultObject(marksId, MarksTypeToken().type)
            if (!cls.isNullOrEmpty()) {
                model!!.marksId = cls
            }
        }

        //view
        findViews()
        //弹窗
        questionRoot?.post {
            if (!customDialogTitle.isNullOrEmpty() && isFirst) {
                Dialog2023.showCurrencyDialogSingle(this@MineObjectQuestion2023Activity,
                    customDialogTitle,
                    "确定",
                    null)
            }
        }
        //title
        initTitle()
        //initView
        initView()
        //init viewPage
        initViewPager()
        //change theme,default theme at this moment
        changeTheme(questionBar!!.themePageStyle)
        changeTextSize(questionBar!!.themeTextSize)
        //initData
        initData()
        //model type func init
        initModel()
        //click
        initClick()
    }

    /**
     * Wires the toolbar, page changes, the bottom buttons, the mark toggle and, for wrong-question
     * pages only, the delete action.
     */
    private fun initClick() {
        questionBar!!.onClickListener = ToolBarClickListener()
        questionViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Each page change refreshes collect state, the type label, the mark, the position
            // label and the bottom button text for the new page.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                questionBar?.setCollect(TextUtils.equals(model?.questionList?.value?.get(currentPosition)?.isCollected,"true"))
                questionType?.text = when (model?.questionList?.value?.get(currentPosition)?.qtType) {
                    "1" -> "单选题"
                    "2" -> "多选题"
                    "3" -> "不定项"
                    "4" -> "判断题"
                    else -> ""
                }
                setMark()
                questionPosition?.text = (currentPosition + 1).toString()
                //修正底部按钮文字状态
                setBottomBtnText()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Ignores taps until the list and adapter hold at least one question, since the branches
        // below rely on page indexes.
        questionSubmit!!.setOnClickListener {
            if (model == null || model!!.questionList.value.isNullOrEmpty() || questionViewPager?.adapter == null || questionViewPager!!.adapter!!.count <= 0) return@setOnClickListener
            // With showAnswer, the tap goes on to submit or advance only when the current
            // fragment's setPageTypeIsAnalysis() returns true; if that fragment's reference is
            // cleared, nothing moves and only the label is refreshed.
            if (showAnswer) {
                if (fragments[currentPosition]?.get()?.setPageTypeIsAnalysis() == true) {
                    if (canSubmit && isTheLastPage()) {
                        //练习提交
                        submit(false)
                        return@setOnClickListener
                    } else if (isTheLastPage()) {
                        showToast("已经是最后一题了")
                    } else {
                        questionViewPager!!.currentItem = questionViewPager!!.currentItem + 1
                    }
                }
            } else {
                if (canSubmit && isTheLastPage()) {
                    //练习提交
                    submit(false)
                    return@setOnClickListener
                } else if (isTheLastPage()) {
                    showToast("已经是最后一题了")
                } else {
                    questionViewPager!!.currentItem = questionViewPager!!.currentItem + 1
                }
            }
            setBottomBtnText()
        }
        // Uses the same confirm-dialog submit path as the main button; the button is made visible
        // only for DO_AGAIN in initView.
        questionSubmitAgain!!.setOnClickListener {
            //从新做一遍
            submit(false)
        }
        //标记
        question_mark_parent!!.setOnClickListener {
            if (model != null) {
                model!!.getQuestionData(currentPosition)?.changeMark()
            }
            setMark()
        }
        //删除
        if (pageType == QuestionPageType.CTB || pageType == QuestionPageType.CTB_XB) {
            questionBar!!.onDeleteClick = object : Question2023ToolBar.OnDeleteClick {
                override fun delete(view: View?) {
                    collectChange = true
                    showDialogLoading()
                    if (isFromSmallTestCTB) {
                        model?.deleteSmallTestQuestion(currentPosition)
                    } else {
                        model?.delete(currentPosition)
                    }
                }
            }
        }
    }

    /**
     * Chooses the bottom label from the page type, the position and, when answers can be shown,
     * whether the current fragment has switched to analysis; a missing fragment is treated as
     * PRACTICE, so it still reads as not yet revealed.
     */
    private fun setBottomBtnText() {
        //底部按钮文字状态
        val submitText = if (pageType != QuestionPageType.ANALYSIS) {
            if (this.isTheLastPage()) {
                if (showAnswer) {
                    val pageType = if (fragments[currentPosition]?.get() != null)
                        fragments[currentPosition]?.get()?.pageType else
                            QuestionPageType.PRACTICE
                    if (pageType != QuestionPageType.ANALYSIS) {
                        "显示答案"
                    } else {
                        if (canSubmit) {
                            "提交"
                        } else {
                            "最后一题"
                        }
                    }
                } else {
                    if (canSubmit) {
                        "提交"
                    } else {
                        "最后一题"
                    }
                }
            } else {
                val pageType = if (fragments[currentPosition]?.get() != null)
                    fragments[currentPosition]?.get()?.pageType else
                        QuestionPageType.PRACTICE
                // For example, DO_AGAIN on a middle page shows the show-answer label until the
                // fragment's pageType becomes ANALYSIS, then the next-question label.
                if (showAnswer && pageType != QuestionPageType.ANALYSIS) {
                    "显示答案"
                } else {
                    "下一题"
                }
            }
        } else {
            if (this.isTheLastPage()) {
                "最后一题"
            } else {
                "下一题"
            }
        }
        questionSubmit!!.text = submitText
    }

    /**
     * With an empty adapter, count - 1 is -1 and currentItem is 0, so this returns false.
     */
    private fun isTheLastPage(): Boolean {
        return questionViewPager!!.currentItem == questionViewPager!!.adapter!!.count - 1
    }

    /**
     * A question counts as marked if its bean flag is set or its id is in the model's marksId set;
     * theme "2" uses the resources named night, and every other theme uses the default ones.
     */
    fun setMark() {
        var haveMarks = false
        if (model != null && model!!.marksId != null) {
            haveMarks = model!!.marksId!!.contains(
                model!!.getQuestionData(
                    currentPosition
                )?.questionId
            )
        }
        if (model?.getQuestionData(currentPosition)?.mark == true || haveMarks) {
            question_mark_text?.text = "已标记"
            if (questionBar!!.themePageStyle == "2") {
                question_mark_icon?.setImageResource(R.mipmap.icon_question_mark_night)
                question_mark_text?.setTextColor(Color.parseColor("#B25903"))
            } else {
                question_mark_icon?.setImageResource(R.mipmap.icon_question_mark)
                question_mark_text?.setTextColor(Color.parseColor("#FF8A19"))
            }
        } else {
            question_mark_text?.text = "标记"
            if (questionBar!!.themePageStyle == "2") {
                question_mark_icon?.setImageResource(R.mipmap.icon_question_un_mark_night)
                question_mark_text?.setTextColor(Color.parseColor("#707D8C"))
            } else {
                question_mark_icon?.setImageResource(R.mipmap.icon_question_un_mark)
                question_mark_text?.setTextColor(Color.parseColor("#98A5B5"))
            }
        }
    }

    /**
     * Passes the size to the model's LiveData; pages that observe it restyle themselves.
     */
    fun changeTextSize(type: Int) {
        model?.themeTextSize?.postValue(type)
    }

    /**
     * Posts the style for the pages, then restyles this activity's chrome; values other than "1",
     * "2" and "3" only post and redraw the mark.
     */
    fun changeTheme(type: String?) {
        model?.themePageStyle?.postValue(type)
        //mark
        setMark()
        //theme
        when (type) {
            "1" -> {
                StatusBarUtil.setStatusBarColor(this, R.color.white)
                BarUtils.setStatusBarLightMode(this, true)
                //状态栏背景
                questionState?.background = ResourcesCompat.getDrawable(resources, R.color.mine_theme_day_state, null)
                //整体背景
                questionRoot?.background = ResourcesCompat.getDrawable(resources, R.color.white, null)
                //底部按钮背景
                if (questionSubmitAgain?.visibility == View.VISIBLE){
                    questionSubmit?.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.bg_f5f5f5_radio_20, null)
                    questionSubmit?.setTextColor(Color.parseColor("#666666"))
                    questionSubmitAgain?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_question_blue_radio_20, null)
                    questionSubmitAgain?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }else{
                    questionSubmit?.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.bg_question_blue_radio_20, null)
                    questionSubmit?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }
                lines?.setBackgroundColor(Color.parseColor("#f5f5f5"))
                questionBgView?.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            "2" -> {
                StatusBarUtil.setStatusBarColor(this, R.color.mine_color_theme_black)
                BarUtils.setStatusBarLightMode(this, false)
                //状态栏背景
                questionState?.background = ResourcesCompat.getDrawable(resources,
                    R.color.mine_theme_night_state,
                    null)
                //整体背景
                questionRoot?.background = ResourcesCompat.getDrawable(resources,
                    R.color.mine_color_theme_black_behind, null)
                //底部按钮背景
                if (questionSubmitAgain?.visibility == View.VISIBLE){
                    questionSubmit?.background = ResourcesCompat.getDrawable(resources,R.drawable.mine_bg_252931_radio_20, null)
                    questionSubmit?.setTextColor(Color.parseColor("#73788A"))
                    questionSubmitAgain?.setTextColor(Color.parseColor("#D2E1F3"))
                    questionSubmitAgain?.background = ResourcesCompat.getDrawable(resources,R.drawable.mine_bg_216cc6_radio_20, null)
                }else{
                    questionSubmit?.setTextColor(Color.parseColor("#D2E1F3"))
                    questionSubmit?.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.mine_bg_216cc6_radio_20, null)
                }
                lines?.setBackgroundColor(Color.parseColor("#20242D"))
                questionBgView?.setBackgroundColor(Color.parseColor("#171A20"))
            }
            "3" -> {
                StatusBarUtil.setStatusBarColor(this, R.color.mine_color_theme_green)
                BarUtils.setStatusBarLightMode(this, true)
                //状态栏背景
                questionState?.background = ResourcesCompat.getDrawable(resources, R.color.mine_theme_green_state, null)
                //整体背景
                questionRoot?.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_green_behind, null)
                //底部按钮背景
                if (questionSubmitAgain?.visibility == View.VISIBLE){
                    questionSubmit?.background = ResourcesCompat.getDrawable(resources,R.drawable.bg_f5f5f5_radio_20, null)
                    questionSubmit?.setTextColor(Color.parseColor("#666666"))
                    questionSubmitAgain?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_question_blue_radio_20, null)
                    questionSubmitAgain?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }else{
                    questionSubmit?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_question_blue_radio_20, null)
                    questionSubmit?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }
                lines?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                questionBgView?.setBackgroundColor(Color.parseColor("#BAD9BF"))
            }
        }
    }

    /**
     * Checks for unanswered questions to choose the dialog text, then submits to the endpoint
     * matching the entry source; the result arrives through the model's submit LiveData in
     * initModel.
     */
    fun submit(compulsion: Boolean) {
        if (model == null || model!!.questionList.value.isNullOrEmpty()) {
            showToast("页面数据错误，请退出重试")
            return
        }
        hideQuestionCard()
        var hasNullAnswer = false
        if (model != null && !model!!.questionList.value.isNullOrEmpty()) {
            for (b in model!!.questionList.value!!) {
                //检测是否有未答题的
                var isUnDo = true
                // A question with no selected option, including one with an empty option list,
                // counts as unanswered.
                for (local in b.optionList) {
                    if (local.isSelect) {
                        isUnDo = false
                    }
                }
                if (isUnDo) {
                    hasNullAnswer = true
                }
            }
        }
        val dialogContent: String = if (!hasNullAnswer) {
            resources.getString(R.string.mine_object_submit_tips_all_do)
        } else {
            resources.getString(R.string.mine_object_submit_tips_all_do_not)
        }
        // Forced submits, used when the countdown expires, skip the confirm dialog.
        if (compulsion) {
            showDialogLoading()
            timer?.stop()
            if (isFromSmallTest) {
                model!!.submitSmallTest(isFromSmallTestCTB)
            } else if (isFromStageTest) {
                model!!.submitStageTest()
            } else {
                model?.submitNew(volumeId!!,pageType)
            }
        } else {
            Dialog2023.showCurrencyDialog(this,
                dialogContent,
                "取消",
                "提交",
                object : Dialog2023.DialogClickListener {
                    override fun confirm() {
                        showDialogLoading()
                        timer?.stop()
                        if (isFromSmallTest) {
                            model?.submitSmallTest(isFromSmallTestCTB)
                        } else if (isFromStageTest) {
                            model!!.submitStageTest()
                        } else {
                            model?.submitNew(volumeId!!,pageType)
                        }
                    }

                    override fun cancel() {}
                })
        }
    }

    /**
     * Returns true only when the card was visible and is now hidden; both back handlers use this
     * so that back first closes the card.
     */
    fun hideQuestionCard(): Boolean {
        if (cardFragment != null && questionCard != null && questionCard!!.visibility == View.VISIBLE) {
            supportFragmentManager.beginTransaction().hide(cardFragment!!).commit()
            //titlebar
            questionBar!!.showCardAndCollect()
            questionBar!!.showAllMenu()
            // Restores the title for ANALYSIS and the wrong-question types; other types get an
            // empty title.
            questionBar!!.titleText = when (model!!.pageType) {
                QuestionPageType.ANALYSIS -> "答案解析"
                QuestionPageType.CTB, QuestionPageType.CTB_XB -> "错题本"
                else -> ""
            }
            questionCard!!.visibility = View.GONE
            questionRoot!!.visibility = View.VISIBLE
            questionState!!.visibility = View.VISIBLE
            if (isFromSmallTest) {
                questionBar!!.hideCollect()
            }
            return true
        }
        return false
    }

    /**
     * Adds the card fragment the first time and afterwards only shows it; the question area and
     * status strip are hidden while the card covers the page.
     */
    fun showQuestionCard() {
        if (questionCard == null) {
            questionCard = findViewById(R.id.question_card)
        }
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        if (cardFragment == null) {
            cardFragment = QuestionCard2023Fragment()
            ft.add(R.id.question_card, cardFragment!!)
        } else {
            ft.show(cardFragment!!)
        }
        ft.commit()
        //titlebar
        questionBar!!.titleText = "答题卡"
        // Cleared because UseTimeListener stops writing the time while the card is visible.
        questionBar?.timeText = ""
        questionBar!!.hideAllMenu()
        questionCard!!.visibility = View.VISIBLE
        //state,top&left，title
        questionRoot!!.visibility = View.GONE
        questionState!!.visibility = View.GONE
    }

    private fun initViewPager() {
        // Dropped so that no cached reference points at a fragment belonging to an earlier
        // adapter.
        fragments.clear()
        val fragmentManager = supportFragmentManager
        questionAdapter = QuestionAdapter(fragmentManager)
        questionViewPager!!.adapter = questionAdapter
    }

    /**
     * Sets the initial title, bottom label and toolbar menus per page type; any type not listed,
     * PRACTICE included, hides the bottom button.
     */
    private fun initView() {
        when (model!!.pageType) {
            QuestionPageType.ANSWER -> questionSubmit?.text = "提交"
            QuestionPageType.ANALYSIS -> {
                questionBar!!.titleText = "答案解析"
                questionSubmit?.text = "下一题"
            }
            QuestionPageType.COLLECT -> {
                questionBar!!.titleText = "收藏本"
                questionBar?.hideCard()
                questionSubmit?.text = "显示答案"
            }
            QuestionPageType.CTB, QuestionPageType.CTB_XB -> {
                questionBar!!.titleText = "错题本"
                questionBar?.showCardAndDelete()
                questionSubmit?.text = "显示答案"
            }
            QuestionPageType.DO_AGAIN -> {
                questionBar?.showCard()
                questionSubmit?.text = "显示答案"
                questionSubmitAgain!!.visibility = View.VISIBLE
            }
            else -> {
                questionBar!!.titleText = ""
                questionSubmit?.visibility = View.GONE
            }
        }
        if (isFromSmallTest){
            questionBar?.hideCollect()
        }
    }

    private fun findViews() {
        questionRoot = findViewById(R.id.question_root)
        questionBar = findViewById(R.id.question_toolbar)
        questionState = findViewById(R.id.question_state)
        questionType = findViewById(R.id.question_type)
        question_mark_parent = findViewById(R.id.question_mark_parent)
        question_mark_icon = findViewById(R.id.question_mark_icon)
        question_mark_text = findViewById(R.id.question_mark_text)
        questionViewPager = findViewById(R.id.viewPager)
        lines = findViewById(R.id.lines)
        questionBgView = findViewById(R.id.question_bg_view)
        questionSubmit = findViewById(R.id.question_submit)
        questionSubmitAgain = findViewById(R.id.question_submit_again)
        questionPosition = findViewById(R.id.question_position)
        questionSize = findViewById(R.id.question_size)
    }

    /**
     * Hides the base toolbar and installs questionBar as the support action bar, with the
     * navigation icon removed.
     */
    private fun initTitle() {
        //title
        title = "答题卡"
        mToolbar.visibility = View.GONE
        questionBar?.showOverflowMenu()
        //将contentInsets设为0
        questionBar?.setContentInsetsRelative(0, 0)
        questionBar?.titleText = ""
        if (questionBar == null) {
            return
        }
        setSupportActionBar(questionBar!!)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        questionBar?.navigationIcon = null
    }

    /**
     * Data flows report list to ids to question list: reportList feeds setIds, or a small-test
     * fetch, ids triggers getQuestionList_2, and questionList fills the pager through
     * QuestionListObserver.
     */
    private fun initModel() {
        model?.errorMsg?.observe(this, ModelErrorObserver())
        model?.ids?.observe(this, Observer { integers ->
            if (integers.isNullOrEmpty()) {
                hideDialogLoading()
                return@Observer
            }
            questionPosition?.text = (currentPosition + 1).toString()
            questionSize?.text = "/" + integers.size
            model!!.getQuestionList_2()
        })
        model?.reportList?.observe(this, Observer {
            if (isFromSmallTest) {
                if (isFromSmallTestCTB) {
                    model?.getSmallTestCTBQuestions(courseId!!)
                } else {
                    model?.getSmallTestQuestions(courseId!!)
                }
            } else {
                model?.setIds(it)
            }
        })
        model?.questionList?.observe(this, QuestionListObserver())
        // Clamps the card's jump target to the last page; for example, with 10 pages a jump to 12
        // lands on index 9.
        model?.jump?.observe(this, Observer { integer ->
            //jump to position and hide card
            hideQuestionCard()
            val jumpPosition = if (integer!! < questionAdapter!!.count) {
                integer
            } else {
                questionAdapter!!.count - 1
            }
            questionViewPager?.setCurrentItem(jumpPosition, false)
        })
        model?.collect?.observe(this, Observer {
            hideDialogLoading()
            showToast("操作成功")
        })
        model?.delete?.observe(this, Observer {
            hideDialogLoading()
            showToast("操作成功")
        })
        // An empty or null message means the submit failed; otherwise the message is used as the
        // record id for server-side reports.
        model!!.submit.observe(this, Observer { msg ->
            hideDialogLoading()
            if (msg.isNullOrEmpty()) {
                showToast("提交失败，请稍候再试")
                return@Observer
            }
            showToast("提交成功")
            // Marked question ids go to the report page as JSON under ID_MARK, the same format
            // getBundleExtras parses back into marksId.
            val ids = HashSet<String?>()
            val questions = model?.questionList?.value
            if (questions != null) {
                for (b in questions) {
                    if (b.mark) {
                        ids.add(b.questionId)
                    }
                }
            }
            val bundle = Bundle()
            if (ids.size > 0) {
                bundle.putString(ID_MARK, GsonUtils.getJson(ids))
            }
            when(pageType){
                QuestionPageType.PRACTICE,QuestionPageType.DO_AGAIN->{
                    // Practice and redo build their report locally from the last submit result;
                    // with no answered items the page just closes.
                    if (model?.lastSubmitBean?.qtList.isNullOrEmpty()){
                        showToast("提交成功")
                        finish()
                        return@Observer
                    }
                    bundle.putSerializable("reportJson", creatReportData())
                    // A stage or small test's report page asks the server for it by the exam or video id.
                    if (isFromStageTest || isFromSmallTest) {
                        bundle.putString("liveId", courseId)
                        bundle.putBoolean(IS_TEST, isTest)
                    }
                }
                else->{
                    bundle.putString("liveId", model!!.courseId)
                    bundle.putString("roleId", classId)
                    bundle.putString("recordId", msg)
                    // countDown is converted back to seconds, the unit the COUNT_DOWN extra uses.
                    bundle.putLong("countDown", countDown / 1000)
                    bundle.putString("volumeId", volumeId)
                    bundle.putBoolean(IS_TEST, isTest)
                    EventBus.getDefault().post(EventCenter(463, true))
                }
            }

            if (!TextUtils.isEmpty(isFree)){
                bundle.putString("is_free",isFree)
            }
            bundle.putBoolean(IS_SMALL_TEST, isFromSmallTest)
            bundle.putBoolean(IS_SMALL_TEST_CTB, isFromSmallTestCTB)
            bundle.putBoolean(IS_STAGE_TEST, isFromStageTest)
            bundle.putBoolean("is_sparta",isSparta)

            // finish runs after the report opens, so COLLECT_CHANGE is still set when a collect
            // change happened in this session.
            readyGo(MineObjectAnswerReport2023Activity::class.java, bundle)
            finish()
        })
    }

    /**
     * Counts each item by its isRight value: "1" is right, "0" is wrong, anything else or null is
     * unanswered. For example, "1", "0", null, "1" gives 2 right, 1 wrong and 1 unanswered; answer
     * time is the model's useTime in milliseconds divided by 1000.
     */
    private fun creatReportData(): QuestionAnswerReportBean? {
        val reportBean = QuestionAnswerReportBean()
        reportBean.answerTime = ((model?.useTime ?: 0L) / 1000).toInt()
        reportBean.courseId = courseId
        reportBean.qtList = model!!.lastSubmitBean!!.qtList
        for (b in reportBean.qtList) {
            val result = b.isRight
            if (result != null) {
                when (result) {
                    "1" -> reportBean.rightNum++
                    "0" -> reportBean.errorNum++
                    else -> reportBean.noanswerNum++
                }
            } else {
                reportBean.noanswerNum++
            }
            reportBean.createDate =
                DateUtil.getStringToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        }
        return reportBean
    }

    /**
     * Picks one source in fixed priority: id list, report list, small test, stage test, course id,
     * then note parameters; if none applies, an error view is shown.
     */
    private fun initData() {
        showDialogLoading()
        if (!idList.isNullOrEmpty()) {
            model!!.setIds(idList!!)
        } else if (!reportListJson.isNullOrEmpty()) {
            model!!.setReportList(reportListJson!!)
        } else if (isFromSmallTest) {
            if (isFromSmallTestCTB) {
                model!!.getSmallTestCTBQuestions(courseId!!)
            } else {
                model!!.getSmallTestQuestions(courseId!!)
            }
        } else if (isFromStageTest) {
            model?.getStageTestQuestionIds(courseId!!)
        } else {
            if (!courseId.isNullOrEmpty()){
                model!!.getQuestionIdsWithCourseId(courseId!!,volumeId!!)
            }else if (isNote){
                model!!.getNoteQuestion(noteRequestParam!!)
            }else{
                showError("获取数据异常，请退出重试")
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key goes through these branches; other keys keep their default handling.
        // An open answer card is closed first.
        return if (keyCode != KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event)
        } else if (hideQuestionCard()) {
            true
        } else if (pageType == QuestionPageType.PRACTICE || pageType == QuestionPageType.DO_AGAIN) {
            Dialog2023.showCurrencyDialog(this@MineObjectQuestion2023Activity,
                "确定要退出练习？退出后未完\n成的练习会保存在练习历史中",
                "取消",
                "确认",
                object : Dialog2023.DialogClickListener {
                    override fun confirm() {
                        finish()
                    }

                    override fun cancel() {}
                })
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun getOverridePendingTransitionMode(): BaseAppCompatActivity.TransitionMode? {
        return null
    }

    override fun isApplyKitKatTranslucency(): Boolean {
        return false
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {}
    override fun onNetworkConnected(type: NetUtils.NetType?) {}
    override fun onNetworkDisConnected() {}
    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        if(videoPop!=null) {
            videoPop!!.onActivityResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if(videoPop!=null) {
            videoPop!!.onActivityPause()
        }
    }

    /**
     * Answers are saved before the timer stops, while the model still holds the current state.
     */
    override fun onDestroy() {
        if(videoPop!=null){
            videoPop!!.releaseVideo()
            videoPop = null
        }
        toSaveAnswer()
        timer?.stop()
        super.onDestroy()
    }

    /**
     * Saves only when saveAnswer is true and there is no successful submit result; pageNum records
     * the current page so a later load, through QuestionListObserver, reopens on it.
     */
    fun toSaveAnswer() {
        if (saveAnswer == true) {
            if (model?.submit?.value?.isNullOrEmpty() != false) {
                model?.pageNum = currentPosition
                model?.saveUserAnswer()
            }
        }
    }

    override fun finish() {
        if (collectChange) {
            // Tells the caller to refresh collect state after a collect change or a CTB delete.
            setResult(COLLECT_CHANGE)
        }
        super.finish()
    }

    /**
     * Pages come from questions, which QuestionListObserver fills once; fragments read their
     * question by the index argument.
     */
    inner class QuestionAdapter(supportFragmentManager: FragmentManager) : FragmentStatePagerAdapter(supportFragmentManager) {
        var questions = ArrayList<ObjectQuestionBean>()
        override fun getCount(): Int {
            return questions.size
        }

        /**
         * Also called directly by the media methods to reach a page's fragment; the WeakReference
         * cache lets such a call return the live page instead of a new instance.
         */
        override fun getItem(position: Int): Fragment {
            //collect
            questionBar?.setCollect(TextUtils.equals(model?.questionList?.value?.get(currentPosition)?.isCollected,"true"))
            if (fragments[position]?.get() != null) {
                return fragments[position]!!.get()!!
            }
            val bundle = Bundle()
            bundle.putInt("index", position)
            bundle.putBoolean(IS_SMALL_TEST, isFromSmallTest)
            bundle.putBoolean(IS_STAGE_TEST, isFromStageTest)
            bundle.putBoolean("hasPer",hasPer)
            bundle.putBoolean("isSparta",isSparta)
            val fragment = MineObjectQuestion2023Fragment()
            fragment.arguments = bundle
            fragments[position] = WeakReference(fragment)
            return fragment
        }
    }

    /**
     * Builds the shared popup once; dismissing pauses playback and restores full window
     * brightness, and completion pauses the audio page last started.
     */
    private fun initPlayerPop() {
        if (videoPop == null) {
            videoPop = ZxVideoPopupWindow(this)
            videoPop!!.setOnDismissListener {
                videoPop!!.pause()
                //关闭窗口时,让背景恢复1f
                setBackgroundAlpha(1f)
            }
            videoPop!!.setOnCompletionListener { (questionAdapter?.getItem(audioPosition) as MineObjectQuestion2023Fragment?)?.pauseAudio() }
        }
    }

    /**
     * Dims the page behind the video window (1f is undimmed).
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        // Works on window attributes, so the whole window, popup excluded, is dimmed.
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    /**
     * Dims the page to 0.4, plays the URL in the popup centered over the toolbar, then pauses any
     * page audio; an out-of-range audioPosition is only logged.
     */
    fun playVideo(url: String?) {
        if (videoPop == null) {
            initPlayerPop()
        }
        setBackgroundAlpha(0.4f)
        videoPop!!.play(url)
        videoPop!!.showAtLocation(findViewById<View>(R.id.question_toolbar), Gravity.CENTER, 0, 0)
        try{
            (questionAdapter?.getItem(audioPosition) as MineObjectQuestion2023Fragment?)?.pauseAudio()
        } catch (e:IndexOutOfBoundsException){
            e.printStackTrace()
        }
    }

    /**
     * Audio uses the same popup player without showing it; when the position changes, the previous
     * page's audio is paused before audioPosition moves to the new page.
     */
    fun playAudio(position: Int, url: String?) {
        if (videoPop == null) {
            initPlayerPop()
        }
        videoPop!!.play(url)
        if (position != audioPosition){
            try{
                (questionAdapter?.getItem(audioPosition) as MineObjectQuestion2023Fragment?)?.pauseAudio()
            } catch (e:IndexOutOfBoundsException){
                e.printStackTrace()
            }
        }
        audioPosition = position
    }

    inner class ToolBarClickListener : Question2023ToolBar.ClickListener {
        /**
         * Mirrors the back-key handling: close the card first, confirm leaving practice or redo,
         * otherwise defer to the toolbar default.
         */
        override fun onBack(view: View?): Boolean {
            if (hideQuestionCard()) {
                return true
            }
            if ((pageType == QuestionPageType.PRACTICE || pageType == QuestionPageType.DO_AGAIN)) {
                Dialog2023.showCurrencyDialog(
                    this@MineObjectQuestion2023Activity,
                    "确定要退出练习？退出后未完\n成的练习会保存在练习历史中",
                    "取消",
                    "确认",
                    ConfirmDialogListener()
                )
                return true
            }
            return super.onBack(view)
        }

        override fun questionCard(view: View?) {
            showQuestionCard()
        }

        /**
         * Returns the model's result for the current page, or null when there are no questions, in
         * which case no loading dialog is opened.
         */
        override fun collect(view: View?): Boolean? {
            model?.questionList?.value?.takeIf { !it.isNullOrEmpty() }?.let {
                collectChange=true
                showDialogLoading()
               return  model?.setCollected(currentPosition)
            }
            return null
        }

        override fun changeTheme(type: String) {
            this@MineObjectQuestion2023Activity.changeTheme(type)
        }

        override fun changeTextSize(type: Int) {
            this@MineObjectQuestion2023Activity.changeTextSize(type)
        }

        internal inner class ConfirmDialogListener : Dialog2023.DialogClickListener {
            override  fun confirm() {
                finish()
            }

            override  fun cancel() {}
        }
    }

    /**
     * Fills the pager only from the first non-empty list; later emissions only refresh the
     * counters, because the adapter count is then above zero.
     */
    inner class QuestionListObserver : Observer<ArrayList<ObjectQuestionBean>?> {
        override  fun onChanged(list: ArrayList<ObjectQuestionBean>?) {
            hideDialogLoading()
            //页数改变
            questionPosition?.text = "${currentPosition + 1}"
            questionSize?.text = "/${list?.size ?: 0}"
            if (list.isNullOrEmpty()) {
                showError("暂无数据。")
                return
            }
            //当前显示
            if (questionAdapter?.count ?: 0 > 0)
                return
            questionAdapter?.questions?.clear()
            questionAdapter?.questions?.addAll(list)
            model!!.let {
                if (it.pageType == QuestionPageType.PRACTICE || it.pageType == QuestionPageType.DO_AGAIN
                    ||  it.pageType == QuestionPageType.CTB||  it.pageType == QuestionPageType.CTB_XB
                ) {
                    // Outside DO_AGAIN and without showAnswer the label is submit for a single
                    // question and next otherwise; all other cases here show the show-answer
                    // label.
                    questionSubmit?.text =
                        if (it.pageType != QuestionPageType.DO_AGAIN && !showAnswer) if (it.questionList.value?.size == 1) "提交" else "下一题" else "显示答案"
                    if (timer == null) {
                        timer = TimerUtils().create(mainLooper)
                            .setOnUseTimerListener(useTimeListener)
                        timer!!.start()
                        // The fresh timer's startTime is moved earlier by the model's stored
                        // useTime.
                        timer!!.startTime = timer!!.startTime - it.useTime
                    }
                } else if (it.pageType == QuestionPageType.ANALYSIS) {
                    if (it.questionList.value?.size ?: 0 == 1) {
                        questionSubmit?.text = "最后一题"
                    }
                }
            }
            questionViewPager?.adapter?.notifyDataSetChanged()
            // A saved page past the end is clamped; for example, pageNum 15 with 10 questions
            // becomes 9 and is written back to the model.
            model!!.pageNum.let {
                var pageNum = it
                if (pageNum >= questionAdapter!!.count) {
                    pageNum = (model?.questionList?.value?.size ?: 1) - 1
                    model!!.pageNum = pageNum
                }
                questionViewPager?.setCurrentItem(pageNum, false)
            }
            questionType?.text =
                when (model?.questionList?.value?.get(model!!.pageNum)?.qtType) {
                    "1" -> "单选题"
                    "2" -> "多选题"
                    "3" -> "不定项"
                    "4" -> "判断题"
                    else -> ""
                }
            // Posted so the mark is drawn after the pager has applied the current item.
            questionViewPager?.post(MarkRunnable())
        }

        inner class MarkRunnable : Runnable {
            override fun run() {
                setMark()
            }
        }
    }

    /**
     * Each tick stores elapsed time in the model; in countdown mode the remaining time drives the
     * warning and the forced submit.
     */
    inner class UseTimeListener : TimerUtils.OnUseTimeListener {
        override fun useTime(time: Long) {
            try {
                model?.useTime = time
                //计算时间
                if (countDown > 0L) {
                    nowTime = countDown - time
                    // Integer division makes the warning fire for remaining times from 300,000 to
                    // 300,999 ms; for example, countDown 1,800,000 and time 1,500,000 leave
                    // exactly 300 seconds.
                    if (nowTime / 1000 == 300L) {
                        Dialog2023.showCurrencyDialogSingle(
                            this@MineObjectQuestion2023Activity,
                            "距离考试结束还有5分钟，请合理安排您的考试时间",
                            "确定",
                            null
                        )
                    }
                    // At expiry the timer stops, the display is pinned to 0 and submit(true) skips
                    // the confirm dialog.
                    if (nowTime < 0) {
                        timer?.stop()
                        nowTime = 0
                        submit(true)
                    }
                } else {
                    nowTime = time
                }
                //显示时间
                if (questionCard == null || questionCard?.visibility != View.VISIBLE) {
                    questionBar
                        ?.timeText = getFormatter()!!.format(nowTime)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Supplies the generic HashSet<String> type that Gson needs to parse the marksId JSON.
     */
    internal class MarksTypeToken : TypeToken<HashSet<String>?>() {}
    inner class ModelErrorObserver : Observer<ModelErrorEntity?> {
        /**
         * Error types pick their recovery: small-test, stage-test and ids errors show an error
         * view whose click retries the matching load; delete and collect errors only show a toast.
         */
        override fun onChanged(entity: ModelErrorEntity?) {
            hideDialogLoading()
            when (entity?.type) {
                "smallTest" -> toggleShowError(true, entity.message, ReloadClick())
                "stageTest" -> toggleShowError(true, entity.message, RetryClick())
                "delete" -> showToast("操作失败")
                "collect" -> showToast("操作失败")
                "ids_" -> toggleShowError(true, entity.message, RestoreClick())
                else -> {
                    showToast(entity?.message ?: "")
                }
            }
        }

        inner class RetryClick : View.OnClickListener {
            override fun onClick(v: View) {
                model?.getStageTestQuestionIds(courseId!!)
                toggleRestore()
            }
        }

        /**
         * Retries only the question-list step, reusing the ids the model already holds.
         */
        inner class RestoreClick : View.OnClickListener {
            override fun onClick(v: View) {
                model!!.getQuestionList_2()
                toggleRestore()
            }
        }

        inner class ReloadClick : View.OnClickListener {
            override fun onClick(v: View) {
                if (isFromSmallTestCTB) {
                    model!!.getSmallTestCTBQuestions(courseId!!)
                } else {
                    model!!.getSmallTestQuestions(courseId!!)
                }
                toggleRestore()
            }
        }
    }

    /**
     * Keys shared by callers and by the report activity, which receives several of them again from
     * the submit observer.
     */
    companion object {
        const val ID_CLASS = "roleId"
        //做题时限制（单位 秒）
        const val COUNT_DOWN = "countDown"
        //是否从小节测中来
        const val IS_SMALL_TEST = "isSmallTest"
        const val IS_SMALL_TEST_CTB = "isSmallTestCTB"
        const val IS_STAGE_TEST = "isStageTest"
        const val CUSTOM_DIALOG_TITLE = "customDialogTitle"
        const val QUESTION_ID_LIST = "questionIdList"
        const val PAGE_TYPE = "pageType"
        const val PAGE_TYPE_STR = "pageTypeStr"
        const val IS_FIRST = "isFirst"
        const val IS_NOTE = "isNote"
        /**
         * 做题页面返回，刷新收藏状态
         */
        const val COLLECT_CHANGE = 1003
        /**
         * 课程id
         */
        const val COURSE_ID = "courseId"

        /**
         * 卷子id
         */
        const val VOLUME_ID = "volumeId"
        const val TYPE_XB = "xbType"
        const val SAVE_ANSWER = "saveAnswer"
        const val REPORT_LIST = "reportList"
        /**
         * 是否模拟考
         */
        const val IS_TEST = "isTest"
        const val ID_MARK = "marksId"


        /**
         * 指定题目的答案解析页面专用
         */
        @JvmStatic
        fun getBundle(ids: ArrayList<String>): Bundle {
            // Builds an ANALYSIS launch for exactly the given ids; getBundleExtras takes the id
            // list as the first data source.
            val bundle = Bundle()
            bundle.putSerializable(PAGE_TYPE, QuestionPageType.ANALYSIS)
            bundle.putStringArrayList(QUESTION_ID_LIST, ids)
            return bundle
        }
    }


}
