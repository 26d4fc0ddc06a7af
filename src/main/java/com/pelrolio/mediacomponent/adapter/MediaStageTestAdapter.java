/*
 * Binds stage test entries to rows and shows each exam name. The entry's getIszt flag decides the
 * start button's wording and style, and whether the report link is shown.
 */
package com.pelrolio.mediacomponent.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaStageTestEntity;

import java.util.List;

public class MediaStageTestAdapter extends BaseRecycleViewAdapter<MediaStageTestEntity.ExamListBean> {


    public MediaStageTestAdapter(List<MediaStageTestEntity.ExamListBean> mData) {
        super(mData);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.media_item_stage_test;
    }

    @Override
    public void convert(BaseRVViewHolder viewHolder, MediaStageTestEntity.ExamListBean showEntity, int position) {
        FontTextView tvName = (FontTextView) viewHolder.getView(R.id.tv_title);
        TextView tvStart = (TextView) viewHolder.getView(R.id.tv_start);
        TextView tvReport = (TextView) viewHolder.getView(R.id.tv_report);
        tvName.setText(showEntity.getExamName());
        // Only the exact string "1" takes this branch: the report link shows, and the button reads
        // 再次测试 in blue on the continue background. Any other value, including null because
        // TextUtils.equals accepts null, hides the report and shows 开始测试 in white on the start
        // background.
        if (TextUtils.equals(showEntity.getIszt(), "1")) {
            tvReport.setVisibility(View.VISIBLE);
            tvStart.setText("再次测试");
            tvStart.setTextColor(Color.parseColor("#217ff3"));
            tvStart.setBackgroundResource(R.drawable.media_learn_continue);
        } else {
            tvReport.setVisibility(View.GONE);
            tvStart.setText("开始测试");
            tvStart.setTextColor(Color.WHITE);
            tvStart.setBackgroundResource(R.drawable.media_learn_now);
        }
    }
}
