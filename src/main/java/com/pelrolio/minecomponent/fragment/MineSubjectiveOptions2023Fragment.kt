/*
 * Shows one sub-item of a subjective question, found in the activity-scoped view model by position
 * and index, and lays it out according to the page type reported by the parent
 * MineSubjectiveQuestion2023Fragment. Practice and collect pages show an editable answer box that
 * writes every edit back to the model. Answer and analysis pages show the saved answer, the
 * analysis text with brace-marked parts highlighted, and optional video, audio and image analysis;
 * the analysis page can also show the teacher's score, comment and a final remark. Text size and
 * theme are read from shared preferences, applied at setup and re-applied on event-bus events. The
 * two media players pause each other when started, pause when the page is hidden and are shut down
 * with the view.
 */
package com.pelrolio.minecomponent.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.pelrolio.app.base.BaseFragment
import com.pelrolio.app.utils.LearnNoteUtil
import com.pelrolio.app.utils.MediaUtils
import com.pelrolio.app.widgets.FontTextView
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.utils.DateUtil
import com.pelrolio.library.utils.GlideUtils
import com.pelrolio.library.utils.SharePreferencesUtil
import com.pelrolio.library.widgets.Dialog2023
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.viewmodel.MineNewSubjectiveQuestionViewModel
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.PlayerListener
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.jcodeing.kmedia.video.ControlLayerView
import com.jcodeing.kmedia.video.PlayerView
import java.util.regex.Pattern
import kotlin.properties.Delegates

class MineSubjectiveOptions2023Fragment : BaseFragment() {
    /**
     * Delegates.notNull throws IllegalStateException if position or index is read before
     * initViewsAndEvents assigns them from the arguments, so the model lookups depend on that step
     * running first.
     */
    private var position: Int by Delegates.notNull<Int>()
    private var index: Int by Delegates.notNull<Int>()
    /**
     * Read from the arguments; its only use is to decide whether the note area is shown on an
     * analysis page.
     */
    private var isSparta = false

    companion object {
        @JvmStatic
        fun getInstance(position: Int, index: Int, isSparta: Boolean): MineSubjectiveOptions2023Fragment {
            val fragment = MineSubjectiveOptions2023Fragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putInt("index", index)
            bundle.putBoolean("isSparta", isSparta)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Obtained through the hosting activity in initViewsAndEvents, so every fragment of that
     * activity asking for this class gets the same instance and the same answers.
     */
    private var model: MineNewSubjectiveQuestionViewModel? = null

    private var subjectiveContent: TextView? = null
    private var subjectiveAnswerEdit: EditText? = null
    private var subjectiveMyanswerParent: LinearLayout? = null
    private var subjectiveMyAnswerTitle: TextView? = null
    private var subjectiveMyAnswer: TextView? = null
    private var subjectiveAnalysisParent: ConstraintLayout? = null
    private var subjectiveAnalysisTitle: TextView? = null
    private var subjectiveAnalysis: TextView? = null
    private var subjectiveTeacherParent: ConstraintLayout? = null
    private var subjectiveScoreParent: LinearLayout? = null
    private var subjectiveTeacherScoreText: TextView? = null
    private var subjectiveTeacherScore: TextView? = null
    private var subjectiveTeacherAnswerTitle: TextView? = null
    private var subjectiveTeacherAnswer: TextView? = null
    private var subjectiveFinalParent: ConstraintLayout? = null
    private var subjectiveFinalTitle: TextView? = null
    private var subjectiveFinal: TextView? = null
    private var subjective_myAnswer_lines: View? = null
    private var subjective_analysis_lines: View? = null
    private var subjective_teacher_answer_lines: View? = null
    private var subjective_final_lines: View? = null

    private var questionAnalyzeVideoGroup: ConstraintLayout? = null
    private var question_lines_4: View? = null
    private var questionAnalyzeVideoText: TextView? = null
    private var questionAnalyzeVideo: PlayerView? = null
    private var questionAnalyzeAudioGroup: ConstraintLayout? = null
    private var question_lines_5: View? = null
    private var questionAnalyzeAudioText: TextView? = null
    private var questionAnalyzeAudio: PlayerView? = null
    private var kCtrlLayerPartBottomVoice: ConstraintLayout? = null
    private var question_analyze_img_group: ConstraintLayout? = null
    private var question_lines_6: View? = null
    private var question_view_6: View? = null
    private var question_analyze_img_text: TextView? = null
    private var question_analyze_img: ImageView? = null

    private var llNote: LinearLayout? = null
    private var tvNoteTip: FontTextView? = null
    private var tvAddNote: TextView? = null
    private var tvNote: TextView? = null

    /**
     * Created by initPlayer only when the item has a video URL; it stays null otherwise, so every
     * use outside initPlayer is null-safe.
     */
    private var videoPlayer: Player? = null
    /**
     * Assigned in initPlayer; the middle part of this control layer is removed there.
     */
    private var portCtrlLayer: ControlLayerView? = null
    private var audioPlayer: Player? = null
    private var kPlayVoiceStart: ImageView? = null
    private var kPlayVoicePause: ImageView? = null
    /**
     * Built by alpha() when audio exists and started only by the audio play button; it is null on
     * items without audio, hence the null-safe cancels.
     */
    private var animation: ObjectAnimator? = null

    private var videoPlay: ImageView? = null
    private var videoPause: ImageView? = null

    //设置字体大小
    var textSizeStyle: Int = 0
        set(_textSizeStyle) {
            // Re-applies sizes at once, but initTextSize reads through the getter below, which
            // reloads the stored preference, so the applied size follows the preference rather
            // than this argument.
            field = _textSizeStyle
            initTextSize()
        }
        get() {
            // The cast assumes the preference is stored as an Int; with nothing stored, the
            // default 0 selects the smallest size.
            field = SharePreferencesUtil.getPreferences("text_size", 0, context) as Int
            return field
        }

    private fun initTextSize() {
        // Offsets every base size by the same amount: style 2 adds 4, so the stem becomes 20dp and
        // the teacher comment 24dp; style 0 gives a 14dp stem and 12dp answer box; any other value
        // keeps the base sizes.
        val addNum: Float = when (textSizeStyle) {
            0 -> -2F
            1 -> 0F
            2 -> 4F
            else -> 0F
        }
        // Null-safe calls make this a no-op for views that findViews has not yet bound.
        subjectiveContent?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F + addNum)
        subjectiveAnswerEdit?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F + addNum)
        subjectiveMyAnswer?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F + addNum)
        subjectiveAnalysis?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F + addNum)
        subjectiveTeacherAnswer?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F + addNum)
        subjectiveFinal?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F + addNum)
    }

    //设置主题
    var themePageStyle: String = "1"//默认是白天模式
        set(value) {
            // setThemeStyle reads through the getter, so the colours it applies come from the
            // stored preference.
            field = value
            setThemeStyle()
        }
        get() {
            // A missing or empty preference keeps the last value in the backing field, which
            // starts as "1".
            val style: String? = SharePreferencesUtil.getPreferences("theme_style", "1", context)
            if (!style.isNullOrEmpty()) {
                field = style
            }
            return field
        }

    private fun setThemeStyle() {
        // A style string other than these three matches no branch and leaves all colours as they
        // were.
        when (themePageStyle) {
            "1" -> {
                // Only this branch colours the teacher score views; the other themes leave them
                // unchanged.
                subjectiveTeacherScoreText?.setTextColor(Color.parseColor("#0188fb"))
                subjectiveTeacherScore?.setTextColor(Color.parseColor("#0188fb"))
                subjectiveContent?.setTextColor(Color.parseColor("#333333"))
                subjectiveAnswerEdit?.setTextColor(Color.parseColor("#333333"))
                subjectiveAnswerEdit?.setHintTextColor(Color.parseColor("#CFCFCF"))
                subjectiveAnswerEdit?.setBackgroundResource(R.drawable.bg_f5f5f5_radio_10)
                subjectiveMyAnswerTitle?.setTextColor(Color.parseColor("#333333"))
                subjectiveMyAnswer?.setTextColor(Color.parseColor("#333333"))
                subjectiveAnalysisTitle?.setTextColor(Color.parseColor("#333333"))
                subjectiveAnalysis?.setTextColor(Color.parseColor("#333333"))
                subjectiveTeacherAnswerTitle?.setTextColor(Color.parseColor("#365097"))
                subjectiveTeacherAnswer?.setTextColor(Color.parseColor("#F04343"))
                subjectiveFinalTitle?.setTextColor(Color.parseColor("#ffffff"))
                subjectiveFinal?.setTextColor(Color.parseColor("#F04343"))
                subjective_myAnswer_lines?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                subjective_analysis_lines?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                questionAnalyzeVideoText?.setTextColor(Color.parseColor("#333333"))
                questionAnalyzeAudioText?.setTextColor(Color.parseColor("#333333"))
                question_analyze_img_text?.setTextColor(Color.parseColor("#333333"))
                question_lines_4?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                question_lines_5?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                question_lines_6?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                tvNoteTip?.setTextColor(Color.parseColor("#333333"))
                tvAddNote?.setTextColor(Color.parseColor("#ff8a19"))
                tvNote?.setTextColor(Color.parseColor("#333333"))
                tvAddNote?.setBackgroundResource(R.drawable.bg_fff8f0_radio_6)
                tvNote?.setBackgroundResource(R.drawable.bg_f5f5f5_radio_10)
                // The label text, written by setNoteStatus, tells whether a note exists, so the
                // icon is chosen from it; the theme can then switch the icon without knowing the
                // note.
                if (TextUtils.equals("${tvAddNote?.text}", "添加笔记")) {
                    tvAddNote?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.tk_icon_add_note_day), null, null, null)
                } else {
                    tvAddNote?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.tk_icon_question_note), null, null, null)
                }
            }
            "2" -> {
                subjectiveContent?.setTextColor(Color.parseColor("#4D5A6A"))
                subjectiveAnswerEdit?.setTextColor(Color.parseColor("#4D5A6A"))
                subjectiveAnswerEdit?.setHintTextColor(Color.parseColor("#4D5A6A"))
                subjectiveAnswerEdit?.setBackgroundResource(R.drawable.bg_20232c_radio_10)
                subjectiveMyAnswerTitle?.setTextColor(Color.parseColor("#7D8998"))
                subjectiveMyAnswer?.setTextColor(Color.parseColor("#4D5A6A"))
                subjectiveAnalysisTitle?.setTextColor(Color.parseColor("#7D8998"))
                subjectiveAnalysis?.setTextColor(Color.parseColor("#4D5A6A"))
                subjectiveTeacherAnswerTitle?.setTextColor(Color.parseColor("#365097"))
                subjectiveTeacherAnswer?.setTextColor(Color.parseColor("#F04343"))
                subjectiveFinalTitle?.setTextColor(Color.parseColor("#ffffff"))
                subjectiveFinal?.setTextColor(Color.parseColor("#F04343"))
                subjective_myAnswer_lines?.setBackgroundColor(Color.parseColor("#13151B"))
                subjective_analysis_lines?.setBackgroundColor(Color.parseColor("#13151B"))
                questionAnalyzeVideoText?.setTextColor(Color.parseColor("#4D5A6A"))
                questionAnalyzeAudioText?.setTextColor(Color.parseColor("#4D5A6A"))
                question_analyze_img_text?.setTextColor(Color.parseColor("#4D5A6A"))
                question_lines_4?.setBackgroundColor(Color.parseColor("#13151B"))
                question_lines_5?.setBackgroundColor(Color.parseColor("#13151B"))
                question_lines_6?.setBackgroundColor(Color.parseColor("#13151B"))
                tvNoteTip?.setTextColor(Color.parseColor("#7D8998"))
                tvAddNote?.setTextColor(Color.parseColor("#b25903"))
                tvNote?.setTextColor(Color.parseColor("#4d5a6a"))
                tvAddNote?.setBackgroundResource(R.drawable.bg_262930_radio_6)
                tvNote?.setBackgroundResource(R.drawable.bg_20232c_radio_10)
                // Same check as the first theme, but with the night icon variants.
                if (TextUtils.equals("${tvAddNote?.text}", "添加笔记")) {
                    tvAddNote?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.tk_icon_add_note_night), null, null, null)
                } else {
                    tvAddNote?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.tk_icon_question_note_night), null, null, null)
                }
            }
            "3" -> {
                subjectiveContent?.setTextColor(Color.parseColor("#464E59"))
                subjectiveAnswerEdit?.setTextColor(Color.parseColor("#464E59"))
                subjectiveAnswerEdit?.setHintTextColor(Color.parseColor("#999999"))
                subjectiveAnswerEdit?.setBackgroundResource(R.drawable.mine_bg_bad9bf_radio_10)
                subjectiveMyAnswerTitle?.setTextColor(Color.parseColor("#333333"))
                subjectiveMyAnswer?.setTextColor(Color.parseColor("#333333"))
                subjectiveAnalysisTitle?.setTextColor(Color.parseColor("#333333"))
                subjectiveAnalysis?.setTextColor(Color.parseColor("#333333"))
                subjectiveTeacherAnswerTitle?.setTextColor(Color.parseColor("#365097"))
                subjectiveTeacherAnswer?.setTextColor(Color.parseColor("#F04343"))
                subjectiveFinalTitle?.setTextColor(Color.parseColor("#ffffff"))
                subjectiveFinal?.setTextColor(Color.parseColor("#F04343"))
                subjective_myAnswer_lines?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                subjective_analysis_lines?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                questionAnalyzeVideoText?.setTextColor(Color.parseColor("#333333"))
                questionAnalyzeAudioText?.setTextColor(Color.parseColor("#333333"))
                question_analyze_img_text?.setTextColor(Color.parseColor("#333333"))
                question_lines_4?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                question_lines_5?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                question_lines_6?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                tvNoteTip?.setTextColor(Color.parseColor("#333333"))
                tvAddNote?.setTextColor(Color.parseColor("#ff8a19"))
                tvNote?.setTextColor(Color.parseColor("#333333"))
                tvAddNote?.setBackgroundResource(R.drawable.bg_fff8f0_radio_6)
                tvNote?.setBackgroundResource(R.drawable.mine_bg_bad9bf_radio_10)
                if (TextUtils.equals("${tvAddNote?.text}", "添加笔记")) {
                    tvAddNote?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.tk_icon_add_note_day), null, null, null)
                } else {
                    tvAddNote?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.tk_icon_question_note), null, null, null)
                }
            }
        }
    }

    override fun onFirstUserVisible() {
        // Called on the first showing; the note is loaded here rather than at setup.
        requestNote()
    }

    override fun onUserVisible() {
        // Fetches the note again each time the page becomes visible, so the label and note text
        // follow the latest saved value.
        requestNote()
    }

    override fun onUserInvisible() {
        // Pauses both players and resets both buttons to their play state, so no media keeps
        // running on a page that is no longer shown.
        videoPlayer?.pause()
        audioPlayer?.pause()
        videoPlay?.visibility = View.VISIBLE
        videoPause?.visibility = View.GONE
        kPlayVoiceStart?.visibility = View.VISIBLE
        kPlayVoicePause?.visibility = View.GONE
        animation?.cancel()
    }

    override fun onDestroyView() {
        // Stops the pulse and releases both players; nulling them lets the null-safe checks
        // elsewhere skip them once the view is gone.
        super.onDestroyView()
        animation?.cancel()
        videoPlayer?.shutdown()
        videoPlayer = null
        audioPlayer?.shutdown()
        audioPlayer = null
    }

    private fun initClick() {
        //设置editText可滑动
        subjectiveAnswerEdit!!.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // While a finger is down, the parent is asked not to intercept touches, so a drag
                // scrolls the answer box instead of the surrounding container; releasing on
                // ACTION_UP returns control to the parent.
                view.parent.requestDisallowInterceptTouchEvent(true)
            } else if (MotionEvent.ACTION_UP == event.action) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event to the EditText, so focus and cursor placement
            // still work.
            false
        }
        subjectiveAnswerEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Saves after every edit: practice pages use saveUserAnswer, collect pages use
                // setUserAnswerAtPosition, and other page types save nothing. initView fills the
                // box before this watcher is added during setup, so that first fill is not saved;
                // a later notifity does trigger a save of the same text.
                if (getPageType() === QuestionPageType.PRACTICE) {
                    model?.saveUserAnswer(position, index, s?.toString())
                } else if (getPageType() === QuestionPageType.COLLECT) {
                    model!!.setUserAnswerAtPosition(position, index, s?.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Opens the note dialog with the note text currently shown.
        tvAddNote!!.setOnClickListener {
            addNote("${tvNote?.text}")
        }
    }

    /**
     * Null or empty text switches the button to its add state and icon; any other text switches it
     * to its edit state. The day icons are used here; setThemeStyle picks the themed icon from the
     * label afterwards.
     */
    fun setNoteStatus(noteStr: String?) {
        tvNote?.text = noteStr
        if (TextUtils.isEmpty(noteStr)) {
            tvAddNote?.text = "添加笔记"
            tvAddNote?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.tk_icon_add_note_day), null, null, null)
        } else {
            tvAddNote?.text = "编辑笔记"
            tvAddNote?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.tk_icon_question_note), null, null, null)
        }
    }

    override fun initViewsAndEvents() {
        // The view fields are bound by findViews before the theme, text size, layout and listeners
        // are applied; initClick uses !! on them and would throw if the order changed.
        position = requireArguments().getInt("position")
        index = requireArguments().getInt("index")
        isSparta = requireArguments().getBoolean("isSparta")
        // Throws if the fragment is not attached to a FragmentActivity.
        var activity = context as FragmentActivity
        model = ViewModelProviders.of(activity, null).get(MineNewSubjectiveQuestionViewModel::class.java)
        findViews()
        setThemeStyle()
        initTextSize()
        initView()
        initClick()
    }

    /**
     * 按页面类型切换作答框、我的答案、解析及批改区域
     */
    private fun initView() {
        // The item DTO is fetched again here on each call, so notifity shows the model's current
        // data.
        val questionDto = model!!.getquestionOptions(position, index)

        //初始化题干
        val stringBuffer = StringBuffer()
        stringBuffer.append(questionDto.content ?: "")
        val mPageType = getPageType()
        // Only answer and analysis pages show the score; score must be non-null there, and its
        // integer form is appended in parentheses after the stem.
        when (mPageType) {
            QuestionPageType.ANALYSIS, QuestionPageType.ANSWER -> {
                stringBuffer.append("(")
                stringBuffer.append(questionDto.score!!.toInt())
                stringBuffer.append("分)")
            }
            else -> {
            }
        }
        subjectiveContent?.text = stringBuffer//content

        // Each page type shows a different set of sections; the media sections are set up only on
        // answer and analysis pages.
        when (mPageType) {
            QuestionPageType.PRACTICE, QuestionPageType.COLLECT -> {//可以进行答题
                subjectiveAnalysisParent?.visibility = View.GONE
                subjectiveMyanswerParent?.visibility = View.GONE
                subjectiveAnswerEdit?.visibility = View.VISIBLE
                // Restores the answer saved in the model so returning to the item shows earlier
                // input.
                subjectiveAnswerEdit?.text = SpannableStringBuilder(questionDto.userAnswer ?: "")

                llNote?.visibility = View.GONE
            }
            QuestionPageType.ANSWER -> {
                subjectiveAnswerEdit?.visibility = View.GONE
                subjectiveAnalysisParent?.visibility = View.GONE
                subjectiveMyanswerParent?.visibility = View.VISIBLE
                subjectiveMyAnswer?.text = StringBuilder("\u3000\u3000").append((questionDto.userAnswer
                        ?: "")
                        .replace("\n", "\n" + "\u3000\u3000"))


                //解析内容
                if (getPageType() === QuestionPageType.ANSWER) {
                    // The analysis uses changeContentTextColor, so brace-marked parts are
                    // highlighted and the braces hidden.
                    subjectiveAnalysisParent?.visibility = View.VISIBLE
                    subjectiveAnalysis?.text = changeContentTextColor(questionDto.answer ?: "")
                }
                // Each media section hides itself when its URL is null or empty.
                initPlayer(questionDto.videoParsing)
                initAudio(questionDto.audioParsing)
                initImage(questionDto.imageParsing)

                llNote?.visibility = View.GONE
            }
            QuestionPageType.ANALYSIS -> {//此时无法进行答题了
                subjectiveAnswerEdit?.visibility = View.GONE
                subjectiveAnalysisParent?.visibility = View.VISIBLE
                subjectiveMyanswerParent?.visibility = View.VISIBLE

                //解析内容
                subjectiveMyAnswer?.text = StringBuilder("\u3000\u3000").append((questionDto.userAnswer
                        ?: "")
                        .replace("\n", "\n" + "\u3000\u3000"))
                subjectiveAnalysis?.text = changeContentTextColor(questionDto.answer ?: "")

                //考试类型 老师批改以及最终评语
                if (!TextUtils.equals(model!!.getQuestionCorrect(position), "2")
                        || !model!!.theQuestionIsPigaile()) {//试卷不用批改 或者 单个题目不用批改
                    subjectiveScoreParent?.visibility = View.GONE
                    subjectiveTeacherParent?.visibility = View.GONE
                    subjectiveFinalParent?.visibility = View.GONE
                } else {
                    subjectiveScoreParent?.visibility = View.VISIBLE
                    // The score is shown through a string template, so it appears as formatted by
                    // its toString.
                    subjectiveTeacherScore?.text = "${questionDto.answerScore}"
                    val answerKey = questionDto.comment
                    if (answerKey.isNullOrEmpty()) {
                        subjectiveTeacherParent?.visibility = View.GONE
                    } else {
                        subjectiveTeacherParent?.visibility = View.VISIBLE
                        // Unlike the answer and analysis, the teacher comment indents only the
                        // lines after a newline, not its first line.
                        subjectiveTeacherAnswer?.text = StringBuilder().append((answerKey ?: "")
                                .replace("\n", "\n" + "\u3000\u3000"))
                    }
                    val questionComment = model!!.getQuestionComment(position)
                    // The final remark belongs to the whole question, so it is shown only on the
                    // last item: with 3 items, only index 2 shows it.
                    if (!questionComment.isNullOrEmpty() && index == model!!.getOptionsCount(position) - 1) {
                        subjectiveFinalParent?.visibility = View.VISIBLE
                        subjectiveFinal?.text = questionComment
                    } else {
                        subjectiveFinalParent?.visibility = View.GONE
                    }
                }

                initPlayer(questionDto.videoParsing)
                initAudio(questionDto.audioParsing)
                initImage(questionDto.imageParsing)

                // Notes are reachable only on analysis pages and only when the fragment was
                // created with isSparta set.
                if (isSparta) {
                    llNote?.visibility = View.VISIBLE
                } else {
                    llNote?.visibility = View.GONE
                }
            }
            else -> Exception("the pageType error. pageType = ${getPageType()}.").printStackTrace()
        }
    }

    private fun changeContentTextColor(content: String): SpannableStringBuilder {
        val stringBuilder = StringBuilder(("\u3000\u3000" + content).replace("\n", "\n" + "\u3000\u3000"))
        val spannableStringBuilder = SpannableStringBuilder(stringBuilder)
        // The non-greedy group makes "{a}{b}" two matches instead of one span from the first brace
        // to the last; "{}" also matches.
        val pattern = Pattern.compile("\\{(.*?)\\}")
        // Spans do not change the characters, so match offsets stay valid while spans are added
        // during the loop.
        val matcher = pattern.matcher(spannableStringBuilder)
        // Night theme "2" gets its own highlight colour; the colour is fixed when initView runs,
        // so a later theme event does not recolour this text.
        val color = if (themePageStyle == "2") "#B25903" else "#FF7D00"
        while (matcher.find()) {
            val group = matcher.group()
            val start = matcher.start()
            val end = start + group.length
            val colorSpan = ForegroundColorSpan(Color.parseColor(color))
            spannableStringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The transparent spans over the two brace characters are set after the coloured span
            // that covers them.
            val colorSpanStart = ForegroundColorSpan(Color.TRANSPARENT)
            spannableStringBuilder.setSpan(colorSpanStart, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val colorSpanEnd = ForegroundColorSpan(Color.TRANSPARENT)
            spannableStringBuilder.setSpan(colorSpanEnd, end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 初始化findViews
     */
    private fun findViews() {
        subjectiveContent = view.findViewById(R.id.subjective_content)
        subjectiveAnswerEdit = view.findViewById(R.id.subjective_answerEdit)
        subjectiveMyanswerParent = view.findViewById(R.id.subjective_myAnswer_parent)
        subjectiveMyAnswerTitle = view.findViewById(R.id.subjective_myAnswer_title)
        subjectiveMyAnswer = view.findViewById(R.id.subjective_myAnswer)
        subjectiveAnalysisParent = view.findViewById(R.id.subjective_analysis_parent)
        subjectiveAnalysisTitle = view.findViewById(R.id.subjective_analysis_title)
        subjectiveAnalysis = view.findViewById(R.id.subjective_analysis)
        subjectiveTeacherParent = view.findViewById(R.id.subjective_teacher_parent)
        subjectiveScoreParent = view.findViewById(R.id.subjective_score_parent)
        subjectiveTeacherScoreText = view.findViewById(R.id.subjective_teacher_score_text)
        subjectiveTeacherScore = view.findViewById(R.id.subjective_teacher_score)
        subjectiveTeacherAnswerTitle = view.findViewById(R.id.subjective_teacher_answer_title)
        subjectiveTeacherAnswer = view.findViewById(R.id.subjective_teacher_answer)
        subjectiveFinalParent = view.findViewById(R.id.subjective_final_parent)
        subjectiveFinalTitle = view.findViewById(R.id.subjective_final_title)
        subjectiveFinal = view.findViewById(R.id.subjective_final)
        subjective_myAnswer_lines = view.findViewById(R.id.subjective_myAnswer_lines)
        subjective_analysis_lines = view.findViewById(R.id.subjective_analysis_lines)
        subjective_teacher_answer_lines = view.findViewById(R.id.subjective_teacher_answer_lines)
        subjective_final_lines = view.findViewById(R.id.subjective_final_lines)

        questionAnalyzeVideoGroup = requireView().findViewById(R.id.question_analyze_video_group)
        question_lines_4 = requireView().findViewById(R.id.question_lines_4)
        questionAnalyzeVideoText = requireView().findViewById(R.id.question_analyze_video_text)
        questionAnalyzeVideo = requireView().findViewById(R.id.question_analyze_video)
        questionAnalyzeAudioGroup = requireView().findViewById(R.id.question_analyze_audio_group)
        question_lines_5 = requireView().findViewById(R.id.question_lines_5)
        questionAnalyzeAudioText = requireView().findViewById(R.id.question_analyze_audio_text)
        questionAnalyzeAudio = requireView().findViewById(R.id.question_analyze_audio)
        kCtrlLayerPartBottomVoice = requireView().findViewById(R.id.k_ctrl_layer_part_bottom_voice)
        question_analyze_img_group = requireView().findViewById(R.id.question_analyze_img_group)
        question_lines_6 = requireView().findViewById(R.id.question_lines_6)
        question_view_6 = requireView().findViewById(R.id.question_view_6)
        question_analyze_img_text = requireView().findViewById(R.id.question_analyze_img_text)
        question_analyze_img = requireView().findViewById(R.id.question_analyze_img)

        llNote = requireView().findViewById(R.id.ll_note)
        tvNoteTip = requireView().findViewById(R.id.tv_note_tip)
        tvAddNote = requireView().findViewById(R.id.tv_add_note)
        tvNote = requireView().findViewById(R.id.tv_note)

    }

    /**
     * The parameter only decides visibility; the play click reads videoParsing from a freshly
     * fetched DTO.
     */
    private fun initPlayer(videoParsing: String?) {
        if (videoParsing.isNullOrEmpty()) {
            questionAnalyzeVideoGroup!!.visibility = View.GONE
            return
        }
        questionAnalyzeVideoGroup!!.visibility = View.VISIBLE
        val questionOptionsDto = model!!.getquestionOptions(position, index)
        // Repeated calls through notifity replace the player, so the old one is shut down first.
        videoPlayer?.shutdown()
        videoPlayer = Player(requireContext()).init(ExoMediaPlayer(requireContext()))
        questionAnalyzeVideo!!.player = videoPlayer!!
        // Gesture detection on the video view is turned off.
        questionAnalyzeVideo!!.controlGroup.setUseGestureDetector(false, null)
        portCtrlLayer = requireView().findViewById(R.id.k_ctrl_layer_port)
        val id = R.id.k_ctrl_layer_part_middle//去掉中间播放暂停按钮
        // The middle play/pause part is removed from the control layer and its layout hidden, so
        // only the k_play/k_pause buttons below control playback.
        portCtrlLayer!!.removePart(id)
        (requireView().findViewById<View>(id) as LinearLayout).visibility = View.GONE
        portCtrlLayer!!.findPart(R.id.k_ctrl_layer_part_bottom)

        videoPlay = requireView().findViewById(R.id.k_play)
        videoPause = requireView().findViewById(R.id.k_pause)
        videoPlay!!.setOnClickListener {
            // Starting video first pauses any playing audio and resets its buttons and pulse, so
            // only one player runs at a time.
            if (audioPlayer != null && audioPlayer!!.isPlaying) {
                audioPlayer?.pause()
                animation?.cancel()

                kPlayVoiceStart!!.visibility = View.VISIBLE
                kPlayVoicePause!!.visibility = View.GONE
            }

            // The URI is parsed and passed to play on every click.
            videoPlayer!!.play(Uri.parse(questionOptionsDto.videoParsing))

            videoPlay!!.visibility = View.GONE
            videoPause!!.visibility = View.VISIBLE
        }
        videoPause!!.setOnClickListener {
            // Pausing only swaps the buttons back; the player is kept for the next click.
            videoPlayer!!.pause()
            videoPlay!!.visibility = View.VISIBLE
            videoPause!!.visibility = View.GONE
        }

    }


    /**
     * Loads the image from the re-fetched DTO with GlideUtils; the group is hidden when there is
     * no URL.
     */
    private fun initImage(imageParsing: String?) {
        if (imageParsing.isNullOrEmpty()) {
            question_analyze_img_group!!.visibility = View.GONE
            return
        }
        question_analyze_img_group!!.visibility = View.VISIBLE

        val questionOptionsDto = model!!.getquestionOptions(position, index)
        GlideUtils.imageLoader(requireContext(), questionOptionsDto.imageParsing, question_analyze_img)
    }

    private fun initAudio(audioParsing: String?) {
        if (audioParsing.isNullOrEmpty()) {
            questionAnalyzeAudioGroup!!.visibility = View.GONE
            return
        }
        questionAnalyzeAudioGroup!!.visibility = View.VISIBLE

        // The old audio player is shut down before a new one is created, as in initPlayer.
        val questionOptionsDto = model!!.getquestionOptions(position, index)
        audioPlayer?.shutdown()
        audioPlayer = Player(requireContext()).init(ExoMediaPlayer(requireContext()))

        questionAnalyzeAudio!!.player = audioPlayer!!
        kPlayVoiceStart = view.findViewById(R.id.k_play_voice_start)
        kPlayVoicePause = view.findViewById(R.id.k_play_voice_pause)
        val kPositionTv = view.findViewById<TextView>(R.id.position_tv_voice)
        // Builds the pulse animator for the voice control; it runs only while audio plays.
        alpha()

        kPlayVoiceStart!!.setOnClickListener {
            // Starting audio pauses a playing video and resets its buttons, the mirror of the
            // video click.
            if (videoPlayer != null && videoPlayer!!.isPlaying) {
                videoPlayer?.pause()
                videoPlay?.visibility = View.VISIBLE
                videoPause?.visibility = View.GONE
            }
            kPlayVoicePause!!.visibility = View.VISIBLE
            kPlayVoiceStart!!.visibility = View.GONE
            animation?.start()
            audioPlayer!!.play(Uri.parse(questionOptionsDto.audioParsing))
        }
        kPlayVoicePause?.setOnClickListener {
            kPlayVoiceStart!!.visibility = View.VISIBLE
            kPlayVoicePause!!.visibility = View.GONE
            animation?.cancel()
            audioPlayer!!.pause()
        }
        // Formats the total duration without zero padding: 3725 seconds gives hour 1, minute 2,
        // second 5, shown as "1:2:5"; 75 gives "1:15"; 45 gives "45". The result is posted to the
        // TextView, and a value that toInt cannot convert is logged and leaves the label
        // unchanged.
        MediaUtils.getDurationTime2ISecond(questionOptionsDto.audioParsing) {
            kPositionTv.post {
                try {
                    val totalSecond = it.toInt()
                    val second = totalSecond % 60
                    var minute = totalSecond / 60
                    var hour = 0
                    if (minute >= 60) {
                        hour = minute / 60
                        minute %= 60
                    }
                    if (hour > 0) {
                        kPositionTv.text = "$hour:$minute:$second"
                    } else {
                        if (minute > 0) {
                            kPositionTv.text = "$minute:$second"
                        } else {
                            kPositionTv.text = second.toString()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        audioPlayer!!.addListener(object : PlayerListener() {
            override fun onStateChanged(state: Int) {
            }

            // While playing, the label switches from the total duration to the time remaining,
            // duration minus progress, formatted by DateUtil.
            override fun onPlayProgress(progress: Long, duration: Long): Boolean {
                kPositionTv.text = DateUtil.toSimpleString(duration - progress)
                return true
            }

            // When playback ends, the buttons reset to play and the pulse stops before the default
            // completion handling.
            override fun onCompletion(): Int {
                kPlayVoiceStart!!.visibility = View.VISIBLE
                kPlayVoicePause!!.visibility = View.GONE
                animation?.cancel()
                return super.onCompletion()
            }
        })
    }


    private fun alpha() {
        // Alpha runs 0.5 to 1 and back over 1000 ms, repeating without end at a linear rate until
        // cancelled; it is not started here.
        animation = ObjectAnimator.ofFloat(kCtrlLayerPartBottomVoice!!, "alpha", 0.5f, 1f, 0.5f)
        animation!!.duration = 1000
        animation!!.repeatCount = ValueAnimator.INFINITE
        animation!!.interpolator = LinearInterpolator()
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_fragment_subjective_options_2023
    }


    /**
     * With null, no view is given to the base class as a loading target.
     */
    override fun getLoadingTargetView(): View? {
        return null
    }

    /**
     * Both handlers re-read the stored preferences through the property getters, so the values
     * saved before posting the event are the ones applied.
     */
    override fun onEventComming(eventCenter: EventCenter<*>?) {
        eventCenter?.let {
            when (eventCenter.eventCode) {
                466 -> {//设置主题
                    setThemeStyle()
                }
                467 -> {//设置字体大小
                    initTextSize()
                }
            }
        }
        return
    }

    override fun isBindEventBusHere(): Boolean {
        // Registers this fragment for event-bus delivery; without it, onEventComming receives no
        // theme or size events.
        return true
    }

    fun getPageType(): QuestionPageType? {
        // Throws if the fragment has no parent fragment or the parent is of another class; every
        // page-type decision here goes through this call.
        return (parentFragment as MineSubjectiveQuestion2023Fragment).getPageType()
    }

    fun notifity() {
        try {
            // Re-runs the layout for the item with current model data; any exception is printed
            // and not rethrown to the caller.
            initView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addNote(noteStr: String?) {
        // The dialog is sized to the ll_root view; intermediate edits are ignored and only the
        // saved text reaches saveNote.
        Dialog2023.showNoteDialogHeightEqualsView(requireView().findViewById(R.id.ll_root), noteStr, object : Dialog2023.DialogNoteListener {
            override fun noteStrChange(str: CharSequence) {
            }

            override fun save(str: String) {
                saveNote(str)
            }
        })
    }

    fun saveNote(content: String) {
        // The note is keyed by the question's id at position, not by index, so all items of one
        // question share the same note.
        val questionId = model!!.getQuestionId(position)
        LearnNoteUtil.saveNote(requireContext(), questionId, "1", content, object : LearnNoteUtil.NoteListener {
            override fun onSuccess(result: String?) {
                // Only a successful save updates the label and note text, so a failure leaves the
                // previous note on screen.
                setNoteStatus(content)
                showToast("保存成功")
            }

            override fun onError() {
                showToast("保存失败")
            }
        })
    }

    private fun requestNote() {
        val questionId = model!!.getQuestionId(position)
        // A failed fetch is ignored, and the note shown before stays in place.
        LearnNoteUtil.getNote(requireContext(), questionId, "1", object : LearnNoteUtil.NoteListener {
            override fun onSuccess(result: String?) {
                setNoteStatus(result)
            }

            override fun onError() {
            }
        })
    }
}
