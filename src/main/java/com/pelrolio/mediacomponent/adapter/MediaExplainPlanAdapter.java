/*
 * Feeds a RecyclerView with a study-plan list that can start with one header view supplied by the
 * caller. When a header is set, every adapter position is shifted by one. getItemCount adds a row,
 * getItemViewType reports the header only at position 0, and getRealPosition subtracts one before
 * indexing mDatas. addDatas replaces the whole list and redraws it, and onBindViewHolder fills
 * each plan row; if a listener is registered, clicks report the data index and entity.
 */
package com.pelrolio.mediacomponent.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaPlanEntity;

import java.util.ArrayList;

public class MediaExplainPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public static final int TYPE_HEADER = 0;
  public static final int TYPE_NORMAL = 1;
  /**
   * Holds the plan entries; addDatas clears and refills this same list rather than replacing the
   * reference.
   */
  private ArrayList<MediaPlanEntity> mDatas = new ArrayList<>();
  private OnItemClickListener mListener;
  private View mHeaderView;
  private int days;

  interface OnItemClickListener {
    void onItemClick(int position, MediaPlanEntity data);
  }

  public void setOnItemClickListener(OnItemClickListener li) {
    this.mListener = li;
  }

  public void setHeaderView(View headerView) {
    mHeaderView = headerView;
    // Reports the header as a new first row; getItemCount already counts it once mHeaderView is
    // non-null.
    notifyItemInserted(0);
  }

  public View getHeaderView() {
    return mHeaderView;
  }

  public void addDatas(int days,ArrayList<MediaPlanEntity> datas) {
    this.days = days;
    mDatas.clear();
    mDatas.addAll(datas);
    notifyDataSetChanged();
  }

  @Override public int getItemViewType(int position) {
    if (mHeaderView == null) {
      return TYPE_NORMAL;
    }
    // Compares the position with TYPE_HEADER, whose value is 0, so only the first row becomes the
    // header.
    if (position == TYPE_HEADER) {
      return TYPE_HEADER;
    }
    return TYPE_NORMAL;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (mHeaderView != null && viewType == TYPE_HEADER) {
      // The header holder wraps the caller's own view instance rather than an inflated copy.
      return new Holder(mHeaderView);
    }
    // Inflated without a parent, so the root layout parameters of the row layout are not applied.
    View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_explain_plan, null);
    return new Holder(layout);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    if (getItemViewType(position) == TYPE_HEADER) return;
    // With a header, layout position 3 maps to mDatas index 2; without one, the position is used
    // as is.
    final int pos = getRealPosition(viewHolder);
    final MediaPlanEntity data = mDatas.get(pos);
    Holder holder = (Holder) viewHolder;
    holder.numTv.setText(data.getDays()+"");
    if (viewHolder instanceof Holder) {
      // A non-empty upload date shows the description and phase name; otherwise only the
      // placeholder text is visible. numTv is set in both cases, before this branch.
      if (!TextUtils.isEmpty(data.getUploadDate()))
      {
        holder.llClass.setVisibility(View.VISIBLE);
        holder.tvNone.setVisibility(View.GONE);
        holder.contentTv.setText(data.getDescription());
        holder.nameTv.setText(data.getPhaseName());
      }
      else
      {
        holder.llClass.setVisibility(View.GONE);
        holder.tvNone.setVisibility(View.VISIBLE);
      }
      if (mListener == null) return;
      // pos and data are captured at bind time, so a click reports the index and entity from the
      // latest bind of this row.
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          mListener.onItemClick(pos, data);
        }
      });
    }
  }

  public int getRealPosition(RecyclerView.ViewHolder holder) {
    int position = holder.getLayoutPosition();
    return mHeaderView == null ? position : position - 1;
  }

  @Override public int getItemCount() {
    return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
  }

  class Holder extends RecyclerView.ViewHolder {
    TextView numTv,contentTv,nameTv,tvNone;
    LinearLayout llClass;

    public Holder(View itemView) {
      super(itemView);
      // Header holders skip the lookups and keep null fields; onBindViewHolder returns before
      // touching them for the header type.
      if (itemView == mHeaderView) return;

      numTv = (TextView) itemView.findViewById(R.id.tv_num);
      contentTv = (TextView) itemView.findViewById(R.id.tv_content);
      nameTv = (TextView) itemView.findViewById(R.id.tv_name);
      tvNone = (TextView) itemView.findViewById(R.id.item_plan);
      llClass = (LinearLayout) itemView.findViewById(R.id.ll_class);
    }
  }
}
