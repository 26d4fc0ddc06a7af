/*
 * Shows collected items with an image, name and price. Clicks on the row or its collect icon reach
 * the base class's onClickListener together with the row's position and entity, and the callback
 * tells them apart by the view passed. deleteItem removes one row and animates its removal.
 */
package com.pelrolio.minecomponent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.base.BaseRecyclerViewAdapter;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MyCollectSubjectEntity;

/**
 * @desc : 我的收藏的activity收藏adapter
 */
public class MineMyCollectActivityAdapter extends BaseRecyclerViewAdapter<MyCollectSubjectEntity, MineMyCollectActivityAdapter.ViewHolder>{

    private LayoutInflater inflater;

    /**
     * Throws for a position past the end. For example, with 3 items position 3 throws, while
     * position 1 removes the middle row.
     */
    public void deleteItem(int position){
        if (position > mData.size() - 1){
            throw new IndexOutOfBoundsException();
        }
        mData.remove(position);
        notifyItemRemoved(position);
    }
    @Override
    public MineMyCollectActivityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        View rootView = inflater.inflate(R.layout.mine_item_my_collect, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MineMyCollectActivityAdapter.ViewHolder holder, int position) {
        GlideUtils.imageLoader(holder.itemView.getContext(),mData.get(position).getPic(),holder.mineItemMyCollectImg);
        holder.mineItemMyCollectTitle.setText(mData.get(position).getProductName());
        holder.mineItemMyCollectPrice.setText(mData.get(position).getPrice());
    }

    /**
     * The holder is its own click listener for both the root and the collect icon.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ConstraintLayout mineItemMyCollectRoot;

        ImageView mineItemMyCollectImg;
        TextView mineItemMyCollectTitle;
        TextView mineItemMyCollectPrice;
        ImageView mineItemMyCollectCollect;

        public ViewHolder(View itemView) {
            super(itemView);

            mineItemMyCollectRoot = itemView.findViewById(R.id.mine_item_my_collect_root);
            mineItemMyCollectImg = itemView.findViewById(R.id.mine_item_my_collect_img);
            mineItemMyCollectTitle = itemView.findViewById(R.id.mine_item_my_collect_title);
            mineItemMyCollectPrice = itemView.findViewById(R.id.mine_item_my_collect_price);
            mineItemMyCollectCollect = itemView.findViewById(R.id.mine_item_my_collect_collect);

            mineItemMyCollectRoot.setOnClickListener(this);
            mineItemMyCollectCollect.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no callback set, clicks are ignored.
            if (null == MineMyCollectActivityAdapter.this.onClickListener){
                return;
            }
            // The position is read at click time, so it stays correct after earlier rows were
            // deleted.
            int position = getLayoutPosition();
            onClickListener.onClick(view,position,mData.get(position));


        }
    }


}
