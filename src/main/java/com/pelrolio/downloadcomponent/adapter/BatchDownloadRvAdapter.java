/*
 * Binds each BatchDownloadMediaEntity to a download_batch_rv_item row that shows its name, a
 * status label and, for status 5 only, its size. Before rows bind, the host must call setContext,
 * because every colour and drawable lookup goes through mContext. It must also set a
 * CheckedChangedListener before any box can change state. showCheckBox switches the selection
 * mode, but a row's box can be ticked only when its status is outside 1 to 5. Ticking writes the
 * choice into the entity itself, so after each callback the host reads the selections back from
 * its own list.
 */
package com.pelrolio.downloadcomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelrolio.app.entity.download.BatchDownloadMediaEntity;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

/**
 * 批量下载RV Adapter
 */
public class BatchDownloadRvAdapter extends BaseRecycleViewAdapter<BatchDownloadMediaEntity> {

    /**
     * When true, the checkbox is shown and rows with status 1 to 5 colour name and size with
     * normal_text_color. When false, the box is hidden and those rows use the title and grey
     * colours.
     */
    private boolean showCheckBox;
    private Context mContext;
    private CheckedChangedListener checkedChangedListener;

    public BatchDownloadRvAdapter(List<BatchDownloadMediaEntity> dataList) {
        super(dataList);
    }

    /**
     * Only stores the flag, so visible rows change only after the host refreshes the list.
     */
    public void showCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    /**
     * Must be called before the first bind, because convert reads colours and drawables through
     * this context without a null check.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.download_batch_rv_item;
    }

    @Override
    public void convert(BaseRVViewHolder holder, final BatchDownloadMediaEntity batchDownloadEntity, int position) {

        final CheckBox checkBox = holder.getView(R.id.batch_download_item_checkbox);
        TextView nameTextView = holder.getView(R.id.tv_name);
        TextView sizeTextView = holder.getView(R.id.tv_size);
        TextView downLoadStatus = holder.getView(R.id.tv_download_status);

        // The listener is replaced on every bind, before the setChecked below. On a recycled
        // holder that setChecked therefore fires the new listener, which only writes this entity's
        // own value back to it, not a listener still tied to the previously bound entity. As a
        // result, the host callback can run during binding whenever the recycled box changes
        // state.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // CompoundButton ignores a setChecked call that matches its current state, so this
                // line does not re-enter the listener.
                checkBox.setChecked(isChecked);
                batchDownloadEntity.setChecked(isChecked);
                // Called without a null check, so setCheckedChangedListener must run before any
                // box changes state, including during binding.
                checkedChangedListener.onCheckedChanged();
            }
        });
        if (showCheckBox) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        checkBox.setChecked(batchDownloadEntity.isChecked());
        nameTextView.setText(batchDownloadEntity.getName());
        // Statuses 1 to 5 all lock the box: it is disabled and drawn with download_canotchecked,
        // so those rows cannot be selected even in selection mode. For example, status 2 with
        // showCheckBox true gives normal_text_color name and size, a tv_default_blue label and a
        // hidden size view.
        if (batchDownloadEntity.getDownloadStatus() == 1) {
            if (showCheckBox) {
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
                sizeTextView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
            } else {
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.title_text_bg));
                sizeTextView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
            checkBox.setEnabled(false);
            checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.download_canotchecked));
            downLoadStatus.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
            downLoadStatus.setText("等待下载");
            sizeTextView.setVisibility(View.GONE);
        } else if (batchDownloadEntity.getDownloadStatus() == 2) {
            if (showCheckBox) {
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
                sizeTextView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
            } else {
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.title_text_bg));
                sizeTextView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
            checkBox.setEnabled(false);
            checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.download_canotchecked));
            downLoadStatus.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            downLoadStatus.setText("正在下载");
            sizeTextView.setVisibility(View.GONE);
        } else if (batchDownloadEntity.getDownloadStatus() == 3) {
            if (showCheckBox) {
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
                sizeTextView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
            } else {
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.title_text_bg));
                sizeTextView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
            checkBox.setEnabled(false);
            checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.download_canotchecked));
            downLoadStatus.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
            downLoadStatus.setText("已暂停");
            sizeTextView.setVisibility(View.GONE);
        } else if (batchDownloadEntity.getDownloadStatus() == 4) {
            if (showCheckBox) {
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
                sizeTextView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
            } else {
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.title_text_bg));
                sizeTextView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
            checkBox.setEnabled(false);
            checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.download_canotchecked));
            downLoadStatus.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
            downLoadStatus.setText("发生错误");
            sizeTextView.setVisibility(View.GONE);
        } else if (batchDownloadEntity.getDownloadStatus() == 5) {
            if (showCheckBox) {
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
                sizeTextView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
            } else {
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.title_text_bg));
                sizeTextView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
            checkBox.setEnabled(false);
            checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.download_canotchecked));
            downLoadStatus.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            downLoadStatus.setText("下载完成");
            // Only status 5 shows the size, filled from getTotalSize. Every other branch hides it,
            // which also hides a size left visible on a recycled holder.
            sizeTextView.setVisibility(View.VISIBLE);
            sizeTextView.setText(batchDownloadEntity.getTotalSize());
        } else {
            nameTextView.setTextColor(mContext.getResources().getColor(R.color.title_text_bg));
            sizeTextView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            checkBox.setEnabled(true);
            checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.download_checkbox_style));
            downLoadStatus.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
            downLoadStatus.setText("未下载");
            sizeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * One callback serves every row, and a later call replaces the earlier one.
     */
    public void setCheckedChangedListener(CheckedChangedListener checkedChangedListener) {
        this.checkedChangedListener = checkedChangedListener;
    }

    /**
     * Fired after any row's checked state changes, carrying no row or value, so the receiver has
     * to scan its list for entities whose isChecked is true.
     */
    public interface CheckedChangedListener {
        void onCheckedChanged();
    }

}
