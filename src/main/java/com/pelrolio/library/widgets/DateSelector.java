/*
 * Shows a bottom popup month calendar that highlights dates from a caller-supplied list, and
 * reports the chosen day when the confirm button is pressed. The constructor inflates the layout,
 * builds the PopupWindow, then wires clicks, in that order because the click wiring needs both.
 * setData must be called with a non-empty list before show does anything. Each month change from
 * the calendar refreshes the header text and re-filters the highlighted dates for that month. The
 * selected day starts as today and is replaced by whatever day the calendar reports on click.
 */
package com.pelrolio.library.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelrolio.library.R;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description: 日期选择器
 */
public class DateSelector implements View.OnClickListener{

    private View rootView;
    private Context context;
    private PopupWindow popupWindow;
    private int mWidth;
    private int mHeight;
    private TeacherServiceCalendar calendar;
    private OnCertainClickListener onCertainClickListener;
    private TextView cancel;
    private TextView certain;
    /**
     * Holds date strings whose first seven characters are compared with a yyyy-MM key, so each
     * entry must be at least seven characters long.
     */
    private List<String> mData = new ArrayList<>();
    private ImageButton ibLast;
    private ImageButton ibNext;
    private TextView tvCurrentTime;
    /**
     * Today in yyyy-MM-dd form until the calendar reports a click; confirm sends this value.
     */
    private String currentDate;

    public DateSelector(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public DateSelector(Context context, int width, int height) {
        this.context = context;
        this.mWidth = width;
        this.mHeight = height;
        initView();
        initPop();
        initClick();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_date_selector_2024, null);
        calendar = rootView.findViewById(R.id.calendar);
        cancel = rootView.findViewById(R.id.tv_cancel);
        certain = rootView.findViewById(R.id.tv_ok);
        ibLast = rootView.findViewById(R.id.ib_last);
        ibNext = rootView.findViewById(R.id.ib_next);
        tvCurrentTime = rootView.findViewById(R.id.tv_current_time);


        currentDate = getCurrentDay();
        tvCurrentTime.setText(getCurrentMonthText(null,null));
    }

    private void initPop() {
        popupWindow = new PopupWindow(rootView, mWidth, mHeight);
        popupWindow.setContentView(rootView);
        popupWindow.setOutsideTouchable(true);
        // Focusable plus a background drawable lets a touch outside the popup or the back key
        // dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
    }
    private void initClick() {
        ibLast.setOnClickListener(this);
        ibNext.setOnClickListener(this);
        cancel.setOnClickListener(this);//取消
        certain.setOnClickListener(this);//确定
        calendar.setOnCalendarClickListener(new TeacherServiceCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(View view, int row, int col, String downData) {
                currentDate = downData;
            }
        });
        calendar.setOnCalendarDateChangedListener(new TeacherServiceCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                tvCurrentTime.setText(getCurrentMonthText(String.valueOf(year),String.valueOf(month)));
                initData(getCurrentMonth(String.valueOf(year), String.valueOf(month)));

            }
        });

        // A PopupWindow keeps only one dismiss listener, so this empty one replaces the listener
        // set in initPop.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            popupWindow.dismiss();
        } else if (id == R.id.tv_ok) {
            // Nothing is reported while no data has been set, but the popup still closes.
            if (onCertainClickListener != null && mData.size() > 0) {
                onCertainClickListener.certainClick(currentDate);
            }
            popupWindow.dismiss();
        } else if (id == R.id.ib_last) {//上一月
            calendar.lastMonth();
        } else if (id == R.id.ib_next) {//下一月
            calendar.nextMonth();
        }
    }

    public void show() {
        // Without data the popup never opens, so setData has to come first.
        if (mData.isEmpty()) {
            return;
        }
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Copies the entries into mData, so later changes to the caller's list have no effect.
     * Highlighting starts from the current month.
     */
    public void setData(@NonNull List<String> data) {
        mData.clear();
        mData.addAll(data);
        initData(getCurrentMonth(null, null));
    }

    private void initData(String date) {
        List<String> highList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            // Example: key "yyyy-03" matches an entry beginning "yyyy-03-15" but not one beginning
            // "yyyy-04". An entry shorter than seven characters makes substring throw.
            if (TextUtils.equals(date, mData.get(i).substring(0, 7))) {
                highList.add(mData.get(i));
            }
        }
        calendar.setCalendarDayBgColor(highList.toArray(new String[highList.size()]), R.color.color_707d8c);
    }

    public void setOnCertainClickListener(OnCertainClickListener onCertainClickListener) {
        this.onCertainClickListener = onCertainClickListener;
    }

    public interface OnCertainClickListener {
        void certainClick(String selectData);
    }

    /**
     * 获取当前的年月日，格式为XXXX-XX-XX
     */
    private String getCurrentDay() {
        //年
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        //月
        String month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        //日
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, hence the +1 above. Month and day are padded to two
        // digits, so month 3 and day 5 end as "-03-05". Each getInstance call reads the clock
        // separately.
        return new StringBuilder().append(year).append("-").append(month.length() == 1 ? "0" + month : month).append("-")
                .append(day.length() == 1 ? "0" + day : day).toString();
    }


    private String getCurrentMonth(String year, String month) {
        if (TextUtils.isEmpty(year)) {
            //年
            year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        }
        if (TextUtils.isEmpty(month)) {
            //月
            month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        }
        // Null or empty arguments fall back to the current year and month. Month "3" becomes "03",
        // giving "yyyy-03", the key format initData compares against.
        return new StringBuilder().append(year).append("-").append(month.length() == 1 ? "0" + month : month).toString();
    }

    private String getCurrentMonthText(String year, String month) {
        if (TextUtils.isEmpty(year)) {
            //年
            year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        }
        if (TextUtils.isEmpty(month)) {
            //月
            month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        }
        // Same fallback and padding as getCurrentMonth, but formatted as header text with 年 and 月
        // markers.
        return new StringBuilder().append(year).append("年").append(month.length() == 1 ? "0" + month : month).append("月").toString();
    }

}
