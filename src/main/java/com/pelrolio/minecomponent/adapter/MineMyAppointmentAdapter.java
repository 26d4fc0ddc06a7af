/*
 * Lists appointment records, each with a title, date and time, and a cancel action that shows only
 * for status "1". A tap on that action goes to the base class's onClickListener with the row's
 * position and entity. changeItemWithId later sets the matching record to "0" and redraws only
 * that row, which hides the action.
 */
package com.pelrolio.minecomponent.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.base.BaseRecyclerViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineMyAppointmentEntity;

/**
 * @desc : 我的预约记录适配器
 */
public class MineMyAppointmentAdapter extends BaseRecyclerViewAdapter<MineMyAppointmentEntity, MineMyAppointmentAdapter.ViewHolder> {
    private LayoutInflater inflater;

    @Override
    public MineMyAppointmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created from the first parent's context and then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View rootView = inflater.inflate(R.layout.mine_item_appointment_success, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MineMyAppointmentAdapter.ViewHolder holder, int position) {
        MineMyAppointmentEntity result = mData.get(position);
        holder.mineItemAppointmentSuccessTitle.setText(result.getShowTitle());
        holder.mineItemAppointmentSuccessDate.setText(result.getWorkDate() + "\t\t" + result.getShowTime());
        // Any status other than "1", null included, hides the action.
        if (TextUtils.equals(result.getStatus(), "1")) {
            holder.mineItemAppointmentSuccessCancel.setVisibility(View.VISIBLE);
            holder.mineItemAppointmentSuccessCancel.setText("取消预约");
        } else {
            holder.mineItemAppointmentSuccessCancel.setVisibility(View.GONE);
        }
    }

    /**
     * 改变指定id的某个数据
     *
     * @param itemId itemId
     * @return 成功标志
     */
    public boolean changeItemWithId(String itemId) {
        // Stops at the first record whose id matches. If none matches, it returns false and
        // nothing changes.
        for (MineMyAppointmentEntity re : mData) {
            if (TextUtils.equals(re.getId(), itemId)) {
                re.setStatus("0");//此处仅对item的状态进行改变
                // Rebinding just this row is enough, because onBindViewHolder hides the action for
                // status "0".
                notifyItemChanged(mData.indexOf(re));
                return true;
            }
        }
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mineItemAppointmentSuccessTitle;
        TextView mineItemAppointmentSuccessDate;
        TextView mineItemAppointmentSuccessCancel;


        public ViewHolder(View itemView) {
            super(itemView);
            mineItemAppointmentSuccessTitle = itemView.findViewById(R.id.mine_item_appointment_success_title);
            mineItemAppointmentSuccessDate = itemView.findViewById(R.id.mine_item_appointment_success_date);
            mineItemAppointmentSuccessCancel = itemView.findViewById(R.id.mine_item_appointment_success_cancel);
            // Attached once per holder. The position is read at click time, so it follows the row
            // after inserts or removals.
            mineItemAppointmentSuccessCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null == onClickListener) {
                        return;
                    }
                    MineMyAppointmentEntity entity = mData.get(getLayoutPosition());
                    // The status is checked again at click time, so a record already set to "0"
                    // does not fire the callback.
                    if (TextUtils.equals(entity.getStatus(), "1")) {
                        int position = getLayoutPosition();
                        onClickListener.onClick(view, position, mData.get(position));
                    }
                }
            });

        }
    }
}
