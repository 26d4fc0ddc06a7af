/*
 * Backs a RecyclerView chat list with two lists: allMessages holds every message handed in, and
 * visibleMessages holds the subset that positions, item count, view types and binding refer to. A
 * message is shown when its status is "0" or it was sent by the current user (selfUserId, reread
 * from ChatRoomUiConfig by most mutators); setMessages also shows broadcasts, and
 * assignMessagesToUser rewrites statuses and rebuilds the visible list. Binding picks one of four
 * layouts (gift, system broadcast, own message, other message) and fills it with text carrying a
 * clickable first URL and parsed emoji, or with a Glide-loaded image sized to the bitmap. Clicks
 * go out through the MessageClickListener and MessageActionListener the owner sets. Most methods
 * and listeners first call PatchProxy.proxy and, when its result reports isSupported, return that
 * result instead of running their own body.
 */
package com.bokecc.chatroom.ui.chat.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.chatroom.R;
import com.bokecc.chatroom.impl.ChatRoomManagerImpl;
import com.bokecc.chatroom.pojo.bean.EmojiBean;
import com.bokecc.chatroom.pojo.bean.GiftBean;
import com.bokecc.chatroom.ui.ChatRoomUiConfig;
import com.bokecc.chatroom.ui.chat.HeadView;
import com.bokecc.chatroom.ui.chat.ChatTimeFormatter;
import com.bokecc.chatroom.ui.chat.model.ChatMessage2;
import com.bokecc.chatroom.ui.chat.util.ChatImageUtil;
import com.bokecc.chatroom.ui.chat.util.ChatStyles;
import com.bokecc.chatroom.ui.chat.util.ChatTextLinker;
import com.bokecc.common.utils.DensityUtil;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Uses the inner ChatViewHolder as its holder type and overrides the message operations and
 * listener setters declared by BaseMessageAdapter.
 */
public class ChatMessageAdapter extends
        BaseMessageAdapter<ChatMessageAdapter.ChatViewHolder> {
    /**
     * Passed to every PatchProxy.proxy call together with that method's integer index; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * Keeps hidden messages too, so that assignMessagesToUser can re-filter them and
     * removeMessagesByUser can drop them from both lists.
     */
    private ArrayList<ChatMessage2> allMessages;
    /**
     * Every adapter position indexes this list; getVisibleMessages hands out this same list
     * object, not a copy.
     */
    private ArrayList<ChatMessage2> visibleMessages;
    private BaseMessageAdapter.MessageActionListener itemListener;
    private BaseMessageAdapter.MessageClickListener clickListener;
    private LayoutInflater inflater;
    /**
     * Stays null until ChatRoomUiConfig has user info with a non-empty id; while null, no message
     * counts as the user's own in the filters and view-type choice.
     */
    private String selfUserId;
    /**
     * Only source of the emoji list used when parsing text; while null, getEmojiList returns an
     * empty list.
     */
    private ChatRoomManagerImpl chatRoomManager;

    public static final String URL_PATTERN = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
    private final Pattern urlPattern;
    /**
     * Values of the "type" key in the Bundle passed to onContentClick, telling the listener
     * whether the "url" key holds an image address or a link from message text.
     */
    public static final String CONTENT_IMAGE = "content_image";
    public static final String CONTENT_URL = "content_url";

    /**
     * Each value selects a layout in onCreateViewHolder and is kept in ChatViewHolder.viewType so
     * binding can tell which layout a holder has.
     */
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_SELF = 1;
    private static final int VIEW_TYPE_SYSTEM = 2;
    private static final int VIEW_TYPE_GIFT = 3;

    public ChatMessageAdapter(Context context) {
        allMessages = new ArrayList<>();
        visibleMessages = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Both the user info object and a non-empty id are required; otherwise selfUserId keeps
        // its previous value, here null.
        if (ChatRoomUiConfig.getInstance().getUserInfo() != null && !TextUtils.isEmpty(ChatRoomUiConfig.getInstance().getUserId())) {
            selfUserId = ChatRoomUiConfig.getInstance().getUserId();
        }
        urlPattern = Pattern.compile(URL_PATTERN,
                Pattern.CASE_INSENSITIVE);
    }

    /**
     * Returns the manager's emoji list when setChatRoomManager has been called, else a new empty
     * list, so emoji parsing never receives null from here.
     */
    private List<EmojiBean.EmojiDetail> getEmojiList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 477, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (chatRoomManager != null) {
            return chatRoomManager.getEmoji();
        }
        return new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 487, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Counts only visible messages, so hidden entries in allMessages take no row.
        return visibleMessages != null ? visibleMessages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 486, new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Order matters: a broadcast wins over a gift, and a gift wins over authorship, so a gift
        // sent by the user still gets the gift layout.
        ChatMessage2 message = visibleMessages.get(position);
        if (message.isBroadcast()) {
            return VIEW_TYPE_SYSTEM;
        } else if (message.getGift() != null) {
            return VIEW_TYPE_GIFT;
        } else {
            // Compares the message's id against selfUserId; while selfUserId is null this is false
            // and the row uses the normal layout.
            if (message.getUserId().equals(selfUserId)) {
                return VIEW_TYPE_SELF;
            }
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public void setChatRoomManager(ChatRoomManagerImpl chatRoomManager) {
        this.chatRoomManager = chatRoomManager;
    }

    /**
     * Adds the whole batch to both lists without the status filter used by setMessages and without
     * rereading selfUserId.
     */
    public void appendMessages(ArrayList<ChatMessage2> arrayList) {
        if (PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 475, new Class[]{ArrayList.class}, void.class).isSupported) {
            return;
        }
        this.allMessages.addAll(arrayList);
        this.visibleMessages.addAll(arrayList);
        // The new rows start where the old visible list ended; with 5 visible and 3 appended, the
        // range is start 5, count 3.
        notifyItemRangeInserted(this.visibleMessages.size() - arrayList.size(), arrayList.size());
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 483, new Class[]{ViewGroup.class, int.class}, ChatViewHolder.class);
        if (result.isSupported) {
            return (ChatViewHolder) result.result;
        }
        // Any view type other than self, normal or gift falls through to the system broadcast
        // layout.
        if (viewType == VIEW_TYPE_SELF) {
            View view = inflater.inflate(R.layout.cc_chat_live_portrait_chat_single_self, parent, false);
            return new ChatViewHolder(view, viewType);
        } else if (viewType == VIEW_TYPE_NORMAL) {
            View view = inflater.inflate(R.layout.cc_chat_live_portrait_chat_single, parent, false);
            return new ChatViewHolder(view, viewType);
        } else if (viewType == VIEW_TYPE_GIFT) {
            View view = inflater.inflate(R.layout.cc_chat_live_gift_broadcast, parent, false);
            return new ChatViewHolder(view, viewType);
        } else {
            View view = inflater.inflate(R.layout.cc_chat_live_protrait_system_broadcast, parent, false);
            return new ChatViewHolder(view, viewType);
        }
    }

    @Override
    public void setClickListener(BaseMessageAdapter.MessageClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    @Override
    public void setItemListener(BaseMessageAdapter.MessageActionListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Replaces all content: allMessages becomes a copy of the given list and visibleMessages is
     * rebuilt from it.
     */
    @Override
    public void setMessages(ArrayList<ChatMessage2> arrayList) {
        if (PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 476, new Class[]{ArrayList.class}, void.class).isSupported) {
            return;
        }
        if (ChatRoomUiConfig.getInstance().getUserInfo() != null && !TextUtils.isEmpty(ChatRoomUiConfig.getInstance().getUserId())) {
            selfUserId = ChatRoomUiConfig.getInstance().getUserId();
        }
        allMessages.clear();
        allMessages.addAll(arrayList);
        visibleMessages.clear();
        for (ChatMessage2 message : allMessages) {
            // Keeps a message whose status is "0", one sent by the current user whatever its
            // status, or any broadcast; a message from someone else with status "1" is kept only
            // in allMessages.
            if ("0".equals(message.getStatus()) || (selfUserId != null && selfUserId.equals(message.getUserId())) || message.isBroadcast()) {
                visibleMessages.add(message);
            }
        }
        // A full refresh, since rows may have been both removed and added.
        notifyDataSetChanged();
    }

    /**
     * Removes only the first visible message with this chat id, from visibleMessages alone, so the
     * message stays in allMessages and can reappear when the list is re-filtered.
     */
    @Override
    public void removeMessageById(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 478, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        int location = -1;
        int size = visibleMessages.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            ChatMessage2 message = visibleMessages.get(i);
            // Messages without a chat id are skipped, so a null id never matches.
            if (message.getChatId() != null && message.getChatId().equals(id)) {
                location = i;
                break;
            }
            ++i;
        }
        // location stays -1 when no message matches, and then nothing is removed or notified.
        if (location >= 0) {
            visibleMessages.remove(location);
            notifyItemRemoved(location);
        }
    }

    /**
     * Always stores the message; it becomes visible only with status "0" or when sent by the
     * current user, and unlike setMessages a broadcast gets no separate check here.
     */
    @Override
    public void addMessage(ChatMessage2 message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 480, new Class[]{ChatMessage2.class}, void.class).isSupported) {
            return;
        }
        if (ChatRoomUiConfig.getInstance().getUserInfo() != null && !TextUtils.isEmpty(ChatRoomUiConfig.getInstance().getUserId())) {
            selfUserId = ChatRoomUiConfig.getInstance().getUserId();
        }
        allMessages.add(message);
        if ("0".equals(message.getStatus()) || (selfUserId != null && selfUserId.equals(message.getUserId()))) {
            visibleMessages.add(message);
        }
        // Refreshes the whole list even when the message was kept hidden.
        notifyDataSetChanged();
    }

    public void clearMessages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 479, new Class[0], void.class).isSupported) {
            return;
        }
        // Both lists are created in the constructor, so this only returns early if allMessages has
        // been set to null elsewhere.
        if (allMessages == null) {
            return;
        }
        allMessages.clear();
        visibleMessages.clear();
        notifyDataSetChanged();
    }

    /**
     * The current user's name gets one fixed colour; everyone else gets the colour ChatStyles
     * assigns to their role; the id match ignores case.
     */
    private ForegroundColorSpan getNameColorSpan(ChatMessage2 message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 485, new Class[]{ChatMessage2.class}, ForegroundColorSpan.class);
        if (result.isSupported) {
            return (ForegroundColorSpan) result.result;
        }
        if (message.getUserId().equalsIgnoreCase(this.selfUserId)) {
            return new ForegroundColorSpan(Color.parseColor("#ff6633"));
        }
        return ChatStyles.getRoleColorSpan(message.getUserRole());
    }

    /**
     * Drops every message by this user from both lists, but never the current user's own messages.
     */
    @Override
    public void removeMessagesByUser(String userId) {
        if (PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 481, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (ChatRoomUiConfig.getInstance().getUserInfo() != null && !TextUtils.isEmpty(ChatRoomUiConfig.getInstance().getUserId())) {
            selfUserId = ChatRoomUiConfig.getInstance().getUserId();
        }
        if (userId.equals(selfUserId)) {
            return;
        }
        // Iterator.remove is used because removing through the list inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<ChatMessage2> iterator = allMessages.iterator();
        while (iterator.hasNext()) {
            ChatMessage2 message = iterator.next();
            if (message.getUserId().equals(userId)) {
                iterator.remove();
            }
        }

        iterator = visibleMessages.iterator();
        while (iterator.hasNext()) {
            ChatMessage2 message = iterator.next();
            if (message.getUserId().equals(userId)) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the status of each message whose chat id is in ids to userId, returns those messages,
     * then rebuilds visibleMessages; with userId "u7" and ids ["a"], message a moves from status
     * "0" to "u7" and leaves the visible list unless the current user sent it.
     */
    @Override
    public List<ChatMessage2> assignMessagesToUser(String userId, ArrayList<String> ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userId, ids}, this, changeQuickRedirect, false, 482, new Class[]{String.class, ArrayList.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (ChatRoomUiConfig.getInstance().getUserInfo() != null && !TextUtils.isEmpty(ChatRoomUiConfig.getInstance().getUserId())) {
            selfUserId = ChatRoomUiConfig.getInstance().getUserId();
        }
        List<ChatMessage2> updatedMessages = new ArrayList<>();
        ChatMessage2 message;
        // With no messages or an empty or null ids list nothing changes, but the adapter is still
        // notified and an empty list is returned.
        if (allMessages != null && allMessages.size() > 0 && ids != null && ids.size() > 0) {
            for (Iterator<ChatMessage2> iterator = allMessages.iterator(); iterator.hasNext(); ) {
                message = iterator.next();
                if (ids.contains(message.getChatId())) {
                    message.setStatus(userId);
                    updatedMessages.add(message);
                }
            }
            // This rebuild uses only the status and authorship tests, so broadcasts not matching
            // them are dropped from view here.
            visibleMessages.clear();
            for (ChatMessage2 message2 : allMessages) {
                if ("0".equals(message2.getStatus()) || (selfUserId != null && selfUserId.equals(message2.getUserId()))) {
                    visibleMessages.add(message2);
                }
            }
        }
        notifyDataSetChanged();
        return updatedMessages;
    }

    /**
     * Callers get the live list, so changes made through it bypass the adapter's notify calls.
     */
    @Override
    public ArrayList<ChatMessage2> getVisibleMessages() {
        return visibleMessages;
    }

    /**
     * Holders are reused across positions, so every branch resets the visibility, size and scale
     * state it changes before setting new values.
     */
    @Override
    public void onBindViewHolder(final ChatViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 484, new Class[]{ChatViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        final ChatMessage2 message = visibleMessages.get(position);
        // The minimum width is reset because long messages raise it, and text width is capped at
        // half the screen width.
        holder.messageText.setMinimumWidth(0);
        holder.messageText.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels / 2);
        // Only rows from other users react to a whole-row click.
        if (holder.viewType == VIEW_TYPE_NORMAL) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 488, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    // The position is read at click time, so a row moved since binding still
                    // reports its current index, and a row being removed reports nothing.
                    if (clickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        clickListener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        }
        // Binding checks for a gift first, then a broadcast, then treats the rest as a chat
        // message with text or an image.
        if (message.getGift() != null) {
            GiftBean giftBean = message.getGift();
            // Any gift image URL containing ".gif" is loaded as an animation; every other URL,
            // empty ones included, is loaded as a still bitmap.
            if (!TextUtils.isEmpty(giftBean.getImg()) && giftBean.getImg().contains(".gif")) {
                Glide.with(context).asGif().load(giftBean.getImg()).into(holder.giftImage);
            } else {
                Glide.with(context).asBitmap().load(giftBean.getImg()).into(holder.giftImage);
            }
            // Builds the line from the formatted sender name, a fixed connecting phrase and the
            // gift name; a count of 3 shows as "x3".
            holder.giftName.setText(ChatStyles.formatUserName(giftBean.getFromUser()) + "\u8D60\u9001\u4E86" + giftBean.getGiftName());
            holder.giftNum.setText("x" + giftBean.getNum());
        } else if (message.isBroadcast()) {
            holder.systemText.setText(message.getMessage());
        } else {
            // Clears image state a previous bind may have left: matrix scaling, the long-image
            // label and the visible image container.
            holder.messageImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.longImageLabel.setVisibility(View.GONE);
            holder.imageContainer.setVisibility(View.GONE);
            // Image width is kept between 80 dp and 175 dp, converted to pixels for the current
            // density.
            final int maxWidth = DensityUtil.dp2px(context, 175);
            final int minWidth = DensityUtil.dp2px(context, 80);
            // Resets the image to wrap its content before a new load; the cast expects the image's
            // parent to be a RelativeLayout and any failure is only printed.
            try {
                RelativeLayout.LayoutParams layoutParams;
                layoutParams = (RelativeLayout.LayoutParams) holder.messageImage
                        .getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.messageImage.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The user's own messages always show; others show for status "0" and hide for status
            // "1", and other status values leave the setting unchanged.
            if (message.getUserId().equals(selfUserId)) {
                holder.itemLayout.setVisibility(View.VISIBLE);
            } else if ("1".equals(message.getStatus())) {
                holder.itemLayout.setVisibility(View.GONE);
            } else if ("0".equals(message.getStatus())) {
                holder.itemLayout.setVisibility(View.VISIBLE);
            }
            // Image messages hide the text view and show the image container with the same name,
            // role colour and time header as text messages.
            if (ChatImageUtil.isImageMessage(message.getMessage())) {
                holder.messageText.setVisibility(View.GONE);
                holder.timeText.setText("" + ChatTimeFormatter.format(message.getTime()));
                holder.nickName.setText("" + ChatStyles.formatUserName(message.getUserName()));
                holder.nickName.setTextColor(ChatStyles.getRoleColor(message.getUserRole()));
                SpannableString spannableString = new SpannableString("");
                holder.imageContainer.setVisibility(View.VISIBLE);
                String url = ChatImageUtil.getImageUrl(message.getMessage());
                // GIFs go straight into the view; other images load through a custom target so the
                // view can be sized from the bitmap's own dimensions.
                if (ChatImageUtil.isGif(url)) {
                    Glide.with(context).asGif().load(url).into(holder.messageImage);
                } else {
                    Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (PatchProxy.proxy(new Object[]{bitmap, transition}, this, changeQuickRedirect, false, 489, new Class[]{Bitmap.class, Transition.class}, void.class).isSupported) {
                                return;
                            }
                            // The holder may have been rebound to another message before the
                            // bitmap arrived, so the result is applied only if this position still
                            // holds the same message object.
                            int boundPosition = holder.getAdapterPosition();
                            if (boundPosition == RecyclerView.NO_POSITION || boundPosition >= visibleMessages.size() || visibleMessages.get(boundPosition) != message) {
                                return;
                            }
                            holder.messageImage.setScaleType(ImageView.ScaleType.MATRIX);
                            int bitmapWidth = bitmap.getWidth();
                            int bitmapHeight = bitmap.getHeight();
                            // With 80 dp and 175 dp at density 2 (160 and 350 px), a 1000x3000
                            // bitmap gets width 350 and height min(525, 1050) = 525, while a
                            // 100x50 bitmap gets width 160 and height min(240, 80) = 80.
                            int newWidth = Math.max(minWidth, Math.min(maxWidth, bitmapWidth));
                            int newHeight = Math.min((int) (newWidth * 1.5f), (int) (newWidth * 1.0f * bitmapHeight / bitmapWidth));

                            try {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.messageImage.getLayoutParams();
                                layoutParams.width = newWidth;
                                layoutParams.height = newHeight;
                                holder.messageImage.setLayoutParams(layoutParams);

                                // 计算缩放系数
                                float scale = Math.max(newWidth * 1.0f / bitmapWidth, newWidth * 1.0f / bitmapWidth);
                                // 计算平移的位置
                                float translateY = 0; // 保持顶部对齐
                                // Because scale is newWidth / bitmapWidth, the scaled width equals
                                // newWidth and this offset works out to about 0.
                                float translateX = (newWidth - bitmapWidth * scale) / 2f;

                                // With MATRIX scale type the bitmap fills the width from the top
                                // and anything below newHeight is cut off; the 1000x3000 example
                                // scales by 0.35 to 1050 px tall and shows the top 525 px.
                                Matrix matrix = new Matrix();
                                matrix.setScale(scale, scale); // 按照自适应的大小缩放
                                matrix.postTranslate(translateX, translateY); // 移动到自适应的大小位置
                                if (bitmapHeight > bitmapWidth * 1.5f) {
                                    // 大于 3:2 的长图添加标签
                                    holder.longImageLabel.setVisibility(View.VISIBLE);
                                }
                                holder.messageImage.setImageBitmap(bitmap);
                                holder.messageImage.setImageMatrix(matrix);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Nothing is removed from messageImage when Glide clears this load.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
                // Sends the image address under "url" with type CONTENT_IMAGE and the image view
                // as the clicked view.
                holder.messageImage.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 490, new Class[]{View.class}, void.class).isSupported) {
                            return;
                        }
                        if (itemListener != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", CONTENT_IMAGE);
                            bundle.putString("url", ChatImageUtil.getImageUrl(message.getMessage()));
                            itemListener.onContentClick(holder.messageImage, bundle);
                        }
                    }
                });
            } else {
                // Text messages fill the same header fields, then size the text box by message
                // length.
                holder.timeText.setText("" + ChatTimeFormatter.format(message.getTime()));
                holder.nickName.setText("" + ChatStyles.formatUserName(message.getUserName()));
                holder.nickName.setTextColor(ChatStyles.getRoleColor(message.getUserRole()));
                // Over 300 characters, the text gets a fixed 300 dp height, a 200 dp minimum width
                // and a visible more area and divider; shorter text wraps with no height limits.
                if (message.getMessage().length() > 300) {
                    holder.messageText.setMinimumWidth(DensityUtil.dp2px(context, 200.0F));
                    holder.moreLayout.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.messageText.setHeight(DensityUtil.dp2px(context, 300.0F));
                } else {
                    holder.moreLayout.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.messageText.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.messageText.setMinHeight(0);
                    holder.messageText.setMaxHeight(Integer.MAX_VALUE);
                }

                String chatMessage = message.getMessage();
                int start = -1;
                int end = -1;
                String clickUrl = null;

                final Matcher matcher = urlPattern.matcher(chatMessage);
                if (matcher.find()) {
                    start = matcher.start();
                    end = matcher.end();
                    clickUrl = matcher.group();
                }

                // LinkMovementMethod is what delivers taps on the text to a ClickableSpan.
                holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());

                SpannableString spannableString = new SpannableString(chatMessage);

                if (clickUrl != null) { // 文字中含有链接时
                    final String url = clickUrl;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(@NonNull View widget) {
                            if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 491, new Class[]{View.class}, void.class).isSupported) {
                                return;
                            }
                            if (itemListener != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", CONTENT_URL);
                                bundle.putString("url", url);
                                itemListener.onContentClick(widget, bundle);
                            }
                        }

                        // Leaves out the underline and the default link colour; the link colour
                        // comes from the ForegroundColorSpan added over the same range.
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 492, new Class[]{TextPaint.class}, void.class).isSupported) {
                                return;
                            }
                            ds.setUnderlineText(false);
                        }
                    };
                    // Both spans cover exactly the matched range and, being exclusive at both
                    // ends, do not spread to text inserted at their edges.
                    spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2292DD")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Hands the text, with its link spans, to ChatTextLinker.parseEmoji using the
                // current emoji list, then shows the text and hides the image area.
                holder.messageText.setText(ChatTextLinker.parseEmoji(context, spannableString, getEmojiList()));
                holder.messageText.setVisibility(View.VISIBLE);
                holder.imageContainer.setVisibility(View.GONE);
            }
            // Without an avatar URL the role's built-in avatar is shown; otherwise Glide loads the
            // URL with a default head icon as placeholder.
            if (TextUtils.isEmpty(message.getAvatar())) {
                holder.avatar
                        .setImageResource(ChatStyles.getRoleAvatar(message.getUserRole()));
            } else {
                Glide.with(context).load(message.getAvatar()).placeholder(R.drawable.cc_chat_user_head_icon).into(holder.avatar);
            }
            // Copy and more clicks report the position captured at bind time, while the row click
            // reads the holder's position when clicked.
            holder.copyLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 493, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    if (itemListener != null) {
                        itemListener.onCopyClick(position);
                    }
                }
            });
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 494, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    if (itemListener != null) {
                        itemListener.onMoreClick(position);
                    }
                }
            });
        }
    }

    /**
     * One holder type serves all four layouts; findViewById returns null for ids a layout does not
     * contain, so only the fields of the inflated layout are set.
     */
    final class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView messageText;
        TextView systemText;
        HeadView avatar;
        ImageView messageImage;
        LinearLayout itemLayout;
        ImageView avatarLogo;
        TextView nickName;
        TextView timeText;
        TextView giftName;
        TextView giftNum;
        ImageView giftImage;
        LinearLayout moreLayout;
        View divider;
        LinearLayout copyLayout;
        LinearLayout moreButton;
        TextView longImageLabel;
        RelativeLayout imageContainer;
        /**
         * The view type the holder was created with, used in binding to attach the row click only
         * to other users' messages.
         */
        int viewType;

        ChatViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            messageText = itemView.findViewById(R.id.cc_chat_pc_chat_single_msg);
            systemText = itemView.findViewById(R.id.cc_chat_pc_chat_system_broadcast);
            avatar = itemView.findViewById(R.id.cc_chat_id_private_head);
            messageImage = itemView.findViewById(R.id.cc_chat_pc_chat_img);
            itemLayout = itemView.findViewById(R.id.cc_chat_chat_item_layout);
            avatarLogo = itemView.findViewById(R.id.cc_chat_iv_headview_logo);
            nickName = itemView.findViewById(R.id.cc_chat_nick);
            timeText = itemView.findViewById(R.id.cc_chat_time);
            giftName = itemView.findViewById(R.id.cc_chat_gift_name);
            giftNum = itemView.findViewById(R.id.cc_chat_gift_num);
            giftImage = itemView.findViewById(R.id.cc_chat_gift_img);
            moreLayout = itemView.findViewById(R.id.cc_chat_item_more);
            copyLayout = itemView.findViewById(R.id.cc_chat_copy);
            moreButton = itemView.findViewById(R.id.cc_chat_more);
            divider = itemView.findViewById(R.id.cc_chat_divider);
            longImageLabel = itemView.findViewById(R.id.cc_chat_long_image_label);
            imageContainer = itemView.findViewById(R.id.cc_chat_image_con);
        }
    }
}
