/*
 * Supplies an AdapterView with the options of a true-or-false question, drawing option "A" as a
 * check mark and "B" as a cross. Colours depend on questionType: with "0" only the user's choice
 * is marked in blue; otherwise the user's choice turns green when its isAnswer is "1" and red when
 * not, and unchosen options stay white. addData swaps in new options and getList returns the
 * adapter's own list, so flags changed through it show on the next refresh.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MinePracticeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：判断题选项列表的适配器
 */
public class TrueOrFalseOptionAdapter extends BaseAdapter {
    /**
     * Created empty and never reassigned here, so the null check in getCount does not come into
     * play.
     */
    List<MinePracticeEntity.QtListBean.OptionListBean> list = new ArrayList<>();
    private Context context;

    /**
     * Despite its name this replaces the contents rather than appending; a null list is ignored
     * and the old options stay.
     */
    public void addData(List<MinePracticeEntity.QtListBean.OptionListBean> data) {
        if (data != null) {
            list.clear();
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }


    private String questionType;
    /**
     * The context is used both to inflate rows and to look up drawables and colours, so it must be
     * non-null.
     */
    public TrueOrFalseOptionAdapter(Context context) {
        this.context = context;
    }

    public List<MinePracticeEntity.QtListBean.OptionListBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable once the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row stores its ViewHolder in the view tag; reused rows read it back to skip the
        // findViewById lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_mine_true_or_false_option, null);
            holder.option = (TextView) convertView.findViewById(R.id.tv_option);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only "A" and "B" set text; any other Xh leaves the text a reused row last had.
        if (TextUtils.equals(list.get(position).getXh(),"A")){
            holder.option.setText("√");
        }else if (TextUtils.equals(list.get(position).getXh(),"B")){
            holder.option.setText("×");
        }
        // A null questionType, or any value other than "0", takes the graded colouring branch
        // below.
        if (TextUtils.equals(questionType,"0")){
            if (list.get(position).isUserAnswer()) {
                holder.option.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_radio_five));
                holder.option.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.option.setBackground(context.getResources().getDrawable(R.drawable.bg_white_radio_five_line));
                holder.option.setTextColor(context.getResources().getColor(R.color.tv_default_color));
            }
        }else {
            if (list.get(position).isUserAnswer()) {
                // Correctness comes from the option's own isAnswer flag, so a chosen option is
                // green only when that flag is "1".
                if (TextUtils.equals(list.get(position).getIsAnswer(),"1")){
                    holder.option.setBackground(context.getResources().getDrawable(R.drawable.bg_green_radio_five));
                    holder.option.setTextColor(context.getResources().getColor(R.color.white));
                }else {
                    holder.option.setBackground(context.getResources().getDrawable(R.drawable.bg_red_radio_five));
                    holder.option.setTextColor(context.getResources().getColor(R.color.white));
                }
            } else {
                holder.option.setBackground(context.getResources().getDrawable(R.drawable.bg_white_radio_five));
                holder.option.setTextColor(context.getResources().getColor(R.color.tv_default_color));
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView option;
    }
}
