// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which the registry does not serve.
// Written from this tree's callers: a bottom dialog with year / month / day wheels (the one type
// the tree asks for); 确定 reports the chosen date at midnight and closes the dialog.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends PickerDialog {
    private static final int FIRST_YEAR = 1900, LAST_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final WheelView year, month, day;

    public enum Type {
        YEAR_MONTH_DAY
    }

    private TimePickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        year = addWheel();
        month = addWheel();
        day = addWheel();
        year.setAdapter(new ArrayWheelAdapter<>(numbers(FIRST_YEAR, LAST_YEAR, "年")));
        month.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12, "月")));
        year.setOnItemSelectedListener(index -> fillDays());
        month.setOnItemSelectedListener(index -> fillDays());
        setDate(Calendar.getInstance());
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i + unit);
        return list;
    }

    private Calendar chosen(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(FIRST_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar;
    }

    /** Refills the day wheel for the chosen month, keeping the day where the month has it. */
    private void fillDays() {
        int keep = day.getCurrentItem();
        Calendar calendar = chosen(1);
        day.setAdapter(new ArrayWheelAdapter<>(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "日")));
        day.setCurrentItem(keep);
    }

    public void setDate(Calendar date) {
        int y = Math.max(FIRST_YEAR, Math.min(date.get(Calendar.YEAR), LAST_YEAR));
        year.setCurrentItem(y - FIRST_YEAR);
        month.setCurrentItem(date.get(Calendar.MONTH));
        day.setCurrentItem(0);
        fillDays();
        day.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
    }

    @Override
    void onSubmit(View submit) {
        if (listener != null) listener.onTimeSelect(chosen(day.getCurrentItem() + 1).getTime(), submit);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** YEAR_MONTH_DAY, the one type there is, is also what the picker shows without this call. */
        public Builder setType(Type type) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
