/*
 * Binds each score change record into a row showing its reason, time and change with a 分 suffix,
 * plus voucher and signature controls. The type given to the constructor stays fixed for the
 * adapter and toggles the reduce section and divider on every row. The signing status is worked
 * out per row from isSign and the signature image URL.
 */
package com.pelrolio.minecomponent.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.ScoreLogBean;

import java.util.List;

public class AdjustmentScoreLogAdapter extends BaseQuickAdapter<ScoreLogBean.ScoreLogDTO, BaseViewHolder> {

    /**
     * Set once by the constructor; convert only checks whether it equals 0.
     */
    private int type = 0;

    public AdjustmentScoreLogAdapter(@Nullable List<ScoreLogBean.ScoreLogDTO> data,int type) {
        super(R.layout.mine_fragment_score_log_item, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScoreLogBean.ScoreLogDTO item) {
        // Taps on these two children go to the adapter's child-click listener, so the screen tells
        // voucher taps from signature taps by view id.
        holder.addOnClickListener(R.id.tv_certificate, R.id.tv_sign);
        holder.setGone(R.id.ll_reduce, type == 0);
        holder.setGone(R.id.line, type == 0);
        holder.setText(R.id.tv_name, item.getReason());
        holder.setText(R.id.tv_time, item.getRecordTime());
        holder.setText(R.id.tv_score, item.getScoreChange() + "分");

        holder.setText(R.id.tv_certificate, TextUtils.isEmpty(item.getVoucherImgUrl()) ? "上传凭证" : "查看凭证");

        holder.setGone(R.id.tv_sign, !TextUtils.isEmpty(item.getSignatureImgUrl())); //是否需要签字

        ImageView imgStatus = holder.getView(R.id.img_status);
        TextView tvStatus = holder.getView(R.id.tv_status);
        // Only "1" shows a status: red 待签字 while the signature URL is empty, and blue 已签字 once it
        // has one.
        if (TextUtils.equals(item.getIsSign(), "1")) {
            imgStatus.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            imgStatus.setColorFilter(Color.parseColor(TextUtils.isEmpty(item.getSignatureImgUrl()) ? "#F15555" : "#217FF3"));
            tvStatus.setText(TextUtils.isEmpty(item.getSignatureImgUrl()) ? "待签字" : "已签字");
        } else {
            // INVISIBLE keeps the space, so rows line up whether or not they need signing.
            imgStatus.setVisibility(View.INVISIBLE);
            tvStatus.setVisibility(View.INVISIBLE);
        }
    }
}
