/*
 * Runs a paged question screen in which each page is a MineSubjectiveQuestion2023Fragment in a
 * ViewPager, and hands loading, timing, favouriting and submitting to
 * MineNewSubjectiveQuestionViewModel. Intent extras set the page type and decide which loader
 * initData calls. The model's homeWorkList LiveData then fills the adapter and sets the counter,
 * and in practice mode it starts an elapsed-time timer that can also count down an exam. Per-page
 * UI, such as the type label, the submit button text and the fragment timer, waits until the
 * chosen fragment reaches ON_RESUME through a one-shot lifecycle observer. The bottom button moves
 * between pages or, on the last practice page, confirms and submits, and a successful submit
 * either turns the screen into analysis in place or opens the report screen.
 */
package com.pelrolio.minecomponent.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseActivity
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.app.utils.StatusBarUtil
import com.pelrolio.app.utils.TvMenuUtils
import com.pelrolio.library.base.BaseAppCompatActivity
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.netstatus.NetUtils
import com.pelrolio.library.utils.TimerUtils
import com.pelrolio.library.widgets.Dialog2023
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.MineHomeWorkEntity
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.fragment.MineSubjectiveQuestion2023Fragment
import com.pelrolio.minecomponent.utils.MineCoursePermissionUtil
import com.pelrolio.minecomponent.viewmodel.MineNewSubjectiveQuestionViewModel
import com.pelrolio.minecomponent.widgets.Question2023ToolBar
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * 主观题
 */
open class MineSubjectiveQuestion2023Activity : BaseActivity() {

    /**
     * Created lazily on the first practice load; submit, the countdown listener and onDestroy all
     * stop it.
     */
    private var timer: TimerUtils? = null
    private var isComment: String? = null
    private var customDialogTitle: String? = null
    private var isFree: String? = null
    /**
     * When true and customDialogTitle is non-empty, a one-button dialog appears once the root view
     * is laid out; it also selects the first-attempt submit tip.
     */
    private var isFirst = false
    /**
     * Holds the detailed type from the extras, while the model only ever receives PRACTICE for the
     * three practice variants; this field is what singles out PRACTICE_ANALYSIS after a submit and
     * decides whether onDestroy saves the page.
     */
    private var pageType: QuestionPageType = QuestionPageType.ANSWER
    private var uuid: String? = null
    private var courseId: String? = null
    private var roleId: String? = null
    private var questionBar: Question2023ToolBar? = null
    private var question_state: ConstraintLayout? = null
    private var question_type: TextView? = null
    private var question_correct: TextView? = null
    private var question_doubt: ImageView? = null
    private var lines: View? = null
    private var questionPosition: TextView? = null
    private var questionSize: TextView? = null
    private var questionSubmit: TextView? = null
    private var questionViewPager: ViewPager? = null
    private var questionRoot: ConstraintLayout? = null
    private var isNote = false
    private var noteRequestParam = ""
    private var isTest = false
    /**
     * Parsed from a JSON string extra; whether it is empty changes which loader initData picks.
     */
    private var idList: ArrayList<String>? = null
    /**
     * Exam length in milliseconds; the extra is given in seconds, so an extra of 3600 becomes
     * 3,600,000. Zero means there is no countdown and the toolbar shows elapsed time.
     */
    private var countDown = 0L
    /**
     * Milliseconds shown in the toolbar: the remaining time when countDown is positive, otherwise
     * the elapsed time.
     */
    private var nowTime = 0L
    private var formatter: SimpleDateFormat? = null
    private var titleStr = ""
    /**
     * Set by the permission callback; each fragment reads it only when the adapter first creates
     * it, so pages created before the callback keep the earlier value.
     */
    private var hasPer = false
    private var isQa: String? = null
    /**
     * Set as soon as any collect request is sent, so finish reports COLLECT_CHANGE to the caller.
     */
    private var collectChange = false
    private var isSparta = false

    companion object {

        const val UUID = "uuid"

        const val ID_COURSE = "courseId"
        const val ID_ROLE = "roleId"

        const val PAGE_TYPE = "pageType"
        const val PAGE_TYPE_STR = "pageTypeStr"
        const val IS_FIRST = "isFirst"
        const val IS_TEST = "isTest"
        const val IS_COMMENT = "isComment"
        const val IS_NOTE = "isNote"

        /**
         * Read back in getBundleExtras as a JSON array of strings through a TypeToken.
         */
        @JvmField
        val ID_LIST = "idList"

        @JvmField
        val CUSTOM_DIALOG_TITLE = "customDialogTitle"

        @JvmField
        val COUNT_DOWN = "countDown"

        @JvmField
        val IS_QA = "isQa"

        /**
         * Result code given to setResult in finish when a favourite request was made.
         */
        const val COLLECT_CHANGE = 1003

        @JvmField
        val TITLE = "titleStr"


        /**
         * 解析用
         */
        @JvmStatic
        fun getBundle(ids: ArrayList<String>): Bundle {
            // Only the page type and the JSON-encoded ids are set, so with no course id, uuid or
            // QA flag initData loads through getHomeWorkList.
            val bundle = Bundle()
            bundle.putSerializable(PAGE_TYPE, QuestionPageType.ANALYSIS)
            bundle.putString(ID_LIST, GsonUtils.getJson(ids))
            return bundle
        }

        /**
         * 课堂练习
         */
        @JvmStatic
        fun getQaBundle(ids: ArrayList<String>): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(PAGE_TYPE, QuestionPageType.ANALYSIS)
            // IS_QA "1" makes initData load through getCollectList with only the first id, ahead
            // of every other source.
            bundle.putString(IS_QA, "1")
            bundle.putString(ID_LIST, GsonUtils.getJson(ids))
            return bundle
        }
    }

    private var model: MineNewSubjectiveQuestionViewModel? = null

    override fun getBundleExtras(extras: Bundle) {
        extras.run {
            isFree = getString("is_free")
            isFirst = getBoolean(IS_FIRST, false)
            isComment = getString(IS_COMMENT)
            customDialogTitle = getString(CUSTOM_DIALOG_TITLE)
            // Converts seconds to milliseconds; backSubmitResult divides by 1000 again when it
            // passes the value on.
            countDown = getLong(COUNT_DOWN, 0) * 1000

            titleStr = getString(TITLE) ?: ""

            val pageTypeStr = getString(PAGE_TYPE_STR)
            // A non-empty string type overrides the serialized enum; when the string is empty,
            // PAGE_TYPE must hold a QuestionPageType, because the cast fails on a missing value.
            if (TextUtils.isEmpty(pageTypeStr)) {
                pageType = getSerializable(PAGE_TYPE) as QuestionPageType
            } else {
                // "2" or "10" give ANALYSIS, "-1", "-2" and "-3" give the three practice variants,
                // and any other non-empty string gives ANSWER.
                when (pageTypeStr) {
                    "2", "10" -> {
                        pageType = QuestionPageType.ANALYSIS
                    }
                    "-1" -> {
                        pageType = QuestionPageType.PRACTICE
                    }
                    "-2" -> {
                        pageType = QuestionPageType.PRACTICE_ANSWER
                    }
                    "-3" -> {
                        pageType = QuestionPageType.PRACTICE_ANALYSIS
                    }
                    else -> {
                        pageType = QuestionPageType.ANSWER
                    }
                }
            }

            uuid = getString(UUID)
            courseId = getString(ID_COURSE)
            roleId = getString(ID_ROLE)
            // Reverses the GsonUtils.getJson encoding that getBundle and getQaBundle use.
            idList = GsonUtils.getResultObject(
                getString(ID_LIST),
                object : TypeToken<ArrayList<String>?>() {}.type
            )

            isTest = getBoolean(IS_TEST)

            isQa = getString(IS_QA)

            isSparta = getBoolean("is_sparta", false)

            isNote = getBoolean("isNote", false)
            noteRequestParam = getString("note_params", "")
        }
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_activity_subjective_practice_2023
    }

    override fun isApplyKitKatTranslucency(): Boolean {
        return false
    }

    override fun getLoadingTargetView(): View? {
        return questionViewPager
    }

    override fun initViewsAndEvents() {
        //判断是否有权限
        MineCoursePermissionUtil.checkPermissionByCode(
            this,
            roleId,
            "DY"
        ) { hasPermission -> hasPer = hasPermission }
        // Passing a null factory lets ViewModelProviders fall back to its default factory; the
        // model is scoped to this activity.
        model = ViewModelProviders.of(this, null).get(
            MineNewSubjectiveQuestionViewModel::class.java
        )
        model!!.isFree = isFree
        // Maps PRACTICE, PRACTICE_ANSWER and PRACTICE_ANALYSIS to PRACTICE, so every
        // model.pageType check treats them alike while the activity field keeps the variant.
        model!!.setParams(
            when (pageType) {
                QuestionPageType.PRACTICE, QuestionPageType.PRACTICE_ANSWER, QuestionPageType.PRACTICE_ANALYSIS -> {
                    QuestionPageType.PRACTICE
                }
                else -> {
                    pageType
                }
            },
            courseId,
            roleId,
            isTest
        )
        model!!.isComment = isComment
        model!!.setIds(idList)
        // Order matters: findView must run before initTitle, initView and the toolbar calls, which
        // use the views with !!, and the model's parameters and ids must be set before initData
        // sends a request.
        showDialogLoading()
        findView()
        // Posted so the dialog is shown only after the root view is attached and laid out.
        questionRoot?.post {
            if (customDialogTitle.isNullOrEmpty().not() && isFirst) {
                Dialog2023.showCurrencyDialogSingle(this, customDialogTitle, "确定", null)
            }
        }
        initTitle()
        initView()
        questionBar!!.run {
            changeTheme(themePageStyle)
            changeTextSize(themeTextSize)
        }

        // initData starts loading before initModel attaches the observers; a new LiveData observer
        // still receives the latest value, so a result that arrives first is not lost.
        initData()
        initModel()
        initClick()
    }

    private fun getFormatter(): SimpleDateFormat {
        // Built on first use. The UTC zone stops the device offset from shifting a plain
        // millisecond count, so 3,725,000 ms formats as 01:02:05.
        return formatter ?: SimpleDateFormat("HH:mm:ss").also {
            it.timeZone = TimeZone.getTimeZone("GMT+00:00")
            formatter = it
        }
    }

    private fun initClick() {
        questionViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                lastPosition = currentPosition
                // currentPosition is the index that every helper reads; it changes here and in
                // backSubmitResult.
                currentPosition = position
                questionPosition?.text = "${currentPosition + 1}"
                //收藏
                questionBar?.also {
                    // The favourite flag is the string "1"; any other value, or a missing entity,
                    // shows the page as not favourited.
                    val isCollect = model?.homeWorkList?.value?.get(currentPosition)?.isCollect
                    it.setCollect(TextUtils.equals(isCollect, "1"))
                }

                //对应的fragment添加计时
                startTimer(currentPosition)
                //题型
                setQuestionType(currentPosition)
                //提交按钮
                setSubmitBtnText(currentPosition)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        questionSubmit?.setOnClickListener {
            // Ignored until a non-empty list has loaded, since every branch reads that list or the
            // adapter.
            if (model == null || model!!.homeWorkList.value.isNullOrEmpty()) {
                return@setOnClickListener
            }
            when(model!!.pageType) {
                QuestionPageType.PRACTICE -> {
                    // On the last practice page, each fragment's time is copied into its entity
                    // and the tip for the confirm dialog is chosen before asking to submit.
                    if (questionViewPager!!.currentItem == pagerAdapter.count - 1) {
                        //最后一题 显示确定dialog
                        //是否全部做完
                        var hasNoDoQuestion = false
                        model!!.homeWorkList.value!!.forEach { entity ->
                            //同步做题时间
                            entity.ztTime = pagerAdapter.getItem(model!!.homeWorkList.value!!.indexOf(entity)).continuedTime

                            val questionList = entity.questions
                            val questionEntityList = ArrayList<MineHomeWorkEntity.QuestionsDTO>()
                            // Copies questions only while the flag is still false; after one
                            // unanswered question is found, later entities add nothing, so the
                            // flag can only go from false to true.
                            run breaking@{
                                questionList.forEach {
                                    if (hasNoDoQuestion) {
                                        return@breaking
                                    }
                                    questionEntityList.add(it)
                                }
                            }
                            // Any question whose userAnswer is null or empty marks the set as
                            // incomplete.
                            questionEntityList.forEach {
                                if (it.userAnswer.isNullOrEmpty()) {
                                    hasNoDoQuestion = true
                                }
                            }
                        }
                        //有没有做对的
                        val homeWorkList = model!!.homeWorkList.value!!
                        var hasCorrect = false

                        // Only the exact string "2" in correct sets hasCorrect.
                        homeWorkList.forEach {
                            if (TextUtils.equals(it.correct, "2")) {
                                hasCorrect = true
                            }
                        }

                        // The first-attempt tip wins when isFirst and hasCorrect are both true;
                        // otherwise an incomplete set gives the not-all-done tip, and only a
                        // complete set gives the all-done tip.
                        val content = resources.getString(
                            if (isFirst && hasCorrect) R.string.mine_question_test_submit_tips_first
                            else if (hasNoDoQuestion) R.string.mine_question_test_submit_tips_all_do_not
                            else R.string.mine_question_test_submit_tips_all_do)

                        Dialog2023.showCurrencyDialog(this, content, "取消", "提交", object : Dialog2023.DialogClickListener {
                            override fun confirm() {
                                // Only confirm submits; cancel leaves the user on the last page.
                                submit()
                            }

                            override fun cancel() {
                            }
                        })
                    }
                    //不是最后一题
                    else {
                        questionViewPager!!.currentItem = questionViewPager!!.currentItem + 1
                    }
                }
                // If the type read inside the fragment scope is already ANALYSIS, the button moves
                // to the next page or shows a toast at the end. Otherwise, once the fragment is
                // resumed, it switches the type to ANALYSIS, hides the paint tool and relabels the
                // button.
                QuestionPageType.COLLECT, QuestionPageType.ANALYSIS -> {
                    //如果 fragment type == 显示答案 or 选中题型
                    pagerAdapter.getItem(currentPosition).apply {
                        //如果正在显示答案
                        if (pageType == QuestionPageType.ANALYSIS && currentPosition < pagerAdapter.count) {
                            if (currentPosition < pagerAdapter.count - 1) {
                                questionViewPager!!.currentItem = questionViewPager!!.currentItem + 1
                            }
                            else {
                                this@MineSubjectiveQuestion2023Activity.showToast("已经是最后一题")
                            }
                        }
                        //没有显示答案
                        else {
                            // Runs at once when the fragment is already resumed, because a newly
                            // added lifecycle observer is brought up to the current state.
                            onResume {
                                pageType = QuestionPageType.ANALYSIS
                                questionBar?.hidePaint()
                            }
                            questionSubmit!!.text = if (questionViewPager!!.currentItem >= pagerAdapter.count - 1) "最后一题" else "下一题"
                        }
                    }
                }
                QuestionPageType.ANSWER -> {
                    //不是最后一题
                    if (currentPosition < pagerAdapter.count - 1) {
                        questionViewPager!!.currentItem = questionViewPager!!.currentItem + 1
                    }
                    else {
                        showToast("已经是最后一题")
                    }
                }
                else -> {
                    // Any other type only logs a stack trace, and the click has no other effect.
                    Exception("pageType error , pageType = $pageType , is right for you?").printStackTrace()
                }
            }
        }

        questionBar?.onClickListener = object : Question2023ToolBar.ClickListener{
            // Returns null while nothing is loaded. Otherwise it flags the change for finish,
            // shows loading and returns what model.collect returns, and the outcome arrives later
            // through questionCollect.
            override fun collect(view: View?): Boolean? {
                return if (model == null || model!!.homeWorkList.value.isNullOrEmpty()) {
                    null
                } else {
                    collectChange = true
                    showDialogLoading()
                    model?.collect(currentPosition)
                }
            }

            override fun onBack(view: View?): Boolean {
                // In practice mode the toolbar back button asks for confirmation first and reports
                // the click as handled.
                return if (model?.pageType == QuestionPageType.PRACTICE) {
                    saveAnswerResultDialog()
                    true
                } else super.onBack(view)
            }

            override fun changeTheme(type: String) {
                this@MineSubjectiveQuestion2023Activity.changeTheme(type)
            }

            override fun changeTextSize(type: Int) {
                this@MineSubjectiveQuestion2023Activity.changeTextSize(type)
            }

            override fun questionCard(view: View?) {
            }
        }
    }

    /**
     * 开启计时
     */
    private fun startTimer(currentPosition: Int) {
        // Waits for ON_RESUME, so a fragment's timer starts only once that page is resumed; a
        // fragment that never resumes never starts its timer.
        pagerAdapter.getItem(currentPosition).apply {
            onResume {
                startTimer()
            }
        }
    }

    private fun setSubmitBtnText(index: Int) {
        // Each page picks its own label: practice shows the submit text only on the last page,
        // collect always shows the show-answer text, analysis and answer show the last-question
        // text at the end, and any other type hides the button.
        pagerAdapter.getItem(index).apply {
            onResume {
                questionSubmit!!.apply {
                    text = when (pageType) {
                        QuestionPageType.PRACTICE -> {
                            questionBar?.showPaint()
                            //最后一题
                            if (questionViewPager!!.currentItem >= pagerAdapter.count - 1) {
                                "提交"
                            }
                            else "下一题"
                        }
                        QuestionPageType.COLLECT -> {
                            questionBar?.showPaint()
                            "显示答案"
                        }
                        QuestionPageType.ANALYSIS, QuestionPageType.ANSWER -> {
                            questionBar?.hidePaint()
                            //最后一题
                            if (questionViewPager!!.currentItem >= pagerAdapter.count - 1) {
                                "最后一题"
                            }
                            else "下一题"
                        }
                        else -> {
                            questionBar?.hidePaint()
                            // Besides hiding the button, this branch leaves its text empty.
                            questionSubmit?.visibility = View.GONE
                            ""
                        }
                    }
                }
            }
        }
    }

    /**
     * 文字大小切换
     */
    private fun changeTextSize(type: Int) {
        // postValue passes the value to the main thread asynchronously, so observers see it only
        // after this returns.
        model?.themeTextSize?.postValue(type)
    }

    /**
     * 颜色切换
     */
    private fun changeTheme(type: String?) {
        // The type is stored in the model before the views are recoloured; "1", "2" and "3" are
        // the white, black and green themes, and any other value only updates the model.
        model?.themePageStyle?.postValue(type)
        when(type) {
            //白
            "1" -> {
                StatusBarUtil.setStatusBarColor(this, R.color.white)
                // Light status-bar mode is used for the white and green themes and turned off for
                // the black one.
                BarUtils.setStatusBarLightMode(this, true)
                question_state?.setBackgroundColor(
                    Color.parseColor("#F3F3F4")
                )

                questionRoot?.setBackgroundColor(
                    Color.parseColor("#FFFFFF")
                )

                //横线
                lines?.setBackgroundColor(
                    Color.parseColor("#F5F5F5")
                )
                //底部
                questionSubmit?.setBackgroundResource(R.drawable.bg_question_blue_radio_20)

                //提交
                questionSubmit?.setTextColor(
                    Color.parseColor("#FFFFFF")
                )
            }
            //黑
            "2" -> {
                StatusBarUtil.setStatusBarColor(this, R.color.mine_color_theme_black)
                BarUtils.setStatusBarLightMode(this, false)
                question_state?.setBackgroundColor(
                    Color.parseColor("#20232C")
                )

                questionRoot?.setBackgroundColor(
                    Color.parseColor("#1B1E26")
                )

                //横线
                lines?.setBackgroundColor(
                    Color.parseColor("#171A20")
                )

                questionSubmit?.setBackgroundResource(R.drawable.mine_bg_216cc6_radio_20)

                //提交
                questionSubmit?.setTextColor(
                    Color.parseColor("#D2E1F3")
                )
            }
            //绿
            "3" -> {
                StatusBarUtil.setStatusBarColor(this, R.color.mine_color_theme_green)
                BarUtils.setStatusBarLightMode(this, true)
                question_state?.setBackgroundColor(
                    Color.parseColor("#BAD9BF")
                )

                questionRoot?.setBackgroundColor(
                    Color.parseColor("#C7E5CC")
                )

                //横线
                lines?.setBackgroundColor(
                    Color.parseColor("#BAD9BF")
                )

                //底部
                questionSubmit?.setBackgroundResource(R.drawable.bg_question_blue_radio_20)

                //提交
                questionSubmit?.setTextColor(
                    Color.parseColor("#FFFFFF")
                )
            }
            else -> {

            }
        }

    }

    /**
     * 提交 结果
     */
    internal fun submit() {
        // Goes on only when isFastDoubleShake() returns true; otherwise the call is dropped.
        if (isFastDoubleShake().not()) {
            return
        }
        showDialogLoading()
        // Stops the timer first, so model.useTime stops changing while the request runs.
        timer?.stop()
        model?.submit()
    }

    private val useTimeListener = object: TimerUtils.OnUseTimeListener {
        override fun useTime(useTime: Long) {
            // Every tick stores the elapsed milliseconds in the model, and backHomeWorkList uses
            // that value to resume timing after a reload.
            model?.useTime = useTime
            //统计考试时间
            if (countDown > 0L) {
                // Example: with countDown 3,600,000 and useTime 2,400,000, nowTime is 1,200,000,
                // which triggers the 20-minute notice below.
                nowTime = (countDown - useTime)
                //离开考试结束还有20分钟
                if (nowTime / 1000 == 20 * 60L) {
                    Dialog2023.showCurrencyDialogSingle(
                        this@MineSubjectiveQuestion2023Activity,
                        "距离考试结束还有20分钟，请合理安排您的考试时间", "确定", null
                    )
                }
                // When time runs out, the timer stops, the display is set to zero, each page's
                // time is copied into its entity and the answers are submitted without asking.
                if (nowTime < 0L) {
                    timer?.stop()
                    nowTime = 0L
                    showDialogLoading()
                    model!!.homeWorkList.value!!.forEach {
                        it.ztTime = pagerAdapter.getItem(model!!.homeWorkList.value!!.indexOf(it)).continuedTime
                    }
                    submit()
                }
            } else {
                nowTime = useTime
            }

            // Example: nowTime 65,000 is shown as 00:01:05.
            questionBar?.timeText = getFormatter()
                    .format(nowTime)
        }
    }

    private fun initModel() {
        model?.also {
            // All four observers are tied to this activity's lifecycle, so results are only
            // delivered while it is at least started.
            it.homeWorkList.observe(this,  Observer{ dataList ->
                backHomeWorkList(dataList)
            })
            it.questionCollect.observe(this, Observer {
                backQuestionCollect(it)
            })

            it.submitResult.observe(this, Observer {
                // A submit result clears TvMenuUtils and hides the paint tool before it is
                // checked, even when it turns out to be empty.
                TvMenuUtils.clearAll()
                questionBar?.hidePaint()
                backSubmitResult(it)
            })
            it.errorMsg.observe(this, Observer {
                backErrorMsg(it)
            })
        }
    }

    private fun backQuestionCollect(result: Boolean?) {
        hideDialogLoading()
        // Expects a non-null result; a null value fails the !! check.
        if (result!!) {
            showToast("操作成功")
        } else {
            showToast("操作失败")
        }
    }

    private fun backErrorMsg(error: ModelErrorEntity?) {
        hideDialogLoading()
        // Only a "homeWorkSingle" failure offers a retry, which reloads through initData.
        // "questionCollect" failures and all other errors only show a toast, with a fallback text
        // when there is no message.
        when (error?.type) {
            "homeWorkSingle" -> {
                toggleShowError(true, error.message, {
                    showDialogLoading()
                    initData()
                    toggleRestore()
                })
            }
            "questionCollect" -> {
                showToast("操作失败，" + error?.message)
            }
            else -> {
                showToast((error?.message) ?: "提交失败，请稍候再试")
            }
        }
    }

    private fun backSubmitResult(result: String?) {
        hideDialogLoading()
        // A null or empty result counts as a failure and leaves the screen as it is.
        if (result.isNullOrEmpty()) {
            showToast("提交失败")
            return
        }
        questionBar?.timeText = ""
        when (pageType) {
            // PRACTICE_ANALYSIS stays on this screen: both type fields change to ANALYSIS, the
            // timer stops, initView relabels the screen for analysis, and the pager goes back to
            // the first page.
            QuestionPageType.PRACTICE_ANALYSIS -> {
                //统一起来
                pageType = QuestionPageType.ANALYSIS
                model!!.pageType = QuestionPageType.ANALYSIS
                timer?.stop()
                //解析作答界面view初始化
                initView() //重新设置view
                questionViewPager?.currentItem = 0
                currentPosition = 0
                questionPosition!!.text = "${currentPosition + 1}"
                pagerAdapter.notifyDataSetChanged()

                questionSubmit?.text = if (questionViewPager?.currentItem == pagerAdapter.count - 1) "最后一题" else "下一题"
            }
            else -> {
                // Every other type opens the report screen and passes the countdown back in
                // seconds, as it arrived.
                val bundle = Bundle()
                bundle.putBoolean(IS_TEST, isTest)
                bundle.putString(ID_COURSE, courseId)
                bundle.putLong(COUNT_DOWN, countDown / 1000)
                readyGoThenKill(MinePractiseReport2023Activity::class.java, bundle)
            }
        }
        // Posted after either branch.
        EventBus.getDefault().post(EventCenter(463, true))
    }

    /**
     * Lazy, so it is built against supportFragmentManager the first time a page, the counter or a
     * submit needs it.
     */
    private val pagerAdapter: QuestionFragmentAdapter by lazy {
        QuestionFragmentAdapter(supportFragmentManager)
    }

    private var currentPosition = 0
    private var lastPosition = 0


    private fun backHomeWorkList(dataList: ArrayList<MineHomeWorkEntity>?) {
        hideDialogLoading()
        //没数据
        if (dataList.isNullOrEmpty()) {
            toggleShowError(true, "请重试") {
                showDialogLoading()
                initData()
                toggleRestore()
            }
            return
        }

        //判断如果是练习就开启计时
        if (model!!.pageType == QuestionPageType.PRACTICE) {
            questionBar?.showPaint()

            questionSubmit?.text = if (dataList.size == 1) "提交" else "下一题"
            // The timer is reused across reloads. Moving startTime back by model.useTime makes the
            // elapsed time carry on from the saved value instead of starting at zero.
            if (timer == null) {
                timer = TimerUtils().create(mainLooper)
                    .setOnUseTimerListener(useTimeListener)
            }
            timer!!.start()
            timer!!.startTime = timer!!.startTime - model!!.useTime

        }
        else if (model!!.pageType == QuestionPageType.ANALYSIS) {
            questionBar?.hidePaint()
            //显示提交
            if (dataList.size == 1) {
                questionSubmit?.text = "最后一题"
            }
        }

        // The total uses the size of the model's idList and falls back to the loaded list size
        // when that is 0; five ids give "/5".
        val size = model!!.let {
            //根据支持方式解析出所有的数量
            it.idList?.size.let { idSize ->
                if (idSize == 0) {
                    it.homeWorkList.value?.size ?: 0
                } else idSize
            }
        }

        questionSize!!.text = "${if (size != 0) { "/${size}" } else { "" }}"

        // Requires currentPosition to be a valid index into the newly delivered list.
        questionBar?.setCollect(
            TextUtils.equals(
                dataList[currentPosition].isCollect, "1"
            )
        )
        pagerAdapter.notifyDataSetChanged()

        // Jumps without animation to the page index the model holds in pageNum.
        questionViewPager?.setCurrentItem(model!!.pageNum, false)

        // Posted so the pager has handled the data change before the type label and timer are
        // applied to currentPosition.
        questionViewPager?.post {
            setQuestionType(currentPosition)
            startTimer(currentPosition)
        }
    }

    /**
     * 题目页面适配器，按位置缓存fragment
     */
    inner class QuestionFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Keeps one fragment per position for the adapter's lifetime, so every getItem call for a
         * position returns the same instance, and the activity can read its continuedTime and
         * lifecycle.
         */
        val fragments = HashMap<Int, MineSubjectiveQuestion2023Fragment>()
        override fun getCount(): Int {
            // Zero until homeWorkList holds a value.
            return model?.homeWorkList?.value?.size ?: 0
        }

        override fun getItem(position: Int): MineSubjectiveQuestion2023Fragment {
            if (fragments.containsKey(position).not() || fragments[position] == null) {
                // isComment, hasPer and isSparta are fixed when the fragment is created, so later
                // changes do not reach an existing fragment.
                fragments[position] = MineSubjectiveQuestion2023Fragment.getInstance(position, isComment, hasPer, isSparta)
            }
            return fragments[position]!!
        }
    }

    fun setQuestionType(index: Int) {
        pagerAdapter.getItem(index).apply {
            onResume {
                // The correct marker's visibility comes from the fragment's showCorrect.
                question_correct?.visibility = showCorrect()
                val questionType = questionType
                // Hidden first, so an optional-question page does not leave the icon showing on
                // the next page; only type "5" shows it again, and unknown types get an empty
                // label.
                question_doubt?.visibility = View.GONE
                question_type?.text = when (questionType) {
                    "1" -> {
                        "大案例"
                    }
                    "2" -> {
                        "小案例"
                    }
                    "3" -> {
                        "案例分析题"
                    }
                    "4" -> {
                        "论述题"
                    }
                    "5" -> {
                        question_doubt?.visibility = View.VISIBLE
                        "选做题"
                    }
                    else -> {
                        ""
                    }
                }

            }
        }
    }

    private fun initData() {
        // Sources are tried in order and the first match wins: QA uses the first id, so the list
        // must not be empty, then uuid, then ids without a course, then a course without ids, then
        // note parameters. When both a course id and ids are given, neither middle branch applies.
        if (TextUtils.equals(isQa, "1")) {
            //课件练习
            model?.getCollectList(idList?.get(0))
            return
        }

        //根据uuid获取报告列表
        if (uuid.isNullOrEmpty().not()) {
            model?.getReportList(uuid!!)
            return
        }
        //根据id进行答题
        if (courseId.isNullOrEmpty() && idList.isNullOrEmpty().not())  {
            model?.getHomeWorkList()
            return
        }
        //根据课程id，进行答题
        if (courseId.isNullOrEmpty().not() && idList.isNullOrEmpty()) {
            model?.getHomeWork()
            return
        }
        //答题笔记解析用
        if (isNote) {
            model?.getNoteList(noteRequestParam)
            return
        }

        // When no source matches, only the loading dialog is dismissed.
        hideDialogLoading()
    }

    private fun initView() {
        questionPosition?.text = "${currentPosition + 1}"

        questionSubmit?.also {
            // Labels follow model.pageType; after a PRACTICE_ANALYSIS submit it has already been
            // set to ANALYSIS, so this second call applies the analysis title and style.
            val text = when (model!!.pageType){
                QuestionPageType.PRACTICE -> {
                    questionBar?.showPaint()
                    "提交并显示答案"
                }
                QuestionPageType.COLLECT -> {
                    questionBar!!.titleText = "收藏本"
                    questionBar?.showPaint()
                    "显示答案"
                }
                QuestionPageType.ANALYSIS -> {
                    questionBar?.hidePaint()
                    questionBar!!.setTitleStyle(9)
                    questionBar!!.titleText = "答题报告"
                    "下一题"
                }
                QuestionPageType.ANSWER -> {
                    "下一题"
                }
                else -> {
                    Exception("the pageType error. pageType = $pageType.").printStackTrace()
                    it.visibility = View.GONE
                    questionBar!!.titleText = ""
                    ""
                }
            }
            it.text = text
        }

        // Sets the adapter again on every call, including the one after a submit.
        questionViewPager!!.adapter = pagerAdapter
        questionPosition!!.setText((currentPosition + 1).toString())
    }

    /**
     * 初始化toolbar
     */
    private fun initTitle() {

        // Hides the base toolbar, installs the question toolbar as the support action bar and
        // clears its navigation icon.
        mToolbar.visibility = View.GONE
        questionBar!!.apply {
            showOverflowMenu()
            setContentInsetsRelative(0, 0)
            titleText = titleStr
            setSupportActionBar(this)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            navigationIcon = null
            hideCard()
        }
    }

    /**
     * 找控件
     */
    private fun findView() {
        // Must run before any method that uses these views with !!.
        questionRoot = findViewById(R.id.question_root)
        questionBar = findViewById(R.id.question_toolbar)
        question_state = findViewById(R.id.question_state)
        question_type = findViewById(R.id.question_type)
        question_correct = findViewById(R.id.question_correct)
        question_doubt = findViewById(R.id.question_doubt)
        questionViewPager = findViewById(R.id.question_viewPager)
        lines = findViewById(R.id.lines)
        questionPosition = findViewById(R.id.question_position)
        questionSize = findViewById(R.id.question_size)
        questionSubmit = findViewById(R.id.question_submit)
    }

    override fun onNetworkConnected(type: NetUtils.NetType?) {
    }

    override fun onNetworkDisConnected() {
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun getOverridePendingTransitionMode(): BaseAppCompatActivity.TransitionMode? {
        return null
    }

    /**
     * 监听返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is intercepted only in practice mode with loaded questions; in every other case the
        // key goes to the default handling.
        if (this.model?.pageType == QuestionPageType.PRACTICE
            && keyCode == KeyEvent.KEYCODE_BACK
            && (model!!.homeWorkList.value?.size ?: 0) > 0) {

            saveAnswerResultDialog()

            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    private fun saveAnswerResultDialog() {

        // Confirming only finishes the activity; it does not submit any answers.
        Dialog2023.showCurrencyDialog(this, "确定要退出练习？退出后未完\n成的练习会保存在练习历史中", "取消", "确认", object : Dialog2023.DialogClickListener {
            override fun confirm() {
                finish()
            }

            override fun cancel() {
            }
        })
    }

    override fun finish() {
        // Set just before finishing, so the caller receives COLLECT_CHANGE whenever a favourite
        // request was made.
        if (collectChange) {
            setResult(COLLECT_CHANGE)
        }
        super.finish()
    }

    override fun onDestroy() {
        //记录题号
        when (pageType) {
            // Saves the current index through the model for the three practice variants; other
            // types save nothing.
            QuestionPageType.PRACTICE,
            QuestionPageType.PRACTICE_ANALYSIS,
            QuestionPageType.PRACTICE_ANSWER -> {
                model?.savePageNum(currentPosition)
            }
            else -> {}
        }
        super.onDestroy()
        // The timer is stopped after the base teardown so no further ticks update the model.
        timer?.stop()
    }

    /**
     * One-shot hook: the listener runs on the fragment's first ON_RESUME after it is registered,
     * or at once when the fragment is already resumed, and then the observer removes itself. A
     * fragment that never resumes never runs it.
     */
    private fun MineSubjectiveQuestion2023Fragment.onResume(listener: (MineSubjectiveQuestion2023Fragment) -> Unit) {
        this.also { fragment ->
            fragment.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        listener(fragment)
                        fragment.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }
}
