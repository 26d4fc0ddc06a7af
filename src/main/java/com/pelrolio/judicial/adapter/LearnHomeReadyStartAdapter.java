/*
 * Fills each row with one course item: the title, the teacher's avatar loaded through GlideUtils,
 * the teacher's name, the start–end time text, and a status button. The button's look is chosen by
 * comparing the current time with the item's start date, which gives three states: already
 * started, more than an hour away, or within the hour with a live countdown driven by the entity's
 * own timer. The button's view tag holds the entity whose timer is currently writing to that row,
 * so a recycled row can stop the old countdown before it is reused. Clicks go to
 * OnListenerClickListener with "1" for a started course and "2" otherwise. setContext must be
 * called before the first bind, because resources and image loading use that context.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.widgets.RoundImageView;

import java.util.List;

public class LearnHomeReadyStartAdapter extends BaseRecycleViewAdapter<BaseCourseDetailItemEntity> {

    /**
     * Used for image loading and every resource lookup in convert; it stays null until setContext
     * is called.
     */
    private Context context;
    private OnListenerClickListener onListenerClickListener;

    public LearnHomeReadyStartAdapter(List<BaseCourseDetailItemEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Binds one item. It stops any countdown left on the recycled button, stamps the item with the
     * current time, and then picks one of three button states from the gap between that time and
     * the start date.
     */
    @Override
    public void convert(BaseRVViewHolder baseRVViewHolder, final BaseCourseDetailItemEntity liveListBean, final int position) {
        FontTextView itemTitle = (FontTextView) baseRVViewHolder.getView(R.id.learn_item_title);
        RoundImageView itemIcon = (RoundImageView) baseRVViewHolder.getView(R.id.learn_item_icon);
        TextView itemName = (TextView)  baseRVViewHolder.getView(R.id.learn_item_name);
        TextView itemRemark = (TextView) baseRVViewHolder.getView(R.id.learn_item_remark);
        FrameLayout itemButtonFL = (FrameLayout) baseRVViewHolder.getView(R.id.learn_item_fl_button);
        TextView itemButton = (TextView) baseRVViewHolder.getView(R.id.learn_item_tv_button);

        itemTitle.setText(liveListBean.getTitle());
        GlideUtils.imageLoader(context, liveListBean.getTeacherImg(), itemIcon);
        itemName.setText(liveListBean.getTeacherName());
        itemRemark.setText(liveListBean.getStartTime() + "-" +liveListBean.getEndTime());

        // A recycled row may still carry the entity from its last bind, whose timer would keep
        // overwriting this button's text. Stopping that timer and clearing the tag hands the view
        // cleanly to the new item.
        Object previousBean = itemButton.getTag();
        if (previousBean instanceof BaseCourseDetailItemEntity) {
            ((BaseCourseDetailItemEntity) previousBean).stopTimer();
            itemButton.setTag(null);
        }
        // Stamps a single "now" on the entity so the comparison and the subtraction below use the
        // same moment.
        liveListBean.setCurrentTime(System.currentTimeMillis());

        // A start date equal to or earlier than now counts as started and gets the live style with
        // click code "1".
        if (liveListBean.getCurrentTime() >= liveListBean.getStartDate()) {
            itemButtonFL.setBackground(context.getResources().getDrawable(R.drawable.learn_item_learning));
            itemButton.setTextColor(context.getResources().getColor(R.color.white));
            itemButton.setText("上课中");
            itemButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_home_learning), null, null, null);
            itemButton.setCompoundDrawablePadding(10);
            itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onListenerClickListener != null) {
                        onListenerClickListener.onListenerClick("1", liveListBean);
                    }
                }
            });
        } else {
            // Milliseconds left until the start; always positive in this branch.
            long l = liveListBean.getStartDate() - liveListBean.getCurrentTime();
            // The threshold is 60 × 60 × 1000 = 3,600,000 ms, one hour. A start 90 minutes away
            // (5,400,000 ms) gets the static not-started style. A start 30 minutes away (1,800,000
            // ms) falls through to the countdown.
            if (l >= 1 * 60 * 60 * 1000) {
                itemButtonFL.setBackground(context.getResources().getDrawable(R.drawable.bg_eef5fe_radio_20));
                itemButton.setTextColor(context.getResources().getColor(R.color.tv_default_blue));
                itemButton.setText("未开始");
                itemButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                itemButton.setCompoundDrawablePadding(0);
                itemButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onListenerClickListener != null) {
                            onListenerClickListener.onListenerClick("2", liveListBean);
                        }
                    }
                });
            } else {
                itemButtonFL.setBackground(context.getResources().getDrawable(R.drawable.bg_fef4f4_radio_20));
                itemButton.setTextColor(context.getResources().getColor(R.color.color_f04343));
                itemButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                itemButton.setCompoundDrawablePadding(0);
                itemButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onListenerClickListener != null) {
                            onListenerClickListener.onListenerClick("2", liveListBean);
                        }
                    }
                });

                // Records which entity's timer drives this button, so the next bind of this row
                // can stop it.
                itemButton.setTag(liveListBean);
                // Hands the remaining milliseconds and a listener to the entity's timer. Ticks
                // rewrite the label, and on finish the row switches to the started style.
                liveListBean.setCountDown(l, new BaseCourseDetailItemEntity.TimerListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Ticks report milliseconds, which are turned into whole seconds first.
                        // For example, 125,400 ms becomes 125 s, shown as "2分5秒".
                        itemButton.setText(getTimeStr(millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {

                        // Stops the timer and then applies the same started style and "1" click as
                        // the branch for an already-started course.
                        liveListBean.stopTimer();
                        itemButtonFL.setBackground(context.getResources().getDrawable(R.drawable.learn_item_learning));
                        itemButton.setTextColor(context.getResources().getColor(R.color.white));
                        itemButton.setText("上课中");
                        itemButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.learn_home_learning), null, null, null);
                        itemButton.setCompoundDrawablePadding(10);
                        itemButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (onListenerClickListener != null) {
                                    // The stored time dates from bind. It is refreshed here so the
                                    // listener sees the moment of the click.
                                    liveListBean.setCurrentTime(System.currentTimeMillis());
                                    onListenerClickListener.onListenerClick("1", liveListBean);
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    public void setOnListenerClickListener(OnListenerClickListener onListenerClickListener) {

        this.onListenerClickListener = onListenerClickListener;
    }

    public interface OnListenerClickListener {
        void onListenerClick(String id, BaseCourseDetailItemEntity liveListBean);
    }

    /**
     * Splits seconds into minutes and seconds without capping minutes at 60. For example, 3,599
     * gives "59分59秒".
     */
    private String getTimeStr(long totalSeconds) {
        long m = totalSeconds / 60;
        long s = totalSeconds % 60;
        return m + "分" + s + "秒";
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_learn_item;
    }
}
