/*
 * Adapter for a second-level law list. Top-level rows use the error-question layout, and the inner
 * ChildRvAdapter shows each entry's name and its done/total question count. The listener interface
 * carries name, id, year, continue flag and last position for an item tap, and is set through
 * setOnClickListenter.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.LawEntryEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class LawEntrySecondRvAdapter extends BaseRecycleViewAdapter<LawEntryEntity> {
    private Context      context;
    private OnClickListenter onClickListenter;

    public LawEntrySecondRvAdapter(List<LawEntryEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnClickListenter(OnClickListenter onClickListenter) {
        this.onClickListenter = onClickListenter;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_error_question;
    }

    @Override
    public void convert(BaseRVViewHolder holder, final LawEntryEntity lawEntryEntity, int position) {
    }

    /**
     * Same year, continue flag and last position as ExamRecyclePartAdapter.Callback, plus the item
     * name.
     */
    public interface OnClickListenter {
        void onChildItemClick(String name, String id, String year, boolean isContinue, int lastPosition);
    }

    /**
     * A non-static inner class, so it can reach the outer adapter's fields.
     */
    class ChildRvAdapter extends BaseRecycleViewAdapter<LawEntryEntity.SecListBean> {

        public ChildRvAdapter(List<LawEntryEntity.SecListBean> dataList) {
            super(dataList);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.tk_item_error_question_child;
        }

        @Override
        public void convert(BaseRVViewHolder holder, final LawEntryEntity.SecListBean secListBean, int position) {
            TextView textViewContent = (TextView) holder.getView(R.id.content);
            TextView textViewSize = (TextView) holder.getView(R.id.size);
            textViewContent.setText(secListBean.getName());
            // Integer concatenation: 3 done of 10 shows "3题/10题".
            textViewSize.setText(secListBean.getDoNum() + "题/" + secListBean.getAllCount() + "题");
        }
    }
}
