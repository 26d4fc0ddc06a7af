/*
 * Feeds a ListView-style widget from a list of video entries and draws each entry as a text row
 * whose colours mark the selected entry. The list arrives through addList, which stores it as
 * given and refreshes; until then getCount reports zero. setSelect rewrites the select flag on
 * each entry and refreshes, and getView reads those flags to choose highlight or plain colours.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaDetailEntity;

import java.util.List;

public class MediaPlayerListHorAdapter extends BaseAdapter {
    private Context context;
    private final LayoutInflater inflater;
    List<MediaDetailEntity.VideoListBean> arrayList;


    public MediaPlayerListHorAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addList(List<MediaDetailEntity.VideoListBean> list) {
        this.arrayList = list;
        notifyDataSetChanged();
    }
    public List<MediaDetailEntity.VideoListBean> getArrayList(){
        return arrayList;
    }

    @Override
    public int getCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View view;
        final ViewHolder holder;
        // A recycled row carries its ViewHolder in its tag, which is set when the row is first
        // inflated, so findViewById runs once per row view.
        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.media_player_rv_item, null);
            holder.name = (TextView) view.findViewById(R.id.media_player_class_rv_tv);

            view.setTag(holder);
        }
        final MediaDetailEntity.VideoListBean videoListBean = arrayList.get(position);
        holder.name.setText(videoListBean.getName());
        // Both branches set the background and the text colour, so a reused row never keeps the
        // highlight of the entry it showed before.
        if (videoListBean.isSelect()) {
            holder.name.setBackgroundColor(context.getResources().getColor(R.color.alpha_10_white));
            holder.name.setTextColor(context.getResources().getColor(R.color.title_bg));
        } else {
            holder.name.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        }
        return view;
    }

    public void setSelect(int index) {
        // An index at or past the list size changes nothing, while a negative index passes this
        // check and clears every flag. With three entries, setSelect(1) leaves only entry 1
        // selected.
        if (arrayList != null && arrayList.size() > index) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (i == index) {
                    arrayList.get(i).setSelect(true);
                } else {
                    arrayList.get(i).setSelect(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        public TextView name;
    }
}
