/*
 * Binds a list of VIP classes, each row showing the class name, a study button and a nested
 * vertical list of that class's phases. For every row, convert builds a fresh ChildAdapter over
 * the entry's phase list. It routes both button taps and phase-row taps to the one OnClickListener
 * held by the outer adapter. setContext must be called before rows are bound, because the nested
 * layout manager and the phase image loads use the stored context. setOnClickListener must be
 * called before the first tap, since both click paths call the listener directly.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.VipClassEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class TkMyVipClassAdapter extends BaseRecycleViewAdapter<VipClassEntity> {
    /**
     * Shared by every row and every nested phase list; it is called without a null check, so it
     * must be set before any tap.
     */
    private OnClickListener onClickListener;
    /**
     * Read by the nested ChildAdapter for Glide and by convert for each row's LinearLayoutManager;
     * it stays null until setContext is called.
     */
    private Context mContext;

    public TkMyVipClassAdapter(List<VipClassEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_myvipclass;
    }

    @Override
    public void convert(BaseRVViewHolder holder, VipClassEntity vipClassEntity, int position) {

        TextView className = holder.getView(R.id.imvc_className);
        Button isStudying = holder.getView(R.id.imvc_isStudying);
        RecyclerView recycler = holder.getView(R.id.imvc_recycler);

        className.setText(vipClassEntity.getName());
        // Only position 0 gets the in-progress label; every other row gets the label offering to
        // study that class.
        if (position == 0)
            isStudying.setText("学习中");
        else
            isStudying.setText("学习此课程");
        isStudying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and vipClassEntity are captured at bind time, so the listener receives
                // the values of the row as it was last bound.
                onClickListener.onStudyingClick(v, position, vipClassEntity);
            }
        });
        // A new layout manager and ChildAdapter are made on every bind, so a recycled row never
        // keeps the previous class's phases.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        final List<VipClassEntity.PhaseListEntity> phaseList = vipClassEntity.getPhaseList();
        ChildAdapter adapter = new ChildAdapter(phaseList);
        recycler.setAdapter(adapter);
        // p indexes the captured phaseList, so a tap on the phase row's parent layout reports that
        // class's phase entity, not a position in the outer list.
        adapter.setOnItemClickListener(R.id.myvipclass_phaseitem_parent, new ItemClickListener() {
            @Override
            public void onItemClicked(View view, int p) {
                onClickListener.onItemClick(phaseList.get(p));
            }
        });

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onStudyingClick(View v, int position, VipClassEntity vipClassEntity);

        void onItemClick(VipClassEntity.PhaseListEntity vipClassPhaseEntity);
    }

    /**
     * A non-static inner class, so it can use the outer adapter's mContext and onClickListener.
     */
    private class ChildAdapter extends BaseRecycleViewAdapter<VipClassEntity.PhaseListEntity> {

        public ChildAdapter(List<VipClassEntity.PhaseListEntity> dataList) {
            super(dataList);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.tk_item_myvipclass_phaseitem;
        }

        @Override
        public void convert(BaseRVViewHolder holder, VipClassEntity.PhaseListEntity phaseListEntity, final int position) {
            ConstraintLayout parent = holder.getView(R.id.myvipclass_phaseitem_parent);
            ImageView phaseImg = holder.getView(R.id.imvc_phase_item_img);
            TextView phaseTime = holder.getView(R.id.imvc_phaseitem_durationDate);
            TextView phaseTitle = holder.getView(R.id.imvc_phase_item_title);
            TextView phaseUsefulDate = holder.getView(R.id.myvipclass_phaseitem_usefulDate);
            Glide.with(mContext).load(phaseListEntity.getPicUrl()).into(phaseImg);
            phaseTitle.setText(phaseListEntity.getTitle());
            // Each hyphen in the start and end dates becomes a dot, and the two are joined by one
            // hyphen, so the only hyphen left is the range separator; both dates must be non-null,
            // since replace is called on them.
            phaseTime.setText(phaseListEntity.getStartDate().replace("-", ".") + "-" + phaseListEntity.getEndDate().replace("-", "."));
            // getOverDate must also be non-null; its hyphens become dots in the same way.
            phaseUsefulDate.setText(phaseListEntity.getOverDate().replace("-", "."));
        }
    }
}
