/*
 * Shows one objective question, picked by an index argument, from the question list in a ViewModel
 * that belongs to the host activity and is shared with it. initViewsAndEvents reads the index and
 * gets the ViewModel, then looks up the views, fills them, wires the clicks and finally observes
 * the theme and text-size LiveData. The page type comes from the fragment's own pageType when it
 * is set and from the ViewModel otherwise. In ANALYSIS mode it shows both answers and the text,
 * video and audio analysis. In the other modes taps on the options change each option's isSelect
 * flag and write the joined answer into the ViewModel's reportList. setPageTypeIsAnalysis lets the
 * host switch a review page into analysis mode later.
 */
package com.pelrolio.minecomponent.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrolio.app.base.BaseFragment
import com.pelrolio.app.utils.ScreenUtil
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.utils.DateUtil
import com.pelrolio.library.utils.SharePreferencesUtil
import com.pelrolio.library.widgets.NewSplitView
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.activity.MinePackageActivity
import com.pelrolio.minecomponent.entity.ObjectQuestionBean
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.viewmodel.MineObjectQuestionViewModel
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.PlayerListener
import com.jcodeing.kmedia.exo.ExoMediaPlayer
import com.jcodeing.kmedia.utils.TimeProgress
import com.jcodeing.kmedia.video.ControlLayerView
import com.jcodeing.kmedia.video.PlayerView

/**
 * @Description: 客观题的主要展示界面
 */
class MineObjectQuestionFragment : BaseFragment() {

    //试题数据源
    private val questionData: ObjectQuestionBean?
        get() = model?.questionList?.value?.get(questionIndex)
    /**
     * -1 means no index was given. The questionData getter reads the ViewModel list at this index
     * on every access, so it always reflects the list's current contents, and it is null while
     * model is null.
     */
    private var questionIndex = -1

    /**
     * 界面展示类型，为空时使用 ViewModel 中的类型
     */
    private var pageType: QuestionPageType? = null
    /**
     * Returns only the local override. Null means the fragment follows the ViewModel's pageType,
     * which is the fallback every branch in this class uses.
     */
    fun getPageType(): QuestionPageType? {
        return pageType
    }

    /**
     * 与外层通信的ViewModel
     */
    private var model: MineObjectQuestionViewModel? = null

    /**
     * Only its background is set, in changeTheme, together with the other option containers.
     */
    private var optionParent: ConstraintLayout? = null

    //控件 parent 布局
    private var questionParentlayout: NewSplitView? = null

    //子试题类型 TextView 单选、多选，判断等
    private var questionType: TextView? = null

    //子试题内容 Context TextView
    private var questionContent: TextView? = null

    //子试题标记 Mark TextView
    private var questionMark: TextView? = null

    //子试题核心 Material TextView
    private var questionMaterial: TextView? = null

    //大题材料显示
    private var questionMaterialParent: NestedScrollView? = null

    //用户答案
    private var questionUserAnswer: TextView? = null

    //正确答案
    private var questionRealAnswer: TextView? = null

    //选项界面容器
    private var questionOptionsParent: NestedScrollView? = null

    //题目选项列表
    private var questionOptions: RecyclerView? = null

    //选项解析容器
    private var questionAnalyzeGroup: Group? = null

    //选项解析文本
    private var questionAnalyzeText: TextView? = null

    //选项解析视频
    private var questionAnalyzeVideo: PlayerView? = null

    //选项解析音频
    private var questionAnalyzeAudio: PlayerView? = null

    //选项解析音频-文字
    private var questionAnalyzeAudioText: TextView? = null

    //选项解析音频对应View
    private var kCtrlLayerPartBottomVoice: ConstraintLayout? = null

    //提问
    private var questionAsk: TextView? = null

    //选项解析视频-文字
    private var questionAnalyzeVideoText: TextView? = null

    //选项解析
    private var questionAnalyze: TextView? = null

    /**
     * There are two separate player instances. initPlayer and initAudio each release the old
     * instance and build a new one, onUserInvisible pauses both, and onDestroyView releases both.
     * Each play button pauses the other player, so only one of them plays at a time.
     */
    private var videoPlayer: Player? = null
    private var audioPlayer: Player? = null

    /**
     * These are looked up inside initPlayer rather than in findViews, so they stay null unless a
     * video analysis address exists.
     */
    private var portCtrlLayer: ControlLayerView? = null
    private var videoPlay: ImageView? = null
    private var videoPause: ImageView? = null

    private var kPlayVoice: ImageView? = null
    /**
     * Pulses the alpha of the voice control bar. It runs only while the audio player reports state
     * 2.
     */
    private var animation: ObjectAnimator? = null


    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_fragment_object_question
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun initViewsAndEvents() {
        // With a missing argument the method returns early, so model and every view field stay
        // null. Later lifecycle calls only reach them through safe calls.
        questionIndex = arguments?.getInt(INDEX) ?: -1
        if (questionIndex == -1) {
            Exception("the question index is null, please check and try again.").printStackTrace()
            return
        }
        // The ViewModel is scoped to the host activity, so every question fragment in that
        // activity shares one instance. The cast throws if the context is not an
        // AppCompatActivity.
        model = ViewModelProviders.of(context as AppCompatActivity).get(MineObjectQuestionViewModel::class.java)

        // The order matters. initView and showAnalysis dereference the fields that findViews sets.
        // initModel comes last because its observers can deliver the current theme and size right
        // away, and they restyle views that must already be filled.
        findViews()
        initView()
        initClick()
        initModel()
    }

    /**
     * 初始化视频
     */
    private fun initPlayer() {
        // showAnalysis can run more than once, for example from setPageTypeIsAnalysis. Releasing
        // first keeps an earlier player from staying alive.
        videoPlayer?.release()
        videoPlayer = Player(context!!).init(ExoMediaPlayer(requireContext()))
        questionAnalyzeVideo!!.player = videoPlayer!!
        questionAnalyzeVideo!!.controlGroup.setUseGestureDetector(false, null)


        portCtrlLayer = view!!.findViewById(R.id.k_ctrl_layer_port)
        // The middle control part is removed. Only the play and pause buttons of the bottom part
        // are used.
        portCtrlLayer!!.removePart(R.id.k_ctrl_layer_part_middle)
        val bottomLayer = portCtrlLayer!!.findPart(R.id.k_ctrl_layer_part_bottom)
        videoPlay = bottomLayer.findViewById(R.id.k_play)
        videoPause = bottomLayer.findViewById(R.id.k_pause)
        // Each tap pauses any playing audio and passes the question's spjx address to play. It
        // then swaps the visible button to pause.
        videoPlay!!.setOnClickListener {
            if (audioPlayer != null && audioPlayer!!.isPlaying()) {
                audioPlayer?.pause()
            }
            videoPlayer!!.play(Uri.parse(questionData!!.spjx))
            videoPlay!!.visibility = View.GONE
            videoPause!!.visibility = View.VISIBLE
        }
        videoPause!!.setOnClickListener {
            videoPlayer!!.pause()
            videoPlay!!.visibility = View.VISIBLE
            videoPause!!.visibility = View.GONE
        }
    }

    /**
     * 音频初始化
     * */
    private fun initAudio() {
        // initAudio can be called again, so the old pulse and the old player are stopped before
        // new ones are created.
        animation?.cancel()
        audioPlayer?.release()
        audioPlayer = Player(context!!).init(ExoMediaPlayer(requireContext()))
        questionAnalyzeAudio!!.player = audioPlayer!!
        kPlayVoice = view!!.findViewById(R.id.k_play_voice)
        val positionTvVoice = view!!.findViewById<TextView>(R.id.position_tv_voice)
        val progressBarVoice = view!!.findViewById<ProgressBar>(R.id.k_progress_bar_voice)
        // This must run before the listener below is added, because onStateChanged starts and
        // cancels the animator that alpha() assigns.
        alpha()
        kPlayVoice!!.setOnClickListener {
            videoPlayer?.let {
                if (it.isPlaying()) {
                    videoPlayer?.pause()
                }
            }

            // A bar at its maximum means playback reached the end. Resetting the bar and seeking
            // to 0 makes the tap replay from the start before the play/pause toggle below.
            val progress = progressBarVoice.progress
            if (progress == progressBarVoice.max) {
                progressBarVoice.progress = 0
                audioPlayer!!.seekTo(0)
            }
            if (audioPlayer!!.isPlaying()) {
                audioPlayer!!.pause()
            } else {
                audioPlayer!!.play(Uri.parse(questionData!!.ypjx))
            }
        }


        audioPlayer!!.addListener(object : PlayerListener() {
            override fun onPlayProgress(position: Long, duration: Long): Boolean {
                // Shows the remaining time, not the elapsed time. For example, position 30000 and
                // duration 90000 give 60000, which is formatted by DateUtil.toSimpleString.
                positionTvVoice.text = DateUtil.toSimpleString(duration - position)

                // 正在播放
                val progressValue = TimeProgress.progressValue(
                        position, duration, progressBarVoice.max)
                // TimeProgress.progressValue scales the position into the 0..max range of the bar.
                progressBarVoice.progress = progressValue
                return true
            }

            override fun onStateChanged(playbackState: Int) {
                // Only state 2 starts the pulse. Any other state cancels it, which leaves the bar
                // at whatever alpha it had when cancelled.
                if (playbackState == 2) {
                    animation?.start()
                } else {
                    animation?.cancel()
                }
            }
        })
    }

    private fun alpha() {
        // Alpha goes from 0.5 up to 1.0 and back to 0.5 over 1000 ms and repeats linearly without
        // end. It is only created here; onStateChanged starts it.
        animation = ObjectAnimator.ofFloat(kCtrlLayerPartBottomVoice!!, "alpha", 0.5f, 1.0f, 0.5f)
        animation!!.duration = 1000
        animation!!.repeatCount = ValueAnimator.INFINITE //新动画开启次数：无限次
        animation!!.interpolator = LinearInterpolator() //设置动画的插值器。插值器的作用是定义指定动画效果如何根据时间变化
    }

    private fun initModel() {
        // Null values from either LiveData are ignored, so the views keep their previous styling.
        model!!.themePageStyle.observe(this, Observer { s ->
            if (s != null) changeTheme(s)
        })

        model!!.themeTextSize.observe(this, Observer { integer ->
            if (integer != null) changeTextSize(integer)

        })
    }

    /**
     * 改变主题
     *
     * @param type
     */
    private fun changeTheme(type: String) {
        // Styles "1" and "3" use the default text color on white and on green backgrounds, and "2"
        // uses the night text color on black. Any other string leaves the view colors as they are,
        // but it is still passed to setThemeStyle.
        val resources = resources
        when (type) {
            "1" -> {
                //设置背景色
                questionMaterialParent?.background = ResourcesCompat.getDrawable(resources, R.color.white, null)
                questionOptionsParent?.background = ResourcesCompat.getDrawable(resources, R.color.white, null)

                //设置字体色
                questionMaterial?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))

                optionParent?.background = ResourcesCompat.getDrawable(resources, R.color.white, null)
                questionOptions?.background = ResourcesCompat.getDrawable(resources, R.color.white, null)
                questionContent?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                questionContent?.background = ResourcesCompat.getDrawable(resources, R.color.white, null)

                questionUserAnswer?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))

                questionAnalyzeText?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))

                questionAnalyze?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))

                questionAnalyzeVideoText?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))

                questionAnalyzeAudioText?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
            }
            "2" -> {

                //设置背景色
                questionMaterialParent?.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_black, null)
                questionOptionsParent?.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_black, null)

                questionMaterial?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))

                optionParent?.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_black, null)
                questionOptions?.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_black, null)
                questionContent?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))
                questionContent?.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_black, null)
                questionUserAnswer?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))


                questionAnalyzeText?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))

                questionAnalyze?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))

                questionAnalyzeVideoText?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))

                questionAnalyzeAudioText?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_color_night, null))
            }
            "3" -> {
                //设置背景色
                questionMaterialParent?.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_green, null)
                questionOptionsParent?.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_green, null)

                //设置字体色
                questionMaterial?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))

                optionParent?.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_green, null)
                questionOptions?.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_green, null)
                questionContent?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                questionContent?.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_green, null)

                questionUserAnswer?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))


                questionAnalyzeText?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))

                questionAnalyze?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))

                questionAnalyzeVideoText?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))

                questionAnalyzeAudioText?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
            }
        }
        questionParentlayout?.setThemeStyle(type)
        // The refresh is needed because OptionsAdapter.setSelect reads themePageStyle to color
        // unselected options.
        questionOptions?.adapter?.notifyDataSetChanged()

    }

    /**
     * Levels 0, 1 and 2 set three sizes, each applied to a different group of views. Any other
     * value keeps the level-0 defaults assigned above.
     */
    private fun changeTextSize(type: Int) {
        var smallSize = 10f
        var middleSize = 14f
        var bigSize = 12f
        when (type) {
            0 -> {
                smallSize = 10f
                middleSize = 14f
                bigSize = 12f
            }

            1 -> {
                smallSize = 12f
                middleSize = 16f
                bigSize = 14f
            }

            2 -> {
                smallSize = 16f
                middleSize = 20f
                bigSize = 18f
            }
        }
        questionMaterial?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bigSize)
        questionType?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, smallSize)
        questionContent?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bigSize)
        questionMark?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bigSize)
        questionUserAnswer?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bigSize)
        questionRealAnswer?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bigSize)
        questionAnalyzeAudioText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, middleSize)
        questionAnalyzeVideoText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, middleSize)
        questionAnalyzeText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, middleSize)
        questionAsk?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, middleSize)
        questionAnalyze?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bigSize)

        // The option rows take their size from the adapter's own setTextSize, so they only change
        // when they are rebound.
        questionOptions?.adapter?.notifyDataSetChanged()


    }

    private fun initClick() {
        // Flips mark on the bean inside the shared ViewModel list, so the change can be seen
        // outside this fragment, and then restyles the mark view.
        questionMark!!.setOnClickListener { questionData!!.mark = !questionData!!.mark;setMark() }
        questionAsk!!.setOnClickListener {
            val bundle = Bundle()
            // The ViewModel's classId is stored in preferences before MinePackageActivity is
            // opened with fixed extras and this question's lawId.
            SharePreferencesUtil.putPreferences(
                    "classId",
                    model?.classId,
                    context
            )
            bundle.putString("code", "DY")
            bundle.putString("package_id", "651")
            bundle.putString("package_type", "3")
            bundle.putString("law_id", questionData!!.lawId)

            readyGo(MinePackageActivity::class.java, bundle)
        }
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        if (TextUtils.isEmpty(questionData!!.material)) {
            //资料为空时隐藏材料区域
            questionParentlayout?.showOrHideTopView(false)
        } else {
            questionParentlayout?.showOrHideTopView(true)
            questionMaterial?.text =
                    "\u3000\u3000" + questionData!!.material.replace(
                            "\n", "\n"
                            + "\u3000\u3000"
                    ) + "\n"
        }

        // 设置题目类型
        questionType?.let {
            // Maps the qtType codes from the companion object to labels. Unknown codes give an
            // empty label.
            it.text = when (questionData!!.qtType) {
                RADIO -> { //单选
                    "单选题"
                }
                MULTIPLE -> {
                    "多选题"
                }
                INDEFINITE -> {
                    "不定项"
                }
                JUDGE -> {
                    "判断题"
                }
                else -> ""
            }
        }
        questionContent?.text = "" + questionData!!.content

        //标记
        setMark()

        //展示解析
        showAnalysis()

        //展开选项
        questionOptions?.layoutManager = LinearLayoutManager(context)
        // Every option row gets a 5 dp top gap, converted to pixels by ScreenUtil. initView runs
        // once per initViewsAndEvents, so the decoration is added once.
        questionOptions?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                        state: RecyclerView.State) {
                outRect.top =
                        ScreenUtil.dip2px(context, 5f)

            }
        })
        val optionsAdapter = OptionsAdapter()
        questionOptions?.adapter = optionsAdapter

    }

    /**
     * 展示解析.
     */
    private fun showAnalysis() {
        // The local pageType wins. The ViewModel's type is only the fallback.
        var type = pageType
        if (type == null) {
            type = model?.pageType
        }
        var viewVisibility = View.VISIBLE
        // Each branch changes only the views it names, so other views keep the visibility set by
        // the layout or by an earlier call. Types not listed here change nothing.
        when (type) {
            QuestionPageType.CTB, QuestionPageType.COLLECT -> { //错题本，收藏
                viewVisibility = View.GONE
                questionMark?.visibility = viewVisibility
                questionAsk?.visibility = viewVisibility
            }
            QuestionPageType.PRACTICE, QuestionPageType.DO_AGAIN -> { //做题，重新做题
                viewVisibility = View.GONE
                questionUserAnswer?.visibility = viewVisibility
                questionRealAnswer?.visibility = viewVisibility
                questionAnalyzeGroup?.visibility = viewVisibility
                questionAsk?.visibility = viewVisibility
                questionMark?.visibility = View.VISIBLE
            }
            QuestionPageType.ANALYSIS -> {

                questionUserAnswer?.visibility = View.VISIBLE
                questionRealAnswer?.visibility = View.VISIBLE
                questionAnalyzeGroup?.visibility = View.VISIBLE
                //用户答案权重最高，优先根据 xzAnswer 数据来显示答案，如果为空
                // 则再根据 isSelect 条件来判断
                val builder = StringBuilder().append(
                        model?.reportList?.value?.get(questionData!!.questionId)?.xzAnswer)
                // Appending a null String to a StringBuilder adds the text "null". That happens
                // when there is no report entry or no xzAnswer, and clearing it sends those cases
                // to the fallback below.
                if (TextUtils.equals(builder, "null")) {
                    builder.clear()
                }
                // The fallback joins the xh of the selected options with commas, in list order.
                // With A and C selected the result is "A,C".
                if (builder.isEmpty()) {
                    for (bean in questionData!!.optionList) {
                        if (bean.isSelect) {
                            if (builder.isNotEmpty()) {
                                builder.append(",")
                            }
                            builder.append(bean.xh)
                        }
                    }
                }
                questionUserAnswer?.text = "你的答案：$builder"
                val builder2 = StringBuilder()
                // 显示正确的答案
                for (i in questionData!!.optionList.indices) {
                    // Only options whose isAnswer is exactly "1" count as correct. They are joined
                    // the same comma-separated way.
                    if (TextUtils.equals(questionData!!.optionList[i].isAnswer, "1")) {
                        if (builder2.isNotEmpty()) {
                            builder2.append(",")
                        }
                        builder2.append(questionData!!.optionList[i].xh)
                    }
                }
                questionRealAnswer?.text = "正确答案：$builder2"
                questionAnalyze?.text = "\u3000\u3000" + questionData!!.wzjx.replace(
                        "\n", "\n" + "\u3000\u3000") + "\n"

                if (model?.pageType == QuestionPageType.DO_AGAIN) {
                    questionOptions?.adapter?.notifyDataSetChanged()
                }

                // A player is created only when its address is non-empty. Otherwise the matching
                // text and player views are hidden.
                if (questionData!!.spjx.isNullOrEmpty()) {
                    questionAnalyzeVideoText!!.visibility = View.GONE
                    questionAnalyzeVideo!!.visibility = View.GONE

                } else {
                    initPlayer()
                    questionAnalyzeVideoText!!.visibility = View.VISIBLE
                    questionAnalyzeVideo!!.visibility = View.VISIBLE
                }
                if (questionData!!.ypjx.isNullOrEmpty()) {
                    questionAnalyzeAudioText!!.visibility = View.GONE
                    kCtrlLayerPartBottomVoice!!.visibility = View.GONE
                } else {
                    initAudio()
                    questionAnalyzeAudioText!!.visibility = View.VISIBLE
                    kCtrlLayerPartBottomVoice!!.visibility = View.VISIBLE
                }

            }
            else -> {
            }
        }
        questionOptions?.adapter?.notifyDataSetChanged()
    }


    /**
     * 设置试题标记
     */
    private fun setMark() {
        // The mark flag picks both the text color and the left-hand icon, so the two always change
        // together.
        if (questionData!!.mark) {
            questionMark?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_blue, null))
            questionMark?.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.mipmap.mark, null), null, null, null)
        } else {
            questionMark?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))

            questionMark?.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.mipmap.un_mark, null), null, null, null)
        }
    }

    /**
     * 获取控件
     */
    private fun findViews() {
        // These use the root view that onCreateView returns. kCtrlLayerPartBottomVoice uses
        // view!!, so a missing root throws there.
        questionParentlayout = view?.findViewById(R.id.question_parentLayout)
        questionType = view?.findViewById(R.id.question_type)
        questionContent = view?.findViewById(R.id.question_content)
        questionMark = view?.findViewById(R.id.question_mark)
        questionMaterialParent = view?.findViewById(R.id.question_material_parent)
        questionMaterial = view?.findViewById(R.id.question_material)
        questionUserAnswer = view?.findViewById(R.id.question_user_answer)
        questionRealAnswer = view?.findViewById(R.id.question_real_answer)
        questionOptionsParent = view?.findViewById(R.id.question_options_parent)

        questionAnalyzeVideoText = view?.findViewById(R.id.question_analyze_video_text)
        questionAnalyzeVideo = view?.findViewById(R.id.question_analyze_video)

        questionAnalyzeAudioText = view?.findViewById(R.id.question_analyze_audio_text)
        questionAnalyzeAudio = view?.findViewById(R.id.question_analyze_audio)

        kCtrlLayerPartBottomVoice = view!!.findViewById(R.id.k_ctrl_layer_part_bottom_voice)

        optionParent = view?.findViewById(R.id.option_parent)
        questionOptions = view?.findViewById(R.id.question_options)
        questionAnalyzeGroup = view?.findViewById(R.id.question_analyze_group)
        questionAnalyzeText = view?.findViewById(R.id.question_analyze_text)
        questionAsk = view?.findViewById(R.id.question_ask)
        questionAnalyze = view?.findViewById(R.id.question_analyze)
    }

    override fun onUserVisible() {

    }

    override fun onFirstUserVisible() {

    }


    /**
     * Players are only paused when the fragment becomes invisible. They keep their media until
     * onDestroyView or the next init.
     */
    override fun onUserInvisible() {
        videoPlayer?.pause()
        audioPlayer?.pause()
    }

    /**
     * Fields are nulled after release, so later safe calls on them do nothing.
     */
    override fun onDestroyView() {
        animation?.cancel()
        animation = null
        videoPlayer?.release()
        videoPlayer = null
        audioPlayer?.release()
        audioPlayer = null
        super.onDestroyView()
    }

    /**
     * 选项布局的 adapter
     *
     */
    inner class OptionsAdapter : RecyclerView.Adapter<OptionsAdapter.ViewHolder>() {
        /**
         * Updated in setSelect for unselected rows from themePageStyle. A theme value other than
         * "1", "2" or "3" keeps the last color set.
         */
        private var textColor = R.color.tv_default_color

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_item_question_option,
                    parent, false))
        }

        /**
         * Throws if questionData is null. Each row shows xh, an ideographic space and the content,
         * and then gets its selection styling from setSelect.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val option = questionData!!.optionList[position]
            setTextSize(holder)
            /*
              分析模式下，用户答案中包含的选项、正确答案以及已选中的选项都显示为选中状态
             */
            var type = pageType
            if (type == null) {
                type = model!!.pageType
            }
            holder.run {
                itemQuestionContent?.text = option.xh + "\u3000" + option.content
                when (type) {
                    QuestionPageType.ANALYSIS -> {
                        val xzAnswer = model?.reportList?.value?.get(
                                questionData!!.questionId
                        )?.xzAnswer
                        // In analysis a row is drawn selected when the saved xzAnswer contains its
                        // xh, ignoring case, or else when it is correct or flagged isSelect. For
                        // example, with xzAnswer "A,C" and B correct, rows A, B and C are all
                        // selected, and setSelect colors A and C as errors unless they are also
                        // correct.
                        if (xzAnswer != null && xzAnswer.contains(option.xh, true)) {
                            holder.setSelect(true)
                        } else holder.setSelect(TextUtils.equals(option.isAnswer, "1") || option.isSelect)

                    }
                    else -> {
                        holder.setSelect(option.isSelect)
                    }
                }
            }

        }

        private fun setTextSize(holder: ViewHolder) {
            // Levels 0, 1 and 2 map to 12, 14 and 18 dp. A null or other value leaves the recycled
            // holder with whatever size it had before.
            when (model?.themeTextSize?.value) {
                0 -> {
                    holder.itemQuestionContent!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                }
                1 -> {
                    holder.itemQuestionContent!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                }
                2 -> {
                    holder.itemQuestionContent!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                }
                else -> {
                }

            }
        }

        override fun getItemCount(): Int {

            return questionData!!.optionList.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var itemQuestionContent: TextView? = null

            init {
                itemQuestionContent = itemView.findViewById(R.id.item_question_content)
                initClick()
            }

            private fun initClick() {
                // Taps do nothing in analysis. Single choice and true/false only ever set
                // isSelect, so a tap cannot unselect. Other types toggle isSelect.
                itemView.setOnClickListener {
                    //如果当前为分析功能，单击无效

                    var type = pageType
                    if (type == null) {
                        type = model!!.pageType
                    }
                    if (type == QuestionPageType.ANALYSIS) {
                        return@setOnClickListener

                    }
                    val option = questionData!!.optionList[layoutPosition]
                    when (questionData!!.qtType) {
                        RADIO, JUDGE -> {
                            if (!option.isSelect) {
                                option.isSelect = true
                            }
                        }
                        else -> {
                            option.isSelect = !option.isSelect
                        }
                    }
                    this@OptionsAdapter.notifyItemChanged(layoutPosition)
                    /*
                      如果是单选题，那么点击某一个选项时，这道题的多个选项中就会有一个被选中了，
                      且只有一个被选中了，之前被选中的应该改为未选中
                     */
                    when (questionData!!.qtType) {
                        RADIO, JUDGE -> {
                            // Clears every other selected option. For example, if A at index 0 was
                            // selected and C is tapped, C is set, A is cleared and index 0 is
                            // redrawn.
                            for (i in 0 until questionData!!.optionList.size) {
                                //过滤掉当前选中的 item
                                if (i == layoutPosition) {
                                    continue
                                }

                                //如果当前选中了新的条目，那么将原有的取消选中
                                if (option.isSelect && questionData!!.optionList[i].isSelect) {
                                    questionData!!.optionList[i].isSelect = false
                                    this@OptionsAdapter.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                    // The answer is recorded after the flags are settled, so the multi-choice join
                    // sees the final state.
                    setUserAnswer(layoutPosition)
                }
            }

            /**
             * 保存用户答案
             *
             * @param layoutPosition
             */
            private fun setUserAnswer(layoutPosition: Int) {
                // Returns early when the report collection is empty. When it has no entry for this
                // questionId, the safe call in the final assignment skips the write.
                if (model?.reportList?.value?.isEmpty() == true) return
                val option = questionData!!.optionList[layoutPosition]
                val builder = StringBuilder()
                when (questionData!!.qtType) {
                    // For single choice the answer is the tapped option's xh. Other types join
                    // every selected xh, for example "A,B,D", and give "" when nothing is
                    // selected.
                    RADIO, JUDGE -> builder.append(
                            option.xh)
                    else -> {
                        for (bean in questionData!!.optionList) {
                            if (bean.isSelect) {
                                if (builder.isNotEmpty()) {
                                    builder.append(",")
                                }
                                builder.append(bean.xh)
                            }
                        }
                    }
                }
                //记录当前试题的用户答案
                model?.reportList?.value?.get(questionData!!.questionId)?.xzAnswer = builder.toString()
            }

            /**
             * Outside analysis a selected row always gets the select style. In analysis a selected
             * row gets the select style only when its option has isAnswer "1" and the error style
             * otherwise. An unselected row gets the unselect background and the theme text color.
             */
            fun setSelect(isSelect: Boolean) {
                //首先获取当前界面的状态，是练习还是分析
                var type = pageType
                if (type == null) {
                    type = model!!.pageType
                }
                if (isSelect) {
                    when {
                        type != QuestionPageType.ANALYSIS -> {
                            itemView.background = ResourcesCompat.getDrawable(resources,
                                    R.drawable.mine_bg_item_question_options_select, null)
                            itemQuestionContent?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_item_question_select, null))
                        }
                        TextUtils.equals(questionData!!.optionList[layoutPosition].isAnswer, "1") -> {
                            itemView.background = ResourcesCompat.getDrawable(resources, R.drawable.mine_bg_item_question_options_select, null)
                            itemQuestionContent?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_item_question_select, null))
                        }
                        else -> {
                            //analysis 状态下，选中的条目不是正确答案时显示为错误
                            if (type == QuestionPageType.ANALYSIS) {
                                itemView.background = ResourcesCompat.getDrawable(resources, R.drawable.mine_bg_item_question_options_error, null)
                                itemQuestionContent?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_item_question_error, null))
                            }
                        }
                    }
                } else {
                    itemView.background = ResourcesCompat.getDrawable(resources,
                            R.drawable.mine_bg_item_question_options_unselect, null)
                    // Only the three known theme values change textColor. Any other value reuses
                    // the color cached on the adapter.
                    when (model?.themePageStyle?.value) {
                        "1" -> this@OptionsAdapter.textColor = R.color.tv_default_color
                        "2" -> this@OptionsAdapter.textColor =
                                R.color.mine_tv_default_color_night
                        "3" -> this@OptionsAdapter.textColor =
                                R.color.tv_default_color
                    }
                    itemQuestionContent?.setTextColor(ResourcesCompat.getColor(itemView.context.resources,
                            this@OptionsAdapter.textColor, null))
                }
            }
        }
    }

    /**
     * 如果外层为收藏、错题本或重新做题且当前界面不是解析状态，那么切换为解析状态并刷新界面
     *
     * @return 已是解析状态返回 true，切换为解析状态返回 false，其他情况返回 null
     */

    fun setPageTypeIsAnalysis(): Boolean? {
        // For example, with the ViewModel at COLLECT and no local type, the first call sets
        // ANALYSIS, re-runs showAnalysis and returns false, and a second call returns true. With
        // the ViewModel at PRACTICE or with no ViewModel, it returns null and changes nothing.
        var change: Boolean? = null
        val mode = model?.pageType
        mode?.let {
            when (it) {
                QuestionPageType.COLLECT, QuestionPageType.CTB, QuestionPageType.DO_AGAIN -> {
                    change = when (pageType) {
                        QuestionPageType.ANALYSIS -> true
                        else -> {
                            pageType = QuestionPageType.ANALYSIS
                            showAnalysis()
                            false
                        }
                    }
                }
                QuestionPageType.ANALYSIS -> change = true
                else -> {
                }
            }
        }
        return change
    }

    companion object {
        /**
         * qtType is compared as a string against these codes. INDEX is the argument key read in
         * initViewsAndEvents.
         */
        const val RADIO = "1"//单选
        const val MULTIPLE = "2"//多选
        const val INDEFINITE = "3"//不定
        const val JUDGE = "4"//判断
        const val INDEX = "index"
    }
}
