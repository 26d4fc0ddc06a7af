/*
 * Lists the user's VIP classes; each row holds a name, a study-state button and a nested vertical
 * list of the class's phases. Position 0 is always shown as the class being studied, and
 * notifyCurrentClass moves a chosen class there and redraws. Each outer row builds its own
 * ChildAdapter once, and binding only pushes the class's phase list into it. Taps on a phase row,
 * and on the button of a class other than the first, go to the OnClickListener set through
 * setOnClickListener, which may stay null.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.VipClassEntity;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.SystemUtils;

import java.util.ArrayList;

public class MyVipClassAdapter extends RecyclerView.Adapter<MyVipClassAdapter.ViewHolder> {

    private ArrayList<VipClassEntity> data = new ArrayList<>();
    /**
     * Taken from the first parent seen in onCreateViewHolder. ChildAdapter and the spacing
     * decoration read it; that works because both are created during ViewHolder construction,
     * after this field is set.
     */
    private Context context;
    private OnClickListener onClickListener;
    private int recyclerHeight = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.tk_item_myvipclass, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        VipClassEntity classEntity = data.get(position);
        holder.className.setText(classEntity.getName());
        // The row's rank decides its state, not the entity. Whatever sits at index 0 is labelled
        // as studying with a transparent background, and every other row gets the button
        // background.
        if (position == 0) {
            holder.isStudying.setText("学习中");
            holder.isStudying.setBackgroundResource(R.color.transparent);
        } else {
            holder.isStudying.setText("学习此课程");
            holder.isStudying.setBackgroundResource(R.drawable.bg_e9f2ff_4);
        }

        ArrayList<VipClassEntity.PhaseListEntity> phaseList = classEntity.getPhaseList();
        // Null or empty phase lists clear the child adapter, so a recycled row shows no phases
        // from its earlier class.
        if (phaseList != null && phaseList.size() > 0) {
            holder.childAdapter.setData(phaseList);
        } else {
            holder.childAdapter.setData(new ArrayList<>());
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Copies the elements into the adapter's own list; the argument itself is not kept.
     */
    public void setData(ArrayList<VipClassEntity> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so a caller's edits change what the adapter shows without any notify
     * call.
     */
    public ArrayList<VipClassEntity> getData() {
        return data;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Moves the class at position to index 0 and shifts those before it down by one; [A, B, C]
     * with position 2 becomes [C, A, B]. remove(Object) removes the first element equal to the
     * chosen one.
     */
    public void notifyCurrentClass(int position) {
        VipClassEntity studyClass = data.get(position);
        data.remove(studyClass);
        data.add(0, studyClass);
        notifyDataSetChanged();
    }

    class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildViewHolder> {
        private ArrayList<VipClassEntity.PhaseListEntity> childData = new ArrayList<>();

        @Override
        public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.tk_item_myvipclass_phaseitem, parent, false);
            return new ChildViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ChildViewHolder holder, int position) {
            VipClassEntity.PhaseListEntity entity = childData.get(position);
            GlideUtils.loadCornerImage(context, entity.getPicUrl(), holder.imageView, 8);
            holder.title.setText(entity.getTitle());
            // Each "-" becomes "." and start and end are joined by "-", so yyyy-MM-dd start and
            // end dates show as yyyy.MM.dd-yyyy.MM.dd.
            holder.durationDate.setText(entity.getStartDate().replace("-", ".") + "-" + entity.getEndDate().replace("-", "."));
            holder.usefulDate.setText(entity.getOverDate().replace("-", "."));
        }

        @Override
        public int getItemCount() {
            return childData.size();
        }

        public void setData(ArrayList<VipClassEntity.PhaseListEntity> data) {
            this.childData.clear();
            this.childData.addAll(data);
            notifyDataSetChanged();
        }

        class ChildViewHolder extends RecyclerView.ViewHolder {

            ConstraintLayout parentLayout;
            ImageView imageView;
            TextView title;
            TextView durationDate;
            TextView usefulDate;

            public ChildViewHolder(View itemView) {
                super(itemView);
                parentLayout = itemView.findViewById(R.id.myvipclass_phaseitem_parent);
                imageView = itemView.findViewById(R.id.imvc_phase_item_img);
                durationDate = itemView.findViewById(R.id.imvc_phaseitem_durationDate);
                title = itemView.findViewById(R.id.imvc_phase_item_title);
                usefulDate = itemView.findViewById(R.id.myvipclass_phaseitem_usefulDate);

                initClick();
            }

            private void initClick() {
                parentLayout.setOnClickListener(v -> {
                    if (onClickListener != null) {
                        // The position passed is the phase's index in this inner list, not the
                        // class's index in the outer list.
                        onClickListener.onItemClick(v, getLayoutPosition(), childData.get(getLayoutPosition()));
                    }
                });
            }
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView className;
        TextView isStudying;
        RecyclerView recyclerView;
        ChildAdapter childAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            className = itemView.findViewById(R.id.imvc_className);
            isStudying = itemView.findViewById(R.id.imvc_isStudying);
            recyclerView = itemView.findViewById(R.id.imvc_recycler);
            // The layout manager is built with the activity that SystemUtils finds from the item
            // view.
            LinearLayoutManager manager = new LinearLayoutManager(SystemUtils.INSTANCE.getActivityFromView(itemView));
            // Nested scrolling is off, so the phase list moves with the outer list instead of
            // scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager);
            childAdapter = new ChildAdapter();
            recyclerView.setAdapter(childAdapter);
            // Added once per holder, in the constructor, so rebinding never stacks decorations.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Every phase gets 12dp on the left, right and bottom, and only the first also
                    // gets 12dp on top. Consecutive phases are therefore 12dp apart.
                    int dip2px = DensityUtils.dip2px(context, 12);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = dip2px;
                    }
                    outRect.left = dip2px;
                    outRect.right = dip2px;
                    outRect.bottom = dip2px;
                }
            });

            initClick();
        }

        private void initClick() {
            isStudying.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps at position 0 are dropped. Other rows pass the class found in data at
                    // the row's current layout position.
                    if (onClickListener != null && getLayoutPosition() != 0) {
                        //现在是学习中状态，不能再点了
                        onClickListener.onStudyingClick(v, getLayoutPosition(), data.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    /**
     * Host callbacks: onItemClick fires for a phase row, and onStudyingClick fires for the study
     * button of a class that is not first.
     */
    public interface OnClickListener {
        void onItemClick(View view, int position, VipClassEntity.PhaseListEntity phaseEntity);

        void onStudyingClick(View view, int position, VipClassEntity classEntity);

        void refreshHeight(int height);
    }
}
