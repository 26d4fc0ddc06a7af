/*
 * Shows live-session cards, each with an image, name, start time text and a live state label. The
 * state comes from getLiveState, which parses remarks as the start time and remarks2 as the end
 * time and compares them with the current clock, so the label is computed at bind time and only
 * changes on rebind. Every card is made the screen width minus 60dp wide. Clicks and long clicks
 * go to the listener passed to setOnItemClinckListener, reported with the holder's current
 * position.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragmentGKZBKAdapter extends RecyclerView.Adapter<HomeFragmentGKZBKAdapter.MyViewHolder> {
    private Context context;

    private List<HomeFragmentFunctionEntity.TwoMenuListBean> list = new ArrayList<>();
    private int width;
    private OnClickListenerr mOnClickListener;

    public HomeFragmentGKZBKAdapter(Context context) {
        this.context = context;
        // Computed once in the constructor; e.g. a 1080px screen at density 3 gives 1080 - 180 =
        // 900px per card.
        width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
    }

    public void addData(List<HomeFragmentFunctionEntity.TwoMenuListBean> listt) {
        list.clear();
        // Replaces the whole list rather than appending to it.
        list.addAll(listt);
        notifyDataSetChanged();
    }

    public List<HomeFragmentFunctionEntity.TwoMenuListBean> getData() {
        return list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_gkzb_child_item, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Overrides the width from the layout so each card has the computed width regardless of
        // the parent.
        layoutParams.width = width;
        itemView.setLayoutParams(layoutParams);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        GlideUtils.loadCornerImage(context,list.get(i).getPic(),myViewHolder.imageView,10);
        myViewHolder.tvTitle.setText(list.get(i).getName());
        String tvTime = list.get(i).getRemarks();
        myViewHolder.tvTime.setText(tvTime);

        // remarks serves both as the start time shown in tvTime and as the start time parsed here.
        String state = getLiveState(list.get(i).getRemarks(),list.get(i).getRemarks2());
        if (TextUtils.equals(state,"1")){
            myViewHolder.tvState.setText("暂未开播");
            myViewHolder.tvState.setTextColor(context.getResources().getColor(R.color.gray_text));
            myViewHolder.iv_live.setVisibility(View.GONE);
        }else if (TextUtils.equals(state,"2")){
            myViewHolder.tvState.setText("正在直播");
            myViewHolder.tvState.setTextColor(context.getResources().getColor(R.color.title_bg));
            myViewHolder.iv_live.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals(state,"3")){
            myViewHolder.tvState.setText("查看回播");
            myViewHolder.tvState.setTextColor(context.getResources().getColor(R.color.title_bg));
            myViewHolder.iv_live.setVisibility(View.GONE);
        }else {
            myViewHolder.tvState.setText("");
            myViewHolder.iv_live.setVisibility(View.GONE);
        }


        // Listeners are attached only if one was set before this bind, so setOnItemClinckListener
        // should be called before data arrives.
        if (mOnClickListener != null) {

            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position at click time rather than the bind-time index i, which may
                    // be stale after the list changes.
                    int position = myViewHolder.getLayoutPosition();
                    mOnClickListener.onItemClickListener(myViewHolder.itemView, position);
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = myViewHolder.getLayoutPosition();
                    mOnClickListener.onLongItemClickListener(myViewHolder.itemView, position);
                    // Returning false leaves the long press unconsumed.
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
        private final TextView tvTitle;
        private final TextView tvTime;
        private final TextView tvState;
        private final ImageView iv_live;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvState = itemView.findViewById(R.id.tv_state);
            iv_live = itemView.findViewById(R.id.iv_live);
        }
    }

    public void setOnItemClinckListener(OnClickListenerr onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public interface OnClickListenerr {
        void onItemClickListener(View view, int position);
        void onLongItemClickListener(View view, int position);
    }

    /**
     * Returns "1" not started, "2" live, "3" ended with replay, or "4" when either time fails to
     * parse. The start is exclusive and the end inclusive: with start 10:00 and end 11:00, now
     * 10:00 gives "1", now 11:00 gives "2", now 11:01 gives "3".
     */
    private String getLiveState(String startTime,String endTime){
        long startTimeMill = getStringToDate(startTime,"yyyy-MM-dd HH:mm:ss");
        long endTimeMill = getStringToDate(endTime,"yyyy-MM-dd HH:mm:ss");
        if (startTimeMill == 0 || endTimeMill == 0){
            return "4";
        }else {
            long now = System.currentTimeMillis();
            if (startTimeMill < now && now <= endTimeMill){
                //正在直播
                return "2";
            }else if (now > endTimeMill){
                //直播回播
                return "3";
            }else {
                //暂未开播
                return "1";
            }
        }
    }

    private long getStringToDate(String dateString, String pattern) {
        // Parses in the device's default time zone, so the resulting instant depends on that zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            // 0 is the parse-failure marker that getLiveState checks for.
            return 0;
        }
        return date.getTime();
    }
}
