/*
 * Binds each course-list row from a MediaObjectiveListEntity through BaseRecycleViewAdapter, which
 * calls convert for each position. A row shows a cover image, the phase name and the lecture
 * count. It then takes a continue-learning style or a not-started style, depending on whether a
 * last-watched video is recorded, and shows a test label only when two flags both equal "1".
 * setContext must be called before the first bind, because every resource and image lookup uses
 * mContext.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrolio.app.utils.MediaTimeProgress;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaObjectiveListEntity;

import java.util.List;

public class MediaListAdapter extends BaseRecycleViewAdapter<MediaObjectiveListEntity> {

    /**
     * Set separately through setContext because the constructor takes only the data list.
     */
    private Context mContext;

    public MediaListAdapter(List<MediaObjectiveListEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        // All rows share one layout, so viewType is ignored.
        return R.layout.media_item_course_list;
    }

    @Override
    public void convert(BaseRVViewHolder h, MediaObjectiveListEntity mediaListEntity, int position) {

        View topTag = h.getView(R.id.top_tag);
        // Only the first row shows the top tag; the else branch hides it on recycled holders that
        // showed it before.
        if (position == 0) {
            topTag.setVisibility(View.VISIBLE);
        } else {
            topTag.setVisibility(View.GONE);
        }

        ImageView ivImg = h.getView(R.id.iv_img);
        TextView tvPhase = h.getView(R.id.tv_phase);
        TextView tvCourse = h.getView(R.id.tv_course);
        TextView tvNum = h.getView(R.id.tv_num);
        TextView tvLearn = h.getView(R.id.tv_learn);
        TextView tvTest = h.getView(R.id.tv_test);

        // Only values beginning with "http" go to GlideUtils, with an 8dp corner radius converted
        // to pixels; empty or other values fall back to the local download manager icon.
        if (!TextUtils.isEmpty(mediaListEntity.getClassImage())
                && mediaListEntity.getClassImage().startsWith("http")) {
            GlideUtils.loadCornerImage(mContext, mediaListEntity.getClassImage(), ivImg, ScreenUtil.dip2px(mContext, 8));
        } else {
            Glide.with(mContext).load(R.mipmap.download_manager_icon).into(ivImg);
        }

        tvPhase.setText(mediaListEntity.getPhaseName());
        // Builds text such as 共12讲 from the video count passed through StrUtil.isEmptyResult0.
        tvNum.setText("共" + StrUtil.isEmptyResult0(mediaListEntity.getVideoNum()) + "讲");


        // A course counts as started only when both the video id and the video name are non-empty;
        // the label then appends MediaTimeProgress's text for the play time.
        if (!TextUtils.isEmpty(mediaListEntity.getVideoId()) && !TextUtils.isEmpty(mediaListEntity.getVideoName())) {
            tvCourse.setText("学习到 " + mediaListEntity.getVideoName() + MediaTimeProgress.getTime(mediaListEntity.getPlayTime()));
            tvCourse.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            tvCourse.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.media_list_play), null, null, null);
            tvCourse.setCompoundDrawablePadding(8);
            tvLearn.setBackground(mContext.getResources().getDrawable(R.drawable.media_learn_continue));
            tvLearn.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            tvLearn.setText("继续学习");
        } else {
            tvCourse.setText("还未开始学习");
            tvCourse.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvCourse.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.media_list_unplay), null, null, null);
            tvCourse.setCompoundDrawablePadding(8);
            tvLearn.setBackground(mContext.getResources().getDrawable(R.drawable.media_learn_now));
            tvLearn.setTextColor(mContext.getResources().getColor(R.color.white));
            tvLearn.setText("立即学习");
        }


        // Both getTestPower and getIsqt must equal "1"; TextUtils.equals treats a null value as
        // not equal, so the label stays hidden.
        if (TextUtils.equals(mediaListEntity.getTestPower(), "1") && TextUtils.equals(mediaListEntity.getIsqt(), "1")) {
            tvTest.setVisibility(View.VISIBLE);
        } else {
            tvTest.setVisibility(View.GONE);
        }
    }
}
