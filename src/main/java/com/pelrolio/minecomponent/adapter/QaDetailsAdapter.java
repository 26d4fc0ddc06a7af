/*
 * Renders a question-and-answer thread in which each QuestAns record becomes one row, laid out as
 * a student row or a teacher row according to its position code. A student row shows avatar, name,
 * time and optional text, plus a horizontal strip of attachment thumbnails from its own nested
 * adapter. A teacher row is itself a vertical RecyclerView whose nested adapter turns one record
 * into an optional text bubble followed by one bubble per attachment, chosen by file suffix
 * (audio, video or image). Video durations and voice-bubble widths are worked out asynchronously
 * through MediaUtils and kept in a static cache keyed by URL. Click and long-press events from the
 * nested rows are forwarded to listeners set on this outer adapter.
 */
package com.pelrolio.minecomponent.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

@SuppressWarnings("ALL")
public class QaDetailsAdapter extends BaseRvAdapter<MineQuestionDetailsListEntity.QuestAns, BaseRvAdapter.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; any type other than STUDENT is laid out and
     * held as a teacher row.
     */
    public final static int STUDENT = 1;//学生
    public final static int TEACHER = 2;//老师

    /**
     * Sixty dp in pixels; stays 0 when the one-argument constructor is used.
     */
    private int dp60;
    /**
     * Screen width minus 120 dp, in pixels; for example 1080 px at density 3 gives 1080 - 2 * 180
     * = 720. It scales voice-bubble widths, and it stays 0 with the one-argument constructor.
     */
    private int screenWidth;
    /**
     * Stored from the constructor but not read by any code in this class.
     */
    private int adapterType;

    /**
     * Static, so it is shared by every instance of this adapter and every nested adapter. It is
     * keyed by attachment URL: video entries hold only a duration string, and voice entries hold a
     * parsed value and a bubble width.
     */
    private static final HashMap<String, ItemCacheBean> ITEM_CACHE_MAP = new HashMap<>();

    /**
     * Leaves dp60 and screenWidth at 0, so voice bubbles keep their 80 dp minimum width and their
     * measurements are never cached.
     */
    public QaDetailsAdapter(int adapterType) {
        this.adapterType = adapterType;
    }

    /**
     * Takes pixel sizes from the context once; later rotation or resizing does not update them.
     */
    public QaDetailsAdapter(Context context, int adapterType) {
        this.adapterType = adapterType;
        dp60 = DensityUtils.dip2px(context, 60);
        screenWidth = ScreenUtil.getScreenWidth(context) - dp60 * 2;
    }

    //设置长按
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Only voice bubbles in teacher rows report long presses, after an 800 ms hold.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * The callback gets the voice icon view, the attachment URL, the row index inside the
     * teacher's nested list, and the touch coordinates relative to the bubble.
     */
    public interface OnItemLongClickListener {
        public void onItemLongClickListener(View view, String data, int position, float x, float y);
    }


    private OnItemClickListener<View, String> onItemClickListener;

    /**
     * One listener serves image, video and voice taps in teacher rows and thumbnail taps in
     * student strips; it gets the URL and the index inside that nested list.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 最后一个是否是老师
     */
    public boolean theLastIsTeacher() {
        // Looks only at the last record's position code, so a record whose code is neither 1, 2
        // nor 3 gives whatever the base class returns.
        return getItemViewType(getItemCount() - 1) == QaDetailsAdapter.TEACHER;
    }

    @Override
    public int getItemViewType(int position) {
        // Codes "1" and "3" both map to STUDENT and "2" maps to TEACHER; String.valueOf(1) is
        // simply "1".
        if (TextUtils.equals(mData.get(position).getPosition(), String.valueOf(1)) || TextUtils.equals(mData.get(position).getPosition(), "3")) {
            return QaDetailsAdapter.STUDENT;
        } else if (TextUtils.equals(mData.get(position).getPosition(), String.valueOf(2))) {
            return QaDetailsAdapter.TEACHER;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every non-STUDENT type, including a fallback value from the base class, uses the teacher
        // layout.
        if (viewType == STUDENT) {
            return R.layout.mine_item_qa_details_student_left;
        } else {
            return R.layout.mine_item_qa_details_teacher;
        }
    }

    @Override
    public ViewHolder getViewHolder(View view, int viewType) {
        // Must agree with getItemLayoutId: the teacher layout's root has to be a RecyclerView,
        // because TeacherViewHolder casts itemView to one.
        if (viewType == STUDENT) {
            return new StudentViewHolder(view);
        } else {
            return new TeacherViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRvAdapter.ViewHolder holder, int position) {

        // Dispatch is by holder class, so it follows the same STUDENT versus non-STUDENT split as
        // getViewHolder.
        if (holder instanceof StudentViewHolder) {
            initStudentViewHolder((StudentViewHolder) holder, position);
        } else {
            initTeacherViewHolder((TeacherViewHolder) holder, position);
        }
    }

    class TeacherViewHolder extends ViewHolder {

        /**
         * Each teacher holder owns one nested adapter for its whole life. Rebinding only swaps the
         * record through setData.
         */
        TeacherAdapter adapter = new TeacherAdapter();

        public TeacherViewHolder(@NonNull View itemView) {
            super(itemView);
            // The whole teacher item view is the nested list, laid out vertically with one bubble
            // per text or attachment.
            RecyclerView recyclerView = (RecyclerView) itemView;
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recyclerView.setAdapter(adapter);
        }


        /**
         * Expands one QuestAns into rows. If the content is non-empty it is row 0, and attachments
         * follow in list order. For example, content "hi" with attachments [a.mp3, b.jpg] gives 3
         * rows: text, audio and image.
         */
        class TeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            /**
             * Null until setData is first called, and getItemCount then reports 0.
             */
            private MineQuestionDetailsListEntity.QuestAns data;

            public static final int TYPE_TEXT = 1;
            public static final int TYPE_AUDIO = 2;
            public static final int TYPE_VIDEO = 3;
            public static final int TYPE_IMAGE = 4;

            /**
             * A full refresh, because the row count and every row's type can change with the new
             * record.
             */
            public void setData(MineQuestionDetailsListEntity.QuestAns data) {
                this.data = data;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An unknown type falls through to the text layout, so an attachment with an
                // unrecognised suffix shows as a text bubble with the record's content.
                switch (viewType) {
                    case TYPE_AUDIO:
                        return new VoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_qa_details_teacher_voice_right, parent, false));
                    case TYPE_VIDEO:
                        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_qa_details_teacher_video_right, parent, false));
                    case TYPE_IMAGE:
                        return new PictureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_qa_details_teacher_image_right, parent, false));
                    case TYPE_TEXT:
                    default:
                        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_qa_details_teacher_text_right, parent, false));
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // A text holder is bound at any position. Attachment holders get their
                // attachment index from getPosition.
                if (holder instanceof TextViewHolder) {
                    initTextViewHolder((TextViewHolder) holder, position);
                } else if (holder instanceof VoiceViewHolder) {
                    initVoiceViewHolder((VoiceViewHolder) holder, getPosition(position));
                } else if (holder instanceof VideoViewHolder) {
                    initVideoViewHolder((VideoViewHolder) holder, getPosition(position));
                } else if (holder instanceof PictureViewHolder) {
                    initImageViewHolder((PictureViewHolder) holder, getPosition(position));
                }
            }


            /**
             * The position here is already an attachment index, mapped through getPosition by
             * onBindViewHolder.
             */
            private void initImageViewHolder(PictureViewHolder holder, int position) {
                // Stores the URL on the holder so the click listener reports the attachment
                // currently bound.
                holder.url = data.getAttachmentList().get(position);

                GlideUtils.loadImgUrl((Activity) holder.itemView.getContext(), holder.miqdti_head, data.getUserImage(), R.mipmap.mine_default_user_head);
                holder.miqdti_name.setText(data.getUserName());
                holder.miqdti_date.setText(data.getQuestionTime());

                GlideUtils.loadCornerImage(holder.itemView.getContext(), holder.url, holder.miqdti_img, 8);
            }

            /**
             * Shows the video thumbnail at once, and fills in the duration from the cache or from
             * an asynchronous lookup.
             */
            private void initVideoViewHolder(VideoViewHolder holder, int position) {
                holder.url = data.getAttachmentList().get(position);

                GlideUtils.loadImgUrl((Activity) holder.itemView.getContext(), holder.miqdtv_head, data.getUserImage(), R.mipmap.mine_default_user_head);
                holder.miqdtv_name.setText(data.getUserName());
                holder.miqdtv_date.setText(data.getQuestionTime());

                // If the URL is not yet cached, the lookup runs and its callback stores the result
                // for later binds, including those of student thumbnail strips showing the same
                // URL.
                if (!ITEM_CACHE_MAP.containsKey(holder.url)) {
                    String url = holder.url;
                    MediaUtils.getDurationTime2String(url, s -> {
                        ITEM_CACHE_MAP.put(url, new ItemCacheBean(s));
                        // The callback may not run on the UI thread, so the text is set through
                        // post. The URL comparison skips the update if the holder was recycled to
                        // another attachment meanwhile.
                        holder.itemView.post(() -> {
                            if (TextUtils.equals(url, holder.url)) {
                                holder.miqdtv_video_time.setText(s);
                            }
                        });
                    });
                } else {
                    holder.miqdtv_video_time.setText(ITEM_CACHE_MAP.get(holder.url).getTime());
                }

                GlideUtils.loadCornerImage(holder.itemView.getContext(), holder.url, holder.miqdtv_video, 8);
            }

            /**
             * Bubble width grows with the parsed duration value. Width and value are cached
             * together so rebinding needs no new lookup.
             */
            private void initVoiceViewHolder(VoiceViewHolder holder, int position) {
                holder.url = data.getAttachmentList().get(position);

                GlideUtils.loadImgUrl((Activity) holder.itemView.getContext(), holder.miqdta_head, data.getUserImage(), R.mipmap.mine_default_user_head);
                holder.miqdta_name.setText(data.getUserName());
                holder.miqdta_date.setText(data.getQuestionTime());

                if (!ITEM_CACHE_MAP.containsKey(holder.url)) {
                    // The 80 dp floor in pixels, fixed before the asynchronous callback uses it.
                    int dp80 = DensityUtils.dip2px(holder.itemView.getContext(), 80);
                    String url = holder.url;
                    // The callback runs its work on the UI thread through post, because it resizes
                    // views.
                    MediaUtils.getDurationTime2ISecond(url, s1 -> holder.itemView.post(() -> {
                        int width = dp80;
                        // Integer.valueOf throws NumberFormatException if the callback string is
                        // not a decimal integer.
                        int min = Integer.valueOf(s1);
                        //气泡宽度随时长增长，最小为80dp
                        int t = min * screenWidth / 60;
                        // Multiplying before dividing keeps integer precision. With screenWidth
                        // 720 and dp80 240: a value of 30 gives 360, so width is 360; a value of
                        // 10 gives 120, so width stays 240; a value of 60 gives the full
                        // screenWidth.
                        if (t >= dp80) {
                            width = t;
                        }
                        // Only a holder still bound to this URL is updated; the result is cached
                        // either way.
                        if (TextUtils.equals(url, holder.url)) {
                            holder.miqdta_voice_parent.getLayoutParams().width = width;
                            holder.miqdta_voice_tv.setText(min + "''");
                        }
                        // Nothing is cached when screenWidth is 0 (one-argument constructor), so
                        // every bind repeats the lookup and keeps the 80 dp width.
                        if (screenWidth > 0){
                            ITEM_CACHE_MAP.put(url, new ItemCacheBean(min, width));
                        }
                    }));
                } else {
                    // Reads holder.url when the posted task runs, not the URL captured at bind
                    // time. The entry is expected to hold the width and value from the voice path.
                    holder.miqdta_voice_parent.post(() -> {
                        ItemCacheBean itemCacheBean = ITEM_CACHE_MAP.get(holder.url);
                        holder.miqdta_voice_parent.getLayoutParams().width = itemCacheBean.getWidth();
                        holder.miqdta_voice_tv.setText(itemCacheBean.getMinute() + "''");
                    });
                }

                //显示语音识别的文字
                if (data.isShowVoiceText()) {
                    // The flag and the recognised text belong to the whole record, so every voice
                    // bubble of that record shows the same text once showV2ToText marks it.
                    holder.miqdta_a_2_t.setVisibility(View.VISIBLE);
                    String content = data.getVoiceContent();
                    if (TextUtils.isEmpty(content)) {
                        // Shown in place of empty recognised text.
                        content = "识别失败";
                    }
                    holder.miqdta_a_2_t.setText(content);
                } else {
                    holder.miqdta_a_2_t.setVisibility(View.GONE);
                }

            }

            /**
             * Ignores position: any row given the text type shows the record's content.
             */
            private void initTextViewHolder(TextViewHolder holder, int position) {

                GlideUtils.loadImgUrl((Activity) holder.itemView.getContext(), holder.miqdtt_head, data.getUserImage(), R.mipmap.mine_default_user_head);
                holder.miqdtt_name.setText(data.getUserName());
                holder.miqdtt_date.setText(data.getQuestionTime());

                holder.miqdtt_content.setText(data.getContent());
            }

            @Override
            public int getItemCount() {
                // A teacher holder bound before setData, or given a null record, shows no rows.
                if (data == null)
                    return 0;

                int i = 0;

                // A non-empty content string adds one leading text row.
                if (!TextUtils.isEmpty(data.getContent())){
                    i++;
                }

                // A null attachment list counts as zero attachments.
                if (data.getAttachmentList() != null) {
                    i += data.getAttachmentList().size();
                }

                return i;
            }

            @Override
            public int getItemViewType(int position) {
                // Row 0 is text only when content exists; otherwise row 0 is attachment 0.
                if (position == 0 && !TextUtils.isEmpty(data.getContent())) {
                    return TYPE_TEXT;
                }

                // Picks the type from the URL's suffix. The check is case-sensitive, so ".JPG"
                // gets no match.
                String suffix = data.getAttachmentList().get(getPosition(position));
                if (suffix.endsWith(".mp3")) {
                    return TYPE_AUDIO;
                } else if (suffix.endsWith(".mp4")) {
                    return TYPE_VIDEO;
                } else if (suffix.endsWith(".png") || suffix.endsWith(".jpg") || suffix.endsWith(".jpeg")) {
                    return TYPE_IMAGE;
                } else {
                    // RecyclerView.Adapter returns 0 here, which onCreateViewHolder treats as the
                    // text type.
                    return super.getItemViewType(position);
                }
            }


            //有文字内容时附件位置需减一
            private int getPosition(int position) {
                // For example, with content present, row 2 maps to attachment 1; without content,
                // row 2 maps to attachment 2.
                return !TextUtils.isEmpty(data.getContent()) ? position - 1 : position;
            }

            //图片
            public class PictureViewHolder extends RecyclerView.ViewHolder {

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

                    // getLayoutPosition is the index inside this teacher's nested list, not the
                    // outer row index.
                    miqdti_img.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(v, url, getLayoutPosition());
                        }
                    });
                }
            }

            //视频
            public class VideoViewHolder extends RecyclerView.ViewHolder {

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

                    // Reports the attachment URL bound last, through the url field set in
                    // initVideoViewHolder.
                    miqdtv_video.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(v, url, getLayoutPosition());
                        }
                    });
                }
            }

            //语音
            public class VoiceViewHolder extends RecyclerView.ViewHolder {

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

                    // Tapping the bubble reports the voice icon as the view, not the bubble
                    // itself.
                    miqdta_voice_parent.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(miqdta_voice_icon, url, getLayoutPosition());
                        }
                    });


                    // Builds long-press detection by hand: ACTION_DOWN schedules the long-press
                    // callback, and ACTION_UP or ACTION_CANCEL cancels it.
                    miqdta_voice_parent.setOnTouchListener(new View.OnTouchListener() {

                        // One handler per bubble, on the main looper. Clearing all its callbacks
                        // therefore removes only this bubble's pending long press.
                        private Handler clickHandler = new Handler(miqdta_voice_parent.getContext().getMainLooper());
                        private boolean isLongClick = false;
                        private boolean isCancel = false;

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // ACTION_MOVE is not handled, so dragging away does not cancel a
                            // pending long press; only lifting or cancelling does.
                            switch (event.getActionMasked()) {
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    // Guards against a runnable that is already running, in
                                    // addition to removing the queued one.
                                    isCancel = true;
                                    clickHandler.removeCallbacksAndMessages(null);
                                    break;
                                // Resets both flags, so onTouch returns false for DOWN and the
                                // view's own click tracking still starts.
                                case MotionEvent.ACTION_DOWN:
                                    isCancel = false;
                                    isLongClick = false;
                                    float x = event.getX();
                                    float y = event.getY();
                                    // Fires after 800 ms if no up or cancel came first. The
                                    // coordinates come from the DOWN event.
                                    clickHandler.postDelayed(() -> {
                                        if (onItemLongClickListener != null && !isCancel) {
                                            onItemLongClickListener.onItemLongClickListener(miqdta_voice_icon, url, getLayoutPosition(), x, y);
                                            isLongClick = true;
                                        }
                                    }, 800);
                                    break;
                            }
                            // After a long press fired, later events, including ACTION_UP, return
                            // true. The view's onTouchEvent is then skipped, so the tap listener
                            // does not also fire.
                            return isLongClick;
                        }
                    });
                }
            }

            //文本
            public class TextViewHolder extends RecyclerView.ViewHolder {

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


        }


    }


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

        public void initRvData(List<String> dataList) {
            // Each bind builds a new layout manager and adapter for the attachment strip, so no
            // layout or adapter state from a recycled holder is reused.
            synchronized (this) {
                LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);

                // Added only once per RecyclerView, so rebinding does not stack offsets. Every
                // thumbnail gets an 18 dp gap on its right.
                if (miqds_rv.getItemDecorationCount() == 0) miqds_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.right = ScreenUtil.dip2px(itemView.getContext(), 18);
                    }
                });

                // Replacing the adapter drops views created for the previous record's attachments.
                miqds_rv.setLayoutManager(manager);
                adapter = new PictureAdapter();
                miqds_rv.setAdapter(adapter);

                adapter.setData(dataList);
            }
        }

        /**
         * Shows every attachment URL of a student record as a thumbnail, with a duration overlay
         * for ".mp4" URLs.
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
                String url = mData.get(position);

                // Loads at original size with RGB_565 decoding, which uses 2 bytes per pixel
                // instead of 4. Both source and transformed results are cached on disk.
                Glide.with(holder.itemView.getContext())
                        .load(url)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(holder.mipp_img);

                // Only the ".mp4" suffix gets the video icon and duration; every other URL hides
                // them, so recycled views don't keep a stale overlay.
                if (url.endsWith(".mp4")) {
                    holder.mipp_video_icon.setVisibility(View.VISIBLE);
                    holder.mipp_video_time.setVisibility(View.VISIBLE);

                    // Shares the static cache with teacher video bubbles, so a duration found by
                    // either path is reused by the other.
                    if (!ITEM_CACHE_MAP.containsKey(url)) {
                        MediaUtils.getDurationTime2String(url, s -> {
                            ITEM_CACHE_MAP.put(url, new ItemCacheBean(s));
                            // Set on the UI thread through post. Unlike the teacher video path,
                            // there is no check that the holder still shows this URL.
                            holder.itemView.post(() -> holder.mipp_video_time.setText(s));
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


                    // The whole thumbnail is clickable and reports the URL at its current position
                    // within the strip.
                    itemView.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(v, mData.get(getLayoutPosition()), getLayoutPosition());
                        }
                    });
                }
            }
        }

    }

    private void initTeacherViewHolder(TeacherViewHolder holder, int position) {
        // Hands the whole record to the row's nested adapter, which rebuilds its rows from it.
        holder.adapter.setData(mData.get(position));
    }

    /**
     * Hides the content text when it is empty, and hides the strip when there are no attachments.
     * Each view's visibility is set in both cases, so recycled rows do not keep a previous
     * record's state.
     */
    private void initStudentViewHolder(StudentViewHolder holder, int position) {

        MineQuestionDetailsListEntity.QuestAns mineQuestionDetailsEntity = mData.get(position);

        //图片加载
        GlideUtils.loadImgUrl((Activity) holder.itemView.getContext(), holder.miqds_head, mineQuestionDetailsEntity.getUserImage(), R.mipmap.mine_default_user_head);
        holder.miqds_name.setText(mineQuestionDetailsEntity.getUserName());
        holder.miqds_date.setText(mineQuestionDetailsEntity.getQuestionTime());
        if (TextUtils.isEmpty(mineQuestionDetailsEntity.getContent())){
            holder.miqds_content.setVisibility(View.GONE);
        }else {
            holder.miqds_content.setVisibility(View.VISIBLE);
            holder.miqds_content.setText(mineQuestionDetailsEntity.getContent());
        }

        // A null list and an empty list are both treated as having no attachments.
        if (mineQuestionDetailsEntity.getAttachmentList() == null || mineQuestionDetailsEntity.getAttachmentList().size() == 0) {
            holder.miqds_rv.setVisibility(View.GONE);
        } else {
            holder.miqds_rv.setVisibility(View.VISIBLE);
            holder.initRvData(mineQuestionDetailsEntity.getAttachmentList());
        }
    }


    /**
     * Appends to the shared mData list, so it must run on the UI thread like any RecyclerView
     * adapter change.
     */
    public void insertData2Last(MineQuestionDetailsListEntity.QuestAns questAns) {
        mData.add(questAns);
        // After the add, getItemCount() - 1 is the new record's index.
        notifyItemInserted(getItemCount() - 1);
    }


    //录音转文字
    public void showV2ToText(String url) {
        // Checks every record, and each record whose attachment list contains the URL is flagged
        // and rebound. For a teacher row this reaches the nested adapter through setData.
        for (int i = 0; i < mData.size(); i++) {
            MineQuestionDetailsListEntity.QuestAns questAns = mData.get(i);
            if (questAns.getAttachmentList() != null && questAns.getAttachmentList().contains(url)) {
                // Student rows do not read this flag; only teacher voice bubbles show the text.
                questAns.setShowVoiceText(true);
                notifyItemChanged(i);
            }
        }
    }

    //计算item过程中的耗时操作缓存
    class ItemCacheBean {
        /**
         * time is set only by the video constructor; minute and width only by the voice
         * constructor.
         */
        private String time;
        private int minute;
        private int width;

        /**
         * Voice entry: the parsed duration value and the computed bubble width in pixels.
         */
        public ItemCacheBean(int minute, int width) {
            this.minute = minute;
            this.width = width;
        }

        /**
         * Video entry: the duration string exactly as MediaUtils returned it.
         */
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
}
