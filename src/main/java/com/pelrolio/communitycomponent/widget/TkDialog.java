/*
 * Builds, shows and sizes the app's modal dialogs through static factory methods, one per dialog.
 * Each method inflates a layout into a new Dialog with a DialogStyle theme, fills in text, and
 * wires click handlers. The handlers close the dialog and report the user's choice through one of
 * the listener interfaces at the bottom, either at once or after a 200 ms Handler delay. Several
 * dialogs read the "theme_style" preference to pick drawables and text colors. No state is shared
 * between calls, and some methods return the Dialog so the caller can dismiss it later.
 */
package com.pelrolio.communitycomponent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.DialogSelectYearsRvAdapter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StatusBarUtil;
import com.pelrolio.library.utils.SystemUtils;
import com.pelrolio.library.utils.ToastUtils;

import java.util.List;

/**
 * Has no instance members: every method is static and builds a new Dialog, so nothing carries over
 * between calls.
 */
public class TkDialog {

    /**
     * Upper bound on the note text length, checked only when the save button is pressed, not while
     * typing.
     */
    private static final int MAX_NOTE_TEXT_COUNT = 800;

    //选择考试年份的dialog
    public static Dialog showSelectYearsDialog(final Context context, final List<String> years, final DialogClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Not cancelable, so the back key does nothing here and the dialog closes only through the
        // three buttons below, each of which calls the listener. The listener is called without a
        // null check, so callers must pass one.
        dialog.setCancelable(false);
        final View view = LayoutInflater.from(context).inflate(R.layout.tk_dialog_set_years, null);
        dialog.setContentView(view);
        RecyclerView dialogRv = view.findViewById(R.id.recycler_view);
        // Shows the years in a three-column grid, so seven years fill rows of 3, 3 and 1.
        dialogRv.setLayoutManager(new GridLayoutManager(context, 3));
        // The 20 dp spacing is converted to pixels for the current screen density before it is
        // handed to the divider decoration.
        dialogRv.addItemDecoration(new GridDividerItemDecoration(DensityUtils.dip2px(context, 20)));
        final DialogSelectYearsRvAdapter adapter = new DialogSelectYearsRvAdapter(context, years);
        dialogRv.setAdapter(adapter);

        // This button and the close icon below behave the same: both dismiss and report cancel, so
        // the listener cannot tell them apart.
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialogClickListener.cancel();
            }
        });

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialogClickListener.cancel();
            }
        });

        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter saves its selection before the dialog closes and before confirm is
                // reported, so the listener runs after the save call has returned.
                adapter.saveYears();
                dialog.dismiss();
                dialogClickListener.confirm();
            }
        });
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window takes the full screen width and is anchored to the bottom edge.
        attributes.width = ScreenUtil.getScreenWidth(context);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }

    //纠错页面提示题量已超
    public static Dialog showCorrectExceedDialog(final Context context, final DialogClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Not cancelable: only the two buttons close it, so the listener always gets exactly one
        // of confirm or cancel.
        dialog.setCancelable(false);
        final View view = LayoutInflater.from(context).inflate(R.layout.tk_dialog_correct_exceed, null);
        dialog.setContentView(view);
        // The buy button maps to confirm and the other button maps to cancel.
        view.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialogClickListener.confirm();
            }
        });
        view.findViewById(R.id.tv_cut_zz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialogClickListener.cancel();
            }
        });
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is 77% of the screen width, truncated to an int; on a 1080 px wide screen that
        // gives (int) 831.6 = 831.
        attributes.width = (int) (ScreenUtil.getScreenWidth(context) * 0.77);

        window.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    //纠错页面买题提示
    public static Dialog showCorrectBuyDialog(final Context context, final DialogSingleClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        final View view = LayoutInflater.from(context).inflate(R.layout.tk_dialog_correct_pay, null);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialogClickListener.confirm();
            }
        });
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (ScreenUtil.getScreenWidth(context) * 0.77);
        // The height is derived from the already truncated width, making the box slightly taller
        // than wide: 831 * 1.03 = 855.93, which truncates to 855.
        attributes.height = (int) (attributes.width * 1.03);

        window.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    /**
     * 通用弹窗(两个按钮)
     *
     * @param content       弹窗的内容
     * @param dialogBtn1Str 按钮1的文案
     * @param dialogBtn2Str 按钮2的文案
     * @param useTheme      是否跟随主题
     * @param callback      按钮点击的回调
     */
    public static Dialog showCurrencyDialog(Context context, String content, String dialogBtn1Str, String dialogBtn2Str, boolean useTheme, DialogClickListener callback) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        final View view = LayoutInflater.from(context).inflate(R.layout.tk_dialog_currency, null);
        dialog.setContentView(view);

        RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCutZz = view.findViewById(R.id.tv_cancel);
        TextView tvBuy = view.findViewById(R.id.tv_ok);
        tvContent.setText(content);
        tvCutZz.setText(dialogBtn1Str);
        tvBuy.setText(dialogBtn2Str);

        // Reads the stored theme, falling back to "1" when none has been saved.
        String theme = SharePreferencesUtil.getPreferences("theme_style", "1", context);
        // When the caller opts out of theming, the default look is forced whatever the preference
        // holds.
        if (!useTheme) {
            theme = "1";
        }
        // Only theme values other than "1" and "3" get the alternate drawables and hex colors;
        // "1", "3" and a forced default all use the white background and resource colors.
        if (!TextUtils.equals(theme, "1") && !TextUtils.equals(theme, "3")) {
            rlRoot.setBackground(context.getResources().getDrawable(R.drawable.bg_101318_radio_12));
            tvContent.setTextColor(Color.parseColor("#6b7582"));
            tvCutZz.setBackground(context.getResources().getDrawable(R.drawable.bg_232831_radio_17));
            tvCutZz.setTextColor(Color.parseColor("#616f7f"));
            tvBuy.setBackground(context.getResources().getDrawable(R.drawable.bg_216cc6_radio_17));
            tvBuy.setTextColor(Color.parseColor("#d2e1f3"));
        } else {
            rlRoot.setBackground(context.getResources().getDrawable(R.drawable.bg_white_radio_12));
            tvContent.setTextColor(context.getResources().getColor(R.color.color_666666));
            tvCutZz.setBackground(context.getResources().getDrawable(R.drawable.bg_f5f5f5_radio_17));
            tvCutZz.setTextColor(context.getResources().getColor(R.color.color_666666));
            tvBuy.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_radio_17));
            tvBuy.setTextColor(context.getResources().getColor(R.color.white));
        }

        // The left button reports cancel and the right button reports confirm; both dismiss the
        // dialog before the callback runs, and the callback is not null-checked.
        tvCutZz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.cancel();
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.confirm();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (ScreenUtil.getScreenWidth(context) * 0.77);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    /**
     * 通用弹窗(单个按钮)
     *
     * @param content    弹窗的内容
     * @param dialogBtn1 按钮的文案
     * @param useTheme   是否跟随主题
     * @param callback   按钮点击的回调，可为空
     */
    public static Dialog showCurrencySingleDialog(Context context, String content, String dialogBtn1, boolean useTheme, DialogSingleClickListener callback) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        final View view = LayoutInflater.from(context).inflate(R.layout.tk_dialog_currency_single, null);
        dialog.setContentView(view);

        RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvBuy = view.findViewById(R.id.tv_ok);
        tvContent.setText(content);
        tvBuy.setText(dialogBtn1);

        // Same theme selection as the two-button dialog, with only the content text and the single
        // button restyled.
        String theme = SharePreferencesUtil.getPreferences("theme_style", "1", context);
        if (!useTheme) {
            theme = "1";
        }
        if (!TextUtils.equals(theme, "1") && !TextUtils.equals(theme, "3")) {
            rlRoot.setBackground(context.getResources().getDrawable(R.drawable.bg_101318_radio_12));
            tvContent.setTextColor(Color.parseColor("#6b7582"));
            tvBuy.setBackground(context.getResources().getDrawable(R.drawable.bg_216cc6_radio_17));
            tvBuy.setTextColor(Color.parseColor("#d2e1f3"));
        } else {
            rlRoot.setBackground(context.getResources().getDrawable(R.drawable.bg_white_radio_12));
            tvContent.setTextColor(context.getResources().getColor(R.color.color_666666));
            tvBuy.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_radio_17));
            tvBuy.setTextColor(context.getResources().getColor(R.color.white));
        }


        // A null callback is allowed here: the button then only dismisses the dialog.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.confirm();
                }
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (ScreenUtil.getScreenWidth(context) * 0.77);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    public static void showAskQuestionDialog(Context mContext, DialogAskQuestionListener dialogNoteListener) {
        // Both bounds are inclusive: trimmed input of 20 to 200 characters is accepted.
        int minLength = 20;
        int maxLength = 200;
        // Cancelable is left at the Dialog default, and the cancel button only dismisses without
        // notifying the listener.
        Dialog mDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.tk_dialog_ask_question, null);
        mDialog.setContentView(view);

        EditText etInput = view.findViewById(R.id.daq_editView);
        view.findViewById(R.id.daq_cancel).setOnClickListener((v) -> mDialog.dismiss());
        view.findViewById(R.id.daq_confirm).setOnClickListener((v) -> {
            // The input is trimmed first, so padding does not count: "  abc  " is measured as 3
            // characters.
            String content = etInput.getText().toString().trim();
            // Each failing check shows a toast and leaves the dialog open so the user can keep
            // editing; for example, 19 characters triggers the minimum-length toast.
            if (content == null || content.length() == 0) {
                ToastUtils.showShortToast(mContext, "你还没有输入内容");
            } else if (content.length() < minLength) {
                ToastUtils.showShortToast(mContext, "不得少于"+minLength+"字");
            } else if (content.length() > maxLength) {
                // The toast includes the current length, so 230 characters reports 230 against the
                // limit of 200.
                ToastUtils.showShortToast(mContext,  "提问的内容不能超过"+maxLength+"个字"+",当前字数"+content.length());
            } else {
                // The listener receives the trimmed text before the dialog is dismissed.
                dialogNoteListener.onSubmit(content);
                mDialog.dismiss();
            }
        });

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The division runs first in integer math, so the width is truncated to a multiple of 8:
        // 1080 / 10 * 8 = 864, and 1085 also gives 864.
        attributes.width = ScreenUtil.getScreenWidth(mContext) / 10 * 8;

        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnim);
        // Writes the modified attributes back to the window so the new width and the animation
        // style take effect.
        window.setAttributes(attributes);
        mDialog.show();
    }

    public static void showNoteDialogHeightEqualsTop(View view, CharSequence notStr, DialogNoteListener dialogNoteListener) {
        // The activity is resolved from the view, so the view must be attached to an activity's
        // hierarchy.
        Activity activity = SystemUtils.INSTANCE.getActivityFromView(view);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int screenHeight = ScreenUtil.getScreenHeight(activity);
        // The sheet height runs from the view's top on screen down to the screen bottom. For
        // example, a screen height of 2000 with the view top at 800 gives 1200.
        int calculateHeight = screenHeight - location[1];
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 the status bar height is added, so the 1200 above becomes 1260 when the
            // bar is 60 px tall.
            calculateHeight+= StatusBarUtil.getStatusBarHeight(activity);
        }
        showNoteDialog(activity, calculateHeight, notStr, dialogNoteListener);
    }

    public static void showNoteDialogHeightEqualsView(View view, CharSequence notStr, DialogNoteListener dialogNoteListener) {
        // Uses the view's measured height, which is 0 if the view has not been measured yet,
        // giving a zero-height sheet.
        showNoteDialog(view.getContext(), view.getMeasuredHeight(), notStr, dialogNoteListener);
    }

    //编辑笔记弹窗
    private static void showNoteDialog(Context context, int expectHeight, CharSequence notStr, DialogNoteListener dialogNoteListener) {
        // A null or empty note becomes "", so the later length check and setText never see null.
        if(TextUtils.isEmpty(notStr)) {
            notStr = "";
        }
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Only outside touches are blocked; the back key can still dismiss the dialog, and then
        // save is not called.
        dialog.setCanceledOnTouchOutside(false);
        final View view = LayoutInflater.from(context).inflate(R.layout.tk_dialog_edit_note, null);
        dialog.setContentView(view);
        //布局高度设为传入的高度
        View layoutV = view.findViewById(R.id.den_layout);
        // Forces the sheet's root to the height chosen by the caller, overriding the layout's own
        // height.
        layoutV.getLayoutParams().height = expectHeight;
        TextView titleTv = view.findViewById(R.id.den_title);
        EditText editText = view.findViewById(R.id.den_note_edit);
        AppCompatImageView closeIv = view.findViewById(R.id.den_close);
        String theme = SharePreferencesUtil.getPreferences("theme_style", "1", context);
        // Theme "2" and theme "3" each get their own background, close icon and colors; any other
        // value, including the default "1", falls to the white branch.
        if (TextUtils.equals(theme, "2")) {
            layoutV.setBackgroundResource(R.drawable.bg_1c2029_radio_top_22);
            closeIv.setImageResource(R.mipmap.tk_icon_dialog_close);
            titleTv.setTextColor(Color.parseColor("#7D8998"));
            editText.setTextColor(Color.parseColor("#4D5A6A"));
            editText.setHintTextColor(Color.parseColor("#4D5A6A"));
            editText.setBackgroundColor(Color.parseColor("#1C2029"));
        } else if (TextUtils.equals(theme, "3")) {
            layoutV.setBackgroundResource(R.drawable.bg_c7e5cc_radio_top_22);
            closeIv.setImageResource(R.mipmap.tk_icon_dialog_close_black);
            titleTv.setTextColor(Color.parseColor("#333333"));
            editText.setTextColor(Color.parseColor("#333333"));
            editText.setBackgroundColor(Color.parseColor("#C7E5CC"));
        } else {
            layoutV.setBackgroundResource(R.drawable.bg_white_radio_top_22);
            closeIv.setImageResource(R.mipmap.tk_icon_dialog_close);
            titleTv.setTextColor(Color.parseColor("#333333"));
            editText.setTextColor(Color.parseColor("#333333"));
            editText.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        editText.setText(notStr);
        if (notStr.length() > 0) {
            // The cursor is placed after the last character, so for "abc" it sits at 3.
            // Empty text is skipped.
            editText.setSelection(editText.getText().length());
        }
        //关闭按钮点击事件
        closeIv.setOnClickListener(v -> dialog.dismiss());
        //保存笔记点击事件
        view.findViewById(R.id.den_save).setOnClickListener(v -> {
            Editable text = editText.getText();
            // Rejects text over 800 characters and reports how many characters are over: 850
            // characters shows 50. Text of exactly 800 is accepted.
            if(text.length() > MAX_NOTE_TEXT_COUNT) {
                ToastUtils.showShortToast(context, "超过最大字数限制:" + (text.length() - MAX_NOTE_TEXT_COUNT));
            } else {
                // The text is passed untrimmed, unlike the question dialog, and the listener runs
                // before the dismiss.
                dialogNoteListener.save(editText.getText().toString());
                dialog.dismiss();
            }
        });
        // The watcher is added after the initial setText, so filling in the existing note does not
        // fire noteStrChange; every later edit does, including edits past the limit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                dialogNoteListener.noteStrChange(s);
            }
        });

        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The sheet spans the full screen width and slides in from the bottom edge.
        attributes.width = ScreenUtil.getScreenWidth(context);

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(attributes);
        dialog.show();
    }

    public static Dialog showSelectDialog(Context context, String toast, final DialogClickListener dialogClickListener){
        // Delegates to the overload that keeps the layout's default button labels.
        return ShowDialog(context, toast, dialogClickListener);
    }

    private static Dialog ShowDialog(Context context, String toast, final DialogClickListener dialogClickListener){
        View view = LayoutInflater.from(context).inflate(R.layout.tk_dialog_2023, null);

        // The inflated view is passed on untouched, so the button labels come from the layout
        // itself.
        return ShowDialog(context, toast, view, dialogClickListener);
    }

    public static Dialog showSelectDialog(Context context, String toast, String cancelStr, String okStr, final DialogClickListener dialogClickListener){
        return ShowDialog(context, toast, cancelStr, okStr, dialogClickListener);
    }

    /**
     * Same as above, except the button labels are replaced before the view reaches the shared
     * builder.
     */
    private static Dialog ShowDialog(Context context, String toast, String cancelStr, String okStr, final DialogClickListener dialogClickListener){
        View view = LayoutInflater.from(context).inflate(R.layout.tk_dialog_2023, null);
        ((TextView)view.findViewById(R.id.new_cancel)).setText(cancelStr);
        ((TextView)view.findViewById(R.id.new_confirm)).setText(okStr);
        return ShowDialog(context, toast, view, dialogClickListener);
    }


    private static Dialog ShowDialog(Context context, String toast, View view, final DialogClickListener dialogClickListener){
        // Uses the library module's DialogStyle rather than this module's, unlike the other
        // dialogs in this class.
        final Dialog dialog = new Dialog(context, com.pelrolio.library.R.style.DialogStyle);
        // Cancelable: the back key closes the dialog without calling either listener method.
        dialog.setCancelable(true);

        dialog.setContentView(view);
        TextView dsToastTv = view.findViewById(R.id.new_toast);
        dsToastTv.setText(toast);
        view.findViewById(R.id.new_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The callback is posted 200 ms after the dismiss, on the looper of the thread
                // handling the click, so the listener runs after the dialog has started closing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogClickListener.cancel();
                    }
                }, 200);
            }
        });
        view.findViewById(R.id.new_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogClickListener.confirm();
                    }
                }, 200);
            }
        });
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // In landscape the width is based on the screen height, so it is 80% of whatever
        // getScreenHeight returns, for example 864 for 1080.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = ScreenUtil.getScreenHeight(context) / 10 * 8;
        } else {
            attributes.width = ScreenUtil.getScreenWidth(context) / 10 * 8;
        }

        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }

    public static void mockSelectVolume(Context context, int vol1, int vol2, int vol3, DialogItemClickListener dialogItemClickListener){
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        final View view = LayoutInflater.from(context).inflate(R.layout.tk_dialog_mock_select_volue, null);
        //点击外部弹框隐藏
        dialog.setCancelable(true);
        dialog.setContentView(view);

        TextView rb1 = view.findViewById(R.id.dmsv_rg_rb_1);
        TextView rb2 = view.findViewById(R.id.dmsv_rg_rb_2);
        TextView rb3 = view.findViewById(R.id.dmsv_rg_rb_3);

        // A count of zero hides that option, so it can never be picked. Any nonzero count,
        // negative ones included, is shown in the label.
        if (vol1 == 0) {
            rb1.setVisibility(View.GONE);
        } else {
            rb1.setText("卷一（共" + vol1 + "题）");
        }
        if (vol2 == 0) {
            rb2.setVisibility(View.GONE);
        } else {
            rb2.setText("卷二（共" + vol2 + "题）");
        }
        if (vol3 == 0) {
            rb3.setVisibility(View.GONE);
        } else {
            rb3.setText("卷三（共" + vol3 + "题）");
        }

        // One listener serves all three options and maps the clicked view's id to the volume
        // string "1", "2" or "3".
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.dmsv_rg_rb_1) {
                    dialogItemClickListener.confirm("1");
                }
                else if(v.getId() == R.id.dmsv_rg_rb_2) {
                    dialogItemClickListener.confirm("2");
                }
                else if(v.getId() == R.id.dmsv_rg_rb_3) {
                    dialogItemClickListener.confirm("3");
                }
                // The dialog is dismissed after the callback has run, unlike the dialogs that
                // dismiss first.
                dialog.dismiss();
            }
        };

        rb1.setOnClickListener(listener);
        rb2.setOnClickListener(listener);
        rb3.setOnClickListener(listener);

        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = ScreenUtil.getScreenHeight(context) / 10 * 8;
        } else {
            attributes.width = ScreenUtil.getScreenWidth(context) / 10 * 8;
        }
        window.setAttributes(attributes);
        dialog.show();
    }

    public static void noPermissions(Context context, String toast, final DialogClickListener dialogClickListener){
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        final View view = LayoutInflater.from(context).inflate(R.layout.tk_dialog_no_permissions, null);
        //点击外部不会弹框隐藏
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        TextView dnpToastv = view.findViewById((R.id.dnp_toast));
        dnpToastv.setText(toast);
        view.findViewById(R.id.dnp_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Each button reports its choice 200 ms after the dismiss, the same delay used by
                // the shared select dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogClickListener.cancel();
                    }
                }, 200);
            }
        });

        view.findViewById(R.id.dnp_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogClickListener.confirm();
                    }
                }, 200);
            }
        });

        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = ScreenUtil.getScreenHeight(context) / 10 * 8;
        } else {
            attributes.width = ScreenUtil.getScreenWidth(context) / 10 * 8;
        }
        window.setAttributes(attributes);
        dialog.show();
    }

    public static void mockOver(Context context){
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        final View view = LayoutInflater.from(context).inflate(R.layout.tk_dialog_mock_over, null);
        //点击外部不会弹框隐藏
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        view.findViewById(R.id.dmo_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = ScreenUtil.getScreenHeight(context) / 10 * 8;
        } else {
            attributes.width = ScreenUtil.getScreenWidth(context) / 10 * 8;
        }
        window.setAttributes(attributes);
        dialog.show();
    }

    public static void mockNotStarted(Context context, String startDate){
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        final View view = LayoutInflater.from(context).inflate(R.layout.tk_dialog_mock_not_start, null);
        //点击外部弹框隐藏
        dialog.setCancelable(true);
        dialog.setContentView(view);
        TextView startDateTv = view.findViewById(R.id.dmns_date);
        // The start date is shown exactly as passed, after a fixed label.
        startDateTv.setText("开始时间：" + startDate);
        view.findViewById(R.id.dmns_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = ScreenUtil.getScreenHeight(context) / 10 * 8;
        } else {
            attributes.width = ScreenUtil.getScreenWidth(context) / 10 * 8;
        }
        window.setAttributes(attributes);
        dialog.show();
    }

    public static void showBookExportDialog(Context context, String tipsStr, String pdfUrl, int tNum, DialogBookClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        final View view = LayoutInflater.from(context).inflate(R.layout.tk_dialog_expore_book, null);
        //点击外部不会弹框隐藏
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        ((TextView) view.findViewById(R.id.deb_title)).setText(tipsStr + "本导出成功");
        ((TextView) view.findViewById(R.id.deb_tips_1)).setText("为您导出题目" + tipsStr);
        ((TextView) view.findViewById(R.id.deb_tips_5)).setText(String.valueOf(tNum));

        // Before the buttons are wired, the caller's tips string is placed in both the title and
        // the first tip, and the question count is shown as plain digits.
        view.findViewById(R.id.deb_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.deb_copy_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Hands back the pdfUrl given to this method, so the listener does not
                        // need to keep it itself.
                        dialogClickListener.copyUrl(pdfUrl);
                    }
                }, 200);
            }
        });
        view.findViewById(R.id.deb_go_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // goWeb carries no arguments, so the listener must already know what to
                        // open.
                        dialogClickListener.goWeb();
                    }
                }, 200);
            }
        });

        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = ScreenUtil.getScreenHeight(context) / 10 * 8;
        } else {
            attributes.width = ScreenUtil.getScreenWidth(context) / 10 * 8;
        }
        window.setAttributes(attributes);
        dialog.show();
    }

    /**
     * Two-choice result shared by several dialogs. Which button maps to cancel or confirm depends
     * on the dialog, and in the shared select and permission dialogs the call arrives 200 ms after
     * the dismiss.
     */
    public interface DialogClickListener {
        void cancel();

        void confirm();
    }

    /**
     * Used by the one-button dialogs; the one-button currency dialog accepts a null listener,
     * while the buy dialog calls it without a check.
     */
    public interface DialogSingleClickListener {
        void confirm();
    }

    /**
     * Receives only text that has been trimmed and whose length is between 20 and 200 characters.
     */
    public interface DialogAskQuestionListener {
        void onSubmit(String content);
    }

    /**
     * save receives the full untrimmed note once it passes the 800-character check; noteStrChange
     * fires on every user edit with the live Editable.
     */
    public interface DialogNoteListener {
        void save(String content);

        void noteStrChange(CharSequence content);
    }

    /**
     * Receives "1", "2" or "3" to match the chosen volume option.
     */
    public interface DialogItemClickListener {
        void confirm(String volume);
    }

    /**
     * Both calls arrive 200 ms after the export dialog has been dismissed.
     */
    public interface DialogBookClickListener {
        void copyUrl(String pdfUrl);
        void goWeb();
    }
}
