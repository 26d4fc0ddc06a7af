/*
 * Backs a ListView of true/false options, drawing option "A" as 对 and option "B" as 错 on views
 * recycled through a tag-held ViewHolder. When questionType is "1", every option gets the neutral
 * style. Otherwise the option the user picked is shown blue when its getIsAnswer() is "1" and red
 * when it is not, and the others stay neutral. setQuestionType does not notify, so it takes effect
 * at the next refresh.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.TrueOrFalsePracticeEntity;

import java.util.ArrayList;
import java.util.List;

public class TrueOrFalseOptionAdapter extends BaseAdapter {
    List<TrueOrFalsePracticeEntity.QtListBean.OpListBean> list = new ArrayList<>();
    private Context context;
    private String questionType;

    public TrueOrFalseOptionAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument leaves the current options in place. Any other list replaces them, so an
     * empty list clears the view.
     */
    public void addData(List<TrueOrFalsePracticeEntity.QtListBean.OpListBean> options) {
        if (options != null) {
            list.clear();
            list.addAll(options);
            notifyDataSetChanged();
        }

    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * Returns the adapter's own list and not a copy.
     */
    public List<TrueOrFalsePracticeEntity.QtListBean.OpListBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // list is created at declaration and only cleared or refilled, so the null check never
        // changes the count here.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to reuse, and its ViewHolder is kept in
        // the view's tag for later calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_true_or_false_option, null);
            viewHolder.option = (TextView) convertView.findViewById(R.id.tv_option);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only xh values "A" and "B" set the option text.
        if (TextUtils.equals(list.get(i).getXh(), "A")) {
            viewHolder.option.setText("对");
        } else if (TextUtils.equals(list.get(i).getXh(), "B")) {
            viewHolder.option.setText("错");
        }
        // Type "1" shows every option in the neutral style, whatever the user chose.
        if (TextUtils.equals(questionType, "1")) {
            viewHolder.option.setBackground(context.getResources().getDrawable(R.drawable.bg_f5f5f5_radio_7));
            viewHolder.option.setTextColor(context.getResources().getColor(R.color.tv_default_color));
        } else {
//        为true证明是用户所选答案则需要设置颜色
            if (list.get(i).isUserAnswer()) {
//                证明是正确答案,正确答案设置正确颜色
                if (TextUtils.equals(list.get(i).getIsAnswer(), "1")) {
                    //设置背景为正确背景
                    viewHolder.option.setBackground(context.getResources().getDrawable(R.drawable.media_bg_e8f2fd_radio_7));
                    //设置文字颜色为蓝色
                    viewHolder.option.setTextColor(context.getResources().getColor(R.color.tv_default_blue));

                } else {//用户选择答案，但选项错误，设置错误背景与文字
                    // The user chose this option and its getIsAnswer() is not "1", so it gets the
                    // red background and text.
                    viewHolder.option.setBackground(context.getResources().getDrawable(R.drawable.media_bg_fdecec_radio_7));
                    //设置文字颜色为红色
                    viewHolder.option.setTextColor(context.getResources().getColor(R.color.color_red));
                }

            } else {
                //题目普通显示背景与文字
                viewHolder.option.setBackground(context.getResources().getDrawable(R.drawable.bg_f5f5f5_radio_7));
                // Options the user did not pick keep the neutral style even when they are the
                // correct answer.
                viewHolder.option.setTextColor(context.getResources().getColor(R.color.tv_default_color));
            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView option;
    }
}
