/*
 * Lists past exams grouped by year. Each outer row shows a year title above a nested,
 * non-scrolling list of that year's parts with their done/total counts. Tapping a part passes the
 * year string and the part to the `PastExamObjectiveClick` registered through `setClickListener`.
 * A new child adapter is built from the entity's sub-list on every outer bind.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.PastExamPartEntity;
import com.pelrolio.communitycomponent.entity.PastExamsEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class PastExamObjectiveAdapter extends BaseRecycleViewAdapter<PastExamsEntity> {
    public PastExamObjectiveAdapter(List<PastExamsEntity> dataList) {
        super(dataList);
    }

    /**
     * Only assigned through `setContext`; it is handed to each nested list's layout manager.
     */
    private Context mContext;

    public void setContext(Context context) {
        this.mContext = context;
    }

    private PastExamObjectiveClick pastExamObjectiveClick;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_past_exam_rv;
    }

    @Override
    public void convert(BaseRVViewHolder holder, PastExamsEntity pastExamsEntity, int position) {
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        RecyclerView item_rv = (RecyclerView) holder.getView(R.id.item_rv);
        String year = pastExamsEntity.getYear();
        // A year of four characters or fewer gets the suffix appended, so "2021" shows as "2021年",
        // while a longer value is shown unchanged.
        if (year.length() > 4) {
            tv_title.setText(year);
        } else {
            tv_title.setText(year + "年");
        }
        // A fresh child adapter is created on each bind, so nested rows always reflect the current
        // entity's sub-list.
        PastExamObjectiveChileAdapter pastExamObjectiveChileAdapter = new PastExamObjectiveChileAdapter(pastExamsEntity.getSubList());
        pastExamObjectiveChileAdapter.setYear(year);
        // Vertical scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        item_rv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        item_rv.setAdapter(pastExamObjectiveChileAdapter);
    }

    /**
     * Non-static inner class, so its click handler reads the outer adapter's listener field at
     * click time.
     */
    class PastExamObjectiveChileAdapter extends BaseRecycleViewAdapter<PastExamPartEntity> {
        public PastExamObjectiveChileAdapter(List<PastExamPartEntity> dataList) {
            super(dataList);
        }

        private String year;

        public void setYear(String year) {
            this.year = year;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.tk_item_past_exam_child_rv;
        }

        @Override
        public void convert(BaseRVViewHolder holder, PastExamPartEntity pastExamPartEntity, int position) {
            FrameLayout fl_past_exam_root = (FrameLayout) holder.getView(R.id.fl_past_exam_root);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            TextView tv_num = (TextView) holder.getView(R.id.tv_num);
            tv_title.setText(pastExamPartEntity.getName());
            // Shows progress as done/total followed by 题, for example "3/20题".
            tv_num.setText(pastExamPartEntity.getDoNum() + "/" + pastExamPartEntity.getTotal() + "题");
            fl_past_exam_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pastExamPartEntity == null) {
                        return;
                    }
                    // The listener and year are read when the click happens, so `setClickListener`
                    // may be called after binding as long as it runs before the first tap.
                    pastExamObjectiveClick.itemClick(year, pastExamPartEntity);
                }
            });
        }
    }

    public void setClickListener(PastExamObjectiveClick pastExamObjectiveClick) {
        this.pastExamObjectiveClick = pastExamObjectiveClick;
    }

    public interface PastExamObjectiveClick {
        void itemClick(String year, PastExamPartEntity partEntity);
    }
}
