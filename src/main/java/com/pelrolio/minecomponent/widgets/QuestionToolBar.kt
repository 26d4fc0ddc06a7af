/*
 * A toolbar for a question screen that inflates its own bar layout and a settings popup, wires
 * their clicks, and reports user actions through the ClickListener and OnDeleteClick callbacks.
 * Text size and page theme live in shared preferences behind themeTextSize and themePageStyle.
 * Their getters re-read storage on every access, and their setters write storage and then refresh
 * the popup's radio group or recolour the bar and popup. Each constructor must run initView before
 * initMenuView, because the theme styling in initMenuView touches rootParent and the bar icons.
 * The click wiring and popup creation follow after that.
 */
package com.pelrolio.minecomponent.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat

import com.pelrolio.library.utils.SharePreferencesUtil
import com.pelrolio.library.utils.SystemUtils
import com.pelrolio.minecomponent.R

class QuestionToolBar : Toolbar, View.OnClickListener {

    /**
     * Content view of the settings popup, inflated in initMenuView; initPopMenu wraps it in the
     * PopupWindow, so it must already be inflated by then.
     */
    private lateinit var questionPopSetting: View
    /**
     * Null until initPopMenu runs; showPopMenu dereferences it with !!, and the theme and text
     * size paths use ?. so they can run during construction before it exists.
     */
    private var popupWindow: PopupWindow? = null

    private var ivBack: ImageView? = null
    private var tvTimmer: TextView? = null
    private var ivQuestionCard: ImageView? = null
    private var ivQuestionDelete: ImageView? = null
    private var ivCollect: ImageView? = null
    private var ivSetting: ImageView? = null
    /**
     * Bar layout inflated and added in initView; pupMenuStyleChange sets its background, and as a
     * lateinit it throws if styling runs first.
     */
    private lateinit var rootParent: View

    /**
     * Last value given to setCollect; the theme branches skip the collect icon while this is true,
     * so a collected icon survives a theme switch.
     */
    private var isCollect = false
    /**
     * When null, the back button just finishes the Activity and the card, collect, text size and
     * theme events go nowhere.
     */
    var onClickListener: ClickListener? = null
    var onDeleteClick: OnDeleteClick? = null

    /**
     * 字体大小
     */
    private var textSizeParent: RadioGroup? = null
    /**
     * Popup views found in initMenuView; initMenuViewClick uses !! on the radio group and the
     * three row parents, so the popup layout must contain those ids.
     */
    private var textsizeMin: RadioButton? = null
    private var textsizeMiddle: RadioButton? = null
    private var textsizeMax: RadioButton? = null
    private var llDayParent: LinearLayout? = null
    private var ivDay: ImageView? = null
    private var tvDay: TextView? = null
    private var llNightParent: LinearLayout? = null
    private var ivNight: ImageView? = null
    private var tvNight: TextView? = null
    private var llProtectParent: LinearLayout? = null
    private var ivProtectEyes: ImageView? = null
    private var tvProtectEyes: TextView? = null


    /**
     * All three constructors run the same five steps in this order: bar views, popup views and
     * saved state, popup listeners, PopupWindow, bar click listeners.
     */
    constructor(context: Context) : super(context) {
        initView()
        initMenuView()
        initMenuViewClick()
        initPopMenu()
        initClick()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        initMenuView()
        initMenuViewClick()
        initPopMenu()
        initClick()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initMenuView()
        initMenuViewClick()
        initPopMenu()
        initClick()
    }

    /**
     * 显示删除按钮
     */
    fun showDelete() {
        // Swaps the card button for the delete button; showCard and showCardAndCollect swap them
        // back.
        ivQuestionCard?.visibility = GONE
        ivQuestionDelete?.visibility = VISIBLE
    }

    /**
     * true 标识可见    手机IC
     */
    fun isShowCardAndCollect() = ivQuestionCard?.visibility == VISIBLE

    /**
     * 隐藏 手机IC和收藏按钮
     */
    fun hideCardAndCollect() {
        // The delete button's visibility is left as it was.
        ivQuestionCard?.visibility = GONE
        ivQuestionCard?.visibility = GONE
        ivCollect?.visibility = GONE
    }

    /**
     * 显示 手机IC和收藏按钮
     */
    fun showCardAndCollect() {
        // Hiding delete here keeps card and delete from being visible together after this call.
        ivQuestionDelete?.visibility = GONE
        ivQuestionCard?.visibility = VISIBLE
        ivCollect?.visibility = VISIBLE
    }

    /**
     * 隐藏卡片按钮
     */
    fun hideCard() {
        ivQuestionCard?.visibility = GONE
    }

    /**
     * 显示卡片按钮
     */
    fun showCard() {
        ivQuestionDelete?.visibility = GONE
        ivQuestionCard?.visibility = VISIBLE
    }

    /**
     * 隐藏收藏
     */
    fun hideCollect() {
        ivCollect?.visibility = GONE
    }

    /**
     * 显示收藏
     */
    fun showCollect() {
        ivCollect?.visibility = VISIBLE
    }

    /**
     * 显示设置
     */
    fun showSetting() {
        // Setting and collect are shown together, and hideSetting hides them together.
        ivSetting?.visibility = VISIBLE
        showCollect()
    }

    /**
     * 隐藏设置
     */
    fun hideSetting() {
        ivSetting?.visibility = GONE
        hideCollect()
    }

    /**
     * Picks the icon: a collected item always gets the collected image; otherwise stored style "2"
     * (night) gets the night image, and day, green or anything else gets the day image.
     */
    fun setCollect(isCollect: Boolean) {
        this.isCollect = isCollect
        ivCollect?.setImageResource(when {
            isCollect -> R.mipmap.mine_question_collect
            themePageStyle == "2" -> R.mipmap.mine_question_uncollection_night
            else -> R.mipmap.mine_question_uncollection
        })
    }

    /**
     * 显示设置 popmenu
     */
    private fun showPopMenu() {
        // Dims the whole Activity window to 70% opacity; the dismiss listener set in initPopMenu
        // restores it to 1.
        setBackgroudAlpha(0.7f)
        val point = SystemUtils.getWindowSize(context)
        // 设置弹出显示位置
        val x = point.x - popupWindow!!.width - 24
        val y = 24
        popupWindow!!.showAsDropDown(ivSetting, x, y)
    }

    /**
     * 设置背景灰色透明度
     *
     * @param bgAlpha
     */
    private fun setBackgroudAlpha(bgAlpha: Float) {
        // Throws ClassCastException if the view's context is not an Activity; changing window
        // attributes affects the entire window, not just this toolbar.
        val context = context as Activity
        val lp = context.window.attributes
        lp.alpha = bgAlpha
        context.window.attributes = lp
    }

    /**
     * 点击事件
     */
    private fun initClick() {
        // Runs last, after initView has looked these views up; any id missing from the toolbar
        // layout throws here.
        ivBack!!.setOnClickListener(this)
        ivQuestionCard!!.setOnClickListener(this)
        ivQuestionDelete!!.setOnClickListener(this)
        ivCollect!!.setOnClickListener(this)
        ivSetting!!.setOnClickListener(this)
    }

    /**
     * 初始化弹出显示
     */
    private fun initPopMenu() {
        val point = SystemUtils.getWindowSize(context)
        // The popup is 36% of the window width, truncated: 1080 px gives 388 px. Height wraps the
        // popup content.
        val width = (point.x * 0.36).toInt()
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow = PopupWindow(questionPopSetting, width, height)
        // 设置可以点击
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        //解决PopupWindow无法消失的办法
        val dw = BitmapDrawable(resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        popupWindow!!.setBackgroundDrawable(dw)
        // Every dismissal, whether an outside tap, a text size pick or a theme pick, restores full
        // window opacity.
        popupWindow!!.setOnDismissListener { setBackgroudAlpha(1f) }
    }

    private fun initMenuViewClick() {
        // Attached only after initMenuView has checked the saved size, so restoring that state
        // fires neither the callback nor a dismiss. Each branch saves the size to preferences
        // before notifying the listener. The popup is dismissed even when the id matches no
        // branch.
        textSizeParent!!.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.textSize_min) {
                themeTextSize = TEXT_SIZE_MIN
                onClickListener?.changeTextSize(TEXT_SIZE_MIN)
            } else if (checkedId == R.id.textSize_middle) {
                themeTextSize = TEXT_SIZE_MIDDLE
                onClickListener?.changeTextSize(TEXT_SIZE_MIDDLE)
            } else if (checkedId == R.id.textSize_max) {
                themeTextSize = TEXT_SIZE_MAX
                onClickListener?.changeTextSize(TEXT_SIZE_MAX)
            }
            popupWindow?.dismiss()
        }
        // The three theme rows share this view's onClick with the bar buttons.
        llDayParent!!.setOnClickListener(this)
        llNightParent!!.setOnClickListener(this)
        llProtectParent!!.setOnClickListener(this)
    }


    private fun initMenuView() {
        // Inflated with this toolbar as parent only for layout params; attachToRoot is false
        // because the view becomes PopupWindow content.
        questionPopSetting = LayoutInflater.from(context).inflate(R.layout.mine_question_pop_setting, this, false)
        textSizeParent = questionPopSetting.findViewById(R.id.textSize_parent)
        textsizeMin = questionPopSetting.findViewById(R.id.textSize_min)
        textsizeMiddle = questionPopSetting.findViewById(R.id.textSize_middle)
        textsizeMax = questionPopSetting.findViewById(R.id.textSize_max)

        llDayParent = questionPopSetting.findViewById(R.id.ll_day_parent)
        ivDay = questionPopSetting.findViewById(R.id.iv_day)
        tvDay = questionPopSetting.findViewById(R.id.tv_day)

        llNightParent = questionPopSetting.findViewById(R.id.ll_night_parent)
        ivNight = questionPopSetting.findViewById(R.id.iv_night)
        tvNight = questionPopSetting.findViewById(R.id.tv_night)

        llProtectParent = questionPopSetting.findViewById(R.id.ll_protect_parent)
        ivProtectEyes = questionPopSetting.findViewById(R.id.iv_protect_eyes)
        tvProtectEyes = questionPopSetting.findViewById(R.id.tv_protect_eyes)

        // Syncs the popup and bar with the stored preferences during construction; popupWindow is
        // still null here, so the dismiss inside the styling does nothing.
        popMenuTextSizeChange()
        pupMenuStyleChange()
    }

    /**
     * 修改字体大小
     */
    private fun popMenuTextSizeChange() {
        // A stored value outside 0..2 matches no branch and leaves the radio group unchanged.
        when (themeTextSize) {
            TEXT_SIZE_MIN -> {
                textSizeParent?.check(R.id.textSize_min)
            }
            TEXT_SIZE_MIDDLE -> {
                textSizeParent?.check(R.id.textSize_middle)
            }
            TEXT_SIZE_MAX -> {
                textSizeParent?.check(R.id.textSize_max)
            }
        }
    }

    /**
     * 根据不同的主题，切换状态
     */
    @SuppressLint("ResourceType")
    private fun pupMenuStyleChange() {
        // Each branch sets the bar background, bar icon set and timer colour, and highlights one
        // popup row in blue while greying the other two. Green reuses the day bar icons on a green
        // background. A stored style outside "1".."3" leaves every view as inflated.
        when (themePageStyle) {
            THEME_STYLE_DAY -> {
                rootParent.background = ResourcesCompat.getDrawable(resources, R.color.white, null)
                ivBack?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_back, null))
                tvTimmer?.setTextColor(ResourcesCompat.getColor(resources, R.color.text_black_2022, null))
                ivQuestionCard?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_answer_card, null))
                ivQuestionDelete?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_question_delete, null))
                // Skipped when collected, so the collected image from setCollect stays in place.
                if (!isCollect) ivCollect?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_question_uncollection, null))
                ivSetting?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_question_setting, null))
                //PupMenu
                ivDay?.setImageResource(R.mipmap.mine_day_checked_new)
                ivDay?.setColorFilter(ResourcesCompat.getColor(resources, R.color.mine_tv_default_blue, null))
                tvDay?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_blue, null))
                ivNight?.setImageResource(R.mipmap.mine_night_unchecked_new)
                tvNight?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                ivProtectEyes?.setImageResource(R.mipmap.mine_huyan_unchecked)
                tvProtectEyes?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
            }
            THEME_STYLE_NIGHT -> {
                rootParent.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_black, null)
                ivBack?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_back_night, null))
                tvTimmer?.setTextColor(ResourcesCompat.getColor(resources, R.color.text_white_2022, null))
                ivQuestionCard?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_answer_card_night, null))
                ivQuestionDelete?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_question_delete_night, null))
                if (!isCollect) ivCollect?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_question_uncollection_night, null))
                ivSetting?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_question_setting_night, null))
                //PupMenu
                ivDay?.setImageResource(R.mipmap.mine_day_unchecked_new)
                ivDay?.setColorFilter(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                tvDay?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                ivNight?.setImageResource(R.mipmap.mine_night_checked_new)
                tvNight?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_blue, null))
                ivProtectEyes?.setImageResource(R.mipmap.mine_huyan_unchecked)
                tvProtectEyes?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
            }
            THEME_STYLE_GREEN -> {
                rootParent.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_green, null)
                ivBack?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_back, null))
                tvTimmer?.setTextColor(ResourcesCompat.getColor(resources, R.color.text_black_2022, null))
                ivQuestionCard?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_answer_card, null))
                ivQuestionDelete?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_question_delete, null))
                if (!isCollect) ivCollect?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_question_uncollection, null))
                ivSetting?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mine_question_setting, null))
                //PupMenu
                ivDay?.setImageResource(R.mipmap.mine_day_unchecked_new)
                ivDay?.setColorFilter(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                tvDay?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                ivNight?.setImageResource(R.mipmap.mine_night_unchecked_new)
                tvNight?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                ivProtectEyes?.setImageResource(R.mipmap.mine_huyan_checked)
                tvProtectEyes?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_blue, null))
            }
        }
        // Closes the popup after a theme row is picked, since the setter reaches here before
        // onClick's own dismiss.
        popupWindow?.dismiss()
    }


    private fun initView() {
        // Inflated without attaching, then added explicitly as this toolbar's only custom child.
        rootParent = LayoutInflater.from(context).inflate(R.layout.mine_toolbar_question, this, false)
        addView(rootParent)
        ivBack = rootParent.findViewById(R.id.iv_back)
        tvTimmer = rootParent.findViewById(R.id.tv_timmer)
        ivQuestionCard = rootParent.findViewById(R.id.iv_question_card)
        ivQuestionDelete = rootParent.findViewById(R.id.iv_question_delete)
        ivCollect = rootParent.findViewById(R.id.iv_collect)
        ivSetting = rootParent.findViewById(R.id.iv_setting)
    }

    /**
     * Text shown in tvTimmer; null is shown as an empty string, but the field keeps the null.
     */
    var titleText: String? = null
        set(value) {
            field = value
            tvTimmer?.text = value ?: ""
        }


    /**
     * Handles both bar buttons and popup rows, because initClick and initMenuViewClick both
     * register this view.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                // Finishes the Activity when no listener is set or its onBack returns false, which
                // is the interface default; returning true keeps the Activity.
                if (onClickListener == null || !onClickListener!!.onBack(v)) (context as Activity).finish()
            }
            R.id.iv_question_card -> onClickListener?.questionCard(v)
            R.id.iv_question_delete -> {
                onDeleteClick?.delete(v)
            }
            R.id.iv_collect -> {
                // A null result from collect leaves the icon and isCollect unchanged; true or
                // false is applied through setCollect.
                onClickListener?.let {
                    val b = it.collect(v)
                    b?.let {
                        setCollect(it)
                    }
                }
            }
            R.id.iv_setting -> {
                showPopMenu()
            }
            R.id.ll_day_parent -> {
                // The setter saves and restyles before the listener hears of it, so the listener
                // can read the new style from themePageStyle.
                themePageStyle = THEME_STYLE_DAY
                onClickListener?.changeTheme(THEME_STYLE_DAY)
                popupWindow?.dismiss()
            }
            R.id.ll_night_parent -> {
                themePageStyle = THEME_STYLE_NIGHT
                onClickListener?.changeTheme(THEME_STYLE_NIGHT)
                popupWindow?.dismiss()
            }
            R.id.ll_protect_parent -> {
                themePageStyle = THEME_STYLE_GREEN
                onClickListener?.changeTheme(THEME_STYLE_GREEN)
                popupWindow?.dismiss()
            }
        }
    }

    /**
     * The getter reloads from preferences on every read, defaulting to TEXT_SIZE_MIN, so the
     * backing field is only a cache of the last read. The setter persists the value and re-checks
     * the matching radio button.
     */
    var themeTextSize: Int = 0
        get() {
            field = SharePreferencesUtil.getPreferences(TEXT_SIZE_KEY, TEXT_SIZE_MIN, context)
            return field
        }
        set(value) {
            field = value
            SharePreferencesUtil.putPreferences(TEXT_SIZE_KEY, value, context)
            popMenuTextSizeChange()
        }

    /**
     * The getter reloads from preferences with THEME_STYLE_DAY as default; a null or empty stored
     * value leaves the last known field value in use. The setter persists the value and restyles
     * the bar and popup.
     */
    var themePageStyle: String = THEME_STYLE_DAY
        get() {
            val themeStyle = SharePreferencesUtil.getPreferences(THEME_STYLE_KEY, THEME_STYLE_DAY, context)
            // keep the last known style when nothing is stored
            if (!themeStyle.isNullOrEmpty()) {
                field = themeStyle
            }
            return field
        }
        set(value) {
            field = value
            SharePreferencesUtil.putPreferences(THEME_STYLE_KEY, value, context)
            pupMenuStyleChange()
        }

    /**
     * Theme styles are the strings "1", "2" and "3" stored under theme_style; text sizes are the
     * integers 0, 1 and 2 stored under text_size. Changing these values changes how existing
     * stored preferences are read.
     */
    companion object {
        /**
         * 主题key
         */
        const val THEME_STYLE_KEY = "theme_style"

        /**
         * 主题 白天
         */
        const val THEME_STYLE_DAY = "1"

        /**
         * 主题 黑夜
         */
        const val THEME_STYLE_NIGHT = "2"

        /**
         * 主题绿色
         */
        const val THEME_STYLE_GREEN = "3"

        /**
         * 字体大小  key
         */
        const val TEXT_SIZE_KEY = "text_size"

        /**
         * 字体大小
         */
        const val TEXT_SIZE_MIN = 0

        const val TEXT_SIZE_MIDDLE = 1

        const val TEXT_SIZE_MAX = 2
    }


    /**
     * 点击事件回调接口
     */
    interface ClickListener {
        /**
         * 点击返回 默认 返回上一层activity
         * @param view
         * @return
         */
        fun onBack(view: View?): Boolean = false

        /**
         * 点击卡片
         *
         * @param view
         */
        fun questionCard(view: View?)

        /**
         * 收藏/取消收藏 ，改变图标
         *
         * @param view
         * @return 返回是否是收藏状态     true 为收藏   false ：取消收藏
         *
         */
        fun collect(view: View?): Boolean?

        /**
         * 改变字体大小  PopupWindow  表情
         *
         * @param type 0:小      1 ：中     2：大
         */
        fun changeTextSize(type: Int)

        /**
         * 改变主题
         * @param type   THEME_STYLE_DAY = "1"      THEME_STYLE_NIGHT    =  "2"   THEME_STYLE_GREEN  = "3"
         */
        fun changeTheme(type: String)
    }


    /**
     * 删除
     */
    interface OnDeleteClick {
        /**
         * Called only from the delete button's click, and only when a listener has been set.
         */
        fun delete(view: View?)
    }


}
