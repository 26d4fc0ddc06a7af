/*
 * Binds course-teacher entries to rows of one layout in a RecyclerView through the shared
 * BaseRecycleViewAdapter base, which asks getLayoutId for the layout and calls convert for each
 * position. Each row gets a Glide-loaded photo, prefixed name and subject labels, a description,
 * and an appointment badge shown only when the entry's flag is "1". setContext should be called
 * before binding, since the image loader is handed mContext.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.app.widgets.SpannableFoldTextView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineCourseTeachersEntity;

import java.util.List;

public class MineTeachersAdapter extends BaseRecycleViewAdapter<MineCourseTeachersEntity> {

    private Context mContext;

    public MineTeachersAdapter(List<MineCourseTeachersEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * The same layout is returned whatever itemType is, so every row looks alike.
     */
    @Override
    public int getLayoutId(int itemType) {
        return R.layout.mine_item_teachers;
    }

    @Override
    public void convert(BaseRVViewHolder holder, final MineCourseTeachersEntity
            mineCourseTeachersEntity, int position) {
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvLaw = (TextView) holder.getView(R.id.tv_law);
        TextView tvYy = (TextView) holder.getView(R.id.tv_yy);
        TextView tvDetail = (SpannableFoldTextView) holder.getView(R.id.tv_detail);
        GlideUtils.imageLoader(mContext,mineCourseTeachersEntity.getImage(),
                ivImg);
        tvName.setText("主讲：" + mineCourseTeachersEntity.getTeacherName());
        tvLaw.setText("科目：" + mineCourseTeachersEntity.getLawName());

        // The description is shown as returned by StrUtil.isEmptyResultString rather than set raw.
        tvDetail.setText(StrUtil.isEmptyResultString(mineCourseTeachersEntity.getDescription()));

        // Both branches set visibility, so a recycled row that showed the badge hides it again for
        // an entry without the flag.
        if (TextUtils.equals(mineCourseTeachersEntity.getIsAppointment(),"1")){
            tvYy.setVisibility(View.VISIBLE);
        }else{
            tvYy.setVisibility(View.GONE);
        }
    }
}
