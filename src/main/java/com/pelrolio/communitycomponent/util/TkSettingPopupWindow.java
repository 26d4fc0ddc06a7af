/*
 * Shows a settings popup where the user picks one of three text-size levels and one of three color
 * themes (day "1", night "2", green "3"). Both choices are persisted through SharePreferencesUtil
 * under "text_size" and "theme_style". The constructor first inflates and binds the views and
 * loads the saved choices in init, then styles them in initTheme (which needs themeStyle already
 * read), then configures the window. Each click in onClick updates the cached field, persists it,
 * posts an EventBus event, refreshes the markers or colors, and finally calls the optional
 * OnPopClickListener.
 */
package com.pelrolio.communitycomponent.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class TkSettingPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mPopView;
    /**
     * Optional callback that stays null until setOnPopClickListener is called, so every use of it
     * is null-checked.
     */
    private OnPopClickListener mListener;
    /**
     * Cached copy of the "theme_style" preference: "1", "2" and "3" each select a styling branch
     * in initTheme, while any other value leaves the layout's own styling untouched.
     */
    private String themeStyle;
    /**
     * Cached "text_size" level: 0, 1 or 2, matching the three size buttons and the three select
     * markers.
     */
    private int textSize;

    private LinearLayout llRoot;
    private TextView tvTextTip, tvThemeTip, tvText1, tvText2, tvText3, tvSize1, tvSize2, tvSize3,
            tvDay, tvGreen, tvNight;
    private FrameLayout flOvalRoot;
    /**
     * select1 to select3 are the markers for the three size stops; exactly one is VISIBLE at a
     * time and the others are INVISIBLE, so the row keeps its spacing.
     */
    private View ovalLine, oval1, oval2, oval3, select1, select2, select3;

    public TkSettingPopupWindow(Context context) {
        super(context);
        mContext = context;

        // init must run before initTheme because it inflates every view initTheme colors and reads
        // themeStyle; setPopupWindow then installs the inflated mPopView as content.
        init();
        initTheme();
        setPopupWindow();
    }

    private void init() {
        // 取得布局
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.tk_popupwindow_setting, null);
        llRoot = mPopView.findViewById(R.id.ll_root);
        tvTextTip = mPopView.findViewById(R.id.tv_text_tip);
        tvThemeTip = mPopView.findViewById(R.id.tv_theme_tip);

        //字体菜单
        tvText1 = mPopView.findViewById(R.id.tv_text_1);
        tvText2 = mPopView.findViewById(R.id.tv_text_2);
        tvText3 = mPopView.findViewById(R.id.tv_text_3);
        flOvalRoot = mPopView.findViewById(R.id.fl_oval_root);
        ovalLine = mPopView.findViewById(R.id.oval_line);
        oval1 = mPopView.findViewById(R.id.oval_1);
        oval2 = mPopView.findViewById(R.id.oval_2);
        oval3 = mPopView.findViewById(R.id.oval_3);
        select1 = mPopView.findViewById(R.id.select_1);
        select2 = mPopView.findViewById(R.id.select_2);
        select3 = mPopView.findViewById(R.id.select_3);
        tvSize1 = mPopView.findViewById(R.id.tv_size_1);
        tvSize2 = mPopView.findViewById(R.id.tv_size_2);
        tvSize3 = mPopView.findViewById(R.id.tv_size_3);
        Button btnSize1 = mPopView.findViewById(R.id.btn_size_1);
        Button btnSize2 = mPopView.findViewById(R.id.btn_size_2);
        Button btnSize3 = mPopView.findViewById(R.id.btn_size_3);
        // The three size buttons and the three theme labels all use this popup as their click
        // handler, and onClick tells them apart by view id.
        btnSize1.setOnClickListener(this);
        btnSize2.setOnClickListener(this);
        btnSize3.setOnClickListener(this);

        //主题菜单
        tvDay = mPopView.findViewById(R.id.tv_day);
        tvGreen = mPopView.findViewById(R.id.tv_green);
        tvNight = mPopView.findViewById(R.id.tv_night);
        tvDay.setOnClickListener(this);
        tvGreen.setOnClickListener(this);
        tvNight.setOnClickListener(this);

        // With nothing saved, the popup starts on the day theme "1" and the smallest size level 0.
        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        textSize = SharePreferencesUtil.getPreferences("text_size", 0, mContext);
        // Any level other than 0 or 2 falls to default and shows the middle marker; default
        // sitting before case 2 does not matter, since a value of 2 still matches case 2 exactly.
        switch (textSize) {
            case 0:
                select1.setVisibility(View.VISIBLE);
                select2.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.INVISIBLE);
                break;
            default:
                select1.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.VISIBLE);
                select3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                select1.setVisibility(View.INVISIBLE);
                select2.setVisibility(View.INVISIBLE);
                select3.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Repaints every themed view for the current themeStyle and is called from the constructor and
     * again after each theme click, so the open popup switches at once. Each branch sets the full
     * set of views, so switching from any theme leaves no stale colors; the active theme's label
     * gets a highlight color and its _select icon, and the other two labels get _unselect icons.
     */
    private void initTheme() {
        if (TextUtils.equals(themeStyle, "1")) {
            //白天
            llRoot.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_white_radio_top_22, null));
            tvTextTip.setTextColor(mContext.getResources().getColor(R.color.tk_tv_default_color));
            tvThemeTip.setTextColor(mContext.getResources().getColor(R.color.tk_tv_default_color));
            tvText1.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvText2.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvText3.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            flOvalRoot.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_f4f4f4_radio10, null));
            ovalLine.setBackgroundColor(Color.parseColor("#e2e2e2"));
            oval1.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.cut_theme_oval, null));
            oval2.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.cut_theme_oval, null));
            oval3.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.cut_theme_oval, null));
            select1.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.cut_theme_select, null));
            select2.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.cut_theme_select, null));
            select3.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.cut_theme_select, null));
            tvSize1.setTextColor(mContext.getResources().getColor(R.color.tv_default_color));
            tvSize2.setTextColor(mContext.getResources().getColor(R.color.tv_default_color));
            tvSize3.setTextColor(mContext.getResources().getColor(R.color.tv_default_color));
            tvDay.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            tvDay.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_theme_icon_day_select, null), null, null);
            tvGreen.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvGreen.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_theme_icon_green_unselect, null), null, null);
            tvNight.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvNight.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_theme_icon_night_unselect, null), null, null);
        } else if (TextUtils.equals(themeStyle, "3")) {
            //绿色
            llRoot.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_c7e5cc_radio_22_top, null));
            tvTextTip.setTextColor(mContext.getResources().getColor(R.color.tv_default_color));
            tvThemeTip.setTextColor(mContext.getResources().getColor(R.color.tv_default_color));
            tvText1.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvText2.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvText3.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            flOvalRoot.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_f4f4f4_radio10, null));
            ovalLine.setBackgroundColor(Color.parseColor("#e2e2e2"));
            oval1.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.cut_theme_oval, null));
            oval2.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.cut_theme_oval, null));
            oval3.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.cut_theme_oval, null));
            select1.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.cut_theme_select, null));
            select2.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.cut_theme_select, null));
            select3.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.cut_theme_select, null));
            tvSize1.setTextColor(mContext.getResources().getColor(R.color.tv_default_color));
            tvSize2.setTextColor(mContext.getResources().getColor(R.color.tv_default_color));
            tvSize3.setTextColor(mContext.getResources().getColor(R.color.tv_default_color));
            tvDay.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvDay.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_theme_icon_day_unselect, null), null, null);
            tvGreen.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            tvGreen.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_theme_icon_green_select, null), null, null);
            tvNight.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvNight.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_theme_icon_night_unselect, null), null, null);
        } else if (TextUtils.equals(themeStyle, "2")) {
            //夜间
            llRoot.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_1c2029_radio_22_top, null));
            tvTextTip.setTextColor(mContext.getResources().getColor(R.color.tk_color_6b7582));
            tvThemeTip.setTextColor(mContext.getResources().getColor(R.color.tk_color_6b7582));
            tvText1.setTextColor(mContext.getResources().getColor(R.color.tk_color_4d5a6a));
            tvText2.setTextColor(mContext.getResources().getColor(R.color.tk_color_4d5a6a));
            tvText3.setTextColor(mContext.getResources().getColor(R.color.tk_color_4d5a6a));
            flOvalRoot.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_171a20_radio_10, null));
            ovalLine.setBackgroundColor(Color.parseColor("#292c33"));
            oval1.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_cut_theme_oval_night, null));
            oval2.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_cut_theme_oval_night, null));
            oval3.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_cut_theme_oval_night, null));
            select1.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_cut_theme_select_night, null));
            select2.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_cut_theme_select_night, null));
            select3.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_cut_theme_select_night, null));
            tvSize1.setTextColor(mContext.getResources().getColor(R.color.tk_color_4d5a6a));
            tvSize2.setTextColor(mContext.getResources().getColor(R.color.tk_color_4d5a6a));
            tvSize3.setTextColor(mContext.getResources().getColor(R.color.tk_color_4d5a6a));
            tvDay.setTextColor(mContext.getResources().getColor(R.color.tk_color_4d5a6a));
            tvDay.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_theme_icon_day_unselect, null), null, null);
            tvGreen.setTextColor(mContext.getResources().getColor(R.color.tk_color_4d5a6a));
            tvGreen.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_theme_icon_green_unselect, null), null, null);
            tvNight.setTextColor(mContext.getResources().getColor(R.color.tk_color_216cc6));
            tvNight.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_theme_icon_night_select, null), null, null);
        }
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        // Full-width, content-height window that is focusable, so it takes focus while shown.
        this.setContentView(this.mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Fully transparent window background, so only the inflated layout is drawn.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // Consumes every touch on the content view by returning true and only reacts when the
        // finger lifts.
        mPopView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = mPopView.findViewById(R.id.ll_root).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Dismisses when the lift point is above ll_root's top: with a top of 300, a
                    // lift at y 120 closes the popup, while one at y 400 does nothing.
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // size 为相对于原字号的变化量
        int size = 0;
        // The levels map to cumulative offsets 0, +2 and +6 from the base size, so each delta is
        // the target offset minus the current one: level 2 to 0 gives 0 - 6 = -6, and level 1 to 2
        // gives 6 - 2 = 4.
        if (v.getId() == R.id.btn_size_1) {
            // Tapping the level already chosen returns before anything is saved, posted or
            // redrawn.
            if (textSize == 0) {
                return;
            }
            switch (textSize) {
                case 1:
                    size = -2;
                    break;
                case 2:
                    size = -6;
                    break;
            }
            // The level is stored and persisted, then the delta is posted as EVENT_FONT_CHAGEDE
            // for subscribers elsewhere, and only then are the markers updated and mListener given
            // the same delta.
            textSize = 0;
            SharePreferencesUtil.putPreferences("text_size", 0, mContext);
            EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_FONT_CHAGEDE, size));
            select1.setVisibility(View.VISIBLE);
            select2.setVisibility(View.INVISIBLE);
            select3.setVisibility(View.INVISIBLE);
            if (mListener != null) {
                mListener.onSizeChanged(size);
            }
        } else if (v.getId() == R.id.btn_size_2) {
            if (textSize == 1) {
                return;
            }
            // If the cached level is outside 0..2, no case matches and size stays 0, yet the new
            // level is still saved and a zero delta is posted.
            switch (textSize) {
                case 0:
                    size = 2;
                    break;
                case 2:
                    size = -4;
                    break;
            }
            textSize = 1;
            SharePreferencesUtil.putPreferences("text_size", 1, mContext);
            EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_FONT_CHAGEDE, size));
            select1.setVisibility(View.INVISIBLE);
            select2.setVisibility(View.VISIBLE);
            select3.setVisibility(View.INVISIBLE);
            if (mListener != null) {
                mListener.onSizeChanged(size);
            }
        } else if (v.getId() == R.id.btn_size_3) {
            if (textSize == 2) {
                return;
            }
            // Level 0 gets the full +6, while level 1 only needs the remaining +4.
            switch (textSize) {
                case 0:
                    size = 6;
                    break;
                case 1:
                    size = 4;
                    break;
            }
            textSize = 2;
            SharePreferencesUtil.putPreferences("text_size", 2, mContext);
            EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_FONT_CHAGEDE, size));
            select1.setVisibility(View.INVISIBLE);
            select2.setVisibility(View.INVISIBLE);
            select3.setVisibility(View.VISIBLE);
            if (mListener != null) {
                mListener.onSizeChanged(size);
            }
        } else if (v.getId() == R.id.tv_day) {
            // Every theme click follows one pattern: skip if already active, store and persist the
            // new code, apply the matching style to mContext, post EVENT_THEME_CHAGEDE with true,
            // restyle the popup via initTheme, then pass the code to the listener.
            if (TextUtils.equals(themeStyle, "1")) {
                return;
            }
            themeStyle = "1";
            SharePreferencesUtil.putPreferences("theme_style", themeStyle, mContext);
            // Calling setTheme on the context does not restyle views that already exist, which is
            // why initTheme recolors the open popup by hand afterwards.
            mContext.setTheme(R.style.tk_theme_question_day);
            EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_THEME_CHAGEDE, true));
            initTheme();
            if (mListener != null) {
                mListener.onThemeChanged(themeStyle);
            }
        } else if (v.getId() == R.id.tv_green) {
            if (TextUtils.equals(themeStyle, "3")) {
                return;
            }
            // Green is stored as "3", not "2"; the codes follow initTheme's branches, not the
            // order of the labels.
            themeStyle = "3";
            SharePreferencesUtil.putPreferences("theme_style", themeStyle, mContext);
            mContext.setTheme(R.style.tk_theme_question_green);
            EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_THEME_CHAGEDE, true));
            initTheme();
            if (mListener != null) {
                mListener.onThemeChanged(themeStyle);
            }
        } else if (v.getId() == R.id.tv_night) {
            if (TextUtils.equals(themeStyle, "2")) {
                return;
            }
            // Night is stored as "2", matching the night branch in initTheme.
            themeStyle = "2";
            SharePreferencesUtil.putPreferences("theme_style", themeStyle, mContext);
            mContext.setTheme(R.style.tk_theme_question_night);
            EventBus.getDefault().post(new EventCenter<>(TkConstants.EVENT_THEME_CHAGEDE, true));
            initTheme();
            if (mListener != null) {
                mListener.onThemeChanged(themeStyle);
            }
        }
    }


    /**
     * onSizeChanged receives the same relative delta as the posted font event, and onThemeChanged
     * receives the new theme code "1", "2" or "3".
     */
    public interface OnPopClickListener {

        void onSizeChanged(int size);

        void onThemeChanged(String theme);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one, and passing null stops
     * the callbacks.
     */
    public void setOnPopClickListener(OnPopClickListener listener) {
        this.mListener = listener;
    }
}
