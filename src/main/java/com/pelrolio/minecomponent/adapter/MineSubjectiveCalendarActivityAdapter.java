/*
 * A RecyclerView adapter for the rows of a live-class schedule. Each row shows the stage, the
 * teacher, the class name, and a start-end time in HH:mm form. It also shows a status label, which
 * comes from comparing the current time with the row's start and end times and from checking for a
 * playback URL. Binding writes the computed state code back into the row's entity, and the click
 * listener reads it from there. Clicks are passed to the inherited onClickListener only for the
 * live ("0") and replay ("1") states. Dates use android.icu SimpleDateFormat, so binding requires
 * API level N.
 */
package com.pelrolio.minecomponent.adapter;

import android.icu.text.SimpleDateFormat;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolio.library.base.BaseRecyclerViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineCurrentSubjectiveEntity;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

public class MineSubjectiveCalendarActivityAdapter extends BaseRecyclerViewAdapter<MineCurrentSubjectiveEntity, MineSubjectiveCalendarActivityAdapter.ViewHolder> {

    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;


    @Override
    public MineSubjectiveCalendarActivityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.mine_item_subjective_calendar, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mineSubjectCalendarStageName.setText(mData.get(position).getStageName());
        holder.mineSubjectCalendarTeacherName.setText(mData.get(position).getTeacherName());
        holder.mineSubjectCalendarClassName.setText(mData.get(position).getClassName());
        holder.mineSubjectCalendarDate.setText(getIntervalDate(position));
        // Recomputed on every bind because it depends on the current time. Storing it in the
        // entity lets a click act on the same state the label shows.
        String ccState = getItemState(position);
        mData.get(position).setCcState(ccState);
        String buttonStr = "";
        // "-1" (not started, or a parse failure) and any other unknown code fall to the default
        // "not started" label.
        switch (ccState) {
            case "0":
                buttonStr = "正在直播中";
                break;
            case "1":
                buttonStr = "观看回播";
                break;
            case "2":
                buttonStr = "回播生成中";
                break;
            default:
                buttonStr = "直播未开始";
                break;
        }
        holder.mineSubjectCalendarState.setText(buttonStr);
    }


    /**
     * Non-static so the click listener can reach the adapter's mData and onClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        // -------- view ---------
        TextView mineSubjectCalendarStageName;

        TextView mineSubjectCalendarTeacherName;

        TextView mineSubjectCalendarDate;

        TextView mineSubjectCalendarClassName;

        TextView mineSubjectCalendarState;

        public ViewHolder(View view) {
            super(view);
            findIds();

            initClick();//监听
        }

        private void initClick() {
            mineSubjectCalendarState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the entity matches the row's current
                    // place in the list.
                    MineCurrentSubjectiveEntity entity = mData.get(getLayoutPosition());
                    String ccState = entity.getCcState();
                    if (onClickListener != null) {
                        // Rows in state "2" (replay being generated) or "-1" (not started) swallow
                        // the click.
                        if (TextUtils.equals(ccState, "0") || TextUtils.equals(ccState, "1")) {
                            int position = getLayoutPosition();
                            entity.setCcState(ccState);
                            onClickListener.onClick(v, position, entity);
                        }
                    }
                }
            });
        }

        private void findIds() {
            mineSubjectCalendarStageName = (TextView) itemView.findViewById(R.id.mine_subject_calendar_stageName);
            mineSubjectCalendarTeacherName = (TextView) itemView.findViewById(R.id.mine_subject_calendar_teacherName);
            mineSubjectCalendarDate = (TextView) itemView.findViewById(R.id.mine_subject_calendar_date);
            mineSubjectCalendarClassName = (TextView) itemView.findViewById(R.id.mine_subject_calendar_className);
            mineSubjectCalendarState = (TextView) itemView.findViewById(R.id.mine_subject_calendar_state);
        }

    }

    /**
     * 传回来的是yyyy-MM-dd HH:mm:ss格式  只要时间
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private String getIntervalDate(int position) {
        // Stays empty if either time fails to parse, leaving the date text blank.
        String dateStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // For example, a start time ending in 19:00:00 and an end time ending in 20:30:00 give
            // "19:00-20:30".
            Date startDate = sdf.parse(mData.get(position).getStartTime());
            Date endDate = sdf.parse(mData.get(position).getEndTime());
            String date1 = sdf1.format(startDate);
            String date2 = sdf1.format(endDate);
            dateStr = date1 + "-" + date2;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * 获取item的状态
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private String getItemState(int position) {
        // Stays -1 if any time fails to parse, so the row reads as "not started".
        int currentState = -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Formatting and then parsing truncates now to whole seconds, in the same local-time
            // form as the entity strings.
            Date currentDate = sdf.parse(sdf.format(System.currentTimeMillis()));//当前时间
            Date startDate = sdf.parse(mData.get(position).getStartTime());
            Date endDate = sdf.parse(mData.get(position).getEndTime());
            // Boundaries: at exactly the start time the row is live (state 0). At exactly the end
            // time it is no longer before the end, so it moves to state 2 or 1.
            if (currentDate.before(startDate)) { //直播未开始
                currentState = -1;
            } else if (!currentDate.before(startDate) && currentDate.before(endDate)) { //正在直播
                currentState = 0;
            } else if (TextUtils.isEmpty(mData.get(position).getPlaybackUrl())) { //回播生成中
                currentState = 2;
            } else {//观看回播
                currentState = 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(currentState);
    }

}
