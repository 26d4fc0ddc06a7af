/*
 * Binds fee-course lecture entries to RecyclerView rows showing title, teacher, start date, a
 * download-status label, and either a checkbox or a non-selectable icon. Ticking a checkbox writes
 * the state back into the entity and calls the registered OnCheckBoxClickListener, so the host can
 * recount selections from its own list. Both setContext and setOnCheckBoxClickListener must be
 * called before rows are bound or toggled, because convert reads the context and the listener
 * without checking them.
 */
package com.pelrolio.downloadcomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.entity.FeeCourseDownloadEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class FeeCourseDownloadAdapter extends BaseRecycleViewAdapter<FeeCourseDownloadEntity> {
    private OnCheckBoxClickListener onCheckBoxClickListener;
    private Context context;

    public FeeCourseDownloadAdapter(List<FeeCourseDownloadEntity> dataList){
        super(dataList);
    }

    public void setContext(Context context){
        this.context=context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.download_fee_course_item;
    }

    @Override
    public void convert(BaseRVViewHolder holder, final FeeCourseDownloadEntity entity, int position) {
        View tagView = holder.getView(R.id.tag_view);
        LinearLayout llRoot = (LinearLayout) holder.getView(R.id.ll_root);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        ImageView ivUnSelect = (ImageView) holder.getView(R.id.iv_un_select);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvStatus=(TextView)holder.getView(R.id.tv_status);

        // Only the first row shows the tag view. Every other row hides it explicitly, so a
        // recycled holder never keeps it visible.
        if(position==0){
            tagView.setVisibility(View.VISIBLE);
        }else{
            tagView.setVisibility(View.GONE);
        }

        // The listener is installed before setChecked below. If a recycled checkbox holds a
        // different state, binding fires this listener once with the entity's own value, which
        // rewrites the same flag and still calls the host callback.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                entity.setChecked(isChecked);
                onCheckBoxClickListener.OnCheckBoxClick();
            }
        });
        // canDownload decides which control the row gets: the checkbox when true, the iv_un_select
        // image otherwise, never both.
        if(entity.isCanDownload()){
            checkBox.setVisibility(View.VISIBLE);
            ivUnSelect.setVisibility(View.GONE);
        }else{
            checkBox.setVisibility(View.GONE);
            ivUnSelect.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(entity.getLiveTitle());
        tvName.setText(entity.getTeacherName());
        tvTime.setText(entity.getStartDate());
        checkBox.setChecked(entity.isChecked());
        int dlStatus=entity.getDlStatus();
        // The status code picks the label: 5 shows "下载完成", 2 shows "下载中" and 3 shows "已暂停", each
        // with its own color. Any other value clears the text.
        if(dlStatus==5){
            tvStatus.setText("下载完成");
            tvStatus.setTextColor(context.getResources().getColor(R.color.tv_default_blue));
        }else if(dlStatus==2){
            tvStatus.setText("下载中");
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_9dc9ff));
        }else if(dlStatus==3){
            tvStatus.setText("已暂停");
            tvStatus.setTextColor(context.getResources().getColor(R.color.normal_text_color));
        }else{
            tvStatus.setText("");
        }


    }

    public void setOnCheckBoxClickListener(OnCheckBoxClickListener onCheckBoxClickListener){
        this.onCheckBoxClickListener=onCheckBoxClickListener;
    }

    /**
     * The callback carries no row or state, so the host has to re-read each entity's checked flag
     * to learn the selection.
     */
    public interface OnCheckBoxClickListener{
        void OnCheckBoxClick();
    }



}
