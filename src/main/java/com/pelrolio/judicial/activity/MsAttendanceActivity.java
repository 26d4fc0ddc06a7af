/*
 * Shows a student's attendance: a calendar marks the dates the presenter returns for a month, and
 * a list below shows the attendance items for the selected day. The month buttons move the
 * calendar, whose date-changed listener updates the header and reloads that month's marks. Tapping
 * a date stores it in currentDay and reloads that day's items. Tapping tv_sys on an item in state
 * "3" asks for camera permission and opens ScannerActivity for a result. A successful sign-in then
 * marks that row as state "1" in place, and clickPosition carries the tapped row from the click
 * through to onActivityResult.
 */
package com.pelrolio.judicial.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.MsAttendanceRvAdapter;
import com.pelrolio.judicial.entity.MsAttendanceItemEntity;
import com.pelrolio.judicial.presenter.MsAttendancePresenter;
import com.pelrolio.judicial.presenter.impl.MsAttendancePresenterImpl;
import com.pelrolio.judicial.utils.QrUtil;
import com.pelrolio.judicial.view.MsAttendanceView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.widgets.CurrencyCalendar;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

@RouteNode(path = "/attendanceStudent", desc = "考勤管理学员端")
public class MsAttendanceActivity extends BaseActivity implements View.OnClickListener, MsAttendanceView {
    private TextView tvCurrentMonth;
    private CurrencyCalendar calendar;
    private RecyclerView recyclerView;
    private LinearLayout llEmpty;

    /**
     * Date string of the selected day. It is taken from the calendar at start and replaced by each
     * date tap, and every retry path reloads the list for it.
     */
    private String currentDay;
    private List<MsAttendanceItemEntity> dataList = new ArrayList<>();
    private MsAttendanceRvAdapter adapter;
    private MsAttendancePresenter presenter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ms_attendance;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView() {
        setTitle("考勤管理");
        ImageButton lastButton = (ImageButton) findViewById(R.id.ib_last);
        ImageButton nextButton = (ImageButton) findViewById(R.id.ib_next);
        tvCurrentMonth = (TextView) findViewById(R.id.tv_current_time);
        calendar = (CurrencyCalendar) findViewById(R.id.my_calendar);
        recyclerView = findViewById(R.id.recyclerview);
        llEmpty = findViewById(R.id.ll_empty);
        lastButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        currentDay = calendar.getCurrentDay();
        tvCurrentMonth.setText(calendar.getCurrentMonthText(null, null));
        calendar.setOnCalendarClickListener(new CurrencyCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(View view, int row, int col, String dateFormat) {
                String s1 = "onCalendarClick: " + dateFormat;
                // Only the day list is reloaded here; the month marks stay as they are.
                currentDay = dateFormat;
                presenter.loadDataByDay(TAG_LOG, currentDay);
            }
        });
        calendar.setOnCalendarDateChangedListener(new CurrencyCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int mouth) {
                String s1 = "onCalendarDateChanged: " + year + " " + mouth;
                // Changing the month refreshes the header and the marks but not the list, which
                // keeps showing the items for currentDay.
                tvCurrentMonth.setText(calendar.getCurrentMonthText(String.valueOf(year), String.valueOf(mouth)));
                presenter.loadCalendarData(TAG_LOG, calendar.getCurrentMonth(String.valueOf(year), String.valueOf(mouth)));
            }
        });
        // The list itself never scrolls vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The offsets are converted from dp once here and captured by the decoration below.
        int topOffset = DensityUtils.dip2px(mContext, 4f);
        int bottomOffset = DensityUtils.dip2px(mContext, 16f);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first row gets space above it, and every row gets space below it: with
                // three rows, that is 4dp above the first and 16dp below each.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = topOffset;
                }
                outRect.bottom = bottomOffset;
            }
        });
        adapter = new MsAttendanceRvAdapter(dataList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(R.id.tv_sys, new BaseRecycleViewAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // Only items in state "3" start a scan; taps on rows in any other state are
                // ignored.
                if (TextUtils.equals(dataList.get(position).getState(), "3")) {
                    // The position is saved before leaving for the scanner so that
                    // onActivityResult knows which row to update.
                    clickPosition = position;
                    startScan();
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_last) {
            calendar.lastMonth();
        } else if (id == R.id.ib_next) {
            calendar.nextMonth();
        }

    }

    /**
     * Index into dataList of the row that started the current scan; it is set only from rows in
     * state "3".
     */
    private int clickPosition;

    private void startScan() {
        // The scanner is started only from the hasPermission callback, once camera permission is
        // available.
        requestPermission2(new OnPermissionListener() {
            @Override
            public void hasPermission() {
                readyGoForResult(ScannerActivity.class, 0);
            }
        }, "为了能正常使用扫一扫功能，我们需要您授予使用相机、访问相册以及访问本地数据的权限", Constants.PERMISSION_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the code passed to readyGoForResult in startScan; any other
        // result code, such as a cancelled scan, is ignored.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("SCAN_RESULT");
            QrUtil.signIn(mContext, result, new QrUtil.SignListener() {
                @Override
                public void success(String msg) {
                    showToast(msg);
                    // On success the row is set to state "1" locally and redrawn, without
                    // reloading the day from the presenter.
                    dataList.get(clickPosition).setState("1");
                    adapter.notifyItemChanged(clickPosition);
                }

                @Override
                public void error(String msg) {
                    showToast(msg);
                }
            });
        }
    }

    private void initData() {
        if (presenter == null)
            presenter = new MsAttendancePresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            // Both requests are posted with zero delay, so they run after the current message; if
            // tvCurrentMonth is null, nothing is requested.
            if (tvCurrentMonth != null)
                tvCurrentMonth.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadCalendarData(TAG_LOG, calendar.getCurrentMonth(null, null));
                        presenter.loadDataByDay(TAG_LOG, currentDay);
                    }
                }, 0);
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry reloads only if the connection is back when it is tapped.
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.loadCalendarData(TAG_LOG, calendar.getCurrentMonth(null, null));
                        presenter.loadDataByDay(TAG_LOG, currentDay);
                    }
                }
            });
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    public void showError(String msg) {
        // The retry reloads both the month marks and the list for currentDay.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCalendarData(TAG_LOG, calendar.getCurrentMonth(null, null));
                presenter.loadDataByDay(TAG_LOG, currentDay);
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void getCalendarData(ArrayList<String> allMarksDate) {
        // Old marks are cleared first so that marks from a month shown earlier do not remain; a
        // null or empty list leaves the calendar unmarked.
        calendar.removeAllMarks();
        if (!CollectionUtils.isEmpty(allMarksDate)) {
            calendar.addMarks(allMarksDate, R.drawable.calendar_marker);
        }
    }

    @Override
    public void getDataByDay(ArrayList<MsAttendanceItemEntity> data) {
        // A null or empty result hides the list and shows llEmpty; otherwise the new rows replace
        // the previous day's rows.
        boolean isEmpty = CollectionUtils.isEmpty(data);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        dataList.clear();
        if (!isEmpty)
            dataList.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
