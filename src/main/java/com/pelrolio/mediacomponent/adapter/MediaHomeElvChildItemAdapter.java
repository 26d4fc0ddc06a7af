/*
 * Lists the law entries of one phase, each row showing the entry name above a nested ListView of
 * its teacher videos. getView reuses the outer row and its ViewHolder when Android passes a
 * recycled view. On every bind it installs a fresh anonymous adapter and item-click listener on
 * the nested list, both capturing that entry's video list. Each nested row loads a cover image
 * through GlideUtils and has a download label that checks storage permission first. Tapping a
 * nested row opens the media player route with the video's class and media ids.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrolio.app.utils.PermisionUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaHomeFragmentEntity;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.List;

public class MediaHomeElvChildItemAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Rows map one to one onto this list; getCount and getItem read it directly, so it must be
     * non-null.
     */
    private List<MediaHomeFragmentEntity.PhaseListBean.LawListBean> lawList;
    private String phaseName;
    private String year;
    private String courseType;

    public MediaHomeElvChildItemAdapter(Context context, List<MediaHomeFragmentEntity.PhaseListBean.LawListBean> lawList,String phaseName,String year,String courseType){

        this.mContext = context;
        this.lawList = lawList;
        this.phaseName = phaseName;
        this.year = year;
        this.courseType = courseType;
    }

    @Override
    public int getCount() {
        return lawList.size();
    }

    @Override
    public Object getItem(int position) {
        return lawList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the entries
        // themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Android passes null when no row can be recycled; only then is the layout inflated and
        // its views looked up, and the holder is stored as the tag for later reuse.
        if (convertView ==  null){
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.media_home_objective_elv_child_child_item,null);
            holder.textView = (TextView) convertView.findViewById(R.id.media_home_objective_grandson_tv);
            holder.listView = (ListView) convertView.findViewById(R.id.media_home_elv_grandson_gv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        String s = lawList.get(position).getName();
        holder.textView.setText(s);


        // The nested list's entries come from getTeacherList; the variable is final so the
        // anonymous adapter and click listener below can capture it.
        final List<MediaHomeFragmentEntity.PhaseListBean.LawListBean.VideoListBean> videoListBeans = lawList.get(position).getTeacherList();
        // Creating a new adapter on each bind makes the nested ListView rebuild its rows for
        // whichever law entry this recycled outer row now shows.
        holder.listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return videoListBeans.size();
            }

            @Override
            public Object getItem(int position) {
                return videoListBeans.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                // Here position refers to a row of the nested list and shadows the outer position;
                // nested rows recycle their views through GransonViewHolder the same way as the
                // outer rows.
                GransonViewHolder gransonViewHolder;
                if (convertView == null){
                    gransonViewHolder = new GransonViewHolder();
                    convertView = View.inflate(mContext, R.layout.media_search_rv_item,null);
                    gransonViewHolder.imageView = (ImageView) convertView.findViewById(R.id.search_class_img);
                    gransonViewHolder.name = (TextView) convertView.findViewById(R.id.search_class_name);
                    gransonViewHolder.download = (TextView) convertView.findViewById(R.id.to_download);
                    convertView.setTag(gransonViewHolder);
                }else {
                    gransonViewHolder = (GransonViewHolder) convertView.getTag();
                }

                GlideUtils.imageLoader(mContext,videoListBeans.get(position).getVideoImage(),gransonViewHolder.imageView);
                // The video name goes through StrUtil.isEmptyResultString before display.
                gransonViewHolder.name.setText(StrUtil.isEmptyResultString(videoListBeans.get(position).getName()));

                gransonViewHolder.download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the storage permission, a dialog asks the user to enable it in
                        // system settings; with the permission granted, this click does nothing
                        // further here.
                        if(!PermisionUtils.checkPermission(mContext)){
                            Dialog.showSelectDialog(mContext, "请在系统设置-应用管理中打开示例应用的读写手机存储权限，否则无法执行下载操作", new Dialog.DialogClickListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void confirm() {

                                }
                            });
                        }
                    }
                });

                return convertView;
            }
        });

        // Replaces any listener left from an earlier bind of this recycled row, so taps resolve
        // against the current videoListBeans.
        holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position here is the tapped nested row; the bundle marks the target as a video
                // and carries that entry's class id and media id.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isvideo", true);
                bundle.putString("classId", videoListBeans.get(position).getClassId());
                bundle.putString("mediaId", videoListBeans.get(position).getId());
                // Navigation goes through the component router, with the route string naming the
                // player screen.
                UIRouter.getInstance().openUri(mContext,"DDComp://media/MediaPlayer",bundle);

            }
        });

        return convertView;

    }

    /**
     * Caches the outer row's views so recycled rows skip findViewById.
     */
    class ViewHolder {
        ListView listView;
        TextView textView;
    }

    /**
     * The same caching, for each nested video row.
     */
    class GransonViewHolder {
        ImageView imageView;
        TextView name ;
        TextView download;
    }


}
