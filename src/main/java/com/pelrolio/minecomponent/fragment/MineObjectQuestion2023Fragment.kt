/*
 * Renders one objective question, picked by an index from the fragment arguments, out of a
 * MineObjectQuestionViewModel scoped to the host activity. initViewsAndEvents reads the arguments
 * and obtains the model, then wires views, the options list and clicks, and finally observes the
 * model's theme and text-size LiveData. The page type (the fragment's own pageType, falling back
 * to the model's) decides whether showAnalysis shows only the options or also the answers, the
 * analysis text, the media and the note. The options are drawn by the inner OptionsAdapter, whose
 * colours depend on the selection state and on that type. Video, audio and answer saving are
 * forwarded to MineObjectQuestion2023Activity, and notes go through LearnNoteUtil.
 */
package com.pelrolio.minecomponent.fragment

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelrolio.app.base.BaseFragment
import com.pelrolio.app.utils.LearnNoteUtil
import com.pelrolio.app.utils.ScreenUtil
import com.pelrolio.app.widgets.FontTextView
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.utils.DensityUtils
import com.pelrolio.library.utils.GlideUtils
import com.pelrolio.library.widgets.Split2023View
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.activity.MineNewQaActivity
import com.pelrolio.minecomponent.activity.MineObjectQuestion2023Activity
import com.pelrolio.minecomponent.entity.ObjectQuestionBean
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.viewmodel.MineObjectQuestionViewModel

/**
 * Every read of question data goes through getQuestionData, so nothing here may run before
 * initViewsAndEvents has set index and model.
 */
class MineObjectQuestion2023Fragment : BaseFragment() {
    /**
     * INDEX is the argument key for the question position. RADIO and JUDGE make setUserAnswer
     * record only the tapped option, while any other qtType value records every selected option.
     */
    companion object {
        const val INDEX = "index"
        const val RADIO = "1"
        const val MULTIPLE = "2"
        const val INDEFINITE = "3"
        const val JUDGE = "4"
    }

    private var animation: ObjectAnimator? = null
    /**
     * Stays -1 when the fragment has no arguments bundle, and initViewsAndEvents then stops before
     * any view is looked up.
     */
    private var index = -1
    private var kCtrlLayerPartBottomVoice: ConstraintLayout? = null
    private var k_play_voice_start: ImageView? = null
    private var k_play_voice_pause: ImageView? = null
    private var k_position_tv_voice: TextView? = null
    private var llNote: LinearLayout? = null
    private var tvNoteTip: FontTextView? = null
    private var tvAddNote: TextView? = null
    private var tvNote: TextView? = null
    private var questionParentlayout: Split2023View? = null
    private var questionContent: TextView? = null
    private var question_qa_parent: LinearLayout? = null
    private var question_qa_icon: ImageView? = null
    private var question_qa_tv: TextView? = null
    private var questionMaterialParent: NestedScrollView? = null
    private var questionMaterial: TextView? = null
    private var questionUserAnswer: LinearLayout? = null
    private var question_user_answer_pre: TextView? = null
    private var question_user_answer_text: TextView? = null
    private var question_real_answer_pre: TextView? = null
    private var question_real_answer_text: TextView? = null
    private var questionAnalyzeVideoGroup: ConstraintLayout? = null
    private var questionAnalyzeVideoText: TextView? = null
    private var questionAnalyzeVideo: ImageView? = null
    private var question_analyze_video_start: ImageView? = null
    private var questionAnalyzeAudioGroup: ConstraintLayout? = null
    private var questionAnalyzeAudioText: TextView? = null
    private var question_analyze_img_group: ConstraintLayout? = null
    private var question_analyze_img: ImageView? = null

    private var questionOptionsParent: NestedScrollView? = null
    var optionParent: LinearLayout? = null
    private var questionOptions: RecyclerView? = null
    private var questionAnalyzeGroup: ConstraintLayout? = null
    private var questionAnalyzeText: TextView? = null
    private var questionAnalyze: TextView? = null
    private var question_lines_1: View? = null
    private var question_lines_2: View? = null
    private var question_lines_3: View? = null
    /**
     * Holds the note text that setNoteStatus last received, so it mirrors what tvNote shows.
     */
    var noteStr: String? = ""

    /**
     * Fragment-local page type that takes precedence over model.pageType wherever both are read.
     * It is set only to ANALYSIS, by initView or setPageTypeIsAnalysis, so one question can show
     * its analysis while the shared model keeps another type.
     */
    var pageType: QuestionPageType? = null
    var model: MineObjectQuestionViewModel? = null
    /**
     * These four flags are read from the arguments and are null only when no bundle was passed.
     * Every check compares them with == true, so null behaves like false.
     */
    private var hasPer: Boolean? = null
    private var isSparta: Boolean? = null
    private var isFromSmallTest: Boolean? = null
    private var isFromStageTest: Boolean? = null//是否来至阶段测试

    /**
     * Throws a NullPointerException if model is still null or the model has no bean for index.
     * Callers therefore depend on initViewsAndEvents having completed past its index guard.
     */
    fun getQuestionData(): ObjectQuestionBean = model?.getQuestionData(index)!!
    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_fragment_object_question_2023
    }

    override fun isBindEventBusHere(): Boolean = false

    override fun getLoadingTargetView(): View? = null

    override fun onFirstUserVisible() {
    }

    override fun onUserVisible() {
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {

    }

    override fun onUserInvisible() {

    }

    /**
     * The calls below must keep their order. findViews fills the view fields that the others
     * dereference, some of them with !!. initView installs the OptionsAdapter that changeTheme
     * casts. initModel comes last because its observers can fire changeTheme and changeTextSize as
     * soon as the lifecycle allows.
     */
    override fun initViewsAndEvents() {
        index = arguments?.getInt(INDEX) ?: -1
        isFromSmallTest = arguments?.getBoolean("isSmallTest", false)
        isFromStageTest = arguments?.getBoolean("isStageTest", false)
        hasPer = arguments?.getBoolean("hasPer", false)
        isSparta = arguments?.getBoolean("isSparta", false)
        // An early return here leaves model and every view field null, so later calls of
        // getQuestionData or of the click setup would fail.
        if (index == -1) {
            Exception("the question index is null, please check and try again.")
                .printStackTrace()
            return
        }
        // Scoping to the activity gives this fragment the same model instance as the host activity
        // and as any other fragment it hosts. The cast throws if the context is not an
        // AppCompatActivity.
        model = ViewModelProviders.of(context as AppCompatActivity)
            .get(MineObjectQuestionViewModel::class.java)

        findViews()
        initView()
        initClick()
        initModel()
    }

    /**
     * A null or empty image string hides the whole image group. Otherwise Glide loads it into
     * question_analyze_img.
     */
    private fun initImage(imageParsing: String?) {
        if (imageParsing.isNullOrEmpty()) {
            question_analyze_img_group!!.visibility = View.GONE
        } else {
            question_analyze_img_group!!.visibility = View.VISIBLE
            GlideUtils.imageLoader(requireContext(), imageParsing, question_analyze_img)
        }
    }

    /**
     * Null values are ignored. Each non-null theme string or size level reapplies the styling to
     * both the fragment's views and the options adapter.
     */
    private fun initModel() {
        model!!.themePageStyle.observe(this, object : Observer<String> {
            override fun onChanged(s: String?) {
                if (s == null) return
                changeTheme(s)
            }
        })
        model!!.themeTextSize.observe(this, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                if (integer == null) return
                changeTextSize(integer)
            }
        })
    }

    /**
     * Only "1", "2" and "3" change the fragment's own views. Any other string skips them but still
     * runs the two calls after the when.
     */
    private fun changeTheme(type: String) {
        when (type) {
            "1" -> {
                view?.setBackgroundColor(Color.parseColor("#ffffff"))
                questionMaterial?.setTextColor(Color.parseColor("#464E59"))
                question_qa_icon?.setImageResource(R.mipmap.icon_question_ask)
                question_qa_tv?.setTextColor(Color.parseColor("#378BF4"))
                questionContent?.setTextColor(Color.parseColor("#464E59"))
                questionAnalyzeText?.setTextColor(Color.parseColor("#333333"))
                questionAnalyze?.setTextColor(Color.parseColor("#333333"))
                questionAnalyzeVideoText?.setTextColor(Color.parseColor("#333333"))
                questionAnalyzeAudioText?.setTextColor(Color.parseColor("#333333"))
                question_lines_1?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                question_lines_2?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                question_lines_3?.setBackgroundColor(Color.parseColor("#F5F5F5"))

                tvNoteTip?.setTextColor(Color.parseColor("#333333"))
                tvAddNote?.setTextColor(Color.parseColor("#ff8a19"))
                tvNote?.setTextColor(Color.parseColor("#333333"))
                tvAddNote?.setBackgroundResource(R.drawable.bg_fff8f0_radio_6)
                tvNote?.setBackgroundResource(R.drawable.bg_f5f5f5_radio_10)
            }
            "2" -> {
                view?.setBackgroundColor(Color.parseColor("#171A20"))
                questionMaterial?.setTextColor(Color.parseColor("#4D5A6A"))
                question_qa_icon?.setImageResource(R.mipmap.icon_question_ask_night)
                question_qa_tv?.setTextColor(Color.parseColor("#216CC6"))
                questionContent?.setTextColor(Color.parseColor("#4D5A6A"))
                questionAnalyzeText?.setTextColor(Color.parseColor("#7D8998"))
                questionAnalyze?.setTextColor(Color.parseColor("#4D5A6A"))
                questionAnalyzeVideoText?.setTextColor(Color.parseColor("#4D5A6A"))
                questionAnalyzeAudioText?.setTextColor(Color.parseColor("#4D5A6A"))
                question_lines_1?.setBackgroundColor(Color.parseColor("#13151B"))
                question_lines_2?.setBackgroundColor(Color.parseColor("#13151B"))
                question_lines_3?.setBackgroundColor(Color.parseColor("#13151B"))

                tvNoteTip?.setTextColor(Color.parseColor("#7D8998"))
                tvAddNote?.setTextColor(Color.parseColor("#b25903"))
                tvNote?.setTextColor(Color.parseColor("#4d5a6a"))
                tvAddNote?.setBackgroundResource(R.drawable.bg_262930_radio_6)
                tvNote?.setBackgroundResource(R.drawable.bg_20232c_radio_10)
            }
            "3" -> {
                view?.setBackgroundColor(Color.parseColor("#C7E5CC"))
                questionMaterial?.setTextColor(Color.parseColor("#464E59"))
                question_qa_icon?.setImageResource(R.mipmap.icon_question_ask)
                question_qa_tv?.setTextColor(Color.parseColor("#378BF4"))
                questionContent?.setTextColor(Color.parseColor("#464E59"))
                questionAnalyzeText?.setTextColor(Color.parseColor("#333333"))
                questionAnalyze?.setTextColor(Color.parseColor("#333333"))
                questionAnalyzeVideoText?.setTextColor(Color.parseColor("#333333"))
                questionAnalyzeAudioText?.setTextColor(Color.parseColor("#333333"))
                question_lines_1?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                question_lines_2?.setBackgroundColor(Color.parseColor("#BAD9BF"))
                question_lines_3?.setBackgroundColor(Color.parseColor("#BAD9BF"))

                tvNoteTip?.setTextColor(Color.parseColor("#333333"))
                tvAddNote?.setTextColor(Color.parseColor("#ff8a19"))
                tvNote?.setTextColor(Color.parseColor("#333333"))
                tvAddNote?.setBackgroundResource(R.drawable.bg_fff8f0_radio_6)
                tvNote?.setBackgroundResource(R.drawable.mine_bg_bad9bf_radio_10)
            }
        }
        // The adapter picks its colours from model.themePageStyle.value, not from the type
        // argument, so the two agree only because this observer is driven by that same LiveData.
        // The cast needs initView to have set the adapter first.
        questionParentlayout?.setThemeStyle()
        (questionOptions?.adapter as OptionsAdapter).setThemeResource()
    }

    /**
     * Level 0 subtracts 2 sp, level 2 adds 4 sp, and level 1 or any other value adds nothing. For
     * example, level 2 gives the material and content 20 sp and the two answer letters 26 sp.
     */
    private fun changeTextSize(type: Int) {
        var textAdd = 0f
        when (type) {
            0 -> textAdd = -2f
            1 -> textAdd = 0f
            2 -> textAdd = 4f
        }
        questionMaterial?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f + textAdd)
        questionContent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f + textAdd)
        question_user_answer_pre?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f + textAdd)
        question_user_answer_text?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f + textAdd)
        question_real_answer_pre?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f + textAdd)
        question_real_answer_text?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f + textAdd)
        question_qa_tv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f + textAdd)
        questionAnalyze?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f + textAdd)
        // Rebinding makes OptionsAdapter.setTextSize apply its own absolute size table to each
        // option row, which is separate from the offsets above.
        questionOptions?.adapter?.notifyDataSetChanged()
    }

    /**
     * Every listener target is dereferenced with !!, so findViews must have found each of these
     * views in the layout.
     */
    private fun initClick() {
        question_qa_parent!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the ask screen with the question's lawId and questionId, the model's
                // classId, an empty third value and the fixed type "3".
                readyGo(
                    MineNewQaActivity::class.java,
                    MineNewQaActivity.getAskBundle(
                        getQuestionData().lawId,
                        model?.classId,
                        "",
                        "3",
                        getQuestionData().questionId
                    )
                )
            }

        })
        // Hands the question's spjx value to the host activity. The cast fails unless the fragment
        // sits in MineObjectQuestion2023Activity.
        question_analyze_video_start!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (requireActivity() as MineObjectQuestion2023Activity).playVideo(
                    getQuestionData().spjx
                )
            }
        })
        // Passes index together with the ypjx value to the activity, then swaps to the pause
        // button and starts the animation if one is set.
        k_play_voice_start!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (requireActivity() as MineObjectQuestion2023Activity).playAudio(
                    index,
                    getQuestionData().ypjx
                )
                k_play_voice_start?.visibility = View.GONE
                k_play_voice_pause?.visibility = View.VISIBLE
                animation?.start()
            }
        })
        // Makes the same playAudio call as the start button with identical arguments, then swaps
        // back to the start button after cancelling the animation.
        k_play_voice_pause!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                animation?.cancel()
                (requireActivity() as MineObjectQuestion2023Activity).playAudio(
                    index,
                    getQuestionData().ypjx
                )
                k_play_voice_pause?.visibility = View.GONE
                k_play_voice_start?.visibility = View.VISIBLE
            }
        })
        // The note button's click handling lives in InitClick5, which receives this fragment.
        tvAddNote!!.setOnClickListener(InitClick5(this))
    }

    private fun initAlpha() {
    }

    /**
     * Resets only the two audio buttons to their idle look. It calls nothing on the activity and
     * leaves the animation untouched.
     */
    fun pauseAudio() {
        k_play_voice_start?.visibility = View.VISIBLE
        k_play_voice_pause?.visibility = View.GONE
    }

    /**
     * Uses question data immediately, so it must run after model and index are set.
     */
    private fun initView() {
        // An empty material collapses the split view's top part. Otherwise the material is shown
        // with an indent.
        if (TextUtils.isEmpty(getQuestionData().material)) {
            questionParentlayout?.showOrHideTopView(false)
        } else {
            questionParentlayout?.showOrHideTopView(true)
            // The indent string is put before the text and after every newline, so "a\nb" becomes
            // indent+"a\n"+indent+"b" followed by a final newline.
            questionMaterial?.text =
                StringBuilder("　　").append(getQuestionData().material.replace("\n", "\n　　"))
                    .append("\n")
        }
        questionContent?.text = StringBuilder().append(getQuestionData().content)

        // A bean already flagged by setPageTypeIsAnalysis opens straight into the analysis layout.
        if (getQuestionData().isShowAnalysis) {
            pageType = QuestionPageType.ANALYSIS
        }
        // Runs before any adapter exists. Its own notifyDataSetChanged is null-safe here, and the
        // adapter is set at the end of initView.
        showAnalysis()
        questionOptions?.layoutManager = LinearLayoutManager(context)
        // Adds a 14 dp gap above each row that is not the first child currently attached to the
        // list.
        questionOptions?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.indexOfChild(view) != 0) {
                    outRect.top = ScreenUtil.dip2px(context, 14f)
                }
            }
        })
        // The adapter's init loads the theme drawables immediately, so resources must already be
        // available.
        questionOptions?.adapter = OptionsAdapter()
    }

    /**
     * Sets section visibility and texts for the effective page type, then refreshes the options so
     * their colours follow that type. It is called from initView and again from
     * setPageTypeIsAnalysis.
     */
    private fun showAnalysis() {
        // A null effective type, or one not listed, matches the empty else branch, and only the
        // hiding rules after the when still apply.
        when (pageType ?: model?.pageType) {
            QuestionPageType.ANALYSIS -> {
                questionUserAnswer?.visibility = View.VISIBLE
                question_lines_1?.visibility = View.VISIBLE
                questionAnalyzeGroup?.visibility = View.VISIBLE
                // In analysis the ask entry shows only when hasPer is true. The checks after the
                // when can still hide it.
                if (hasPer == true) {
                    question_qa_parent?.visibility = View.VISIBLE
                } else
                    question_qa_parent?.visibility = View.GONE


                val optionsBuilder_answer = StringBuilder()
                // The stored report answer for this question is preferred. Null reportList, value
                // or entry leave the builder empty.
                val xzAnswer = model?.reportList?.value?.get(getQuestionData().questionId)?.xzAnswer
                if (xzAnswer != null) {
                    optionsBuilder_answer.append(xzAnswer)
                }
                // A stored answer equal to the text "null" counts as no answer.
                if (TextUtils.equals(optionsBuilder_answer, "null")) optionsBuilder_answer.clear()
                // Fallback: joins the xh of each selected option in list order. For example, with
                // B and D selected the result is "B,D".
                if (optionsBuilder_answer.isEmpty()) {
                    for (option in getQuestionData().optionList) {
                        if (option.isSelect) {
                            if (optionsBuilder_answer.isNotEmpty()) {
                                optionsBuilder_answer.append(",")
                            }
                            optionsBuilder_answer.append(option.xh)
                        }
                    }
                }
                question_user_answer_text?.text = optionsBuilder_answer

                // The correct answer is the xh of every option whose isAnswer is "1",
                // comma-joined. It stays empty if none is marked.
                val optionsBuilder = StringBuilder()
                for (option in getQuestionData().optionList) {
                    if (TextUtils.equals(option.isAnswer, "1")) {
                        if (optionsBuilder.isNotEmpty()) {
                            optionsBuilder.append(",")
                        }
                        optionsBuilder.append(option.xh)
                    }
                }
                question_real_answer_text?.text = optionsBuilder
                // The analysis text gets the same indent treatment as the material, without the
                // trailing newline.
                questionAnalyze?.text = StringBuilder("　　")
                    .append(getQuestionData().wzjx.replace("\n", "\n　　"))
                // Only here does the model's page type matter inside the ANALYSIS branch,
                // triggering an extra refresh of the options.
                if (model?.pageType == QuestionPageType.DO_AGAIN) {
                    questionOptions?.adapter?.notifyDataSetChanged()
                }
                // The video row and its separator show only when spjx is non-empty.
                if (getQuestionData().spjx.isNullOrEmpty()) {
                    question_lines_2?.visibility = View.GONE
                    questionAnalyzeVideoGroup!!.visibility = View.GONE
                } else {
                    question_lines_2?.visibility = View.VISIBLE
                    questionAnalyzeVideoGroup!!.visibility = View.VISIBLE
                }
                // The audio row and its separator show only when ypjx is non-empty. In that case
                // the duration label is filled in asynchronously.
                if (getQuestionData().ypjx.isNullOrEmpty()) {
                    question_lines_3?.visibility = View.GONE
                    questionAnalyzeAudioGroup!!.visibility = View.GONE
                } else {
                    initAlpha()
                    question_lines_3?.visibility = View.VISIBLE
                    questionAnalyzeAudioGroup!!.visibility = View.VISIBLE
                    // Reads the duration from the audio source off the main thread. The text is
                    // empty when that fails.
                    val voiceUrl = getQuestionData().ypjx
                    // The URL and the label are captured into locals so the thread does not read
                    // the fragment fields later.
                    val voiceTv = k_position_tv_voice
                    Thread {
                        val duration = getAudioDuration(voiceUrl)
                        // post runs the assignment on the label's UI thread, because a background
                        // thread may not touch view text.
                        voiceTv?.post { voiceTv.text = duration }
                    }.start()
                }

                initImage(getQuestionData().tpjx)

                // The note row appears only when isSparta is true, and it starts from the note
                // stored on the question bean.
                if (isSparta == true) {
                    llNote?.visibility = View.VISIBLE
                    setNoteStatus(getQuestionData().note)
                } else {
                    llNote?.visibility = View.GONE

                }
            }
            // These types show none of the analysis rows, the ask entry or the note row. The same
            // set is hidden for the answering types below.
            QuestionPageType.CHAPTER_WRAP, QuestionPageType.LIST_ERROR
            -> {
                question_qa_parent?.visibility = View.GONE
                questionUserAnswer?.visibility = View.GONE
                question_lines_1?.visibility = View.GONE
                questionAnalyzeGroup?.visibility = View.GONE
                question_lines_2?.visibility = View.GONE
                questionAnalyzeAudioGroup?.visibility = View.GONE
                question_lines_3?.visibility = View.GONE
                questionAnalyzeVideoGroup?.visibility = View.GONE
                llNote?.visibility = View.GONE
            }
            // The answering states hide exactly the same rows as the branch above.
            QuestionPageType.GUESS, QuestionPageType.DO, QuestionPageType.DO_AGAIN
            -> {
                question_qa_parent?.visibility = View.GONE
                questionUserAnswer?.visibility = View.GONE
                question_lines_1?.visibility = View.GONE
                questionAnalyzeGroup?.visibility = View.GONE
                question_lines_2?.visibility = View.GONE
                questionAnalyzeAudioGroup?.visibility = View.GONE
                question_lines_3?.visibility = View.GONE
                questionAnalyzeVideoGroup?.visibility = View.GONE
                llNote?.visibility = View.GONE
            }
            else -> {}
        }
        // These three rules run after the when, so each one hides the ask entry whatever the page
        // type or hasPer decided.
        if (TextUtils.equals(model?.hideTw, "1")) {
            question_qa_parent?.visibility = View.GONE
        }
        if (isFromSmallTest == true) {
            question_qa_parent?.visibility = View.GONE
        }
        //阶段测试不显示提问
        if (isFromStageTest == true) {
            question_qa_parent?.visibility = View.GONE
        }
        // Rebinds the options so each row recomputes its selected state and colours for the new
        // page type.
        questionOptions?.adapter?.notifyDataSetChanged()
    }

    /**
     * Returns false when this call has just switched an answering or LIST_ERROR question into
     * analysis, true when analysis was already showing, and null for any other model type,
     * including a null one. The question bean is flagged too, so initView reads the same state
     * next time.
     */
    fun setPageTypeIsAnalysis(): Boolean? {
        when (model?.pageType) {
            QuestionPageType.DO, QuestionPageType.DO_AGAIN, QuestionPageType.LIST_ERROR, QuestionPageType.GUESS -> {
                // A second call finds pageType already ANALYSIS and returns true without
                // redrawing.
                if (pageType != QuestionPageType.ANALYSIS) {
                    getQuestionData().isShowAnalysis = true
                    pageType = QuestionPageType.ANALYSIS
                    showAnalysis()
                    return false
                }
                return true
            }
            QuestionPageType.ANALYSIS -> return true
            else -> {}
        }
        return null
    }

    /**
     * Reads options straight from getQuestionData on each call, so the item count and contents
     * follow the bean at bind time.
     */
    inner class OptionsAdapter : RecyclerView.Adapter<OptionsAdapter.ViewHolder>() {
        val fragment = this@MineObjectQuestion2023Fragment
        /**
         * Colours and drawables for the three row states: plain, selected or right, and wrong.
         * setThemeResource replaces them per theme.
         */
        private var textColor = Color.parseColor("#707D8C")
        private var rightTextColor = Color.parseColor("#707D8C")
        private var errorTextColor = Color.parseColor("#F15555")

        private var bgColor: Drawable? = null
        private var rightBgColor: Drawable? = null
        private var errorBgColor: Drawable? = null

        private var xhColor: Drawable? = null
        private var rightXhColor: Drawable? = null
        private var errorXhColor: Drawable? = null

        /**
         * Fallback drawables that stay in effect when the theme value is null or unknown, because
         * setThemeResource then matches no branch.
         */
        init {
            bgColor =
                ResourcesCompat.getDrawable(resources, R.drawable.mine_bg_f2f8ff_radio_10, null)
            rightBgColor =
                ResourcesCompat.getDrawable(resources, R.drawable.mine_bg_f2f8ff_radio_10, null)
            errorBgColor =
                ResourcesCompat.getDrawable(resources, R.drawable.mine_bg_fef4f4_radio_10, null)

            xhColor =
                ResourcesCompat.getDrawable(resources, R.drawable.mine_bg_f5f5f5_radio_10, null)
            rightXhColor =
                ResourcesCompat.getDrawable(resources, R.drawable.mine_bg_f5f5f5_radio_10, null)
            errorXhColor =
                ResourcesCompat.getDrawable(resources, R.drawable.mine_bg_f5f5f5_radio_10, null)

            setThemeResource()
        }

        //styleType 页面样式选择   1：白天模式  2：夜间模式  3：护眼
        fun setThemeResource() {
            // Reads the current LiveData value instead of taking a parameter. It is run once from
            // init and again by changeTheme after each theme change.
            when (model?.themePageStyle?.value) {
                "1" -> {
                    textColor = Color.parseColor("#707D8C")
                    rightTextColor = Color.parseColor("#707D8C")
                    errorTextColor = Color.parseColor("#F15555")

                    bgColor = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.mine_bg_f5f5f5_radio_10,
                        null
                    )
                    rightBgColor =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.mine_bg_f2f8ff_radio_10,
                            null
                        )
                    errorBgColor =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.mine_bg_fef4f4_radio_10,
                            null
                        )

                    xhColor = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.mine_bg_f5f5f5_radio_10,
                        null
                    )
                    rightXhColor =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.mine_bg_378bf4_radio_4,
                            null
                        )
                    errorXhColor =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.mine_bg_f15555_radio_4,
                            null
                        )
                }
                "2" -> {
                    textColor = Color.parseColor("#4D5A6A")
                    rightTextColor = Color.parseColor("#216CC6")
                    errorTextColor = Color.parseColor("#D63F40")

                    bgColor =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.mine_bg_171a20_radio_10_stroke_1,
                            null
                        )
                    rightBgColor = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.mine_bg_252830_radio_10,
                        null
                    )
                    errorBgColor = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.mine_bg_252830_radio_10,
                        null
                    )

                    // In styles "2" and "3" the plain letter background is loaded from a colour
                    // resource.
                    xhColor = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
                    rightXhColor =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.mine_bg_216cc6_radio_4,
                            null
                        )
                    errorXhColor =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.mine_bg_d63f40_radio_4,
                            null
                        )
                }
                "3" -> {
                    textColor = Color.parseColor("#707D8C")
                    rightTextColor = Color.parseColor("#707D8C")
                    errorTextColor = Color.parseColor("#F15555")

                    bgColor =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.mine_bg_c7e5cc_radio_10_stroke_1,
                            null
                        )
                    rightBgColor = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.mine_bg_bad9bf_radio_10,
                        null
                    )
                    errorBgColor = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.mine_bg_bad9bf_radio_10,
                        null
                    )

                    xhColor = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
                    rightXhColor =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.mine_bg_378bf4_radio_4,
                            null
                        )
                    errorXhColor =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.mine_bg_f15555_radio_4,
                            null
                        )
                }
            }

            // Redraws every row so the new colours appear at once.
            this.notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.mine_item_question_option_2023, parent, false)
            return ViewHolder(view)
        }

        /**
         * Sets text for the option at position, applies the size table and then the selection
         * look.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = getQuestionData().optionList[position]
            setTextSize(holder)
            // Same precedence as showAnalysis: the fragment's pageType, then the model's.
            val pageType = pageType ?: model!!.pageType
            holder.itemQuestionXh?.text = data.xh
            holder.itemQuestionContent?.text = data.content
            when (pageType) {
                QuestionPageType.ANALYSIS -> {
                    val xzAnswer =
                        model?.reportList?.value?.get(getQuestionData().questionId)?.xzAnswer
                    // In analysis a row counts as selected if the stored answer contains its xh,
                    // ignoring case, or if it is a correct option or the user picked it. For
                    // example, with the stored answer "A,C" and correct option B, rows A, B and C
                    // are marked and D is not.
                    holder.setSelect(if (xzAnswer != null && xzAnswer.contains(
                        data.xh,
                        true
                    )) true else TextUtils.equals(data.isAnswer, "1") || data.isSelect)
                }
                else -> {
                    holder.setSelect(data.isSelect)
                }
            }
        }

        /**
         * Absolute sizes per level: level 0 gives a 16 sp letter in a 22 dp box with 14 sp text,
         * level 1 gives 18/24/16, and level 2 gives 22/30/20. A null or other value leaves the
         * row's current size.
         */
        private fun setTextSize(holder: ViewHolder) {
            when (model?.themeTextSize?.value) {
                0 -> {
                    holder.itemQuestionXh!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    holder.itemQuestionXh!!.layoutParams.width = DensityUtils.dip2px(context, 22f)
                    holder.itemQuestionXh!!.layoutParams.height = DensityUtils.dip2px(context, 22f)
                    holder.itemQuestionContent!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
                1 -> {
                    holder.itemQuestionXh!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    holder.itemQuestionXh!!.layoutParams.width = DensityUtils.dip2px(context, 24f)
                    holder.itemQuestionXh!!.layoutParams.height = DensityUtils.dip2px(context, 24f)
                    holder.itemQuestionContent!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
                2 -> {
                    holder.itemQuestionXh!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                    holder.itemQuestionXh!!.layoutParams.width = DensityUtils.dip2px(context, 30f)
                    holder.itemQuestionXh!!.layoutParams.height = DensityUtils.dip2px(context, 30f)
                    holder.itemQuestionContent!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                }
            }
        }

        /**
         * Matches the bean's option list size on each call.
         */
        override fun getItemCount(): Int = getQuestionData().optionList.size

        /**
         * Holds the letter and content views of one option row. Click handling is attached once,
         * when the holder is created.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val adapter = this@OptionsAdapter
            var itemQuestionXh: TextView? = null
            var itemQuestionContent: TextView? = null

            init {
                itemQuestionXh = itemView.findViewById(R.id.item_question_xh)
                itemQuestionContent = itemView.findViewById(R.id.item_question_content)
                // The listener is built with this holder, so it can reach setUserAnswer and
                // setSelect through it.
                initClick()
            }

            private fun initClick() {
                itemView.setOnClickListener(OptionsViewHolderInitClick1(this))
            }

            /**
             * Builds the answer string for the tapped option, stores it on the question's report
             * entry, then asks the host activity to save.
             */
            fun setUserAnswer(layoutPosition: Int) {
                // Returns early only when the report map exists and is empty. A null map or null
                // value carries on, and the store below then does nothing.
                if (model?.reportList != null && model?.reportList?.value != null && model?.reportList?.value!!.isEmpty()) {
                    return
                }
                val option = getQuestionData().optionList[layoutPosition]

                val optionsBuilder = StringBuilder()
                // RADIO or JUDGE records just the tapped xh. Other types join all selected
                // options, so the caller must update each option's isSelect before this runs.
                when (getQuestionData().qtType) {
                    RADIO, JUDGE -> optionsBuilder.append(option.xh)
                    else -> {
                        for (optionItem in getQuestionData().optionList) {
                            if (optionItem.isSelect) {
                                if (optionsBuilder.isNotEmpty()) {
                                    optionsBuilder.append(",")
                                }
                                optionsBuilder.append(optionItem.xh)
                            }
                        }
                    }
                }
                // Writes only when an entry for questionId exists. A missing entry silently skips
                // the write, but toSaveAnswer is still called.
                model?.reportList?.value?.get(getQuestionData().questionId)?.xzAnswer = optionsBuilder.toString()
                // The cast fails in any host other than MineObjectQuestion2023Activity, and that
                // error, like any error from saving, is only printed.
                try {
                    (requireActivity() as MineObjectQuestion2023Activity).toSaveAnswer()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * Chooses among three looks: right (right drawables and rightTextColor), wrong (error
             * drawables and errorTextColor), or plain.
             */
            fun setSelect(isSelect: Boolean) {

                val pageType = pageType ?: model!!.pageType
                // Outside analysis any selected row gets the right look, because correctness is
                // not shown while answering.
                if (isSelect) {
                    when (pageType) {
                        QuestionPageType.ANALYSIS -> {
                            // In analysis a marked row looks right only if its own option has
                            // isAnswer "1". Otherwise it gets the wrong look.
                            if (TextUtils.equals(
                                    getQuestionData().optionList[layoutPosition].isAnswer,
                                    "1"
                                )
                            ) {
                                itemView.background = rightBgColor
                                itemQuestionXh?.background = rightXhColor
                                itemQuestionXh?.setTextColor(
                                    ResourcesCompat.getColor(
                                        resources,
                                        R.color.white,
                                        null
                                    )
                                )
                                itemQuestionContent?.setTextColor(rightTextColor)
                            } else {
                                itemView.background = errorBgColor
                                itemQuestionXh?.background = errorXhColor
                                itemQuestionXh?.setTextColor(
                                    ResourcesCompat.getColor(
                                        resources,
                                        R.color.white,
                                        null
                                    )
                                )
                                itemQuestionContent?.setTextColor(errorTextColor)
                            }
                        }
                        else -> {
                            itemView.background = rightBgColor
                            itemQuestionXh?.background = rightXhColor
                            itemQuestionXh?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.white,
                                    null
                                )
                            )
                            itemQuestionContent?.setTextColor(rightTextColor)
                        }
                    }
                } else {
                    // Unselected rows use the plain background, a fixed letter colour and the
                    // theme's textColor.
                    itemView.background = bgColor
                    itemQuestionXh?.background = xhColor
                    itemQuestionXh?.setTextColor(Color.parseColor("#4B545E"))
                    itemQuestionContent?.setTextColor(textColor)

                }
            }
        }
    }

    /**
     * An empty or null note shows the add label and icon. Any other text shows the edit label and
     * icon. tvNote always shows the text, so it is empty when the note is empty.
     */
    private fun setNoteStatus(note: String?) {
        noteStr = note
        if (TextUtils.isEmpty(noteStr)) {
            tvAddNote?.text = "添加笔记"
            tvAddNote?.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.mipmap.tk_icon_add_note_day), null, null, null
            )
        } else {
            tvAddNote?.text = "编辑笔记"

            tvAddNote?.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.mipmap.tk_icon_question_note), null, null, null
            )

        }
        tvNote?.text = noteStr
    }

    /**
     * 保存笔记
     */
    fun saveNote(content: String) {
        // Sends the note under this question's id with the fixed type "2". Only the success path
        // updates the bean and the view.
        LearnNoteUtil.saveNote(requireContext(),
            getQuestionData().questionId,
            "2",
            content,
            object : LearnNoteUtil.NoteListener {
                override fun onSuccess(result: String?) {
                    // The bean keeps the note, so a later showAnalysis restores it through
                    // setNoteStatus.
                    getQuestionData().note = content
                    setNoteStatus(content)
                    showToast("保存成功")
                }

                override fun onError() {
                    showToast("保存失败");

                }

            })
    }

    /**
     * 请求笔记
     */
    private fun requestNote() {
        // Uses the same id and type "2" as saveNote. Its result goes through setNoteStatus, so a
        // null result shows the add state.
        LearnNoteUtil.getNote(
            requireContext(),
            getQuestionData().questionId,
            "2",
            object : LearnNoteUtil.NoteListener {
                override fun onSuccess(result: String?) {
                    setNoteStatus(result)
                }

                // A failure leaves the note row as it was.
                override fun onError() {

                }
            })
    }

    /**
     * Returns "mm:ss" with minutes and seconds padded to two digits; for example, 754000
     * ms gives 754 s and "12:34". Returns "" on any failure, including a missing duration, which
     * throws at the !! and is caught.
     */
    fun getAudioDuration(url: String?): String? {
        // This blocks on the network or file source, which is why showAnalysis calls it from a
        // background thread.
        val retriever = MediaMetadataRetriever()
        try {
            // use one of overloaded setDataSource() functions to set your data source
            retriever.setDataSource(url)
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The metadata can be null, and the !! throws in that case, ending in the catch.
            val timeInMilliSec = time!!.toLong()
            // Integer division drops the partial second, so 754999 ms becomes 754 s, which is 12
            // min 34 s.
            val time1 = timeInMilliSec / 1000
            val minute: Long = time1 / 60
            val second: Long = time1 % 60

            // Minutes are never capped at 60. For example, 7505 s gives "125:05", while 65 s gives
            // "01:05".
            return if (minute >= 10) {
                "$minute:${if (second < 10) "0" else ""}$second"
            } else {
                "0$minute:${if (second < 10) "0" else ""}$second"
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // The retriever is released whether the value came back or an exception was caught.
            retriever.release()
        }
        return ""
    }

    /**
     * Every lookup uses requireView, so this runs only after the fragment's view exists. An id
     * missing from the layout leaves its field null.
     */
    private fun findViews() {
        questionParentlayout = requireView().findViewById(R.id.question_parentLayout)
        questionContent = requireView().findViewById(R.id.question_content)
        question_qa_parent = requireView().findViewById(R.id.question_qa_parent)
        question_qa_icon = requireView().findViewById(R.id.question_qa_icon)
        question_qa_tv = requireView().findViewById(R.id.question_qa_tv)
        questionMaterialParent = requireView().findViewById(R.id.question_material_parent)
        questionMaterial = requireView().findViewById(R.id.question_material)
        questionUserAnswer = requireView().findViewById(R.id.question_user_answer)
        question_user_answer_pre = requireView().findViewById(R.id.question_user_answer_pre)
        question_user_answer_text = requireView().findViewById(R.id.question_user_answer_text)
        question_real_answer_pre = requireView().findViewById(R.id.question_real_answer_pre)
        question_real_answer_text = requireView().findViewById(R.id.question_real_answer_text)
        questionAnalyzeVideoGroup = requireView().findViewById(R.id.question_analyze_video_group)
        questionAnalyzeVideoText = requireView().findViewById(R.id.question_analyze_video_text)
        questionAnalyzeVideo = requireView().findViewById(R.id.question_analyze_video)
        question_analyze_video_start = requireView().findViewById(R.id.question_analyze_video_start)
        questionAnalyzeAudioGroup = requireView().findViewById(R.id.question_analyze_audio_group)
        questionAnalyzeAudioText = requireView().findViewById(R.id.question_analyze_audio_text)
        kCtrlLayerPartBottomVoice = requireView().findViewById(R.id.k_ctrl_layer_part_bottom_voice)
        k_play_voice_start = requireView().findViewById(R.id.k_play_voice_start)
        k_play_voice_pause = requireView().findViewById(R.id.k_play_voice_pause)
        k_position_tv_voice = requireView().findViewById(R.id.position_tv_voice)
        question_analyze_img_group = requireView().findViewById(R.id.question_analyze_img_group)
        question_analyze_img = requireView().findViewById(R.id.question_analyze_img)
        questionOptionsParent = requireView().findViewById(R.id.question_options_parent)
        optionParent = requireView().findViewById(R.id.option_parent)
        questionOptions = requireView().findViewById(R.id.question_options)
        questionAnalyzeGroup = requireView().findViewById(R.id.question_analyze_group)
        questionAnalyzeText = requireView().findViewById(R.id.question_analyze_text)
        questionAnalyze = requireView().findViewById(R.id.question_analyze)
        question_lines_1 = requireView().findViewById(R.id.question_lines_1)
        question_lines_2 = requireView().findViewById(R.id.question_lines_2)
        question_lines_3 = requireView().findViewById(R.id.question_lines_3)
        llNote = requireView().findViewById(R.id.ll_note)
        tvNoteTip = requireView().findViewById(R.id.tv_note_tip)
        tvAddNote = requireView().findViewById(R.id.tv_add_note)
        tvNote = requireView().findViewById(R.id.tv_note)
    }
}
