/*
 * Replaces a view with status layouts (no network, error, empty, loading, countdown loading or a
 * custom message) and restores it afterwards. Each show method inflates a layout through the
 * helper, fills in its text and icon, attaches the click listener to the whole layout if one is
 * given, and hands the layout to helper.showLayout. restore asks the helper to bring the original
 * view back. The controller holds no state besides the helper, so all view swapping depends on
 * what the helper does.
 */
package com.pelrolio.library.loading;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.library.R;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.library.widgets.timer.CountDownButton;

/**
 * 根据不同的加载状态设置加载布局ui的处理类
 *
 */
public class VaryViewHelperController {

    /**
     * All inflating, showing and restoring is delegated to this helper.
     */
    private IVaryViewHelper helper;

    public VaryViewHelperController(View view) {
        // Wraps the given view in a new VaryViewHelper, which then serves every show and restore
        // call.
        this(new VaryViewHelper(view));
    }

    public VaryViewHelperController(IVaryViewHelper helper) {
        this.helper = helper;
    }

    /**
     * 显示无网络
     */
    public void showNetworkError(View.OnClickListener onClickListener) {

        View layout = helper.inflate(R.layout.message);

        TextView tvInfo = (TextView) layout.findViewById(R.id.message_info);
        tvInfo.setText(helper.getContext().getResources().getString(R.string.common_no_network_msg));

        ImageView iv_icon = (ImageView) layout.findViewById(R.id.message_icon);
        iv_icon.setImageResource(R.drawable.message_icon_error_net);

        // With a null listener no click handler is attached to the layout here.
        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }

        // Passes true for the flag that showLoading exposes to callers as isSetEmptyView.
        helper.showLayout(layout, true);
    }

    /**
     * 显示错误
     */
    public void showError(String errorMsg, View.OnClickListener onClickListener) {

        View layout = helper.inflate(R.layout.message);

        TextView tvInfo = (TextView) layout.findViewById(R.id.message_info);
        // A non-empty errorMsg is shown verbatim only while TLog.isLogEnable is set. Otherwise a
        // generic friendly string replaces it, so "timeout" with logging off shows the friendly
        // text. An empty errorMsg gets the plain common error string.
        if (!CommonUtils.isEmpty(errorMsg)) {
            if (TLog.isLogEnable) {
                tvInfo.setText(errorMsg);
            } else {
                tvInfo.setText(helper.getContext().getResources().getString(R.string.common_error_friendly_msg));
            }
        } else {
            tvInfo.setText(helper.getContext().getResources().getString(R.string.common_error_msg));
        }

        ImageView iv_icon = (ImageView) layout.findViewById(R.id.message_icon);
        iv_icon.setImageResource(R.drawable.message_icon_error);

        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }

        helper.showLayout(layout, true);
    }

    /**
     * 显示空数据布局
     */
    public void showEmpty(String emptyMsg, View.OnClickListener onClickListener) {

        View layout = helper.inflate(R.layout.message);

        TextView tvInfo = (TextView) layout.findViewById(R.id.message_info);
        // Unlike showError, a supplied emptyMsg is shown regardless of the log setting. Otherwise
        // the common empty string is used.
        if (!CommonUtils.isEmpty(emptyMsg)) {
            tvInfo.setText(emptyMsg);
        } else {
            tvInfo.setText(helper.getContext().getResources().getString(R.string.common_empty_msg));
        }

        ImageView iv_icon = (ImageView) layout.findViewById(R.id.message_icon);
        iv_icon.setImageResource(R.drawable.message_icon_empty);

        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }

        helper.showLayout(layout, true);
    }

    /**
     * 加载布局
     */
    public void showLoading(String msg, boolean isSetEmptyView) {

        View layout = helper.inflate(R.layout.loading);
        // Without a message the loading layout keeps its own text. No click listener is attached,
        // and the caller chooses the showLayout flag.
        if (!CommonUtils.isEmpty(msg)) {
            ((TextView) layout.findViewById(R.id.loading_msg)).setText(msg);
        }

        helper.showLayout(layout, isSetEmptyView);
    }

    /**
     * 支持倒计时的加载布局
     */
    public void showCountdownLoading(String msg, boolean isSetEmptyView, boolean isCountdown, CountDownButton.onFinishListener onFinishListener) {

        View layout = helper.inflate(R.layout.loading_time);
        TextView tvMsg = (TextView) layout.findViewById(R.id.loading_msg);
        CountDownButton cdb = (CountDownButton) layout.findViewById(R.id.cd_tv);

        // The countdown can only appear when a message is given.
        if (!CommonUtils.isEmpty(msg)) {
            tvMsg.setText(msg);

            // Reads the stored "out_time" value, passing 0 as the default.
            int time = SharePreferencesUtil.getPreferences("out_time", 0, helper.getContext()).intValue();
            // A positive time hides the message and shows the countdown button instead. For
            // example, 30 is passed with a 1000 ms interval and a format string whose %d takes a
            // number. A time of 0 or less keeps the plain message.
            if (time > 0) {
                tvMsg.setVisibility(View.GONE);
                cdb.setVisibility(View.VISIBLE);
                cdb.setCountDown(time, 1000L, "老师判卷倒计时 %ds");
            } else {
                tvMsg.setVisibility(View.VISIBLE);
                cdb.setVisibility(View.GONE);
            }
            // The finish listener is attached whenever a message was given, even when the
            // countdown button stays hidden.
            cdb.setOnFinishListener(onFinishListener);
        } else {
            // With no message only the text view is shown, and it keeps the layout's default text.
            tvMsg.setVisibility(View.VISIBLE);
            cdb.setVisibility(View.GONE);
        }

        helper.showLayout(layout, isSetEmptyView);
    }

    /**
     * 自定义提示布局
     */
    public void showCustomTargetView(String toast, int imgRes, View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.message);
        TextView tvInfo = (TextView) layout.findViewById(R.id.message_info);
        // Uses the same fallback as showEmpty, where an empty toast shows the common empty string.
        // The icon always comes from imgRes.
        if (!CommonUtils.isEmpty(toast)) {
            tvInfo.setText(toast);
        } else {
            tvInfo.setText(helper.getContext().getResources().getString(R.string.common_empty_msg));
        }
        ImageView iv_icon = (ImageView) layout.findViewById(R.id.message_icon);
        iv_icon.setImageResource(imgRes);
        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout, true);
    }

    /**
     * 恢复
     */
    public void restore() {
        // Delegates to the helper to bring back the view the status layouts covered.
        helper.restoreView();
    }
}
