/*
 * Builds the two dialogs of the sign-in flow and the bitmap helpers behind sharing. The first
 * dialog offers a share action that it reports to a listener. The second renders a statistics card
 * from a SignInShareEntity plus locally stored user info. Each share button on it captures that
 * card as a Bitmap and passes it, with a platform code, to the caller. savePic writes such a
 * bitmap to a private download folder.
 */
package com.pelrolio.judicial.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.SignInShareEntity;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.widgets.RoundImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SignInHelper {
    /**
     * Shows a cancelable, centered dialog and returns it so the caller can dismiss it later. The
     * share button calls onShareClick before dismissing, so the listener runs while the dialog is
     * still showing. The close button only dismisses.
     */
    public static Dialog showSignInDialog(final Context context, SignInClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in_2024, null);
        dialog.setContentView(view);

        view.findViewById(R.id.tv_share).setOnClickListener((v) -> {
            listener.onShareClick();
            dialog.dismiss();
        });

        view.findViewById(R.id.ib_close).setOnClickListener((v) -> dialog.dismiss());
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    /**
     * Returns the shown dialog. flRoot is both the visible card and the capture source for
     * sharing, so whatever is drawn inside it at tap time ends up in the shared image.
     */
    public static Dialog showShareDialog(final Context context, SignInShareEntity entity, ShareClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in_share, null);
        dialog.setContentView(view);
        FrameLayout flRoot = view.findViewById(R.id.fl_root);
        ImageView ivBg = view.findViewById(R.id.iv_bg);
        TextView tvDate = view.findViewById(R.id.tv_date);
        RoundImageView ivHead = view.findViewById(R.id.iv_head_img);
        FontTextView tvName = view.findViewById(R.id.tv_name);
        FontTextView tvSignDay = view.findViewById(R.id.tv_sign_day);
        FontTextView tvSignDayAll = view.findViewById(R.id.tv_sign_day_all);
        FontTextView tvSignCoinAll = view.findViewById(R.id.tv_sign_coin_all);
        FontTextView tvTime = view.findViewById(R.id.tv_time);
        FontTextView tvTimeRate = view.findViewById(R.id.tv_time_rate);
        FontTextView tvQuestion = view.findViewById(R.id.tv_question);
        FontTextView tvQuestionRate = view.findViewById(R.id.tv_question_rate);
        FontTextView tvRate = view.findViewById(R.id.tv_rate);
        FontTextView tvRateRate = view.findViewById(R.id.tv_rate_rate);
        ImageView ivQrCode = view.findViewById(R.id.iv_qr_code);
        // Background corners are rounded by 12 dp, converted to pixels for the current density.
        GlideUtils.loadCornerImage(context, entity.getBgImg(), ivBg, DensityUtils.dip2px(context, 12));
        tvDate.setText(getToday());
        // When no user info is stored, the avatar and name keep whatever the layout defines.
        UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(context);
        if (infoEntity != null) {
            GlideUtils.imageLoader(context, infoEntity.getLoadImage(), ivHead);
            tvName.setText(infoEntity.getNcName());
        }
        tvSignDay.setText(entity.getConsecutiveDays());
        tvSignDayAll.setText(entity.getSignDays());
        tvSignCoinAll.setText(entity.getCoin());
        tvTime.setText(entity.getTime());
        tvTimeRate.setText(entity.getTimeRank());
        tvQuestion.setText(entity.getQuesNum());
        tvQuestionRate.setText(entity.getQuesNumRank());
        tvRate.setText(entity.getRate());
        tvRateRate.setText(entity.getRateRank());
        GlideUtils.imageLoader(context, entity.getQrCode(), ivQrCode);
        TextView tvShareWx = view.findViewById(R.id.tv_share_wx);
        TextView tvShareWxPyq = view.findViewById(R.id.tv_share_wx_pyq);
        TextView tvShareQq = view.findViewById(R.id.tv_share_qq);
        TextView tvShareWb = view.findViewById(R.id.tv_share_wb);

        // Each share button snapshots the card at click time rather than once up front, so the
        // bitmap reflects the laid-out view. The listener gets the bitmap and its platform code
        // before the dialog is dismissed.
        tvShareWx.setOnClickListener(v -> {
            Bitmap shareBitmap = createBitmapFromView(flRoot);
            listener.share("WX", shareBitmap);
            dialog.dismiss();
        });

        tvShareWxPyq.setOnClickListener(v -> {
            Bitmap shareBitmap = createBitmapFromView(flRoot);
            listener.share("WXPYQ", shareBitmap);
            dialog.dismiss();
        });

        tvShareQq.setOnClickListener(v -> {
            Bitmap shareBitmap = createBitmapFromView(flRoot);
            listener.share("QQ", shareBitmap);
            dialog.dismiss();
        });

        tvShareWb.setOnClickListener(v -> {
            Bitmap shareBitmap = createBitmapFromView(flRoot);
            listener.share("WB", shareBitmap);
            dialog.dismiss();
        });

        // Consume clicks on the card so they don't reach the dismissing background
        flRoot.setOnClickListener((v) -> {

        });

        // Tapping the full-screen backdrop outside the card closes the dialog.
        view.findViewById(R.id.fl_bg).setOnClickListener((v) -> dialog.dismiss());
        Window dialogWindow = dialog.getWindow();
        // The window is stretched to the full screen size and anchored at the bottom with the
        // dialogAnim animation. setAttributes must follow the edits to lp for the new size to take
        // effect.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = ScreenUtil.getScreenWidth(context);
        lp.width = screenWidth;
        lp.height = ScreenUtil.getScreenHeight(context);


        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Formats the current date in the default locale as a full weekday name followed by year,
     * month and day joined by dots. Any formatting exception yields an empty string.
     */
    private static String getToday() {
        try {
            return new SimpleDateFormat("EEEE yyyy.MM.dd").format(new Date());
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Writes the bitmap as PNG into the private download directory. The file name is the current
     * time to the second, formatted with Locale.US, so two saves within the same second target the
     * same file. The path is returned even when writing failed and the IOException was only
     * logged.
     */
    public static String savePic(Bitmap b) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
        String path = MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_HD) + "/" + sdf.format(new Date()) + ".png";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            b.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

        return path;
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, so it must be called after
     * layout; a zero width or height makes Bitmap.createBitmap throw. At four bytes per pixel, a
     * 1080 by 1600 card takes 1080 × 1600 × 4 = 6,912,000 bytes.
     */
    public static Bitmap createBitmapFromView(View view) {
        // 创建一个与视图大小相同的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // 创建一个Canvas对象，绘制视图内容到Bitmap上
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        // 返回生成的Bitmap
        return bitmap;
    }

    public interface SignInClickListener {
        void onShareClick();
    }

    public interface ShareClickListener {
        void share(String platform, Bitmap bitmap);
    }
}
