/*
 * A RecyclerView adapter that shows a strip of QaInputItemBean images, each with close, warning
 * and loading overlays. Items are kept in the adapter's own list. add, setList and clearData
 * change that list and then call notifyDataSetChanged, so every visible row is bound again.
 * onBindViewHolder loads the bean's uri with Glide and sets the overlays from its state through
 * setViewState. Taps are passed to the listener given to setOnItemClickListener; until a listener
 * is set, taps do nothing.
 */
package com.bokecc.livemodule.live.qa.qainputlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class QaInputImageListAdapter extends RecyclerView.Adapter<QaInputImageListAdapter.ViewHolder> {

    /**
     * Starts empty and is never reassigned, so getItemCount returns 0 until something is added.
     */
    private ArrayList<QaInputItemBean> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemRemoveClick(int position);
        void onItemWarningClick(int position);
    }

    public QaInputImageListAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends every element in order and keeps duplicates, then rebinds all rows.
     */
    public void add(ArrayList<QaInputItemBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Clears first so no old items stay behind; the caller's elements are copied into this
     * adapter's own list.
     */
    public void setList(ArrayList<QaInputItemBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (list == null) {
            return;
        }
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * A null bean would be stored, and onBindViewHolder would fail when it reads it.
     */
    public void add(QaInputItemBean data) {
        list.add(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_qa_input_img_list, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // position is a valid index here because getItemCount reports list.size().
        final QaInputItemBean bean = list.get(position);
        Glide.with(mContext).load(bean.getUri()).into(holder.ivQaInputItemImg);
        setViewState(bean, holder, position);
        // Listeners are set again on every bind, so a recycled holder reports the row it now
        // shows. Because each change to the list rebinds every row, the captured position matches
        // the list.
        holder.ivQaInputImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemRemoveClick(position);
                }
            }
        });

        holder.ivQaInputImgWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemWarningClick(position);
                }
            }
        });

        holder.rlQaInputImgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Maps the state to the overlays: 1 shows only the loading layout and hides close; 3 shows the
     * warning and close; 0, 2 and any other value show close only. For example, a bean with state
     * 3 gets the warning visible, loading gone and close visible.
     */
    private void setViewState(QaInputItemBean bean,final ViewHolder holder,final int position) {
        if (bean.getState() == 0) {
            holder.ivQaInputImgWarning.setVisibility(View.GONE);
            holder.rlQaInputImgLoading.setVisibility(View.GONE);
            holder.ivQaInputImgClose.setVisibility(View.VISIBLE);
        } else if (bean.getState() == 1) {
            holder.ivQaInputImgWarning.setVisibility(View.GONE);
            holder.rlQaInputImgLoading.setVisibility(View.VISIBLE);
            holder.ivQaInputImgClose.setVisibility(View.GONE);
        } else if (bean.getState() == 2) {
            holder.ivQaInputImgWarning.setVisibility(View.GONE);
            holder.rlQaInputImgLoading.setVisibility(View.GONE);
            holder.ivQaInputImgClose.setVisibility(View.VISIBLE);
        } else if (bean.getState() == 3) {
            holder.ivQaInputImgWarning.setVisibility(View.VISIBLE);
            holder.rlQaInputImgLoading.setVisibility(View.GONE);
            holder.ivQaInputImgClose.setVisibility(View.VISIBLE);
        } else {
            holder.ivQaInputImgWarning.setVisibility(View.GONE);
            holder.rlQaInputImgLoading.setVisibility(View.GONE);
            holder.ivQaInputImgClose.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * There is only one row layout, so this always returns 0, and that 0 is what ViewHolder stores
     * in viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        int viewType;
        RelativeLayout rlQaInputImgItem;
        ImageView ivQaInputItemImg;
        ImageView ivQaInputImgClose;
        ImageView ivQaInputImgWarning;
        RelativeLayout rlQaInputImgLoading;

        /**
         * Finds the five child views once, when the holder is created, so binding does not search
         * the view tree again.
         */
        ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            rlQaInputImgItem = itemView.findViewById(R.id.rl_qa_input_img_item);
            ivQaInputItemImg = itemView.findViewById(R.id.iv_qa_input_item_img);
            ivQaInputImgClose = itemView.findViewById(R.id.iv_qa_input_img_close);
            ivQaInputImgWarning = itemView.findViewById(R.id.iv_qa_input_img_warning);
            rlQaInputImgLoading = itemView.findViewById(R.id.rl_qa_input_img_loading);
        }
    }
}
