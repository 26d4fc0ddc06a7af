/*
 * Shows a list of days, where each row is a date label plus either a placeholder text or a nested
 * list of that day's live sessions built by the inner MyAdapter. addList replaces the days and
 * refreshes everything. Each session row enables its live, replay and comment buttons by comparing
 * its start and end times with one timestamp taken when the adapter was created. A row shows watch
 * percentages when flagged and forwards clicks to the liveOnClickListenter given to the
 * constructor.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineThreeHunredEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MineCoursesAdapter extends RecyclerView.Adapter<MineCoursesAdapter.ViewHolder> {
    liveOnClickListenter listenter;
    private ArrayList<MineThreeHunredEntity> arrayList = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Captured once here, and every session's status is judged against this instant. A row
     * therefore does not move from upcoming to live to ended until a new adapter is built.
     */
    private final long currentTimeMillis;
    private Context context;

    public MineCoursesAdapter(Context context, liveOnClickListenter listenter) {
        this.context = context;
        this.listenter = listenter;
        this.currentTimeMillis = System.currentTimeMillis();
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * Copies the given elements into the adapter's own list and drops any earlier days, then
     * notifyDataSetChanged rebinds every visible row.
     */
    public void addList(ArrayList<MineThreeHunredEntity> event) {
        arrayList.clear();
        arrayList.addAll(event);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout params on the item layout's root element are
        // not applied.
        View inflate = inflater.inflate(R.layout.mine_item_parent_courses, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvDate.setText(arrayList.get(position).getEveryday() + "日");
        List<MineThreeHunredEntity.LiveListEntity> liveList = arrayList.get(position).getLiveList();
        // A null or empty session list shows tvPlan and hides the nested list instead.
        if (liveList == null || liveList.size() == 0) {
            holder.tvPlan.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
        } else {
            holder.tvPlan.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            // A fresh inner adapter and layout manager are attached on every bind, so a recycled
            // holder never keeps the previous day's sessions.
            MyAdapter adapter = new MyAdapter(arrayList.get(position).getLiveList());
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView tvDate, tvPlan;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.item_recyclerview);
            tvDate = itemView.findViewById(R.id.mine_item_date);
            tvPlan = itemView.findViewById(R.id.item_plan);
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        List<MineThreeHunredEntity.LiveListEntity> entityList;

        public MyAdapter(List<MineThreeHunredEntity.LiveListEntity> entityList) {
            this.entityList = entityList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = MineCoursesAdapter.this.inflater.inflate(R.layout.mine_item_courses, parent, false);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            MineThreeHunredEntity.LiveListEntity entity = entityList.get(position);
            long startDate = entity.getStartDate();
            long endDate = entity.getEndDate();
            holder.tvName.setText(entity.getStageName());
            holder.tvTime.setText(entity.getTitle() + " " + timeDate(entity.getStartDate(), entity.getEndDate()));
            // Both comparisons are strict, so a session is live only while the captured time lies
            // strictly between start and end. A time equal to either bound falls to the last
            // branch, which disables both buttons. Example: with start 1000, end 2000 and a
            // captured time of 2000, the session is neither live nor ended.
            if (startDate < currentTimeMillis && currentTimeMillis < endDate) {
                // With an empty live URL this branch sets nothing, so both buttons keep whatever
                // state the layout or an earlier bind left on this recycled holder.
                if (!TextUtils.isEmpty(entity.getLiveUrl())) {
                    holder.tvLive.setEnabled(true);
                    holder.tvLive.setTextColor(MineCoursesAdapter.this.context.getResources().getColor(R.color.mine_answer));
                    holder.tvReturn.setEnabled(false);
                    holder.tvReturn.setTextColor(MineCoursesAdapter.this.context.getResources().getColor(R.color.mine_9E));
                }
            } else if (currentTimeMillis > endDate) {
                if (!TextUtils.isEmpty(entity.getPlaybackUrl())) {
                    holder.tvReturn.setEnabled(true);
                    holder.tvReturn.setTextColor(MineCoursesAdapter.this.context.getResources().getColor(R.color.mine_answer));
                    holder.tvLive.setEnabled(false);
                    holder.tvLive.setTextColor(MineCoursesAdapter.this.context.getResources().getColor(R.color.mine_9E));
                } else {
                    holder.tvReturn.setEnabled(false);
                    holder.tvReturn.setTextColor(MineCoursesAdapter.this.context.getResources().getColor(R.color.mine_9E));
                    holder.tvLive.setEnabled(false);
                    holder.tvLive.setTextColor(MineCoursesAdapter.this.context.getResources().getColor(R.color.mine_9E));
                }
            } else {
                holder.tvReturn.setEnabled(false);
                holder.tvReturn.setTextColor(MineCoursesAdapter.this.context.getResources().getColor(R.color.mine_9E));
                holder.tvLive.setEnabled(false);
                holder.tvLive.setTextColor(MineCoursesAdapter.this.context.getResources().getColor(R.color.mine_9E));
            }
            // Percentages show only when the flag is exactly the string "1". Otherwise the views
            // are INVISIBLE and still keep their space in the row.
            if (TextUtils.equals(entity.getIsShowPercent(), "1")) {
                holder.tvLiveTime.setVisibility(View.VISIBLE);
                holder.tvReplayTime.setVisibility(View.VISIBLE);
                holder.tvLiveTime.setText(getPercentage(entity.getLiveTime(), entity.getLiveDuration()));
                holder.tvReplayTime.setText(getPercentage(entity.getReplayTime(), entity.getLiveDuration()));
            } else {
                holder.tvLiveTime.setVisibility(View.INVISIBLE);
                holder.tvReplayTime.setVisibility(View.INVISIBLE);
            }
            // The comment button is enabled and highlighted only when getIsScore equals the string
            // "1".
            if (TextUtils.equals(entity.getIsScore(), "1")) {
                holder.tvComment.setEnabled(true);
                holder.tvComment.setTextColor(MineCoursesAdapter.this.context.getResources().getColor(R.color.mine_answer));
            } else {
                holder.tvComment.setEnabled(false);
                holder.tvComment.setTextColor(MineCoursesAdapter.this.context.getResources().getColor(R.color.mine_9E));
            }
            holder.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//去点评
                    listenter.goComment(entity);
                }
            });
            // Disabled views do not fire click listeners, so the live and comment callbacks reach
            // the listener only when the matching button was enabled above.
            holder.tvLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//直播
                    listenter.live(entity);
                }
            });

            holder.tvReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//回放
                    // Replay rechecks the playback URL and shows a short toast instead of calling
                    // playBack when the URL is empty.
                    if (TextUtils.isEmpty(entity.getPlaybackUrl())) {
                        ToastUtils.showShortToast(MineCoursesAdapter.this.context, "暂无回播");
                    } else {
                        listenter.playBack(entity);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return entityList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvName, tvTime, tvLive, tvReturn, tvLiveTime, tvReplayTime, tvComment, tvDate;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvDate = itemView.findViewById(R.id.mine_item_date);
                tvName = itemView.findViewById(R.id.mine_item_name);
                tvTime = itemView.findViewById(R.id.mine_item_time);
                tvLive = itemView.findViewById(R.id.mine_item_live);
                tvReturn = itemView.findViewById(R.id.mine_item_return);
                tvLiveTime = itemView.findViewById(R.id.mine_item_live_time);
                tvReplayTime = itemView.findViewById(R.id.mine_item_replay_time);
                tvComment = itemView.findViewById(R.id.mine_item_comment);
            }
        }
    }

    /**
     * Parses a count of seconds from the string and formats it as HH:mm in the default time zone.
     * Integer.parseInt throws NumberFormatException for values above 2147483647.
     */
    private static String time(String time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Long aLong = Long.valueOf(time).longValue();
        return format.format(new Date(Integer.parseInt(time) * 1000L));
    }

    private String timeDate(long startDate, long endDate) {
        // Milliseconds are turned into zero-padded seconds text for time(). Example: a startDate
        // of 3600000 becomes "0000003600", which time() turns back into 3600000 ms and shows as
        // 01:00 when the default zone is UTC.
        String startTime = time(String.format("%010d", (startDate / 1000)));
        String endTime = time(String.format("%010d", (endDate / 1000)));
        return startTime + "-" + endTime;
    }

    private String getPercentage(long i, long l) {
        // Float division keeps the fraction. Example: 45 of 60 gives 0.75, then 75.0, printed as
        // 75%, and 599 of 600 gives 99.83, which is above 99 and shows as 100%. When l is 0, any
        // positive i gives Infinity and shows 100. An i of 0 gives NaN, which fails the comparison
        // and casts to 0.
        float v = (i / (float) l);
        float v1 = v * 100;
        String s = "观看";
        int a = (int) (v1 > 99 ? 100 : v1);
        return s + a + "%";
    }

    /**
     * Callbacks fired from the session row buttons, each receiving that row's entity.
     */
    public interface liveOnClickListenter {//直播回听去点评
        void goComment(MineThreeHunredEntity.LiveListEntity entity);

        void live(MineThreeHunredEntity.LiveListEntity entity);

        void playBack(MineThreeHunredEntity.LiveListEntity entity);
    }
}
