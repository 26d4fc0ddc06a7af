/*
 * Builds a question-screen toolbar by inflating a layout into this Toolbar and routing clicks on
 * its back, card, delete, paint, collect and setting buttons through one onClick that forwards to
 * caller-supplied listeners. The theme (day, night, eye-protection) and text size are stored in
 * shared preferences and read back on each property access, so the getters return the stored value
 * rather than a cached one. Each constructor must run initView first, because initSettingPop and
 * initClick use the views and rootParent it sets. Choosing a theme or size in the settings popup
 * persists it, restyles the toolbar and then notifies the ClickListener. The code assumes its
 * context is an Activity, both to finish it and to dim its window.
 */
package com.pelrolio.minecomponent.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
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

import com.pelrolio.app.utils.SettingPopupWindow
import com.pelrolio.app.widgets.FontTextView
import com.pelrolio.library.utils.SharePreferencesUtil
import com.pelrolio.library.utils.SystemUtils
import com.pelrolio.library.widgets.Dialog2023
import com.pelrolio.minecomponent.R

/**
 * 2023题目toolBar
 */
class Question2023ToolBar : Toolbar, View.OnClickListener {
    /**
     * Toolbar views looked up in initView. If the layout lacked one of these ids the field would
     * stay null: the show/hide and restyle calls would skip it silently, while initClick would
     * throw.
     */
    private var ivBack: ImageView? = null
    private var tvTitle: FontTextView? = null
    private var ivQuestionCard: ImageView? = null
    private var ivQuestionDelete: ImageView? = null
    private var ivQuestionPaint: ImageView? = null
    private var ivSetting: ImageView? = null
    private var ivCollect: ImageView? = null
    private var tvTimmer: TextView? = null
    private var ll_menu_parent: LinearLayout? = null
    private lateinit var rootParent: View//根父布局
    private lateinit var questionPopSetting: View//题目设置弹窗布局

    /**
     * 主要影响popMenu控件
     */
    var themePageStyle: String = THEME_STYLE_DAY
        set(value) {
            field = value
            // The value is persisted before restyling because pupMenuStyleChange reads
            // themePageStyle through the getter, which reloads from preferences. If NIGHT were set
            // while DAY is stored and this line came later, the restyle would still see DAY.
            SharePreferencesUtil.putPreferences(THEME_STYLE_KEY, value, context)
            pupMenuStyleChange()//弹窗样式改变
        }
        get() {
            // The getter reloads from preferences on every read and falls back to THEME_STYLE_DAY
            // when nothing is stored. A null or empty result keeps the previous in-memory value.
            val filed = SharePreferencesUtil.getPreferences(THEME_STYLE_KEY, THEME_STYLE_DAY, context)
            // 读取到的值非空时才更新 field，否则保留原值
            if (!filed.isNullOrEmpty()) {
                field = filed
            }
            return field
        }
    var themeTextSize: Int = TEXT_SIZE_MIN
        set(value) {
            field = value
            // The size is persisted first because popMenuTextSizeChange reads themeTextSize, and
            // that getter overwrites the field from preferences.
            SharePreferencesUtil.putPreferences(TEXT_SIZE_KEY, value, context)
            popMenuTextSizeChange()//popMenu字体大小更新
        }
        get() {
            // Unlike the theme getter, this one always replaces the field with the stored Int,
            // which is TEXT_SIZE_MIN when nothing has been saved.
            val filed = SharePreferencesUtil.getPreferences(TEXT_SIZE_KEY, TEXT_SIZE_MIN, context)
            field = filed
            return field
        }
    /**
     * Views inside the settings layout, filled by initMenuView. While they are null, the ?. calls
     * in popMenuTextSizeChange and pupMenuStyleChange skip them.
     */
    private var textsizeMin: RadioButton? = null
    private var textsizeMiddle: RadioButton? = null
    private var textsizeMax: RadioButton? = null
    private var textSizeParent: RadioGroup? = null
    private var llDayParent: LinearLayout? = null//日间模式布局父布局
    private var ivDay: ImageView? = null
    private var tvDay: TextView? = null
    private var llNightParent: LinearLayout? = null
    private var ivNight: ImageView? = null
    private var tvNight: TextView? = null
    private var llProtectParent: LinearLayout? = null
    private var ivProtectEyes: ImageView? = null
    private var tvProtectEyes: TextView? = null
    /**
     * Last collect state passed to setCollect. pupMenuStyleChange reads it to choose the collected
     * or uncollected icon for the new theme.
     */
    private var isCollect = false
    private var popupWindow: PopupWindow? = null
    var titleText: String? = null
        set(value) {
            field = value
            // A null title is shown as an empty string.
            tvTitle?.text = value ?: ""
        }
    var timeText: String? = null
        set(value) {
            field = value
            // The text gets a leading space: "05:00" displays as " 05:00". A null or empty value
            // hides the view entirely rather than showing the bare space.
            tvTimmer?.text = " ${timeText ?: ""}"
            tvTimmer.apply {
                if (timeText.isNullOrEmpty()) {
                    this?.visibility = View.GONE
                } else {
                    this?.visibility = View.VISIBLE
                }
            }
        }

    /**
     * All three constructors run the same setup in the same order. Reordering would break it:
     * initSettingPop restyles through rootParent, and initClick dereferences the buttons with !!,
     * so both need initView to have run.
     */
    constructor(context: Context) : super(context) {
        initView()
        initSettingPop()
        initClick()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        initSettingPop()
        initClick()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initSettingPop()
        initClick()
    }

    /**
     * 隐藏全部菜单
     */
    fun hideAllMenu() {
        ll_menu_parent?.visibility = View.GONE
    }

    /**
     * 展示全部菜单
     */
    fun showAllMenu() {
        ll_menu_parent?.visibility = View.VISIBLE
    }

    /**
     * 显示编辑按钮
     */
    fun showDelete() {
        // Swaps the card button for the delete button; showCard performs the reverse swap.
        ivQuestionCard?.visibility = View.GONE
        ivQuestionDelete?.visibility = View.VISIBLE
    }

    /**
     * 返回 true：展示卡片和收藏
     * 返回 false：未展示卡片和收藏
     */
    fun isShowCardAndCollect() =ivQuestionCard?.visibility==View.VISIBLE


    /**
     * 隐藏卡片和收藏按钮
     */
    fun hideCardAndCollect() {
        ivQuestionCard?.visibility = View.GONE
        ivQuestionCard?.visibility = View.GONE
        ivCollect?.visibility = View.GONE
    }

    /**
     * 显示卡片和收藏按钮
     */
    fun showCardAndCollect() {
        ivQuestionCard?.visibility = View.GONE
        ivQuestionCard?.visibility = View.VISIBLE
        ivCollect?.visibility = View.VISIBLE
    }

    /**
     * 隐藏卡片打开按钮
     */
    fun hideCard() {
        ivQuestionCard?.visibility = View.GONE
    }

    fun showCard() {
        ivQuestionDelete?.visibility = View.GONE
        ivQuestionCard?.visibility = View.VISIBLE
    }

    /**
     * 显示卡片打开和编辑按钮
     */
    fun showCardAndDelete() {
        // Unlike showDelete and showCard, this leaves both buttons visible together.
        ivQuestionDelete?.visibility = View.VISIBLE
        ivQuestionCard?.visibility = View.VISIBLE
    }

    /**
     * 隐藏收藏按钮
     */
    fun hideCollect() {
        ivCollect?.visibility = View.GONE
    }

    /**
     * 显示收藏按钮
     */
    fun showCollect() {
        ivCollect?.visibility = View.VISIBLE
    }

    /**
     * 显示设置
     */
    fun showSetting() {
        // The setting and collect buttons are shown and hidden together; hideSetting also hides
        // collect.
        ivSetting?.visibility = View.VISIBLE
        showCollect()
    }

    /**
     * 隐藏设置
     */
    fun hideSetting() {
        ivSetting?.visibility = View.GONE
        hideCollect()
    }

    /**
     * 显示画笔
     */
    fun showPaint() {
        ivQuestionPaint?.visibility = View.VISIBLE
    }

    /**
     * 隐藏画笔
     */
    fun hidePaint() {
        ivQuestionPaint?.visibility = View.GONE
    }

    /**
     * 设置收藏状态
     *
     * @param isCollect 是否收藏
     */
    fun setCollect(isCollect: Boolean) {
        this.isCollect = isCollect
        // A collected state uses the same icon in every theme. An uncollected state uses the night
        // variant only when the stored theme is THEME_STYLE_NIGHT, and the plain variant for day
        // and eye-protection.
        ivCollect?.setImageResource(
            when {
                isCollect -> R.mipmap.mine_question_collect
                themePageStyle == THEME_STYLE_NIGHT -> R.mipmap.mine_question_uncollection_night
                else -> R.mipmap.mine_question_uncollection
            }
        )
    }

    /**
     * Settings popup created in initSettingPop and shown by showMenu; its dismiss listener undoes
     * the window dimming.
     */
    private var mPop: SettingPopupWindow? = null

    /**
     * 显示popMenu
     */
    private fun showPopMenu() {
        setBackgroudAlpha(0.7f)
        val screenWidth = SystemUtils.getWindowSize(context).x
        popupWindow!!.apply {
            val offX = screenWidth - width - 24
            showAsDropDown(ivSetting, offX, 24)
        }
    }

    /**
     * 控制popMenu背景
     */
    private fun setBackgroudAlpha(f: Float) {
        val window = (context as Activity).window
        val lp = window.attributes
        lp.alpha = f
        window.attributes = lp
    }

    /**
     * Receives back, card, collect, theme and size events. While it is null, back falls through to
     * finishing the Activity and the other events are dropped.
     */
    var onClickListener: ClickListener? = null
        set(value) {
            field = value
        }

    /**
     * Registers this class as the single handler for all six toolbar buttons; onClick then tells
     * them apart by view id. The !! throws if initView failed to find any of them.
     */
    private fun initClick() {
        ivBack!!.setOnClickListener(this)
        ivQuestionCard!!.setOnClickListener(this)
        ivQuestionDelete!!.setOnClickListener(this)
        ivQuestionPaint!!.setOnClickListener(this)
        ivCollect!!.setOnClickListener(this)
        ivSetting!!.setOnClickListener(this)
    }

    /**
     * Delete events go through this separate callback rather than through ClickListener.
     */
    var onDeleteClick: OnDeleteClick? = null
        set(value) {
            field = value
        }

    /**
     * onBack returns true when the caller has handled the back press; the default false lets the
     * toolbar finish the Activity. collect returns the new collected state, or null to leave the
     * icon unchanged.
     */
    interface ClickListener {
        /**
         * 点击 回退按钮 监听
         */
        fun onBack(view: View?): Boolean = false

        /**
         * 点击 题目卡片 监听
         */
        fun questionCard(view: View?)

        /**
         * 点击 收藏 监听
         */
        fun collect(view: View?): Boolean?

        /**
         * 切换字体大小 监听
         */
        fun changeTextSize(type: Int)

        /**
         * 切换主题 监听
         */
        fun changeTheme(type: String)
    }

    interface OnDeleteClick {
        /**
         * 删除 监听
         */
        fun delete(view: View?)
    }

    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id. A null view or an unlisted id matches no branch and
        // does nothing.
        when (v?.id) {
            // The Activity is finished when there is no listener or when onBack returns false. The
            // cast assumes the context is an Activity.
            R.id.iv_back -> {
                //回退
                if (onClickListener?.onBack(v) != true) {
                    //未处理结束
                    (context as Activity).finish()
                }
            }
            R.id.iv_question_card -> {
                onClickListener?.questionCard(v)
            }
            R.id.iv_question_delete -> {
                onDeleteClick?.delete(v)
            }
            R.id.iv_question_paint -> {
                Dialog2023.showPaintDialog(v.context)
            }
            R.id.iv_collect -> {
                // Only a non-null result reaches setCollect. For example, returning true switches
                // to the collected icon, and returning null keeps the current icon and isCollect
                // unchanged.
                onClickListener?.collect(v)?.also {
                    setCollect(it)
                }
            }
            R.id.iv_setting -> {
                showMenu(v)
            }
            // The three theme rows follow the same order: persist and restyle through the setter,
            // notify the listener with the new value, then close the popup.
            R.id.ll_day_parent -> {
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
     * 通过设置视图来初始化pop的dialog
     */
    private fun initPopMenu() {
        val window = SystemUtils.getWindowSize(context).x
        val popWidth = (window * 0.36).toInt()
        popupWindow = PopupWindow(questionPopSetting, popWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        popupWindow?.apply {
            isFocusable = true
            isOutsideTouchable = true
            setBackgroundDrawable(BitmapDrawable(resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
            setOnDismissListener {
                setBackgroudAlpha(1f)
            }
        }
    }

    private fun initMenuViewClick() {
        //事件监听
        textSizeParent!!.apply {
            setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.textSize_min -> {
                        //小
                        themeTextSize = TEXT_SIZE_MIN
                        onClickListener?.changeTextSize(TEXT_SIZE_MIN)
                    }
                    R.id.textSize_middle -> {
                        //中
                        themeTextSize = TEXT_SIZE_MIDDLE
                        onClickListener?.changeTextSize(TEXT_SIZE_MIDDLE)
                    }
                    R.id.textSize_max -> {
                        //大
                        themeTextSize = TEXT_SIZE_MAX
                        onClickListener?.changeTextSize(TEXT_SIZE_MAX)
                    }
                }
                popupWindow?.dismiss()//设置成功后关闭pop
            }
        }

        // 日间模式
        llDayParent!!.setOnClickListener(this)
        // 夜间模式
        llNightParent!!.setOnClickListener(this)
        // 护眼模式
        llProtectParent!!.setOnClickListener(this)
    }

    private fun initMenuView() {
        questionPopSetting = LayoutInflater.from(context).inflate(R.layout.mine_question_pop_setting, this, false)
        textSizeParent = questionPopSetting.findViewById(R.id.textSize_parent)
        textsizeMin = questionPopSetting.findViewById(R.id.textSize_min)
        textsizeMiddle = questionPopSetting.findViewById(R.id.textSize_middle)
        textsizeMax = questionPopSetting.findViewById(R.id.textSize_max)
        //日间模式选项
        llDayParent = questionPopSetting.findViewById(R.id.ll_day_parent)
        ivDay = questionPopSetting.findViewById(R.id.iv_day)
        tvDay = questionPopSetting.findViewById(R.id.tv_day)
        //夜间模式
        llNightParent = questionPopSetting.findViewById(R.id.ll_night_parent)
        ivNight = questionPopSetting.findViewById(R.id.iv_night)
        tvNight = questionPopSetting.findViewById(R.id.tv_night)
        //护眼模式
        llProtectParent = questionPopSetting.findViewById(R.id.ll_protect_parent)
        ivProtectEyes = questionPopSetting.findViewById(R.id.iv_protect_eyes)
        tvProtectEyes = questionPopSetting.findViewById(R.id.tv_protect_eyes)

        popMenuTextSizeChange()//pop字体大小更新
        pupMenuStyleChange()//pop样式更新
    }

    /**
     * 弹窗中字体大小
     */
    private fun popMenuTextSizeChange() {
        // Reading themeTextSize here reloads it from preferences. A stored value outside 0 to 2
        // selects no radio button, and a null group makes the call a no-op.
        when (themeTextSize) {
            TEXT_SIZE_MIN -> {
                textSizeParent?.check(R.id.textSize_min)//选中小
            }

            TEXT_SIZE_MIDDLE -> {
                textSizeParent?.check(R.id.textSize_middle)//选中middle
            }
            TEXT_SIZE_MAX -> {
                textSizeParent?.check(R.id.textSize_max)//选中大
            }
        }
    }

    /**
     * 弹窗样式更改
     */
    @SuppressLint("ResourceType")
    private fun pupMenuStyleChange() {
        // Each branch sets the root background, the toolbar icons and text colors, and highlights
        // the chosen option in blue while graying the other two. An unrecognised stored value
        // restyles nothing. rootParent is lateinit, so this must not run before initView.
        when (themePageStyle) {
            THEME_STYLE_DAY -> {
                //根布局背景
                rootParent.background = ResourcesCompat.getDrawable(resources, R.color.white, null)
                ivBack?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.home_back_icon_pink, null))
                tvTimmer?.setTextColor(Color.parseColor("#666666"))
                tvTitle?.setTextColor(Color.parseColor("#333333"))
                ivQuestionCard?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_objective_card, null))
                ivQuestionDelete?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_delete, null))
                ivQuestionPaint?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_paint, null))
                // The collect icon follows isCollect, so the collected state survives a theme
                // switch.
                if (isCollect) {
                    ivCollect?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_collect, null))
                } else {
                    ivCollect?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_un_collect, null))
                }
                ivSetting?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_setting, null))
                //popMenu中      日间模式为选中状态
                ivDay?.setImageResource(R.mipmap.mine_day_checked_new)
                // The day icon is the only option icon given a color filter: blue when day is
                // chosen, gray in the other two branches. The night and eye-protection icons rely
                // on separate checked and unchecked images instead.
                ivDay?.setColorFilter(ResourcesCompat.getColor(resources, R.color.mine_tv_default_blue, null))
                tvDay?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_blue, null))
                //夜间模式，护眼模式   未选中状态
                ivNight?.setImageResource(R.mipmap.mine_night_unchecked_new)
                tvNight?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                ivProtectEyes?.setImageResource(R.mipmap.mine_huyan_unchecked)
                tvProtectEyes?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
            }
            THEME_STYLE_NIGHT -> {
                //根布局背景
                rootParent.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_black, null)
                ivBack?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.home_back_icon_pink_night, null))
                tvTimmer?.setTextColor(Color.parseColor("#ffffff"))
                tvTitle?.setTextColor(Color.parseColor("#ffffff"))
                ivQuestionCard?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_objective_card_night, null))
                ivQuestionDelete?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_delete_night, null))
                ivQuestionPaint?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_paint_night, null))
                if (isCollect) {
                    ivCollect?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_collect_night, null))
                } else {
                    ivCollect?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_un_collect_night, null))
                }
                ivSetting?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_setting_night, null))
                //popMenu中      夜间模式为选中状态
                ivNight?.setImageResource(R.mipmap.mine_night_checked_new)
                tvNight?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_blue, null))
                //日间模式，护眼模式   未选中状态
                ivDay?.setImageResource(R.mipmap.mine_day_unchecked_new)
                ivDay?.setColorFilter(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                tvDay?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                ivProtectEyes?.setImageResource(R.mipmap.mine_huyan_unchecked)
                tvProtectEyes?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
            }
            THEME_STYLE_GREEN -> {
                //根布局背景
                rootParent.background = ResourcesCompat.getDrawable(resources, R.color.mine_color_theme_green, null)
                ivBack?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.home_back_icon_pink, null))
                tvTimmer?.setTextColor(Color.parseColor("#666666"))
                tvTitle?.setTextColor(Color.parseColor("#333333"))
                ivQuestionCard?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_objective_card, null))
                ivQuestionDelete?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_delete, null))
                ivQuestionPaint?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_paint, null))
                if (isCollect) {
                    ivCollect?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_collect, null))
                } else {
                    ivCollect?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_un_collect, null))
                }
                ivSetting?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_question_setting, null))
                //popMenu中      护眼模式为选中状态
                ivProtectEyes?.setImageResource(R.mipmap.mine_huyan_checked)
                tvProtectEyes?.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_tv_default_blue, null))
                //日间模式，夜间模式   未选中状态
                ivDay?.setImageResource(R.mipmap.mine_day_unchecked_new)
                ivDay?.setColorFilter(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                tvDay?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
                ivNight?.setImageResource(R.mipmap.mine_night_unchecked_new)
                tvNight?.setTextColor(ResourcesCompat.getColor(resources, R.color.tv_default_color, null))
            }
        }
        popupWindow?.dismiss()//设置成功后关闭pop
    }

    private fun initView() {
        // Inflating with this as the parent but without attaching gives the layout's root Toolbar
        // layout params. addView then attaches it, and rootParent holds that inflated root so its
        // background can be restyled.
        rootParent = LayoutInflater.from(context).inflate(R.layout.mine_toolbar_question_2023, this, false).also {
            this.addView(it)
        }
        ivBack = rootParent.findViewById(R.id.iv_back)
        tvTimmer = rootParent.findViewById(R.id.tv_timmer)
        tvTitle = rootParent.findViewById(R.id.tv_title)
        ll_menu_parent = rootParent.findViewById(R.id.ll_menu_parent)
        ivQuestionCard = rootParent.findViewById(R.id.iv_question_card)
        ivQuestionDelete = rootParent.findViewById(R.id.iv_question_delete)
        ivQuestionPaint = rootParent.findViewById(R.id.iv_question_paint)
        ivCollect = rootParent.findViewById(R.id.iv_collect)
        ivSetting = rootParent.findViewById(R.id.iv_setting)
    }

    /**
     * 设置标题样式
     */
    fun setTitleStyle(type: Int) {
        tvTitle?.setTextType(type)
    }

    private fun initSettingPop() {
        mPop = SettingPopupWindow(context)
        // Popup choices go through the property setters first, which persist and restyle, and only
        // then reach the listener. A listener that reads preferences therefore already sees the
        // new value.
        mPop!!.setOnPopClickListener(object : SettingPopupWindow.OnPopClickListener {
            override fun onThemeChanged(theme: String) {
                themePageStyle = theme
                onClickListener?.changeTheme(theme)
            }

            override fun onSizeChanged(size: Int) {
                themeTextSize = size
                onClickListener?.changeTextSize(size)
            }
        })
        // Restores full window opacity whenever the popup closes, undoing the 0.7 dim applied in
        // showMenu.
        mPop!!.setOnDismissListener { setBackgroundAlpha(1f) }

        // Applies the stored size and theme at construction, so the toolbar starts in the
        // persisted look instead of the layout's defaults.
        popMenuTextSizeChange()//pop字体大小更新
        pupMenuStyleChange()//pop样式更新
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        // Alpha is applied to the whole Activity window: 0.7 dims everything behind the popup and
        // 1 restores it. A non-Activity context makes the cast throw.
        val lp: WindowManager.LayoutParams = (context as Activity).window
            .attributes
        lp.alpha = bgAlpha
        (context as Activity).window.attributes = lp
    }

    private fun showMenu(anchor: View?) {
        // If mPop were null the window would not be dimmed and nothing would show. The popup is
        // placed at the bottom with zero offsets, and the anchor serves as the view passed for
        // placement.
        mPop?.let {
            setBackgroundAlpha(0.7f)
            it.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Theme values are the strings "1" to "3" and sizes the ints 0 to 2; the getters return these
     * stored values and the listeners receive them. The preference keys stay private to this
     * class.
     */
    companion object {
        /**
         * 主题样式 TYPE
         */
        private const val THEME_STYLE_KEY = "theme_style"

        /**
         * 主题样式 日间
         */
        const val THEME_STYLE_DAY = "1"

        /**
         * 主题样式 夜间
         */
        const val THEME_STYLE_NIGHT = "2"

        /**
         * 主题样式 护眼
         */
        const val THEME_STYLE_GREEN = "3"

        /**
         * 字体大小 TYPE
         */
        private const val TEXT_SIZE_KEY = "text_size"

        /**
         * 字体大小 小
         */
        const val TEXT_SIZE_MIN = 0

        /**
         * 字体大小 中
         */
        const val TEXT_SIZE_MIDDLE = 1

        /**
         * 字体大小 大
         */
        const val TEXT_SIZE_MAX = 2
    }
}
