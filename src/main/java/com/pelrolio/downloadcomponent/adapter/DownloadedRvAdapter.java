/*
 * Binds DBDownloadExtraEntity rows for finished downloads in download_downloaded_rv_item, showing
 * the file name, a fixed completed label and getTotalSize as text. Selection works as in the batch
 * adapter: showCheckBox toggles the boxes, and ticking writes into the entity and then calls the
 * listener. That listener must be set before any box changes state.
 */
package com.pelrolio.downloadcomponent.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class DownloadedRvAdapter extends BaseRecycleViewAdapter<DBDownloadExtraEntity> {

    private boolean showCheckBox;

    public DownloadedRvAdapter(List<DBDownloadExtraEntity> dataList) {
        super(dataList);
    }

    public void showCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.download_downloaded_rv_item;
    }

    @Override
    public void convert(BaseRVViewHolder holder, final DBDownloadExtraEntity downloadExtraEntity, int position) {

        final CheckBox checkBox = holder.getView(R.id.batch_download_item_checkbox);
        TextView nameTextView = holder.getView(R.id.tv_name);
        TextView sizeTextView = holder.getView(R.id.tv_size);
        TextView downLoadStatus = holder.getView(R.id.tv_download_status);

        // Set before setChecked, so a recycled holder writes the restored state into the current
        // entity; the host callback may fire during binding.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkBox.setChecked(isChecked);
                downloadExtraEntity.setChecked(isChecked);
                checkedChangedListener.onCheckedChanged();
            }
        });
        if (showCheckBox) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        checkBox.setChecked(downloadExtraEntity.isChecked());
        nameTextView.setText(downloadExtraEntity.getFileName());
        // Here the box is never disabled, so every row can be selected whenever the boxes are
        // shown.
        downLoadStatus.setText("已完成");
        sizeTextView.setText(downloadExtraEntity.getTotalSize());
    }

    public void setCheckedChangedListener(CheckedChangedListener checkedChangedListener) {
        this.checkedChangedListener = checkedChangedListener;
    }

    public interface CheckedChangedListener {
        void onCheckedChanged();
    }

    /**
     * One callback serves all rows, and each setCheckedChangedListener call replaces it.
     */
    private CheckedChangedListener checkedChangedListener;
}
