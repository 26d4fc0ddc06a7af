/*
 * Renders a list of free-text questions. Each bind first applies the theme colours and text sizes,
 * then writes the numbered question header and shows or hides the answer box and the sections for
 * the user's answer, the analysis and the teacher's review, depending on pageType. Text typed into
 * the answer box goes back out through onAnswerClick in PRACTICE mode, or into the matching data
 * item in COLLECT mode. Changing textSizeStyle or themePageStyle rebinds every row. The theme
 * resource ids live in adapter fields that each bind overwrites, so they carry over from one row
 * to the next.
 */
package com.pelrolio.minecomponent.adapter

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.MineHomeWorkEntity
import com.pelrolio.minecomponent.enum_.QuestionPageType

/**
 * pageType is read at bind time and again on every text change. Assigning a new value changes how
 * edits are handled at once, but visible rows only change once they are rebound.
 */
class SubjectiveOptionAdapter(
    var pageType: QuestionPageType,
    val data: ArrayList<MineHomeWorkEntity.QuestionsDTO>
) : RecyclerView.Adapter<SubjectiveOptionAdapter.SubjectiveOptionViewHolder>() {

    /**
     * Receives the row's layout position and the current answer text. It is called only from the
     * text watcher, and only while pageType is PRACTICE.
     */
    var onAnswerClick: ((Int, String?) -> Unit)? = null

    /**
     * 0, 1 and 2 select the small, medium and large size pairs in initTextSize, and any other
     * value uses the size-0 pair. The setter rebinds all rows so the new size shows at once.
     */
    var textSizeStyle = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * "1", "2" and "3" select a theme in setThemeStyle. The setter rebinds every row, as for
     * textSizeStyle.
     */
    var themePageStyle = "1"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * These fields hold resource ids, not resolved colours. They start at theme "1" values, and
     * setThemeStyle overwrites them on every bind.
     */
    private var textColor = R.color.tv_default_color
    private var textBackground = R.color.white
    /**
     * Starts equal to textBackground, so under theme "1" the row background and the text
     * background are the same white.
     */
    private var backgroundColor = textBackground
    private var editTextBackground = R.drawable.bg_white_radio_five_line


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectiveOptionViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.mine_item_subjective_option, parent, false)
        return SubjectiveOptionViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: SubjectiveOptionViewHolder, position: Int) {
        // Recycled holders keep the previous row's styling, so the theme and the sizes are
        // reapplied on every bind before the content is set.
        setThemeStyle(holder)
        initTextSize(holder)
        val item = data[position]


        // For position 0, content "Explain X" and score 5 under TEACHER, this builds "1.Explain
        // X(5分)". Under PRACTICE or COLLECT it builds just "1.Explain X".
        val content = StringBuilder().apply {
            append("${position + 1}.")
            append(item.content ?: "")
            when (pageType) {

                QuestionPageType.TEACHER,
                QuestionPageType.ANALYSIS,
                QuestionPageType.ANSWER -> {
                    append("(")
                    append(item.score)
                    append("分)")
                }

                else -> {

                }
            }

        }

        holder.subjectiveContent.text = content


        // Paragraphs are indented with two full-width spaces
        when (pageType) {

            // Only the editable box is shown, prefilled with the saved userAnswer. Setting its
            // text also fires the holder's TextWatcher, so in PRACTICE the restored answer is
            // reported through onAnswerClick during the bind.
            QuestionPageType.PRACTICE,
            QuestionPageType.COLLECT -> {
                holder.subjectiveAnalysisGroup.isVisible = false
                holder.subjectiveMyAnswerText.isVisible = false
                holder.subjectiveMyAnswer.isVisible = false
                holder.subjectiveTeacherParent.isVisible = false
                holder.subjectiveAnswerEdit.isVisible = true
                holder.subjectiveAnswerEdit.text = SpannableStringBuilder(item.userAnswer ?: "")
            }

            QuestionPageType.ANSWER -> {
                holder.subjectiveAnswerEdit.isVisible = false
                holder.subjectiveAnalysisGroup.isVisible = false
                holder.subjectiveTeacherParent.isVisible = false
                holder.subjectiveMyAnswerText.isVisible = true
                holder.subjectiveMyAnswer.isVisible = true

                holder.subjectiveMyAnswer.text = StringBuilder().apply {
                    append("　　")
                    append((item.userAnswer ?: "").replace("\n", "\n　　"))
                }

                if (pageType == QuestionPageType.ANSWER) {
                    holder.subjectiveAnalysisGroup.isVisible = true
                    holder.subjectiveAnalysis.text = StringBuilder().apply {
                        append("　　")
                        append((item.answer ?: "").replace("\n", "\n　　"))
                    }
                }
            }
            // These two types show the same sections as ANSWER. TEACHER adds the teacher's score
            // and comment below them.
            QuestionPageType.ANALYSIS, QuestionPageType.TEACHER -> {
                holder.subjectiveAnswerEdit.isVisible = false
                holder.subjectiveAnalysisGroup.isVisible = true
                holder.subjectiveTeacherParent.isVisible = false
                holder.subjectiveMyAnswerText.isVisible = true
                holder.subjectiveMyAnswer.isVisible = true

                holder.subjectiveMyAnswer.text = StringBuilder().apply {
                    append("　　")
                    append((item.userAnswer ?: "").replace("\n", "\n　　"))
                }
                holder.subjectiveAnalysis.text = StringBuilder().apply {
                    append("　　")
                    append((item.answer ?: "").replace("\n", "\n　　"))
                }

                if (pageType == QuestionPageType.TEACHER){
                    holder.subjectiveTeacherParent.isVisible = true
                    // The score is shown exactly as answerScore converts to a string.
                    holder.subjectiveTeacherScore.text = item.answerScore.toString()
                    holder.subjectiveTeacherAnswer.text = StringBuilder().apply {
                        append("　　")
                        append((item.comment ?: "").replace("\n", "\n　　"))
                    }
                }
            }
            else -> {
                // The exception is only printed, not thrown, so binding finishes. Each section
                // keeps whatever visibility the recycled holder last had.
                Exception("the pageType error. pageType = $pageType.").printStackTrace()
            }
        }


    }

    /**
     * There is one row per question in data, and it reads the live list.
     */
    override fun getItemCount(): Int = data.size


    /**
     * Sets every text view's size in dp from textSizeStyle. For example, style 1 gives the answer
     * box 14dp and all other texts 16dp.
     */
    private fun initTextSize(holder: SubjectiveOptionViewHolder) {


        with(holder.itemView.context) {


            // first: answer input size, second: size of all other texts
            val questionTextSize = when (textSizeStyle) {
                0 -> {
                    Pair(12f, 14f)
                }
                1 -> {
                    Pair(14f, 16f)
                }
                2 -> {
                    Pair(18f, 20f)
                }
                else -> {
                    Pair(12f, 14f)
                }
            }

            holder.subjectiveAnswerEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, questionTextSize.first)
            holder.subjectiveContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, questionTextSize.second)
            holder.subjectiveMyAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, questionTextSize.second)
            holder.subjectiveMyAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, questionTextSize.second)
            holder.subjectiveTeacherAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, questionTextSize.second)
            holder.subjectiveTeacherScoreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, questionTextSize.second)
            holder.subjectiveTeacherScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, questionTextSize.second)
            holder.subjectiveTeacherAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, questionTextSize.second)
            holder.subjectiveAnalysisText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, questionTextSize.second)
            holder.subjectiveAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, questionTextSize.second)

        }

    }

    /**
     * Picks the resource ids for themePageStyle, then resolves and applies them to every text view
     * and background. An unknown style leaves the ids from the last bind, which are the theme "1"
     * values if no other theme has been applied.
     */
    private fun setThemeStyle(holder: SubjectiveOptionViewHolder) {
        with(holder.itemView.context.resources) {
            when (themePageStyle) {

                "1" -> {
                    textColor = R.color.tv_default_color
                    textBackground = R.color.white
                    backgroundColor = textBackground
                    editTextBackground = R.drawable.bg_white_radio_five_line
                }
                "2" -> {
                    textColor = R.color.mine_tv_default_color_night
                    textBackground = R.color.mine_color_theme_black_behind
                    backgroundColor = R.color.mine_color_theme_black
                    editTextBackground = R.drawable.mine_bg_night_radio_five_line
                }
                "3" -> {
                    textColor = R.color.tv_default_color
                    textBackground = R.color.mine_color_theme_green_behind
                    backgroundColor = R.color.mine_color_theme_green
                    editTextBackground = R.drawable.mine_bg_green_radio_five_line
                }
                else -> {

                }
            }
            // backgroundColor is a colour resource, which getDrawable resolves to a plain colour
            // drawable.
            holder.itemView.background = ResourcesCompat.getDrawable(this, backgroundColor, null)
            holder.subjectiveContent.background = ResourcesCompat.getDrawable(this, backgroundColor, null)
            holder.subjectiveContent.setTextColor(ResourcesCompat.getColor(this, textColor, null))
            // The answer box and the three answer-display views share the framed
            // editTextBackground drawable. The other views use only the text colour.
            holder.subjectiveAnswerEdit.background = ResourcesCompat.getDrawable(this, editTextBackground, null)
            holder.subjectiveAnswerEdit.setTextColor(ResourcesCompat.getColor(this, textColor, null))
            holder.subjectiveMyAnswerText.setTextColor(ResourcesCompat.getColor(this, textColor, null))
            holder.subjectiveMyAnswer.setTextColor(ResourcesCompat.getColor(this, textColor, null))
            holder.subjectiveMyAnswer.background = ResourcesCompat.getDrawable(this, editTextBackground, null)
            holder.subjectiveTeacherAnswerText.setTextColor(ResourcesCompat.getColor(this, textColor, null))
            holder.subjectiveTeacherScoreText.setTextColor(ResourcesCompat.getColor(this, textColor, null))
            holder.subjectiveTeacherScore.setTextColor(ResourcesCompat.getColor(this, textColor, null))
            holder.subjectiveTeacherAnswer.setTextColor(ResourcesCompat.getColor(this, textColor, null))
            holder.subjectiveTeacherAnswer.background = ResourcesCompat.getDrawable(this, editTextBackground, null)
            holder.subjectiveAnalysisText.setTextColor(ResourcesCompat.getColor(this, textColor, null))
            holder.subjectiveAnalysis.setTextColor(ResourcesCompat.getColor(this, textColor, null))
            holder.subjectiveAnalysis.background = ResourcesCompat.getDrawable(this, editTextBackground, null)

        }
    }

    /**
     * This is an inner class so the text watcher can read the adapter's pageType, data and
     * onAnswerClick.
     */
    inner class SubjectiveOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val subjectiveContent: TextView = itemView.findViewById(R.id.subjective_content)
        val subjectiveAnswerEdit: EditText = itemView.findViewById(R.id.subjective_answerEdit)
        val subjectiveMyAnswerText: TextView = itemView.findViewById(R.id.subjective_myAnswer_parent)
        val subjectiveMyAnswer: TextView = itemView.findViewById(R.id.subjective_myAnswer)
        /**
         * These are ConstraintLayout Groups, so setting isVisible on one shows or hides all of its
         * referenced views together.
         */
        val subjectiveAnalysisGroup: Group = itemView.findViewById(R.id.subjective_analysis_parent)
        val subjectiveAnalysisText: TextView = itemView.findViewById(R.id.subjective_analysis_text)
        val subjectiveAnalysis: TextView = itemView.findViewById(R.id.subjective_analysis)
        val subjectiveTeacherParent: Group = itemView.findViewById(R.id.subjective_teacher_parent)
        val subjectiveTeacherScoreText: TextView = itemView.findViewById(R.id.subjective_teacher_score_text)
        val subjectiveTeacherScore: TextView = itemView.findViewById(R.id.subjective_teacher_score)
        val subjectiveTeacherAnswerText: TextView = itemView.findViewById(R.id.subjective_teacher_answer_text)
        val subjectiveTeacherAnswer: TextView = itemView.findViewById(R.id.subjective_teacher_answer)

        /**
         * The watcher is attached once when the holder is created, not on each bind, so a recycled
         * holder never collects extra listeners.
         */
        init {
            initClick()
        }

        private fun initClick() {
            subjectiveAnswerEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                }

                // This runs after every change, including the programmatic setText in
                // onBindViewHolder. It uses layoutPosition to find the row being edited.
                override fun afterTextChanged(s: Editable?) {
                    if (pageType == QuestionPageType.PRACTICE) {
                        onAnswerClick?.invoke(layoutPosition, s?.toString())
                    } else if (pageType == QuestionPageType.COLLECT) {
                        // In COLLECT mode the text is stored straight into the item, so a later
                        // bind restores it into the box.
                        data[layoutPosition].userAnswer = s?.toString()
                    }
                }
            })
        }

    }

}
