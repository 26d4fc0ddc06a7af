/*
 * Shows a pager of subjective questions whose page type and data source (a course id or a JSON
 * list of ids) come from the launch extras. The type and source are handed to a view model, which
 * loads the questions and publishes them as LiveData. Observers on that LiveData update the pager,
 * the position and total counters, the submit button label, the collect icon and, in practice
 * mode, an elapsed-time clock. The pager's page count is read from the model's list, so pages
 * appear only when the adapter is notified after a list arrives. Practice pages ask for
 * confirmation before leaving or submitting, and save the current position when destroyed.
 */
package com.pelrolio.minecomponent.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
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
import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseActivity
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.app.utils.StatusBarUtil
import com.pelrolio.library.base.BaseAppCompatActivity
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.netstatus.NetUtils
import com.pelrolio.library.utils.TimerUtils
import com.pelrolio.library.widgets.Dialog
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.MineHomeWorkEntity
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.fragment.MineNewSubjectiveQuestionFragment
import com.pelrolio.minecomponent.viewmodel.MineNewSubjectiveQuestionViewModel
import com.pelrolio.minecomponent.widgets.QuestionToolBar

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

import org.greenrobot.eventbus.EventBus

class MineNewSubjectiveQuestionActivity : BaseActivity() {

    /**
     * Keys for the extras read in getBundleExtras; COLLECT_CHANGE is the result code that finish
     * sets when a collect toggle happened.
     */
    companion object {
        const val PAGE_TYPE = "pageType"
        const val PAGE_TYPE_STR = "pageTypeStr"
        const val TITLE = "titleStr"
        const val ID_LIST = "idList"
        const val ID_COURSE = "courseId"
        const val ID_ROLE = "roleId"
        const val IS_TEST = "isTest"

        const val COLLECT_CHANGE = 1003
    }

    private var formatter: SimpleDateFormat? = null

    /**
     * Builds one formatter lazily with a zero offset, so an elapsed millisecond count prints as a
     * clock: 3,725,000 ms gives 01:02:05. With the device zone its offset would be added instead.
     * HH wraps after 24 hours.
     */
    private fun getFormatter(): SimpleDateFormat {
        if (formatter == null) {
            formatter = SimpleDateFormat("HH:mm:ss")
            formatter!!.timeZone = TimeZone.getTimeZone("GMT+00:00")
        }
        return formatter!!
    }

    /**
     * Kept in step with the pager by onPageSelected, and used as the index for collect, saving the
     * page and the label checks.
     */
    private var currentPosition = 0// 当前item的position
    private var lastPosition = 0// 上一个item的position
    private var pagerAdapter: QuestionFragmentAdapter? = null
    private var model: MineNewSubjectiveQuestionViewModel? = null
    private var pageType: QuestionPageType = QuestionPageType.ANSWER
    private var titleStr: String = ""
    private var courseId: String? = null
    private var roleId: String? = null
    /**
     * Set when a collect request is sent; finish turns it into the COLLECT_CHANGE result.
     */
    private var collectChange = false //收藏夹题是否发生改变
    private var timer: TimerUtils? = null

    /**
     * Parsed from the JSON string extra; when it is non-empty, initData loads by ids and paging
     * preloads more.
     */
    private var idList: ArrayList<String>? = null
    private var isTest = false

    private var questionRoot: ConstraintLayout? = null
    private var questionSubmit: TextView? = null
    private var questionBar: QuestionToolBar? = null
    private var lines: View? = null
    private var questionViewPager: ViewPager? = null
    private var state: TextView? = null
    private var questionPosition: TextView? = null
    private var questionSize: TextView? = null

    /**
     * Picks the load request. No course id with a non-empty id list requests the list by ids. A
     * course id with no ids requests a single homework. Any other mix, both or neither, only hides
     * the loading dialog, leaving an empty pager. Retry handlers and the preload in onPageSelected
     * call this again.
     */
    private fun initData() {
        if (courseId.isNullOrEmpty() && idList.isNullOrEmpty().not()) {
            this.model?.getHomeWorkList()
        } else if (courseId.isNullOrEmpty().not() && idList.isNullOrEmpty()) {
            this.model?.getHomeWork()
        } else {
            hideDialogLoading()
        }
    }

    /**
     * The string type wins when it is present: "-1" maps to PRACTICE, "-2" to PRACTICE_ANSWER, "2"
     * to ANALYSIS, and any unknown code to ANSWER. Without it the serializable PAGE_TYPE extra is
     * cast directly, so a caller must supply one of the two.
     */
    override fun getBundleExtras(extras: Bundle) {
        titleStr = extras.getString(TITLE) ?: ""
        val pageTypeStr = extras.getString(PAGE_TYPE_STR)
        pageType = if (TextUtils.isEmpty(pageTypeStr)) {
            extras.getSerializable(PAGE_TYPE) as QuestionPageType
        } else {
            when (pageTypeStr) {
                "1" -> QuestionPageType.ANSWER
                "-1" -> QuestionPageType.PRACTICE
                "-3" -> QuestionPageType.PRACTICE_ANALYSIS
                "-2" -> QuestionPageType.PRACTICE_ANSWER
                "10" -> QuestionPageType.TEACHER
                "2" -> QuestionPageType.ANALYSIS
                else -> QuestionPageType.ANSWER
            }
        }
        courseId = extras.getString(ID_COURSE)
        roleId = extras.getString(ID_ROLE)
        // The anonymous TypeToken subclass keeps the generic ArrayList<String> type at run time,
        // so Gson can build a typed list from the JSON extra.
        val typeList: TypeToken<ArrayList<String>> =
            object : TypeToken<ArrayList<String>>() {}
        idList = GsonUtils.getResultObject(extras.getString(ID_LIST), typeList.type)
        isTest = extras.getBoolean(IS_TEST)
    }

    override fun getContentViewLayoutID(): Int = R.layout.mine_activity_new_subjective_practice

    override fun getLoadingTargetView(): View? = questionViewPager

    /**
     * setParams must run before initView, because initView switches on model.pageType. findView
     * must run before any method that touches views. The theme and text size are taken from the
     * values the toolbar already holds.
     */
    override fun initViewsAndEvents() {
        model = ViewModelProviders.of(this, null).get(MineNewSubjectiveQuestionViewModel::class.java)
        // 属性初始化
        val p = when (pageType) {
            QuestionPageType.PRACTICE,
            QuestionPageType.PRACTICE_ANSWER,
            QuestionPageType.PRACTICE_ANALYSIS -> QuestionPageType.PRACTICE
            else -> pageType
        }
        model!!.setParams(p, courseId, roleId, isTest)
        model!!.setIds(idList)
        showDialogLoading()
        findView()
        initTitle()
        initView()
        changeTheme(questionBar!!.themePageStyle)
        changeTextSize(questionBar!!.themeTextSize)
        // Only the PRACTICE_ANSWER type shows the single-grading warning; confirming it does
        // nothing else.
        if (pageType == QuestionPageType.PRACTICE_ANSWER) {
            Dialog.showSingleConfirm(
                this@MineNewSubjectiveQuestionActivity,
                "该试题仅批改一次，请谨慎作答！",
                object : Dialog.DialogConfirmClickListener {
                    override fun confirm(text: String) {
                    }
                })
        }
        // Loading starts before the observers are attached; LiveData still delivers the latest
        // value to an observer that is added later.
        initData()
        initModel()
        initClick()
    }

    /**
     * postValue delivers asynchronously, so observers see the new size on a later main-thread
     * pass.
     */
    private fun changeTextSize(type: Int) {
        model?.themeTextSize?.postValue(type)
    }

    /**
     * Theme "1" is white with dark status icons, "2" is dark with light icons, and "3" is green
     * with dark icons. Any other code is only posted to the model and leaves the views unchanged.
     */
    private fun changeTheme(type: String) {
        model?.themePageStyle?.postValue(type)
        when (type) {
            "1" -> {
                StatusBarUtil.setStatusBarColor(this, R.color.white)
                BarUtils.setStatusBarLightMode(this, true)
                questionRoot?.background = ResourcesCompat.getDrawable(resources, R.color.white, null)
                state?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                questionPosition?.setTextColor(ResourcesCompat.getColor(resources, R.color.text_blue_2022, null))
                questionSize?.setTextColor(ResourcesCompat.getColor(resources, R.color.text_blue_2022, null))
                questionSubmit?.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.bg_blue_radio_five, null))
                questionSubmit?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            }
            "2" -> {
                StatusBarUtil.setStatusBarColor(this, R.color.mine_color_theme_black)
                BarUtils.setStatusBarLightMode(this, false)
                questionRoot?.background =
                    ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_black_behind, null)
                state?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))
                questionPosition?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))
                questionSize?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))
                questionSubmit?.setBackground(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.mine_bg_gray_radio_five,
                        null
                    )
                )
                questionSubmit?.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.mine_tv_default_color_night,
                        null
                    )
                )
            }
            "3" -> {
                StatusBarUtil.setStatusBarColor(this, R.color.mine_color_theme_green)
                BarUtils.setStatusBarLightMode(this, true)
                questionRoot?.background =
                    ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_green_behind, null)
                state?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                questionPosition?.setTextColor(ResourcesCompat.getColor(resources, R.color.text_blue_2022, null))
                questionSize?.setTextColor(ResourcesCompat.getColor(resources, R.color.text_blue_2022, null))
                questionSubmit?.setBackground(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.mine_green_radio_five,
                        null
                    )
                )
                questionSubmit?.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.tv_default_color,
                        null
                    )
                )
            }
        }
    }

    /**
     * Each observer is bound to this activity's lifecycle, so callbacks stop once it is destroyed.
     */
    private fun initModel() {
        model?.homeWorkList?.observe(
            this,
            Observer { list -> backHomeWorkList(list) }
        )
        model?.questionCollect?.observe(
            this,
            Observer { result -> backQuestionCollect(result) }
        )
        model?.submitResult?.observe(
            this,
            Observer { result -> backSubmitResult(result) }
        )
        model?.errorMsg?.observe(
            this,
            Observer { error -> backErrorMsg(error) }
        )
    }

    /**
     * Expects a non-null result; either outcome ends the loading dialog and shows a success or
     * failure toast.
     */
    private fun backQuestionCollect(result: Boolean?) {
        hideDialogLoading()
        if (result!!) {
            showToast("操作成功")
        } else {
            showToast("操作失败")
        }
    }

    /**
     * Routes on the error type: "homeWorkSingle" shows the error view with a retry that reloads
     * and restores it, "questionCollect" shows a fixed failure toast, and anything else toasts the
     * model's message.
     */
    private fun backErrorMsg(error:ModelErrorEntity?) {
        hideDialogLoading()
        when (error?.type) {
            "homeWorkSingle" -> toggleShowError(true, error?.message, View.OnClickListener {
                // 重试
                showDialogLoading()
                initData()
                toggleRestore()
            })
            "questionCollect" -> showToast("操作失败")
            else -> showToast(error?.message)
        }
    }

    /**
     * A null or empty result counts as failure. On success, PRACTICE_ANALYSIS stays open and turns
     * into ANALYSIS in place: the timer stops, the pager is rebuilt and the first page is shown.
     * Every other type closes the screen. Event 463 is posted on every success.
     */
    private fun backSubmitResult(result: String?) {
        hideDialogLoading()
        if (result.isNullOrEmpty()) {
            showToast("提交失败")
        } else {
            when (pageType) {
                QuestionPageType.PRACTICE_ANALYSIS -> {
                    pageType = QuestionPageType.ANALYSIS
                    model!!.pageType = pageType
                    timer?.stop() //停止统计

                    // Replaces the adapter and with it the cached fragments, so pages are built
                    // again under the new type.
                    initView()
                    questionViewPager?.currentItem = 0
                    currentPosition = 0
                    questionPosition!!.text = (currentPosition + 1).toString()// 当前题目的位置
                    pagerAdapter?.notifyDataSetChanged()
                    questionSubmit?.run {
                        // With a single question the first page is also the last, so the label
                        // becomes the last-question text at once.
                        text =
                            if (questionViewPager?.currentItem == (pagerAdapter?.count ?: 0) - 1) "最后一题" else "下一题"
                    }
                }
                else -> finish()
            }
            EventBus.getDefault().post(EventCenter(463, true))
        }
    }

    /**
     * An empty or null list shows the error view with a retry. Otherwise the button label and
     * timer are set up for practice, the counters are filled in, and the pager is refreshed and
     * moved to the saved page.
     */
    private fun backHomeWorkList(dataList: ArrayList<MineHomeWorkEntity>?) {
        hideDialogLoading()
        if (dataList.isNullOrEmpty()) {//如果数据为空显示错误界面
            toggleShowError(true, "请重试") {
                // 重试
                showDialogLoading()
                initData()
                toggleRestore()
            }
        } else {
            if (model!!.pageType == QuestionPageType.PRACTICE) {
                //题目数量为1的时候变成提交按钮
                questionSubmit?.run { text = if (model!!.homeWorkList.value?.size == 1) "提交" else "下一题" }
                //启动计时
                val t = timer ?: TimerUtils().create(mainLooper).setOnUseTimerListener(useTimeListener).also { timer = it }
                t.start()
                // Moving the start time back by the stored useTime resumes the count; a stored
                // 60,000 starts the clock one minute earlier.
                t.startTime = t.startTime - model!!.useTime
            } else if (model!!.pageType == QuestionPageType.ANALYSIS) {
                if (model!!.homeWorkList.value?.size == 1) {
                    questionSubmit?.text = "最后一题"
                }
            }

            // The id list length is preferred as the total, because with ids it covers questions
            // not yet loaded. With 20 ids and 5 loaded, the total shows "/20". With no ids and 8
            // loaded it shows "/8", and a zero total shows nothing.
            var count = model?.idList?.size
            if (count == 0) {
                count = model?.homeWorkList?.value?.size ?: 0
            }
            questionSize!!.text = if (count != 0) "/${count}" else ""
            // "1" in isCollect marks a collected question; the icon is set for the page the user
            // is on.
            questionBar?.setCollect(TextUtils.equals(dataList[currentPosition].isCollect, "1"))//预设初始题目收藏状态
            questionViewPager?.adapter?.notifyDataSetChanged()
            // Jumps without animation to the page number held by the model, which onDestroy stores
            // for practice pages.
            questionViewPager?.setCurrentItem(model!!.pageNum, false)
        }
    }

    /**
     * Each tick stores the elapsed time in the model, where the resume offset above reads it back,
     * and shows it as the toolbar title.
     */
    private val useTimeListener = object : TimerUtils.OnUseTimeListener {
        override fun useTime(time: Long) {
            model?.useTime = time
            questionBar?.titleText = getFormatter().format(model?.useTime ?: 0)
        }
    }

    /**
     * Sets the button label and state text for the model's page type; only PRACTICE shows a state
     * text. Unhandled types hide the button and log a stack trace instead of throwing.
     */
    private fun initView() {
        questionPosition?.text = (currentPosition + 1).toString()
        questionSubmit?.run {
            text = when (model!!.pageType) {
                QuestionPageType.ANALYSIS -> {
                    state?.text = ""
                    questionBar!!.titleText = "答题报告"
                    "下一题"
                }
                QuestionPageType.ANSWER -> {
                    state?.text = ""
                    "下一题"
                }
                QuestionPageType.TEACHER -> {
                    state?.text = ""
                    questionBar!!.titleText = "批改报告"
                    "下一题"
                }

                QuestionPageType.COLLECT -> {
                    state?.text = ""
                    questionBar!!.titleText = "收藏本"
                    "查看答案"
                }
                QuestionPageType.PRACTICE -> {
                    state?.text = "正在做题"
                    "提交并显示答案"
                }

                else -> {
                    Exception("the pageType error. pageType = $pageType.").printStackTrace()
                    visibility = View.GONE
                    questionBar!!.titleText = ""
                    state?.text = ""
                    ""
                }
            }
        }
        pagerAdapter = QuestionFragmentAdapter(supportFragmentManager)
        questionViewPager!!.adapter = pagerAdapter
        questionPosition!!.text = (currentPosition + 1).toString()// 当前题目的位置
    }

    /**
     * Hides the base toolbar and installs the question bar as the action bar, then clears the
     * navigation icon that setDisplayHomeAsUpEnabled would show.
     */
    private fun initTitle() {
        mToolbar.visibility = View.GONE
        questionBar!!.showOverflowMenu()
        questionBar!!.setContentInsetsRelative(0, 0)
        questionBar!!.titleText = titleStr
        setSupportActionBar(questionBar!!)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        questionBar!!.navigationIcon = null
        questionBar!!.hideCard()
    }

    private fun findView() {
        questionRoot = findViewById(R.id.question_root)
        questionBar = findViewById(R.id.question_toolbar)
        questionViewPager = findViewById(R.id.question_viewPager)
        lines = findViewById(R.id.lines)
        state = findViewById(R.id.state)
        questionPosition = findViewById(R.id.question_position)
        questionSize = findViewById(R.id.question_size)
        questionSubmit = findViewById(R.id.question_submit)
    }

    private fun initClick() {
        questionViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Records the previous and new positions, then refreshes the counter, the collect icon
            // and the button label for the page just selected.
            override fun onPageSelected(position: Int) {
                lastPosition = currentPosition// 记录滑动前的position
                currentPosition = position// 记录滑动后的position
                questionPosition?.text = (currentPosition + 1).toString()// 当前题目的位置
                questionBar?.setCollect(TextUtils.equals(model?.homeWorkList?.value?.get(currentPosition)?.isCollect, "1"))//设置是否收藏

                // Preloads when fewer than 3 pages remain: with 10 pages, selecting position 8
                // leaves 2, so initData runs. This branch needs the model's id list to be
                // non-null.
                if (pagerAdapter!!.count.minus(position) < 3 && model!!.idList!!.isNotEmpty()) {
                    //预加载：剩余题目量小于3且id列表不为空时请求新数据
                    initData()
                }
                // The label follows the fragment's own type, because a COLLECT page switches to
                // ANALYSIS once its answer is shown.
                val f = (pagerAdapter!!.getFragment(currentPosition))
                this@MineNewSubjectiveQuestionActivity.questionSubmit!!.run {
                    when (f.getPageType()) {
                        QuestionPageType.COLLECT -> text = "查看答案"
                        QuestionPageType.ANSWER,
                        QuestionPageType.ANALYSIS,
                        QuestionPageType.TEACHER -> {
                            // A page counts as last when its index reaches count minus one; with 5
                            // pages that is index 4.
                            val last = questionViewPager!!.currentItem >= questionViewPager!!.adapter!!.count - 1
                            text = if (last) "最后一题" else "下一题"
                        }
                        QuestionPageType.PRACTICE -> {
                            text = if (questionViewPager!!.currentItem < questionViewPager!!.adapter!!.count - 1) "下一题" else "提交"
                        }
                        else -> {
                            visibility = View.GONE
                            text = ""
                        }
                    }
                }
            }
        })
        // Does nothing until questions are loaded. The action depends on the model's page type:
        // answer pages advance, practice submits from the last page, and collect pages first
        // reveal the answer.
        questionSubmit?.setOnClickListener {
            if (model == null || model?.homeWorkList?.value.isNullOrEmpty()) {
                return@setOnClickListener
            }
            when (model!!.pageType) {
                QuestionPageType.ANSWER, QuestionPageType.TEACHER -> {
                    //改下标
                    if (currentPosition < (questionViewPager!!.adapter?.count ?: -1) - 1) {
                        questionViewPager!!.currentItem = questionViewPager!!.currentItem + 1
                    } else {
                        showToast("已经是最后一题")
                    }
                }
                // Before the last page the button only advances. On the last page it gathers time
                // spent, checks for unanswered questions and asks before submitting.
                QuestionPageType.PRACTICE ->
                    if (questionViewPager!!.currentItem == questionViewPager!!.adapter!!.count - 1) {
                        var isNotData = false
                        // Every page whose fragment has been created is asked for its time on the
                        // question. Pages never opened keep their stored time.
                        model!!.homeWorkList.value!!.forEach { answerEntity ->
                            runCatching { pagerAdapter!!.getFragment(model!!.homeWorkList.value!!.indexOf(answerEntity)) }
                                .getOrNull()?.let { answerEntity.ztTime = it.continuedTime }
                            // Once any question has an empty userAnswer the flag stays set; the
                            // early return skips only the current question, not the loop.
                            answerEntity.questions.forEach { questionsDTO ->
                                if (isNotData) {
                                    return@forEach
                                }
                                if (questionsDTO.userAnswer.isNullOrEmpty()) {
                                    isNotData = true
                                }
                            }
                        }
                        // The dialog text warns about unanswered questions when any were found,
                        // and otherwise shows the all-answered text.
                        val doNotContent =
                            if (isNotData)
                                resources.getString(R.string.mine_question_test_submit_tips_all_do_not)
                            else
                                resources.getString(R.string.mine_question_test_submit_tips_all_do)
                        Dialog.showCurrencyDialog(
                            this@MineNewSubjectiveQuestionActivity, "", Gravity.CENTER, doNotContent, Gravity.CENTER,
                            "取消", "", "提交", "", object : Dialog.DialogClickListener {
                                override fun confirm() {
                                    submit()
                                }

                                override fun cancel() {
                                }
                            })
                    } else {//下标变化
                        questionViewPager!!.currentItem = questionViewPager!!.currentItem + 1
                    }
                // An ANALYSIS fragment advances, or shows the last-question toast on the final
                // page. A fragment still in COLLECT is switched to ANALYSIS to reveal its answer,
                // and the label is updated instead.
                QuestionPageType.ANALYSIS, QuestionPageType.COLLECT -> {
                    if (pagerAdapter!!.getFragment(currentPosition).getPageType() == QuestionPageType.ANALYSIS && currentPosition < (questionViewPager!!.adapter?.count
                            ?: 0)
                    ) {//跳转下一页
                        if (currentPosition < (questionViewPager!!.adapter?.count ?: 0) - 1) {
                            questionViewPager!!.currentItem = questionViewPager!!.currentItem + 1
                        } else {
                            showToast("已经是最后一题")
                        }
                    } else {//变化pageType
                        pagerAdapter!!.getFragment(currentPosition).setPageType(QuestionPageType.ANALYSIS)
                        questionSubmit!!.text = if (questionViewPager!!.currentItem < questionViewPager!!.adapter!!.count - 1) "下一题" else "最后一题"
                    }
                }
                else -> {
                    Exception("pageType error , pageType = $pageType" + " , is right for you?").printStackTrace()
                }
            }
        }

        questionBar?.onClickListener = object : QuestionToolBar.ClickListener {
            override fun questionCard(view: View?) {

            }

            // During practice, back asks for confirmation and consumes the click; other types fall
            // back to the default handling.
            override fun onBack(view: View?): Boolean {
                if (model?.pageType == QuestionPageType.PRACTICE) {
                    saveAnswerResultDialog()
                    return true
                }
                return super.onBack(view)
            }

            // Marks the collection as changed before the request goes out, and returns null
            // without a request when no questions are loaded.
            override fun collect(view: View?): Boolean? {
                return if (model?.homeWorkList?.value?.isNullOrEmpty() == false) {
                    collectChange = true
                    showDialogLoading()
                    model?.collect(currentPosition)
                } else null
            }

            override fun changeTheme(type: String) {
                this@MineNewSubjectiveQuestionActivity.changeTheme(type)
            }

            override fun changeTextSize(type: Int) {
                this@MineNewSubjectiveQuestionActivity.changeTextSize(type)
            }
        }
    }

    /**
     * Submits only when isFastDoubleShake returns true; the loading dialog stays up until
     * backSubmitResult or backErrorMsg hides it.
     */
    private fun submit() {
        if (!isFastDoubleShake()) {
            return
        } else {
            showDialogLoading()
            model?.submit()
        }
    }

    override fun isApplyKitKatTranslucency(): Boolean = false

    override fun isBindEventBusHere(): Boolean = false

    override fun onEventComming(eventCenter: EventCenter<*>?) {
    }

    override fun onNetworkConnected(type: NetUtils.NetType?) {
    }

    override fun onNetworkDisConnected() {
    }

    override fun getOverridePendingTransitionMode(): BaseAppCompatActivity.TransitionMode? = null

    override fun toggleOverridePendingTransition(): Boolean = false

    /**
     * Fragments are cached by position so the activity can reach them for labels, time collection
     * and type switching. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is
     * resumed. getFragment throws for a position that was never created.
     */
    inner class QuestionFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val fragments = HashMap<Int, MineNewSubjectiveQuestionFragment>()

        fun getFragment(position: Int): MineNewSubjectiveQuestionFragment {
            return fragments[position]!!
        }

        /**
         * The count comes from the model's list, so the pager learns of new pages only after
         * notifyDataSetChanged.
         */
        override fun getCount(): Int = model?.homeWorkList?.value?.size ?: 0

        override fun getItem(position: Int): Fragment {
            // Reuses the cached fragment for a position and creates one by index only when none is
            // cached.
            if (fragments.containsKey(position) == false || fragments[position] == null) {
                fragments[position] = MineNewSubjectiveQuestionFragment.getInstance(position)
            }
            return fragments[position]!!
        }
    }

    /**
     * Back in practice mode opens the exit dialog only when questions are loaded; an empty
     * practice closes normally.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (model?.pageType == QuestionPageType.PRACTICE
            && keyCode == KeyEvent.KEYCODE_BACK
        ) {
            if (model?.homeWorkList?.value?.size ?: 0 > 0) {
                saveAnswerResultDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Confirming closes the screen through finish, so the collect result code is still set;
     * cancelling leaves the practice open.
     */
    private fun saveAnswerResultDialog() {
        Dialog.showSelectDialog(
            mContext,
            "确定要退出练习？退出后未完\n成的练习会保存在练习历史中",
            object : Dialog.DialogClickListener {
                override fun confirm() {
                    finish()
                }

                override fun cancel() {
                }
            }
        )
    }

    /**
     * The result code is set before super.finish so the caller receives COLLECT_CHANGE after a
     * collect toggle.
     */
    override fun finish() {
        if (collectChange) setResult(COLLECT_CHANGE)
        super.finish()
    }

    /**
     * Practice types store the current position, which backHomeWorkList later reads as pageNum. A
     * PRACTICE_ANALYSIS screen that has already submitted has become ANALYSIS and stores nothing.
     * The timer stops after the base teardown.
     */
    override fun onDestroy() {
        when (pageType) {
            QuestionPageType.PRACTICE_ANALYSIS,
            QuestionPageType.PRACTICE_ANSWER,
            QuestionPageType.PRACTICE ->
                model?.savePageNum(currentPosition)
            else -> {
            }
        }
        super.onDestroy()
        timer?.stop()
    }
}
