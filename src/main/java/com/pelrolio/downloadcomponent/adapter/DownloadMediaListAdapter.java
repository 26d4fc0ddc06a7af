/*
 * Feeds a ListView with DBDownloadExtraEntity rows drawn together as one rounded card: each row's
 * background, top tag and divider depend on its position. Views are reused through a ViewHolder
 * stored as the row's tag. Ticking a row writes into the entity and then notifies the single
 * CheckedChangedListener, which must be set before any box changes state. showCheckBox takes
 * effect only when rows are next drawn.
 */
package com.pelrolio.downloadcomponent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.downloadcomponent.R;

import java.util.List;

public class DownloadMediaListAdapter extends BaseAdapter {

    private Context mContext;
    private List<DBDownloadExtraEntity> mediaList;
    private boolean isShowCheckBox = false;

    /**
     * Keeps a reference to the given list, so the host's later edits to it show once the host
     * calls notifyDataSetChanged.
     */
    public DownloadMediaListAdapter(Context context, List<DBDownloadExtraEntity> mediaList) {
        this.mContext = context;
        this.mediaList = mediaList;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        return null != mediaList ? mediaList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mediaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        View view;
        // Inflation happens only for a fresh row; a recycled view already carries its holder as
        // the tag.
        if (null == convertView) {
            view = View.inflate(mContext, R.layout.download_batch_lv_item, null);
            viewHolder = new ViewHolder();
            viewHolder.llRoot = view.findViewById(R.id.batch_download_parent);
            viewHolder.topTag = view.findViewById(R.id.top_tag);
            viewHolder.lvLine = view.findViewById(R.id.lv_line);
            viewHolder.checkBox = view.findViewById(R.id.batch_download_item_checkbox);
            viewHolder.textView = view.findViewById(R.id.batch_download_item_textview);
            viewHolder.imageView = view.findViewById(R.id.batch_download_item_iv);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Shape by position, for example with three items: row 0 gets the top-rounded shape, the
        // top tag and a divider; row 1 gets plain white and a divider; row 2 gets the
        // bottom-rounded shape and no divider. A single item is rounded on all sides, with the tag
        // and no divider. Every branch sets all three views because recycled rows keep the
        // previous row's state.
        if (mediaList.size() == 1) {
            viewHolder.topTag.setVisibility(View.VISIBLE);
            viewHolder.llRoot.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_radio_6));
            viewHolder.lvLine.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                viewHolder.topTag.setVisibility(View.VISIBLE);
                viewHolder.llRoot.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_radio_6_top));
                viewHolder.lvLine.setVisibility(View.VISIBLE);
            } else if (position == mediaList.size() - 1) {
                viewHolder.topTag.setVisibility(View.GONE);
                viewHolder.llRoot.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_radio_6_bottom));
                viewHolder.lvLine.setVisibility(View.GONE);
            } else {
                viewHolder.topTag.setVisibility(View.GONE);
                viewHolder.llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                viewHolder.lvLine.setVisibility(View.VISIBLE);
            }
        }
        final DBDownloadExtraEntity entity = mediaList.get(position);
        // Attached before the setChecked below, so a recycled box updates the current entity, not
        // the one it was last bound to. The host callback can therefore fire while the row is
        // being drawn.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewHolder.checkBox.setChecked(isChecked);
                entity.setChecked(isChecked);
                checkedChangedListener.onCheckedChanged();
            }

        });
        if (isShowCheckBox) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        viewHolder.checkBox.setChecked(entity.isChecked());
        viewHolder.textView.setText(entity.getFileName());
        viewHolder.imageView.setVisibility(View.VISIBLE);
        // Media types other than mp3 and mp4 show no icon.
        if ("mp3".equals(entity.getMediaType())) {
            viewHolder.imageView.setImageResource(R.drawable.download_audio_new);
        } else if ("mp4".equals(entity.getMediaType())) {
            viewHolder.imageView.setImageResource(R.drawable.download_video_new);
        } else {
            // Clearing the drawable stops a recycled row from keeping the icon of the row it
            // showed before.
            viewHolder.imageView.setImageDrawable(null);
        }
        return view;
    }

    class ViewHolder {
        LinearLayout llRoot;
        View topTag;
        View lvLine;
        CheckBox checkBox;
        FontTextView textView;
        ImageView imageView;
    }


    /**
     * Stores the mode only; the host must refresh the list for rows to show or hide their boxes.
     */
    public void showCheckBox(boolean b) {
        this.isShowCheckBox = b;
    }

    public void setCheckedChangedListener(CheckedChangedListener checkedChangedListener) {
        this.checkedChangedListener = checkedChangedListener;
    }

    /**
     * Fired after any entity's checked state changes, with no arguments, so the receiver rescans
     * the list.
     */
    public interface CheckedChangedListener {
        void onCheckedChanged();
    }

    private CheckedChangedListener checkedChangedListener;
}
