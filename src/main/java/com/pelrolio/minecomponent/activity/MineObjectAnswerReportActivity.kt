/*
 * Shows the report for one answer record: recordId from the launch extras is handed to
 * ObjectAnswerReportViewModel, and its reportBean LiveData fills the header, counts, time and
 * answer cards when it arrives. initReportData splits the report's questions by qtType into up to
 * four card grids, each with its own CardAdapter, and records wrong answers in the model. The
 * three buttons and each card open MineObjectQuestionActivity with a JSON question list in the
 * "reportList" extra. The model's report data is the shared state, so every click does nothing
 * until reportBean holds a value.
 */
package com.pelrolio.minecomponent.activity

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseActivity
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.library.base.BaseAppCompatActivity
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.netstatus.NetUtils
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.ObjectQuestionSubmitBean
import com.pelrolio.minecomponent.entity.QuestionAnswerReportBean
import com.pelrolio.minecomponent.entity.QuestionCardBean
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.viewmodel.ObjectAnswerReportViewModel

/**
 * Also listens to its own buttons; onClick tells them apart by view id.
 */
class MineObjectAnswerReportActivity : BaseActivity(), View.OnClickListener {
    private var reportTitle: TextView? = null
    private var reportSubmitTime: TextView? = null
    private var reportRound1Text: TextView? = null
    private var reportRound2Text: TextView? = null
    private var tvUseRoundTip2: TextView? = null
    private var reportRound3Text: TextView? = null
    private var reportQuestionParent: LinearLayout? = null
    private var reportQuestionNum: TextView? = null
    private var reportQuestionScore: TextView? = null
    private var reportUseTime: TextView? = null
    private var reportAnalyzeAll: TextView? = null
    private var reportAnalyzeError: TextView? = null
    /**
     * The view that last opened the question screen; it is disabled on click and enabled again in
     * onResume.
     */
    private var clickView: View? = null

    var model: ObjectAnswerReportViewModel? = null
    private var recordId: String? = null
    private var courseId: String? = null
    private var classId: String? = null
    private var pageType = "1"
    /**
     * Each adapter is created lazily the first time a question of its type appears, and its
     * non-null state also decides where later grids are inserted.
     */
    private var radioAdapter: CardAdapter? = null//单选题适配器
    private var multipleAdapter: CardAdapter? = null//多选题适配器
    private var indefiniteAdapter: CardAdapter? = null//不定项适配器
    private var judgeAdapter: CardAdapter? = null//判断题适配器

    /**
     * Keys for the extras read in getBundleExtras; ID_CLASS and PAGE_TYPE are also used as keys
     * when passing data on to MineObjectQuestionActivity.
     */
    companion object {
        const val PAGE_TYPE = "pageType"
        const val COURSE_ID = "liveId"
        const val ID_RECORD = "recordId"
        const val ID_CLASS = "roleId"
    }

    /**
     * recordId is the one required extra, since initData passes it to the model with a non-null
     * assertion; pageType and classId fall back to "1" and "" when absent.
     */
    override fun getBundleExtras(extras: Bundle) {
        extras.let {
            pageType = it.getString(PAGE_TYPE) ?: "1"
            courseId = it.getString(COURSE_ID)
            classId = it.getString(ID_CLASS) ?: ""
            recordId = it.getString(ID_RECORD)
            if (TextUtils.isEmpty(recordId)) {
                showError("javaClass : data error,please try again!")
                Exception("the must params is null,please check liveId is empty.").printStackTrace()
                finish()
            }
        }
    }

    override fun getContentViewLayoutID(): Int = R.layout.mine_activity_object_answer_report
    override fun getLoadingTargetView(): View? = null

    override fun isBindEventBusHere(): Boolean = false

    override fun getOverridePendingTransitionMode(): BaseAppCompatActivity.TransitionMode? = null
    override fun toggleOverridePendingTransition(): Boolean = false

    override fun onEventComming(eventCenter: EventCenter<*>?) {

    }

    override fun onNetworkConnected(type: NetUtils.NetType?) {

    }

    override fun onNetworkDisConnected() {

    }

    /**
     * Re-enables the view disabled in onClick, so it can be tapped again after returning from the
     * question screen.
     */
    override fun onResume() {
        super.onResume()
        clickView?.isClickable = true
    }

    /**
     * The model must exist before initData and initModel use it, and findView must run before the
     * observer writes to the views. The observer is added after the request starts, but LiveData
     * passes an already set value to a new observer, so no result is lost.
     */
    override fun initViewsAndEvents() {
        model = ViewModelProviders.of(this).get(ObjectAnswerReportViewModel::class.java)
        findView()
        initData()
        initModel()
        initClick()
    }

    /**
     * 设置点击事件
     */
    private fun initClick() {
        reportAnalyzeAll!!.setOnClickListener(this)
        reportAnalyzeError!!.setOnClickListener(this)
        // rightText is the "再次练习" button; it is hidden for test reports by the observer.
        rightText!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Until the report has loaded, or when it has no courseId, every button is ignored.
        if (model?.reportBean?.value == null) {
            return
        }
        if (model?.reportBean?.value?.courseId.isNullOrEmpty()) {
            return
        }

        val bundle = Bundle()
        var questionJson = ""
        var finishMe = false
        // A view id not listed here leaves questionJson empty, so the check after the when returns
        // without opening anything.
        when (v.id) {
            R.id.report_analyze_all -> {//解析全部
                bundle.putSerializable(PAGE_TYPE, QuestionPageType.ANALYSIS)
                questionJson = GsonUtils.getJson(model?.getreportList())
            }
            R.id.report_analyze_error -> {//解析错题
                val errorQuestionList = model?.errorQuestionList
                // A null or empty error list counts as no wrong answers, so the user only gets a
                // toast.
                if ((errorQuestionList?.size ?: 0) <= 0) {
                    showToast("您没有答错题")
                    return
                }
                bundle.putSerializable(PAGE_TYPE, QuestionPageType.ANALYSIS)
                questionJson = GsonUtils.getJson(model?.errorQuestionList)
            }
            R.id.ib_rightTxt -> {//再次练习
                bundle.putSerializable(PAGE_TYPE, QuestionPageType.DO_AGAIN)
                //通过序列化复制一份题目列表，不改动原数据
                val list: ArrayList<ObjectQuestionSubmitBean.Qt> = GsonUtils.getResultObject(
                    GsonUtils.getJson(model?.getreportList()!!),
                    object : TypeToken<ArrayList<ObjectQuestionSubmitBean.Qt>>() {}.type
                )
                //把传过来的数据中的用户答案都全部置空，重新开始答题
                list.forEach {
                    it.xzAnswer = ""
                }
                questionJson = GsonUtils.getJson(list)
                // Only the retry path closes this report after launching the new round.
                finishMe = true
            }
        }
        if (questionJson.isNullOrEmpty()) {
            return
        }

        // The courseId from the launch extras wins; the report's own courseId is the fallback.
        bundle.putString("courseId", courseId ?: model!!.reportBean.value!!.courseId)
        bundle.putString(ID_CLASS, classId)
        bundle.putString("reportList", questionJson)
        readyGo(MineObjectQuestionActivity::class.java, bundle)
        if (finishMe) {
            finish()
        }
        // Disabling the tapped view keeps a quick second tap from opening another question screen
        // before this one is paused.
        clickView = v
        v.isClickable = false
    }

    private fun initModel() {
        model!!.reportBean.observe(this, object : Observer<QuestionAnswerReportBean> {
            override fun onChanged(bean: QuestionAnswerReportBean?) {
                if (bean == null) return
                // isExercise "1" marks a test with scores and no retry button; any other value is
                // shown as practice with the question count and a retry button.
                if (TextUtils.equals(bean.isExercise, "1")) {
                    title = "测试报告"
                    rightText?.visibility = View.GONE
                    reportQuestionNum?.text = "总分：" + bean.totalScore + "分"
                    reportQuestionScore?.visibility = View.VISIBLE
                    reportQuestionScore?.text = "得分：" + bean.score + "分"
                    reportRound1Text?.text = bean.rightNum.toString()
                    reportRound2Text?.text = bean.errorNum.toString()
                    reportRound3Text?.text = bean.noanswerNum.toString()
                } else {
                    title = "答题报告"
                    rightText?.visibility = View.VISIBLE
                    rightText?.text = "再次练习"
                    reportRound1Text?.text = bean.rightNum.toString()
                    reportRound2Text?.text = bean.errorNum.toString()
                    reportRound3Text?.text = bean.noanswerNum.toString()
                    reportQuestionScore?.visibility = View.GONE
                    reportQuestionNum?.text = "总题数：" + bean.qtList.size
                }
                reportTitle?.text = bean.liveTitle
                reportSubmitTime?.text = bean.createDate
                // Splits seconds into hh:mm:ss, padding each part below 10 with a zero. For
                // example 3725 gives second 5, then 62 minutes, so minute 2 and hour 1, shown as
                // "01:02:05". Hours are not wrapped, so 100 hours shows as "100".
                var useTime = bean.answerTime
                val second = useTime % 60
                useTime /= 60
                val minute = useTime % 60
                val hour = useTime / 60
                reportUseTime?.text = ("答题时长：" + (if (hour >= 10) hour else "0$hour")
                        + ':' + (if (minute >= 10) minute else "0$minute") + ':' + if (second >= 10) second else "0$second")
                // Builds the card grids from the same bean after the header is filled.
                initReportData(bean)
            }
        })
    }

    /**
     * 根据recordId 进行获取我的答案报告
     */
    private fun initData() {
        // The result arrives through reportBean and is handled by the observer set up in
        // initModel.
        model?.getAnswerReportWithRecordId(recordId!!)
    }

    /**
     * 绑定View控件
     */
    private fun findView() {
        reportTitle = findViewById(R.id.report_title)
        reportSubmitTime = findViewById(R.id.report_submit_time)
        reportRound1Text = findViewById(R.id.report_round_1_text)
        reportRound2Text = findViewById(R.id.report_round_2_text)
        tvUseRoundTip2 = findViewById(R.id.tv_use_round_tip2)
        reportRound3Text = findViewById(R.id.report_round_3_text)
        reportQuestionParent = findViewById(R.id.report_question_parent)
        reportQuestionNum = findViewById(R.id.report_question_num)
        reportQuestionScore = findViewById(R.id.report_question_score)
        reportUseTime = findViewById(R.id.report_use_time)
        reportAnalyzeAll = findViewById(R.id.report_analyze_all)
        reportAnalyzeError = findViewById(R.id.report_analyze_error)
    }

    /**
     * 初始化数据
     */
    private fun initReportData(reportBean: QuestionAnswerReportBean) {
        // Each question goes to the grid for its type, and its card carries its position k in
        // qtList so the card can show number k+1 and open that question.
        val questionNum = reportBean.qtList.size
        for (k in 0 until questionNum) {
            val qtBean = reportBean.qtList[k]
            //答对为true，答错为false，未作答为null
            var test: Boolean? = null
            // Grids are kept in the fixed order single, multiple, indefinite, judge whatever order
            // the types arrive in: a new grid's index is the number of grids of earlier types that
            // already exist. For example if a judge question comes first it sits at 0; a later
            // single-choice grid is added at 0 and pushes it to 1; a multiple grid then counts
            // only the single grid and goes to 1.
            val cardAdapter: CardAdapter? = when (qtBean.qtType) {
                "1" -> {//单选题
                    if (radioAdapter == null) {
                        radioAdapter = CardAdapter()
                        reportQuestionParent!!.addView(createParentRv(radioAdapter!!, "单项选择题"), 0)
                    }
                    radioAdapter
                }
                "2" -> {//多选
                    if (multipleAdapter == null) {
                        var position = 0
                        multipleAdapter = CardAdapter()
                        if (radioAdapter != null) {
                            position += 1
                        }
                        reportQuestionParent!!.addView(createParentRv(multipleAdapter!!, "多项选择题"), position)
                    }
                    multipleAdapter
                }
                "3" -> {//不定项
                    if (indefiniteAdapter == null) {
                        var position = 0
                        indefiniteAdapter = CardAdapter()
                        if (radioAdapter != null) {
                            position += 1
                        }
                        if (multipleAdapter != null) {
                            position += 1
                        }
                        reportQuestionParent!!.addView(createParentRv(indefiniteAdapter!!, "不定项选择题"), position)
                    }
                    indefiniteAdapter
                }
                "4" -> {//判断题
                    if (judgeAdapter == null) {
                        var position = 0
                        judgeAdapter = CardAdapter()
                        if (radioAdapter != null) {
                            position += 1
                        }
                        if (multipleAdapter != null) {
                            position += 1
                        }
                        if (indefiniteAdapter != null) {
                            position += 1
                        }
                        reportQuestionParent!!.addView(createParentRv(judgeAdapter!!, "判断题"), position)
                    }
                    judgeAdapter
                }

                //这里只有这四种，就暂时不处理，如果有其他类型再进行处理
                else -> {
                    null
                }
            }
            // An unknown type gets no grid; the question is still checked for right or wrong
            // below, but no card is added for it.
            if (cardAdapter == null) {
                Exception("The question type is error, Please contact customer service.").printStackTrace()
                showToast("The question type is error, Please contact customer service.")
            }
            // isRight "1" marks a right answer and "0" a wrong one, which is also stored in the
            // model for the wrong-answer analysis; any other value leaves test null, shown as
            // unanswered.
            when (qtBean.isRight) {
                "1" -> test = true
                "0" -> {
                    test = false
                    model!!.addErrorQuestion(qtBean)
                }
            }
            cardAdapter?.addItem(QuestionCardBean(k, false, test)) //所有题目都将所对应的位置都加入进去,便于查看解析
        }
    }

    /**
     * 根据题目的数量以及题目的类型进行生成对应的view
     *
     * @return 生成完毕的view
     */
    private fun createParentRv(adapter: CardAdapter, title: String): View {
        // Inflated with the parent but not attached, because the caller inserts the view at a
        // computed index.
        val view = layoutInflater.inflate(R.layout.mine_item_question_card_recycler, reportQuestionParent, false)
        val rvTitle = view.findViewById<TextView>(R.id.title)
        rvTitle.text = title
        val recyclerView = view.findViewById<RecyclerView>(R.id.card_parent)
        // Nested scrolling is off so the grid scrolls with the page rather than on its own.
        recyclerView.isNestedScrollingEnabled = false//关闭嵌套的滚动效果
        // Six cards per row.
        recyclerView.layoutManager = GridLayoutManager(this, 6)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only the bottom gap is set, giving the space between rows.
                outRect.bottom = resources.getDimension(R.dimen.ten).toInt()
            }
        })
        return view
    }

    /**
     * Inner class so it can reach the activity's inflater, resources, model and classId.
     */
    inner class CardAdapter : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {
        val questionIndexList: ArrayList<QuestionCardBean> = arrayListOf()//答题卡对应所有item的索引
        fun addItem(bean: QuestionCardBean) {
            questionIndexList.add(bean)
            // Items are only appended, so the new item is always at the last index.
            notifyItemInserted(questionIndexList.size - 1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            return CardViewHolder(layoutInflater.inflate(R.layout.mine_item_question_card, parent, false))
        }

        override fun getItemCount(): Int = questionIndexList.size
        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            val cardBean = questionIndexList[position]
            holder.cardNum?.text = (cardBean.index + 1).toString()
            //答对蓝色，答错红色，未作答白色
            when (cardBean.hasUserAnswer) {
                true -> {
                    holder.cardNum?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_blue_radio_five, null)
                    holder.cardNum?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }
                null -> {
                    holder.cardNum?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_white_radio_five, null)
                    holder.cardNum?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                }
                else -> {
                    holder.cardNum?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_red_radio_five, null)
                    holder.cardNum?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }
            }
            //添加标记
            holder.cardIsMark?.visibility = if (cardBean.mark) View.VISIBLE else View.GONE
        }

        inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var cardNum: TextView? = itemView.findViewById(R.id.card_num)
            var cardIsMark: ImageView? = itemView.findViewById(R.id.card_isMark)

            init {
                //点击事件
                itemView.setOnClickListener {
                    // layoutPosition finds the card tapped; its index points into the report's
                    // question list, so only that single question is sent to the analysis screen.
                    val bean = questionIndexList[layoutPosition]
                    val bundle = Bundle()
                    bundle.putString("courseId", model!!.reportBean.value!!.courseId)
                    bundle.putSerializable(PAGE_TYPE, QuestionPageType.ANALYSIS)
                    bundle.putString("reportList", GsonUtils.getJson(arrayListOf(model!!.getreportList()[bean.index])))
                    // Falls back to the report's courseId when classId is null, which the extras
                    // fallback in getBundleExtras does not leave.
                    bundle.putString(ID_CLASS, classId ?: model!!.reportBean.value!!.courseId)
                    readyGo(MineObjectQuestionActivity::class.java, bundle)
                }
            }
        }
    }
}
