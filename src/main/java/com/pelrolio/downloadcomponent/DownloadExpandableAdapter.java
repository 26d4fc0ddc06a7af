/*
 * Expandable list adapter for downloaded items, grouped by phase. Each group row shows the phase
 * name with icons that change on expand. Each child shows "artist - name" and first checks that
 * the file is on disk; if it is missing, the record is deleted from DownFileStore and dropped from
 * the list. Tapping a child opens a local video or voice player through UIRouter, chosen by type.
 * A long press asks for confirmation, then deletes the record, the file and the list entry. The
 * adapter holds the caller's list and changes it in place.
 */
package com.pelrolio.downloadcomponent;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.downloadcomponent.down.DownloadDBEntity;
import com.pelrolio.downloadcomponent.info.DownloadPhasesListInfo;
import com.pelrolio.downloadcomponent.provider.DownFileStore;
import com.pelrolio.library.utils.TLog;
import com.luck.picture.lib.gocamera.FileUtil;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.io.File;
import java.util.List;

public class DownloadExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's list, held by reference, so removals here change it too; getGroupCount allows
     * null, but the other accessors assume it is set.
     */
    private List<DownloadPhasesListInfo> phasesListInfos;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public DownloadExpandableAdapter(Context context, List<DownloadPhasesListInfo> phasesListInfos) {
        mContext = context;
        this.phasesListInfos = phasesListInfos;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        if (phasesListInfos == null) {
            return 0;
        } else {
            return phasesListInfos.size();
        }
    }

    /**
     * Returns 0 for a null group or a null entity list instead of failing.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        DownloadPhasesListInfo downloadPhasesListInfo = phasesListInfos.get(groupPosition);
        if (downloadPhasesListInfo == null) {
            return 0;
        }
        List<DownloadDBEntity> downloadDBEntities = downloadPhasesListInfo.getDownloadDBEntities();
        return downloadDBEntities != null ? downloadDBEntities.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return phasesListInfos.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return phasesListInfos.get(groupPosition).getDownloadDBEntities().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and so shift when items are removed; hasStableIds returns false to
        // match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.download_paper_list_group_item, parent,
                    false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.tv_content);
        ImageView ivIconLeft = (ImageView) convertView.findViewById(R.id.iv_icon_left);
        ImageView ivIconRight = (ImageView) convertView.findViewById(R.id.iv_icon_right);
        title.setText(phasesListInfos.get(groupPosition).getPhasesName());
        // Expanded gives arrow_up and the solid icon; collapsed gives arrow_down and the ring
        // icon.
        int ivIconRightId = isExpanded ? R.drawable.arrow_up : R.drawable.arrow_down;
        int ivIconLeftId = isExpanded ? R.drawable.media_paper_solid : R.drawable.media_paper_annulus;
        ivIconRight.setImageResource(ivIconRightId);
        ivIconLeft.setImageResource(ivIconLeftId);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.download_paper_list_child_grid_item,
                    parent, false);
        }
        TextView content = (TextView) convertView.findViewById(R.id.tv_content);
        DownloadDBEntity downloadDBEntity = phasesListInfos.get(groupPosition).getDownloadDBEntities().get(childPosition);
        // The path is the directory, name, dot and type. For example, "/sdcard/pelrolio/" + "a" +
        // "." + "mp3" gives "/sdcard/pelrolio/a.mp3". The directory must end with a separator,
        // since none is inserted.
        String filePath = downloadDBEntity.getSaveDirPath() + downloadDBEntity.getFileName() + "." + downloadDBEntity.getTypeStatus();
        File file = new File(filePath);
        // A missing file is cleaned up while the row is bound. The recycled view's text and
        // listeners are cleared so it does not keep an earlier item's handlers, and
        // notifyDataSetChanged redraws the list without the item.
        if (!file.exists()) {
            DownFileStore.getInstance(mContext).deleteTask(downloadDBEntity.getDownloadId(), downloadDBEntity.getTypeStatus());
            phasesListInfos.get(groupPosition).getDownloadDBEntities().remove(childPosition);
            notifyDataSetChanged();
            content.setText("");
            content.setOnClickListener(null);
            content.setOnLongClickListener(null);
            return convertView;
        }
        // Example: artist "A" and file name "b" give "A - b".
        content.setText(downloadDBEntity.getArtist() + " - " + downloadDBEntity.getFileName());
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the entity again at click time using the positions captured when the
                // row was bound.
                DownloadDBEntity downloadDBEntity = phasesListInfos.get(groupPosition).getDownloadDBEntities().get(childPosition);
                if (downloadDBEntity != null) {
                    // Logs the path without the dot and type suffix.
                    TLog.e("path", downloadDBEntity.getSaveDirPath() + downloadDBEntity.getFileName());
                    // Only mp4 and mp3 open a player; any other type does nothing on tap.
                    if ("mp4".equals(downloadDBEntity.getTypeStatus())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", downloadDBEntity.getSaveDirPath() + downloadDBEntity.getFileName() + "." + downloadDBEntity.getTypeStatus());
                        // Concatenating with "" turns the value into a String whatever its type,
                        // and a null into "null".
                        bundle.putString("name", "" + downloadDBEntity.getFileName());
                        bundle.putString("videoId", "" + downloadDBEntity.getDownloadId());
                        bundle.putString("placeholder", " ");
                        UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaLocalVideo", bundle);
                    } else if ("mp3".equals(downloadDBEntity.getTypeStatus())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", downloadDBEntity.getSaveDirPath() + downloadDBEntity.getFileName() + "." + downloadDBEntity.getTypeStatus());
                        bundle.putString("name", "" + downloadDBEntity.getFileName());
                        bundle.putString("voiceId", "" + downloadDBEntity.getDownloadId());
                        bundle.putString("placeholder", " ");
                        UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaLocalVoice", bundle);
                    }
                }
            }
        });
        // Returning true consumes the long press, so the click listener does not also fire.
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage("确认删除吗");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        DownloadDBEntity downloadDBEntity = phasesListInfos.get(groupPosition).getDownloadDBEntities().get(childPosition);
                        String typeStatus = downloadDBEntity.getTypeStatus();
                        // Deletes the store record first, then the file for mp4 or mp3; any other
                        // type loses only its record.
                        DownFileStore.getInstance(mContext).deleteTask(downloadDBEntity.getDownloadId(), typeStatus);
                        if ("mp4".equals(typeStatus)) {
                            FileUtil.deleteFile(downloadDBEntity.getSaveDirPath() + downloadDBEntity.getFileName() + ".mp4");
                        } else if ("mp3".equals(typeStatus)) {
                            FileUtil.deleteFile(downloadDBEntity.getSaveDirPath() + downloadDBEntity.getFileName() + ".mp3");
                        }
                        // remove(int) deletes by index and shifts later children down;
                        // notifyDataSetChanged rebinds the rows so their captured positions match
                        // again.
                        phasesListInfos.get(groupPosition).getDownloadDBEntities().remove(childPosition);
                        notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                builder.show();
                return true;
            }
        });
        return convertView;
    }

    /**
     * Children are not selectable; taps are handled by the TextView's own listeners.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
