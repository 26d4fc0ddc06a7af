/*
 * Shows a month of explanation plans as a list with a header for moving between months. The
 * header's forward and back arrows change distanceDayNum by one, rebuild date as "yyyy-MM", derive
 * mYear and mMonth from that string, and reload. date is what the presenter is asked for, while
 * mYear and mMonth size the month in getMediaPlan, so the three must describe the same month. The
 * presenter returns plans through getMediaPlan, which expands them into one entry per day for the
 * adapter.
 */
package com.pelrolio.mediacomponent.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaExplainPlanAdapter;
import com.pelrolio.mediacomponent.entity.MediaPlanEntity;
import com.pelrolio.mediacomponent.presenter.MediaPlanPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaPlanPresenterImpl;
import com.pelrolio.mediacomponent.view.MediaPlanView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Description： 讲解计划
 */
public class MediaExplainPlanFragment extends BaseFragment implements MediaPlanView, View.OnClickListener {
    private RecyclerView recyclerView;
    private MediaExplainPlanAdapter explainPlanAdapter;
    private MediaPlanPresenter mediaPlanPresenter;
    private TextView titleTime;
    /**
     * Goes negative after back-arrow clicks.
     */
    private int distanceDayNum;//距离当前月份的月数，0表示本月
    /**
     * mYear and mMonth hold the shown month, with the month counted from 1 as getCurrentDays
     * expects.
     */
    private int mYear;
    private int mMonth;
    /**
     * Set when the fragment object is constructed, to the current month.
     */
    private String date = getStringDate(0);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_fragment_explainplan;
    }

    @Override
    protected void onFirstUserVisible() {
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        explainPlanAdapter = new MediaExplainPlanAdapter();
        recyclerView.setAdapter(explainPlanAdapter);
        setHeader(recyclerView);
        // Must be set before loadData, because getMediaPlan uses them to count the days.
        mYear = Integer.valueOf(getDateYear());
        mMonth = Integer.valueOf(getDateMonth());
        loadData();
    }

    private void loadData() {
        // A new presenter is created on every load, including each month switch.
        mediaPlanPresenter = new MediaPlanPresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (recyclerView != null) {
                //延迟加载
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A zero delay still defers the request to a later pass of the main
                        // thread's message queue.
                        mediaPlanPresenter.getMediaPlan(TAG_LOG, date);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        mediaPlanPresenter.getMediaPlan(TAG_LOG, date);
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses the current date, so it asks again for the month on screen.
                mediaPlanPresenter.getMediaPlan(TAG_LOG, date);
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.mRecyclerView);
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Builds one entry per day of the shown month, for example 29 entries for February 2024. A
     * plan fills a day when the last two characters of its upload date equal the two-digit day
     * number, so "2024-03-15" fills day 15 and "2024-03-05" fills day 5. If several plans match,
     * the last one wins.
     */
    @Override
    public void getMediaPlan(ArrayList<MediaPlanEntity> mediaPlanEntityArrayList) {
        ArrayList<MediaPlanEntity> planEntityArrayList = new ArrayList<>();
        int daysOfMonth = getCurrentDays(mYear, mMonth);
        for (int i = 0; i < daysOfMonth; i++) {
            MediaPlanEntity planEntity = new MediaPlanEntity();
            int days = i + 1;
            planEntity.setDays(days);
            for (int j = 0; j < mediaPlanEntityArrayList.size(); j++) {
                String date = mediaPlanEntityArrayList.get(j).getUploadDate();
                // Each upload date must be non-null and at least two characters long, or this line
                // throws.
                if (date.substring(date.length() - 2, date.length()).equals(days < 10 ? "0" + days : days + "")) {
                    planEntity.setDescription(mediaPlanEntityArrayList.get(j).getDescription());
                    planEntity.setUploadDate(mediaPlanEntityArrayList.get(j).getUploadDate());
                    planEntity.setPhaseName(mediaPlanEntityArrayList.get(j).getPhaseName());
                }
            }
            planEntityArrayList.add(planEntity);
        }
        // The adapter gets the day count together with exactly that many entries.
        explainPlanAdapter.addDatas(daysOfMonth, planEntityArrayList);
    }

    private String getStringDate(int i) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        Date date1 = null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add carries into the year: from January, an offset of -1 gives December of the
        // year before.
        c.add(Calendar.MONTH, i);
        try {
            date1 = dateFormat.parse(dateFormat.format(c.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Callers slice the result by position: the first four characters are the year and the
        // last two the month.
        return dateFormat.format(date1);
    }

    private void setHeader(RecyclerView view) {
        // Inflated with the RecyclerView as parent for layout parameters but not attached; the
        // adapter shows it as a header.
        View header = LayoutInflater.from(mContext).inflate(R.layout.media_plan_header, view, false);
        ImageView ivForward = (ImageView) header.findViewById(R.id.iv_forward);
        ImageView ivBack = (ImageView) header.findViewById(R.id.iv_back);
        titleTime = (TextView) header.findViewById(R.id.tv_title_time);
        explainPlanAdapter.setHeaderView(header);
        ivForward.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // Starts at the current month, which matches the initial value of date.
        titleTime.setText(getStringDate(0));
    }

    @Override
    public void onClick(View view) {
        if (R.id.iv_forward == view.getId()) {
            distanceDayNum++;
            date = getStringDate(distanceDayNum);
            titleTime.setText(date);
            mYear = Integer.decode(date.substring(0, 4));
            // parseInt accepts a leading zero, so "09" gives 9.
            mMonth = Integer.parseInt(date.substring(date.length() - 2, date.length()));
            loadData();
        } else if (R.id.iv_back == view.getId()) {
            distanceDayNum--;
            date = getStringDate(distanceDayNum);
            titleTime.setText(date);
            mYear = Integer.decode(date.substring(0, 4));
            mMonth = Integer.parseInt(date.substring(date.length() - 2, date.length()));
            loadData();
        }
    }

    /**
     * 获取指定年月的天数
     * <p>
     * 月份从1开始
     */
    private int getCurrentDays(int year, int month) {
        // clear() drops the current day and time, so setting the month cannot roll over. Without
        // it, a current day of 31 on a 30-day month would move into the next month before the
        // maximum is read.
        Calendar a = Calendar.getInstance();
        a.clear();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        return a.getActualMaximum(Calendar.DATE);
    }

    public String getDateYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy",
                Locale.getDefault());
        return sdf.format(new Date());
    }

    public String getDateMonth() {
        // "M" gives the month without padding, for example "3" for March.
        SimpleDateFormat sdf = new SimpleDateFormat("M",
                Locale.getDefault());
        return sdf.format(new Date());
    }
}
