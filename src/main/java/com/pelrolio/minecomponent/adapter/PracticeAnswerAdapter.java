/*
 * Lists the options of a practice question in a ListView-style widget, each row showing the option
 * label and its text. Styling depends on the page type given at construction. With pageType "0"
 * only the option the user picked is highlighted; with "1" the correct option, a wrongly picked
 * option and the rest each get their own colours and backgrounds. The caller's list is kept by
 * reference and returned from getData, so flag changes made through it appear on the next redraw.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.PracticeAnswerEntity;

import java.util.List;

public class PracticeAnswerAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; callers and the adapter see the same entries.
     */
    List<PracticeAnswerEntity> list;
    private String pageType;

    public PracticeAnswerAdapter(Context context, List<PracticeAnswerEntity> list,String pageType) {
        this.context = context;
        this.list = list;
        this.pageType=pageType;
    }

    public List<PracticeAnswerEntity> getData(){
        return list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled through the view tag: a new row inflates the layout and stores its
        // holder, and a reused row reads the holder back.
        ViewHolder holder=null;
        if(convertView==null){
            holder=new ViewHolder();
            convertView=View.inflate(context, R.layout.mine_practice_answer_list_item,null);
            holder.answer=(TextView)convertView.findViewById(R.id.practice_options);
            holder.answerContent=(TextView)convertView.findViewById(R.id.practice_answers);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }

        StrUtil.isEmptyResultString(list.get(position).getAnswerContent());


        holder.answer.setText(list.get(position).getAnswer());
        holder.answerContent.setText(list.get(position).getAnswerContent());

        // A pageType other than "0" or "1" leaves colours and backgrounds as the layout or the
        // row's previous use left them.
        if(TextUtils.equals(pageType,"0")){
            if(list.get(position).isUserAnswer()){
                holder.answer.setTextColor(Color.parseColor("#ffffff"));
                holder.answer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.practice_answer_user_bg));
            }else {
                holder.answer.setTextColor(Color.parseColor("#555555"));
                holder.answer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.practice_answer_bg));
        }
        }else if (TextUtils.equals(pageType,"1")){
            //正确答案显示绿色，用户选错的答案显示红色
            boolean userAnswerFlag=list.get(position).isUserAnswer();
            // The correct option is checked first, so an option that is both correct and picked
            // gets the correct styling; the wrong-answer styling applies only to a picked option
            // that is not correct.
            if(list.get(position).isAnswer()){
                holder.answer.setTextColor(Color.parseColor("#ffffff"));
                holder.answer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.practice_answer_right_bg));
                holder.answerContent.setTextColor(Color.parseColor("#28a825"));
            }else if(userAnswerFlag){
                holder.answer.setTextColor(Color.parseColor("#ffffff"));
                holder.answer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.practice_answer_error_bg));
                holder.answerContent.setTextColor(Color.parseColor("#ff0000"));
            }else {
                // Unpicked wrong options also reset the content colour, so a recycled row does not
                // carry over an earlier row's colours.
                holder.answer.setTextColor(Color.parseColor("#555555"));
                holder.answer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.practice_answer_bg));
                holder.answerContent.setTextColor(Color.parseColor("#555555"));
            }
        }

        return convertView;
    }

    class ViewHolder{
        TextView answer;
        TextView answerContent;
    }
}
