/*
 * Shows a course's lessons in a RecyclerView, optionally preceded by a course header row and a
 * summary row. The host passes in header data, permission entries and lesson entities through the
 * setters and addData, then notifies the view, and onBindViewHolder reads that shared state each
 * time a row is bound. Lesson rows pick their learn button from the play flag, run a countdown on
 * the entity when a lesson starts within the hour, and take their download label from OkDownload
 * tasks keyed by the playback URL. User actions go to a single MyItemClickListener, while download
 * progress reaches rows through ListDownloadListener, matched by a tag kept on each ViewHolder.
 */
package com.pelrolio.judicial.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.entity.LocalLastLearnEntity;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.LearnCourseDetailDataEntity;
import com.pelrolio.judicial.utils.LearnAnimationHelper;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.LogDownloadListener;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.library.widgets.WrapHeightGridView;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Per-row state that must survive rebinding, such as the countdown timer, selection and downloaded
 * file path, lives on the BaseCourseDetailItemEntity objects, not on the holders.
 */
public class LearnCourseDetailRVAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view type, used only at position 0 when showHeader is true; RecyclerView's default
     * type for other rows is 0, so the three types stay distinct.
     */
    final int TYPE_HEADER = 1;
    /**
     * Summary row type, used only at position 1 when showHeader is true.
     */
    final int TYPE_CEILING = 2;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Fixed at construction; it decides whether two extra rows sit before the lessons and so
     * shifts every lesson index by two.
     */
    private boolean showHeader;
    private LearnCourseDetailDataEntity detailDataEntity;
    private ArrayList<PublicPermissionEntity> permissionList;
    private MyItemClickListener clickListener;
    /**
     * When true, the header hides both the lesson summary text and the timetable button.
     */
    private boolean isPublic = false;
    /**
     * When true, the header looks up the locally saved last-learned lesson and offers a continue
     * button.
     */
    private boolean showLast = false;
    /**
     * Lesson entities owned by the adapter; addData replaces the contents in place, and getList
     * hands out this same list.
     */
    List<BaseCourseDetailItemEntity> list = new ArrayList<>();


    /**
     * The layout inflater is taken from the given context, so every row view is inflated with that
     * context's theme.
     */
    public LearnCourseDetailRVAdapter2(Context context, boolean showHeader) {
        this.context = context;
        this.showHeader = showHeader;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public void setShowLast(boolean showLast) {
        this.showLast = showLast;
    }

    public boolean getShowLast() {
        return showLast;
    }

    public void setHeaderData(LearnCourseDetailDataEntity detailDataEntity) {
        this.detailDataEntity = detailDataEntity;
    }

    public void setPermissionData(ArrayList<PublicPermissionEntity> permissionList) {
        this.permissionList = permissionList;
    }


    /**
     * Replaces the lessons. Timers on the old entities are stopped first because each countdown
     * runs on the entity and would otherwise keep firing after the entity leaves the list. A null
     * or empty argument leaves the list empty. The method does not notify RecyclerView, so new
     * rows appear only after a notify call.
     */
    public void addData(List<BaseCourseDetailItemEntity> data) {
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).stopTimer();
            }
        }
        list.clear();
        if (data != null && data.size() > 0) {
            list.addAll(data);
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it show up on the next
     * bind.
     */
    public List<BaseCourseDetailItemEntity> getList() {
        return list;
    }

    /**
     * With the header enabled, the count is the lesson count plus two; for example, five lessons
     * give seven rows, and an empty list still gives the header and summary rows.
     */
    @Override
    public int getItemCount() {
        return showHeader ? list.size() + 2 : list.size();
    }

    /**
     * Positions 0 and 1 are special only when showHeader is true; every other position falls
     * through to the default type.
     */
    @Override
    public int getItemViewType(int position) {
        if (showHeader) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position == 1) {
                return TYPE_CEILING;
            } else {
                return super.getItemViewType(position);
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Each of the three view types maps to its own layout and holder class, and onBindViewHolder
     * tells them apart with instanceof checks.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.head_course_detail, parent, false);
            return new HeadHolder(view);
        } else if (viewType == TYPE_CEILING) {
            View view = inflater.inflate(R.layout.head_course_detail_top, parent, false);
            return new CeilingHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_learn_detail_course_rv, parent, false);
            return new ViewHolder(view);
        }
    }

    /**
     * Binds by holder class. For lesson rows, the list index is the position minus two when the
     * header is shown; for example, position 2 maps to index 0.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof HeadHolder) {
            // With no header data yet, the texts are blanked so a reused header row doesn't show a
            // previous course.
            if (detailDataEntity == null) {
                ((HeadHolder) holder).tvCourseName.setText("");
                ((HeadHolder) holder).tvLifespan.setText("");
                ((HeadHolder) holder).tvProgress.setText("");
                ((HeadHolder) holder).tvLearnData.setText("");

            } else {
                ((HeadHolder) holder).tvCourseName.setText(StrUtil.isEmptyResultString(detailDataEntity.getName()));
                ((HeadHolder) holder).tvLifespan.setText("有效期至" + StrUtil.isEmptyResultString(detailDataEntity.getEndTime()));
                ((HeadHolder) holder).tvProgress.setText("已学习" + StrUtil.isEmptyResultString(detailDataEntity.getLearnedPer()) + "%");
                // Public courses show no lesson-count summary, so the span building below is
                // skipped for them.
                if (isPublic) {
                    ((HeadHolder) holder).tvLearnData.setVisibility(View.GONE);
                } else {
                    ((HeadHolder) holder).tvLearnData.setVisibility(View.VISIBLE);
                    // The counts are turned into strings first because their lengths decide where
                    // the coloured spans start and end.
                    String total = String.valueOf(detailDataEntity.getCourseNum());
                    String stageTotal = String.valueOf(detailDataEntity.getStageNum());
                    // The fixed Chinese fragments have lengths of 4, 4 and 9 characters, and the
                    // span offsets below are built from those lengths plus the lengths of total
                    // and stageTotal.
                    String result = "本课程共" + total + "节，分为" + stageTotal + "个阶段，目前进行到" + StrUtil.isEmptyResultString(detailDataEntity.getCurrentStage());
                    // Any failure while building or setting the spans falls back to the plain,
                    // uncoloured text.
                    try {
                        SpannableStringBuilder style = new SpannableStringBuilder();
                        style.append(result);
                        // Colours the course count, which starts right after the 4-character
                        // prefix; with total "12", the span covers indices 4 to 6.
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7d00")), 4, 4 + total.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // Colours the stage count, which starts after the prefix, the course count
                        // and the next 4 characters; with total "12" and stageTotal "3", the span
                        // covers indices 10 to 11.
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7d00")), 4 + total.length() + 4, 4 + total.length() + 4 + stageTotal.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // Colours the current stage through to the end. The offset 8 + 5 equals
                        // the 4 + 9 characters around stageTotal, so with "12" and "3" the span
                        // starts at index 20.
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7d00")), 4 + total.length() + 8 + stageTotal.length() + 5, result.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ((HeadHolder) holder).tvLearnData.setText(style);
                        ((HeadHolder) holder).tvLearnData.setMovementMethod(LinkMovementMethod.getInstance());
                        // Multi-line text is start-aligned and single-line text is centred, based
                        // on the line count the TextView reports at this moment.
                        int lineCount = ((HeadHolder) holder).tvLearnData.getLineCount();
                        ((HeadHolder) holder).tvLearnData.setGravity(lineCount > 1 ? Gravity.START : Gravity.CENTER);
                    } catch (Exception e) {
                        ((HeadHolder) holder).tvLearnData.setText(result);
                    }
                }
                // The timetable button follows the same public-course rule as the summary text
                // above.
                if (isPublic) {
                    ((HeadHolder) holder).tvCurriculum.setVisibility(View.GONE);
                } else {
                    ((HeadHolder) holder).tvCurriculum.setVisibility(View.VISIBLE);
                    ((HeadHolder) holder).tvCurriculum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicks are ignored until a listener has been set through
                            // setOnItemClickListener.
                            if (clickListener != null) {
                                clickListener.onTimetableClick();
                            }
                        }
                    });
                }
            }
            // A new grid adapter is created on every header bind and filled from permissionList
            // after the click handler is attached.
            LearnDetailPermissionAdapter adapter = new LearnDetailPermissionAdapter(context);
            ((HeadHolder) holder).gvPermission.setAdapter(adapter);
            ((HeadHolder) holder).gvPermission.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (clickListener != null) {
                        // Reads permissionList and detailDataEntity when the cell is clicked, so
                        // both must be set by the time a permission is tapped. The entity is
                        // changed in place before it is handed to the listener.
                        PublicPermissionEntity entity = permissionList.get(position);
                        entity.setZkg(detailDataEntity.getZkg());
                        entity.setIsShowTip(0);
                        clickListener.onPermissionClick(entity);
                    }
                }
            });
            // The permission list is handed to the grid adapter as it is; how that adapter treats
            // null is decided in its own code.
            adapter.addData(permissionList);
            //继续学习课程
            if (showLast) {
                // The key is built from the course id, or from a single space when header data is
                // missing, so each course has its own saved last-lesson entry.
                String lastData = SharePreferencesUtil.getPreferences("sp_360_last_learn_class_" + (detailDataEntity == null ? " " : detailDataEntity.getId()), "", context);
                // No saved entry means there is nothing to continue, so the whole block is hidden.
                if (TextUtils.isEmpty(lastData)) {
                    ((HeadHolder) holder).llLastRoot.setVisibility(View.GONE);
                } else {
                    // Failures while parsing or reading the saved JSON hide the block instead of
                    // crashing the bind.
                    try {
                        ((HeadHolder) holder).llLastRoot.setVisibility(View.VISIBLE);
                        // lastEntity is final so the click handler below can capture it and pass
                        // on its id.
                        final LocalLastLearnEntity lastEntity = (LocalLastLearnEntity) GsonUtils.getResultObject(lastData, LocalLastLearnEntity.class);
                        ((HeadHolder) holder).tvLastTitle.setText(lastEntity.getTitle());
                        // An empty saved progress shows no text rather than a bare percent sign.
                        if (TextUtils.isEmpty(lastEntity.getProgress())) {
                            ((HeadHolder) holder).tvLastProgress.setText("");
                        } else {
                            ((HeadHolder) holder).tvLastProgress.setText("已学习" + lastEntity.getProgress() + "%");
                        }
                        ((HeadHolder) holder).tvLastLook.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An analytics event is logged on every tap, even when no click
                                // listener is set.
                                JAnalyticsUtil.course_detail_continue(null);
                                if (clickListener != null) {
                                    clickListener.onLastClick(lastEntity.getId());
                                }
                            }
                        });
                    } catch (Exception e) {
                        ((HeadHolder) holder).llLastRoot.setVisibility(View.GONE);
                    }
                }
            } else {
                ((HeadHolder) holder).llLastRoot.setVisibility(View.GONE);
            }
        } else if (holder instanceof CeilingHolder) {
            // The summary row shows the lesson count and the stage name of the first lesson; an
            // empty list shows "0节" and a blank stage.
            CeilingHolder tempHolder = (CeilingHolder) holder;
            tempHolder.tvCourseNum.setText(list.size() > 0 ? list.size() + "节" : "0节");
            tempHolder.tvStageName.setText(list.size() > 0 ? list.get(0).getStageName() : "");
        } else if (holder instanceof ViewHolder) {
            // The entity is also stored as the itemView tag, and the countdown callbacks compare
            // against it to tell whether this holder still shows the same lesson.
            final BaseCourseDetailItemEntity entity = list.get(showHeader ? (position - 2) : position);
            holder.itemView.setTag(entity);
            // Selected lessons get the breathe animation from LearnAnimationHelper, and other
            // lessons hide that view.
            if (entity.isSelect()) {
                LearnAnimationHelper.showBreathe(((ViewHolder) holder).breatheView);
            } else {
                ((ViewHolder) holder).breatheView.setVisibility(View.GONE);
            }
            // title is final so the download click handler can build the saved file name from it.
            final String title = StrUtil.isEmptyResultString(entity.getTitle());
            ((ViewHolder) holder).tvTitle.setText(title);
            // The teacher image is loaded through GlideUtils into the round icon view.
            GlideUtils.imageLoader(context, entity.getTeacherImg(), ((ViewHolder) holder).ivIcon);
            ((ViewHolder) holder).tvName.setText(entity.getTeacherName());
            ((ViewHolder) holder).tvTime.setText(entity.getStartTime() + "-" + entity.getEndTime());
            ((ViewHolder) holder).tvProgress.setText("已学习" + entity.getLearnedPer() + "%");
            // playFlag：回放标识(1:未开始 0:直播中 2:去回放)
            if (TextUtils.equals(entity.playFlag(), "1")) {
                // The current time is stamped on the entity before the offset is computed, so the
                // offset is measured from this bind.
                entity.setCurrentTime(System.currentTimeMillis());
                // offsetTime is the time until the start in milliseconds; it is negative once the
                // start has passed.
                long offsetTime = entity.getStartDate() - entity.getCurrentTime();
                // Lessons starting at least an hour away only show a static label. Anything
                // closer, including a start time already past, goes to the countdown branch.
                if (offsetTime >= 60 * 60 * 1000) {
                    ((ViewHolder) holder).flLearn.setBackground(context.getResources().getDrawable(R.drawable.bg_eef5fe_radio_20));
                    ((ViewHolder) holder).tvLearn.setText("未开始");
                    ((ViewHolder) holder).tvLearn.setTextColor(context.getResources().getColor(R.color.tv_default_blue));
                    ((ViewHolder) holder).tvLearn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    ((ViewHolder) holder).tvLearn.setCompoundDrawablePadding(0);
                    ((ViewHolder) holder).flLearn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // While a lesson has not started, tapping the button only shows a
                            // toast.
                            ToastUtils.showShortToast(context, "课程还未开始，请耐心等待");
                        }
                    });
                } else {
                    ((ViewHolder) holder).flLearn.setBackground(context.getResources().getDrawable(R.drawable.bg_fef4f4_radio_20));
                    ((ViewHolder) holder).tvLearn.setTextColor(context.getResources().getColor(R.color.color_f04343));
                    ((ViewHolder) holder).tvLearn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    ((ViewHolder) holder).tvLearn.setCompoundDrawablePadding(0);
                    ((ViewHolder) holder).flLearn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This toast stays in place until the countdown finishes and swaps in
                            // a listener that opens the lesson.
                            ToastUtils.showShortToast(context, "课程还未开始，请耐心等待");
                        }
                    });
                    // The countdown lives on the entity, which is why addData stops it. The ticks
                    // update the holder only while it is still bound to this lesson.
                    entity.setCountDown(offsetTime, new BaseCourseDetailItemEntity.TimerListener() {
                        @Override
                        public void onTick(long l) {
                            // A tick in milliseconds becomes a minutes-and-seconds label; for
                            // example, 3725000 ms gives 3725 seconds, which shows as 62分5秒.
                            if (holder.itemView.getTag() != entity) return;
                            ((ViewHolder) holder).tvLearn.setText(getTimeStr(l / 1000));
                        }

                        @Override
                        public void onFinish() {
                            // The timer is stopped before the tag check, so it ends even when the
                            // holder now shows another lesson.
                            entity.stopTimer();
                            if (holder.itemView.getTag() != entity) return;
                            ((ViewHolder) holder).flLearn.setBackground(context.getResources().getDrawable(R.drawable.learn_item_learning));
                            ((ViewHolder) holder).tvLearn.setTextColor(context.getResources().getColor(R.color.white));
                            ((ViewHolder) holder).tvLearn.setText("上课中");
                            ((ViewHolder) holder).tvLearn.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_home_learning), null, null, null);
                            ((ViewHolder) holder).tvLearn.setCompoundDrawablePadding(10);
                            ((ViewHolder) holder).flLearn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (clickListener != null) {
                                        // The entity's current time is refreshed before it is
                                        // handed on, because the value it carried came from when
                                        // the row was bound.
                                        entity.setCurrentTime(System.currentTimeMillis());
                                        // The refreshed entity is passed to the same onLearnClick
                                        // used by the live and replay states.
                                        clickListener.onLearnClick(entity);
                                    }
                                }
                            });
                        }
                    });

                }
            } else {
                // Flag 0 shows the live label and flag 2 shows the start-learning label. Any other
                // value changes neither the background nor the text, but the click listener below
                // is still set.
                if (TextUtils.equals(entity.playFlag(), "0")) {
                    ((ViewHolder) holder).flLearn.setBackground(context.getResources().getDrawable(R.drawable.learn_item_learning));
                    ((ViewHolder) holder).tvLearn.setTextColor(context.getResources().getColor(R.color.white));
                    ((ViewHolder) holder).tvLearn.setText("上课中");
                    ((ViewHolder) holder).tvLearn.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_home_learning), null, null, null);
                    ((ViewHolder) holder).tvLearn.setCompoundDrawablePadding(10);
                } else if (TextUtils.equals(entity.playFlag(), "2")) {
                    ((ViewHolder) holder).flLearn.setBackground(context.getResources().getDrawable(R.drawable.bg_378bf4_radio_20));
                    ((ViewHolder) holder).tvLearn.setTextColor(context.getResources().getColor(R.color.white));
                    ((ViewHolder) holder).tvLearn.setText("开始学习");
                    ((ViewHolder) holder).tvLearn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    ((ViewHolder) holder).tvLearn.setCompoundDrawablePadding(0);

                }
                ((ViewHolder) holder).flLearn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            // Live and replay lessons both open through onLearnClick with the
                            // bound entity.
                            clickListener.onLearnClick(entity);
                        }
                    }
                });
            }
            // The exercise button appears only when the flag is exactly "1" and is otherwise
            // hidden, so a reused holder does not keep an earlier lesson's button.
            if (TextUtils.equals(entity.getIsShowExercise(), "1")) {
                ((ViewHolder) holder).tvWork.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvWork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onWorkClick(entity);
                        }
                    }
                });
            } else {
                ((ViewHolder) holder).tvWork.setVisibility(View.GONE);
            }
            // The review button follows the same "1"-only rule as the exercise button.
            if (TextUtils.equals(entity.getIsShowReview(), "1")) {
                ((ViewHolder) holder).tvReview.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvReview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onReviewClick(entity);
                        }
                    }
                });
            } else {
                ((ViewHolder) holder).tvReview.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).setTag(null);
            // Lessons with no playback file hide the download button; since the holder tag was
            // just cleared, no download listener matches this row.
            if (TextUtils.isEmpty(entity.getPlaybackMp4())) {
                ((ViewHolder) holder).tvDownload.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).tvDownload.setVisibility(View.VISIBLE);
                // The playback URL is also the key OkDownload uses to look up a task.
                final String downLoadUrl = entity.getPlaybackMp4();
                // An existing task decides the label, and its progress tag is stored on the holder
                // so that ListDownloadListener progress updates for that task reach this row.
                if (OkDownload.getInstance().hasTask(downLoadUrl)) {
                    Progress progress = OkDownload.getInstance().getTask(downLoadUrl).progress;
                    ((ViewHolder) holder).setTag(progress.tag);
                    int status = progress.status;
                    // A finished download also stores its file path on the entity, where other
                    // code can find the local copy.
                    if (status == Progress.FINISH) {
                        ((ViewHolder) holder).tvDownload.setText("已下载");
                        ((ViewHolder) holder).tvDownload.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_detail_downloaded), null, null, null);
                        ((ViewHolder) holder).tvDownload.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 6));
                        ((ViewHolder) holder).tvDownload.setTextColor(context.getResources().getColor(R.color.normal_text_color));
                        entity.setAbsolutePath(progress.filePath);
                    } else if (status == Progress.WAITING || status == Progress.LOADING) {
                        ((ViewHolder) holder).tvDownload.setText("下载中");
                        ((ViewHolder) holder).tvDownload.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_detail_downloading), null, null, null);
                        ((ViewHolder) holder).tvDownload.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 6));
                        ((ViewHolder) holder).tvDownload.setTextColor(context.getResources().getColor(R.color.color_8dc0ff));
                        entity.setAbsolutePath(null);
                    } else {
                        ((ViewHolder) holder).tvDownload.setText("下载");
                        ((ViewHolder) holder).tvDownload.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_detail_undownload), null, null, null);
                        ((ViewHolder) holder).tvDownload.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 6));
                        ((ViewHolder) holder).tvDownload.setTextColor(context.getResources().getColor(R.color.tv_default_blue));
                        entity.setAbsolutePath(null);
                    }
                } else {
                    ((ViewHolder) holder).tvDownload.setText("下载");
                    ((ViewHolder) holder).tvDownload.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_detail_undownload), null, null, null);
                    ((ViewHolder) holder).tvDownload.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 6));
                    ((ViewHolder) holder).tvDownload.setTextColor(context.getResources().getColor(R.color.tv_default_blue));
                    // With no task for this URL, the path is cleared so a path from an earlier
                    // bind is not kept.
                    entity.setAbsolutePath(null);
                }
                // Only the plain download label gets a click handler; other states get a null
                // listener so a reused holder doesn't keep an earlier row's handler.
                if (TextUtils.equals(((ViewHolder) holder).tvDownload.getText(), "下载")) {
                    ((ViewHolder) holder).tvDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The play flag is checked when the button is clicked, not when it was
                            // bound, so a lesson that has not started cannot be downloaded.
                            if (TextUtils.equals(entity.playFlag(), "1")) {
                                ToastUtils.showShortToast(context, "暂未开始");
                                return;
                            }
                            JAnalyticsUtil.course_list_download(null);
                            if (!TextUtils.isEmpty(downLoadUrl)) {
                                // A task is created only when none exists for this URL, so a
                                // repeated tap reuses the existing task.
                                if (!OkDownload.getInstance().hasTask(downLoadUrl)) {
                                    // The year, the course name (empty when header data is
                                    // missing), the stage, the law name and "liveSort.title" are
                                    // passed along with the lesson's id, teacher image and room
                                    // id; how they are used is decided inside DownloadUtil.
                                    DownloadUtil.downloadFeeCourse(context
                                            , downLoadUrl
                                            , 3
                                            , "mp4"
                                            , String.valueOf(Calendar.getInstance().get(Calendar.YEAR))
                                            , detailDataEntity == null ? "" : detailDataEntity.getName()
                                            , entity.getStageName()
                                            , entity.getLawName()
                                            , entity.getLiveSort() + "." + title
                                            , entity.getId()
                                            , entity.getTeacherImg()
                                            , entity.getRoomId()
                                            , true);
                                }

                                // The task is fetched after enqueuing, or reused when it exists, so the list
                                // listener and log listener can be attached. A null task means
                                // nothing is registered and the label stays unchanged.
                                DownloadTask task = OkDownload.getInstance().getTask(downLoadUrl);
                                // A null task means nothing is registered and the label stays as
                                // it is.
                                if (task != null) {
                                    String tag = task.progress.tag;
                                    // The listener gets the task's own tag object, and the holder
                                    // is given the same tag just below, so onProgress's reference
                                    // check matches this row.
                                    task.register(new ListDownloadListener(tag, (ViewHolder) holder, showHeader ? (position - 2) : position))
                                            .register(new LogDownloadListener());
                                    // The task is started after both listeners are registered, so
                                    // no early callback reaches the task before they are attached.
                                    task.start();
                                    ((ViewHolder) holder).setTag(tag);
                                    ((ViewHolder) holder).refresh(task.progress);
                                }
                            } else {
                                // Reached only when the URL is empty at click time.
                                ToastUtils.showShortToast(context, "下载链接异常");
                            }
                        }
                    });
                } else {
                    ((ViewHolder) holder).tvDownload.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * A single listener receives every row and header action, and it may be replaced at any time.
     */
    public void setOnItemClickListener(MyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks for the header's timetable, permission and continue buttons and for each lesson's
     * learn, exercise and review buttons.
     */
    public interface MyItemClickListener {
        void onTimetableClick();

        void onLearnClick(BaseCourseDetailItemEntity entity);

        void onWorkClick(BaseCourseDetailItemEntity entity);

        void onReviewClick(BaseCourseDetailItemEntity entity);

        void onPermissionClick(PublicPermissionEntity entity);

        void onLastClick(String id);
    }

    /**
     * Static holder that only caches the header's views; all filling happens in onBindViewHolder.
     */
    public static class HeadHolder extends RecyclerView.ViewHolder {

        private final FontTextView tvCourseName;
        private final TextView tvCurriculum;
        private final TextView tvLifespan;
        private final TextView tvProgress;
        private final TextView tvLearnData;
        private final WrapHeightGridView gvPermission;
        private final LinearLayout llLastRoot;
        private final FontTextView tvLastTitle;
        private final TextView tvLastProgress;
        private final TextView tvLastLook;

        public HeadHolder(@NonNull View itemView) {
            super(itemView);
            tvCourseName = (FontTextView) itemView.findViewById(R.id.tv_course_name);
            tvCurriculum = (TextView) itemView.findViewById(R.id.tv_curriculum);
            tvLifespan = (TextView) itemView.findViewById(R.id.tv_lifespan);
            tvProgress = (TextView) itemView.findViewById(R.id.tv_progress);
            tvLearnData = (TextView) itemView.findViewById(R.id.tv_learn_data);
            gvPermission = (WrapHeightGridView) itemView.findViewById(R.id.gv_permissions);
            llLastRoot = (LinearLayout) itemView.findViewById(R.id.ll_last_root);
            tvLastTitle = (FontTextView) itemView.findViewById(R.id.tv_last_title);
            tvLastProgress = (TextView) itemView.findViewById(R.id.tv_last_progress);
            tvLastLook = (TextView) itemView.findViewById(R.id.tv_last_look);
        }
    }


    /**
     * Static holder for the summary row, which shows the lesson count and the first stage name.
     */
    public static class CeilingHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rlCeiling;
        private final TextView tvCourseNum;
        private final TextView tvStageName;

        public CeilingHolder(@NonNull View itemView) {
            super(itemView);
            rlCeiling = (RelativeLayout) itemView.findViewById(R.id.rl_ceiling);
            tvCourseNum = (TextView) itemView.findViewById(R.id.tv_course_num);
            tvStageName = (TextView) itemView.findViewById(R.id.tv_stage_name);
        }
    }

    /**
     * An inner class, so it can read the adapter's list and call notifyDataSetChanged. The tag
     * passed to super is compared with the holder's current tag before the row is updated.
     */
    public class ListDownloadListener extends DownloadListener {
        private ViewHolder holder;
        private int position;

        ListDownloadListener(Object tag, ViewHolder holder, int position) {
            super(tag);
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // The comparison is by reference, so only the holder whose tag is this task's tag
            // object is refreshed; a holder rebound to another lesson has a different or null tag.
            if (tag == holder.getTag())
                holder.refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
            // After a failed download every row is rebound, and the download labels are rebuilt
            // from each task's current status.
            notifyDataSetChanged();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // The path is stored on the lessons in the current list whose playback URL matches
            // the finished download.
            for (BaseCourseDetailItemEntity item : list) {
                // Matching is by URL, so every lesson sharing the same playback file gets the
                // path. The row's label is not changed here.
                if (TextUtils.equals(item.getPlaybackMp4(), progress.url)) {
                    item.setAbsolutePath(progress.filePath);
                }
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * An inner class so that refresh can reach the adapter's context for drawables, colours and dp
     * conversion.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final FontTextView tvTitle;
        private final RoundImageView ivIcon;
        private final TextView tvName;
        private final TextView tvTime;
        private final TextView tvProgress;
        private final TextView tvDownload;
        private final TextView tvWork;
        private final TextView tvReview;
        private final FrameLayout flLearn;
        private final TextView tvLearn;
        private final View breatheView;
        private final View tvProduct;
        /**
         * Download tag of the task this row shows, or null for none. It is separate from
         * itemView's tag, which holds the bound entity for the countdown.
         */
        private String tag;

        /**
         * Views are looked up once per holder, and tvProduct is cached but not bound in this
         * adapter.
         */
        @SuppressLint("WrongViewCast")
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (FontTextView) itemView.findViewById(R.id.tv_title);
            ivIcon = (RoundImageView) itemView.findViewById(R.id.iv_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvProgress = (TextView) itemView.findViewById(R.id.tv_progress);
            tvDownload = (TextView) itemView.findViewById(R.id.tv_download);
            tvWork = (TextView) itemView.findViewById(R.id.tv_work);
            tvReview = (TextView) itemView.findViewById(R.id.tv_review);
            flLearn = (FrameLayout) itemView.findViewById(R.id.fl_learn);
            tvLearn = (TextView) itemView.findViewById(R.id.tv_learn);
            breatheView = itemView.findViewById(R.id.breathe_view);
            tvProduct = itemView.findViewById(R.id.tv_product);
        }

        /**
         * Only finished and loading statuses change the label; any other status leaves it as it
         * is. The text check skips resetting the drawable and colour when the label already
         * matches.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.FINISH:
                    if (!TextUtils.equals(tvDownload.getText(), "已下载")) {
                        tvDownload.setText("已下载");
                        tvDownload.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_detail_downloaded), null, null, null);
                        tvDownload.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 6));
                        tvDownload.setTextColor(context.getResources().getColor(R.color.normal_text_color));
                    }
                    break;
                case Progress.LOADING:
                    if (!TextUtils.equals(tvDownload.getText(), "下载中")) {
                        tvDownload.setText("下载中");
                        tvDownload.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_detail_downloading), null, null, null);
                        tvDownload.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 6));
                        tvDownload.setTextColor(context.getResources().getColor(R.color.color_8dc0ff));
                    }
                    break;
            }
        }

        /**
         * Set to null at the start of each bind and set again when a download task is linked to
         * the row.
         */
        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }


    }

    /**
     * Shows minutes and seconds only, with no hour unit; for example, 4000 seconds gives 66分40秒.
     */
    private String getTimeStr(long totalSeconds) {
        String result = "";
        long m = totalSeconds / 60;
        result = m + "分";
        long s = totalSeconds % 60;
        result += s + "秒";
        return result;
    }


}
