/*
 * Binds plan course entries to rows that show the course name and introduction, plus a teacher
 * name and head image shared by every row. The teacher values and the context are set through
 * setters. The head image goes through GlideUtils with that context.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.PlanClassEntity;

import java.util.List;

public class PlanClassRvAdapter extends BaseRecycleViewAdapter<PlanClassEntity.PlanCourseListBean> {

    /**
     * Both fields default to empty strings, so a row bound before the setters run shows the label
     * with no name after it and passes an empty image path.
     */
    private String teacherName = "";
    private String headImage = "";
    private Context mContext;

    public PlanClassRvAdapter(List<PlanClassEntity.PlanCourseListBean> mData) {
        super(mData);
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_plan_class_rv;
    }

    @Override
    public void convert(BaseRVViewHolder viewHolder, PlanClassEntity.PlanCourseListBean showEntity, int position) {
        TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_title);
        ImageView ivIcon = (ImageView) viewHolder.getView(R.id.iv_icon);
        TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
        TextView tvIntro = (TextView) viewHolder.getView(R.id.tv_introduce);
        tvTitle.setText(showEntity.getName());
        GlideUtils.imageLoader(mContext,headImage,ivIcon);
        // The same teacher name follows the 讲师： prefix on each row.
        tvName.setText("讲师："+teacherName);
        tvIntro.setText(showEntity.getIntroduce());
    }
}
