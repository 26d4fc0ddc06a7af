/*
 * Runs a paged question screen whose mode comes from a QuestionPageType read from the launching
 * Bundle. getBundleExtras picks the mode and the data source, initViewsAndEvents builds the views,
 * pager and listeners, and initData asks MineObjectQuestionViewModel for data. The LiveData
 * observers in initModel turn question ids into a question list, refresh the pager and jump to the
 * saved page. A QuestionCardFragment overlay can cover the pager: while it is visible, back closes
 * it first and the timer listener stops updating the title. Submit, collect and delete go through
 * the model and return as LiveData values that close the loading dialog.
 */
package com.pelrolio.minecomponent.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.pelrolio.app.base.BaseActivity
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.app.utils.StatusBarUtil
import com.pelrolio.library.base.BaseAppCompatActivity
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.netstatus.NetUtils
import com.pelrolio.library.utils.TimerUtils
import com.pelrolio.library.widgets.Dialog
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.ObjectQuestionBean
import com.pelrolio.minecomponent.entity.ObjectQuestionSubmitBean
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.fragment.MineObjectQuestionFragment
import com.pelrolio.minecomponent.fragment.QuestionCardFragment
import com.pelrolio.minecomponent.viewmodel.MineObjectQuestionViewModel
import com.pelrolio.minecomponent.widgets.QuestionToolBar

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

import org.greenrobot.eventbus.EventBus

/**
 * The mode in pageType decides the toolbar title, the submit button's labels and actions, whether
 * back asks for confirmation, and whether answers are saved on destroy.
 */
class MineObjectQuestionActivity : BaseActivity() {
    companion object {
        /**
         * Bundle keys read in getBundleExtras. A non-empty PAGE_TYPE_STR wins over the serialized
         * PAGE_TYPE.
         */
        const val PAGE_TYPE = "pageType"
        const val PAGE_TYPE_STR = "pageTypeStr"
        const val COURSE_ID = "courseId"
        const val REPORT_LIST = "reportList"
        const val QUESTION_ID_LIST = "questionIdList"
        const val ID_CLASS = "roleId"
        const val IS_TEST = "isTest"
        /**
         * Result code passed to setResult in finish when collectChange is true.
         */
        const val COLLECT_CHANGE = 1003
    }

    override fun isApplyKitKatTranslucency(): Boolean {
        return false
    }

    override fun getOverridePendingTransitionMode(): BaseAppCompatActivity.TransitionMode? {
        return null
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    private var questionBar: QuestionToolBar? = null
    private var classId: String? = null
    private var isTest = false
    private var questionViewPager: ViewPager? = null
    private var questionRoot: ConstraintLayout? = null
    private var state: TextView? = null
    private var questionPosition: TextView? = null
    private var questionPositionText: TextView? = null
    private var questionSize: TextView? = null
    private var questionSubmit: TextView? = null
    private var questionSubmitAgain: TextView? = null
    private var questionCard: FrameLayout? = null
    var model: MineObjectQuestionViewModel? = null
    /**
     * Pager fragments cached by position. getItem fills the map. The page listener and the submit
     * button read it with !!, so a position must have gone through getItem before they run.
     */
    private val fragments = HashMap<Int, MineObjectQuestionFragment>()
    private var cardFragment: QuestionCardFragment? = null

    private var courseId: String? = null

    //计时器运行时间显示
    private var formatter: SimpleDateFormat? = null
    private var timer: TimerUtils? = null

    /**
     * Called by TimerUtils with an elapsed value. It is stored in the model and shown as the
     * toolbar title only while the card overlay is absent or hidden, so the card's title is not
     * overwritten.
     */
    private val useTimeListener = object : TimerUtils.OnUseTimeListener { override fun useTime(time: Long) {
        //正在做题 记时
        if (questionCard == null || questionCard?.visibility != View.VISIBLE) {
            model?.useTime = time
            questionBar?.titleText = getFormatter().format(model?.useTime ?: 0)
        }
    } }

    /**
     * Set by the collect and delete actions, so finish reports COLLECT_CHANGE even if the
     * operation later fails.
     */
    var collectChange = false
    /**
     * Written only by onPageSelected and starts at 0. collect, delete and onDestroy use it as the
     * current question index.
     */
    var currentPosition = 0

    var pageType = QuestionPageType.ANSWER
    private var pageTypeStr: String? = null
    private var reportListJson: String? = null
    private var idList: ArrayList<String>? = null

    fun getQuestionBar(): QuestionToolBar? {
        return questionBar
    }

    fun setQuestionBar(questionBar: QuestionToolBar?) {
        this.questionBar = questionBar
    }

    /**
     * Lazily builds one formatter. With the zone at GMT, a millisecond count prints as elapsed
     * time, e.g. 3725000 prints as 01:02:05.
     */
    private fun getFormatter(): SimpleDateFormat {
        if (null == formatter) {
            formatter = SimpleDateFormat("HH:mm:ss")
            formatter!!.timeZone = TimeZone.getTimeZone("GMT+00:00")
        }
        return formatter!!
    }

    override fun getBundleExtras(extras: Bundle) {
        pageTypeStr = extras.getString(PAGE_TYPE_STR)
        if (TextUtils.isEmpty(pageTypeStr)) {
            // The cast allows null, so a missing PAGE_TYPE falls back to ANSWER.
            pageType = extras.getSerializable(PAGE_TYPE) as QuestionPageType? ?: QuestionPageType.ANSWER
        } else {
            // Maps the string code to a mode, e.g. "12" gives DO_AGAIN. Any other non-empty value,
            // such as "5", gives PRACTICE.
            pageType = when (pageTypeStr) {
                "1" -> QuestionPageType.ANSWER
                "2" -> QuestionPageType.ANALYSIS
                "3" -> QuestionPageType.COLLECT
                "11" -> QuestionPageType.CTB
                "12" -> QuestionPageType.DO_AGAIN
                else -> QuestionPageType.PRACTICE
            }
        }

        courseId = extras.getString(COURSE_ID)
        reportListJson = extras.getString(REPORT_LIST)
        idList = extras.getStringArrayList(QUESTION_ID_LIST)
        classId = extras.getString(ID_CLASS) ?: ""
        isTest = extras.getBoolean(IS_TEST)
        // Fails only when all three data sources are missing: no report JSON, no id list and no
        // course id. initData uses the same three sources in priority order.
        if (TextUtils.isEmpty(reportListJson) && (idList == null || idList!!.isEmpty()) && (courseId == null || courseId!!.isEmpty())) {
            val error = "javaClass : data error,please try again!"
            showError(error)
            Exception("the must params is null,please check again.").printStackTrace()
            finish()
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_activity_object_question
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {

    }

    override fun getLoadingTargetView(): View? {
        return questionViewPager
    }

    override fun initViewsAndEvents() {
        // The model fields must be set before initView, which switches on model.pageType rather
        // than on the activity field.
        model = ViewModelProviders.of(this, null).get(MineObjectQuestionViewModel::class.java)
        model?.pageType = pageType
        model?.courseId = courseId
        model?.classId = classId

        // findViews must come first because every later step uses the view fields. changeTheme and
        // changeTextSize call questionBar!!, which findViews assigns. initModel runs after
        // initData, but LiveData hands its current value to a new observer, so results already
        // posted still arrive.
        findViews()
        initTitle()
        initView()
        initViewPager()
        changeTheme(questionBar!!.themePageStyle)
        changeTextSize(questionBar!!.themeTextSize)
        initData()
        initModel()
        initClick()
    }

    private fun initClick() {
        questionBar!!.onClickListener = object : QuestionToolBar.ClickListener {
            override fun onBack(v: View?): Boolean {
                // Back first closes an open question card. Only PRACTICE asks for confirmation
                // here, while onKeyDown also asks for DO_AGAIN.
                if (hideQuestionCard()) {
                    return true
                }

                if (pageType == QuestionPageType.PRACTICE) {
                    Dialog.showSelectDialog(this@MineObjectQuestionActivity, "确认要退出做题", object : Dialog.DialogClickListener {
                        override fun confirm() {
                            finish()
                        }

                        override fun cancel() {}
                    })
                    return true
                }
                return super.onBack(v)
            }

            override fun questionCard(v: View?) {
                showQuestionCard()
            }

            override fun collect(v: View?): Boolean? {
                // Collecting needs a loaded question list. The result of setCollected goes back to
                // the toolbar, and null means nothing was done. Success or failure comes back
                // through the collect or errorMsg observers.
                if (model != null && !(model!!.questionList.value ?: ArrayList()).isEmpty()) {
                    collectChange = true
                    showDialogLoading()
                    return model?.setCollected(currentPosition)
                }
                return null
            }

            override fun changeTheme(type: String) {
                this@MineObjectQuestionActivity.changeTheme(type)
            }

            override fun changeTextSize(type: Int) {
                this@MineObjectQuestionActivity.changeTextSize(type)
            }
        }

        questionViewPager!!.let {
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // Outside PRACTICE, more questions are requested when fewer than 4 remain
                    // after this page. For example, with 10 loaded and position 7, 10 - 7 = 3,
                    // which is below 4, so getQuestionList_2 runs if ids is not empty.
                    // questionList.value!! assumes the list has been loaded.
                    currentPosition = position

                    //拉更多题目
                    if (pageType != QuestionPageType.PRACTICE) {
                        model?.apply {
                            if ((questionList.value!!.size - currentPosition) < 4) {
                                if (!ids.value.isNullOrEmpty()) {
                                    getQuestionList_2()
                                }
                            }
                        }
                    }

                    // isCollected is compared with the string "true", so a null or any other value
                    // shows the question as not collected.
                    questionBar?.setCollect(model?.questionList?.value?.get(currentPosition)?.isCollected.equals("true"))
                    questionPositionText?.text = (currentPosition + 1).toString()
                    // Picks the submit label for the new page. ANALYSIS shows next or last
                    // depending on position. COLLECT, CTB and DO_AGAIN ask the cached fragment
                    // whether it already shows its analysis. PRACTICE shows submit on the last
                    // page. Any other mode hides the button.
                    var txt = when (pageType) {
                        QuestionPageType.ANALYSIS, QuestionPageType.COLLECT, QuestionPageType.CTB, QuestionPageType.DO_AGAIN -> {
                            if (pageType == QuestionPageType.ANALYSIS) {
                                if (it.currentItem < questionViewPager?.getAdapter()!!.count - 1) {
                                    "下一题"
                                } else {
                                    "最后一题"
                                }
                            } else {
                                val fragment = fragments.get(currentPosition)!!
                                if (fragment.getPageType() == QuestionPageType.ANALYSIS) {
                                    if (it.currentItem < questionViewPager?.getAdapter()!!.count - 1) {
                                        "下一题"
                                    } else {
                                        "最后一题"
                                    }
                                } else {
                                    "显示答案"
                                }
                            }
                        }
                        QuestionPageType.PRACTICE -> {
                            if (it.currentItem < questionViewPager?.getAdapter()!!.count - 1) {
                                "下一题"
                            } else {
                                "提交"
                            }
                        }
                        else -> {
                            questionSubmit?.visibility = View.GONE
                            ""
                        }
                    }
                    questionSubmit?.text = txt
                }
            })
        }

        questionSubmit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Does nothing until questions are loaded and the adapter has at least one page.
                if (model == null || (model!!.questionList.value ?: ArrayList()).isEmpty() || questionViewPager?.adapter == null || questionViewPager?.adapter?.count ?: 0 <= 0) {
                    return
                }
                when (pageType) {
                    QuestionPageType.PRACTICE -> {
                        // In PRACTICE, the last page submits and any other page moves forward by
                        // one.
                        if (questionViewPager?.currentItem == questionViewPager?.getAdapter()!!.count - 1) {
                            //最后一道题 提交！
                            submit()
                        } else {
                            questionViewPager?.let {
                                it.currentItem = it.currentItem + 1
                            }
                        }
                    }
                    QuestionPageType.COLLECT, QuestionPageType.CTB, QuestionPageType.DO_AGAIN -> {
                        val fragment = fragments.get(currentPosition)!!
                        // The result of setPageTypeIsAnalysis decides the step. When it returns
                        // true, the button advances, or shows a toast on the last page. Otherwise
                        // only the label changes to next or last.
                        if (fragment.setPageTypeIsAnalysis() == true) {
                            if (currentPosition < (questionViewPager?.adapter?.count ?: 0) - 1) {
                                questionViewPager?.let {
                                    it.currentItem = it.currentItem + 1
                                }
                            } else {
                                showToast("已经是最后一题")
                            }
                        } else {
                            questionSubmit?.text = if (questionViewPager?.currentItem!! < questionViewPager?.getAdapter()!!.count - 1) {
                                "下一题"
                            } else {
                                "最后一题"
                            }
                        }
                    }
                    QuestionPageType.ANALYSIS -> {
                        if (currentPosition < (questionViewPager?.adapter?.count ?: 0) - 1) {
                            questionViewPager?.let {
                                it.currentItem = it.currentItem + 1
                            }
                        } else {
                            showToast("已经是最后一题")
                        }
                    }
                    else -> {
                        Exception("pageType error , pageType = ${pageType.toString()} , is right for you?").printStackTrace()
                    }
                }
            }
        })
        // The extra submit button, shown in initView only for DO_AGAIN, goes straight to submit
        // regardless of position.
        questionSubmitAgain?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                submit()
            }
        })
        // Only CTB gets a delete action. It deletes the question at currentPosition, and the
        // delete or errorMsg observer closes the loading dialog.
        if (pageType == QuestionPageType.CTB) {
            questionBar!!.onDeleteClick = object : QuestionToolBar.OnDeleteClick {
                override fun delete(v: View?) {
                    collectChange = true
                    showDialogLoading()
                    model?.delete(currentPosition)
                }
            }
        }
    }

    fun changeTextSize(type: Int) {
        // postValue delivers the value to the model's observers asynchronously rather than in this
        // call.
        model?.themeTextSize?.postValue(type)
    }

    fun changeTheme(type: String) {
        model?.themePageStyle?.postValue(type)
        // "1", "2" and "3" recolour the status bar, the background and the counters with the
        // white, black or green resources. Any other value is only posted to the model.
        when (type) {
            "1" -> {
                StatusBarUtil.setStatusBarColor(this, R.color.white)
                BarUtils.setStatusBarLightMode(this, true)
                questionRoot?.background = ResourcesCompat.getDrawable(resources, R.color.white, null)
                state?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                questionPosition?.setTextColor(ResourcesCompat.getColor(resources, R.color.text_blue_2022, null))
                questionSize?.setTextColor(ResourcesCompat.getColor(resources, R.color.text_blue_2022, null))
                questionSubmit?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_blue_radio_five, null)
                questionSubmit?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            }

            "2" -> {
                StatusBarUtil.setStatusBarColor(this, R.color.mine_color_theme_black)
                BarUtils.setStatusBarLightMode(this, false)
                questionRoot?.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_black_behind, null)
                state?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))
                questionPosition?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))
                questionSize?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))
                questionSubmit?.background = ResourcesCompat.getDrawable(resources, R.drawable.mine_bg_gray_radio_five, null)
                questionSubmit?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))
            }
            "3" -> {
                StatusBarUtil.setStatusBarColor(this, R.color.mine_color_theme_green)
                BarUtils.setStatusBarLightMode(this, true)
                questionRoot?.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_green_behind, null)
                state?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                questionPosition?.setTextColor(ResourcesCompat.getColor(resources, R.color.text_blue_2022, null))
                questionSize?.setTextColor(ResourcesCompat.getColor(resources, R.color.text_blue_2022, null))
                questionSubmit?.background = ResourcesCompat.getDrawable(resources, R.drawable.mine_green_radio_five, null)
                questionSubmit?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
            }
        }
    }

    fun submit() {
        // Goes ahead only when isFastDoubleShake() returns true. Any other result ignores the tap.
        if (isFastDoubleShake()) {
            hideQuestionCard()
            // A question counts as unanswered when none of its options has isSelect set. One such
            // question switches the dialog to the "not all done" text, which also differs when
            // isTest is set.
            var hasNotDo = false
            for (objectQuestionBean: ObjectQuestionBean in model!!.questionList.value!!) {
                var has = false
                for (option: ObjectQuestionBean.Option in objectQuestionBean.optionList) {
                    if (option.isSelect) {
                        has = true
                    }
                }
                if (!has) {
                    hasNotDo = true
                }
            }
            var tips: String? = if (hasNotDo) {
                if (isTest) {
                    resources.getString(R.string.mine_question_test_submit_tips_all_do_not)
                } else {
                    resources.getString(R.string.mine_object_submit_tips_all_do_not)
                }
            } else {
                if (isTest) {
                    resources.getString(R.string.mine_question_test_submit_tips_all_do)
                } else {
                    resources.getString(R.string.mine_object_submit_tips_all_do)
                }
            }
            // Only confirm calls model.submit. The submit observer then opens the report or shows
            // a failure toast.
            Dialog.showCurrencyDialog(this, "", Gravity.CENTER, tips, Gravity.CENTER, "取消", "", "提交", "", object : Dialog.DialogClickListener {
                override fun confirm() {
                    showDialogLoading()
                    model?.submit()
                }

                override fun cancel() {
                }
            })
        }
    }

    /**
     * 隐藏答题卡fragment，return 是否隐藏了答题卡
     */
    fun hideQuestionCard(): Boolean {
        // Returns true only if the card was visible and has now been hidden, so the back handlers
        // can stop there. The title is reset only for ANALYSIS and CTB, and other modes wait for
        // the timer listener to write it again.
        if (cardFragment != null && questionCard != null && questionCard!!.visibility == View.VISIBLE) {
            supportFragmentManager.beginTransaction().hide(cardFragment!!).commit()
            questionBar?.showCardAndCollect()
            questionBar?.showSetting()
            when (pageType) {
                QuestionPageType.ANALYSIS -> questionBar?.titleText = "答案解析"
                QuestionPageType.CTB -> questionBar?.titleText = "错题本"
                else -> {}
            }
            questionCard!!.visibility = View.GONE
            return true
        }
        return false
    }

    /**
     * 展示答题卡fragment
     */
    fun showQuestionCard() {
        // The container is looked up on first use, so questionCard stays null until the card is
        // opened once.
        if (null == questionCard) {
            questionCard = findViewById<FrameLayout>(R.id.question_card)
        }
        val beginTransaction = supportFragmentManager.beginTransaction()
        // The fragment is added on the first call and only shown afterwards, so its state lasts
        // between openings.
        if (cardFragment == null) {
            cardFragment = QuestionCardFragment()
            beginTransaction.add(R.id.question_card, cardFragment!!)
        } else {
            beginTransaction.show(cardFragment!!)
        }
        beginTransaction.commit()
        questionBar?.hideCardAndCollect()
        questionBar?.titleText = "答题卡"
        questionBar?.hideSetting()
        questionCard!!.visibility = View.VISIBLE
    }

    private fun initViewPager() {
        fragments.clear()
        questionViewPager?.setAdapter(object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                // The page count follows the model's current list, so the pager must be told with
                // notifyDataSetChanged whenever the list changes.
                return model?.questionList?.value?.size ?: 0
            }

            override fun getItem(position: Int): Fragment {
                // Updates the collect icon for currentPosition rather than for the page being
                // built, because the adapter may build neighbouring pages ahead of time.
                questionBar?.setCollect(model?.questionList?.value?.get(currentPosition)?.isCollected.equals("true"))
                var fragment: MineObjectQuestionFragment? = null
                // Reuses the cached fragment for a position. A new one gets only its index in the
                // "index" argument.
                if (!fragments.containsKey(position) && fragments.get(position) == null) {
                    val bundle = Bundle()
                    bundle.putInt("index", position)
                    fragment = MineObjectQuestionFragment()
                    fragment.setArguments(bundle)
                    fragments[position] = fragment
                } else {
                    fragment = fragments.get(position)
                }
                return fragment!!
            }
        })
    }

    private fun initView() {
        // Sets the first labels for each mode. COLLECT hides the card button, CTB shows delete,
        // and DO_AGAIN shows the extra submit button. Modes not listed, such as ANSWER, hide both
        // the state text and the submit button.
        when (model?.pageType) {
            QuestionPageType.PRACTICE -> {
                state?.text = "正在做题"
                questionSubmit?.text = "提交"
            }
            QuestionPageType.ANALYSIS -> {
                questionBar!!.titleText = "答案解析"
                state?.text = "显示答案"
                questionSubmit?.text = "下一题"
            }
            QuestionPageType.COLLECT -> {
                questionBar!!.titleText = "收藏本"
                state?.text = ""
                questionBar?.hideCard()
                questionSubmit?.text = "显示答案"
            }
            QuestionPageType.CTB -> {
                questionBar!!.titleText = "错题本"
                state?.text = ""
                questionBar?.showDelete()
                questionSubmit?.text = "显示答案"
            }
            QuestionPageType.DO_AGAIN -> {
                state?.text = ""
                questionBar?.showCard()
                questionSubmit?.text = "显示答案"
                questionSubmitAgain?.visibility = View.VISIBLE
            }
            else -> {
                questionBar!!.titleText = ""
                state?.visibility = View.GONE
                questionSubmit?.visibility = View.GONE
            }
        }
    }

    private fun findViews() {
        questionRoot = findViewById<ConstraintLayout>(R.id.question_root)
        questionBar = findViewById<QuestionToolBar>(R.id.question_toolbar)
        questionViewPager = findViewById<ViewPager>(R.id.viewPager)
        state = findViewById<TextView>(R.id.state)
        questionPosition = findViewById<TextView>(R.id.question_position)
        questionSubmit = findViewById<TextView>(R.id.question_submit)
        questionSubmitAgain = findViewById<TextView>(R.id.question_submit_again)
        questionPositionText = findViewById<TextView>(R.id.question_position)
        questionSize = findViewById<TextView>(R.id.question_size)
    }

    private fun initTitle() {
        // The custom QuestionToolBar replaces the base toolbar as the support action bar, with its
        // navigation icon removed.
        mToolbar.visibility = View.GONE
        questionBar?.showOverflowMenu()
        questionBar?.setContentInsetsRelative(0, 0);
        questionBar?.titleText = ""
        setSupportActionBar(questionBar)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        questionBar?.navigationIcon = null
    }

    private fun initModel() {
        model?.errorMsg?.observe(this, Observer<ModelErrorEntity> { error ->
            hideDialogLoading()
            // "ids_" errors show a retry view that calls getQuestionList_2 again. "delete" and
            // "collect" errors show a fixed failure toast. Any other type shows the error's
            // message.
            when (error?.type) {
                "ids_" -> {
                    toggleShowError(true, error.message, View.OnClickListener {
                        model?.getQuestionList_2()
                        toggleRestore()
                    })
                    return@Observer
                }
                "delete" -> {
                    showToast("操作失败")
                    return@Observer
                }
                "collect" -> {
                    showToast("操作失败")
                    return@Observer
                }
            }
            showToast(error?.message ?: "")
        })
        model!!.ids.observe(this, Observer<ArrayList<String>> { ids ->
            if (ids == null || ids.isEmpty()) {
                hideDialogLoading()
                return@Observer
            }
            questionPositionText?.text = (currentPosition + 1).toString()
            questionSize?.text = "/" + ids.size

            model!!.getQuestionList_2()
        })


        model?.reportList?.observe(this, Observer<HashMap<String, ObjectQuestionSubmitBean.Qt>?> { reportList ->
            model?.setIds(reportList)
        })

        model!!.questionList.observe(this, Observer<ArrayList<ObjectQuestionBean>> { objectQuestionBeans ->
            hideDialogLoading()
            // An empty list shows the error view and leaves the pager untouched.
            if (objectQuestionBeans == null || objectQuestionBeans.isEmpty()) {
                showError("暂无数据。")
                return@Observer
            }
            model!!.let { model ->
                when (model.pageType) {
                    QuestionPageType.PRACTICE, QuestionPageType.DO_AGAIN -> {
                        // PRACTICE labels the button submit when there is one question and next
                        // otherwise. DO_AGAIN always shows the show-answer label.
                        questionSubmit?.text = if (model.pageType == QuestionPageType.DO_AGAIN) "显示答案" else if ((model.questionList.value?.size ?: 0) == 1) "提交" else "下一题"
                        // The timer is created once, even when later lists arrive. Its start time
                        // is moved back by model.useTime so the count includes the time already
                        // held in the model.
                        if (timer == null) {
                            timer = TimerUtils().create(mainLooper)
                                    .setOnUseTimerListener(useTimeListener)
                            timer!!.start()
                            timer!!.startTime = timer!!.startTime - model.useTime

                        }
                    }

                    QuestionPageType.ANALYSIS -> {
                        if ((model.questionList.value?.size ?: 0) == 1) {
                            questionSubmit?.text = "最后一题"
                        }
                    }
                    else -> {}
                }
            }
            // After the refresh the pager moves to model.pageNum without animation. onDestroy
            // saves this value in PRACTICE.
            questionViewPager?.adapter?.notifyDataSetChanged()
            questionViewPager?.setCurrentItem(model!!.pageNum, false)
        })
        model?.jump?.observe(this, Observer { position ->
            hideQuestionCard()
            questionViewPager?.setCurrentItem(position, false)
        })
        model?.collect?.observe(this, Observer {
            hideDialogLoading()
            showToast("操作成功")
        })
        model?.delete?.observe(this, Observer {
            hideDialogLoading()
            showToast("操作成功")
        })
        model!!.submit.observe(this, Observer { id ->
            hideDialogLoading()
            // A non-empty record id means success. The report screen gets the course id, role id
            // and record id, and this screen then finishes.
            if (!TextUtils.isEmpty(id)) {
                showToast("提交成功")
                var bundle = Bundle()
                bundle.putString("liveId", model!!.courseId)
                bundle.putString("roleId", classId)
                bundle.putString("recordId", id)
                EventBus.getDefault().post(EventCenter(463, true));
                readyGo(MineObjectAnswerReportActivity::class.java, bundle)
                finish()
            } else {
                showToast("提交失败，请稍候再试")
            }
        })
    }

    /**
     * Data sources in priority order: an explicit id list, then report JSON, then a course id to
     * look ids up. This matches the check in getBundleExtras.
     */
    private fun initData() {
        showDialogLoading()
        if (idList != null && !idList!!.isEmpty()) {
            model!!.setIds(idList!!)
        } else if (reportListJson != null && !reportListJson!!.isEmpty()) {
            model!!.setReportList(reportListJson!!)
        } else if (courseId != null && !courseId!!.isEmpty()) {
            model!!.getQuestionIdsWithCourseId(courseId!!)
        } else {
            showError("获取数据异常，请退出重试")
        }
    }

    override fun onNetworkConnected(type: NetUtils.NetType?) {
    }

    override fun onNetworkDisConnected() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event)
        }
        if (hideQuestionCard()) {
            return true
        }
        // The back key asks for confirmation in PRACTICE and DO_AGAIN, after any open card has
        // been closed.
        if (pageType == QuestionPageType.PRACTICE || pageType == QuestionPageType.DO_AGAIN) {
            Dialog.showSelectDialog(this, "确认要退出做题", object : Dialog.DialogClickListener {
                override fun confirm() {
                    finish()
                }

                override fun cancel() {}
            })
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        if (pageType == QuestionPageType.PRACTICE) {
            //只要没提交就保存当前位置和答案
            if (model?.submit?.value.isNullOrEmpty()) {
                model!!.pageNum = currentPosition
                model!!.saveUserAnswer()
            }
        }
        super.onDestroy()
        timer?.stop()
    }

    override fun finish() {
        // collectChange is set by collect or delete, so the caller can tell through the result
        // code that its data may have changed.
        if (collectChange) {
            setResult(COLLECT_CHANGE);
        }
        super.finish()
    }
}
