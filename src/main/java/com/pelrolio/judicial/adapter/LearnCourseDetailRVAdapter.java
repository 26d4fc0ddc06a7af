/*
 * Shows a list of course lessons, each row with title, teacher photo and name, time range, learned
 * percentage and a learn button whose look and click depend on the lesson's play flag. A lesson
 * that has not started shows a static label if it starts an hour or more away; otherwise it runs a
 * countdown kept on the entity, which updates a holder only while that holder still shows the same
 * position. Playback MP4 downloads go through the OkDownload singleton, with the playback URL as
 * the task key. A ListDownloadListener links a task to a holder by the holder's tag and rebinds
 * the list on finish or error. Learn, exercise and review clicks go to the listener from
 * setOnItemClickListener. setFree and setClassName take effect only on the next bind.
 */
package com.pelrolio.judicial.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.utils.LearnAnimationHelper;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.LogDownloadListener;
import com.pelrolio.library.widgets.RoundImageView;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LearnCourseDetailRVAdapter extends RecyclerView.Adapter<LearnCourseDetailRVAdapter.ViewHolder> {
    /**
     * Backing list, also handed out live by getList, so outside changes to it show up only after
     * the next notify call.
     */
    List<BaseCourseDetailItemEntity> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private MyItemClickListener clickListener;
    /**
     * When true, each row shows the product entry and hides the download entry.
     */
    private boolean isFree = false;
    /**
     * Passed to DownloadUtil as part of each new download's details.
     */
    private String className;

    public LearnCourseDetailRVAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the whole list. Each old entity's timer is stopped first: a countdown still running
     * on a dropped entity would keep firing ticks and its finish callback into holders now reused
     * for new rows.
     */
    public void addData(List<BaseCourseDetailItemEntity> items) {
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).stopTimer();
            }
        }
        // Clearing happens even when items is null or empty, so passing either empties the list.
        list.clear();
        if (items != null && items.size() > 0) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without stopping any timers, since existing entities stay in the list. The full
     * notifyDataSetChanged rebinds every row, not just the new ones.
     */
    public void addDataMore(List<BaseCourseDetailItemEntity> items) {
        if (items != null && items.size() > 0) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setClassName(String name) {
        className = name;
    }

    public List<BaseCourseDetailItemEntity> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_learn_detail_course_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Holders are reused, so every branch below must set or reset each view it touches; a
        // branch that skips a view leaves whatever an earlier row put there.
        final BaseCourseDetailItemEntity entity = list.get(position);
        if (entity.isSelect()) {
            LearnAnimationHelper.showBreathe(holder.breatheView);
        } else {
            holder.breatheView.setVisibility(View.GONE);
        }
        final String title = StrUtil.isEmptyResultString(entity.getTitle());
        holder.tvTitle.setText(title);
        GlideUtils.imageLoader(context, entity.getTeacherImg(), holder.ivIcon);
        holder.tvName.setText(entity.getTeacherName());
        holder.tvTime.setText(entity.getStartTime() + "-" + entity.getEndTime());
        holder.tvProgress.setText("已学习" + entity.getLearnedPer() + "%");
        // Flag "1" means not started. The current time is stored on the entity, and overTime is
        // the milliseconds left until start.
        if (TextUtils.equals(entity.playFlag(), "1")) {//暂未开课
            entity.setCurrentTime(System.currentTimeMillis());
            long overTime = entity.getStartDate() - entity.getCurrentTime();
            // The threshold is one hour in milliseconds, 3,600,000. A lesson starting in 90
            // minutes (5,400,000) gets the static label; one starting in 25 minutes (1,500,000)
            // gets the countdown.
            if (overTime >= 60 * 60 * 1000) {
                holder.flLearn.setBackground(context.getResources().getDrawable(R.drawable.bg_eef5fe_radio_20));
                holder.tvLearn.setText("未开始");
                holder.tvLearn.setTextColor(context.getResources().getColor(R.color.tv_default_blue));
                holder.tvLearn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tvLearn.setCompoundDrawablePadding(0);
                // Tapping before start only shows a toast; it never reaches clickListener.
                holder.flLearn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShortToast(context, "课程还未开始，请耐心等待");//提示课程未开始
                    }
                });
            } else {//一小时内低于直接倒计时
                holder.flLearn.setBackground(context.getResources().getDrawable(R.drawable.bg_fef4f4_radio_20));
                holder.tvLearn.setTextColor(context.getResources().getColor(R.color.color_f04343));
                holder.tvLearn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tvLearn.setCompoundDrawablePadding(0);
                holder.flLearn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShortToast(context, "课程还未开始，请耐心等待");//提示课程未开始
                    }
                });
                //计时器开始
                entity.setCountDown(overTime, new BaseCourseDetailItemEntity.TimerListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (holder.getAdapterPosition() == position) {
                            // Ticks are in milliseconds; getTimeStr receives whole seconds, with
                            // the remainder dropped.
                            holder.tvLearn.setText(getTimeStr(millisUntilFinished / 1000));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The timer is stopped before the position check, so it ends even when the
                        // holder now shows another row.
                        entity.stopTimer();
                        if (holder.getAdapterPosition() != position) return;
                        holder.flLearn.setBackground(context.getResources().getDrawable(R.drawable.learn_item_learning));
                        holder.tvLearn.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tvLearn.setText("上课中");
                        holder.tvLearn.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_home_learning), null, null, null);
                        holder.tvLearn.setCompoundDrawablePadding(10);
                        // After the countdown this row behaves like a lesson in class, but only if
                        // the holder is still showing it. A holder rebound since then keeps
                        // whatever its newer bind set.
                        holder.flLearn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickListener != null) {
                                    // The stored current time dates from when the row was bound
                                    // and is at least one countdown old by now. It is refreshed to
                                    // the click moment before the entity is handed to the
                                    // listener.
                                    entity.setCurrentTime(System.currentTimeMillis());
                                    clickListener.onLearnClick(entity);
                                }
                            }
                        });
                    }
                });
                //计时器结束
            }
        } else {//其他
            // Flag "0" means in class and "2" means ready to learn. Both get the same click
            // handler below. Any other flag changes only the listener, not the background or
            // label.
            if (TextUtils.equals(entity.playFlag(), "0")) {//上课中
                holder.flLearn.setBackground(context.getResources().getDrawable(R.drawable.learn_item_learning));
                holder.tvLearn.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvLearn.setText("上课中");
                holder.tvLearn.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_home_learning), null, null, null);
                holder.tvLearn.setCompoundDrawablePadding(10);
            } else if (TextUtils.equals(entity.playFlag(), "2")) {//开始学习
                holder.flLearn.setBackground(context.getResources().getDrawable(R.drawable.bg_378bf4_radio_20));
                holder.tvLearn.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvLearn.setText("开始学习");
                holder.tvLearn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tvLearn.setCompoundDrawablePadding(0);
            }
            holder.flLearn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onLearnClick(entity);
                    }
                }
            });
        }
        //自测试题
        if (TextUtils.equals(entity.getIsShowExercise(), "1")) {//显示
            holder.tvWork.setVisibility(View.VISIBLE);
            holder.tvWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onWorkClick(entity);
                    }
                }
            });
        } else {
            holder.tvWork.setVisibility(View.GONE);
        }
        //课后复习
        if (TextUtils.equals(entity.getIsShowReview(), "1")) {//显示
            holder.tvReview.setVisibility(View.VISIBLE);
            holder.tvReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onReviewClick(entity);
                    }
                }
            });
        } else {
            holder.tvReview.setVisibility(View.GONE);
        }
        //查看商品
        if (isFree) {//是免费课程，会有
            holder.tvProduct.setVisibility(View.VISIBLE);
            holder.tvProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the entity's product URL through AdvertIntentUtils with the YZXQ type.
                    AdvertIntentUtils.intent(context, AdvertIntentUtils.YZXQ, entity.getYouzanUrl());
                }
            });
        } else {
            holder.tvProduct.setVisibility(View.GONE);
        }
        // The tag is cleared before the download section so that a ListDownloadListener left over
        // from this holder's earlier row stops matching in onProgress. It is set again only if
        // this row's URL has a task.
        holder.setTag(null);
        //课程下载 mp4
        if (isFree || TextUtils.isEmpty(entity.getPlaybackMp4())) {//免费课程没有
            holder.tvDownload.setVisibility(View.GONE);
        } else {
            holder.tvDownload.setVisibility(View.VISIBLE);
            final String downLoadUrl = list.get(position).getPlaybackMp4();
            // The task state comes from OkDownload, not from the entity. The entity's absolute
            // path is set only when the task has finished and cleared in every other state, so it
            // never points at a partial file.
            if (OkDownload.getInstance().hasTask(downLoadUrl)) {
                Progress progress = OkDownload.getInstance().getTask(downLoadUrl).progress;
                holder.setTag(progress.tag);
                switch (progress.status) {
                    case Progress.FINISH://下载完成
                        holder.tvDownload.setText("已下载");
                        holder.tvDownload.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_detail_downloaded), null, null, null);
                        holder.tvDownload.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 6));
                        holder.tvDownload.setTextColor(context.getResources().getColor(R.color.normal_text_color));
                        entity.setAbsolutePath(progress.filePath);
                        break;
                    case Progress.LOADING://正在下载
                    case Progress.WAITING:
                        holder.tvDownload.setText("下载中");
                        holder.tvDownload.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_detail_downloading), null, null, null);
                        holder.tvDownload.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 6));
                        holder.tvDownload.setTextColor(context.getResources().getColor(R.color.color_8dc0ff));
                        entity.setAbsolutePath(null);
                        break;
                    // This default branch also covers the NONE, ERROR and PAUSE statuses, which
                    // all show the plain download label.
                    default://下载，有三种状态，没有开始、出错、正在暂停
                        holder.tvDownload.setText("下载");
                        holder.tvDownload.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_detail_undownload), null, null, null);
                        holder.tvDownload.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 6));
                        holder.tvDownload.setTextColor(context.getResources().getColor(R.color.tv_default_blue));
                        entity.setAbsolutePath(null);
                        break;
                }
            } else {//没有下载任务
                holder.tvDownload.setText("下载");
                holder.tvDownload.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_detail_undownload), null, null, null);
                holder.tvDownload.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 6));
                holder.tvDownload.setTextColor(context.getResources().getColor(R.color.tv_default_blue));
                entity.setAbsolutePath(null);
            }
            // The click handler is attached only when the label is the plain download one, that is
            // no task or a not-started, failed or paused task. Finished and running downloads get
            // a null listener, so tapping them does nothing.
            if (TextUtils.equals(holder.tvDownload.getText(), "下载")) {
                holder.tvDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A lesson whose flag is still "1" cannot be downloaded, whatever its MP4
                        // URL.
                        if (TextUtils.equals(entity.playFlag(), "1")) {
                            ToastUtils.showShortToast(context, "暂未开始");
                        } else {
                            JAnalyticsUtil.course_list_download(null);
                            if (!TextUtils.isEmpty(downLoadUrl)) {
                                if (!OkDownload.getInstance().hasTask(downLoadUrl)) {
                                    // A new task is created with the course details. The year is
                                    // the current calendar year as text, and the file title joins
                                    // live sort and title with a dot, for example sort 3 and title
                                    // "Intro" gives "3.Intro".
                                    DownloadUtil.downloadFeeCourse(context, downLoadUrl
                                            , 3, "mp4"
                                            , String.valueOf(Calendar.getInstance().get(Calendar.YEAR))
                                            , className, entity.getStageName(), entity.getLawName()
                                            , (entity.getLiveSort() + "." + title), entity.getId()
                                            , entity.getTeacherImg(), entity.getRoomId(), true);
                                    // The task is fetched again after creation and checked for
                                    // null, since the listener can only be attached once
                                    // OkDownload holds it.
                                    DownloadTask task = OkDownload.getInstance().getTask(downLoadUrl);
                                    if (task != null) {
                                        String tag = task.progress.tag;
                                        // The list listener keeps the UI in step, and the holder
                                        // tag is set to the same task tag so onProgress accepts
                                        // updates for this row.
                                        task.register(new ListDownloadListener(tag, holder, position))
                                                .register(new LogDownloadListener());
                                        holder.setTag(tag);
                                        holder.refresh(task.progress);
                                    }
                                } else {
                                    DownloadTask task = OkDownload.getInstance().getTask(downLoadUrl);
                                    // An existing task is restarted only from ERROR or PAUSE. NONE
                                    // also shows the plain download label but is left alone here.
                                    // Each restart registers another ListDownloadListener.
                                    if (task.progress.status == Progress.ERROR || task.progress.status == Progress.PAUSE) {
                                        task.register(new ListDownloadListener(task.progress.tag, holder, position));
                                        holder.setTag(task.progress.tag);
                                        task.start();
                                        holder.refresh(task.progress);
                                    }
                                }
                            } else {
                                ToastUtils.showShortToast(context, "下载链接异常");
                            }
                        }
                    }
                });
            } else {
                holder.tvDownload.setOnClickListener(null);
            }
        }
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Splits whole seconds into minutes and seconds, for example 125 becomes 2 and 5. There is no
     * hour part, so 3,600 seconds shows as 60 minutes.
     */
    private String getTimeStr(long lastTimeCount) {
        long min = lastTimeCount / 60;
        long sec = lastTimeCount % 60;
        return min + "分" + sec + "秒";
    }

    /**
     * Download callbacks for one task, bound to the holder and adapter position captured when the
     * download was started or resumed from a click.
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
            // The holder may have been recycled for another row since registration. It is
            // refreshed only while its tag is still this task's tag. The comparison is by
            // reference, not by string content.
            if (this.tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
            // On error the whole list is rebound, so the row falls back to the plain download
            // label through the status check in onBindViewHolder.
            notifyDataSetChanged();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // The list may have been replaced or shortened since the download began. The path is
            // written only if the position is still in range and its entity still has this task's
            // URL as playback MP4.
            if (position < list.size() && TextUtils.equals(list.get(position).getPlaybackMp4(), progress.tag)) {
                list.get(position).setAbsolutePath(progress.filePath);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Holds the row's views plus the tag of the download task currently linked to it. refresh and
     * the tag are the only part used by ListDownloadListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final FontTextView tvTitle;
        private final TextView tvName;
        private final TextView tvTime;
        private final TextView tvProgress;
        private final RoundImageView ivIcon;
        private final TextView tvDownload;
        private final TextView tvWork;
        private final TextView tvReview;
        private final FrameLayout flLearn;
        private final TextView tvLearn;
        private final View tvProduct;
        /**
         * Tag of the download task this holder is currently showing, or null when its row has no
         * task.
         */
        private String tag;
        private final View breatheView;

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
         * Updates the download label from a progress event. Only FINISH and LOADING change it;
         * WAITING, PAUSE, ERROR and other statuses leave it as it is. Each case first compares the
         * current text, so the repeated progress ticks do not reset the drawable, padding and
         * colour every time.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.FINISH://下载完成
                    if (!TextUtils.equals(tvDownload.getText(), "已下载")) {
                        tvDownload.setText("已下载");
                        tvDownload.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_detail_downloaded), null, null, null);
                        tvDownload.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 6));
                        tvDownload.setTextColor(context.getResources().getColor(R.color.normal_text_color));
                    }
                    break;
                case Progress.LOADING://正在下载
                    if (!TextUtils.equals(tvDownload.getText(), "下载中")) {
                        tvDownload.setText("下载中");
                        tvDownload.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_detail_downloading), null, null, null);
                        tvDownload.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 6));
                        tvDownload.setTextColor(context.getResources().getColor(R.color.color_8dc0ff));
                    }
                    break;
                default:
                    break;
            }
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Receives the row actions that leave the adapter. Each callback gets the row's entity;
     * onLearnClick also fires from the countdown finish handler with a refreshed current time.
     */
    public interface MyItemClickListener {
        void onLearnClick(BaseCourseDetailItemEntity entity);

        void onWorkClick(BaseCourseDetailItemEntity entity);

        void onReviewClick(BaseCourseDetailItemEntity entity);
    }
}
