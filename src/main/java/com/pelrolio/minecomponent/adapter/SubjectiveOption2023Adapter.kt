/*
 * Shows a list of subjective (free-text) questions in a RecyclerView. It supports two modes:
 * typing answers, or reviewing answers with the reference answer and teacher feedback. The
 * pageType decides which sections each row shows. In PRACTICE, typed text goes out through
 * onAnswerClick. In COLLECT, it is written straight into the matching list item. In the review
 * types, the answers are shown read-only. Every bind applies the current theme colours and text
 * size first, then fills in the content. Changing themePageStyle or textSizeStyle rebinds every
 * visible row.
 */
package com.pelrolio.minecomponent.adapter

import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.MineHomeWorkEntity
import com.pelrolio.minecomponent.enum_.QuestionPageType

import java.util.ArrayList

/**
 * The teacher score and comment block is shown only in ANALYSIS, and only when correct equals "2"
 * and pigaile is true. The optional comment is shown on the last row only. The watcher reads the
 * var pageType on each edit.
 */
class SubjectiveOption2023Adapter(var pageType: QuestionPageType, val data: ArrayList<MineHomeWorkEntity.QuestionsDTO>, val correct: String, val comment: String?, val pigaile:Boolean) : RecyclerView.Adapter<SubjectiveOption2023Adapter.SubjectiveOptionViewHolder>() {
    /**
     * Receives the holder's layoutPosition and the current editor text. It is called after every
     * text change, but only while pageType is PRACTICE.
     */
    var onAnswerClick: ((Int, String?) -> Unit)? = null

    /**
     * Looks up every child view once, when the holder is created. Bind calls then reuse these
     * references instead of searching the layout again.
     */
    inner class SubjectiveOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subjectiveContent:TextView = itemView.findViewById(R.id.subjective_content)
        val subjectiveAnswerEdit: EditText = itemView.findViewById(R.id.subjective_answerEdit)

        val subjectiveMyanswerParent: LinearLayout = itemView.findViewById(R.id.subjective_myAnswer_parent)
        val subjectiveMyAnswerTitle:TextView = itemView.findViewById(R.id.subjective_myAnswer_title)
        val subjectiveMyAnswer:TextView = itemView.findViewById(R.id.subjective_myAnswer)

        val subjectiveAnalysisParent: ConstraintLayout = itemView.findViewById(R.id.subjective_analysis_parent)
        val subjectiveAnalysisTitle:TextView = itemView.findViewById(R.id.subjective_analysis_title)
        val subjectiveAnalysis:TextView = itemView.findViewById(R.id.subjective_analysis)
        val subjectiveTeacherParent: ConstraintLayout = itemView.findViewById(R.id.subjective_teacher_parent)
        val subjectiveScoreParent: LinearLayout = itemView.findViewById(R.id.subjective_score_parent)
        val subjectiveTeacherScoreText:TextView = itemView.findViewById(R.id.subjective_teacher_score_text)
        val subjectiveTeacherScore:TextView = itemView.findViewById(R.id.subjective_teacher_score)
        val subjectiveTeacherAnswerTitle:TextView = itemView.findViewById(R.id.subjective_teacher_answer_title)
        val subjectiveTeacherAnswer:TextView = itemView.findViewById(R.id.subjective_teacher_answer)

        val subjectiveFinalParent: ConstraintLayout = itemView.findViewById(R.id.subjective_final_parent)
        val subjectiveFinalTitle:TextView = itemView.findViewById(R.id.subjective_final_title)
        val subjectiveFinal:TextView = itemView.findViewById(R.id.subjective_final)

        val subjective_myAnswer_lines: View =itemView.findViewById(R.id.subjective_myAnswer_lines)
        val subjective_analysis_lines: View =itemView.findViewById(R.id.subjective_analysis_lines)
        val subjective_teacher_answer_lines: View =itemView.findViewById(R.id.subjective_teacher_answer_lines)
        val subjective_final_lines: View =itemView.findViewById(R.id.subjective_final_lines)

        init{
            // Keep the parent list from taking over touches while the answer box is pressed
            subjectiveAnswerEdit.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    } else if (MotionEvent.ACTION_UP == event.action) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    // Returning false leaves the event to the EditText's own handling, so focus,
                    // cursor placement and text scrolling still work. The only effect is the
                    // intercept flag set above.
                    return false
                }
            })
            initClick()
        }

        /**
         * Attached once per holder, so a single watcher serves every item the holder is later
         * bound to. It tells items apart by layoutPosition.
         */
        private fun initClick() {
            subjectiveAnswerEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                // Also fires when onBindViewHolder sets the editor text. So binding a PRACTICE row
                // calls onAnswerClick with the stored answer, and binding a COLLECT row writes the
                // same userAnswer back.
                override fun afterTextChanged(editable: Editable?) {
                    if (pageType == QuestionPageType.PRACTICE) {
                        onAnswerClick?.invoke(layoutPosition, editable?.toString())
                    } else if (pageType == QuestionPageType.COLLECT) {
                        // Storing the text on the list item keeps a COLLECT answer across
                        // recycling. Rebinding then reloads it into the editor.
                        data[layoutPosition].userAnswer = editable?.toString()
                    }
                }
            })
        }
    }

    /**
     * Recognised values are "1", "2" and "3". Any other value makes setThemeStyle change nothing,
     * so rows keep the layout's colours or those from an earlier bind. Every assignment rebinds
     * all rows, even when the value is unchanged.
     */
    var themePageStyle ="1"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * 0 (the default) shrinks text by 2dp, 1 keeps base sizes, and 2 enlarges it by 4dp. Other
     * values act like 1. Every assignment rebinds all rows.
     */
    var textSizeStyle = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectiveOptionViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.mine_item_subjective_option_2023, parent, false)
        return SubjectiveOptionViewHolder(itemView)
    }

    /**
     * Style and size are applied on every bind, not just at creation. A recycled holder therefore
     * always matches the current themePageStyle and textSizeStyle.
     */
    override fun onBindViewHolder(holder: SubjectiveOptionViewHolder, position: Int) {
        setThemeStyle(holder)
        initTextSize(holder)
        // This local shadows the adapter's data list for the rest of the method. The name refers
        // to the single question from here on.
        val data = data[position]
        val sb = StringBuilder()
        // Builds the numbered title. For example, position 0 with content "Area" gives "1.Area",
        // and null content gives "1.".
        sb.append(position+1)
        sb.append(".")
        sb.append(data?.content?:"")

        // Only the review types show the question's score. For example, a score of 10 appends
        // "(10分)", giving "1.Area(10分)".
        when(pageType){
            QuestionPageType.ANALYSIS,QuestionPageType.ANSWER -> {
                sb.append("(")
                sb.append(data.score.toInt())
                sb.append("分)")
            }
            else -> {}
        }
        holder.subjectiveContent?.text = sb

        when(pageType){
            // Hides the read-only sections and seeds the editor with the saved answer, or an empty
            // text when it is null. The teacher and final sections are not touched here; they keep
            // the layout's visibility or the last visibility this holder was given.
            QuestionPageType.PRACTICE,QuestionPageType.COLLECT -> {
                holder.subjectiveAnalysisParent?.visibility = View.GONE
                holder.subjectiveMyanswerParent?.visibility = View.GONE
                holder.subjectiveAnswerEdit?.visibility = View.VISIBLE
                holder.subjectiveAnswerEdit?.text = SpannableStringBuilder(data?.userAnswer?:"")

            }
            // Shows the learner's answer and the reference answer, but not the editor. The teacher
            // and final sections are left as they were.
            QuestionPageType.ANSWER -> {
                holder.subjectiveAnswerEdit?.visibility = View.GONE
                holder.subjectiveAnalysisParent?.visibility = View.GONE
                holder.subjectiveMyanswerParent?.visibility = View.VISIBLE
                holder.subjectiveMyAnswer?.text = "\u3000\u3000"+(data?.userAnswer?.replace("\n","\n\u3000\u3000")?:"")
                if(pageType == QuestionPageType.ANSWER){
                    holder.subjectiveAnalysisParent?.visibility = View.VISIBLE
                    holder.subjectiveAnalysis?.text = "\u3000\u3000"+(data?.answer?.replace("\n","\n\u3000\u3000")?:"")
                }
            }
            // Shows the learner's answer and the reference answer. Whether teacher feedback also
            // appears depends on correct and pigaile.
            QuestionPageType.ANALYSIS -> {
                holder.subjectiveAnswerEdit?.visibility = View.GONE
                holder.subjectiveAnalysisParent?.visibility = View.VISIBLE
                holder.subjectiveMyanswerParent?.visibility = View.VISIBLE
                holder.subjectiveMyAnswer?.text = "\u3000\u3000"+(data?.userAnswer?.replace("\n","\n\u3000\u3000")?:"")
                holder.subjectiveAnalysis?.text = "\u3000\u3000"+(data?.answer?.replace("\n","\n\u3000\u3000")?:"")

                // TextUtils.equals accepts nulls on either side, so this is false rather than a
                // crash if correct were null. Both conditions must hold for any feedback to show.
                if(TextUtils.equals(correct,"2") && pigaile){
                    holder.subjectiveScoreParent?.visibility = View.VISIBLE

                    // A question without a teacher comment hides the whole teacher block. That
                    // includes the teacher score, even though the score row above was just made
                    // visible.
                    if(data?.comment.isNullOrEmpty()){
                        holder.subjectiveTeacherParent?.visibility = View.GONE
                    }else{
                        holder.subjectiveTeacherParent?.visibility = View.VISIBLE
                        holder.subjectiveTeacherScore?.text = data?.answerScore.toString()
                        holder.subjectiveTeacherAnswer?.text = "\u3000\u3000"+(data?.comment?.replace("\n","\n\u3000\u3000")?:"")
                    }


                    // Puts the adapter-level comment only under the final question. With 5
                    // questions, it appears on position 4 and is hidden on positions 0 to 3.
                    if(comment!=null && !comment.isNullOrEmpty() && position == itemCount - 1){
                        holder.subjectiveFinalParent?.visibility = View.VISIBLE
                        holder.subjectiveFinal?.text = comment
                    }else{
                        holder.subjectiveFinalParent?.visibility = View.GONE
                    }
                }else{
                    holder.subjectiveScoreParent?.visibility = View.GONE
                    holder.subjectiveTeacherParent?.visibility = View.GONE
                    holder.subjectiveFinalParent?.visibility = View.GONE
                }
            }
            else -> {
                Exception("the pageType error. pageType = ${pageType}.")?.printStackTrace()
            }

        }

    }

    override fun getItemCount(): Int {
        // Falls back to 0 only as a guard. The list itself is non-null, so the result is normally
        // its size.
        return data?.size?:0
    }

    /**
     * Sizes are set in dp from a base plus the offset from textSizeStyle. The editor uses a 14dp
     * base and the other texts use 16dp. For example, style 2 gives 20dp text with an 18dp editor,
     * and style 0 gives 14dp with 12dp.
     */
    private fun initTextSize(holder: SubjectiveOptionViewHolder) {
        var add = 0f
        when (textSizeStyle) {
            1 -> add = 0f
            2 -> add = 4f
            0 -> add = -2f
        }
        holder.subjectiveContent?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16+add)
        holder.subjectiveAnswerEdit?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14+add)
        holder.subjectiveMyAnswer?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16+add)
        holder.subjectiveAnalysis?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16+add)
        holder.subjectiveTeacherAnswer?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16+add)
        holder.subjectiveFinal?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16+add)
    }

    /**
     * Sets text, hint and divider colours plus the editor background for each theme. Every
     * TextView is set in every theme except the teacher score label and value. Those are set only
     * for "1", so under "2" or "3" they keep the layout's colours or the last colours applied to
     * that holder.
     */
    private fun setThemeStyle(holder: SubjectiveOptionViewHolder) {
        val resources = holder.itemView.context.resources
        when (themePageStyle) {
            "1" -> {
                holder.subjectiveTeacherScoreText?.setTextColor(Color.parseColor("#0188fb"))
                holder.subjectiveTeacherScore?.setTextColor(Color.parseColor("#0188fb"))
                holder.subjectiveContent?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveAnswerEdit?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveAnswerEdit?.setHintTextColor(Color.parseColor("#CFCFCF"))
                holder.subjectiveAnswerEdit?.setBackgroundResource(R.drawable.bg_f5f5f5_radio_10)
                holder.subjectiveMyAnswerTitle?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveMyAnswer?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveAnalysisTitle?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveAnalysis?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveTeacherAnswerTitle?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveTeacherAnswer?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveFinalTitle?.setTextColor(Color.parseColor("#FF7D00"))
                holder.subjectiveFinal?.setTextColor(Color.parseColor("#333333"))

                // Colours the four divider views between sections. They use the same colour within
                // a theme, so they change together.
                holder.subjective_myAnswer_lines?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                holder.subjective_analysis_lines?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                holder.subjective_teacher_answer_lines?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                holder.subjective_final_lines?.setBackgroundColor(Color.parseColor("#F5F5F5"))
            }

            "2" -> {
                holder.subjectiveContent?.setTextColor(Color.parseColor("#4D5A6A"))
                holder.subjectiveAnswerEdit?.setTextColor(Color.parseColor("#4D5A6A"))
                holder.subjectiveAnswerEdit?.setHintTextColor(Color.parseColor("#4D5A6A"))
                holder.subjectiveAnswerEdit?.setBackgroundResource(R.drawable.bg_20232c_radio_10)

                holder.subjectiveMyAnswerTitle?.setTextColor(Color.parseColor("#7D8998"))
                holder.subjectiveMyAnswer?.setTextColor(Color.parseColor("#4D5A6A"))
                holder.subjectiveAnalysisTitle?.setTextColor(Color.parseColor("#7D8998"))
                holder.subjectiveAnalysis?.setTextColor(Color.parseColor("#4D5A6A"))
                holder.subjectiveTeacherAnswerTitle?.setTextColor(Color.parseColor("#7D8998"))
                holder.subjectiveTeacherAnswer?.setTextColor(Color.parseColor("#4D5A6A"))
                holder.subjectiveFinalTitle?.setTextColor(Color.parseColor("#B25903"))
                holder.subjectiveFinal?.setTextColor(Color.parseColor("#4D5A6A"))

                // The divider colours here, like the other colours in this branch, replace
                // whatever an earlier theme set on this holder, because each bind reapplies them.
                holder.subjective_myAnswer_lines?.setBackgroundColor(Color.parseColor("#13151B"))
                holder.subjective_analysis_lines?.setBackgroundColor(Color.parseColor("#13151B"))
                holder.subjective_teacher_answer_lines?.setBackgroundColor(Color.parseColor("#13151B"))
                holder.subjective_final_lines?.setBackgroundColor(Color.parseColor("#13151B"))
            }

            "3" -> {
                holder.subjectiveContent?.setTextColor(Color.parseColor("#464E59"))
                holder.subjectiveAnswerEdit?.setTextColor(Color.parseColor("#464E59"))
                holder.subjectiveAnswerEdit?.setHintTextColor(Color.parseColor("#999999"))
                holder.subjectiveAnswerEdit?.setBackgroundResource(R.drawable.mine_bg_bad9bf_radio_10)

                holder.subjectiveMyAnswerTitle?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveMyAnswer?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveAnalysisTitle?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveAnalysis?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveTeacherAnswerTitle?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveTeacherAnswer?.setTextColor(Color.parseColor("#333333"))
                holder.subjectiveFinalTitle?.setTextColor(Color.parseColor("#FF7D00"))
                holder.subjectiveFinal?.setTextColor(Color.parseColor("#333333"))


                // In this theme the dividers get a colour code that matches the editor background
                // drawable's name.
                holder.subjective_myAnswer_lines?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                holder.subjective_analysis_lines?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                holder.subjective_teacher_answer_lines?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                holder.subjective_final_lines?.setBackgroundColor(Color.parseColor("#BAD9BF"))
            }
        }
    }
}
