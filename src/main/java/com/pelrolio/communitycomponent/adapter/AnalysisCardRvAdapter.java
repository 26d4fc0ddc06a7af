/*
 * Binds answer-report items as RecyclerView cards. Each card shows the item's sort text, a mark
 * when the item is signed, and a background chosen by whether the item was answered and whether
 * the answer was right. Clicks go to an optional listener together with the item found at the
 * clicked position.
 */
package com.pelrolio.communitycomponent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.communitycomponent.util.AttrUtils;

import java.util.ArrayList;
import java.util.List;

public class AnalysisCardRvAdapter extends RecyclerView.Adapter<AnalysisCardRvAdapter.ViewHolder> {
    private List<AnswerReportEntity.DtkBean> data=new ArrayList<>();
    private OnItemClickListener listener;

    /**
     * Replaces the whole list and redraws every card; a null list makes addAll throw.
     */
    public void addData(List<AnswerReportEntity.DtkBean> d){
        data.clear();
        data.addAll(d);
        notifyDataSetChanged();
    }
    public AnswerReportEntity.DtkBean getData(int position){
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.listener=onItemClickListener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.tk_item_object_card,null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AnswerReportEntity.DtkBean dtkBean=data.get(position);
        // These defaults cover an unanswered item: the null-named background and a text colour
        // resolved from a theme attribute. An answered item switches to the right or error
        // background and the white text attribute.
        int themeColor=R.attr.tk_text_ffffff_7d8998_ffffff;
        int backGround=R.drawable.tk_bg_question_null;
        if(dtkBean.isChecked()){
            if(dtkBean.isIsRight()){
                backGround=R.drawable.tk_bg_question_right;
            }else{
                backGround=R.drawable.tk_bg_question_error;
            }
            themeColor=R.attr.tk_text_white;
        }
        // The attribute is resolved through AttrUtils with the item's context, and the drawable is
        // loaded with that context's theme, so theme-dependent resources follow the hosting
        // screen.
        holder.iocNum.setTextColor(AttrUtils.getColor(holder.itemView.getContext(),themeColor));
        holder.iocNum.setBackground(ResourcesCompat.getDrawable(holder.itemView.getContext().getResources(),backGround,holder.itemView.getContext().getTheme()));
        holder.iocNum.setText(dtkBean.getSort());
        // Visibility is set both ways so a recycled holder does not keep an old mark.
        if(dtkBean.isSign()){
            holder.iocMark.setVisibility(View.VISIBLE);
        }else{
            holder.iocMark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView iocNum;
        AppCompatImageView iocMark;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iocNum=itemView.findViewById(R.id.ioc_num);
            iocMark=itemView.findViewById(R.id.ioc_mark);
            // The item is looked up by layout position at click time, so it matches what is shown;
            // clicks before a listener is set are ignored.
            itemView.setOnClickListener((view)->{
                if(null!=listener)
                listener.onItemClick(view,data.get(getLayoutPosition()));
            });
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, AnswerReportEntity.DtkBean data);
    }
}
