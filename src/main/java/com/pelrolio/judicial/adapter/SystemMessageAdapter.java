/*
 * Shows system messages in a ListView, with a callback for each message's detail button. addList
 * replaces the adapter's own list and refreshes it, and getView binds title, time and the optional
 * brief intro, content, image and detail button. Each optional part is hidden when its value is
 * empty, so a message only shows what it has. A tap on the detail button passes the row position
 * to the DetailClickListener, and the caller looks the message up by that position in its own
 * data.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.MessageEntity;
import com.pelrolio.library.utils.GlideUtils;

import java.util.ArrayList;

public class SystemMessageAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    Context context;
    /**
     * Called from every detail button tap, so it must be non-null by the time a button with a link
     * is shown.
     */
    DetailClickListener listener;

    public SystemMessageAdapter(Context context, DetailClickListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The adapter owns this list; addList copies element references into it, so later changes to
     * the caller's list do not show here.
     */
    ArrayList<MessageEntity> arrayList = new ArrayList<>();


    /**
     * Clears before adding, so each call replaces all messages rather than appending; an empty
     * list leaves the ListView with no rows.
     */
    public void addList(ArrayList<MessageEntity> list) {
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // The entity is read before the recycling check, and every field below is rebound each
        // time because a reused view still shows the previous message.
        MessageEntity entity = arrayList.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_message, null);
            viewHolder.icon = view.findViewById(R.id.item_icon);
            viewHolder.title = view.findViewById(R.id.item_title);
            viewHolder.time = view.findViewById(R.id.item_time);
            viewHolder.info = view.findViewById(R.id.item_info);
            viewHolder.content = view.findViewById(R.id.item_content);
            viewHolder.line = view.findViewById(R.id.item_line);
            viewHolder.relativeLayout = view.findViewById(R.id.item_relativeLayout);
            viewHolder.tvDetail = view.findViewById(R.id.tv_detail);
            //在view上设置标签对象
            view.setTag(viewHolder);
        } else {
            //如果存在，可以重复使用，只是设置控件即可
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.title.setText(entity.getTitle());
        // Each optional part sets visibility in both branches, so a recycled row that hid a part
        // shows it again when the new message has it.
        if (TextUtils.isEmpty(entity.getBriefIntroduce())) {
            viewHolder.info.setVisibility(View.GONE);
        } else {
            viewHolder.info.setVisibility(View.VISIBLE);
            viewHolder.info.setText(entity.getBriefIntroduce());
        }
        if (TextUtils.isEmpty(entity.getContent())) {
            viewHolder.content.setVisibility(View.GONE);
        } else {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(entity.getContent());
        }
        if (TextUtils.isEmpty(entity.getImgUrl())) {
            viewHolder.icon.setVisibility(View.GONE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            // The image is loaded through GlideUtils with a corner value from
            // ScreenUtil.dip2px(context, 4).
            GlideUtils.loadBannerFillet(context, entity.getImgUrl(), viewHolder.icon, ScreenUtil.dip2px(context, 4));
        }
        viewHolder.time.setText(entity.getCreateDate());
        // The detail button is visible only when a details link exists, so taps can only come from
        // messages that have one.
        if (!TextUtils.isEmpty(entity.getDetailsLink())) {
            viewHolder.tvDetail.setVisibility(View.VISIBLE);

        } else {
            viewHolder.tvDetail.setVisibility(View.GONE);
        }
        // A new listener is set on every bind and replaces the old one, so a recycled button
        // reports the position it currently shows rather than the one it was inflated for.
        viewHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.goDetail(position);
            }
        });

        return view;
    }

    private class ViewHolder {
        ImageView icon;
        TextView time;
        TextView content;
        TextView title;
        TextView info;
        TextView tvDetail;
        RelativeLayout relativeLayout;
        View line;
    }

    /**
     * Implemented by the owner of the adapter, which gets only the position and looks the message
     * up in its own copy of the data.
     */
    public interface DetailClickListener {
        void goDetail(int position);
    }

}
