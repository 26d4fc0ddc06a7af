/*
 * Binds each course entry to one list-card layout: a plain class card for type "1", or a
 * highlighted card with corner images for any other type, each shaded by whether flag is "1". The
 * host must call setContext before binding, because every colour and drawable is looked up through
 * mContext. It must also set the listener before any button tap, because the tap handlers call it
 * directly. For each view it restyles, convert writes both outcomes of the condition, so a
 * recycled holder never keeps the look of the entry it showed before. Taps on the play, practice
 * and review areas go to the listener with the entry bound at that moment.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.app.entity.live.MineCourseListEntity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.minecomponent.R;

import java.util.List;

public class MineCourseListAdapter extends BaseRecycleViewAdapter<MineCourseListEntity> {
    /**
     * When true, every card shows the product-detail link; it is read at bind time, so a change
     * shows only after the affected rows are bound again.
     */
    private boolean showTmUrl = false;
    private Context mContext;
    private OnClickListenter onClickListenter;
    private final long currentTimeMillis;

    /**
     * Must be called before the list binds any row; convert uses this context for every resource
     * lookup and passes it to AdvertIntentUtils.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * This setter does not notify the adapter, so rows already bound keep their old detail-link
     * state until they are bound again.
     */
    public void showTmUrl(boolean show) {
        this.showTmUrl = show;
    }

    public void setOnClickListenter(OnClickListenter onClickListenter) {
        this.onClickListenter = onClickListenter;
    }

    public MineCourseListAdapter(List<MineCourseListEntity> dataList) {
        super(dataList);
        currentTimeMillis = System.currentTimeMillis();
    }

    /**
     * Every row uses the same layout, whatever the view type.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_item_course_list_child;
    }

    /**
     * Looks up all child views, then sets each action area's visibility from its "1" switch, the
     * detail link from showTmUrl, and the card style from type and flag, and finally rebinds the
     * click handlers. TextUtils.equals treats null as unequal to "1", so a missing switch hides
     * its area.
     */
    @Override
    public void convert(BaseRVViewHolder baseRVViewHolder, final MineCourseListEntity mineCourseListEntity, int position) {
        TextView title = (TextView) baseRVViewHolder.getView(R.id.tv_title);
        TextView commodityDetail = (TextView) baseRVViewHolder.getView(R.id.tv_commodity_detail);
        TextView stage = (TextView) baseRVViewHolder.getView(R.id.tv_stage);
        TextView time = (TextView) baseRVViewHolder.getView(R.id.tv_time);
        FrameLayout root = (FrameLayout) baseRVViewHolder.getView(R.id.fl_root);
        ImageView right_top = (ImageView) baseRVViewHolder.getView(R.id.iv_right_top);
        ImageView right_bottom = (ImageView) baseRVViewHolder.getView(R.id.iv_right_bottom);
        FrameLayout play = (FrameLayout) baseRVViewHolder.getView(R.id.fl_play);
        FrameLayout practice = (FrameLayout) baseRVViewHolder.getView(R.id.fl_practice);
        FrameLayout review = (FrameLayout) baseRVViewHolder.getView(R.id.fl_review);
        TextView tv_play = (TextView) baseRVViewHolder.getView(R.id.tv_play);
        TextView tv_practice = (TextView) baseRVViewHolder.getView(R.id.tv_practice);
        TextView tv_review = (TextView) baseRVViewHolder.getView(R.id.tv_review);
        //标题
        title.setText(mineCourseListEntity.getTitle());
        //课程时间
        time.setText(mineCourseListEntity.getStartTime());
        //播放课程栏目展示
        if (TextUtils.equals(mineCourseListEntity.getIsShowCourse(), "1")) {
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }
        //课后练习栏目展示
        if (TextUtils.equals(mineCourseListEntity.getIsShowExercise(), "1")) {
            practice.setVisibility(View.VISIBLE);
        } else {
            practice.setVisibility(View.GONE);
        }
        //课后作业栏目展示
        if (TextUtils.equals(mineCourseListEntity.getIsShowReview(), "1")) {
            review.setVisibility(View.VISIBLE);
        } else {
            review.setVisibility(View.GONE);
        }
        //课程商品详情
        if (showTmUrl) {
            // The click handler captures this row's entity, so a tap opens the detail for the
            // class shown, via AdvertIntentUtils with WKXQ and the class id.
            commodityDetail.setVisibility(View.VISIBLE);
            commodityDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdvertIntentUtils.intent(mContext, AdvertIntentUtils.WKXQ, mineCourseListEntity.getClassId());
                }
            });
        } else {
            commodityDetail.setVisibility(View.GONE);
        }
        // Type "1" gets dark text on a light card with both corner images hidden; within it, flag
        // "1" switches the card and all three buttons to the grey drawables, and any other flag
        // switches them to the title-colour ones.
        if (TextUtils.equals(mineCourseListEntity.getType(), "1")) {
            stage.setText(mineCourseListEntity.getStageName());
            right_bottom.setVisibility(View.GONE);
            right_top.setVisibility(View.GONE);
            title.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
            stage.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
            time.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_color, null));
            // The practice label's text and colour are reset here because the other branch
            // rewrites them, and this holder may have been recycled from such a row.
            tv_practice.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.white, null));
            tv_practice.setText("课后练习");
            if (TextUtils.equals(mineCourseListEntity.getFlag(), "1")) {
                root.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_eeeeee_radio_six, null));
                tv_play.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_959595_radio_15, null));
                tv_practice.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_959595_radio_15, null));
                tv_review.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_959595_radio_15, null));
            } else {
                root.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_white_radio_six, null));
                tv_play.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_titlecolor_radio_15, null));
                tv_practice.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_titlecolor_radio_15, null));
                tv_review.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_titlecolor_radio_15, null));
            }
        } else {
            // Names longer than 14 characters are cut: a 20-character name shows its first 14
            // characters plus "...", 17 characters in all, while a name of exactly 14 is shown
            // whole.
            String stageName = mineCourseListEntity.getStageName();
            if (stageName.length() > 14) {
                stage.setText(stageName.substring(0, 14) + "...");
            } else {
                stage.setText(stageName);
            }
            // The corner images are made visible again because the type "1" branch hides them on a
            // holder that may be reused here.
            right_bottom.setVisibility(View.VISIBLE);
            right_top.setVisibility(View.VISIBLE);
            title.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.white, null));
            stage.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.white, null));
            time.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.white, null));
            // The practice background is the same for both flag values, so it is set once before
            // the split. Play and review go back to the layout's plain look.
            tv_practice.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_white_radio_15, null));
            tv_play.setBackground(null);
            tv_review.setBackground(null);
            if (TextUtils.equals(mineCourseListEntity.getFlag(), "1")) {
                root.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_959595_radio_six, null));
                right_bottom.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.mine_course_guoer_dark, null));
                right_top.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.mine_course_ceshi, null));
                tv_practice.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_959595, null));
                tv_practice.setText("立即测试");
            } else {
                root.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_titlecolor_radio_six, null));
                right_bottom.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.mine_course_guoer_light, null));
                right_top.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.mine_course_ceshi_light, null));
                tv_practice.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.title_bg, null));
                // With zkg "1" the label reads 查看报告 only when exerciseStatus is "2"; otherwise it
                // needs exerciseStatus "1". For example, zkg "0" with status "1" shows 查看报告, while
                // zkg "1" with status "1" shows 立即测试.
                if(TextUtils.equals(mineCourseListEntity.getZkg(), "1")){
                    if(TextUtils.equals(mineCourseListEntity.getExerciseStatus(), "2")){
                        tv_practice.setText("查看报告");
                    }else {
                        tv_practice.setText("立即测试");
                    }
                }else {
                    if (TextUtils.equals(mineCourseListEntity.getExerciseStatus(), "1")) {
                        tv_practice.setText("查看报告");
                    } else {
                        tv_practice.setText("立即测试");
                    }
                }

            }
        }
        // Handlers are set on every bind, so each one sends the entity now shown rather than one
        // from an earlier bind of this holder.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListenter.onPlayClick(mineCourseListEntity);
            }
        });
        practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListenter.onPracticeClick(mineCourseListEntity);
            }
        });
        review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListenter.onReviewClick(mineCourseListEntity);
            }
        });
    }

    /**
     * Receives taps on a card's three action areas; each method gets the entity of the tapped row.
     */
    public interface OnClickListenter {
        void onPlayClick(MineCourseListEntity mineCourseListEntity);

        void onPracticeClick(MineCourseListEntity mineCourseListEntity);

        void onReviewClick(MineCourseListEntity mineCourseListEntity);
    }
}
