/*
 * Shows an answer sheet for the questions held in the activity-scoped MineObjectQuestionViewModel:
 * each question becomes a numbered cell, grouped into one grid section per question type,
 * highlighted when answered and flagged when marked. initViewsAndEvents gets the shared model,
 * binds the views, builds the sections through initData and wires the submit button. initData
 * creates each type's CardAdapter only when that type first appears, and inserts its section in a
 * fixed type order. When the fragment is shown again, onHiddenChanged empties the adapters and
 * rebuilds their items. The theme fields set by changeTheme feed both the section titles and the
 * cell colours.
 */
package com.pelrolio.minecomponent.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrolio.app.base.BaseFragment
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.activity.MineObjectAnswerReportActivity
import com.pelrolio.minecomponent.activity.MineObjectQuestionActivity
import com.pelrolio.minecomponent.entity.QuestionCardBean
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.viewmodel.MineObjectQuestionViewModel
import org.greenrobot.eventbus.EventBus

class QuestionCardFragment : BaseFragment() {
    private var cardQuestionParent: NestedScrollView? = null
    private var cardRvparent: LinearLayout? = null
    private var cardSubmitSee: TextView? = null
    internal var model: MineObjectQuestionViewModel? = null
    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_fragment_question_card
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // initData only appends items, so the adapters must be emptied first, or every re-show
            // would duplicate each cell; the adapters and their section views are kept, so
            // sections keep their place.
            radioAdapter?.clean()
            multipleAdapter?.clean()
            indefiniteAdapter?.clean()
            judgeAdapter?.clean()
            initData()
        }
    }


    override fun onEventComming(eventCenter: EventCenter<*>?) {

    }

    override fun onFirstUserVisible() {

    }

    override fun onUserVisible() {

    }

    override fun onUserInvisible() {

    }

    override fun initViewsAndEvents() {
        // Scoping the model to the host activity gives this fragment the same question list, page
        // type and jump handling as the activity's other screens; the cast throws if the host is
        // not an AppCompatActivity.
        model = ViewModelProviders.of(context as AppCompatActivity, null).get(MineObjectQuestionViewModel::class.java)
        initView()
        initData()
        initClick()
    }

    private fun initView() {
        cardQuestionParent = view!!.findViewById(R.id.card_question_parent)
        cardRvparent = view!!.findViewById(R.id.card_rvParent)
        cardSubmitSee = view!!.findViewById(R.id.card_submit_see)
        // Only the PRACTICE and DO_AGAIN page types show the submit button; every other type hides
        // it.
        cardSubmitSee!!.visibility = when (model!!.pageType) {
            QuestionPageType.PRACTICE, QuestionPageType.DO_AGAIN -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun initModel() {
        model!!.errorMsg.observe(this, Observer { modelErrorEntity ->
            hideDialogLoading()
            when (modelErrorEntity?.type) {
                "submit" -> showToast(modelErrorEntity!!.message)
                else -> showToast(modelErrorEntity?.message ?: "")
            }
        })
        model!!.submit.observe(this, Observer { recordId ->
            hideDialogLoading()
            if (recordId != null && recordId.isNotEmpty()) {
                showToast("提交成功")
                //跳转详情页面
                val bundle = Bundle()
                bundle.putString("liveId", model!!.courseId)
                bundle.putString("roleId", model?.classId)
                bundle.putString("recordId", recordId)
                EventBus.getDefault().post(EventCenter(133 + 330, true))
                readyGo(MineObjectAnswerReportActivity::class.java, bundle)
                (context as AppCompatActivity).finish()
            } else {
                showToast("提交失败，请稍候再试")
            }
        })
    }

    private fun initClick() {
        // The click calls submit only when the host is MineObjectQuestionActivity; with any other
        // host it does nothing.
        cardSubmitSee!!.setOnClickListener {
            if (context is MineObjectQuestionActivity)
                (context as MineObjectQuestionActivity).submit()
        }
    }

    /**
     * These theme fields start with the same values as changeTheme's "1" branch and are read again
     * whenever a section title or cell is drawn, so changeTheme has to run before the adapters
     * bind.
     */
    private var rootBg = R.color.default_bg
    private var btnBg = R.drawable.bg_blue_radio_five
    private var btnTextColor = R.color.white
    private var itemBg = R.drawable.bg_white_radio_five
    private var itemTextColor = R.color.default_text_color
    /**
     * 需要同步的内容
     * 答题区的 居中title， 答题item  ，
     */
    private fun initData() {
        // The host must be MineObjectQuestionActivity with a non-null question bar, otherwise the
        // cast or the !! throws before any cell is built.
        val container = (context as MineObjectQuestionActivity).getQuestionBar()
        changeTheme(container!!.themePageStyle)
        val questions = model?.questionList?.value ?: arrayListOf()
        for (index in questions.indices) {
            val question = model?.questionList?.value!![index]
            // A question counts as answered if any option is selected, or, on the ANALYSIS page,
            // if its report entry has a non-empty xzAnswer; because the test runs per option, a
            // question with an empty option list is never counted.
            val userAnswerExist = question.optionList
                    .filter { it.isSelect || if (model!!.pageType == QuestionPageType.ANALYSIS) !TextUtils.isEmpty(model?.reportList?.value?.get(question.questionId)?.xzAnswer) else false }
                    .isNotEmpty()
            // A section is inserted at an index equal to the number of earlier-type sections
            // already present, which keeps the order single, multiple, indefinite, judge whatever
            // order the questions come in. Example: types "4", "1", "2" in turn give judge at 0,
            // then radio at 0 (judge moves to 1), then multiple at 1 (judge moves to 2).
            val adapter = when (question.qtType) {
                "1" -> radioAdapter ?: CardAdapter().let {
                    radioAdapter = it; cardRvparent!!.addView(createParentRv(radioAdapter!!, "单选题"), 0); radioAdapter!!
                }
                "2" -> multipleAdapter ?: CardAdapter().let {
                    multipleAdapter = it; cardRvparent!!.addView(createParentRv(multipleAdapter!!, "多选题"), if (radioAdapter != null) 1 else 0); multipleAdapter!!
                }
                "3" -> indefiniteAdapter ?: CardAdapter().let {
                    indefiniteAdapter = it; cardRvparent!!.addView(createParentRv(indefiniteAdapter!!, "不定项"), (if (radioAdapter != null) 1 else 0) + if (multipleAdapter != null) 1 else 0); indefiniteAdapter!!
                }
                "4" -> judgeAdapter ?: CardAdapter().let {
                    judgeAdapter = it; cardRvparent!!.addView(createParentRv(judgeAdapter!!, "判断题"), (if (radioAdapter != null) 1 else 0) + (if (multipleAdapter != null) 1 else 0) + (if (indefiniteAdapter != null) 1 else 0)); judgeAdapter!!
                }
                else -> null
            }
            // An unknown qtType gets a logged stack trace and a toast for each such question, and
            // that question gets no cell; its index is still used up, so the numbering of the
            // other cells has a gap.
            if (adapter == null) {
                Exception("The question type is error, Please contact customer service.").printStackTrace()
                showToast("The question type is error, Please contact customer service.")
            }
            // The bean keeps the question's position in the full list, not its position within the
            // type, so the cell label and the jump target both refer to the overall question
            // order.
            adapter?.addItem(QuestionCardBean(index, question.mark, userAnswerExist))
        }
    }

    /**
     * 改变主题色
     * @param styleId
     */
    private fun changeTheme(styleId: String) {
        // An unknown style id changes nothing, so the values from the last matching call, or the
        // initial ones, stay in effect.
        when (styleId) {
            "1" -> {
                /**
                 * 蓝色主题
                 *
                 *
                 * 特殊色：
                 * btn
                 */
                rootBg = R.color.default_bg
                btnBg = R.drawable.bg_blue_radio_five
                btnTextColor = R.color.white

                itemBg = R.drawable.bg_white_radio_five
                itemTextColor = R.color.default_text_color

            }
            "2" -> {
                /**
                 * 黑夜主题
                 *
                 * 特殊色：
                 * btn
                 */
                rootBg = R.color.mine_color_theme_black
                btnBg = R.drawable.mine_bg_gray_radio_five
                btnTextColor = R.color.mine_tv_default_color_night

                // In the night and green themes, unanswered cells use the same drawable as the
                // submit button.
                itemBg = btnBg
                itemTextColor = R.color.white


            }
            "3" -> {
                /**
                 * 绿色护眼色
                 *
                 * 特殊色：
                 * btn
                 */
                rootBg = R.color.mine_color_theme_green_behind
                btnBg = R.drawable.mine_green_radio_five
                btnTextColor = R.color.tv_default_color

                itemBg = btnBg
                itemTextColor = R.color.default_text_color
            }
        }
//改变整体色
        view?.setBackground(ResourcesCompat.getDrawable(resources, rootBg, null))
        cardQuestionParent?.setBackground(ResourcesCompat.getDrawable(resources, rootBg, null))
        cardRvparent?.setBackground(ResourcesCompat.getDrawable(resources, rootBg, null))
        cardSubmitSee?.setBackground(ResourcesCompat.getDrawable(resources, btnBg, null))
        cardSubmitSee?.setTextColor(ResourcesCompat.getColor(resources, btnTextColor, null))
    }

    /**
     * There is one adapter per question type, backed by a plain list that grows only through
     * addItem, in the order initData meets the questions.
     */
    inner class CardAdapter : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {
        val questionIndexList = arrayListOf<QuestionCardBean>()
        fun clean() {
            questionIndexList.clear()
            notifyDataSetChanged()
        }

        fun addItem(bean: QuestionCardBean) {
            questionIndexList.add(bean)
            // Items are only ever appended, so the new item is always at the last position.
            notifyItemInserted(questionIndexList.size - 1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            return CardViewHolder(layoutInflater.inflate(R.layout.mine_item_question_card, parent, false))
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            holder.itemView.background = ResourcesCompat.getDrawable(resources, rootBg, null)
            val it = questionIndexList[position]
            holder.cardNum?.text = "${it.index + 1}"
            // Answered cells always get the blue drawable and white text, whatever the theme;
            // unanswered cells use the theme's item drawable and text colour.
            when (it.hasUserAnswer) {
                true -> {
                    holder.cardNum?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_blue_radio_five, null)
                    holder.cardNum?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }
                false -> {
                    holder.cardNum?.background = ResourcesCompat.getDrawable(resources, itemBg, null)
                    holder.cardNum?.setTextColor(ResourcesCompat.getColor(resources, itemTextColor, null))
                }
                else -> {}
            }
            // The mark icon reflects the question's mark flag, so marked questions stand out
            // whether or not they are answered.
            holder.cardIsMark?.visibility = if (it.mark) View.VISIBLE else View.GONE
        }

        override fun getItemCount(): Int {
            return questionIndexList.size
        }

        inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var cardNum: TextView? = null
            var cardIsMark: ImageView? = null

            init {
                cardNum = itemView.findViewById(R.id.card_num)
                cardIsMark = itemView.findViewById(R.id.card_isMark)
                itemView.setOnClickListener {
                    // layoutPosition maps the tapped holder back to its bean, and the model gets
                    // the question's overall index, not the cell's position within the grid.
                    model?.jumpWhitIndex(questionIndexList[layoutPosition].index)
                }
            }
        }
    }

    private var radioAdapter: CardAdapter? = null
    private var multipleAdapter: CardAdapter? = null
    private var indefiniteAdapter: CardAdapter? = null
    private var judgeAdapter: CardAdapter? = null

    private fun createParentRv(adapter: CardAdapter, title: String): View {
        // The fragment root is passed only so layout params are built; the section is not attached
        // here, and initData adds it to cardRvparent at the index it computes.
        val inflate = layoutInflater.inflate(R.layout.mine_item_question_card_recycler, view as ViewGroup, false)
        inflate.findViewById<TextView>(R.id.title).apply {
            text = title
            setTextColor(ResourcesCompat.getColor(this@QuestionCardFragment.resources, itemTextColor, null))
        }
        inflate.findViewById<RecyclerView>(R.id.card_parent).apply {
            // With nested scrolling off, the outer NestedScrollView scrolls all sections as one
            // list, while each grid lays its cells out six per row.
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@QuestionCardFragment.context, 6)
            this.adapter = adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Only a bottom gap of the ten dimension is added, which spaces the rows;
                    // horizontal spacing comes from the six equal columns.
                    outRect.bottom = this@QuestionCardFragment.resources.getDimension(R.dimen.ten).toInt()
                }
            })
        }
        return inflate
    }

    override fun getLoadingTargetView(): View? {
        return null
    }
}
