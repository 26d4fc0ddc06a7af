/*
 * Renders a list of VIP class entries into a plain LinearLayout by hand, copying the shape of a
 * RecyclerView adapter without being one. setData and notifyCurrentClass both rebuild every row
 * through notifyAllItem, which inflates a ViewHolder per entry, binds it and appends its view to
 * rootView. Each row holds a nested vertical RecyclerView whose ChildAdapter lists that entry's
 * phases. A row's position is recovered from its child index in rootView, so the order of data
 * must match the order of the added views. Taps on a phase, or on the study label of any row but
 * the first, go to the single OnClickListener, and the first entry is always shown as the one
 * being studied.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MyVipLinearLayoutAdapter {
    /**
     * Owned list that is filled from setData; after each notifyAllItem the rows in rootView mirror
     * it one-to-one, in the same order.
     */
    private ArrayList<VipClassEntity> data = new ArrayList<>();
    private Context context;
    private LinearLayout rootView;
    private int recyclerHeight = 0;
    private OnClickListener onClickListener;

    /**
     * The context comes from the container and is used to inflate rows and phase items and for the
     * dp conversion in the item decoration.
     */
    public MyVipLinearLayoutAdapter(LinearLayout rootView) {
        this.rootView = rootView;
        if(context==null){
            context = rootView.getContext();
        }
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent so the layout params are right, but with attachToRoot false,
        // because notifyAllItem adds the view itself afterwards.
        View itemV = LayoutInflater.from(context).inflate(R.layout.tk_item_myvipclass, viewGroup, false);
        return new ViewHolder(itemV);
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Reads the entry at i directly, so i must be a valid index into data.
        final VipClassEntity data1 = data.get(i);
        viewHolder.className.setText(data1.getName());
//        判断是不是当前学习
        if (i == 0) {
//            第一个必然是学习中，且不能点击
            viewHolder.isStudying.setText("学习中");
            // Index 0 is the current class and gets a transparent label background; the click
            // handler in ViewHolder also ignores position 0, so this label does nothing when
            // tapped.
            viewHolder.isStudying.setBackgroundResource(R.color.transparent);
        } else {
//            学习此课程
            viewHolder.isStudying.setText("学习此课程");
            // Every other row gets the filled label background, and a tap on it reports that row's
            // entry through onStudyingClick.
            viewHolder.isStudying.setBackgroundResource(R.drawable.bg_e9f2ff_4);
        }

        ArrayList<VipClassEntity.PhaseListEntity> phaseList = data1.getPhaseList();
        // A null or empty phase list binds an empty list, so the nested list is cleared instead of
        // being left without data.
        if(phaseList!=null&&phaseList.size()>0){
            viewHolder.childAdapter.setData(phaseList);
        }else {
            viewHolder.childAdapter.setData(new ArrayList<VipClassEntity.PhaseListEntity>());
        }

    }


    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The contents are replaced, not appended to, and datas must be non-null because addAll is
     * called on it. All rows are then rebuilt.
     */
    public void setData(ArrayList<VipClassEntity> datas) {
        this.data.clear();
        this.data.addAll(datas);
        notifyAllItem();
    }

    /**
     *     每次刷新的时候移除所有子View，再按数据长度遍历创建并添加
     */
    private void notifyAllItem(){
        // Clearing first keeps indexOfChild in ViewHolder.getLayoutPosition equal to the data
        // index; for example, three entries end up as children 0, 1 and 2.
        rootView.removeAllViews();
        for (int i = 0; i < getItemCount(); i++) {
            ViewHolder holder = onCreateViewHolder(rootView, i);
            onBindViewHolder(holder,i);
            rootView.addView(holder.itemView);
        }
    }


    /**
     * Returns the live list, not a copy, and changes made through it show only after setData or
     * notifyCurrentClass rebuilds the rows.
     */
    public ArrayList<VipClassEntity> getData() {
        return data;
    }

    /**
     * Lists one entry's phases in the nested RecyclerView, and reads context and onClickListener
     * from the outer adapter.
     */
    class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildViewHolder> {
        private ArrayList<VipClassEntity.PhaseListEntity> childData = new ArrayList<>();

        @NonNull
        @Override
        public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View childview = LayoutInflater.from(context).inflate(R.layout.tk_item_myvipclass_phaseitem, parent, false);
            return new ChildViewHolder(childview);
        }

        @Override
        public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
            VipClassEntity.PhaseListEntity data = childData.get(position);
            GlideUtils.loadCornerImage(context, data.getPicUrl(), holder.imageView, 8);
            holder.title.setText(data.getTitle());
            // Each '-' in the start and end dates becomes '.', and the two dates are then joined
            // with a single '-', so the range separator stays distinct.
            StringBuilder builder = new StringBuilder()
                    .append(data.getStartDate().replace("-", "."))
                    .append("-")
                    .append(data.getEndDate().replace("-", "."));
            holder.durationDate.setText(builder);
            holder.usefulDate.setText(data.getOverDate().replace("-","."));
        }

        @Override
        public int getItemCount() {
            return childData.size();
        }

        /**
         * Copies the list into childData and redraws the whole nested list.
         */
        public void setData(ArrayList<VipClassEntity.PhaseListEntity> data) {
            childData.clear();
            childData.addAll(data);
            notifyDataSetChanged();
        }

        class ChildViewHolder extends RecyclerView.ViewHolder {
            ConstraintLayout parentLayout;
            ImageView imageView;
            TextView durationDate;
            TextView title;
            TextView usefulDate;

            public ChildViewHolder(@NonNull View itemView) {
                super(itemView);
                parentLayout = itemView.findViewById(R.id.myvipclass_phaseitem_parent);
                imageView = itemView.findViewById(R.id.imvc_phase_item_img);
                durationDate = itemView.findViewById(R.id.imvc_phaseitem_durationDate);
                title = itemView.findViewById(R.id.imvc_phase_item_title);
                usefulDate=itemView.findViewById(R.id.myvipclass_phaseitem_usefulDate);

                initClick();
            }

            private void initClick() {
                // The position is read at click time so it reflects the holder's current place,
                // and the phase that is passed is childData at that position.
                parentLayout.setOnClickListener(view -> {
                    if (onClickListener != null) {
                        onClickListener.onItemClick(view, getLayoutPosition(), childData.get(getLayoutPosition()));
                    }
                });
            }
        }

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 当前学习
     *
     * @param i
     */
    public void notifyCurrentClass(int i) {
//        1.拿到当前学习的课程，移除，再添加到第0位
        VipClassEntity data = this.data.get(i);
        // Moving the chosen entry to index 0 makes it the studying row after the rebuild; for
        // example, entries A, B, C with i = 2 become C, A, B.
        this.data.remove(data);
        this.data.add(0, data);
        notifyAllItem();
    }

    /**
     * Callbacks for taps on a single phase and on a class's study label; the positions passed are
     * the index within the nested list or within rootView respectively.
     */
    public interface OnClickListener {
        //        单个阶段目的点击事件
        void onItemClick(View v, int position, VipClassEntity.PhaseListEntity data);

        //        班型的点击事件
        void onStudyingClick(View v, int position, VipClassEntity data);

        //        刷新高度布局
        void refreshHeight(int height);
    }

    /**
     * Plain holder for one row, not a RecyclerView.ViewHolder. It is never recycled, and a new one
     * is made for every row on each rebuild.
     */
    public class ViewHolder {
        TextView className;
        TextView isStudying;
        RecyclerView recyclerView;
        View itemView;
        ChildAdapter childAdapter;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            className = this.itemView.findViewById(R.id.imvc_className);
            isStudying = this.itemView.findViewById(R.id.imvc_isStudying);
            recyclerView = this.itemView.findViewById(R.id.imvc_recycler);
            //        创建线性布局管理器
            LinearLayoutManager manager = new LinearLayoutManager(SystemUtils.INSTANCE.getActivityFromView(itemView));
            // Turns nested scrolling off so the inner list does not take part in nested scrolling
            // with its parents.
            recyclerView.setNestedScrollingEnabled(false);
//        设置布局管理器 -- 垂直布局
            recyclerView.setLayoutManager(manager);

//        绑定适配器
            childAdapter = new ChildAdapter();
            recyclerView.setAdapter(childAdapter);

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                    // Each phase gets 12dp on the left, right and bottom, and only the first adds
                    // 12dp on top, so neighbouring items are separated by one 12dp gap instead of
                    // two.
                    int space = DensityUtils.dip2px(context,12);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top=space;
                    }
                    outRect.left = space;
                    outRect.right = space;
                    outRect.bottom = space;
                }
            });


            initClick();
        }

        private void initClick() {
            isStudying.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 is the current class, so its label ignores taps; other rows
                    // report their index and their entry from data.
                    if (onClickListener != null && getLayoutPosition()!=0) {
                        onClickListener.onStudyingClick(v, getLayoutPosition(), data.get(getLayoutPosition()));
                    }
                }
            });
        }

        private int getLayoutPosition(){
            // The position is the row's index among rootView's children, which matches its data
            // index while rows are added only by notifyAllItem; indexOfChild gives -1 for a view
            // that is no longer attached.
            return rootView.indexOfChild(itemView);
        }
    }
}
