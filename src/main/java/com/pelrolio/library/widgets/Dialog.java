/*
 * Builds the app's dialogs on AlertDialog.Builder, each reporting the user's choice through one of
 * the listener interfaces declared here. Simple prompts use the builder's message, list and
 * buttons. Richer ones assemble a vertical layout from column, text, edit, row and check. The
 * player dialogs keep parallel arrays (SPEEDS, TIMINGS with TIMING_LABELS, SHARE_PLATFORMS with
 * SHARE_LABELS), so a tapped index maps straight to the value reported. Where a button must not
 * close its dialog, its click listener is replaced after show, once getButton no longer returns
 * null.
 */
package com.pelrolio.library.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrolio.library.utils.SharePreferencesUtil;

/**
 * The app's dialogs: confirmations, choices, sharing, payment, prize forms and player settings.
 * Each one is a plain AlertDialog whose buttons and rows report through the given listener.
 */
public class Dialog {

    /** Share targets, named as the share SDK names its platforms. */
    private static final String[] SHARE_PLATFORMS = {"Wechat", "WechatMoments", "QQ", "SinaWeibo"};
    /**
     * Index-matched with SHARE_PLATFORMS: the label tapped at index i reports SHARE_PLATFORMS[i],
     * so both arrays must keep the same order and length.
     */
    private static final String[] SHARE_LABELS = {"微信好友", "朋友圈", "QQ", "微博"};
    private static final String[] PAY_TYPES = {"支付宝", "微信"};
    /**
     * Speeds in display order; speedLabels renders them as rows, and indexOf(float) maps a current
     * speed back to its row.
     */
    private static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f};
    /**
     * Values reported to onTimingChanged, index-matched with TIMING_LABELS, which is what the user
     * sees; indexOf(String[], String) maps the current timing back to its row.
     */
    private static final String[] TIMINGS = {"media_timing_none", "media_timing_complete", "media_timing_30",
            "media_timing_60", "media_timing_90"};
    private static final String[] TIMING_LABELS = {"不开启", "播完当前", "30分钟", "60分钟", "90分钟"};
    /**
     * Shown and reported as they are: onDefinitionChanged receives the label text itself.
     */
    private static final String[] DEFINITIONS = {"标清", "高清", "超清"};

    /**
     * Used by dialogs with a yes and a no button; closing by back or an outside tap calls neither
     * method.
     */
    public interface DialogClickListener {
        void confirm();

        void cancel();
    }

    public interface DialogConfirmClickListener {
        void confirm(String msg);
    }

    public interface DialogItemClickListener {
        void confirm(String result);
    }

    /**
     * platform is always the SHARE_PLATFORMS entry matching the tapped label.
     */
    public interface DialogCertificateClickListener {
        void share(String platform);
    }

    public interface DialogCouponClickListener {
        void confirm();
    }

    /**
     * onDismiss fires on every close: after confirm or cancel as well as on back or an outside
     * tap.
     */
    public interface DialogListener {
        void confirm();

        void cancel();

        void onDismiss();
    }

    /**
     * cancle is called only by the 取消 button; closing by back reports nothing.
     */
    public interface DialogPayClickListener {
        void confirm(String payType);

        void cancle();
    }

    public interface DialogChoiceLineClickListener {
        void confirm(String id);

        void cancle();
    }

    public interface OnLineSelectListener {
        void line1();

        void line2();
    }

    public interface DialogZkgClickListener {
        void kgt();

        void zgt();

        void cancel();
    }

    /**
     * Receives showInfoDialog's own arguments unchanged, plus the three trimmed, non-empty
     * entries.
     */
    public interface DialogClothesClickListener {
        void confirm(String type, String gender, String stature, String weight, int prizeId, String prizeName, String ifPrizeId);
    }

    /**
     * Receives one of SPEEDS, not the label text.
     */
    public interface DialogSpeedClickListener {
        void confirm(float speed);
    }

    public interface DialogSpeedClickListener2 {
        void confirm(float speed);

        void cancle();

        void onDismiss();
    }

    /**
     * Each method is called as soon as its row or switch changes, while the settings dialog stays
     * open; onDismiss marks its close.
     */
    public interface DialogVideoSettingClickListener {
        void onSpeedChanged(float speed);

        void onSkipChange(boolean skip);

        void onContinuityChanged(boolean continuity);

        void onTimingChanged(String timing);

        void onDefinitionChanged(String definition);

        void onAutoRotateChanged(boolean autoRotate);

        void onDismiss();
    }

    /**
     * share, smallWindow and setSpeed come after the dialog is dismissed; the two switch methods
     * come while it stays open.
     */
    public interface DialogVideoFunctionClickListener {
        void share(String platform);

        void smallWindow();

        void setSpeed();

        void onContinuityChanged(boolean continuity);

        void onSkipChange(boolean skip);

        void onDismiss();
    }

    public interface OnSignatureListener {
        void getSignature(Bitmap bitmap);
    }

    // ----- plain confirmations -----

    public static void showSelectDialog(Context context, String msg, DialogClickListener listener) {
        // A null title leaves the dialog without a title area.
        showSelectDialog(context, null, msg, listener);
    }

    /** A question with 取消 / 确定. */
    public static void showSelectDialog(Context context, String title, String msg, final DialogClickListener listener) {
        // Both buttons also close the dialog; cancelling by back or an outside tap calls neither
        // listener method.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", (d, w) -> listener.cancel())
                .setPositiveButton("确定", (d, w) -> listener.confirm())
                .show();
    }

    /** A notice with one 确定 button; its message goes to the listener. */
    public static void showSingleConfirm(Context context, final String msg, final DialogConfirmClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", (d, w) -> listener.confirm(msg))
                .show();
    }

    /** Like showSingleConfirm, but it can't be dismissed without pressing 确定. */
    public static void showSingleConfirmNoCancle(Context context, final String msg, final DialogConfirmClickListener listener) {
        // Back and outside taps are ignored, which leaves 确定 as the only way to close it.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", (d, w) -> listener.confirm(msg))
                .show();
    }

    /**
     * The 我知道了 button hands the shown message back to the listener.
     */
    public static void showAffirmDialog(Context context, final String msg, final DialogItemClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("我知道了", (d, w) -> listener.confirm(msg))
                .show();
    }

    /** A new version's notes; a forced update offers no way to skip it. */
    public static void ShowUpdateVersionDialog(Context context, String remarks, final DialogClickListener listener, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(remarks)
                .setCancelable(!force)
                .setPositiveButton("立即更新", (d, w) -> listener.confirm());
        // A forced update is also not cancelable, so 立即更新 is the only exit, though pressing it
        // still closes the dialog as every AlertDialog button does.
        if (!force) {
            builder.setNegativeButton("以后再说", (d, w) -> listener.cancel());
        }
        builder.show();
    }

    /** buttons 1 shows only 确定; otherwise 取消 and 确定. */
    public static void ShowPadDialog(Context context, String msg, final DialogClickListener listener, int buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", (d, w) -> listener.confirm());
        // Any count other than 1, for example 0 or 2, shows both buttons.
        if (buttons != 1) {
            builder.setNegativeButton("取消", (d, w) -> listener.cancel());
        }
        builder.show();
    }

    /**
     * A titled message with two buttons of the given texts and colours ("#RRGGBB"; null keeps the
     * default). Gravity 0 keeps the default alignment.
     */
    public static void showCurrencyDialog(Context context, String title, int titleGravity, CharSequence content,
                                          int contentGravity, String leftText, String leftColor, String rightText,
                                          String rightColor, final DialogClickListener listener) {
        LinearLayout root = column(context);
        // An empty or null title adds no title view at all.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = text(context, title, 17);
            tvTitle.setTextColor(Color.BLACK);
            if (titleGravity != 0) {
                tvTitle.setGravity(titleGravity);
            }
            root.addView(tvTitle);
        }
        TextView tvContent = text(context, content, 15);
        if (contentGravity != 0) {
            tvContent.setGravity(contentGravity);
        }
        // Content with clickable spans (e.g. agreement links) must take the taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        root.addView(tvContent);
        // Not cancelable, so only the two buttons close it, and each reports to the listener.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(root)
                .setCancelable(false)
                .setNegativeButton(leftText, (d, w) -> listener.cancel())
                .setPositiveButton(rightText, (d, w) -> listener.confirm())
                .create();
        // getButton returns null until the dialog is shown, so the colours are applied in the show
        // callback; color skips a null button or a null or empty colour string.
        dialog.setOnShowListener(d -> {
            color(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), leftColor);
            color(dialog.getButton(AlertDialog.BUTTON_POSITIVE), rightColor);
        });
        dialog.show();
    }

    public static void showCurrencyDialog2(Context context, String title, int titleGravity, CharSequence content,
                                           int contentGravity, String leftText, String leftColor, String rightText,
                                           String rightColor, DialogClickListener listener) {
        showCurrencyDialog(context, title, titleGravity, content, contentGravity, leftText, leftColor, rightText,
                rightColor, listener);
    }

    // ----- choices -----

    /** Rows to pick from; the picked row's text goes to the listener. */
    public static void showListDialog(Context context, String title, final String[] items, final DialogItemClickListener listener) {
        // 取消 has no listener and just closes; the listener hears only a picked row.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (d, which) -> listener.confirm(items[which]))
                .setNegativeButton("取消", null)
                .show();
    }

    public static void showShareDialog(Context context, final DialogCertificateClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(SHARE_LABELS, (d, which) -> listener.share(SHARE_PLATFORMS[which]))
                .setNegativeButton("取消", null)
                .show();
    }

    /** The certificate image, with the share targets below it. */
    public static void showCertificateDialog(Context context, String url, final DialogCertificateClickListener listener) {
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        Glide.with(context).load(url).into(image);
        // The image takes the title slot, so the share rows stay beneath it as a list; Glide fills
        // it in asynchronously after the dialog opens.
        new AlertDialog.Builder(context)
                .setCustomTitle(image)
                .setItems(SHARE_LABELS, (d, which) -> listener.share(SHARE_PLATFORMS[which]))
                .setNegativeButton("关闭", null)
                .show();
    }

    /** The amount due and a choice of 支付宝 or 微信; the chosen name goes to the listener. */
    public static void ShowPayDialog(Context context, String money, final DialogPayClickListener listener) {
        // money goes into the title as given, unformatted; the listener receives the chosen
        // PAY_TYPES label itself.
        new AlertDialog.Builder(context)
                .setTitle("支付金额：¥" + money)
                .setItems(PAY_TYPES, (d, which) -> listener.confirm(PAY_TYPES[which]))
                .setNegativeButton("取消", (d, w) -> listener.cancle())
                .show();
    }

    /** Line "1" or line "2" for a live class. */
    public static void ShowChoiceLineDialog(Context context, final DialogChoiceLineClickListener listener) {
        // Row index 0 or 1 becomes "1" or "2".
        new AlertDialog.Builder(context)
                .setTitle("选择线路")
                .setItems(new String[]{"线路一", "线路二"}, (d, which) -> listener.confirm(String.valueOf(which + 1)))
                .setNegativeButton("取消", (d, w) -> listener.cancle())
                .show();
    }

    public static void showCCSelectorDialog(Context context, final OnLineSelectListener listener) {
        // No cancel button: closing by back or an outside tap reports nothing.
        new AlertDialog.Builder(context)
                .setTitle("选择线路")
                .setItems(new String[]{"线路一", "线路二"}, (d, which) -> {
                    if (which == 0) {
                        listener.line1();
                    } else {
                        listener.line2();
                    }
                })
                .show();
    }

    /** Objective (客观题) or subjective (主观题) questions. */
    public static void showZkgDialog(Context context, final DialogZkgClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("选择题型")
                .setItems(new String[]{"客观题", "主观题"}, (d, which) -> {
                    // Row 0 is 客观题 and calls kgt; any other row calls zgt.
                    if (which == 0) {
                        listener.kgt();
                    } else {
                        listener.zgt();
                    }
                })
                .setNegativeButton("取消", (d, w) -> listener.cancel())
                .show();
    }

    // ----- prompts with an action -----

    public static void showBuyPackageDialog(Context context, DialogCouponClickListener listener) {
        couponDialog(context, "购买套餐后即可学习全部内容", "去购买", listener);
    }

    public static void showNoticeDialog(Context context, DialogCouponClickListener listener) {
        couponDialog(context, "开启通知，及时收到课程提醒", "去开启", listener);
    }

    public static void showPracticeSubmitDialog(Context context, DialogCouponClickListener listener) {
        couponDialog(context, "确定提交本次练习吗？", "提交", listener);
    }

    public static void ShowMediaPlayerLogin(Context context, DialogCouponClickListener listener) {
        couponDialog(context, "登录后即可继续观看", "去登录", listener);
    }

    /**
     * The four prompts above share this shape: 取消 closes silently, and the action button calls
     * confirm.
     */
    private static void couponDialog(Context context, String msg, String action, final DialogCouponClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton(action, (d, w) -> listener.confirm())
                .show();
    }

    /** A prize won, with its picture. */
    public static void showCouponDialog(Context context, String imageUrl, String prizeName, final DialogCouponClickListener listener) {
        ImageView image = new ImageView(context);
        // Adjusting bounds keeps the picture's aspect ratio inside the dialog's width; only 领取
        // reports, and closing by back calls nothing.
        image.setAdjustViewBounds(true);
        Glide.with(context).load(imageUrl).into(image);
        new AlertDialog.Builder(context)
                .setTitle("恭喜获得：" + prizeName)
                .setView(image)
                .setPositiveButton("领取", (d, w) -> listener.confirm())
                .show();
    }

    /** Asks a prize winner for clothing size; all three entries are required. */
    public static void showInfoDialog(Context context, final String type, final int prizeId, final String prizeName,
                                      final String ifPrizeId, final DialogClothesClickListener listener) {
        LinearLayout root = column(context);
        final EditText gender = edit(context, "性别");
        final EditText stature = edit(context, "身高(cm)");
        final EditText weight = edit(context, "体重(kg)");
        root.addView(gender);
        root.addView(stature);
        root.addView(weight);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(prizeName)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // The default click would close the dialog at once. Replacing the listener after show
        // keeps it open until all three trimmed entries are non-empty, and only then dismisses and
        // reports.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String g = gender.getText().toString().trim();
            String s = stature.getText().toString().trim();
            String w = weight.getText().toString().trim();
            if (g.isEmpty() || s.isEmpty() || w.isEmpty()) {
                return;
            }
            dialog.dismiss();
            listener.confirm(type, g, s, w, prizeId, prizeName, ifPrizeId);
        }));
        dialog.show();
    }

    /** An activity's poster: tapping it confirms, 关闭 cancels. */
    public static void showActiveDialog(Activity activity, String imgUrl, final DialogListener listener) {
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        // The alert's panel wraps its view: without a least height the poster's view is 0 px high,
        // and Glide waits for a size before it fetches the picture.
        image.setMinimumHeight(getScreenWidth(activity));
        Glide.with(activity).load(imgUrl).into(image);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(image)
                .setNegativeButton("关闭", (d, w) -> listener.cancel())
                .create();
        // Tapping the poster closes the dialog and confirms; onDismiss fires as well, as it does
        // for every close.
        image.setOnClickListener(v -> {
            dialog.dismiss();
            listener.confirm();
        });
        dialog.setOnDismissListener(d -> listener.onDismiss());
        dialog.show();
    }

    /**
     * Informational only: 好的 closes it and nothing is reported.
     */
    public static void showHdCoinDialog(Context context, int coins) {
        new AlertDialog.Builder(context)
                .setMessage("恭喜获得 " + coins + " 个学习币")
                .setPositiveButton("好的", null)
                .show();
    }

    public static void showVipLevelUpDialog(Context context, int level) {
        new AlertDialog.Builder(context)
                .setMessage("恭喜升级到 VIP" + level)
                .setPositiveButton("好的", null)
                .show();
    }

    /** First-time hint on the question pages. */
    public static void showPageIndicatorDialog(Activity activity) {
        // Shown on every call; this method keeps no record that the hint was seen.
        new AlertDialog.Builder(activity)
                .setMessage("左右滑动切换题目")
                .setPositiveButton("我知道了", null)
                .show();
    }

    /** A pad to sign on; 确定 hands over the signature as a bitmap. */
    public static void showSignatureDialog(Activity activity, final OnSignatureListener listener) {
        final DrawView pad = new DrawView(activity, null);
        pad.setBackgroundColor(Color.WHITE);
        // The pad spans the dialog's width and is half the screen width high.
        pad.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getScreenWidth(activity) / 2));
        // The 重写 listener is replaced after show, so that button calls pad.clear and the dialog
        // stays open for another try.
        new AlertDialog.Builder(activity)
                .setTitle("请签名")
                .setView(pad)
                .setNegativeButton("重写", null)
                .setPositiveButton("确定", (d, w) -> {
                    // createBitmap rejects zero sizes, so a pad not yet laid out still yields a
                    // 1x1 bitmap; draw copies the white background and the strokes into it.
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, pad.getWidth()), Math.max(1, pad.getHeight()),
                            Bitmap.Config.ARGB_8888);
                    pad.draw(new Canvas(bitmap));
                    listener.getSignature(bitmap);
                })
                .show().getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> pad.clear());
    }

    // ----- player -----

    private static String[] speedLabels() {
        String[] labels = new String[SPEEDS.length];
        for (int i = 0; i < SPEEDS.length; i++) {
            // Float concatenation gives labels such as "0.75X" and "1.0X".
            labels[i] = SPEEDS[i] + "X";
        }
        return labels;
    }

    private static int indexOf(float speed) {
        for (int i = 0; i < SPEEDS.length; i++) {
            // Matches within 0.01 to absorb float error; an unlisted speed such as 1.1 returns -1,
            // which leaves no row checked.
            if (Math.abs(SPEEDS[i] - speed) < 0.01f) {
                return i;
            }
        }
        return -1;
    }

    public static void ShowSpeedDialog(Context context, float speed, final DialogSpeedClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("播放速度")
                .setSingleChoiceItems(speedLabels(), indexOf(speed), (d, which) -> {
                    // Picking a row closes the dialog and reports the speed; with no buttons, back
                    // closes it silently.
                    d.dismiss();
                    listener.confirm(SPEEDS[which]);
                })
                .show();
    }

    public static void showSpeedDialog2(Context context, float speed, final DialogSpeedClickListener2 listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("播放速度")
                .setSingleChoiceItems(speedLabels(), indexOf(speed), (d, which) -> {
                    d.dismiss();
                    listener.confirm(SPEEDS[which]);
                })
                .setNegativeButton("取消", (d, w) -> listener.cancle())
                .create();
        // onDismiss fires on every close, including after a pick or after 取消.
        dialog.setOnDismissListener(d -> listener.onDismiss());
        dialog.show();
    }

    /**
     * The player's settings: speed always; sleep timer, continuous play, skipping the opening and
     * auto-rotation (video only) and definition as the flags say. Switches start from the stored
     * settings (continuity_play, skip_title, auto_rotate).
     */
    public static void showVideoSettingDialog(final Context context, boolean showContinuity, boolean showTiming, boolean isVideo,
                                              boolean showSkip, float speed, String timing,
                                              final DialogVideoSettingClickListener listener,
                                              boolean showDefinition, String definition) {
        LinearLayout root = column(context);
        // The dialog has no buttons and stays open while options change. Each row tap or switch
        // toggle reports at once, and the stored settings are only read here, not written.
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("播放设置").setView(root).create();
        root.addView(row(context, "倍速", speedLabels(), indexOf(speed), which -> listener.onSpeedChanged(SPEEDS[which])));
        if (showTiming) {
            root.addView(row(context, "定时关闭", TIMING_LABELS, indexOf(TIMINGS, timing),
                    which -> listener.onTimingChanged(TIMINGS[which])));
        }
        if (showDefinition) {
            root.addView(row(context, "清晰度", DEFINITIONS, indexOf(DEFINITIONS, definition),
                    which -> listener.onDefinitionChanged(DEFINITIONS[which])));
        }
        if (showContinuity) {
            root.addView(check(context, "连续播放", stored(context, "continuity_play"), listener::onContinuityChanged));
        }
        if (showSkip) {
            root.addView(check(context, "跳过片头", stored(context, "skip_title"), listener::onSkipChange));
        }
        if (isVideo) {
            root.addView(check(context, "自动旋转", stored(context, "auto_rotate"), listener::onAutoRotateChanged));
        }
        dialog.setOnDismissListener(d -> listener.onDismiss());
        dialog.show();
    }

    public static void showVideoFunctionDialog(final Context context, final DialogVideoFunctionClickListener listener) {
        LinearLayout root = column(context);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("更多").setView(root).create();
        // Both rows start with nothing marked (-1), and a pick closes the dialog before reporting;
        // the switches below report without closing.
        root.addView(row(context, "分享", SHARE_LABELS, -1, which -> {
            dialog.dismiss();
            listener.share(SHARE_PLATFORMS[which]);
        }));
        root.addView(row(context, "播放", new String[]{"小窗播放", "倍速"}, -1, which -> {
            dialog.dismiss();
            if (which == 0) {
                listener.smallWindow();
            } else {
                listener.setSpeed();
            }
        }));
        // Unlike the settings dialog, both switches always appear here.
        root.addView(check(context, "连续播放", stored(context, "continuity_play"), listener::onContinuityChanged));
        root.addView(check(context, "跳过片头", stored(context, "skip_title"), listener::onSkipChange));
        dialog.setOnDismissListener(d -> listener.onDismiss());
        dialog.show();
    }

    // ----- helpers -----

    public static int getScreenWidth(Context context) {
        // Width in pixels of the default display as the window manager reports it; it sizes the
        // poster and the signature pad.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Receives the index of the tapped option, which callers use to index the same array they
     * passed to row.
     */
    private interface OnPick {
        void pick(int which);
    }

    private interface OnCheck {
        void checked(boolean on);
    }

    /**
     * Compares with equals on each entry, so a null value finds no row and gives -1.
     */
    private static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Starting state of each switch, read through SharePreferencesUtil under key with true as the
     * second argument.
     */
    private static boolean stored(Context context, String key) {
        return SharePreferencesUtil.getPreferences(key, true, context);
    }

    private static int dp(Context context, int dp) {
        // Adding 0.5 rounds to nearest: 6dp at density 2.625 is 15.75, which gives 16 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static LinearLayout column(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int p = dp(context, 16);
        root.setPadding(p, p, p, 0);
        return root;
    }

    /**
     * setTextSize with a plain number treats it as sp; the 6dp padding above and below spaces the
     * stacked rows.
     */
    private static TextView text(Context context, CharSequence s, int sp) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setPadding(0, dp(context, 6), 0, dp(context, 6));
        return tv;
    }

    private static EditText edit(Context context, String hint) {
        EditText et = new EditText(context);
        et.setHint(hint);
        // One line per entry, so Enter adds no line breaks to gender, height or weight.
        et.setSingleLine(true);
        return et;
    }

    private static void color(Button button, String color) {
        // An empty or null colour keeps the default; a string parseColor can't read throws
        // IllegalArgumentException.
        if (button != null && !TextUtils.isEmpty(color)) {
            button.setTextColor(Color.parseColor(color));
        }
    }

    /** A label and a row of options; the selected one is marked. */
    private static View row(Context context, String label, final String[] options, int selected, final OnPick onPick) {
        // Returns the label stacked above the option row in a vertical container.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(text(context, label, 14));
        final LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < options.length; i++) {
            final int which = i;
            TextView option = text(context, options[i], 14);
            option.setPadding(0, dp(context, 6), dp(context, 12), dp(context, 6));
            // Only the option at selected starts marked; -1 marks none.
            option.setSelected(i == selected);
            option.setTextColor(i == selected ? Color.parseColor("#217FF3") : Color.parseColor("#333333"));
            option.setOnClickListener(v -> {
                // Each tap re-marks the whole row, so exactly one option is highlighted. The cast
                // relies on the row holding only the option TextViews, which this method alone
                // adds.
                for (int j = 0; j < row.getChildCount(); j++) {
                    TextView t = (TextView) row.getChildAt(j);
                    t.setSelected(j == which);
                    t.setTextColor(j == which ? Color.parseColor("#217FF3") : Color.parseColor("#333333"));
                }
                onPick.pick(which);
            });
            row.addView(option);
        }
        column.addView(row);
        return column;
    }

    private static View check(Context context, String label, boolean checked, final OnCheck onCheck) {
        CheckBox box = new CheckBox(context);
        box.setText(label);
        box.setChecked(checked);
        // Reports each change made by the user; setChecked runs before the listener is set, so the
        // starting state itself is not reported.
        box.setOnCheckedChangeListener((b, on) -> onCheck.checked(on));
        return box;
    }
}
