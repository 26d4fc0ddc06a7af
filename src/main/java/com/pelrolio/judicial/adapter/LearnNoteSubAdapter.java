/*
 * Binds learning-note rows, each showing a law name, a question count and a check icon that can be
 * hidden, and reports taps to one registered listener. The owner sets the icon's visibility with
 * showCheckBox and registers a CheckedChangedListener. convert reads both fields each time it
 * fills a row, so a change only shows on rows bound after it. Tapping the icon flips the entity's
 * checked flag and then notifies the listener. Tapping the title passes the entry's law id to the
 * listener.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.LearnNoteEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.widgets.shadow.ShadowView;

import java.util.List;

public class LearnNoteSubAdapter extends BaseRecycleViewAdapter<LearnNoteEntity> {

    /**
     * Read only inside convert, so rows that are already on screen keep their old icon visibility
     * until they are bound again.
     */
    private boolean showCheckBox;
    private CheckedChangedListener checkedChangedListener;
    private Context mContext;

    public LearnNoteSubAdapter(List<LearnNoteEntity> dataList) {
        super(dataList);
    }

    public void showCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseRVViewHolder holder, final LearnNoteEntity rememberBookEntity, int position) {
        FrameLayout flRoot = holder.getView(R.id.fl_root);
        ShadowView shadowView = holder.getView(R.id.shadow_view);
        RelativeLayout rlTitle = holder.getView(R.id.rl_title);
        ImageView ivCheckBox = holder.getView(R.id.iv_checkBox);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvNum = holder.getView(R.id.tv_num);
        ImageView ivArrow = holder.getView(R.id.iv_arrow);
        LinearLayout llRecyclerRoot = holder.getView(R.id.ll_recycler_root);
        RecyclerView itemRv = holder.getView(R.id.item_rv);

        // The arrow is hidden on every row, whatever the data holds.
        ivArrow.setVisibility(View.GONE);
        tvTitle.setText(rememberBookEntity.getLawName());
        // The count gets the 题 suffix, so a count of 12 is shown as "12题".
        tvNum.setText(rememberBookEntity.getQtNum() + "题");
        ivCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked flag lives on the entity, not the view, so it survives row
                // recycling. The listener is told afterwards without arguments and must read the
                // flags from the data list.
                rememberBookEntity.setChecked(!rememberBookEntity.isChecked());
                if (checkedChangedListener != null) {
                    checkedChangedListener.onCheckedChanged();
                }
            }
        });

        // Both visibility and selection are set on every bind, because a recycled view would
        // otherwise keep the previous row's state.
        ivCheckBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        ivCheckBox.setSelected(rememberBookEntity.isChecked());
        rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedChangedListener != null) {
                    // The listener is looked up at tap time, so one registered after binding still
                    // receives the law id.
                    checkedChangedListener.onClick(rememberBookEntity.getLawId());
                }
            }
        });

    }

    public void setCheckedChangedListener(CheckedChangedListener checkedChangedListener) {
        this.checkedChangedListener = checkedChangedListener;
    }

    public interface CheckedChangedListener {
        void onCheckedChanged();

        /**
         * Receives the law id of the tapped row, under the parameter name typeId.
         */
        void onClick(String typeId);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_learn_note;
    }
}
