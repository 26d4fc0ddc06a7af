/*
 * Binds attendance rows that show a begin-end time range and a status badge. The badge's
 * background, text colour and label are all chosen from the entity's state code.
 */
package com.pelrolio.judicial.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.MsAttendanceItemEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.StrUtil;

import java.util.List;

public class MsAttendanceRvAdapter extends BaseRecycleViewAdapter<MsAttendanceItemEntity> {


    public MsAttendanceRvAdapter(List<MsAttendanceItemEntity> dataList) {
        super(dataList);
    }

    @Override
    public void convert(BaseRVViewHolder holder, MsAttendanceItemEntity listBean, int position) {
        FontTextView tvTime = holder.getView(R.id.tv_time);
        TextView tvSys = holder.getView(R.id.tv_sys);
        // Begin and end each pass through StrUtil.isEmptyResultString before being joined with a
        // hyphen.
        tvTime.setText(StrUtil.isEmptyResultString(listBean.getBegin()) + "-" + StrUtil.isEmptyResultString(listBean.getEnd()));
        // State "0" shows 未开始, "1" shows 正常, "3" shows 扫一扫 with its own stroke drawable, and "5"
        // shows 请假. Each branch sets background, colour and text together, so a recycled badge
        // keeps nothing from its previous row.
        if (TextUtils.equals(listBean.getState(), "0")) {
            tvSys.setBackgroundResource(R.drawable.bg_f5f5f5_radio_4);
            tvSys.setTextColor(Color.parseColor("#666666"));
            tvSys.setText("未开始");
        } else if (TextUtils.equals(listBean.getState(), "1")) {
            tvSys.setBackgroundResource(R.drawable.bg_eef5fe_radio_4);
            tvSys.setTextColor(Color.parseColor("#217FF3"));
            tvSys.setText("正常");
        } else if (TextUtils.equals(listBean.getState(), "3")) {
            tvSys.setBackgroundResource(R.drawable.stoker_217ff3_radio_20);
            tvSys.setTextColor(Color.parseColor("#4095FF"));
            tvSys.setText("扫一扫");
        } else if (TextUtils.equals(listBean.getState(), "5")) {
            tvSys.setBackgroundResource(R.drawable.bg_fef0f0_radio_4);
            tvSys.setTextColor(Color.parseColor("#F15555"));
            tvSys.setText("请假");
        } else {
            tvSys.setBackgroundResource(R.drawable.bg_fef0f0_radio_4);
            tvSys.setTextColor(Color.parseColor("#F15555"));
            tvSys.setText("异常");
        }


    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ms_attendance;
    }
}
