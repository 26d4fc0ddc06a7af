/*
 * Shows a bottom popup with three wheels (day, hour, minute) and hands the confirmed choice to a
 * listener as a "yyyy-MM-dd HH:mm" string. The constructor inflates and styles the wheels, builds
 * the popup, wires the listeners and fills the wheels with generated labels. Each wheel's
 * item-selected listener records its row in position1 to position3. show first moves the hour and
 * minute wheels to the current clock time and dims the window behind. getSelectTime then rebuilds
 * a date-time string from the three recorded rows.
 */
package com.pelrolio.library.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.pelrolio.library.R;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.SystemUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeSelector implements View.OnClickListener {

    private WheelView list1, list2, list3;
    private Context context;
    private View rootView;
    private PopupWindow popupWindow;
    private int mWidth, mHeight;
    private TextView cancel, certain, title;
    private OnCertainClickListener onCertainClickListener;
    private List<String> days;
    private List<String> hours;
    private List<String> mins;
    /**
     * Rows of the day, hour and minute wheels, kept up to date by the listeners from initClick.
     * setCurrentTime also writes position2 and position3 directly.
     */
    private int position1, position2, position3;
    /**
     * Read once at construction. getDays uses it to decide which labels carry a year, and
     * getSelectTime prefixes it to labels without one.
     */
    private int currentYear;

    /**
     * Each step relies on the one before: initPop wraps the inflated rootView, initClick needs the
     * popup and wheels, and setPicker fills the wheels that initView found.
     */
    public TimeSelector(Context context, int width, int height) {
        this.context = context;
        this.mWidth = width;
        this.mHeight = height;
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        initView();
        initPop();
        initClick();
        setPicker();
    }

    public TimeSelector(Context context) {
        this(context, -1, DensityUtils.dip2px(context, 300f));
    }

    /**
     * context must be an Activity, because the cast here and in the dismiss listener would
     * otherwise throw ClassCastException.
     */
    public void show() {
        setCurrentTime();
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        SystemUtils.INSTANCE.setBackgroundAlpha((Activity) context, 0.5f);
    }

    /**
     * The day wheel gets 300 labels (today plus 299 days), the hour wheel 24 and the minute wheel
     * 60. The lists are kept in fields because setCurrentTime and getSelectTime look rows up in
     * them.
     */
    private void setPicker() {
        ArrayWheelAdapter adapter1;
        days = getDays();
        adapter1 = new ArrayWheelAdapter(days);
        list1.setAdapter(adapter1);
        ArrayWheelAdapter adapter2;
        hours = getHours();
        adapter2 = new ArrayWheelAdapter(hours);
        list2.setAdapter(adapter2);
        ArrayWheelAdapter adapter3;
        mins = getMins();
        adapter3 = new ArrayWheelAdapter(mins);
        list3.setAdapter(adapter3);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            popupWindow.dismiss();
        } else if (view.getId() == R.id.tv_ok) {
            if (onCertainClickListener != null) {
                onCertainClickListener.certainClick(getSelectTime());
            }
            popupWindow.dismiss();
        }
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.selector_time, null);
        cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        title = (TextView) rootView.findViewById(R.id.tv_title);
        certain = (TextView) rootView.findViewById(R.id.tv_ok);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "Alibaba-PuHuiTi-Medium.ttf");
        title.setTypeface(tf);
        list1 = (WheelView) rootView.findViewById(R.id.list_1);
        list2 = (WheelView) rootView.findViewById(R.id.list_2);
        list3 = (WheelView) rootView.findViewById(R.id.list_3);
        initSelector(list1);
        initSelector(list2);
        initSelector(list3);
    }

    private void initPop() {
        popupWindow = new PopupWindow(rootView, mWidth, mHeight);
        popupWindow.setContentView(rootView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so these colours are set by the time
     * initView calls initSelector, even though they are declared further down.
     */
    private String colorCenter = "#000000";
    private String colorOut = "#999999";
    private String dividerColor = "#f5f5f5";

    private void initSelector(WheelView wheelView) {
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(0);
        wheelView.setTextSize(16);
        wheelView.setLineSpacingMultiplier(4f);
        wheelView.setTextColorCenter(Color.parseColor(colorCenter));
        wheelView.setTextColorOut(Color.parseColor(colorOut));
        wheelView.setDividerColor(Color.parseColor(dividerColor));
    }


    private void initClick() {
        cancel.setOnClickListener(this);
        certain.setOnClickListener(this);
        list1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                position1 = index;
            }
        });
        list2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                position2 = index;
            }
        });
        list3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                position3 = index;
            }
        });

        // initPop runs first, so this listener replaces the one set there. It restores full
        // opacity after show dimmed the window to 0.5.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SystemUtils.INSTANCE.setBackgroundAlpha((Activity) context, 1.0f);
            }
        });
    }

    /**
     * 设置监听接口
     *
     * @param onCertainClickListener 监听接口
     */
    public void setOnCertainClickListener(OnCertainClickListener onCertainClickListener) {
        this.onCertainClickListener = onCertainClickListener;
    }

    /**
     * 监听完成按钮
     */
    public interface OnCertainClickListener {

        void certainClick(String date);
    }

    /**
     * Labels after the first run one calendar day apart. Days still in currentYear use the
     * six-character MM月dd日 form, and later days carry the year as yyyy年MM月dd日, which getSelectTime
     * tells apart by length.
     */
    private List<String> getDays() {
        SimpleDateFormat sdfDay = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy年MM月dd日");
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        days.add("今天");
        for (int i = 0; i < 299; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            if (calendar.get(Calendar.YEAR) == currentYear) {
                days.add(sdfDay.format(calendar.getTime()));
            } else {
                days.add(sdfYear.format(calendar.getTime()));
            }
        }
        return days;
    }

    /**
     * Hours are zero-padded to two digits before the 时 suffix, so 7 gives "07时". getSelectTime
     * relies on the first two characters being the number.
     */
    private List<String> getHours() {
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i + "时");
            } else {
                hours.add(i + "时");
            }
        }
        return hours;
    }

    private List<String> getMins() {
        List<String> mins = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mins.add("0" + i + "分");
            } else {
                mins.add(i + "分");
            }
        }

        return mins;
    }

    /**
     * The time is formatted as HH:mm, for example "09:05", then split into "09" and "05". These
     * match the labels "09时" and "05分" at rows 9 and 5. Only the hour and minute wheels move; the
     * day wheel keeps its earlier row.
     */
    private void setCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String time = format.format(new Date());
        String[] strings = time.split(":");
        for (int i = 0; i < hours.size(); i++) {
            if (TextUtils.equals(hours.get(i), strings[0] + "时")) {
                position2 = i;
                break;
            }
        }
        for (int i = 0; i < mins.size(); i++) {
            if (TextUtils.equals(mins.get(i), strings[1] + "分")) {
                position3 = i;
                break;
            }
        }

        list2.setCurrentItem(position2);
        list3.setCurrentItem(position3);
    }

    private String getSelectTime() {
        // substring(0, 2) takes the two-digit number from labels such as "09时" and "05分", giving "
        // 09:05" with a leading space.
        String time = " " + hours.get(position2).substring(0, 2) + ":" + mins.get(position3).substring(0, 2);
        if (position1 == 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(new Date()) + time;
        } else {
            String day = days.get(position1);
            // A six-character MM月dd日 label gets currentYear and a dash in front. Turning 年 and 月
            // into dashes and dropping 日 then yields yyyy-MM-dd for both label forms.
            if (day.length() <= 6) {
                day = currentYear + "-" + day;
            }
            day = day.replace("年", "-");
            day = day.replace("月", "-");
            day = day.replace("日", "");
            return day + time;
        }
    }
}
