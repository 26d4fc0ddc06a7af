/*
 * Lists sign-in tasks, each with an icon chosen by task id, a title, a gold reward and finished or
 * unfinished markers. The isDailyTask flag switches the row layout. In daily mode the description
 * and top coin are hidden and the bottom coin is shown, and the "ol_class" task also gets a
 * three-step listening progress bar. convert reads the flag at bind time, and setDailyTask does
 * not refresh, so it should be set before rows are bound or followed by a refresh.
 */
package com.pelrolio.judicial.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.SignInTaskEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.StrUtil;

import java.util.List;

public class SignInTaskAdapter extends BaseRecycleViewAdapter<SignInTaskEntity.TaskBean> {
    /**
     * Defaults to false, so rows use the non-daily layout until setDailyTask(true) is called.
     */
    private boolean isDailyTask;

    public SignInTaskAdapter(List<SignInTaskEntity.TaskBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sign_in_task;
    }


    /**
     * Only stores the flag; rows already on screen keep their old layout until they are bound
     * again.
     */
    public void setDailyTask(boolean dailyTask) {
        isDailyTask = dailyTask;
    }

    @Override
    public void convert(BaseRVViewHolder holder, SignInTaskEntity.TaskBean data, int position) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        FontTextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvCoinTop = holder.getView(R.id.tv_coin_top);
        TextView tvCoinBottom = holder.getView(R.id.tv_coin_bottom);
        TextView tvDesc = holder.getView(R.id.tv_desc);

        TextView tvUnFinish = holder.getView(R.id.tv_un_finish);
        TextView tvFinish = holder.getView(R.id.tv_finish);

        FrameLayout flListen = holder.getView(R.id.fl_listen);
        ImageView ivProgress = holder.getView(R.id.iv_progress);
        ImageView ivListener1 = holder.getView(R.id.iv_listener_1);
        ImageView ivListener2 = holder.getView(R.id.iv_listener_2);
        ImageView ivListener3 = holder.getView(R.id.iv_listener_3);

        ivImg.setImageResource(getIcon(data.getId()));
        tvTitle.setText(data.getTitle());
        // The reward is written to both coin views, and the daily flag shows exactly one of them;
        // a gold value of 5 shows "+5".
        tvCoinTop.setText("+" + data.getGold());
        tvCoinBottom.setText("+" + data.getGold());
        tvDesc.setText(StrUtil.isEmptyResultString(data.getDes()));

        // Only a state of exactly "1" counts as finished. Any other value, including null
        // (TextUtils.equals handles it), shows the unfinished marker.
        tvUnFinish.setVisibility(TextUtils.equals(data.getState(), "1") ? View.GONE : View.VISIBLE);
        tvFinish.setVisibility(TextUtils.equals(data.getState(), "1") ? View.VISIBLE : View.GONE);
        tvDesc.setVisibility(isDailyTask ? View.GONE : View.VISIBLE);
        tvCoinTop.setVisibility(isDailyTask ? View.GONE : View.VISIBLE);
        tvCoinBottom.setVisibility(isDailyTask ? View.VISIBLE : View.GONE);

        // The listening progress frame appears only in daily mode for the "ol_class" task; every
        // other row hides it, so a recycled row never keeps it.
        if (isDailyTask && TextUtils.equals(data.getId(), "ol_class")) {
            flListen.setVisibility(View.VISIBLE);
            // The day count drives both the bar and the step icons. For example, with dayTimes 2
            // and gold 1 the bar uses progress2, steps 1 and 2 get listen_success1, and step 3
            // gets listen_unsuccess1.
            int num = data.getDayTimes();
            int gold = data.getGold();

            ivProgress.setImageResource(getProgress(num));
            ivListener1.setImageResource(getProgressImg(1, gold, num));
            ivListener2.setImageResource(getProgressImg(2, gold, num));
            ivListener3.setImageResource(getProgressImg(3, gold, num));
        } else {
            flListen.setVisibility(View.GONE);
        }



    }

    /**
     * Maps known task ids to icons; any other id, including null, falls back to the same icon as
     * "user_info".
     */
    private int getIcon(String taskId) {
        if (TextUtils.equals(taskId, "reg")) {
            return R.mipmap.icon_signin_regist;
        } else if (TextUtils.equals(taskId, "bind_wx")) {
            return R.mipmap.icon_signin_wechat;
        } else if (TextUtils.equals(taskId, "user_info")) {
            return R.mipmap.icon_signin_materanl;
        } else if (TextUtils.equals(taskId, "login")) {
            return R.mipmap.icon_signin_login;
        } else if (TextUtils.equals(taskId, "tk_ques")) {
            return R.mipmap.icon_signin_question;
        } else if (TextUtils.equals(taskId, "ol_class")) {
            return R.mipmap.icon_signin_listen;
        } else if (TextUtils.equals(taskId, "day_share")) {
            return R.mipmap.icon_signin_share;
        } else {
            return R.mipmap.icon_signin_materanl;
        }
    }

    /**
     * 0:听课无
     * 1：听课首次
     * 2：听课二层
     * 3：听课三层
     */
    private int getProgress(int dayTime) {
        // Zero or negative counts use progress0, and any count of 3 or more uses progress3, so
        // values past three never go beyond the full bar.
        if (dayTime <= 0) {
            return R.mipmap.icon_signin_progress0;
        } else if (dayTime == 1) {
            return R.mipmap.icon_signin_progress1;
        } else if (dayTime == 2) {
            return R.mipmap.icon_signin_progress2;
        } else {
            return R.mipmap.icon_signin_progress3;
        }
    }

    /**
     * 1：首次
     * 2：二层
     * 3：三层
     */
    private int getProgressImg(int num, int gold, int dayTime) {
        // A gold of exactly 1 picks the first image set and any other gold picks the second.
        // Within a set, step num counts as done once dayTime is at least num.
        if (gold == 1) {
            if (dayTime >= num) {
                return R.mipmap.icon_signin_listen_success1;
            } else {
                return R.mipmap.icon_signin_listen_unsuccess1;
            }
        } else {
            if (dayTime >= num) {
                return R.mipmap.icon_signin_listen_success2;
            } else {
                return R.mipmap.icon_signin_listen_unsuccess2;
            }
        }
    }
}
