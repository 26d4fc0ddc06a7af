/*
 * Builds and shows the app's pop-up dialogs through static factory methods: confirm and alert
 * boxes, two-volume pickers, a stage-and-law course filter, a date-range calendar, a bottom list
 * picker, a drawing pad, a note editor and an export result box. Each method follows the same
 * steps: create a Dialog with R.style.DialogStyle, inflate a layout, look up its views, wire click
 * handlers, size and place the window, then show it. Results go back to the caller through the
 * small listener interfaces declared alongside, and most handlers dismiss the dialog before
 * calling the listener. The only state shared between calls is the static start and end date used
 * by the calendar dialog; everything else lives in locals captured by the handlers.
 */
package com.pelrolio.library.widgets;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.pelrolio.library.R;
import com.pelrolio.library.adapter.DialogBottomListAdapter;
import com.pelrolio.library.adapter.DialogLawAdapter;
import com.pelrolio.library.entity.LearnCourseDetailScreenEntity;
import com.pelrolio.library.entity.ReportTestEntity;
import com.pelrolio.library.entity.VolumeEntity360;
import com.pelrolio.library.utils.DateUtil;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 通用dialog
 */
public class Dialog2023 {
    private static final int MAX_NOTE_TEXT_COUNT = 800;//笔记内容最大值为800

    /**
     * Selection state of the calendar dialog, shared by every call because it is static.
     * showCalendarDialog seeds it, the tap handlers rewrite it, and the dismiss listener sets both
     * back to null, so only one calendar dialog at a time keeps consistent state.
     */
    static String startDate, endDate;

    /**
     * showCurrencyDialog:(通用弹窗)
     */
    public static Dialog showCurrencyDialog(
            Context context,
            String contentStr,
            String leftStr,
            String rightStr,
            final Dialog2023.DialogClickListener dialogClickListener) {
        // Two-button mode: the single-button listener is passed as null, so the OK button reports
        // through dialogClickListener.confirm and the cancel button through its cancel.
        return showDialog(context, contentStr, leftStr, rightStr, false, dialogClickListener, null);
    }

    /**
     * showCurrencyDialogSingle:(通用弹窗单按钮)
     */
    public static Dialog showCurrencyDialogSingle(
            Context context,
            String contentStr,
            String buttonStr,
            final Dialog2023.DialogClickListenerSingle dialogClickListenerSingle) {
        // Single-button mode: leftStr and the two-button listener are null, so rightStr is the
        // only text that labels a visible button.
        return showDialog(context, contentStr, null, buttonStr, true, null, dialogClickListenerSingle);
    }

    /**
     * showDialog:(通用弹窗,单按钮或双按钮)
     */
    private static Dialog showDialog(
            Context context,
            String contentStr,
            String leftStr,
            String rightStr,
            final boolean isSingle,
            final Dialog2023.DialogClickListener dialogClickListener,
            final Dialog2023.DialogClickListenerSingle dialogClickListenerSingle) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Not cancelable, so the back key and outside taps leave it open; only the buttons close
        // it.
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_currency_2023, null);
        dialog.setContentView(view);

        LinearLayout rl_root = (LinearLayout) view.findViewById(R.id.rl_root);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        // center_tag sits between the two buttons and is hidden together with the cancel button in
        // single mode.
        View center_tag = view.findViewById(R.id.center_tag);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);

        tv_content.setText(contentStr);
        // The OK label is rightStr, or "确认" through StrUtil.isEmptyResultString, in both modes.
        // The cancel label gets the same treatment with "取消", but only when the cancel button is
        // shown.
        tv_ok.setText(StrUtil.isEmptyResultString(rightStr, "确认"));
        if (isSingle) {
            tv_cancel.setVisibility(View.GONE);
            center_tag.setVisibility(View.GONE);

        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            center_tag.setVisibility(View.VISIBLE);
            tv_cancel.setText(StrUtil.isEmptyResultString(leftStr, "取消"));
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs first, so the listener is called with the dialog already closed. In
                // single mode dialogClickListener is null, and nothing further happens.
                dialog.dismiss();
                if (dialogClickListener != null) {
                    dialogClickListener.cancel();
                }
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // isSingle picks which listener receives the confirm, because the two listeners
                // arrive separately and the public entry points always pass null for the unused
                // one.
                if (isSingle) {
                    if (dialogClickListenerSingle != null) {
                        dialogClickListenerSingle.confirm();
                    }
                } else {
                    if (dialogClickListener != null) {
                        dialogClickListener.confirm();
                    }
                }

            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 77% of the screen width, truncated to an int: a 1080 px wide screen gives (int)
        // 831.6 = 831 px.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.77); // 宽度
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    /**
     * showSelectVolume:(卷册选择弹窗)
     */
    public static Dialog showSelectVolume(
            Context context,
            ArrayList<ReportTestEntity.Test.VolumeData> volumeList,
            final Dialog2023.DialogSelectListener dialogSelectListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Cancelable, so the back key or an outside tap closes the picker without calling the
        // listener.
        dialog.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_360_volume_selector, null);
        dialog.setContentView(view);

        TextView tv_volume1 = (TextView) view.findViewById(R.id.tv_volume1);
        TextView tv_volume2 = (TextView) view.findViewById(R.id.tv_volume2);
        // volumeList must hold at least two entries. Only the first two names are shown; any later
        // entries are ignored.
        tv_volume1.setText(volumeList.get(0).getVolumeName());
        tv_volume2.setText(volumeList.get(1).getVolumeName());
        tv_volume1.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogSelectListener != null) {
                // The listener gets a 1-based index as a string: "1" for the first volume, "2" for
                // the second.
                dialogSelectListener.confirm("1");
            }
        });
        tv_volume2.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogSelectListener != null) {
                dialogSelectListener.confirm("2");
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A fixed 270 dp width converted to pixels, so the picker keeps the same physical size
        // across screen densities.
        lp.width = DensityUtils.dip2px(dialogWindow.getContext(), 270.f);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    /**
     * show360Volume:(卷册选择弹窗,显示各卷题目数量)
     */
    public static Dialog show360Volume(
            Context context,
            VolumeEntity360 volumeList,
            final Dialog2023.DialogSelectListener dialogSelectListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_360_volume_selector, null);
        dialog.setContentView(view);

        TextView tv_volume1 = (TextView) view.findViewById(R.id.tv_volume1);
        TextView tv_volume2 = (TextView) view.findViewById(R.id.tv_volume2);
        // Uses the same layout and callbacks as showSelectVolume, but the labels come from
        // VolumeEntity360.getVolumeList and include the question count.
        List<VolumeEntity360.VolumeListBean> volumeListBean = volumeList.getVolumeList();
        // Each label is the value followed by the count: value "A" with qtNum 30 gives "A(共30题)".
        // The list needs at least two beans.
        tv_volume1.setText(volumeListBean.get(0).getValue() + "(共" + volumeListBean.get(0).getQtNum() + "题)");
        tv_volume2.setText(volumeListBean.get(1).getValue() + "(共" + volumeListBean.get(1).getQtNum() + "题)");
        tv_volume1.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogSelectListener != null) {
                dialogSelectListener.confirm("1");
            }
        });
        tv_volume2.setOnClickListener(v -> {
            dialog.dismiss();
            if (dialogSelectListener != null) {
                dialogSelectListener.confirm("2");
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtils.dip2px(context, 270.f);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    /**
     * showCtbDialog:(单按钮提示弹窗)
     */
    public static Dialog showCtbDialog(
            Context context) {
        // A tip dialog with one button that only dismisses it; nothing is reported back to the
        // caller.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_ctb_xb, null);
        dialog.setContentView(view);

        TextView dcx_btn = (TextView) view.findViewById(R.id.dcx_btn);
        dcx_btn.setOnClickListener(v -> dialog.dismiss());

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.77); // 宽度
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    /**
     * Receives the chosen volume as "1" or "2" from the two volume pickers.
     */
    public interface DialogSelectListener {
        void confirm(String index);
    }

    public interface DialogClickListenerSingle {
        void confirm();
    }

    /**
     * Adds cancel to the confirm inherited from DialogClickListenerSingle, so a two-button
     * listener also fits the single-button type. showBottomListDialog uses this to pass a dismiss
     * hook into its adapter.
     */
    public interface DialogClickListener extends Dialog2023.DialogClickListenerSingle {
        void cancel();
    }

    /**
     * showClassConditionSelector:(课程筛选)
     */
    public static Dialog showClassConditionSelector(
            Context context,
            LearnCourseDetailScreenEntity entity,
            final ClassConditionSelectorListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Not cancelable. The reset button does not close the dialog either, so the confirm button
        // is the only way out.
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_class_condition_selector, null);
        dialog.setContentView(view);
        // Stage labels are added to this wrapping layout at run time; the law subjects go into the
        // grid below it.
        final WordWrapView wordWrapView = (WordWrapView) view.findViewById(R.id.mfl);
        final GridView gridView = (WrapHeightGridView) view.findViewById(R.id.gv_view);
        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        final TextView tv_tip1 = (TextView) view.findViewById(R.id.tv_tip1);
        final TextView tv_tip2 = (TextView) view.findViewById(R.id.tv_tip2);

        // The medium typeface is loaded from the assets folder on every call and applied only to
        // the two tip labels.
        Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "Alibaba-PuHuiTi-Medium.ttf");
        tv_tip1.setTypeface(fontFace);
        tv_tip2.setTypeface(fontFace);

        //阶段ID
        ArrayList<String> stageIds = new ArrayList<>();
        //法律ID
        ArrayList<String> lawIds = new ArrayList<>();

        // Both variables point at the entity's own list, not a copy. Toggling setSelect here
        // therefore changes the beans the caller holds, and a later call with the same entity
        // starts from those selections.
        List<LearnCourseDetailScreenEntity.StageListBean> stageListCopy = entity.getStageList();
        List<LearnCourseDetailScreenEntity.StageListBean> stageList = stageListCopy;
        if (stageList != null && stageList.size() > 0) {
            //将选中的数据放入集合中
            for (int i = 0; i < stageList.size(); i++) {
                final LearnCourseDetailScreenEntity.StageListBean stageListBean = stageList.get(i);
                TextView label = new TextView(context);
                label.setText(stageListBean.getName());
                label.setTextSize(12);
                // Each bean's selected flag decides both the first look of its label and whether
                // its id is preloaded into stageIds.
                if (stageListBean.isSelect()) {
                    stageIds.add(stageListBean.getId());
                    label.setTextColor(context.getResources().getColor(R.color.color_378bf4));
                    label.setBackground(context.getResources().getDrawable(R.drawable.dialog_bg_condition_select));
                } else {
                    label.setTextColor(context.getResources().getColor(R.color.normal_text_color));
                    label.setBackground(context.getResources().getDrawable(R.drawable.dialog_bg_condition_unselect));
                }
                final TextView finalLabel = label;
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bean flag, the id list and the label colours are flipped together,
                        // which keeps stageIds equal to the ids of the beans marked selected.
                        // remove(Object) drops only the first matching id.
                        if (stageListBean.isSelect()) {
                            stageListBean.setSelect(false);
                            stageIds.remove(stageListBean.getId());
                            finalLabel.setTextColor(context.getResources().getColor(R.color.normal_text_color));
                            finalLabel.setBackground(context.getResources().getDrawable(R.drawable.dialog_bg_condition_unselect));
                        } else {
                            stageListBean.setSelect(true);
                            stageIds.add(stageListBean.getId());
                            finalLabel.setTextColor(context.getResources().getColor(R.color.color_378bf4));
                            finalLabel.setBackground(context.getResources().getDrawable(R.drawable.dialog_bg_condition_select));
                        }
                        // After every tap the OK label shows the combined count of both id lists.
                        tv_ok.setText(getNumText(stageIds.size() + lawIds.size()));
                    }
                });
                wordWrapView.addView(label);
            }
        }

        //获取法律科目
        List<LearnCourseDetailScreenEntity.StageListBean> lawList = entity.getLawList();
        //初始化适配器
        DialogLawAdapter adapter = new DialogLawAdapter(context, lawList);
        // The adapter is built even for a null or empty list, but it is attached to the grid only
        // when there are items. The reset handler still calls notifyDataSetChanged on it.
        if (lawList != null && lawList.size() > 0) {
            //将选中的数据放入集合中
            for (int i = 0; i < lawList.size(); i++) {
                // Preloads lawIds from the beans already marked selected, so the count and the
                // result start from the previous choice.
                if (lawList.get(i).isSelect()) {
                    lawIds.add(lawList.get(i).getId());
                }
            }
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LearnCourseDetailScreenEntity.StageListBean stageListBean = lawList.get(position);
                    if (stageListBean.isSelect()) {
                        stageListBean.setSelect(false);
                        lawIds.remove(stageListBean.getId());
                    } else {
                        stageListBean.setSelect(true);
                        lawIds.add(stageListBean.getId());
                    }
                    // Grid cells are drawn from the beans' flags, so the whole adapter is
                    // refreshed instead of restyling one view.
                    adapter.notifyDataSetChanged();
                    tv_ok.setText(getNumText(stageIds.size() + lawIds.size()));
                }
            });
        }
        // Sets the first label: with two stages and one law preselected, getNumText(3) gives
        // "确定(3)".
        tv_ok.setText(getNumText(stageIds.size() + lawIds.size()));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset tells the listener first, then clears both id lists and all flags; the
                // dialog stays open.
                listener.cancel();
                tv_ok.setText("确定");
                stageIds.clear();
                if (stageListCopy != null && stageListCopy.size() > 0) {
                    //移除全部子项
                    wordWrapView.removeAllViews();
                    // Labels are rebuilt from scratch rather than restyled. Each one gets a fresh
                    // click handler matching the first pass, and all start unselected.
                    for (int i = 0; i < stageListCopy.size(); i++) {
                        stageListCopy.get(i).setSelect(false);
                        final LearnCourseDetailScreenEntity.StageListBean stageListBean = stageListCopy.get(i);
                        TextView label = new TextView(context);
                        label.setText(stageListBean.getName());
                        label.setTextSize(12);
                        label.setTextColor(context.getResources().getColor(R.color.normal_text_color));
                        label.setBackground(context.getResources().getDrawable(R.drawable.dialog_bg_condition_unselect));

                        final TextView finalLabel = label;
                        label.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (stageListBean.isSelect()) {
                                    stageListBean.setSelect(false);
                                    stageIds.remove(stageListBean.getId());
                                    finalLabel.setTextColor(context.getResources().getColor(R.color.normal_text_color));
                                    finalLabel.setBackground(context.getResources().getDrawable(R.drawable.dialog_bg_condition_unselect));
                                } else {
                                    stageListBean.setSelect(true);
                                    stageIds.add(stageListBean.getId());
                                    finalLabel.setTextColor(context.getResources().getColor(R.color.color_378bf4));
                                    finalLabel.setBackground(context.getResources().getDrawable(R.drawable.dialog_bg_condition_select));
                                }
                                tv_ok.setText(getNumText(stageIds.size() + lawIds.size()));
                            }
                        });
                        wordWrapView.addView(label);
                    }
                }
                // lawIds is cleared after the stage labels are rebuilt. The OK text was already
                // set back to "确定", so no count is shown until the next tap.
                lawIds.clear();
                if (lawList != null) {
                    for (int i = 0; i < lawList.size(); i++) {
                        lawList.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Results are joined with commas: ids "a" and "b" give "a,b", an empty list gives
                // "", and num is the total of both lists.
                listener.confirm((stageIds.size() + lawIds.size()), String.join(",", stageIds), String.join(",", lawIds));
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width, docked at the bottom, entering with the dialogAnim window animation.
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialog.show();
        return dialog;
    }

    /**
     * Appends the count in parentheses only when it is positive: 3 gives "确定(3)", while 0 or a
     * negative number gives plain "确定".
     */
    private static String getNumText(int num) {
        return num > 0 ? "确定(" + num + ")" : "确定";
    }


    /**
     * confirm carries the total count and the comma-separated stage and law ids. cancel fires when
     * the reset button is tapped, not when the dialog closes.
     */
    public interface ClassConditionSelectorListener {
        void confirm(int num, String stageIds, String lawIds);

        void cancel();
    }

    /**
     * showCalendarDialog:(弹出自定义日历) 可选时间段,可切换月份,带回调
     */
    public static Dialog showCalendarDialog(
            Context context,
            String _startDate,
            String _endDate,
            final DialogCalendarListener listener) {
        // Seeds the shared static range from the caller; a second call replaces whatever an
        // earlier calendar dialog held.
        startDate = _startDate;
        endDate = _endDate;
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Not cancelable, so it closes only through cancel or confirm. Both paths run the dismiss
        // listener, which clears the range.
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_calendar_diy, null);
        dialog.setContentView(view);

        ImageButton dcd_last = (ImageButton) view.findViewById(R.id.dcd_last);
        ImageButton dcd_next = (ImageButton) view.findViewById(R.id.dcd_next);
        TextView dcd_current_time = (TextView) view.findViewById(R.id.dcd_current_time);
        CustomCalendar dcd_calendar = (CustomCalendar) view.findViewById(R.id.dcd_calendar);
        TextView dcd_cancel = (TextView) view.findViewById(R.id.dcd_cancel);
        TextView dcd_confirm = (TextView) view.findViewById(R.id.dcd_confirm);

        // Both arguments are null, so the header starts at the current month.
        dcd_current_time.setText(getCurrentMonthText(null, null));

        // The styling for today's cell is queued with post, so it runs from the view's message
        // queue after the rest of this setup code finishes.
        dcd_calendar.post(() -> {
            dcd_calendar.setCurrentDayBgColor(R.drawable.calendar_current_diy);
            dcd_calendar.setCurrentDayTextColor(Color.parseColor("#707d8c"));
        });

        // Paints the incoming range before any tap. The two drawables mark the ends of the range
        // and the colour fills the days between them.
        dcd_calendar.setBgAcrossTheMonth(startDate, endDate, R.drawable.calendar_start_diy, R.drawable.calendar_end_diy, R.color.color_calendar_diy);

        dcd_last.setOnClickListener(v -> dcd_calendar.lastMonth());
        dcd_next.setOnClickListener(v -> dcd_calendar.nextMonth());

        dcd_calendar.setOnCalendarClickListener((v, year, month, date) -> {
            // Tap rules: with a full range, the next tap clears it and becomes the new start with
            // no end. With no start, the tap becomes the start. Otherwise the tap becomes the end
            // when DateUtil returns Boolean.TRUE for (start, tap), and replaces the start when it
            // returns anything else.
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                dcd_calendar.clearBgAcrossTheMonth();
                // Passing 0 clears the old start cell's background before the start moves to the
                // tapped date.
                dcd_calendar.setCalendarDayBgColor(startDate, 0);
                startDate = date;
                endDate = null;
                return;
            }
            if (TextUtils.isEmpty(startDate)) {
                dcd_calendar.setCalendarDayBgColor(startDate, 0);
                startDate = date;
            } else {
                // Boolean.TRUE.equals treats a null result like false, so the tap then becomes a
                // new start instead of an end.
                if (Boolean.TRUE.equals(DateUtil.INSTANCE.theOneEarlyTwoData(startDate, date))) {
                    endDate = date;
                    dcd_calendar.setBgAcrossTheMonth(startDate, date, R.drawable.calendar_start_diy, R.drawable.calendar_end_diy, R.color.color_calendar_diy);
                } else {
                    dcd_calendar.setCalendarDayBgColor(startDate, 0);
                    startDate = date;
                }
            }
        });

        // The header follows month paging. Year and month arrive as ints and are turned into
        // strings for getCurrentMonthText.
        dcd_calendar.setOnCalendarDateChangedListener((year, month) -> {
            dcd_current_time.setText(getCurrentMonthText(String.valueOf(year), String.valueOf(month)));
        });

        dcd_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dcd_confirm.setOnClickListener(v -> {
            // confirm runs before dismiss so the listener reads the range before the dismiss
            // listener nulls it. endDate is still null if only one day was tapped.
            listener.confirm(startDate, endDate);
            dialog.dismiss();
        });

        // Resets the range on every dismissal, whatever closed the dialog, so the next call starts
        // only from the dates it is given.
        dialog.setOnDismissListener(d -> {
            startDate = null;
            endDate = null;
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }

    /**
     * Receives the start and end date strings; the end can be null when only a start was picked.
     */
    public interface DialogCalendarListener {
        void confirm(String startDate, String endDate);
    }

    /**
     * Fills a missing year or month from the current calendar. Calendar.MONTH counts from 0, so
     * one is added.
     */
    private static String getCurrentMonthText(String year, String month) {
        if (TextUtils.isEmpty(year)) {
            year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        }
        if (TextUtils.isEmpty(month)) {
            month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        }
        // A single-digit month is padded by joining the int 0 with the string: "3" becomes "03",
        // while "12" stays as it is. The result then reads year + "年03月".
        if (month.length() == 1) {
            month = 0 + month;
        }
        return year + "年" + month + "月";
    }

    /**
     * showBottomListDialog:(底部弹窗选择列表)
     */
    public static <T> Dialog showBottomListDialog(Context context, List<T> list, BottomListListener bottomListListener) {
        // A cancelable list anchored at the bottom. Item clicks are handled inside
        // DialogBottomListAdapter, which uses bottomListListener for row labels, the selected
        // index and click reports.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_bottom_list, null);
        dialog.setContentView(view);

        RecyclerView dbl_rv = (RecyclerView) view.findViewById(R.id.dbl_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        dbl_rv.setLayoutManager(linearLayoutManager);
        // Draws a 1 dp divider in #f5f5f5 between rows.
        dbl_rv.addItemDecoration(CommItemDecoration.createVertical(
                context, Color.parseColor("#f5f5f5"), DensityUtils.dip2px(context, 1))
        );
        // The adapter gets this hook so it can close the dialog; only cancel does anything, and
        // confirm is empty.
        DialogBottomListAdapter<T> dialogBottomListAdapter = new DialogBottomListAdapter<>(list, bottomListListener, new DialogClickListener() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void confirm() {
            }
        });
        dbl_rv.setAdapter(dialogBottomListAdapter);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 94% of the screen width, centred horizontally at the bottom; here the changed attributes
        // are written back with setAttributes.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.94);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Supplies the adapter with each row's text, the index to mark as selected, and a callback
     * with the position and item of a tapped row.
     */
    public interface BottomListListener<T> {
        /**
         * 选中下标
         */
        int getSelectedIndex();

        /**
         * 被点击
         */
        void isSelected(int position, T t);

        /**
         * 内容展示
         */
        String getItemText(T t);
    }

    /**
     * 画笔弹窗
     */
    public static Dialog showPaintDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Not cancelable, so the back key and outside taps are ignored; only the close icon
        // dismisses the pad.
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_paint, null);
        dialog.setContentView(view);

        DrawView dp_draw_view = (DrawView) view.findViewById(R.id.dp_draw_view);
        ImageView dp_cancel = (ImageView) view.findViewById(R.id.dp_cancel);
        ImageView dp_delete = (ImageView) view.findViewById(R.id.dp_delete);
        ImageView dp_quash = (ImageView) view.findViewById(R.id.dp_quash);
        ImageView dp_next = (ImageView) view.findViewById(R.id.dp_next);

        // The three icons map to undo, redo and clear on the drawing view, which alone holds the
        // drawing.
        dp_quash.setOnClickListener(v -> dp_draw_view.undo());
        dp_next.setOnClickListener(v -> dp_draw_view.redo());
        dp_delete.setOnClickListener(v -> dp_draw_view.clear());
        dp_cancel.setOnClickListener(v -> dialog.dismiss());

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is sized to the full screen width and height.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    public static void showNoteDialogHeightEqualsView(View view, CharSequence sequence, DialogNoteListener listener) {
        // The caller's view must already be measured, because its measured height becomes the
        // height of the note panel. Before a layout pass, getMeasuredHeight returns 0.
        showNoteDialog(view.getContext(), view.getMeasuredHeight(), sequence, listener);
    }

    /**
     * 显示笔记编辑框
     */
    private static void showNoteDialog(Context context, int layoutHeight, CharSequence charSequence, final DialogNoteListener listener) {
        // Null or empty input becomes "", so the length checks below run without a null check.
        if (TextUtils.isEmpty(charSequence)) {
            charSequence = "";
        }

        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Outside taps are ignored, but the dialog keeps Dialog's default cancelable setting, so
        // the back key still closes it without saving.
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tk_dialog_edit_note, null);
        dialog.setContentView(view);

        View den_layout = view.findViewById(R.id.den_layout);
        // The panel height is set on its layout params before the dialog is shown, so the panel
        // takes the caller view's height.
        den_layout.getLayoutParams().height = layoutHeight;

        TextView den_title = view.findViewById(R.id.den_title);
        EditText den_note_edit = view.findViewById(R.id.den_note_edit);
        AppCompatImageView den_close = view.findViewById(R.id.den_close);

        // The theme is read from the "theme_style" preference with "1" as the default; any value
        // other than "2" or "3" falls through to the white style.
        String preferences = SharePreferencesUtil.getPreferences("theme_style", "1", context);
        if (TextUtils.equals(preferences, "2")) {//深色主题
            den_layout.setBackgroundResource(R.drawable.bg_1c2029_radio_top_22);
            den_close.setImageResource(R.mipmap.tk_icon_dialog_close);
            den_title.setTextColor(Color.parseColor("#7D8998"));
            den_note_edit.setTextColor(Color.parseColor("#4D5A6A"));
            den_note_edit.setHintTextColor(Color.parseColor("#4D5A6A"));
            den_note_edit.setBackgroundColor(Color.parseColor("#1C2029"));

        } else if (TextUtils.equals(preferences, "3")) {//护眼主题
            den_layout.setBackgroundResource(R.drawable.bg_c7e5cc_radio_top_22);
            den_close.setImageResource(R.mipmap.tk_icon_dialog_close_black);
            den_title.setTextColor(Color.parseColor("#333333"));
            den_note_edit.setTextColor(Color.parseColor("#333333"));
            den_note_edit.setBackgroundColor(Color.parseColor("#C7E5CC"));

        } else {
            den_layout.setBackgroundResource(R.drawable.bg_white_radio_top_22);
            den_close.setImageResource(R.mipmap.tk_icon_dialog_close);
            den_title.setTextColor(Color.parseColor("#333333"));
            den_note_edit.setTextColor(Color.parseColor("#333333"));
            den_note_edit.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        den_note_edit.setText(charSequence);
        if (charSequence.length() > 0) {
            // The length check skips setting the selection on empty text.
            den_note_edit.setSelection(charSequence.length());
        }

        den_close.setOnClickListener((View v) -> {
            dialog.dismiss();
        });

        /* 保存笔记 */
        view.findViewById(R.id.den_save).setOnClickListener((View v) -> {
            // Save checks the length first. With 805 characters the toast reads "超过最大字数限制:5" and
            // the dialog stays open; at 800 or fewer, the text goes to save and the dialog closes.
            Editable text = den_note_edit.getText();
            int noteTextCount = text.length();
            if (noteTextCount > MAX_NOTE_TEXT_COUNT) {
                ToastUtils.showShortToast(context, "超过最大字数限制:" + (noteTextCount - MAX_NOTE_TEXT_COUNT));
                return;
            }
            listener.save(den_note_edit.getText().toString());
            dialog.dismiss();
        });

        den_note_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including ones past the limit, is forwarded to noteStrChange as the
                // live Editable.
                listener.noteStrChange(s);
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width at the bottom with the dialogAnim animation, written back with setAttributes.
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * save gets the final text once, on a save within the limit; noteStrChange gets every change
     * along the way.
     */
    public interface DialogNoteListener {

        void save(String noteStr);

        void noteStrChange(CharSequence noteStr);

    }

    /**
     * 导出弹窗
     */
    public static void showExportDialog(Context context, String tipsStr, String pdfUrl, int tNum) {
        // tipsStr is placed into the title and the first tip, and tNum is shown as text; pdfUrl is
        // used by the copy and open buttons.
        final Dialog exportDialog = new Dialog(context, R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_expore, null);
        // Outside taps are ignored, while the back key keeps its default behaviour.
        exportDialog.setCanceledOnTouchOutside(false);
        exportDialog.setContentView(view);

        ((TextView) view.findViewById(R.id.deb_title)).setText(tipsStr + "本导出成功");
        ((TextView) view.findViewById(R.id.deb_tips_1)).setText("为您导出题目" + tipsStr);
        ((TextView) view.findViewById(R.id.deb_tips_5)).setText(String.valueOf(tNum));

        view.findViewById(R.id.deb_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportDialog.dismiss();
            }
        });

        view.findViewById(R.id.deb_copy_url).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        exportDialog.dismiss();
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The dialog is dismissed first, then the link goes into the system
                        // clipboard as plain text with no label.
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, pdfUrl));
                        ToastUtils.showShortToast(context, "复制成功");
                    }
                }
        );

        view.findViewById(R.id.deb_go_web).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exportDialog.dismiss();
                // Opens pdfUrl with an ACTION_VIEW intent, letting the system pick an app that
                // handles the URI.
                Uri uri = Uri.parse(pdfUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);

            }
        });

        Window dialogWindow = exportDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // In landscape the screen height is used instead of the width. Either way the dialog width
        // is 80% of that side, computed in integers: 1080 gives 108 * 8 = 864 px.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = (ScreenUtils.getScreenHeight() / 10) * 8;
        } else {
            lp.width = (ScreenUtils.getScreenWidth() / 10) * 8;
        }

        dialogWindow.setAttributes(lp);
        exportDialog.show();
    }
}
