/*
 * Shows an answer card: the questions held in the activity-scoped MineObjectQuestionViewModel are
 * grouped by question type into up to four sections, and each section is a five-column grid of
 * numbered cells showing whether a question is answered or marked. initViewsAndEvents gets the
 * model, binds the views, fills the sections and wires the submit button, in that order. initData
 * runs again whenever the fragment is shown. Theme colours and drawables live in fields that
 * changeTheme overwrites, and the inner CardAdapter reads them when it binds. Tapping a cell asks
 * the model to jump to that question.
 */
package com.pelrolio.minecomponent.fragment

import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelrolio.app.base.BaseFragment
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.activity.MineObjectQuestion2023Activity
import com.pelrolio.minecomponent.entity.ObjectQuestionBean
import com.pelrolio.minecomponent.entity.QuestionCardBean
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.viewmodel.MineObjectQuestionViewModel

class QuestionCard2023Fragment : BaseFragment() {
    private var foc_submit_layout: LinearLayout? = null
    private var card_question_lines: View? = null
    private var cardRvparent: LinearLayout? = null
    private var cardQuestionParent: NestedScrollView? = null
    private var cardSubmitSee: TextView? = null
    /**
     * There is one adapter per question type. initData creates each one the first time a question
     * of that type appears. Null means that type's section has not been added to cardRvparent yet.
     * Once set, the adapter and its section are kept and only emptied on later refreshes.
     */
    private var radioAdapter: CardAdapter? = null
    private var multipleAdapter: CardAdapter? = null
    private var indefiniteAdapter: CardAdapter? = null
    private var judgeAdapter: CardAdapter? = null
    var model: MineObjectQuestionViewModel? = null

    /**
     * These are the current theme values, read by createParentRv, changeTheme's loop and
     * CardAdapter.onBindViewHolder. The defaults hold until changeTheme sees a theme code it
     * knows. An unknown code keeps whatever was set before.
     */
    private var rootBg = Color.parseColor("#1B1E26")
    private var btnBg = R.drawable.bg_blue_radio_50
    private var btnTextColor = Color.parseColor("#FFFFFF")
    private var itemBgHasAnswer:Int = R.drawable.bg_eef5fe_radio_20
    private var itemBgNoAnswer:Int = R.drawable.mine_bg_question_no_answer
    private var itemTextColorNoAnswer = Color.parseColor("#999999")
    private var itemTextColorHasAnswer = Color.parseColor("#999999")

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_fragment_question_card_2023
    }

    /**
     * The fragment can be hidden and shown instead of recreated, so each time it becomes visible
     * the card is rebuilt from the model's current answers and marks.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden)
            initData()
    }

    override fun onFirstUserVisible() {}

    override fun onUserVisible() {}

    override fun onUserInvisible() {}

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {

    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun initViewsAndEvents() {
        // The model is scoped to the host activity, so this is the same instance the activity
        // uses. It must exist before initView, which reads canSubmit, and initData needs the views
        // that initView binds.
        model = ViewModelProviders.of(context as AppCompatActivity, (null as ViewModelProvider.Factory?)).get(MineObjectQuestionViewModel::class.java)

        initView()
        initData()
        initClick()
    }

    private fun initView() {
        card_question_lines = view?.findViewById(R.id.card_question_lines)
        cardQuestionParent = view?.findViewById(R.id.card_question_parent)
        cardRvparent = view?.findViewById(R.id.card_rvParent)
        cardSubmitSee = view?.findViewById(R.id.card_submit_see)
        foc_submit_layout = view?.findViewById(R.id.foc_submit_layout)
        // The submit area is shown only when the model allows submitting. This check runs once
        // here and not on later refreshes.
        foc_submit_layout!!.visibility = if (model!!.canSubmit) View.VISIBLE else View.GONE
    }

    private fun initClick() {
        cardSubmitSee!!.setOnClickListener {
            // Submitting is delegated to the host activity, and the tap does nothing under any
            // other host.
            if (context is MineObjectQuestion2023Activity) {
                (context as MineObjectQuestion2023Activity).submit(false)
            }
        }
    }

    private fun initData() {
        // Emptying the adapters leaves their sections in place, so a refresh re-adds items without
        // inserting duplicate section views. A type that no longer has questions keeps an empty
        // section.
        radioAdapter?.clean()
        multipleAdapter?.clean()
        indefiniteAdapter?.clean()
        judgeAdapter?.clean()
        // The host must be MineObjectQuestion2023Activity with a non-null questionBar. The theme
        // is applied before items are re-added, so the rebound cells pick up the new colours.
        val questionBar = (context as MineObjectQuestion2023Activity).questionBar
        changeTheme(questionBar!!.themePageStyle)
        for (index in 0 until (model?.questionList?.value?.size ?: 0)) {
            val question = model?.questionList?.value!![index]
            val optionList = question.optionList
            val options =
                optionList.iterator().asSequence().toList() as MutableList<ObjectQuestionBean.Option>
            // A question counts as answered if any option is selected, or, on the ANALYSIS page,
            // if the report for its questionId has a non-empty xzAnswer. A question with an empty
            // option list stays unanswered either way, because the loop never runs.
            var userAnswer = false
            for (option in options) {
                val hasUserReportsXZAnswer =
                    if (model!!.pageType == QuestionPageType.ANALYSIS)
                        !TextUtils.isEmpty(
                            model?.reportList?.value?.get(question.questionId)?.xzAnswer
                        )
                    else false
                if (userAnswer || (option.isSelect) || hasUserReportsXZAnswer) {
                    userAnswer = true
                    break
                }
            }
            // Each insert position counts the sections already created that belong before the new
            // one, so the order stays type 1, 2, 3, 4 whatever order the questions arrive in. For
            // example, if the first question is type 4, its section goes in at 0. A later type 1
            // section is then inserted at 0, pushing the type 4 section to 1.
            var indefiniteAdapterIndex = 0
            val adapter = when (question.qtType) {
                "1" -> {
                    if (radioAdapter == null) {
                        radioAdapter = CardAdapter()
                        cardRvparent!!.addView(createParentRv(radioAdapter!!, "单选题"), indefiniteAdapterIndex)
                    }
                    radioAdapter!!
                }
                "2" -> {
                    if (multipleAdapter == null) {
                        multipleAdapter = CardAdapter()
                        cardRvparent!!.addView(
                            createParentRv(multipleAdapter!!, "多选题"),
                            indefiniteAdapterIndex + if (radioAdapter == null) 0 else 1
                        )
                    }
                    multipleAdapter!!
                }
                "3" -> {
                    if (indefiniteAdapter == null) {
                        indefiniteAdapter = CardAdapter()
                        indefiniteAdapterIndex =
                            (if (radioAdapter == null) 0 else 1) + (if (multipleAdapter == null) 0 else 1)
                        cardRvparent!!.addView(
                            createParentRv(indefiniteAdapter!!, "不定项"),
                            indefiniteAdapterIndex
                        )
                    }
                    indefiniteAdapter as CardAdapter
                }
                "4" -> {
                    if (judgeAdapter == null) {
                        judgeAdapter = CardAdapter()
                        indefiniteAdapterIndex =
                            (if (radioAdapter == null) 0 else 1) + (if (multipleAdapter == null) 0 else 1) + (if (indefiniteAdapter == null) 0 else 1)
                        cardRvparent!!.addView(
                            createParentRv(judgeAdapter!!, "判断题"),
                            indefiniteAdapterIndex
                        )
                    }
                    judgeAdapter as CardAdapter
                }
                else -> null
            }
            // An unknown qtType is logged and reported with a toast, and the question gets no cell
            // because adapter stays null.
            if (adapter == null) {
                Exception("The question type is error, Please contact customer service.").printStackTrace()
                showToast("The question type is error, Please contact customer service.")
            }

            // A cell is marked if the question carries its own mark flag or its id is in the
            // model's marksId. The cell stores index, the position in questionList, rather than
            // its position within the section.
            val isMark = model?.marksId?.contains(question.questionId) ?: false
            adapter?.addItem(
                QuestionCardBean(index, question.mark || isMark, userAnswer)
            )
        }
        // Only the first section's foc_question_layout is made visible. If no section exists,
        // getChildAt returns null and nothing changes.
        val foc_question_layout =
            (cardRvparent?.getChildAt(0))?.findViewById<LinearLayout>(R.id.foc_question_layout)
        if (foc_question_layout != null) {
            foc_question_layout?.visibility = View.VISIBLE
        }
    }

    /**
     * Each known code sets every colour and drawable together. Cell colours only change when
     * CardAdapter rebinds, which initData triggers by re-adding items after this call.
     */
    private fun changeTheme(themePageStyle: String?) {
        when(themePageStyle){
            "1"->{
                card_question_lines?.setBackgroundColor(Color.parseColor("#F3F3F4"))
                rootBg = Color.parseColor("#FFFFFF")
                btnBg = R.drawable.bg_blue_radio_50
                btnTextColor = Color.parseColor("#FFFFFF")
                itemBgHasAnswer =  R.drawable.bg_eef5fe_radio_20
                itemBgNoAnswer = R.drawable.mine_bg_question_no_answer
                itemTextColorNoAnswer = Color.parseColor("#999999")
                itemTextColorHasAnswer = Color.parseColor("#217FF3")
            }
            "2"->{
                card_question_lines?.setBackgroundColor(Color.parseColor("#171A20"))
                rootBg = Color.parseColor("#1B1E26")
                btnBg = R.drawable.mine_bg_gray_radio_50
                btnTextColor = Color.parseColor("#D2E1F3")
                itemBgHasAnswer =  R.drawable.bg_252830_radio_50
                itemBgNoAnswer = R.drawable.mine_bg_question_no_answer_night
                itemTextColorNoAnswer = Color.parseColor("#7D8998")
                itemTextColorHasAnswer = Color.parseColor("#216CC6")
            }
            "3"->{
                card_question_lines?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                rootBg = Color.parseColor("#C7E5CC")
                btnBg = R.drawable.mine_green_radio_50
                btnTextColor = Color.parseColor("#FFFFFF")
                itemBgHasAnswer =  R.drawable.bg_dfedff_radio_50
                itemBgNoAnswer = R.drawable.mine_bg_question_no_answer_green
                itemTextColorNoAnswer = Color.parseColor("#999999")
                itemTextColorHasAnswer = Color.parseColor("#217FF3")
            }
        }

        view?.setBackgroundColor(rootBg)
        cardQuestionParent?.setBackgroundColor(rootBg)
        cardRvparent?.setBackgroundColor(rootBg)
        cardQuestionParent?.setBackgroundColor(rootBg)

        cardSubmitSee?.setTextColor(btnTextColor)
        // Sections inflated before a theme change are repainted here, while sections created later
        // take the values in createParentRv. Titles and legend texts all use the no-answer text
        // colour.
        if (cardRvparent != null && cardRvparent!!.childCount >0){
            for (i in 0 until cardRvparent!!.childCount){
                val findViewById = cardRvparent!!.getChildAt(i)
                findViewById.setBackgroundColor(rootBg)
                findViewById.findViewById<View>(R.id.foc_has_answer_view)?.setBackgroundResource(itemBgHasAnswer)
                findViewById.findViewById<View>(R.id.foc_no_answer_view)?.setBackgroundResource(itemBgNoAnswer)
                findViewById.findViewById<TextView>(R.id.title)?.setTextColor(itemTextColorNoAnswer)
                findViewById.findViewById<TextView>(R.id.foc_has_answer_text)?.setTextColor(itemTextColorNoAnswer)
                findViewById.findViewById<TextView>(R.id.foc_no_answer_text)?.setTextColor(itemTextColorNoAnswer)
            }
        }
    }

    private fun createParentRv(adapter: CardAdapter, title: String): View {
        // Inflating against the fragment's root without attaching gives the section layout params
        // from its XML, so the fragment's view must be a ViewGroup. The caller inserts the
        // returned view at the position it chooses.
        val inflate = layoutInflater.inflate(R.layout.mine_item_question_card_recycler, view as ViewGroup,false)
        inflate?.setBackgroundColor(rootBg)
        inflate.findViewById<View>(R.id.foc_has_answer_view)?.setBackgroundResource(itemBgHasAnswer)
        inflate.findViewById<View>(R.id.foc_no_answer_view)?.setBackgroundResource(itemBgNoAnswer)
        inflate.findViewById<TextView>(R.id.foc_has_answer_text)?.setTextColor(itemTextColorNoAnswer)
        inflate.findViewById<TextView>(R.id.foc_no_answer_text)?.setTextColor(itemTextColorNoAnswer)
        val vTitle : TextView = inflate.findViewById(R.id.title)
        vTitle.text = title
        vTitle.setTextColor(itemTextColorNoAnswer)
        val cardRv : RecyclerView = inflate.findViewById(R.id.card_parent)
        // Nested scrolling is off, so the outer NestedScrollView scrolls all sections as one list.
        // Each grid has five columns, and every cell gets a bottom gap from the ten dimension.
        cardRv.isNestedScrollingEnabled = false
        cardRv.layoutManager = GridLayoutManager(context, 5)
        cardRv.adapter = adapter
        cardRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = resources.getDimension(R.dimen.ten).toInt()
            }
        })
        return inflate
    }

    inner class  CardAdapter : RecyclerView.Adapter<CardAdapter.CardViewHolder>(){

        /**
         * Holds the cells in the order initData adds them, which is the order of questionList
         * filtered to this adapter's type.
         */
        val questionIndexList = ArrayList<QuestionCardBean>()

        fun clean(){
            questionIndexList.clear()
            notifyDataSetChanged()
        }

        /**
         * Appends and notifies only the new last position, so initData can add items one at a
         * time.
         */
        fun addItem(bean: QuestionCardBean) {
            questionIndexList.add(bean)
            notifyItemInserted(questionIndexList.size-1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            return CardViewHolder(
                layoutInflater.inflate(R.layout.mine_item_question_card, parent, false)
            )
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            val bean = questionIndexList[position]
            // Cells show the one-based question number; for example, index 0 shows 1. The answered
            // or unanswered style comes from the fragment's theme fields as they are at bind time.
            holder.cardNum?.text = "${bean.index+1}"
            if (bean.hasUserAnswer == true){
                holder.cardNum?.background = ResourcesCompat.getDrawable(resources,itemBgHasAnswer,null)
                holder.cardNum?.setTextColor(itemTextColorHasAnswer)
            }else if (bean.hasUserAnswer == false){
                holder.cardNum?.background = ResourcesCompat.getDrawable(resources,itemBgNoAnswer,null)
                holder.cardNum?.setTextColor(itemTextColorNoAnswer)
            }
            holder.cardIsMark?.visibility = if (bean.mark) View.VISIBLE else View.GONE
        }


        override fun getItemCount(): Int {
            return questionIndexList.size
        }

        inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
            var cardNum: TextView? = null
            var cardIsMark: ImageView? = null

            init {
                cardNum = itemView.findViewById(R.id.card_num)
                cardIsMark = itemView.findViewById(R.id.card_isMark)
                itemView.setOnClickListener {
                    // layoutPosition picks the bean under the tapped cell, and its index in
                    // questionList is what the model jumps to. For example, the second cell in the
                    // type 2 section might jump to index 5 if earlier questions are of other
                    // types.
                    model?.jumpWhitIndex(questionIndexList[layoutPosition].index)
                }
            }
        }
    }
}
