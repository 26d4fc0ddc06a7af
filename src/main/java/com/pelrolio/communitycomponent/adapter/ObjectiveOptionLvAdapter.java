/*
 * Backs a `BaseAdapter` list of answer options, where each row shows an option label and its text
 * from an `ObjectiveAnswerEntity`. The row's look depends on three fields. `pageType` is set from
 * outside, while `themeStyle` and `textSize` are read from SharedPreferences in the constructor.
 * `updateThemeStyle` and `updateTextSize` re-read those two and redraw every row. When `pageType`
 * is "1", a row is highlighted if the user picked it. When it is "2", correct options, wrong picks
 * and untouched options get three different looks. Each theme value selects its own set of
 * drawables and colours.
 */
package com.pelrolio.communitycomponent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.ObjectiveAnswerEntity;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.List;

public class ObjectiveOptionLvAdapter extends BaseAdapter {

    private Context mContext;//上下文

    /**
     * Held by reference: `addData` changes this same list in place and `getData` returns it, so
     * callers see the live contents.
     */
    private List<ObjectiveAnswerEntity> list;
    /**
     * Only "1", "2" and "3" are handled in `getView`; for any other value the background and
     * colours are not set.
     */
    private String themeStyle;
    private String pageType;//1 做题 、2 解析
    /**
     * Expected to be 0, 1 or 2; it is read with a default of 0 when the preference is absent.
     */
    private int textSize = 0;

    /**
     * The theme and text size are read once here; later preference changes take effect only
     * through `updateThemeStyle` or `updateTextSize`.
     */
    public ObjectiveOptionLvAdapter(Context context, List<ObjectiveAnswerEntity> list) {
        this.mContext = context;
        this.list = list;
        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", context);
        textSize = (int) SharePreferencesUtil.getPreferences("text_size", 0, context);
    }

    /**
     * Must be set to "1" or "2" before rows are drawn. While it is null or another value,
     * `getView` skips all colouring.
     */
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Replaces the contents of the held list rather than the reference, then redraws all rows.
     */
    public void addData(List<ObjectiveAnswerEntity> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public List<ObjectiveAnswerEntity> getData() {
        return this.list;
    }

    /**
     * Re-reads theme_style with the same default "1" as the constructor and redraws every row.
     */
    public void updateThemeStyle() {
        themeStyle = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        this.notifyDataSetChanged();
    }

    /**
     * Re-reads text_size, default 0, and redraws so the new size is applied to each row.
     */
    public void updateTextSize() {
        textSize = (int) SharePreferencesUtil.getPreferences("text_size", 0, mContext);
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list contents change.
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        // Standard view-holder reuse: a new row is inflated and its three child views cached in
        // the tag only when no recycled view is offered; otherwise the cached holder is taken from
        // the tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.tk_item_objective_answer_option, null);
            vh.optionBg = (LinearLayout) convertView.findViewById(R.id.item_objective_option_parent);
            vh.option = (TextView) convertView.findViewById(R.id.item_objective_option);
            vh.optionContent = (TextView) convertView.findViewById(R.id.item_objective_option_content);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ObjectiveAnswerEntity answerEntity = list.get(position);
        // Label and text are set on every call because a recycled row still holds the previous
        // option's values.
        vh.option.setText(answerEntity.getOption());
        vh.optionContent.setText(answerEntity.getAnswer());
        // Answering mode: only the user's own pick matters here; the correct answer is not shown.
        if (TextUtils.equals(pageType, "1")) {
            boolean userAnswer = list.get(position).isUserAnswer();
            // Theme "1": a picked row gets the blue background and blue text, others the gray
            // background and default text colour.
            if (TextUtils.equals(themeStyle, "1")) {
                if (userAnswer) {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_blue, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue, null));
                } else {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_gray, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
                }
            } else if (TextUtils.equals(themeStyle, "2")) {
                if (userAnswer) {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_blue_night, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue_night, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue_night, null));
                } else {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_gray_night, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_color_night, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_color_night, null));
                }

            } else if (TextUtils.equals(themeStyle, "3")) {
                if (userAnswer) {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_blue, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue, null));
                } else {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_gray_green, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
                }
            }
        } else if (TextUtils.equals(pageType, "2")) {
            boolean isCorrect = list.get(position).isAnswer();
            boolean userAnswer = list.get(position).isUserAnswer();
            if (TextUtils.equals(themeStyle, "1")) {
                if (isCorrect) {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_blue, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue, null));
                } else if (userAnswer) {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_red, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_red, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_red, null));
                } else {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_gray, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
                }
            } else if (TextUtils.equals(themeStyle, "2")) {
                if (isCorrect) {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_blue_night, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue_night, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue_night, null));
                } else if (userAnswer) {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_red_night, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_red_night, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_red_night, null));
                } else {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_gray_night, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_color_night, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_color_night, null));
                }

            } else if (TextUtils.equals(themeStyle, "3")) {
                if (isCorrect) {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_blue, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_blue, null));
                } else if (userAnswer) {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_red, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_red, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tk_tv_default_red, null));
                } else {
                    vh.optionBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tk_answer_option_gray_green, null));
                    vh.option.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
                    vh.optionContent.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
                }
            }
        }
        // `setTextSize(float)` takes sp. The levels 0, 1 and 2 give 14, 16 and 20 sp, and any
        // other value leaves a recycled row at whatever size it last had.
        if (textSize == 0) {
            vh.option.setTextSize(14);
            vh.optionContent.setTextSize(14);
        } else if (textSize == 1) {
            vh.option.setTextSize(16);
            vh.optionContent.setTextSize(16);
        } else if (textSize == 2) {
            vh.option.setTextSize(20);
            vh.optionContent.setTextSize(20);
        }

        return convertView;
    }


    /**
     * Caches the row's label, text and background container so `findViewById` runs only once per
     * inflated row.
     */
    class ViewHolder {
        TextView option;
        TextView optionContent;
        LinearLayout optionBg;
    }
}
