/*
 * Binds each course entry to a two-sided card layout: the live-class card for type "1" and the
 * test card for every other type, with the other side hidden. Only the first row shows the top
 * tag. Flag "1" switches either card to its grey drawables and colours, and showTmUrl decides
 * whether the product-detail link appears on whichever card is shown. setContext must be called
 * before binding, since colours, drawables and the spacer width all use mContext. The listener is
 * optional: every tap handler checks it for null and does nothing when it is unset.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.app.entity.live.MineCourseListEntity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.minecomponent.R;

import java.util.List;

public class MineCourseListAdapter2023 extends BaseRecycleViewAdapter<MineCourseListEntity> {
    /**
     * Read during each bind; the setter does not notify the adapter, so rows already on screen
     * keep the old state until bound again.
     */
    private boolean showTmUrl = false;
    private Context mContext;
    private OnClickListenter onClickListenter;

    /**
     * Required before the first bind; convert reads resources and the screen width through this
     * context.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    public void showTmUrl(boolean show) {
        this.showTmUrl = show;
    }

    /**
     * May be left unset or cleared with null; taps are then ignored.
     */
    public void setOnClickListenter(OnClickListenter onClickListenter) {
        this.onClickListenter = onClickListenter;
    }

    public MineCourseListAdapter2023(List<MineCourseListEntity> dataList) {
        super(dataList);
    }

    /**
     * Both card variants live in this one layout and are switched by visibility, so no separate
     * view types are needed.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_item_course_card;
    }

    /**
     * Each view whose state depends on the entry is set for both outcomes of its condition. A
     * recycled holder coming from the other card type or flag is therefore fully restyled.
     */
    @Override
    public void convert(BaseRVViewHolder baseRVViewHolder, final MineCourseListEntity mineCourseListEntity, int position) {
        View tvTopTag = baseRVViewHolder.getView(R.id.top_tag);
        RelativeLayout rlCardLpr = (RelativeLayout) baseRVViewHolder.getView(R.id.rl_card_lpr);//直播卡片
        ImageView ivIconLpr = (ImageView) baseRVViewHolder.getView(R.id.iv_icon_lpr);//直播icon
        TextView tvPhaseLpr = (TextView) baseRVViewHolder.getView(R.id.tv_phase_lpr);//直播阶段
        TextView tvStateLpr = (TextView) baseRVViewHolder.getView(R.id.tv_state_lpr);//直播状态
        TextView tvTitleLpr = (FontTextView) baseRVViewHolder.getView(R.id.tv_title_lpr);//直播标题
        TextView tvPlayLpr = (TextView) baseRVViewHolder.getView(R.id.tv_play_lpr);//播放
        TextView tvPracticeLpr = (TextView) baseRVViewHolder.getView(R.id.tv_practice_lpr);//练习
        TextView tvReviewLpr = (TextView) baseRVViewHolder.getView(R.id.tv_review_lpr);//作业
        View playTag = baseRVViewHolder.getView(R.id.play_tag);//播放距离tag
        View practiceTag = baseRVViewHolder.getView(R.id.practice_tag);//练习距离tag
        TextView tvQuerySku = (TextView) baseRVViewHolder.getView(R.id.tv_shop_detail);//練習下的詳情
        LinearLayout rlTest = (LinearLayout) baseRVViewHolder.getView(R.id.rl_test);//測試卡片
        ImageView ivIconTest = (ImageView) baseRVViewHolder.getView(R.id.iv_icon_test);//測試標籤背景
        TextView tvPhasePeize = (TextView) baseRVViewHolder.getView(R.id.tv_phase_test);//測試阶段
        TextView tvTypeTest = (TextView) baseRVViewHolder.getView(R.id.tv_type_test);//測試模考說明
        View roundDot = baseRVViewHolder.getView(R.id.round_dot);//測試小圓點
        TextView tvTitleTest = (FontTextView) baseRVViewHolder.getView(R.id.tv_title_test);//測試的標題
        TextView tvCorrectTime = (TextView) baseRVViewHolder.getView(R.id.tv_time_test);//批改時間
        TextView tvPracticeTest = (TextView) baseRVViewHolder.getView(R.id.tv_practice_test);//測試模考練習
        RelativeLayout rlTip = (RelativeLayout) baseRVViewHolder.getView(R.id.rl_tip_test);//提單的蒙版
        LinearLayout llshopDetail = (LinearLayout) baseRVViewHolder.getView(R.id.ll_shop_detail);//測試下的商品詳情
        //当前是否是第一个课程
        if (position == 0) {
            // The position is the adapter position passed in, so only the top row carries the tag,
            // and the else branch clears it on holders recycled from that row.
            tvTopTag.setVisibility(View.VISIBLE);
        } else {
            tvTopTag.setVisibility(View.GONE);
        }
        if (TextUtils.equals(mineCourseListEntity.getType(), "1")) {
            rlCardLpr.setVisibility(View.VISIBLE);
            rlTest.setVisibility(View.GONE);
            tvPhaseLpr.setText(mineCourseListEntity.getStageName());
            // The title line is the start time and the title joined by one space.
            tvTitleLpr.setText(mineCourseListEntity.getStartTime() + " " + mineCourseListEntity.getTitle());
            // Flag "1" greys the icon, the stage text and all three buttons; any other value,
            // including null, uses the blue set.
            if (TextUtils.equals(mineCourseListEntity.getFlag(), "1")) {
                //过期
                ivIconLpr.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mine_course_card_video_gray));
                tvPhaseLpr.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvPlayLpr.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mine_bg_afafaf_radio_14, null));
                tvPracticeLpr.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mine_bg_afafaf_radio_14, null));
                tvReviewLpr.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mine_bg_afafaf_radio_14, null));
            } else {
                ivIconLpr.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mine_course_card_video));
                tvPhaseLpr.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
                tvPlayLpr.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mine_bg_378bf4_radio_14, null));
                tvPracticeLpr.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mine_bg_378bf4_radio_14, null));
                tvReviewLpr.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mine_bg_378bf4_radio_14, null));
            }
            // The state label is shown only when getLiveStatus is exactly "1".
            if (TextUtils.equals(mineCourseListEntity.getLiveStatus(), "1")) {
                tvStateLpr.setVisibility(View.VISIBLE);
            } else {
                tvStateLpr.setVisibility(View.GONE);
            }
            // 按屏幕宽度计算按钮间距
            int pX = (ScreenUtil.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 311)) / 2;


            // The width left after 311 dp, split in half, becomes each 1-px-high spacer. If dip2px
            // returns 933 on a 1080-px-wide screen, pX is (1080 - 933) / 2 = 73, with the odd
            // pixel dropped by integer division.
            LinearLayout.LayoutParams playParams = new LinearLayout.LayoutParams(pX, 1);
            playTag.setLayoutParams(playParams);
            LinearLayout.LayoutParams practiceParams = new LinearLayout.LayoutParams(pX, 1);
            practiceTag.setLayoutParams(practiceParams);
            //回放
            if (TextUtils.equals(mineCourseListEntity.getIsShowCourse(), "1")) {
                // Each spacer follows its button's visibility, so a hidden play or practice button
                // leaves no gap; review has no spacer after it.
                tvPlayLpr.setVisibility(View.VISIBLE);
                playTag.setVisibility(View.VISIBLE);
            }else{
                tvPlayLpr.setVisibility(View.GONE);
                playTag.setVisibility(View.GONE);
            }

            //课程练习
            if (TextUtils.equals(mineCourseListEntity.getIsShowExercise(), "1")) {
                tvPracticeLpr.setVisibility(View.VISIBLE);
                practiceTag.setVisibility(View.VISIBLE);
            }else{
                tvPracticeLpr.setVisibility(View.GONE);
                practiceTag.setVisibility(View.GONE);
            }
            //课后作业
            if (TextUtils.equals(mineCourseListEntity.getIsShowReview(), "1")) {
                tvReviewLpr.setVisibility(View.VISIBLE);
            }else{
                tvReviewLpr.setVisibility(View.GONE);
            }

            //课程商品详情
            if (showTmUrl) {
                // The link handler uses YZXQ with getYouzanUrl, captured from this row's entity.
                tvQuerySku.setVisibility(View.VISIBLE);
                tvQuerySku.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdvertIntentUtils.intent(mContext, AdvertIntentUtils.YZXQ, mineCourseListEntity.getYouzanUrl());
                    }
                });
            } else {
                tvQuerySku.setVisibility(View.GONE);
            }
        } else {
            // Other types show the test card with the stage, the time and title, and a correction
            // period when a deadline is given.
            rlCardLpr.setVisibility(View.GONE);
            rlTest.setVisibility(View.VISIBLE);
            tvPhasePeize.setText(mineCourseListEntity.getStageName());
            tvTitleTest.setText(mineCourseListEntity.getStartTime() + " " + mineCourseListEntity.getTitle());
            if (TextUtils.isEmpty(mineCourseListEntity.getCorrectDeadline())) {
                // An empty or null deadline hides the period line; otherwise it reads from the
                // start time to the deadline, as 批改时间:startTime-deadline.
                tvCorrectTime.setVisibility(View.GONE);
            }else {
                tvCorrectTime.setVisibility(View.VISIBLE);
                tvCorrectTime.setText("批改时间:" + mineCourseListEntity.getStartTime()+"-"+mineCourseListEntity.getCorrectDeadline());
            }
            // Only type "2" is labelled 测试; every other non-"1" type, null included, falls through
            // to 模拟机考.
            if (TextUtils.equals(mineCourseListEntity.getType(), "2")) {
                tvTypeTest.setText("测试");
            } else {
                tvTypeTest.setText("模拟机考");
            }
            // Expired cards (flag "1") always use the plain white card and tip backgrounds. Active
            // cards use the orange set, and their card and tip backgrounds depend on whether a
            // correction deadline exists.
            if (TextUtils.equals(mineCourseListEntity.getFlag(), "1")) {
                rlTest.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_white_radio_8, null));
                //過期
                ivIconTest.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mine_course_card_test_gray));
                tvPhasePeize.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvTypeTest.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                roundDot.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mine_round_dot_999999, null));
                tvPracticeTest.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mine_bg_afafaf_radio_14, null));
                rlTip.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mine_course_card_tip_bg, null));
            } else {
                ivIconTest.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mine_course_card_test));
                tvPhasePeize.setTextColor(mContext.getResources().getColor(R.color.color_ff7d00));
                tvTypeTest.setTextColor(mContext.getResources().getColor(R.color.color_ff7d00));
                roundDot.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mine_round_dot_ff7d00, null));
                tvPracticeTest.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mine_bg_ff7d00_radio_14, null));
                // With no deadline, an active card's backgrounds match an expired one; with a
                // deadline, the card takes the test background and the tip turns white.
                if(TextUtils.isEmpty(mineCourseListEntity.getCorrectDeadline())){
                    rlTest.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_white_radio_8, null));
                    rlTip.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mine_course_card_tip_bg, null));
                }else {
                    rlTest.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mine_course_card_test_bg, null));
                    rlTip.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_white_radio_8, null));
                }
            }
            //课程商品详情
            if (showTmUrl) {
                llshopDetail.setVisibility(View.VISIBLE);
                llshopDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdvertIntentUtils.intent(mContext, AdvertIntentUtils.YZXQ, mineCourseListEntity.getYouzanUrl());
                    }
                });
            } else {
                llshopDetail.setVisibility(View.GONE);
            }
        }
        // All four handlers are attached on every bind, even to buttons on the hidden card, and
        // each captures this row's entity; both practice buttons lead to onPracticeClick.
        tvPracticeTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenter != null) {
                    onClickListenter.onPracticeClick(mineCourseListEntity);
                }
            }
        });
        tvPracticeLpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenter != null) {
                    onClickListenter.onPracticeClick(mineCourseListEntity);
                }
            }
        });
        tvPlayLpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenter != null) {
                    onClickListenter.onPlayClick(mineCourseListEntity);
                }
            }
        });
        tvReviewLpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListenter != null) {
                    onClickListenter.onReviewClick(mineCourseListEntity);
                }
            }
        });
    }

    /**
     * Separate from MineCourseListAdapter.OnClickListenter despite identical methods, so one
     * object serving both adapters must implement both interfaces.
     */
    public interface OnClickListenter {
        void onPlayClick(MineCourseListEntity mineCourseListEntity);

        void onPracticeClick(MineCourseListEntity mineCourseListEntity);

        void onReviewClick(MineCourseListEntity mineCourseListEntity);
    }
}
