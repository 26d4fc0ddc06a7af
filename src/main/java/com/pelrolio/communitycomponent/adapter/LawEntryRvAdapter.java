/*
 * Adapter for a two-level law catalogue. Top-level rows use the error-question layout, and the
 * inner ChildRvAdapter binds second-level entries. Each entry shows its name and a fixed "目录"
 * label, and tapping the label reports the entry's name and id through onCatalogClick on the
 * listener held by the outer adapter.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.LawEntryEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class LawEntryRvAdapter extends BaseRecycleViewAdapter<LawEntryEntity> {
    private Context      context;
    /**
     * Read by ChildRvAdapter at click time without a null check, so it must be set before any
     * catalogue label is tapped.
     */
    private OnClickListenter onClickListenter;

    public LawEntryRvAdapter(List<LawEntryEntity> dataList) {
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
    public void convert(BaseRVViewHolder holder, final LawEntryEntity legalEntryBean, int position) {
    }

    public interface OnClickListenter {
        void onCatalogClick(String name, String id);

        void onChildItemClick(String name, String id);
    }

    /**
     * A non-static inner class, so it reads the outer adapter's current listener; setting the
     * listener after binding still takes effect.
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
            // The label text is constant; only the click carries the entry's own name and id.
            textViewSize.setText("目录");
            textViewSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListenter.onCatalogClick(secListBean.getName(), secListBean.getId());
                }
            });
        }
    }
}
