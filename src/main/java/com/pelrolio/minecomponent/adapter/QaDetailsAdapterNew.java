/*
 * Renders a question-and-answer thread as a RecyclerView list. Each item's numeric type picks a
 * layout, a holder class and a bind method: 1 is a student message, 4 voice, 5 video, 6 image, and
 * any other value plain text. adapterType swaps which side of the screen the student and teacher
 * layouts sit on. Voice and video durations are fetched asynchronously and kept in a static map
 * keyed by URL, so rebinding a row reuses them. Media taps go to one click listener with the URL;
 * long presses on a voice bubble go to a separate listener with touch coordinates.
 */
package com.pelrolio.minecomponent.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.pelrolio.app.base.BaseRvAdapter;
import com.pelrolio.app.listener.OnItemClickListener;
import com.pelrolio.app.utils.MediaUtils;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineQuestionDetailsListEntity;

import java.util.HashMap;
import java.util.List;

public class QaDetailsAdapterNew extends BaseRvAdapter<MineQuestionDetailsListEntity.QuestAns, BaseRvAdapter.ViewHolder> {
    public static final int STUDENT = 1;
    public static final int TEACHER = 2;
    /**
     * Only compared against TEACHER; any other value, STUDENT included, gets the student-side
     * arrangement of layouts.
     */
    private int adapterType;

    /**
     * 当前适配器类型 STUDENT TEACHER
     */
    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public int getAdapterType() {
        return adapterType;
    }

    public QaDetailsAdapterNew(Context context, int type) {
        this.adapterType = type;
        // screenWidth is the screen width minus 60dp on each side, and is the widest a voice
        // bubble can grow. For example, a 1080px screen at density 3 gives dp60 = 180 and
        // screenWidth = 1080 - 360 = 720.
        dp60 = DensityUtils.dip2px(context, 60);
        screenWidth = ScreenUtil.getScreenWidth(context) - dp60 * 2;
    }

    /**
     * Declared below the constructor but only assigned inside it, so both hold their pixel values
     * before any binding.
     */
    private int dp60;
    private int screenWidth;

    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Receives the tapped view, the media URL and the adapter position of the holder that raised
     * it.
     */
    private OnItemClickListener<View, String> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 最后一条是否老师回答的
     */
    public boolean theLastIsTeacher() {
        // Any type other than STUDENT counts as a teacher answer. On an empty list the index is -1
        // and mData.get throws, so callers need at least one item.
        return getItemViewType(getItemCount() - 1) != STUDENT;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's type drives all three switches below (layout, holder class, bind method),
        // which must stay in step or the casts in onBindViewHolder fail.
        return mData.get(position).getType();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // default is written first, but Java still matches the explicit cases before it. In the
        // teacher view, teacher items use the right-hand layouts; the student case is inverted,
        // putting student messages on the left.
        switch (viewType) {
            default:
                if (adapterType == TEACHER) {
                    return R.layout.mine_item_qa_details_teacher_text_right;
                }
                return R.layout.mine_item_qa_details_teacher_text_left;
            case 4:
                if (adapterType == TEACHER) {
                    return R.layout.mine_item_qa_details_teacher_voice_right;
                }
                return R.layout.mine_item_qa_details_teacher_voice_left;
            case 6:
                if (adapterType == TEACHER) {
                    return R.layout.mine_item_qa_details_teacher_image_right;
                }
                return R.layout.mine_item_qa_details_teacher_image_left;
            case 5:
                if (adapterType == TEACHER) {
                    return R.layout.mine_item_qa_details_teacher_video_right;
                }
                return R.layout.mine_item_qa_details_teacher_video_left;
            case STUDENT:
                if (adapterType == TEACHER) {
                    return R.layout.mine_item_qa_details_student_left;
                }
                return R.layout.mine_item_qa_details_student_right;
        }
    }

    @Override
    public ViewHolder getViewHolder(View view, int viewType) {
        // Each holder looks up view ids from the layout chosen for the same viewType, so a new
        // type needs both a layout and a holder.
        switch (viewType) {
            default:
                return new TextViewHolder(view);
            case 4:
                return new VoiceViewHolder(view);
            case 6:
                return new PictureViewHolder(view);
            case 5:
                return new VideoViewHolder(view);
            case STUDENT:
                return new StudentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRvAdapter.ViewHolder holder, int position) {
        // The casts rely on getViewHolder having built the matching holder class for this same
        // viewType.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            default:
                initTextViewHolder((TextViewHolder) holder, position);
                break;
            case 4:
                initVoiceViewHolder((VoiceViewHolder) holder, position);
                break;
            case 6:
                initImageViewHolder((PictureViewHolder) holder, position);
                break;
            case 5:
                initVideoViewHolder((VideoViewHolder) holder, position);
                break;
            case STUDENT:
                initStudentViewHolder((StudentViewHolder) holder, position);
                break;
        }
    }

    private void initStudentViewHolder(StudentViewHolder holder, int position) {
        final MineQuestionDetailsListEntity.QuestAns bean = mData.get(position);
        // The item view's context is cast to Activity, so the list must be hosted in an Activity
        // context.
        GlideUtils.loadImgUrl((Activity) holder.itemView.getContext(), holder.miqds_head, bean.getUserImage(), R.mipmap.mine_default_user_head);
        holder.miqds_name.setText(bean.getUserName());
        holder.miqds_date.setText(bean.getQuestionTime());

        // An empty message hides the text view entirely so an attachments-only question leaves no
        // blank line.
        if (TextUtils.isEmpty(bean.getContent())) {
            holder.miqds_content.setVisibility(View.GONE);
        } else {
            holder.miqds_content.setVisibility(View.VISIBLE);
            holder.miqds_content.setText(bean.getContent());
        }

        // Null and empty attachment lists are handled alike; otherwise the nested list is rebuilt
        // for this item.
        if (bean.getAttachmentList() == null || bean.getAttachmentList().size() == 0) {
            holder.miqds_rv.setVisibility(View.GONE);
        } else {
            holder.miqds_rv.setVisibility(View.VISIBLE);
            holder.initRvData(bean.getAttachmentList());
        }
    }


    private void initImageViewHolder(PictureViewHolder holder, int position) {
        final MineQuestionDetailsListEntity.QuestAns bean = mData.get(position);
        // Stored on the holder because the click listener, set once in the constructor, reads the
        // URL at tap time.
        holder.url = bean.getResUrl();
        GlideUtils.loadImgUrl((Activity) holder.itemView.getContext(), holder.miqdti_head, bean.getUserImage(), R.mipmap.mine_default_user_head);
        holder.miqdti_name.setText(bean.getUserName());
        holder.miqdti_date.setText(bean.getQuestionTime());

        // The resource URL itself is loaded as the picture with a corner radius argument of 8.
        GlideUtils.loadCornerImage(holder.itemView.getContext(), holder.url, holder.miqdti_img, 8);
    }

    private void initVideoViewHolder(VideoViewHolder holder, int position) {
        final MineQuestionDetailsListEntity.QuestAns bean = mData.get(position);
        holder.url = bean.getResUrl();
        GlideUtils.loadImgUrl((Activity) holder.itemView.getContext(), holder.miqdtv_head, bean.getUserImage(), R.mipmap.mine_default_user_head);
        holder.miqdtv_name.setText(bean.getUserName());
        holder.miqdtv_date.setText(bean.getQuestionTime());

        // On a cache miss the duration string is fetched asynchronously and, until the callback
        // runs, the label keeps whatever the holder showed before. The callback is posted to the
        // view so the map and label change on the main thread.
        if (!ITEM_CACHE_MAP.containsKey(holder.url)) {
            final String url = holder.url;
            MediaUtils.getDurationTime2String(url, it -> {
                holder.itemView.post(() -> {
                    ITEM_CACHE_MAP.put(url, new ItemCacheBean(it));
                    // The holder may have been recycled for another row while the fetch ran; the
                    // label is set only if it still shows this URL, but the cache is filled either
                    // way.
                    if (TextUtils.equals(holder.url, url)) {
                        holder.miqdtv_video_time.setText(it);
                    }
                });
            });
        } else {
            holder.miqdtv_video_time.setText(ITEM_CACHE_MAP.get(holder.url).getTime());
        }

        // The video URL is handed to Glide as the image source for the thumbnail.
        GlideUtils.loadCornerImage(holder.itemView.getContext(), holder.url, holder.miqdtv_video, 8);
    }

    private void initVoiceViewHolder(VoiceViewHolder holder, int position) {
        final MineQuestionDetailsListEntity.QuestAns bean = mData.get(position);
        holder.url = bean.getResUrl();
        GlideUtils.loadImgUrl((Activity) holder.itemView.getContext(), holder.miqdta_head, bean.getUserImage(), R.mipmap.mine_default_user_head);
        holder.miqdta_name.setText(bean.getUserName());
        holder.miqdta_date.setText(bean.getQuestionTime());

        if (!ITEM_CACHE_MAP.containsKey(holder.url)) {
            // Minimum bubble width: 80dp converted to pixels.
            final int dp141 = DensityUtils.dip2px(holder.itemView.getContext(), 80);
            final String url = holder.url;
            MediaUtils.getDurationTime2ISecond(url, it -> {
                holder.itemView.post(() -> {
                    final int minute = Integer.valueOf(it);
                    // Width grows linearly, with a value of 60 filling screenWidth. Example:
                    // screenWidth 720 and a value of 15 give 15 * 720 / 60 = 180px; at density 3
                    // the minimum is 240px, so 240 is used.
                    int width = minute * screenWidth / 60;
                    if (width < dp141) {
                        width = dp141;
                    }
                    // As with video, the views are touched only if the holder still carries this
                    // URL, since it may have been rebound meanwhile.
                    if (TextUtils.equals(holder.url, url)) {
                        holder.miqdta_voice_parent.getLayoutParams().width = width;
                        holder.miqdta_voice_tv.setText(minute + "''");
                    }
                    // Widths computed while screenWidth is not positive are not cached, so a later
                    // bind fetches and computes again.
                    if (screenWidth > 0) {
                        ITEM_CACHE_MAP.put(url,
                                new ItemCacheBean(minute, width));
                    }
                });
            });
        } else {
            // On a cache hit the stored width and value are applied in a posted runnable, the same
            // way the fetch path applies them.
            holder.miqdta_voice_parent.post(() -> {
                ItemCacheBean itemCacheBean = ITEM_CACHE_MAP.get(holder.url);
                holder.miqdta_voice_parent.getLayoutParams().width = itemCacheBean.getWidth();
                holder.miqdta_voice_tv.setText(itemCacheBean.getMinute() + "''");
            });
        }

        // The flag is set by showV2ToText. When it is on but the transcript is empty, a fixed
        // recognition-failure message is shown instead of a blank line.
        if (bean.isShowVoiceText()) {
            holder.miqdta_a_2_t.setVisibility(View.VISIBLE);
            String voiceContent = bean.getVoiceContent();
            if (TextUtils.isEmpty(voiceContent)) {
                voiceContent = "识别失败";
            }
            holder.miqdta_a_2_t.setText(voiceContent);
        } else {
            holder.miqdta_a_2_t.setVisibility(View.GONE);
        }
    }

    private void initTextViewHolder(TextViewHolder holder, int position) {
        final MineQuestionDetailsListEntity.QuestAns bean = mData.get(position);
        GlideUtils.loadImgUrl((Activity) holder.itemView.getContext(), holder.miqdtt_head, bean.getUserImage(), R.mipmap.mine_default_user_head);
        holder.miqdtt_name.setText(bean.getUserName());
        holder.miqdtt_date.setText(bean.getQuestionTime());
        // Unlike the student row, content is set as-is with no hiding when empty.
        holder.miqdtt_content.setText(bean.getContent());
    }


    /**
     * Holder for the default type, so it also serves any type value not listed in the switches.
     */
    public class TextViewHolder extends ViewHolder {
        RoundImageView miqdtt_head;
        TextView miqdtt_name;
        TextView miqdtt_date;
        TextView miqdtt_content;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            miqdtt_head = itemView.findViewById(R.id.miqdtt_head);
            miqdtt_name = itemView.findViewById(R.id.miqdtt_name);
            miqdtt_date = itemView.findViewById(R.id.miqdtt_date);
            miqdtt_content = itemView.findViewById(R.id.miqdtt_content);
        }
    }

    /**
     * Adds a horizontal nested list of attachment URLs under the student's message.
     */
    class StudentViewHolder extends ViewHolder {
        RoundImageView miqds_head;
        TextView miqds_name;
        TextView miqds_date;
        TextView miqds_content;
        RecyclerView miqds_rv;
        private PictureAdapter adapter;

        public StudentViewHolder(@NonNull View itemView) {
            super(itemView);
            miqds_head = itemView.findViewById(R.id.miqds_head);
            miqds_name = itemView.findViewById(R.id.miqds_name);
            miqds_date = itemView.findViewById(R.id.miqds_date);
            miqds_content = itemView.findViewById(R.id.miqds_content);
            miqds_rv = itemView.findViewById(R.id.miqds_rv);
        }

        public void initRvData(List<String> list) {
            // Each call creates a new layout manager and PictureAdapter, so a recycled holder
            // never shows the previous item's attachments.
            synchronized (this) {
                LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Guarded by the count so rebinding does not stack decorations; each thumbnail
                // gets an 18dp gap on its right.
                if (miqds_rv.getItemDecorationCount() == 0) {
                    miqds_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            outRect.right = ScreenUtil.dip2px(itemView.getContext(), 18);
                        }
                    });
                }
                miqds_rv.setLayoutManager(manager);
                adapter = new PictureAdapter();
                miqds_rv.setAdapter(adapter);
                adapter.setData(list);
            }
        }

        /**
         * Inner adapter that reads the outer class's static duration cache and click listener.
         */
        class PictureAdapter extends BaseRvAdapter<String, PictureAdapter.ViewHolder> {

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.mine_item_picture_pre;
            }

            @Override
            public ViewHolder getViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                final String url = mData.get(position);
                // Loaded at original size, decoded as RGB_565, with every variant kept in Glide's
                // disk cache.
                Glide.with(holder.itemView.getContext()).load(url).format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.mipp_img);
                // Only a ".mp4" suffix marks an attachment as video. Other URLs hide the icon and
                // time explicitly, because recycled holders may still show them from an earlier
                // video.
                if (url.endsWith(".mp4")) {
                    holder.mipp_video_icon.setVisibility(View.VISIBLE);
                    holder.mipp_video_time.setVisibility(View.VISIBLE);
                    // Shares the outer duration cache, so a video already timed in a video row is
                    // not fetched again here.
                    if (!ITEM_CACHE_MAP.containsKey(url)) {
                        MediaUtils.getDurationTime2String(url, it -> {
                            holder.itemView.post(() -> {
                                ITEM_CACHE_MAP.put(url, new ItemCacheBean(it));
                                holder.mipp_video_time.setText(it);
                            });
                        });
                    } else {
                        holder.mipp_video_time.setText(ITEM_CACHE_MAP.get(url).getTime());
                    }
                } else {
                    holder.mipp_video_icon.setVisibility(View.GONE);
                    holder.mipp_video_time.setVisibility(View.GONE);
                }
            }

            class ViewHolder extends BaseRvAdapter.ViewHolder {
                ImageView mipp_img;
                ImageView mipp_video_icon;
                TextView mipp_video_time;

                public ViewHolder(@NonNull View itemView) {
                    super(itemView);
                    mipp_img = itemView.findViewById(R.id.mipp_img);
                    mipp_video_icon = itemView.findViewById(R.id.mipp_video_icon);
                    mipp_video_time = itemView.findViewById(R.id.mipp_video_time);

                    itemView.setOnClickListener(v -> {
                        if (QaDetailsAdapterNew.this.onItemClickListener != null) {
                            // Goes to the outer adapter's listener, so attachment taps and media
                            // taps arrive through one callback. The position here is within the
                            // attachment list, not the conversation.
                            QaDetailsAdapterNew.this.onItemClickListener.onItemClickListener(v, mData.get(getLayoutPosition()), getLayoutPosition());
                        }
                    });
                }
            }
        }
    }

    /**
     * Keyed by media URL and shared by every adapter instance. Entries are only ever added, and
     * all puts run inside View.post runnables on the main thread.
     */
    private static final HashMap<String, ItemCacheBean> ITEM_CACHE_MAP = new HashMap<>();

    /**
     * The two constructors fill separate fields: voice entries hold the value and bubble width,
     * video entries hold the formatted duration string.
     */
    class ItemCacheBean {
        private int minute;
        private int width;
        private String time;

        public ItemCacheBean(int minute, int width) {
            this.minute = minute;
            this.width = width;
        }

        public ItemCacheBean(String time) {
            this.time = time;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public class VoiceViewHolder extends ViewHolder {
        /**
         * Set on each bind; the click and long-press handlers read it when the event fires, not
         * when they were created.
         */
        String url;
        RoundImageView miqdta_head;
        TextView miqdta_name;
        TextView miqdta_a_2_t;
        TextView miqdta_date;
        ImageView miqdta_voice_icon;
        LinearLayout miqdta_voice_parent;
        TextView miqdta_voice_tv;

        public VoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            miqdta_head = itemView.findViewById(R.id.miqdta_head);
            miqdta_name = itemView.findViewById(R.id.miqdta_name);
            miqdta_a_2_t = itemView.findViewById(R.id.miqdta_a_2_t);
            miqdta_date = itemView.findViewById(R.id.miqdta_date);
            miqdta_voice_icon = itemView.findViewById(R.id.miqdta_voice_icon);
            miqdta_voice_parent = itemView.findViewById(R.id.miqdta_voice_parent);
            miqdta_voice_tv = itemView.findViewById(R.id.miqdta_voice_tv);

            // Reports the voice icon rather than the tapped container, so the listener can animate
            // the icon.
            miqdta_voice_parent.setOnClickListener(v -> {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClickListener(miqdta_voice_icon, url, getLayoutPosition());
                }
            });
            // Long press is detected by hand. DOWN schedules a runnable for 800ms later, and UP or
            // CANCEL clears the flag and removes it. Returning isLongClick lets ordinary taps
            // reach the click listener, while a fired long press makes the UP be consumed so no
            // click follows.
            miqdta_voice_parent.setOnTouchListener(new View.OnTouchListener() {
                // Bound to the main looper and private to this listener, so removing all its
                // callbacks cancels only pending long presses.
                private Handler clickHandler = new Handler(miqdta_voice_parent.getContext().getMainLooper());
                private boolean isLongClick = false;
                private boolean isCancel = false;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int action = event.getActionMasked();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            isCancel = false;
                            isLongClick = false;
                            // Captured at DOWN, relative to the view, and passed along when the
                            // long press fires.
                            final float downX = event.getX();
                            final float downY = event.getY();
                            clickHandler.postDelayed(() -> {
                                if (null != onItemLongClickListener && !isCancel) {
                                    onItemLongClickListener.onItemLongClickListener(miqdta_voice_icon,
                                            url,
                                            getLayoutPosition(),
                                            downX,
                                            downY);
                                    isLongClick = true;
                                }
                            }, 800);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            isCancel = true;
                            clickHandler.removeCallbacksAndMessages(null);
                            break;
                    }
                    return isLongClick;
                }
            });
        }
    }

    public class VideoViewHolder extends ViewHolder {
        String url;
        RoundImageView miqdtv_head;
        TextView miqdtv_name;
        TextView miqdtv_date;

        TextView miqdtv_video_time;
        ImageView miqdtv_video;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            miqdtv_head = itemView.findViewById(R.id.miqdtv_head);
            miqdtv_name = itemView.findViewById(R.id.miqdtv_name);
            miqdtv_date = itemView.findViewById(R.id.miqdtv_date);

            miqdtv_video_time = itemView.findViewById(R.id.miqdtv_video_time);
            miqdtv_video = itemView.findViewById(R.id.miqdtv_video);

            // Tapping the thumbnail reports the video URL so the caller can start playback.
            miqdtv_video.setOnClickListener(v -> {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClickListener(v, url, getLayoutPosition());
                }
            });
        }
    }

    public class PictureViewHolder extends ViewHolder {
        String url;
        RoundImageView miqdti_head;
        TextView miqdti_name;
        TextView miqdti_date;

        ImageView miqdti_img;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);
            miqdti_head = itemView.findViewById(R.id.miqdti_head);
            miqdti_name = itemView.findViewById(R.id.miqdti_name);
            miqdti_date = itemView.findViewById(R.id.miqdti_date);

            miqdti_img = itemView.findViewById(R.id.miqdti_img);

            // Tapping the picture reports its URL, for example to open a full-size preview.
            miqdti_img.setOnClickListener(v -> {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClickListener(v, url, getLayoutPosition());
                }
            });
        }
    }

    /**
     * tag carries the voice item's URL; x and y are the DOWN coordinates inside the touched view.
     */
    public interface OnItemLongClickListener {
        void onItemLongClickListener(View view, String tag, int pos, float x, float y);
    }

    /**
     * 转文字
     */
    public void showV2ToText(String voiceUrl) {
        // Every item whose resource URL equals voiceUrl is flagged and redrawn, so duplicate URLs
        // all show their transcript. The flag is only ever set to true here.
        for (int i = 0; i < mData.size(); i++) {
            final MineQuestionDetailsListEntity.QuestAns questAns = mData.get(i);
            if (TextUtils.equals(questAns.getResUrl(), voiceUrl)) {
                questAns.setShowVoiceText(true);
                notifyItemChanged(i);
            }
        }
    }

}
