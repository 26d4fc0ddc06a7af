/*
 * A top bar for question screens with a back button, a timer section and a right-hand row of icon
 * buttons added at run time by TYPE. The two-argument constructor inflates the layout and binds
 * the child views, and every other method reads those bound fields. addView creates each menu
 * button, records it in menuView under its TYPE and appends it to the right row; removeView,
 * showOrHideView and changeCollectState find buttons again through that map. Each button keeps its
 * theme attribute id as its tag, which setTheme reads back to reload icons. All clicks go to one
 * OnBarClickListener together with their TYPE.
 */
package com.pelrolio.communitycomponent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.widget.timer.TimerView;
import com.pelrolio.library.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public class QuestionBarView extends RelativeLayout {
    /**
     * Read at click time, so a listener set after buttons are added still receives their clicks;
     * while it is null, clicks are dropped.
     */
    private OnBarClickListener listener;
    private View rootView;
    private View iqb_root;
    private AppCompatImageView iqbBack;
    private ImageView iqbTimerIcon;
    private TimerView iqbTimer;
    private LinearLayout iqbTimerLayout;
    /**
     * Right-hand row that holds the menu buttons; removeView also locks on this object.
     */
    private volatile LinearLayout iqbRightMenuLayout;

    /**
     * Maps each TYPE to the button addView made for it, so it holds at most one button per type.
     */
    private final Map<TYPE, View> menuView = new HashMap<>();

    public QuestionBarView(Context context) {
        super(context);
    }

    /**
     * Only this constructor calls init, so it is the one that inflates the layout and binds the
     * fields the other methods use.
     */
    public QuestionBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuestionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        // With attachToRoot true the inflater returns this bar itself, so rootView is this view
        // and findViewById searches the inflated children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.tk_item_question_bar, this, true);
        findViews();
        // Must follow findViews, since it sets a listener on iqbBack.
        initClick();
    }

    private void initClick() {
        iqbBack.setOnClickListener(v -> {
            if (null != listener) {
                listener.onClick(v, TYPE.BACK);
            }
        });
    }

    private void findViews() {
        iqb_root = rootView.findViewById(R.id.iqb_root);
        iqbBack = rootView.findViewById(R.id.iqb_back);
        iqbTimerLayout = rootView.findViewById(R.id.iqb_timer_layout);
        iqbTimer = rootView.findViewById(R.id.iqb_timer);
        iqbTimerIcon = rootView.findViewById(R.id.iqb_time_icon);
        iqbRightMenuLayout = rootView.findViewById(R.id.iqb_right_menu_layout);
    }


    public void setListener(OnBarClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds one wrap-content image button, maps the TYPE to a theme attribute id for its icon,
     * stores that id as the tag and routes its click to the listener with the same TYPE. Calling
     * it twice with one type appends a second button to the row while menuView keeps only the
     * newest, so removeView and showOrHideView reach only that one.
     */
    public void addView(TYPE types) {
        AppCompatImageView view = new AppCompatImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only a left margin, from DensityUtils.dip2px with 10, spaces each button from the
        // previous one.
        layoutParams.setMargins(DensityUtils.dip2px(getContext(), 10), 0, 0, 0);
        view.setLayoutParams(layoutParams);
        Integer resId = null;
        switch (types) {
            case BACK:
                break;
            case SETTING:
                resId = R.attr.tk_icon_question_setting;
                break;
            case SHARE:
                resId = R.attr.tk_icon_share;
                break;
            case BLACK:
                resId = R.attr.tk_icon_question_black;
                break;
            case CARD:
                resId = R.attr.tk_icon_objective_card;
                break;
            case COLLECT:
                resId = R.attr.tk_icon_question_un_collect;//默认未收藏
                break;
            case DELETE:
                resId = R.attr.tk_icon_question_delete;
                break;
            case  DRAFT:
                resId = R.attr.tk_icon_question_draft;
                break;
        }
        // The attribute id, not a drawable, is kept so setTheme can resolve the icon again for a
        // new theme.
        view.setTag(resId);
        view.setImageDrawable(AttrUtils.getDrawable(getContext(), resId));
        view.setOnClickListener(v -> {
            if (null != listener) {
                listener.onClick(v, types);
            }
        });
        menuView.put(types, view);
        iqbRightMenuLayout.addView(view);
    }

    /**
     * Removes the button from the row and forgets its type; an unknown or already removed type
     * does nothing. It holds both this view's lock and the row's lock.
     */
    public synchronized void removeView(TYPE types) {
        synchronized (iqbRightMenuLayout) {
            if (menuView.containsKey(types)) {
                iqbRightMenuLayout.removeView(menuView.get(types));
                menuView.remove(types);
            }
        }
    }

    /**
     * Changes only the button's visibility and leaves it in the row; a type with no button is
     * ignored.
     */
    public synchronized void showOrHideView(TYPE types, int visibility) {
        if (menuView.containsKey(types)) {
            menuView.get(types).setVisibility(visibility);
        }
    }

    public void addDeleteView() {
        addView(TYPE.DELETE);
    }

    public void addCollectView() {
        addView(TYPE.COLLECT);
    }

    public void addBlackView() {
        addView(TYPE.BLACK);
    }

    public void addShareView() {
        addView(TYPE.SHARE);
    }

    public void addSettingView() {
        addView(TYPE.SETTING);
    }

    public void addCardView() {
        addView(TYPE.CARD);
    }

    public void addDraftView() {
        addView(TYPE.DRAFT);
    }

    public void showTimer() {
        iqbTimerLayout.setVisibility(View.VISIBLE);
    }

    public void hideTimer() {
        // GONE rather than INVISIBLE, so the hidden timer section takes no space in the bar.
        iqbTimerLayout.setVisibility(View.GONE);
    }


    /**
     * Exposes the timer so callers drive it directly; this bar never starts or stops it.
     */
    public TimerView getIqbTimer() {
        return iqbTimer;
    }

    public AppCompatImageView getIqbBack() {
        return iqbBack;
    }

    /**
     * Swaps the collect button between its collected and uncollected icon, and does nothing if no
     * COLLECT button was added. The tag is updated too, so a later setTheme reloads the matching
     * icon instead of the one addView set.
     */
    public void changeCollectState(boolean isCollected) {
        if (menuView.containsKey(TYPE.COLLECT)) {
            int resId = isCollected ? R.attr.tk_icon_question_collect : R.attr.tk_icon_question_un_collect;
            ImageView imageView = (ImageView) menuView.get(TYPE.COLLECT);
            imageView.setTag(resId);
            imageView.setImageDrawable(AttrUtils.getDrawable(getContext(), resId));
        }
    }

    /**
     * Reapplies themed colors and icons to the fixed parts, then reloads every menu icon from the
     * attribute id stored in its tag.
     */
    public void setTheme() {
        iqb_root.setBackgroundColor(AttrUtils.getColor(getContext(), R.attr.tk_bg_white_171A20));
        iqbBack.setImageDrawable(AttrUtils.getDrawable(getContext(), R.attr.tk_home_back_icon_pink));
        iqbTimerIcon.setImageDrawable(AttrUtils.getDrawable(getContext(), R.attr.tk_icon_question_time));
        // A fixed color resource rather than a theme attribute, so the timer text has the same
        // color in every theme.
        iqbTimer.setTextColor(getResources().getColor(R.color.color_666666));
        for (int i = 0; i < iqbRightMenuLayout.getChildCount(); i++) {
            // Each child is cast to AppCompatImageView, so the row must hold only buttons of that
            // kind, as addView creates.
            AppCompatImageView imageView = (AppCompatImageView) iqbRightMenuLayout.getChildAt(i);
            Object resId = imageView.getTag();
            if (resId != null) {
                // The tag holds an Integer, and converting it through its string form gives back
                // the same int id.
                Integer id = Integer.valueOf(resId.toString());
                imageView.setImageDrawable(AttrUtils.getDrawable(getContext(), id));
            }
        }
    }

    /**
     * Names each bar button: BACK is sent for the fixed back button, and the rest name menu
     * buttons addView can create.
     */
    public enum TYPE {
        BACK, DELETE, SHARE, COLLECT, CARD, SETTING, BLACK, DRAFT
    }

    /**
     * One callback for all bar clicks; type tells which button was pressed and v is the clicked
     * view.
     */
    public interface OnBarClickListener {
        void onClick(View v, TYPE type);
    }
}
