/*
 * Shows an answer-sheet grid for an objective test, where data holds question indices that the
 * view model resolves. Each cell is styled as answered or unanswered from the view model's stored
 * user answer, and it shows a marker when the question is flagged. Tapping a cell asks the view
 * model to jump to that question, at most once per second across all cells.
 */
package com.pelrolio.communitycomponent.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.viewmodel.ObjectiveQuestionViewModel;

import java.util.ArrayList;

public class ObjectCardAdapter extends RecyclerView.Adapter<ObjectCardAdapter.ViewHolder> {
    private ObjectiveQuestionViewModel viewModel;
    /**
     * Shared by every cell's click handler, so the one-second throttle applies to the whole
     * adapter and not to each cell.
     */
    private long lastJumpTime=0;

    public ObjectCardAdapter(ObjectiveQuestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Zero-based question indices into the view model's questions, and each cell displays its
     * index plus one; for example, index 4 shows "5".
     */
    public ArrayList<Integer> data=new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.tk_item_object_card, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DBObjectiveQuestionEntity questionEntity = viewModel.getQuestionEntity(data.get(position));
        holder.iocNum.setText(String.valueOf(data.get(position)+1));
        // The defaults are the unanswered look, and a non-empty user answer switches both the
        // background and the text colour.
        int bg=R.drawable.tk_bg_question_no_answer;
        // This is a theme attribute, not a colour, so AttrUtils resolves it against the item's
        // context.
        int color=R.attr.tk_text_999999_7d8998_999999;
        if (!TextUtils.isEmpty(viewModel.getUserAnswer(data.get(position)))) {
            bg=R.drawable.tk_bg_question_has_answer;
            color=R.attr.tk_text_blue;
        }
        holder.iocNum.setTextColor(AttrUtils.getColor(holder.itemView.getContext(),color));
        holder.iocNum.setBackground(ResourcesCompat.getDrawable(holder.itemView.getContext().getResources(),bg,holder.itemView.getContext().getTheme()));

        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // the marker from an earlier question.
        if (questionEntity.isSgin()){
            holder.iocMark.setVisibility(View.VISIBLE);
        }else {
            holder.iocMark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView iocNum;
        AppCompatImageView iocMark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iocNum=itemView.findViewById(R.id.ioc_num);
            iocMark=itemView.findViewById(R.id.ioc_mark);

            itemView.setOnClickListener(view -> {
                long currentTimeMillis = System.currentTimeMillis();
                // A tap within 1000 ms of the last accepted tap is dropped; for taps at t, t+600
                // and t+1200 ms, the second is ignored and the third jumps.
                if (currentTimeMillis-lastJumpTime>1000){
                    lastJumpTime=currentTimeMillis;
                    //跳转到指定页
                    viewModel.jumpToDesignateFragment(data.get(getLayoutPosition()));
                }
            });
        }
    }
}
