/*
 * Shows TwoMenuListBean items as image-and-name cells, each forced to a quarter of the screen
 * width less 32dp. addData replaces the list and redraws, onCreateViewHolder applies the stored
 * width to each inflated cell, and onBindViewHolder loads the picture, sets the name and attaches
 * the optional click listeners.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;
import com.pelrolio.library.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendTeacherRVAdapter extends RecyclerView.Adapter<RecommendTeacherRVAdapter.MyViewHolder> {

    private Context context;

    private List<HomeFragmentFunctionEntity.TwoMenuListBean> list = new ArrayList<>();
    private int width;


    /**
     * The cell width is computed once here: on a 1080px screen at density 3, 32dp is 96px, giving
     * (1080 - 96) / 4 = 246px; integer division drops any remainder.
     */
    public RecommendTeacherRVAdapter(Context context) {
        this.context = context;
        //   设置宽度
        width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32)) / 4;
    }

    /**
     * Clears then copies, so the adapter keeps its own list; header must not be null, since
     * ArrayList.addAll throws on null.
     */
    public void addData(List<HomeFragmentFunctionEntity.TwoMenuListBean> header) {
        list.clear();
        list.addAll(header);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy, so edits to it change what the adapter shows
     * without notifying it.
     */
    public List<HomeFragmentFunctionEntity.TwoMenuListBean> getData() {
        return list;
    }

    @NonNull
    @Override
    public RecommendTeacherRVAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the view layout params from the
        // parent, which the width assignment below needs.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teachers, viewGroup, false);
        RecommendTeacherRVAdapter.MyViewHolder myViewHolder = new RecommendTeacherRVAdapter.MyViewHolder(inflate);
        // 设置布局宽度
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = width;
        inflate.setLayoutParams(layoutParams);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecommendTeacherRVAdapter.MyViewHolder myViewHolder, final int i) {
        GlideUtils.imageLoader(context, list.get(i).getPic(), myViewHolder.imageView);
        myViewHolder.textView.setText(list.get(i).getName());

        // Listeners are attached only if one was registered before this bind; cells bound earlier
        // keep none.
        if (mOnClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClickListener.onItemClickListener(myViewHolder.itemView, list.get(i));
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnClickListener.onLongItemClickListener(myViewHolder.itemView, list.get(i));
                    // Returning false leaves the long press unconsumed, so the plain click
                    // listener can also fire when the finger lifts.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView textView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_currency_icon);
            textView = itemView.findViewById(R.id.tv_currency);
        }
    }

    /**
     * Null until setOnItemClinckListener is called.
     */
    private OnClickListenerr mOnClickListener;

    public void setOnItemClinckListener(OnClickListenerr onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    /**
     * 点击事件
     */
    public interface OnClickListenerr {
        void onItemClickListener(View view, HomeFragmentFunctionEntity.TwoMenuListBean entity);

        void onLongItemClickListener(View view, HomeFragmentFunctionEntity.TwoMenuListBean entity);
    }
}
