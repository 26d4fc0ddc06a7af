/*
 * A scrollable month calendar for Android that shows one month as a grid of 6 rows by 7 day cells,
 * on two pages that take turns being shown. setCalendarDate fills the page held in currentCalendar
 * and writes a "yyyy-MM-dd" key for every cell into dates. Those keys look up mark icons in
 * marksMap and background resources in dayBgColorMap. nextMonth and lastMonth swap currentCalendar
 * to the hidden page, repaint it and slide it in. A tap on a cell moves the highlighted selection,
 * which is tracked by lastData and lastDayIndex, and reports the tapped date to a listener.
 */
package com.pelrolio.library.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelrolio.library.R;
import com.pelrolio.library.utils.DensityUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInCalendar extends ViewFlipper implements GestureDetector.OnGestureListener {

    private OnCalendarClickListener onCalendarClickListener;
    private OnCalendarDateChangedListener onCalendarDateChangedListener;

    /**
     * 6 rows of 7 cells give 42 slots, which is enough for any month: a month with 31 days
     * starting on Saturday needs 6 leading cells plus 31, which is 37.
     */
    private int ROWS_TOTAL = 6;
    private int COLS_TOTAL = 7;

    private LinearLayout firstCalendar, secondCalendar, currentCalendar;

    private GestureDetector gd;
    private Animation push_left_in, push_left_out;
    private Animation push_right_in, push_right_out;

    /**
     * One array shared by both pages, holding the date key of each cell on the page painted last.
     * It is rewritten on every setCalendarDate.
     */
    private String[][] dates = new String[ROWS_TOTAL][COLS_TOTAL];
    /**
     * calendarMonth is zero-based (0 to 11), and calendarYear is the full year.
     */
    private int calendarYear, calendarMonth;

    /**
     * Color.WHITE stands for "not set" here; any other value recolours the ordinary day text.
     */
    private int markerTextColor = Color.WHITE;

    /**
     * Always the first day of the displayed month, built with the Date year offset (year minus
     * 1900).
     */
    private Date calendarday;
    /**
     * Column headers in Sunday-first order, matching the Date.getDay() values 0 to 6 that place
     * the first day of the month.
     */
    private String[] weekday = new String[]{"周日", "周一", "周二", "周三", "周四", "周五",
            "周六"};
    /**
     * The day treated as today, read once at construction; setThisday replaces it without
     * repainting.
     */
    private Date thisday = new Date();
    private Map<String, Integer> marksMap = new HashMap<String, Integer>();
    private Map<String, Integer> dayBgColorMap = new HashMap<String, Integer>();
    /**
     * Side length in pixels of each day TextView, set from 30dp in init.
     */
    private int radius;
    /**
     * Set to 10 in drawFrame; it sizes the title's bottom margin (12 px) and the mark icon (7 px
     * square).
     */
    private float tb;

    /**
     * Resource ids for the selected day's text and background; the checks further down skip a
     * value of 0 or below.
     */
    private int currentDayTextColor = R.color.white;
    private int currentDayBgColor = R.drawable.calenday_select;

    /**
     * Selection state: lastDayIndex holds the row and column of the selected cell, and lastData
     * holds the page it belongs to as "year-zeroBasedMonth". An empty lastData means nothing is
     * selected yet.
     */
    private int[] lastDayIndex;
    private String lastData = "";

    public SignInCalendar(Context context) {
        super(context);
        init();
    }

    public SignInCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The animations and both page frames are built before the first setCalendarDate, because
     * getDateView needs the row and cell views to exist already.
     */
    private void init() {
        lastDayIndex = new int[2];
        radius = DensityUtils.dip2px(getContext(), 30);
        setBackgroundColor(getResources().getColor(R.color.white));
        gd = new GestureDetector(this);
        push_left_in = AnimationUtils.loadAnimation(getContext(),
                R.anim.push_left_in);
        push_left_out = AnimationUtils.loadAnimation(getContext(),
                R.anim.push_left_out);
        push_right_in = AnimationUtils.loadAnimation(getContext(),
                R.anim.push_right_in);
        push_right_out = AnimationUtils.loadAnimation(getContext(),
                R.anim.push_right_out);

        push_left_in.setDuration(400);
        push_left_out.setDuration(400);
        push_right_in.setDuration(400);
        push_right_out.setDuration(400);

        firstCalendar = new LinearLayout(getContext());
        firstCalendar.setOrientation(LinearLayout.VERTICAL);
        firstCalendar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        secondCalendar = new LinearLayout(getContext());
        secondCalendar.setOrientation(LinearLayout.VERTICAL);
        secondCalendar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        // Only firstCalendar is filled at startup; secondCalendar stays blank until the first
        // month change flips to it.
        currentCalendar = firstCalendar;
        addView(currentCalendar);
        addView(secondCalendar);

        drawFrame(firstCalendar);
        drawFrame(secondCalendar);
        calendarYear = thisday.getYear() + 1900;
        calendarMonth = thisday.getMonth();
        // The Date constructor takes the year minus 1900, so the offset added on the previous
        // lines is taken away again here.
        calendarday = new Date(calendarYear - 1900, calendarMonth, 1);
        setCalendarDate();
    }

    /**
     * Builds one page: a title row of weekday labels (weight 0.5), then a grid container (weight
     * 7) with 6 equal rows of 7 RelativeLayout cells. getDateView relies on this order, title
     * first and grid second. The TextViews inside the cells are added later, by setCalendarDate.
     */
    private void drawFrame(LinearLayout calendar) {

        LinearLayout title = new LinearLayout(getContext());
        title.setBackgroundColor(getResources().getColor(R.color.white));
        title.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, 0, 0.5f);
        tb = 10;
        layoutParams.setMargins(0, 0, 0,
                (int) (tb * 1.2));
        title.setLayoutParams(layoutParams);
        calendar.addView(title);

        for (int i = 0; i < COLS_TOTAL; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(weekday[i]);
            // Columns 0 and 6 are Sunday and Saturday and use the red colour resource.
            if ((i == 0) || (i == 6))
                tv.setTextColor(getResources().getColor(R.color.redcolor));
            else
                tv.setTextColor(getResources().getColor(R.color.black));
            tv.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.FILL_PARENT, 1f));
            title.addView(tv);
        }

        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0,
                ROWS_TOTAL + 1));
        calendar.addView(column);

        for (int i = 0; i < ROWS_TOTAL; i++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, 0, 1));
            column.addView(rowLayout);

            for (int j = 0; j < COLS_TOTAL; j++) {
                final RelativeLayout rlDate = new RelativeLayout(getContext());
                rlDate.setLayoutParams(new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.FILL_PARENT, 1));
                rowLayout.addView(rlDate);

                // The click handler finds the tapped cell's row and column from its position among
                // its parents' children. It ignores days outside the displayed month and calls the
                // listener. It then moves the highlight from the previously selected cell to this
                // one.
                rlDate.setOnClickListener(new OnClickListener() {

                    @SuppressLint("ResourceType")
                    @Override
                    public void onClick(View v) {
                        int colOnClick = 0;
                        // The cell's parent is its row, and the row's parent is the grid
                        // container, which holds only the 6 day rows; the title row is not
                        // counted, so the indices match dates.
                        ViewGroup row = (ViewGroup) v.getParent();
                        for (int col = 0; col < row.getChildCount(); col++) {
                            if (v.equals(row.getChildAt(col)))
                                colOnClick = col;
                        }
                        int rowOnClick = 0;
                        ViewGroup column = (ViewGroup) row.getParent();
                        for (int row2 = 0; row2 < column.getChildCount(); row2++) {
                            if (row.equals(column.getChildAt(row2)))
                                rowOnClick = row2;
                        }

                        int month = SignInCalendar.this.calendarMonth + 1;
                        String title = null;
                        // A zero-based index below 9 is a one-digit month, so it is padded. For
                        // example, index 8 becomes month 9 and gives the prefix "-09".
                        if (calendarMonth < 9) {
                            title = "" + calendarYear + "-0" + month;
                        } else {
                            title = "" + calendarYear + "-" + month;
                        }
                        String day = dates[rowOnClick][colOnClick];
                        // Cells showing the previous or next month do not start with the displayed
                        // year-month prefix and are ignored.
                        if (!day.startsWith(title)) {
                            return;
                        }
                        // Without a click listener a tap neither reports anything nor changes the
                        // highlight.
                        if (onCalendarClickListener != null) {
                            onCalendarClickListener.onCalendarClick(v,
                                    rowOnClick, colOnClick,
                                    dates[rowOnClick][colOnClick]);

                            // The listener has already been called at this point. Tapping the cell
                            // that is already selected stops here, so its highlight is not
                            // cleared.
                            if (TextUtils.equals(lastData, calendarYear + "-"
                                    + calendarMonth)
                                    && (lastDayIndex[0] == rowOnClick && lastDayIndex[1] == colOnClick)) {
                                return;
                            }
                            String month2 = String.valueOf(thisday.getMonth() + 1);
                            if (thisday.getMonth() + 1 < 10) {
                                month2 = "0" + month2;
                            }
                            String data = String.valueOf(thisday.getDate());
                            if (thisday.getDate() < 10) {
                                data = "0" + data;
                            }
                            String systime = thisday.getYear() + 1900 + "-"
                                    + month2 + "-" + data;
                            // The day TextView is always child 0 of the cell, because
                            // setCalendarDate adds it first.
                            RelativeLayout rl = (RelativeLayout) v;
                            TextView txt = (TextView) rl.getChildAt(0);

                            if (currentDayBgColor > 0) {
                                txt.setBackgroundResource(currentDayBgColor);
                            }
                            if (currentDayTextColor > 0) {
                                txt.setTextColor(getContext().getResources()
                                        .getColor(currentDayTextColor));
                            }

                            // The previous cell is restored only if the earlier selection is on
                            // the displayed month. A selection made on another month is no longer
                            // in this grid, and lastDayIndex would point at an unrelated cell.
                            if (!TextUtils.isEmpty(lastData)
                                    && TextUtils.equals(lastData, calendarYear
                                    + "-" + calendarMonth)) {
                                TextView txt2 = (TextView) getDateView(
                                        lastDayIndex[0], lastDayIndex[1])
                                        .getChildAt(0);
                                // The restored cell gets back its custom background if one is set
                                // for its date, otherwise a transparent one.
                                if (dayBgColorMap
                                        .get(dates[lastDayIndex[0]][lastDayIndex[1]]) != null) {
                                    txt2.setBackgroundResource(dayBgColorMap
                                            .get(dates[lastDayIndex[0]][lastDayIndex[1]]));
                                } else {
                                    txt2.setBackgroundResource(android.R.color.transparent);
                                }
                                txt2.setTextColor(Color.BLACK);
                                // Same rule as when painting: a marker text colour other than
                                // white replaces the black default.
                                if (markerTextColor != Color.WHITE) {
                                    txt2.setTextColor(markerTextColor);
                                }
                            }
                            // The new selection is stored with the zero-based month, matching the
                            // comparisons made in setCalendarDate.
                            lastData = calendarYear + "-" + calendarMonth;
                            lastDayIndex[0] = rowOnClick;
                            lastDayIndex[1] = colOnClick;
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills every cell of currentCalendar in reading order. Leading cells get the end of the
     * previous month, then come days 1 to the last day of this month, then the next month counting
     * from 1. Each cell's dates key is written before setMarker and the background lookups read
     * it.
     */
    private void setCalendarDate() {
        int actualMonth = 0;
        int actualLastMonth = 0;

        // f counts days of the displayed month and l counts days of the following month; both
        // start at 1.
        int f = 1;
        int l = 1;
        // getDay returns 0 for Sunday, which is the index of the Sunday column, so dayStart is
        // also the number of leading cells for the previous month.
        int dayStart = calendarday.getDay();
        int day = getDateNum((calendarday.getYear()), calendarday.getMonth());

        for (int row = 0; row < ROWS_TOTAL; row++) {
            for (int col = 0; col < COLS_TOTAL; col++) {
                RelativeLayout rlDate = null;
                TextView txtDate = null;

                // Runs once, at the first cell, and only when the month does not start on Sunday.
                // It fills the whole leading block in one go.
                if ((row == 0) && (col == 0) && (dayStart != 0)) {
                    actualMonth = calendarday.getMonth();

                    int dayPerMonth = 0;

                    // For January the previous month is December of the year before, so the year
                    // offset goes down by one.
                    if (actualMonth == 0) {
                        dayPerMonth = getDateNum(
                                (calendarday.getYear() - 1), 11);
                    } else {
                        dayPerMonth = getDateNum(
                                (calendarday.getYear()), actualMonth - 1);
                    }

                    // 上个月在首行显示的起始日期
                    int dayNumLast = dayPerMonth - dayStart + 1;

                    // Example: the month starts on Wednesday (dayStart 3) and the previous month
                    // has 31 days. Then dayNumLast is 29, and cells 0 to 2 show 29, 30 and 31.
                    for (int i = 0; i < dayStart; i++) {

                        rlDate = getDateView(row, i);

                        rlDate.setGravity(Gravity.CENTER);

                        int childCount = rlDate.getChildCount();

                        LinearLayout.LayoutParams params = null;
                        // A TextView is created only on the first paint of a cell and reused
                        // afterwards, so repainting never adds a second one.
                        if (childCount > 0) {
                            txtDate = (TextView) rlDate.getChildAt(0);
                        } else {
                            params = new LinearLayout.LayoutParams(radius, radius);
                            txtDate = new TextView(getContext());
                            txtDate.setLayoutParams(params);
                            txtDate.setGravity(Gravity.CENTER);
                            rlDate.addView(txtDate);
                        }
                        txtDate.setText(Integer.toString(dayNumLast + i));
                        // Days from the previous month use the same colour resource as the widget
                        // background and a transparent cell background.
                        txtDate.setTextColor(getResources().getColor(R.color.white));
                        if (calendarday.getMonth() == 0) {
                            dates[row][i] = format(new Date(
                                    (calendarday.getYear() - 1), 11, dayNumLast
                                    + i));
                        } else {
                            dates[row][i] = format(new Date(
                                    (calendarday.getYear()), calendarday
                                    .getMonth() - 1, dayNumLast + i));

                        }
                        txtDate.setBackgroundColor(Color.TRANSPARENT);
                        setMarker(txtDate, row, i);

                    }

                    // The loop's col++ then moves col to dayStart, so filling the current month
                    // starts in the first cell after the leading block.
                    col = dayStart - 1;
                    continue;
                }

                rlDate = getDateView(row, col);
                rlDate.setGravity(Gravity.CENTER);

                int childCount = rlDate.getChildCount();

                LinearLayout.LayoutParams params = null;
                if (childCount > 0) {
                    txtDate = (TextView) rlDate.getChildAt(0);
                } else {
                    params = new LinearLayout.LayoutParams(radius, radius);
                    txtDate = new TextView(getContext());
                    txtDate.setLayoutParams(params);
                    txtDate.setGravity(Gravity.CENTER);
                    rlDate.addView(txtDate);
                }

                // Once f passes the month's length, the remaining cells count up the next month.
                if (f > day) {
                    actualLastMonth = calendarday.getMonth();
                    // After December comes January of the following year.
                    if (actualLastMonth == 11) {
                        dates[row][col] = format(new Date(
                                (calendarday.getYear() + 1), 0, l));
                    } else {
                        dates[row][col] = format(new Date(
                                (calendarday.getYear()), actualLastMonth + 1,
                                l));
                    }

                    txtDate.setText(Integer.toString(l));
                    txtDate.setTextColor(getResources().getColor(R.color.white));
                    txtDate.setBackgroundColor(Color.TRANSPARENT);
                    setMarker(txtDate, row, col);
                    l = l + 1;
                } else {
                    dates[row][col] = format(new Date((calendarday.getYear()),
                            calendarday.getMonth(), f));
                    txtDate.setText(Integer.toString(f));
                    // Both sides use the Date offsets (month 0 to 11, year minus 1900), so they
                    // compare directly.
                    if (thisday.getDate() == f
                            && thisday.getMonth() == calendarday.getMonth()
                            && thisday.getYear() == calendarday.getYear()) {
                        // On the first paint that contains today, with no selection yet, today
                        // becomes the selected cell. Later paints leave an existing selection
                        // alone.
                        if (TextUtils.isEmpty(lastData)) {
                            lastData = calendarYear + "-" + calendarMonth;
                            lastDayIndex[0] = row;
                            lastDayIndex[1] = col;
                        }
                        // Today's cell shows a fixed label instead of its day number.
                        txtDate.setText("今");
                        // Today looks selected only while it is the selected cell; otherwise it
                        // gets black text and its custom or transparent background.
                        if (TextUtils.equals(lastData, calendarYear + "-"
                                + calendarMonth)
                                && (lastDayIndex[0] == row && lastDayIndex[1] == col)) {
                            if (currentDayTextColor > 0) txtDate.setTextColor(getResources().getColor(
                                    currentDayTextColor));
                            txtDate.setBackgroundResource(currentDayBgColor);
                        } else {
                            txtDate.setTextColor(Color.BLACK);
                            if (dayBgColorMap.get(dates[row][col]) == null) {
                                txtDate.setBackgroundResource(android.R.color.transparent);
                            } else {
                                txtDate.setBackgroundResource(dayBgColorMap
                                        .get(dates[row][col]));
                            }

                        }

                    } else {
                        // Any other selected day of this month gets the selection colours; the
                        // rest get their custom background and the marker or default text colour.
                        if (TextUtils.equals(lastData, calendarYear + "-"
                                + calendarMonth)
                                && (lastDayIndex[0] == row && lastDayIndex[1] == col)) {

                            txtDate.setBackgroundResource(currentDayBgColor);
                            if (currentDayTextColor > 0) txtDate.setTextColor(getContext().getResources()
                                    .getColor(currentDayTextColor));
                        } else {
                            if (dayBgColorMap.get(dates[row][col]) == null) {
                                txtDate.setBackgroundResource(android.R.color.transparent);
                            } else {
                                txtDate.setBackgroundResource(dayBgColorMap
                                        .get(dates[row][col]));
                            }
                            // The default Color.WHITE means no marker text colour was set, so
                            // the day stays black.
                            if (markerTextColor != Color.WHITE) {
                                txtDate.setTextColor(markerTextColor);
                            } else {
                                txtDate.setTextColor(Color.BLACK);
                            }
                        }

                    }
                    // The mark icon (or none) is set on every day of the displayed month, after
                    // the colours.
                    setMarker(txtDate, row, col);
                    f = f + 1;
                }
            }
        }
    }

    /**
     * month is one-based here, 1 to 12. The current page is repainted in place, with no page flip
     * or animation and no date-change callback.
     */
    public void showCalendar(int year, int month) {

        this.calendarYear = year;
        this.calendarMonth = month - 1;
        this.calendarday = new Date(this.calendarYear - 1900,
                this.calendarMonth, 1);
        setCalendarDate();
    }

    /**
     * Jumps back to the month of the system clock's current date and repaints the current page in
     * place.
     */
    public void showCalendar() {
        Date date = new Date();
        this.calendarYear = date.getYear() + 1900;
        this.calendarMonth = date.getMonth();
        this.calendarday = new Date(this.calendarYear - 1900,
                this.calendarMonth, 1);
        setCalendarDate();
    }

    /**
     * The hidden page becomes currentCalendar before repainting, so setCalendarDate fills the page
     * about to slide in, and showNext then reveals it. With two children, showNext moves between
     * them alternately.
     */
    public synchronized void nextMonth() {
        if (currentCalendar == firstCalendar)
            currentCalendar = secondCalendar;
        else
            currentCalendar = firstCalendar;

        setInAnimation(push_left_in);
        setOutAnimation(push_left_out);

        // December rolls over to January of the next year.
        if (this.calendarMonth == 11) {
            this.calendarYear = this.calendarYear + 1;
            this.calendarMonth = 0;
        } else {
            this.calendarMonth = this.calendarMonth + 1;
        }

        this.calendarday = new Date(this.calendarYear - 1900,
                this.calendarMonth, 1);

        setCalendarDate();
        showNext();

        if (onCalendarDateChangedListener != null) {
            // The listener receives a one-based month.
            onCalendarDateChangedListener.onCalendarDateChanged(calendarYear,
                    calendarMonth + 1);
        }
    }

    /**
     * Mirror of nextMonth: it fills the hidden page, moves back one month with January wrapping to
     * December of the year before, and slides in from the other side with showPrevious.
     */
    public synchronized void lastMonth() {
        if (currentCalendar == firstCalendar)
            currentCalendar = secondCalendar;
        else
            currentCalendar = firstCalendar;

        setInAnimation(push_right_in);
        setOutAnimation(push_right_out);

        if (this.calendarMonth == 0) {
            this.calendarYear = this.calendarYear - 1;
            this.calendarMonth = 11;
        } else {
            this.calendarMonth = this.calendarMonth - 1;
        }

        this.calendarday = new Date(this.calendarYear - 1900,
                this.calendarMonth, 1);

        setCalendarDate();
        showPrevious();

        if (onCalendarDateChangedListener != null) {
            onCalendarDateChangedListener.onCalendarDateChanged(calendarYear,
                    calendarMonth + 1);
        }
    }

    /**
     * Derived from calendarday, giving the full year and a one-based month.
     */
    public int getCalendarYear() {
        return calendarday.getYear() + 1900;
    }

    public int getCalendarMonth() {
        return calendarday.getMonth() + 1;
    }

    public Date getThisDay() {
        return thisday;
    }

    public void addMark(Date date, int res) {
        addMark(format(date), res);
    }

    /**
     * Each single change repaints right away; the batch methods below repaint once after all their
     * entries are stored.
     */
    void addMark(String date, int res) {
        marksMap.put(date, res);
        setCalendarDate();
    }

    public void addMarks(Date[] date, int res) {
        for (int i = 0; i < date.length; i++)
            marksMap.put(format(date[i]), res);
        setCalendarDate();
    }

    /**
     * Strings must use the "yyyy-MM-dd" format that format produces, or they never match a cell
     * key.
     */
    public void addMarks(List<String> date, int res) {
        for (int i = 0; i < date.size(); i++)
            marksMap.put(date.get(i), res);
        setCalendarDate();
    }

    /** Background of the tapped day, a drawable resource. */
    public void setCurrentDayBgColor(int res) {
        // Nothing is repainted here; the new resource is used on the next repaint or tap.
        this.currentDayBgColor = res;
    }

    /** Text colour of the tapped day, a colour resource. */
    public void setCurrentDayTextColor(int res) {
        this.currentDayTextColor = res;
    }

    public int getMarkerTextColor() {
        return markerTextColor;
    }

    /**
     * Not repainted here. Setting Color.WHITE again brings back the black default.
     */
    public void setMarkerTextColor(int markerTextColor) {
        this.markerTextColor = markerTextColor;
    }

    public void removeMark(Date date) {
        removeMark(format(date));
    }

    public void removeMark(String date) {
        marksMap.remove(date);
        setCalendarDate();
    }

    public void removeAllMarks() {
        marksMap.clear();
        setCalendarDate();
    }

    public void setCalendarDayBgColor(Date date, int res) {
        setCalendarDayBgColor(format(date), res);
    }

    /**
     * The value is a background resource id applied to the day's TextView. Adjacent-month cells
     * ignore it and stay transparent.
     */
    public void setCalendarDayBgColor(String date, int res) {
        dayBgColorMap.put(date, res);
        setCalendarDate();
    }

    public void setCalendarDaysBgColor(List<String> date, int res) {
        for (int i = 0; i < date.size(); i++)
            dayBgColorMap.put(date.get(i), res);
        setCalendarDate();
    }

    public void setCalendarDayBgColor(String[] date, int res) {
        for (int i = 0; i < date.length; i++)
            dayBgColorMap.put(date[i], res);
        setCalendarDate();
    }

    public void removeCalendarDayBgColor(Date date) {
        removeCalendarDayBgColor(format(date));
    }

    public void removeCalendarDayBgColor(String date) {
        dayBgColorMap.remove(date);
        setCalendarDate();
    }

    public void removeAllBgColor() {
        dayBgColorMap.clear();
        setCalendarDate();
    }

    /**
     * Reads the key grid of the page painted last. Row and column must be within 0 to 5 and 0 to
     * 6.
     */
    public String getDate(int row, int column) {
        return dates[row][column];
    }

    public boolean hasMarked(String date) {
        return marksMap.get(date) != null;
    }

    /**
     * Both maps are cleared without repainting, so cells keep their look until the next call that
     * runs setCalendarDate.
     */
    public void clearAll() {
        marksMap.clear();
        dayBgColorMap.clear();
    }

    /**
     * Gives a RelativeLayout cell a mark icon as a second child, aligned to the bottom-right, or
     * removes that child when the date has no mark. The child-count check keeps repeated calls
     * from stacking icons, and an icon already present keeps its first resource.
     */
    private void setMarker(RelativeLayout txt, int row, int col) {
        int childCount = txt.getChildCount();

        if (marksMap.get(dates[row][col]) != null) {

            if (childCount < 2) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        (int) (tb * 0.7), (int) (tb * 0.7));
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                params.setMargins(0, 0, 1, 1);
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(marksMap.get(dates[row][col]));
                imageView.setLayoutParams(params);
                txt.addView(imageView);
            }
        } else {
            if (childCount > 1) {
                txt.removeView(txt.getChildAt(1));
            }
        }
    }

    /**
     * Sets the date's mark drawable, or null, as the bottom compound drawable of the day TextView,
     * so the icon sits under the number. The bounds have to be set here because
     * setCompoundDrawables uses the bounds the drawable already has.
     */
    private void setMarker(View view, int row, int col) {
        Drawable drawable = null;

        if (marksMap.get(dates[row][col]) != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) (tb * 0.7), (int) (tb * 0.7));
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

            params.setMargins(0, 0, 1, 1);
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(marksMap.get(dates[row][col]));
            imageView.setLayoutParams(params);
            drawable = getResources().getDrawable(marksMap.get(dates[row][col]));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        ((TextView) view).setCompoundDrawables(null, null, null, drawable);

    }

    /**
     * Takes a Date-style year offset and a zero-based month, and returns that month's day count.
     * clear() resets the other fields, so the lookup does not depend on the current time. Example:
     * month index 1 gives 28 or 29, depending on the year.
     */
    private int getDateNum(int year, int month) {
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.clear();
        aCalendar.set(Calendar.YEAR, year + 1900); // year是距时间原点（1900年）的相对值，实际值年
        aCalendar.set(Calendar.MONTH, month); // month为0-11，分别表示1-12月
        return aCalendar.getActualMaximum(Calendar.DATE);
    }

    /**
     * Depends on drawFrame's layout: child 1 of a page is the grid container, whose children are
     * the row layouts.
     */
    private RelativeLayout getDateView(int row, int col) {
        LinearLayout aColumn = (LinearLayout) currentCalendar.getChildAt(1);
        LinearLayout aRow = (LinearLayout) aColumn.getChildAt(row);
        return (RelativeLayout) aRow.getChildAt(col);
    }

    /**
     * Builds the "yyyy-MM-dd" key used by dates and both maps. For example, month index 0 and day
     * 5 give "-01-05" after the year.
     */
    private String format(Date date) {
        return addZero(date.getYear() + 1900, 4) + "-"
                + addZero(date.getMonth() + 1, 2) + "-"
                + addZero(date.getDate(), 2);
    }

    /**
     * Left-pads numbers for format. With 2 digits, 7 becomes "07" and 12 stays "12". Four-digit
     * years go through the final else unchanged, and any other digit count returns the number as
     * it is.
     */
    private static String addZero(int num, int digit) {
        String result = null;
        switch (digit) {
            case 2:
                if (num < 10) {
                    result = "0" + num;
                } else {
                    result = num + "";
                }
                break;
            case 4:
                if (num < 10) {
                    result = "000" + num;
                } else if (num < 100 && num > 10) {
                    result = "00" + num;
                } else if (num < 1000 && num > 100) {
                    result = "0" + num;
                } else {
                    result = num + "";
                }
                break;
            default:
                result = num + "";
                break;
        }
        return result;
    }

    /**
     * Touch events go to the gesture detector first. If it reports an event handled, dispatch ends
     * there and no child cell sees it; otherwise the normal dispatch to cells and their click
     * listeners goes on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gd != null) {
            if (gd.onTouchEvent(ev))
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gd.onTouchEvent(event);
    }

    public OnCalendarClickListener getOnCalendarClickListener() {
        return onCalendarClickListener;
    }

    public void setOnCalendarClickListener(
            OnCalendarClickListener onCalendarClickListener) {
        this.onCalendarClickListener = onCalendarClickListener;
    }

    public OnCalendarDateChangedListener getOnCalendarDateChangedListener() {
        return onCalendarDateChangedListener;
    }

    public void setOnCalendarDateChangedListener(
            OnCalendarDateChangedListener onCalendarDateChangedListener) {
        this.onCalendarDateChangedListener = onCalendarDateChangedListener;
    }

    public Date getThisday() {
        return thisday;
    }

    public void setThisday(Date thisday) {
        this.thisday = thisday;
    }

    public Map<String, Integer> getDayBgColorMap() {
        return dayBgColorMap;
    }

    public void setDayBgColorMap(Map<String, Integer> dayBgColorMap) {
        this.dayBgColorMap = dayBgColorMap;
    }

    /**
     * Called only for days of the displayed month, with the cell's row and column and its
     * "yyyy-MM-dd" key.
     */
    public interface OnCalendarClickListener {

        public void onCalendarClick(View v, int row, int column, String date);
    }

    /**
     * Called after nextMonth or lastMonth, with the full year and a one-based month.
     */
    public interface OnCalendarDateChangedListener {

        public void onCalendarDateChanged(int year, int month);
    }

    /**
     * Each gesture callback from here to the end returns false or has an empty body.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {

        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
