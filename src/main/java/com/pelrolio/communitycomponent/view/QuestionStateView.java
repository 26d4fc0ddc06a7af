/*
 * A question status strip showing the question type, the current index and total count, an
 * optional source line, and a mark toggle next to a query icon. init inflates the layout and binds
 * the child fields that all setters write to. currentMark remembers the last state given to
 * changeMarkState, so setTheme can redraw the mark label, color and icon for the new theme.
 * Setters only change text or visibility, and click handling is left to listeners the caller
 * attaches.
 */
package com.pelrolio.communitycomponent.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.util.AttrUtils;

public class QuestionStateView extends RelativeLayout {

    private View rootView;
    private ConstraintLayout iqsRoot;
    private TextView iqsType;
    private TextView iqsSum;
    private TextView iqsIndex;
    private TextView iqsMark;
    private AppCompatImageView iqsQuery;
    private LinearLayout iqsSourceLayout;
    private View iqsLines;
    private TextView iqsSourceText;

    public QuestionStateView(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor inflates and binds the child views, and the other methods rely on
     * that.
     */
    public QuestionStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuestionStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Last value passed to changeMarkState; it starts false, so a setTheme before any mark call
     * shows the unmarked state.
     */
    private boolean currentMark = false;

    /**
     * Recolors each part for the current theme and resets the mark through changeMarkState;
     * without that call the mark would keep the text color and icon of the previous theme.
     */
    public void setTheme() {
        iqsRoot.setBackgroundColor(getColor(R.attr.tk_bg_F5F5F5_20232C));
        iqsType.setTextColor(getColor(R.attr.tk_text_blue));
        iqsQuery.setImageDrawable(AttrUtils.getDrawable(getContext(), R.attr.tk_icon_sub_query));
        iqsLines.setBackgroundColor(getColor(R.attr.tk_question_state_lines));
        iqsSourceText.setTextColor(getColor(R.attr.tk_text_707D8C_4D5A6A));
        changeMarkState(currentMark);
        iqsIndex.setTextColor(getColor(R.attr.tk_text_707D8C_4D5A6A));
        iqsSum.setTextColor(getColor(R.attr.tk_text_707D8C_4D5A6A));
    }

    /**
     * Resolves a theme color attribute through AttrUtils against this view's context.
     */
    private int getColor(int resId) {
        return  AttrUtils.getColor(getContext(), resId);
    }

    private void init() {
        // With attachToRoot true the inflated layout becomes children of this view, and rootView
        // is this view itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.tk_item_question_state, this, true);
        findViews();
    }

    private void findViews() {
        iqsRoot = rootView.findViewById(R.id.iqs_root);
        iqsType = rootView.findViewById(R.id.iqs_type);
        iqsSum = rootView.findViewById(R.id.iqs_sum);
        iqsIndex = rootView.findViewById(R.id.iqs_index);
        iqsMark = rootView.findViewById(R.id.iqs_mark);
        iqsQuery = rootView.findViewById(R.id.iqs_query);
        iqsSourceLayout = rootView.findViewById(R.id.iqs_source_layout);
        iqsLines = rootView.findViewById(R.id.iqs_lines);
        iqsSourceText = rootView.findViewById(R.id.iqs_source_text);
    }

    /**
     * Only shows or hides the mark control; its marked state and look stay as they were.
     */
    public void changeMark(boolean isShow) {
        if (isShow) {
            iqsMark.setVisibility(View.VISIBLE);
        } else {
            iqsMark.setVisibility(View.GONE);
        }
    }

    public void changeQuery(boolean isShow) {
        if (isShow) {
            iqsQuery.setVisibility(View.VISIBLE);
        } else {
            iqsQuery.setVisibility(View.GONE);
        }
    }

    public void setQuestionType(String type) {
        iqsType.setText(type);
    }

    /**
     * A null or empty source hides the whole source row and leaves the old text in place; any
     * other value shows the row with that text.
     */
    public void setQuestionSource(String source) {
        if (TextUtils.isEmpty(source)) {
            iqsSourceLayout.setVisibility(View.GONE);
        } else {
            iqsSourceLayout.setVisibility(View.VISIBLE);
            iqsSourceText.setText(source);
        }
    }

    public void setCountNum(int count) {
        // Prefixes a slash, so a count of 20 is shown as "/20".
        iqsSum.setText("/" + count);
    }

    public void setCurrentIndex(int index) {
        // Appending to an empty string turns the number into text, e.g. 3 becomes "3"; passing the
        // int directly to setText would treat it as a string resource id.
        iqsIndex.setText(index + "");
    }

    /**
     * Replaces any earlier listener on the query icon; hiding or showing it with changeQuery keeps
     * the listener.
     */
    public void setOnQueryClickListener(View.OnClickListener listener) {
        iqsQuery.setOnClickListener(listener);
    }

    public void setOnMarkClickListener(View.OnClickListener listener) {
        iqsMark.setOnClickListener(listener);
    }


    /**
     * Sets the mark's text, text color and left icon together for the given state and saves it in
     * currentMark. True gives the marked label, the brown text attribute and the marked icon;
     * false gives the plain mark label with the unmarked color and icon.
     */
    public void changeMarkState(boolean flag) {
        currentMark = flag;
        int colorResId;
        int drawableResId;
        String marking;
        if (flag) {
            marking = "已标记";
            colorResId = R.attr.tk_text_brown;
            drawableResId = R.attr.tk_icon_question_mark;
        } else {
            marking = "标记";
            colorResId = R.attr.tk_text_state_mark;
            drawableResId = R.attr.tk_icon_question_un_mark;
        }
        iqsMark.setText(marking);
        iqsMark.setTextColor(getColor(colorResId));
        Drawable drawable = AttrUtils.getDrawable(getContext(), drawableResId);
        // The icon goes in the left slot at its intrinsic size, clearing any top, right or bottom
        // drawables.
        iqsMark.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

}
