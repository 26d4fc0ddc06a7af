/*
 * Binds one teacher entry per row inside an appointment phase, showing teacher name, subject and
 * avatar. A tap on the order button reports the view, the row position and the teacher entry to
 * the click listener held by BaseRecyclerViewAdapter, if one is set.
 */
package com.pelrolio.minecomponent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.base.BaseRecyclerViewAdapter;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineAppointmentPhaseListEntity;

public class MineAppointmentClassChildAdapter extends BaseRecyclerViewAdapter<MineAppointmentPhaseListEntity.TeacherListDTO, MineAppointmentClassChildAdapter.ViewHolder> {


    private LayoutInflater inflater;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once, from the first parent's context, and reused for every
        // later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Passing parent with attachToRoot false keeps the parent's layout params; RecyclerView
        // attaches the view itself.
        View view = inflater.inflate(R.layout.mine_item_appointment_counseling, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.mineItemAppointmentTeacher.setText(mData.get(position).getTeacherName());
        holder.mineItemAppointmentSubject.setText(mData.get(position).getLawName());
        // The avatar is loaded with the item view's context, so binding does not depend on any
        // context stored by the adapter.
        GlideUtils.imageLoader(holder.itemView.getContext(), mData.get(position).getImage(), holder.mineItemAppointmentUserImg);


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mineItemAppointmentTeacher;
        TextView mineItemAppointmentSubject;
        RoundImageView mineItemAppointmentUserImg;
        TextView mineItemAppointmentOrder;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mineItemAppointmentTeacher = itemView.findViewById(R.id.mine_item_appointment_teacher);
            mineItemAppointmentSubject = itemView.findViewById(R.id.mine_item_appointment_subject);
            mineItemAppointmentUserImg = itemView.findViewById(R.id.mine_item_appointment_user_img);
            mineItemAppointmentOrder = itemView.findViewById(R.id.mine_item_appointment_order);
            // The listener is attached once per holder, and position and data are resolved at tap
            // time, so a recycled holder reports the row it currently shows.
            mineItemAppointmentOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // getLayoutPosition is read when the tap happens, so the index reflects
                        // the layout at that moment and is used to fetch the current entry from
                        // mData.
                        int layoutPosition = getLayoutPosition();
                        onClickListener.onClick(v, layoutPosition, mData.get(layoutPosition));
                    }
                }
            });
        }
    }
}
