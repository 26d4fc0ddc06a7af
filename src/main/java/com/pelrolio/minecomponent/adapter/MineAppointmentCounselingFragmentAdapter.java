/*
 * Lists appointment phases, each row showing the stage name, the number of bookable slots and a
 * nested vertical list of teachers. Each ViewHolder owns its own MineAppointmentClassChildAdapter
 * and RecyclerView, built once in the constructor, and onBindViewHolder only swaps in the phase's
 * teacher list. A tap on a teacher's order button is forwarded from the child adapter to this
 * adapter's own listener along with the enclosing phase.
 */
package com.pelrolio.minecomponent.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.base.BaseRecyclerViewAdapter;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineAppointmentPhaseListEntity;

public class MineAppointmentCounselingFragmentAdapter extends BaseRecyclerViewAdapter<MineAppointmentPhaseListEntity, MineAppointmentCounselingFragmentAdapter.ViewHolder> {
    /**
     * Held in this class's own field; the nested click handler reads it here at tap time, so it
     * can be set before or after holders exist.
     */
    private OnRecyclerClickListener<MineAppointmentPhaseListEntity> onClickListener;
    private LayoutInflater inflater;


    @Override
    public void setOnClickListener(OnRecyclerClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.mine_item_appointment_phase, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mineAppointmentTitle.setText(mData.get(position).getStageName());
        // The bookable count is converted with String.valueOf so it is shown as text; an int
        // passed straight to setText would be taken as a resource id.
        holder.mineAppointmentTimes.setText(String.valueOf(mData.get(position).getBookableCount()));
        // Only the data changes on rebind; the child adapter and its item decoration stay with the
        // holder, so decorations are not stacked on reuse.
        holder.adapter.setData(mData.get(position).getTeacherList());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mineAppointmentTitle;
        TextView mineAppointmentTimes;
        RecyclerView mineFragmentAppointmentRecyclerViwe;
        MineAppointmentClassChildAdapter adapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mineAppointmentTitle = itemView.findViewById(R.id.mine_appointment_title);
            mineAppointmentTimes = itemView.findViewById(R.id.mine_appointment_times);
            // initView must run first because initClick registers on the child adapter that
            // initView creates.
            initView();
            initClick();
        }

        private void initClick() {
            adapter.setOnClickListener(new OnRecyclerClickListener<MineAppointmentPhaseListEntity.TeacherListDTO>() {

                @Override
                public void onClick(View view, int position, MineAppointmentPhaseListEntity.TeacherListDTO teacherListDTO) {
                    //咨询
                    if (onClickListener != null) {
                        int layoutPosition = getLayoutPosition();
                        // The listener receives the teacher's index inside the nested list as
                        // position, but the phase entity at this holder's layout position as data;
                        // for example, the second teacher in the third phase gives position 1 and
                        // mData.get(2).
                        onClickListener.onClick(view, position, mData.get(layoutPosition));
                    }
                }
            });
        }

        private void initView() {
            mineFragmentAppointmentRecyclerViwe = itemView.findViewById(R.id.mine_appointment_recyclerViwe);
            mineFragmentAppointmentRecyclerViwe.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new MineAppointmentClassChildAdapter();
            // Each teacher row gets a bottom gap equal to the R.dimen.twenty dimension, converted
            // to whole pixels.
            mineFragmentAppointmentRecyclerViwe.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.bottom = (int) itemView.getContext().getResources().getDimension(R.dimen.twenty);
                }
            });
            mineFragmentAppointmentRecyclerViwe.setAdapter(adapter);
        }
    }
}
