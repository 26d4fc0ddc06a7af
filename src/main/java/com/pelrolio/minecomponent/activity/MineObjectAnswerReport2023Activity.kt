/*
 * Shows a report for a finished set of objective questions: right, wrong and unanswered counts, a
 * score or elapsed time, and a grid of numbered cards grouped by question type. getBundleExtras
 * reads the launch arguments, and initViewsAndEvents binds views and asks
 * ObjectAnswerReportViewModel to load the report by one of several routes. It also observes the
 * model's reportBean, and each emission fills the summary and refills one CardAdapter section per
 * type inside reportQuestionParent. A theme code from shared preferences is applied on each
 * resume, recoloring the page and setting adapterBg and adapterTextColor, which the sections and
 * adapters read when they redraw. The analyze buttons, the right toolbar text and each card open
 * MineObjectQuestion2023Activity with the same set of flags, and the tapped view stays unclickable
 * until this page resumes again.
 */
package com.pelrolio.minecomponent.activity

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseActivity
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.app.utils.StatusBarUtil
import com.pelrolio.library.base.BaseAppCompatActivity
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.netstatus.NetUtils
import com.pelrolio.library.utils.SharePreferencesUtil
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.ObjectQuestionSubmitBean
import com.pelrolio.minecomponent.entity.QuestionAnswerReportBean
import com.pelrolio.minecomponent.entity.QuestionCardBean
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.viewmodel.ObjectAnswerReportViewModel

/**
 * Declared open so it can be subclassed. It registers itself as the click listener for the two
 * analyze buttons and the toolbar text, so onClick tells them apart by view id.
 */
open class MineObjectAnswerReport2023Activity : BaseActivity(), View.OnClickListener {

    private var reportSubmitTime: TextView? = null
    private var reportRound1Text: TextView? = null
    private var reportRound2Text: TextView? = null
    private var tvUseRoundTip2: TextView? = null
    private var reportRound3Text: TextView? = null
    private var reportQuestionParent: LinearLayout? = null
    private var reportUseTime: TextView? = null
    private var report_submit_use_time: TextView? = null
    private var report_submit_time_tip1: TextView? = null
    private var reportAnalyzeAll: TextView? = null
    private var reportAnalyzeError: TextView? = null

    /**
     * Report passed in the launch bundle. Through initData it decides the loading route, but the
     * screen is always filled from model.reportBean, not from this field.
     */
    private var reportBean: QuestionAnswerReportBean? = null
    private var model: ObjectAnswerReportViewModel? = null

    private var courseId: String? = null
    private var classId: String? = null
    private var volumeId: String? = null
    /**
     * Launch flags read in getBundleExtras. They pick the loading route in initData and are
     * forwarded unchanged to every question page this screen opens.
     */
    private var isFromSmallTest = false
    private var isFromSmallTestCTB = false
    private var isFromStageTest = false
    private var isTest = false
    /**
     * Used to load the report only when the report is not from a small or stage test and no
     * reportBean was passed.
     */
    private var recordId: String? = null
    private var pageType: String = "1"
    /**
     * Parsed from marksId. It stays null when marksId is empty, when parsing gives null, or when
     * the set is empty, and a null set means no card is marked.
     */
    private var markList: Set<String>? = null//标记的题目列表
    /**
     * Raw JSON string of marked ids, forwarded as-is under ID_MARK only when it is not empty.
     */
    private var marksId: String? = null//标记的题目id
    private var isSparta: Boolean = true//是否是斯巴达开课的
    private var isFree: String? = null//斯巴达体验课

    private var tv_use_round_tip1: TextView? = null
    private var tv_use_round_tip3: TextView? = null

    private var maoar_lines_1: View? = null//x线
    private var maoar_lines_2: View? = null//x线
    private var maoar_lines_3: View? = null//x线
    private var maoar_lines_4: View? = null//x线
    private var maoar_lines_5: View? = null//x线
    private var maoar_lines_6: View? = null//x线

    private var maoar_tip_1: View? = null
    private var maoar_tip_2: View? = null
    private var maoar_tip_3: View? = null

    private var maoar_tip_txt_1: TextView? = null
    private var maoar_tip_txt_2: TextView? = null
    private var maoar_tip_txt_3: TextView? = null

    private var maoar_root: View? = null
    private var report_round_layout: View? = null
    private var aoar_question_card: TextView? = null
    private var maoar_btn_parent: View? = null

    /**
     * Theme code last applied. It starts at "1", so when the stored preference is also "1" the
     * first changeTheme returns early and the layout colors and the field defaults below, which
     * match the "1" branch, stay in place.
     */
    private var pageTheme: String = "1"

    /**
     * theme的改变 题目context的背景
     */
    var adapterBg: Int = Color.parseColor("#FFFFFF")

    /**
     * theme的改变 题目context的字体颜色
     */
    var adapterTextColor: Int = Color.parseColor("#666666")

    /**
     * That is 单选、多选 etc.
     */
    private var radioAdapter: CardAdapter? = null
    /**
     * One adapter per question type code "1" to "4". Each is created lazily by initReportData the
     * first time a question of that type appears, and from then on it owns one section view in
     * reportQuestionParent.
     */
    private var multipleAdapter: CardAdapter? = null
    private var indefiniteAdapter: CardAdapter? = null
    private var judgeAdapter: CardAdapter? = null

    /**
     * 倒计时
     */
    private var countDown: Long = 0

    /**
     * Bundle keys used both to read this screen's extras and to write the extras of the question
     * pages it opens, so the two screens must agree on these string values.
     */
    companion object {
        const val ID_RECORD = "recordId"
        const val COURSE_ID = "liveId"
        const val ID_CLASS = "roleId"
        const val VOLUME_ID = "volumeId"
        const val JSON_REPORT = "reportJson"
        const val IS_TEST = "isTest"
        const val PAGE_TYPE = "pageType"
        const val ID_MARK = "marksId"//当前试题的标记id列表
    }

    /**
     * Reads every extra before the views exist. Missing booleans read as false, and courseId and
     * recordId may be null.
     */
    override fun getBundleExtras(extras: Bundle) {
        isFromSmallTest = extras.getBoolean("isSmallTest")//是否从小测进来
        isFromSmallTestCTB = extras.getBoolean("isSmallTestCTB")
        isFromStageTest = extras.getBoolean("isStageTest")//是否从阶段测试进来
        isFree = extras.getString("is_free")
        reportBean = extras.getSerializable(JSON_REPORT) as QuestionAnswerReportBean?
        pageType = extras.getString(PAGE_TYPE, "1")
        courseId = extras.getString(COURSE_ID)
        classId = extras.getString(ID_CLASS, "")
        volumeId = extras.getString(VOLUME_ID, "1")
        countDown = extras.getLong("countDown", 0)
        recordId = extras.getString(ID_RECORD)
        isTest = extras.getBoolean(IS_TEST)
        marksId = extras.getString(ID_MARK, "")
        isSparta = extras.getBoolean("is_sparta")
        if (!marksId.isNullOrEmpty()) {
            // Gson parses the id list into a HashSet, so duplicate ids collapse and lookups by
            // question id are constant time.
            val temp = GsonUtils.getResultObject<HashSet<String>>(marksId, object : TypeToken<HashSet<String>>() {}.type)
            if (temp != null && temp.isNotEmpty()) {
                markList = temp
            }
        }
        // Continues only when some loading route in initData has its input: a small or stage test
        // flag, a non-empty recordId, or a passed report. Otherwise the stack trace is printed as
        // a log line (nothing is thrown) and the activity is finished.
        if (isFromStageTest || isFromSmallTest || !TextUtils.isEmpty(recordId) || reportBean != null)
            return
        Exception("the must params is null,please check liveId is empty.").printStackTrace()
        finish()
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_activity_object_answer_report_2023
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun getOverridePendingTransitionMode(): BaseAppCompatActivity.TransitionMode? {
        return null
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {
    }

    override fun onNetworkConnected(type: NetUtils.NetType?) {
    }

    override fun onNetworkDisConnected() {
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    /**
     * View disabled after it launched a question page, so a second tap cannot open another page.
     * onResume makes it clickable again when the user comes back.
     */
    private var clickView: View? = null
    /**
     * The theme is checked on every resume, so a theme changed on another page takes effect when
     * the user returns here.
     */
    override fun onResume() {
        super.onResume()
        changeTheme()
        clickView?.isClickable = true
    }

    /**
     * Reads "theme_style" with a default of "1" and does nothing when it equals the applied code.
     * For any other code it recolors each bound view and stores the section colors. A code outside
     * "1" to "3" is stored but matches no branch, so the earlier colors remain. changeAdapterTheme
     * then runs in every case where the code changed.
     */
    fun changeTheme() {
        val theme = SharePreferencesUtil.getPreferences("theme_style", "1", this)
        if (TextUtils.equals(pageTheme, theme)) {
            return
        }
        pageTheme = theme
        when {
            TextUtils.equals(pageTheme, "1") -> {
                StatusBarUtil.setStatusBarColor(this@MineObjectAnswerReport2023Activity, R.color.white)
                BarUtils.setStatusBarLightMode(this, true)
                mToolbar?.setBackgroundColor(Color.WHITE)
                textViewTitle?.setTextColor(Color.parseColor("#333333"))
                leftBtn.setColorFilter(Color.parseColor("#000000"))
                maoar_lines_1?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                maoar_root?.setBackgroundColor(Color.parseColor("#FFFFFF"))
                report_round_layout?.setBackgroundResource(R.drawable.bg_f4f6f9_radio_10)
                reportUseTime?.setTextColor(Color.parseColor("#4095FF"))
                report_submit_time_tip1?.setTextColor(Color.parseColor("#707D8C"))
                maoar_lines_2?.setBackgroundColor(Color.parseColor("#E4E9EF"))
                reportRound1Text?.setTextColor(Color.parseColor("#39C23E"))
                tv_use_round_tip1?.setTextColor(Color.parseColor("#707D8C"))
                maoar_lines_3?.setBackgroundColor(Color.parseColor("#E4E9EF"))
                reportRound2Text?.setTextColor(Color.parseColor("#FF5D5D"))
                tvUseRoundTip2?.setTextColor(Color.parseColor("#707D8C"))
                maoar_lines_4?.setBackgroundColor(Color.parseColor("#E4E9EF"))
                reportRound3Text?.setTextColor(Color.parseColor("#707D8C"))
                tv_use_round_tip3?.setTextColor(Color.parseColor("#707D8C"))
                reportSubmitTime?.setTextColor(Color.parseColor("#97A6B7"))
                reportSubmitTime?.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.mipmap.icon_time,
                        null
                    ), null,
                    null, null
                )
                report_submit_use_time?.setTextColor(Color.parseColor("#97A6B7"))
                maoar_lines_5?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                aoar_question_card?.setTextColor(Color.parseColor("#333333"))
                maoar_tip_1?.setBackgroundResource(R.drawable.bg_5fc363_radio_50)
                maoar_tip_2?.setBackgroundResource(R.drawable.bg_red_radio_50)
                maoar_tip_3?.setBackgroundResource(R.drawable.bg_b6bbc2_radio_50)
                maoar_tip_txt_1?.setTextColor(Color.parseColor("#666666"))
                maoar_tip_txt_2?.setTextColor(Color.parseColor("#666666"))
                maoar_tip_txt_3?.setTextColor(Color.parseColor("#666666"))
                maoar_lines_6?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                maoar_btn_parent?.setBackgroundColor(Color.parseColor("#FFFFFF"))
                reportAnalyzeError?.setBackgroundResource(R.drawable.bg_f5f5f5_radio_20)
                reportAnalyzeAll?.setBackgroundResource(R.drawable.mine_bg_217ff3_radio_50)
                // These two values are not applied here. changeAdapterTheme copies them onto each
                // section and its title.
                adapterBg = Color.parseColor("#FFFFFF")
                adapterTextColor = Color.parseColor("#666666")
            }
            TextUtils.equals(pageTheme, "2") -> {
                StatusBarUtil.setStatusBarColor(
                    this@MineObjectAnswerReport2023Activity,
                    R.color.mine_color_theme_black_behind
                )
                BarUtils.setStatusBarLightMode(this@MineObjectAnswerReport2023Activity, false)
                mToolbar?.setBackgroundColor(Color.parseColor("#171A20"))
                textViewTitle?.setTextColor(Color.parseColor("#D8D8D8"))
                leftBtn.setColorFilter(Color.parseColor("#FFFFFF"))
                maoar_lines_1?.setBackgroundColor(Color.parseColor("#171A20"))
                maoar_root?.setBackgroundColor(Color.parseColor("#1B1E26"))
                report_round_layout?.setBackgroundResource(R.drawable.bg_171a20_radio_10)
                reportUseTime?.setTextColor(Color.parseColor("#216CC6"))
                report_submit_time_tip1?.setTextColor(Color.parseColor("#4D5A6A"))
                maoar_lines_2?.setBackgroundColor(Color.parseColor("#2C2F36"))
                reportRound1Text?.setTextColor(Color.parseColor("#007E04"))
                tv_use_round_tip1?.setTextColor(Color.parseColor("#4D5A6A"))
                maoar_lines_3?.setBackgroundColor(Color.parseColor("#2C2F36"))
                reportRound2Text?.setTextColor(Color.parseColor("#D63F40"))
                tvUseRoundTip2?.setTextColor(Color.parseColor("#4D5A6A"))
                maoar_lines_4?.setBackgroundColor(Color.parseColor("#2C2F36"))
                reportRound3Text?.setTextColor(Color.parseColor("#707D8C"))
                tv_use_round_tip3?.setTextColor(Color.parseColor("#4D5A6A"))
                reportSubmitTime?.setTextColor(Color.parseColor("#4D5A6A"))
                reportSubmitTime?.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.mipmap.icon_time_night,
                        null
                    ), null,
                    null, null
                )
                report_submit_use_time?.setTextColor(Color.parseColor("#4D5A6A"))
                maoar_lines_5?.setBackgroundColor(Color.parseColor("#171A20"))
                aoar_question_card?.setTextColor(Color.parseColor("#7D8998"))
                maoar_tip_1?.setBackgroundResource(R.drawable.bg_007e04_radio_50)
                maoar_tip_2?.setBackgroundResource(R.drawable.bg_d63f40_radio_50)
                maoar_tip_3?.setBackgroundResource(R.drawable.bg_171a20_radio_50)

                maoar_tip_txt_1?.setTextColor(Color.parseColor("#6B7582"))
                maoar_tip_txt_2?.setTextColor(Color.parseColor("#6B7582"))
                maoar_tip_txt_3?.setTextColor(Color.parseColor("#6B7582"))
                maoar_lines_6?.setBackgroundColor(Color.parseColor("#20242D"))
                maoar_btn_parent?.setBackgroundColor(Color.parseColor("#171A20"))
                reportAnalyzeError?.setBackgroundResource(R.drawable.mine_bg_252931_radio_20)
                reportAnalyzeAll?.setBackgroundResource(R.drawable.mine_bg_216cc6_radio_20)
                adapterBg = Color.parseColor("#1B1E26")
                adapterTextColor = Color.parseColor("#6B7582")
            }
            TextUtils.equals(pageTheme, "3") -> {
                StatusBarUtil.setStatusBarColor(this@MineObjectAnswerReport2023Activity, R.color.mine_color_theme_green_behind)
                BarUtils.setStatusBarLightMode(this@MineObjectAnswerReport2023Activity, true)
                mToolbar?.setBackgroundColor(Color.parseColor("#C7E5CC"))
                textViewTitle?.setTextColor(Color.parseColor("#333333"))
                leftBtn.setColorFilter(Color.parseColor("#000000"))
                maoar_lines_1?.setBackgroundColor(Color.parseColor("#C7E5CC"))
                maoar_root?.setBackgroundColor(Color.parseColor("#C7E5CC"))
                report_round_layout?.setBackgroundResource(R.drawable.mine_bg_bad9bf_radio_10)
                reportUseTime?.setTextColor(Color.parseColor("#4095FF"))
                report_submit_time_tip1?.setTextColor(Color.parseColor("#707D8C"))
                maoar_lines_2?.setBackgroundColor(Color.parseColor("#C7E5CC"))
                reportRound1Text?.setTextColor(Color.parseColor("#39C23E"))
                tv_use_round_tip1?.setTextColor(Color.parseColor("#707D8C"))
                maoar_lines_3?.setBackgroundColor(Color.parseColor("#C7E5CC"))
                reportRound2Text?.setTextColor(Color.parseColor("#FF5D5D"))
                tvUseRoundTip2?.setTextColor(Color.parseColor("#707D8C"))
                maoar_lines_4?.setBackgroundColor(Color.parseColor("#C7E5CC"))
                reportRound3Text?.setTextColor(Color.parseColor("#707D8C"))
                tv_use_round_tip3?.setTextColor(Color.parseColor("#707D8C"))
                reportSubmitTime?.setTextColor(Color.parseColor("#97A6B7"))
                reportSubmitTime?.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.mipmap.icon_time_green,
                        null
                    ), null,
                    null, null
                )
                report_submit_use_time?.setTextColor(Color.parseColor("#97A6B7"))
                maoar_lines_5?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                aoar_question_card?.setTextColor(Color.parseColor("#333333"))
                maoar_tip_1?.setBackgroundResource(R.drawable.bg_5fc363_radio_50)
                maoar_tip_2?.setBackgroundResource(R.drawable.bg_red_radio_50)
                maoar_tip_3?.setBackgroundResource(R.drawable.bg_b6bbc2_radio_50)


                maoar_tip_txt_1?.setTextColor(Color.parseColor("#666666"))
                maoar_tip_txt_2?.setTextColor(Color.parseColor("#666666"))
                maoar_tip_txt_3?.setTextColor(Color.parseColor("#666666"))
                maoar_lines_6?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                maoar_btn_parent?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                reportAnalyzeError?.setBackgroundResource(R.drawable.bg_f5f5f5_radio_20)
                reportAnalyzeAll?.setBackgroundResource(R.drawable.mine_bg_217ff3_radio_50)
                adapterBg = Color.parseColor("#C7E5CC")
                adapterTextColor = Color.parseColor("#666666")
            }
        }
        // Sections added before this call keep their old colors until they are repainted and their
        // adapters rebound.
        changeAdapterTheme()
    }

    /**
     * Walks the section views that createParentRv made and initReportData added. It sets each
     * section's background and title color, then calls notifyDataSetChanged so onBindViewHolder
     * runs CardAdapter.changeTheme with the new pageTheme. With no sections yet, or no parent
     * view, childCount is 0 and nothing happens.
     */
    fun changeAdapterTheme() {
        val childCount = reportQuestionParent?.childCount ?: 0
        for (position in 0 until childCount) {
            val itemView = reportQuestionParent!!.getChildAt(position)
            itemView.setBackgroundColor(adapterBg)
            itemView.apply {
                val titleTV = findViewById<TextView>(R.id.title)
                titleTV?.setTextColor(adapterTextColor)
                val recyclerView = findViewById<RecyclerView>(R.id.card_parent)
                recyclerView?.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The order matters. findView must run before initClick, which dereferences the buttons with
     * !!. initData can start the request before initModel observes, because LiveData hands its
     * latest value to an observer that registers later once it is active. A null factory makes
     * ViewModelProviders use its default one.
     */
    override fun initViewsAndEvents() {
        model = ViewModelProviders.of(this, null).get(ObjectAnswerReportViewModel::class.java)
        model!!.injectLifecycleProvider(this)
        // The practice-again text is hidden here, so its branch in onClick runs only if the view
        // is made visible elsewhere.
        rightText?.text = "再次练习"
        rightText?.setTextColor(Color.parseColor("#217FF3"))
        rightText?.visibility = View.GONE
        findView()
        initData()
        initModel()
        initClick()
    }

    /**
     * Throws if the layout lacks either analyze button or the toolbar text view.
     */
    private fun initClick() {
        reportAnalyzeAll!!.setOnClickListener(this)
        reportAnalyzeError!!.setOnClickListener(this)
        rightText!!.setOnClickListener(this)
    }

    /**
     * Ignores taps until a report has loaded, because the bundle may need its courseId. Each
     * branch sets reportList to a JSON question list. An empty result means nothing to open,
     * either because no answers were wrong or because the id matched no branch, and the method
     * then returns with no navigation and no view disabled.
     */
    override fun onClick(v: View) {
        if (model?.reportBean?.value == null) return
        val bundle = Bundle()
        //是不是再次练习
        var isDoAgain = false
        //全部解析、错题解析的资源字符串
        var reportList = ""
        when (v.id) {
            R.id.report_analyze_all -> {
                bundle.putSerializable(PAGE_TYPE, QuestionPageType.ANALYSIS)
                reportList = GsonUtils.getJson(model?.getreportList())
            }
            R.id.report_analyze_error -> {
                val errorQuestionList: MutableList<ObjectQuestionSubmitBean.Qt>? = model?.errorQuestionList
                // The size is null when the model has no list, and both null and 0 lead to the
                // toast, leaving reportList empty.
                errorQuestionList?.size.let {
                    if (it == null || it <= 0) {
                        showToast("您没有答错题")
                    } else {
                        bundle.putSerializable(PAGE_TYPE, QuestionPageType.ANALYSIS)
                        reportList = GsonUtils.getJson(model?.errorQuestionList)
                    }
                }
            }
            // The copy made through a JSON round trip has every xzAnswer cleared, so the model's
            // own list keeps the user's answers for this report.
            R.id.ib_rightTxt -> {
                isDoAgain = true
                bundle.putSerializable(PAGE_TYPE, QuestionPageType.DO_AGAIN)
                bundle.putLong("countDown", countDown)
                //复制一份题目列表再清空作答，不改动原列表
                val itemList: ArrayList<ObjectQuestionSubmitBean.Qt> =
                    GsonUtils.getResultObject<ArrayList<ObjectQuestionSubmitBean.Qt>>(
                        GsonUtils.getJson(model?.getreportList()!!),
                        object : TypeToken<ArrayList<ObjectQuestionSubmitBean.Qt>>() {}.type
                    )
                for (item: ObjectQuestionSubmitBean.Qt in itemList) {
                    item.xzAnswer = ""
                }
                reportList = GsonUtils.getJson(itemList)
            }
        }

        if (reportList.isNullOrEmpty()) {
            return
        }

        // When no courseId came in the bundle, the loaded report's courseId is sent instead.
        bundle.putString("courseId", courseId ?: model!!.reportBean.value!!.courseId)
        bundle.putString(ID_CLASS, classId)
        bundle.putString("reportList", reportList)
        bundle.putString(VOLUME_ID, volumeId)
        bundle.putBoolean(IS_TEST, isTest)
        bundle.putBoolean("isSmallTest", isFromSmallTest)
        bundle.putBoolean("isSmallTestCTB", isFromSmallTestCTB)
        bundle.putBoolean("isStageTest", isFromStageTest)
        if (!marksId.isNullOrEmpty()) {
            bundle.putString(ID_MARK, marksId)
        }
        if (!TextUtils.isEmpty(isFree)) {
            bundle.putString("is_free", isFree)
        }
        bundle.putBoolean("is_sparta", isSparta)
        readyGo(MineObjectQuestion2023Activity::class.java, bundle)
        // Only practice-again closes this report, so going back from the new attempt skips it.
        // After the analysis pages the user returns here and onResume re-enables the tapped view.
        if (isDoAgain) finish()
        clickView = v
        clickView?.isClickable = false
    }

    /**
     * Runs on every non-null emission of the model's report. The title depends on whether
     * isExercise equals "1". The three counts go straight into the summary, and the elapsed time
     * is formatted before the layout is chosen by isTest.
     */
    private fun initModel() {
        model!!.reportBean.observe(this, object : Observer<QuestionAnswerReportBean?> {
            override fun onChanged(reportBean: QuestionAnswerReportBean?) {
                reportBean ?: return
                if (TextUtils.equals(reportBean.isExercise, "1"))
                    setTitle("测试报告")
                else
                    setTitle("练习报告")
                reportRound1Text?.text = reportBean.rightNum.toString()
                reportRound2Text?.text = reportBean.errorNum.toString()
                reportRound3Text?.text = reportBean.noanswerNum.toString()
                reportSubmitTime?.text = " 提交时间：" + reportBean.createDate

                //处理用时
                val answerTime = reportBean.answerTime
                // answerTime is in seconds and split into zero-padded minutes and seconds. For
                // example, 125 gives 2 and 5, shown as "02:05". Minutes are not folded into hours,
                // so 3725 shows as "62:05".
                val seconds = answerTime % 60
                val minutes = answerTime / 60
                val timeText = StringBuilder()
                    .append(if (minutes >= 10) minutes else "0$minutes").append(':')
                    .append(if (seconds >= 10) seconds else "0$seconds").toString()
                // The submit-time view's rules are changed in place and set back below so the
                // layout is requested again. isTest does not change after launch, so a repeat
                // emission adds the same rule again.
                val layoutParams = reportSubmitTime?.layoutParams as RelativeLayout.LayoutParams
                // In a test the large number shows the score and the time moves to the secondary
                // line. Otherwise the large number shows the time and the secondary line is
                // hidden.
                if (isTest) {
                    reportUseTime?.text = reportBean.score.toString()
                    report_submit_time_tip1?.text = "总得分"
                    report_submit_use_time?.visibility = View.VISIBLE
                    report_submit_use_time?.text = "用时：$timeText"
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                } else {
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    reportUseTime?.text = timeText
                    report_submit_time_tip1?.text = "用时（分/秒）"
                    report_submit_use_time?.visibility = View.GONE
                }
                reportSubmitTime?.layoutParams = layoutParams
                // Runs on every non-null emission. initReportData clears the earlier cards and
                // wrong-question list before adding the new ones.
                initReportData(reportBean)
            }
        })
    }

    /**
     * Picks one loading route. A small test with the CTB flag passes the report object, and any
     * other small test passes courseId. A stage test passes courseId. Otherwise recordId is used
     * when no report was passed, and the passed report is used when there is one. The
     * getBundleExtras guard makes recordId non-empty whenever that last branch needs it, but
     * courseId must be present for both test routes.
     */
    private fun initData() {
        if (isFromSmallTest) {
            if (isFromSmallTestCTB) {
                model?.getSmallTestReport(reportBean!!)
            } else {
                model?.getSmallTestReport(courseId!!)
            }
        } else if (isFromStageTest) {
            model?.getStageTestReport(courseId!!)
        } else
            if (reportBean == null)
                model?.getAnswerReportWithRecordId(recordId!!)
            else model?.getAnswerReportWithJson(reportBean!!)
    }

    /**
     * Looks up every view the theme and report code touch. A missing id leaves its field null, and
     * the ?. calls elsewhere then skip it.
     */
    private fun findView() {
        reportSubmitTime = findViewById(R.id.report_submit_time)
        reportRound1Text = findViewById(R.id.report_round_1_text)
        reportRound2Text = findViewById(R.id.report_round_2_text)
        tvUseRoundTip2 = findViewById(R.id.tv_use_round_tip2)
        reportRound3Text = findViewById(R.id.report_round_3_text)
        reportQuestionParent = findViewById<LinearLayout>(R.id.report_question_parent)
        reportUseTime = findViewById(R.id.report_use_time)
        report_submit_use_time = findViewById(R.id.report_submit_use_time)
        report_submit_time_tip1 = findViewById(R.id.report_submit_time_tip1)
        reportAnalyzeAll = findViewById(R.id.report_analyze_all)
        reportAnalyzeError = findViewById(R.id.report_analyze_error)

        maoar_lines_1 = findViewById(R.id.maoar_lines_1)
        maoar_root = findViewById(R.id.maoar_root)
        report_round_layout = findViewById(R.id.report_round_layout)
        maoar_lines_2 = findViewById(R.id.maoar_lines_2)
        tv_use_round_tip1 = findViewById(R.id.tv_use_round_tip1)
        maoar_lines_3 = findViewById(R.id.maoar_lines_3)
        maoar_lines_4 = findViewById(R.id.maoar_lines_4)
        tv_use_round_tip3 = findViewById(R.id.tv_use_round_tip3)
        maoar_lines_5 = findViewById(R.id.maoar_lines_5)
        aoar_question_card = findViewById(R.id.aoar_question_card)
        maoar_lines_6 = findViewById(R.id.maoar_lines_6)
        maoar_btn_parent = findViewById(R.id.maoar_btn_parent)

        maoar_tip_1 = findViewById(R.id.maoar_tip_1)
        maoar_tip_2 = findViewById(R.id.maoar_tip_2)
        maoar_tip_3 = findViewById(R.id.maoar_tip_3)

        maoar_tip_txt_1 = findViewById(R.id.maoar_tip_txt_1)
        maoar_tip_txt_2 = findViewById(R.id.maoar_tip_txt_2)
        maoar_tip_txt_3 = findViewById(R.id.maoar_tip_txt_3)
    }

    /**
     * Rebuilds the card grids from one report. The error list and every adapter's items are
     * cleared first, so a repeated emission does not add duplicates. Section views are kept, so a
     * type that was present before but not now shows an empty grid.
     */
    private fun initReportData(reportBean: QuestionAnswerReportBean) {
        model?.errorQuestionList?.clear()
        for (adapter in listOf(radioAdapter, multipleAdapter, indefiniteAdapter, judgeAdapter)) {
            adapter ?: continue
            adapter.questionIndexList.clear()
            adapter.notifyDataSetChanged()
        }

        // Each card keeps its question's position i in qtList. That position is its displayed
        // number (i + 1) and the index a card tap uses in model.getreportList(), so that list must
        // follow the same order as qtList.
        val qtSize = reportBean.qtList.size
        for (i in 0 until qtSize) {
            val question = reportBean.qtList[i]
            val type = question.qtType
            val card: CardAdapter? = when (type) {
                "1" -> {
                    if (radioAdapter == null) {
                        radioAdapter = CardAdapter()
                        // A new section is inserted after the sections of lower type codes that
                        // already exist, so sections always appear in type order 1, 2, 3, 4
                        // whatever order the questions arrive in.
                        val parent = createParentRv(radioAdapter!!, "单选题")
                        reportQuestionParent!!.addView(parent, 0)
                    }
                    radioAdapter
                }
                "2" -> {
                    if (multipleAdapter == null) {
                        multipleAdapter = CardAdapter()
                        val parent = createParentRv(multipleAdapter!!, "多选题")
                        val index = if (radioAdapter == null) 0 else 1
                        reportQuestionParent!!.addView(parent, index)
                    }
                    multipleAdapter
                }
                "3" -> {
                    if (indefiniteAdapter == null) {
                        indefiniteAdapter = CardAdapter()
                        val parent = createParentRv(indefiniteAdapter!!, "不定项选择题")
                        // For example, if a type "4" question came first, its section sits at
                        // index 0. A later type "2" goes to index 0 because there is no radio
                        // section, pushing it to 1. A type "3" then goes to index 1, after the
                        // type "2" section, and the type "4" section moves to 2.
                        val index = (if (radioAdapter == null) 0 else 1) +
                                if (multipleAdapter == null) 0 else 1
                        reportQuestionParent!!.addView(parent, index)
                    }
                    indefiniteAdapter
                }
                "4" -> {
                    if (judgeAdapter == null) {
                        judgeAdapter = CardAdapter()
                        val parent = createParentRv(judgeAdapter!!, "判断题")
                        val index = (if (radioAdapter == null) 0 else 1) +
                                (if (multipleAdapter == null) 0 else 1) +
                                if (indefiniteAdapter == null) 0 else 1
                        reportQuestionParent!!.addView(parent, index)
                    }
                    judgeAdapter
                }
                else -> null
            }
            // An unknown type is logged and a toast is shown for each such question, and no card
            // is added for it. Its index still advances, so the displayed numbers skip it, and it
            // can still be added to the error list below.
            if (card == null) {
                Exception("The question type is error, Please contact customer service.").printStackTrace()
                showToast("The question type is error, Please contact customer service.")
            }
            //0 错误 1 是正确 其余为未答
            val hasUserAnswer: Boolean? = when (question.isRight) {
                "0" -> {
                    // Wrong answers build the list that the wrong-answer button sends, in qtList
                    // order.
                    model!!.addErrorQuestion(question)
                    false
                }
                "1" -> true
                else -> null
            }
            // A question counts as marked only when markList exists and holds its questionId.
            val cardBean = QuestionCardBean(i, markList?.contains(question.questionId)
                ?: false, //是否标记当前题
                hasUserAnswer)
            card?.addItem(cardBean)
        }
        // Brings newly created sections into the current theme. Sections created before keep their
        // colors until this call repaints them.
        changeAdapterTheme()
    }


    /**
     * Builds one titled section. It is inflated against reportQuestionParent for layout params but
     * not attached, because the caller inserts it at a computed index. The grid has six columns,
     * and nested scrolling is turned off so the grid does not scroll on its own inside the page.
     */
    private fun createParentRv(adapter: CardAdapter, title: String): View {
        val itemView =
            layoutInflater.inflate(R.layout.mine_item_question_card_recycler, reportQuestionParent, false)
        val titleTV = itemView.findViewById<TextView>(R.id.title)
        titleTV.text = title
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.card_parent)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = GridLayoutManager(this, 6)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds the same bottom gap under every card, giving spacing between grid rows.
                outRect.bottom = resources.getDimension(R.dimen.ten).toInt()
            }
        })
        return itemView
    }

    /**
     * Inner class, so it reads the activity's pageTheme, model and launch fields directly. Each
     * instance backs one type section.
     */
    inner class CardAdapter : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {
        /**
         * Cards in the order they were added. Each holds the question's qtList index, its mark
         * flag and a tri-state answer result.
         */
        val questionIndexList: ArrayList<QuestionCardBean> = ArrayList()

        //背景色
        private var rootColor = Color.parseColor("#FFFFFF")

        //正确、错误、未答的背景
        private var yida = R.drawable.bg_5fc363_radio_50
        private var cuowu = R.drawable.bg_red_radio_50
        private var weida = R.drawable.bg_b6bbc2_radio_50

        //字体颜色
        private var textColor = Color.parseColor("#FFFFFF")

        /**
         * Holds the number label and the mark icon of one card.
         */
        inner class CardViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var cardNum: TextView? = null
            var cardIsMark: ImageView? = null

            init {
                cardNum = itemView.findViewById(R.id.card_num)
                cardIsMark = itemView.findViewById(R.id.card_isMark)
                // Tapping a card opens the analysis page for that single question, sent as a
                // one-item list. The bean is found by the holder's layoutPosition, and its stored
                // index picks the question from model.getreportList().
                itemView.setOnClickListener { v: View? ->
                    val questionCardBean = questionIndexList[layoutPosition]
                    val bundle1 = Bundle()
                    val reportCourseId = courseId ?: model!!.reportBean.value!!.courseId
                    bundle1.putString("courseId", reportCourseId)
                    bundle1.putSerializable(PAGE_TYPE, QuestionPageType.ANALYSIS)
                    bundle1.putString("reportList", GsonUtils.getJson(arrayListOf(model!!.getreportList()[questionCardBean.index])))
                    bundle1.putString(ID_CLASS, classId ?: model!!.reportBean.value!!.courseId)
                    bundle1.putString(VOLUME_ID, volumeId)
                    bundle1.putBoolean(IS_TEST, isTest)
                    if (marksId.isNullOrEmpty().not()) {
                        bundle1.putString(ID_MARK, marksId)
                    }
                    // The card is disabled before navigation, and the activity's onResume enables
                    // it again. Unlike the practice-again path, this report stays open and
                    // countDown is not sent.
                    clickView = v
                    clickView?.isClickable = false
                    if (isFree.isNullOrEmpty().not()) {
                        bundle1.putString("is_free", isFree)
                    }
                    bundle1.putBoolean("is_sparta", isSparta)
                    bundle1.putBoolean("isSmallTest", isFromSmallTest)
                    bundle1.putBoolean("isSmallTestCTB", isFromSmallTestCTB)
                    bundle1.putBoolean("isStageTest", isFromStageTest)
                    readyGo(MineObjectQuestion2023Activity::class.java, bundle1)
                }
            }
        }

        /**
         * Notifies only the appended position, so earlier cards are not rebound.
         */
        fun addItem(item: QuestionCardBean) {
            questionIndexList.add(item)
            notifyItemInserted(questionIndexList.size - 1)
        }

        /**
         * Copies the colors for the activity's current pageTheme into this adapter. An unknown
         * code matches no branch and leaves the last values.
         */
        fun changeTheme() {
            when {
                TextUtils.equals(pageTheme, "1") -> {
                    rootColor = Color.parseColor("#FFFFFF")
                    yida = R.drawable.bg_5fc363_radio_50
                    cuowu = R.drawable.bg_red_radio_50
                    weida = R.drawable.bg_b6bbc2_radio_50
                    textColor = Color.parseColor("#FFFFFF")
                }
                TextUtils.equals(pageTheme, "2") -> {
                    rootColor = Color.parseColor("#1B1E26")
                    yida = R.drawable.bg_007e04_radio_50
                    cuowu = R.drawable.bg_d63f40_radio_50
                    weida = R.drawable.bg_171a20_radio_50
                    textColor = Color.parseColor("#7D8998")
                }
                TextUtils.equals(pageTheme, "3") -> {
                    rootColor = Color.parseColor("#C7E5CC")
                    yida = R.drawable.bg_5fc363_radio_50
                    cuowu = R.drawable.bg_red_radio_50
                    weida = R.drawable.bg_b6bbc2_radio_50
                    textColor = Color.parseColor("#FFFFFF")
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            val v =
                layoutInflater.inflate(R.layout.mine_item_question_card, parent, false)
            return CardViewHolder(v)
        }

        /**
         * Calls changeTheme on every bind, so a notifyDataSetChanged from changeAdapterTheme is
         * enough to apply a new theme. hasUserAnswer selects the drawable: true uses the
         * right-answer style, false the wrong-answer style, and null the unanswered one.
         */
        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            changeTheme()
            holder.itemView.setBackgroundColor(rootColor)
            val questionCardBean = questionIndexList[position]
            // The displayed number is one-based from the qtList position. For example, index 0
            // shows "1".
            holder.cardNum?.text = "${questionCardBean.index + 1}"
            when (questionCardBean.hasUserAnswer) {
                true -> holder.cardNum?.background =
                    ResourcesCompat.getDrawable(resources, yida, null)
                false -> holder.cardNum?.background =
                    ResourcesCompat.getDrawable(resources, cuowu, null)
                else -> holder.cardNum?.background =
                    ResourcesCompat.getDrawable(resources, weida, null)
            }
            holder.cardNum?.setTextColor(textColor)
            holder.cardIsMark?.visibility = if (questionCardBean.mark) View.VISIBLE else View.GONE
        }

        /**
         * The card count is the number of beans added since the last clear in initReportData.
         */
        override fun getItemCount(): Int {
            return questionIndexList.size
        }
    }
}
