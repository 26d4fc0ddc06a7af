/*
 * Shows a list of course files in a RecyclerView, with one row each giving an icon by file type,
 * the name, the size and a button whose label and colours follow the download status. The caller
 * supplies rows through setList and registers an OnDownClickListener. Each bind attaches a click
 * handler that passes the row's bean to that listener through handleDownload. The adapter only
 * reports clicks; the caller must change a bean's status, speed or the list and then call setList
 * or a notify method to redraw the rows.
 */
package com.bokecc.livemodule.live.courseware.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.R;
import com.bokecc.livemodule.live.courseware.bean.CoursewareBean;
import com.pelrolio.app.widgets.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class CoursewareAdapter extends RecyclerView.Adapter<CoursewareAdapter.CustomViewHolder> {

    /**
     * Optional; while it is null, button clicks are ignored.
     */
    private OnDownClickListener downClickListener;

    /**
     * Can be set or replaced at any time, since the click handler reads the field when it fires
     * rather than when the row is bound.
     */
    public void setOnDownClickListener(OnDownClickListener listener) {
        this.downClickListener = listener;
    }

    public interface OnDownClickListener {
        void onDownClick(CoursewareBean courseware);
    }

    /**
     * Stays null until setList or getList, in which case getItemCount reports zero rows.
     */
    private List<CoursewareBean> list;
    private Context mContext;
    private LayoutInflater mInflater;

    public CoursewareAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Creates and stores an empty list on first use, so later setList calls and this getter share
     * the same reference rather than a copy.
     */
    public List<CoursewareBean> getList() {
        if (null == list) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show only after a notify call;
     * passing null empties the view.
     */
    public void setList(List<CoursewareBean> lists) {
        list = lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing false lets RecyclerView attach the row itself while still applying the parent's
        // layout parameters.
        return new CustomViewHolder(mInflater.inflate(R.layout.item_live_courseware, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Safe without a null check on list, because getItemCount returns zero when list is null,
        // so no bind happens.
        final CoursewareBean bean = list.get(position);
        if (bean != null) {
            // Reset view holder
            holder.tvCoursewareSpeed.setVisibility(View.GONE);
            // Recycled rows may have shown the speed text for a downloading item, so both optional
            // views are hidden first and shown again only for status 1.
            holder.tvCoursewareProgress.setVisibility(View.GONE);

            // Set up the courseware icon
            setIcon(holder, bean.getType());

            // Set up courseware name
            holder.tvCoursewareName.setText(bean.getName());

            // Set up courseware size
            String size = formatBytes(bean.getSize());
            holder.tvCoursewareSize.setText(size);

            // File download status handling
            if (bean.getStatus() == 0) {
                // Status 0 shows "download"; status 1 shows the speed and "cancel download"; any
                // other value shows "open".
                holder.downloadBtn.setText("下载");
                holder.downloadBtn.setTextColor(Color.parseColor("#217ff3"));
                holder.downloadBtn.setBackgroundResource(R.drawable.bg_eef5fe_radio_20);
            } else if (bean.getStatus() == 1) {
                holder.tvCoursewareSpeed.setVisibility(View.VISIBLE);
                holder.tvCoursewareSpeed.setText(bean.getSpeed() + "kb/s");
                holder.downloadBtn.setText("取消下载");
                holder.downloadBtn.setTextColor(Color.parseColor("#F04343"));
                holder.downloadBtn.setBackgroundResource(R.drawable.bg_fef0f0_radio_20);
            } else {
                holder.downloadBtn.setText("打开");
                holder.downloadBtn.setTextColor(Color.parseColor("#ffffff"));
                holder.downloadBtn.setBackgroundResource(R.drawable.bg_blue_radio_20);
            }

            // Click listener for download status
            holder.downloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is captured when the row is bound, so a click reports the object
                    // that was on screen even if the list has changed since.
                    handleDownload(bean);
                }
            });
        }
    }

    // Format bytes to readable sizes
    public String formatBytes(long bytes) {
        // Sizes under 1024³ bytes print in MB, for example 1572864 bytes gives 1.50 MB, and
        // 1073741824 bytes gives 1.00 GB. The format uses the default locale's decimal separator.
        if (bytes < 1024 * 1024 * 1024) {
            return String.format("%.2f MB", bytes / (1024.0f * 1024.0f));
        } else {
            return String.format("%.2f GB", bytes / (1024.0f * 1024.0f * 1024.0f));
        }
    }

    // Set the courseware icon
    private void setIcon(CustomViewHolder holder, int type) {
        if (type == 0) { // PDF
            holder.ivCoursewareIcon.setImageResource(R.drawable.hd_icon_pdf);
        } else if (type == 1) { // Word
            holder.ivCoursewareIcon.setImageResource(R.drawable.icon_courseware_word);
        } else if (type == 3) { // Image
            holder.ivCoursewareIcon.setImageResource(R.drawable.icon_courseware_image);
        } else if (type == 2) { // PPT
            holder.ivCoursewareIcon.setImageResource(R.drawable.icon_courseware_ppt);
        } else if (type == 4) {
            // Types 3 and 4 share the image icon, and unknown types fall back to the default icon.
            holder.ivCoursewareIcon.setImageResource(R.drawable.icon_courseware_image);
        } else {
            holder.ivCoursewareIcon.setImageResource(R.drawable.icon_courseware_default);
        }
    }

    // Handle download status
    private void handleDownload(CoursewareBean bean) {
        // A click before a listener is set does nothing.
        if (downClickListener != null) {
            downClickListener.onDownClick(bean);
        }
    }

    /**
     * Looks up every child view once when the row is created, so binds avoid repeated findViewById
     * calls.
     */
    final class CustomViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCoursewareIcon;
        public FontTextView tvCoursewareName;
        public TextView tvCoursewareSize;
        private final TextView downloadBtn;
        private final TextView tvCoursewareSpeed;
        private final TextView tvCoursewareProgress;

        CustomViewHolder(View view) {
            super(view);
            ivCoursewareIcon = view.findViewById(R.id.iv_courseware_icon);
            tvCoursewareName = view.findViewById(R.id.tv_courseware_name);
            tvCoursewareSize = view.findViewById(R.id.tv_courseware_size);
            downloadBtn = view.findViewById(R.id.tv_download);
            tvCoursewareSpeed = view.findViewById(R.id.tv_courseware_speed);
            tvCoursewareProgress = view.findViewById(R.id.tv_courseware_progress);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
