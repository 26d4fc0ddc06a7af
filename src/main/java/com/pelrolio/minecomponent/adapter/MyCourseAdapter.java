/*
 * Binds the user's course entries to rows of one layout in a RecyclerView via
 * BaseRecycleViewAdapter, which calls getLayoutId and then convert per position. Each row shows
 * the course name, a date range built from the start and end times, and a certificate area.
 * Whether that area appears, and how opaque it is, depends on two id fields of the entry.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineCourseEntity;

import java.util.List;

public class MyCourseAdapter extends BaseRecycleViewAdapter<MineCourseEntity> {

    private Context mContext;

    public MyCourseAdapter(List<MineCourseEntity> dataList) {
        super(dataList);
    }


    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.mine_item_my_course_2022;
    }

    @Override
    public void convert(BaseRVViewHolder holder, MineCourseEntity mineCourseEntity, int position) {
        TextView tvCourseName = (FontTextView) holder.getView(R.id.course_name);
        TextView tvCourseDate = (TextView) holder.getView(R.id.course_date);
        LinearLayout llCertificate = (LinearLayout) holder.getView(R.id.ll_certificate);
        TextView tvCertificate = (TextView) holder.getView(R.id.tv_certificate);
        ImageView ivCertificate = (ImageView) holder.getView(R.id.iv_certificate);

        tvCourseName.setText(mineCourseEntity.getName());
        // Builds the date text from whichever ends exist: start "A" and end "B" give "A-B", only
        // an end gives "-B", only a start gives "A", and neither gives the placeholder text.
        StringBuilder date = new StringBuilder();
        String startTime = mineCourseEntity.getStartTime();
        String endTime = mineCourseEntity.getEndTime();
        if (!TextUtils.isEmpty(startTime)){
            date.append(startTime);
        }
        if (!TextUtils.isEmpty(endTime)){
            date.append("-");
            date.append(endTime);
        }
        if (TextUtils.isEmpty(date)){
            date.append("暂无开课时间");
        }
        tvCourseDate.setText(date);

        // A course with no certificate id hides the certificate area. Otherwise the area is shown
        // at half opacity until the user has a certificate id, and fully opaque once they do.
        if (TextUtils.isEmpty(mineCourseEntity.getCertId())){
            llCertificate.setVisibility(View.GONE);
        }else{
            llCertificate.setVisibility(View.VISIBLE);
            // Alpha is set on both branches so a recycled row does not keep a previous entry's
            // opacity.
            if (TextUtils.isEmpty(mineCourseEntity.getUserCertId())){
                llCertificate.setAlpha(0.5f);
                tvCertificate.setAlpha(0.5f);
                ivCertificate.setAlpha(0.5f);
            }else{
                llCertificate.setAlpha(1f);
                tvCertificate.setAlpha(1f);
                ivCertificate.setAlpha(1f);
            }
        }
    }
}
