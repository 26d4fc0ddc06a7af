/*
 * Renders comments from an internal copy, using the shared comment row layout. Glide loads each
 * head image into the avatar view, and three text views get the nickname, date and content. The
 * like count, like icon and reply views are hidden on every bind. addList replaces the contents
 * and refreshes the list.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaPointCommentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for the comments of a point lesson, in the comment rows of the course comments
 * (media_comment_item): head image, nickname, date and text; points have no likes or replies.
 */
public class MediaPointCommentAdapter extends BaseAdapter {

    private final Context context;
    private final List<MediaPointCommentEntity.CommentListBean> list = new ArrayList<>();

    public MediaPointCommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the contents with a copy of the given comments.
     */
    public void addList(List<MediaPointCommentEntity.CommentListBean> list) {
        // Clear then addAll, so each call replaces the old comments instead of appending.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent with attachToRoot false, keeping the row's layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.media_comment_item, parent, false);
        }
        MediaPointCommentEntity.CommentListBean data = list.get(position);
        // Glide ties the load to the context's lifecycle. A new load into a recycled image view
        // replaces the earlier request for that view.
        Glide.with(context).load(data.getHeadImage()).into((ImageView) convertView.findViewById(R.id.iv_uesr_icon));
        ((TextView) convertView.findViewById(R.id.tv_username)).setText(data.getNcName());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(data.getCreateDate());
        ((TextView) convertView.findViewById(R.id.tv_user_comment)).setText(data.getContent());
        // Hidden on each bind, so the layout shared with course comments shows no like or reply
        // controls here.
        convertView.findViewById(R.id.tv_praise).setVisibility(View.GONE);
        convertView.findViewById(R.id.iv_praise).setVisibility(View.GONE);
        convertView.findViewById(R.id.tv_reply_comment).setVisibility(View.GONE);
        return convertView;
    }
}
