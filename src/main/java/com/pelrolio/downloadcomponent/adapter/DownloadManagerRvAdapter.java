/*
 * Binds each DownloadManagerEntity to a download_item_manager summary row: a cover image, a title
 * joined from year, teacher, law and phase names, the downloaded count, and the total size.
 * setContext must be called before binding, because image loading, dp conversion and size
 * formatting all use mContext.
 */
package com.pelrolio.downloadcomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.entity.DownloadManagerEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;

import java.util.List;

public class DownloadManagerRvAdapter extends BaseRecycleViewAdapter<DownloadManagerEntity> {

    private Context mContext;

    public DownloadManagerRvAdapter(List<DownloadManagerEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.download_item_manager;
    }

    @Override
    public void convert(BaseRVViewHolder holder, DownloadManagerEntity downloadManagerEntity, int position) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvSize = holder.getView(R.id.tv_size);
        TextView tvSubjective = holder.getView(R.id.tv_subjective);
        TextView tvObjective = holder.getView(R.id.tv_objective);

        // Only a non-empty value starting with http is loaded remotely, with corners rounded by
        // 8dp converted to pixels. Anything else, including an empty value, falls back to the
        // bundled download_manager_icon.
        if (!TextUtils.isEmpty(downloadManagerEntity.getImage()) && downloadManagerEntity.getImage().startsWith("http")) {
            GlideUtils.loadCornerImage(mContext, downloadManagerEntity.getImage(),
                    ivImg, ScreenUtil.dip2px(mContext, 8.0F));
        } else {
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.download_manager_icon)).into(ivImg);
        }
        // Course type 1 shows the objective tag and hides the subjective one, and every other
        // value does the reverse, so exactly one of the two tags is visible.
        if (downloadManagerEntity.getCourseType() == 1) {
            tvObjective.setVisibility(View.VISIBLE);
            tvSubjective.setVisibility(View.GONE);
        } else {
            tvObjective.setVisibility(View.GONE);
            tvSubjective.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(downloadManagerEntity.getYear() + downloadManagerEntity.getTeacherName()
                + downloadManagerEntity.getLawName() + downloadManagerEntity.getPhaseName());
        tvNum.setText("已下载" + downloadManagerEntity.getNum() + "讲");
        // getSize is treated as a byte count and formatted into a locale-aware size string with a
        // unit, not shown as the raw number.
        tvSize.setText(Formatter.formatFileSize(mContext, downloadManagerEntity.getSize()));

    }

}
