/*
 * Shows the parts of one exam year as fixed-width cards, each with the part name, a done/total
 * count, a completion rate and a state image. ExamsRecyclerAdapter creates one of these for each
 * year row and passes itself as the Callback. A tap on a card sends the year, part id, continue
 * flag and last position to that callback. Card width depends only on the item count and the
 * screen width read once in the constructor.
 */
package com.pelrolio.communitycomponent.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.PastExamPartEntity;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.MathUtils;

import java.util.List;

public class ExamRecyclePartAdapter extends RecyclerView.Adapter<ExamRecyclePartAdapter.MyViewHolder> {

    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never called.
     */
    private List<PastExamPartEntity> mDatas;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * 屏幕宽度
     */
    private final int mScreenWidth;
    /**
     * Passed back unchanged in every click so the receiver knows which year the part belongs to.
     */
    private String year;
    private Callback callback;

    public ExamRecyclePartAdapter(List<PastExamPartEntity> data, Context context, String year, Callback callback) {
        this.mDatas = data;
        this.mContext = context;
        this.year = year;
        this.callback = callback;
        // The context must be an Activity, because its window manager supplies the display
        // metrics; any other Context makes the cast throw ClassCastException.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mScreenWidth = outMetrics.widthPixels;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.tk_item_past_exam_part, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        PastExamPartEntity entity = mDatas.get(position);
        int completeCount = entity.getDoNum();
        int sumCount = entity.getTotal();
        myViewHolder.title.setText(entity.getName());
        myViewHolder.num.setText(completeCount + "题/" + sumCount + "题");
        // Zero or negative done counts count as not started: the text is fixed at 0% and getRate
        // is not called.
        if (entity.getDoNum() <= 0) {
            myViewHolder.right.setText("完成率0%");
            // Each branch sets visibility explicitly because holders are recycled; a view hidden
            // for a finished part would otherwise stay hidden when reused for an unfinished one.
            myViewHolder.imageView.setVisibility(View.VISIBLE);
            myViewHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(),
                    R.mipmap.tk_past_exam_image_unstart, null));
        } else {
            myViewHolder.right.setText("完成率" + MathUtils.getRate(entity.getDoNum(), entity.getTotal()) + "%");
            // For example, 10 done of 10 hides the image, while 3 done of 10 shows the uncompleted
            // image.
            if (entity.getDoNum() >= entity.getTotal()) {
                myViewHolder.imageView.setVisibility(View.GONE);
            } else {
                myViewHolder.imageView.setVisibility(View.VISIBLE);
                myViewHolder.imageView.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.mipmap.tk_past_exam_image_uncomplete, null));
            }
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myViewHolder.partRoot.getLayoutParams();
        // With more than two parts, two and a half cards fit across, so the list is visibly
        // scrollable. If 30dp converts to 90px on a 1080px screen, each card is (1080 - 90) / 2.5
        // = 396px. With one or two parts they split the width in half: if 40dp converts to 120px,
        // that is (1080 - 120) / 2 = 480px.
        if (getItemCount() > 2) {
            params.width = (int) ((mScreenWidth - DensityUtils.dip2px(mContext, 30)) / 2.5);
        } else {
            params.width = (mScreenWidth - DensityUtils.dip2px(mContext, 40)) / 2;
        }
        myViewHolder.partRoot.setLayoutParams(params);
        // A new listener is set on every bind and uses the position captured then, reading the
        // entity again at click time.
        myViewHolder.partRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != callback){
                    callback.click(year, mDatas.get(position).getId(), mDatas.get(position).isContinue(), mDatas.get(position).getLastPosition());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView num;
        TextView right;
        RelativeLayout partRoot;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_exam_title);
            num = (TextView) view.findViewById(R.id.tv_count);
            right = (TextView) view.findViewById(R.id.tv_right);
            partRoot = (RelativeLayout) view.findViewById(R.id.rl_part_root);
            imageView = (ImageView) view.findViewById(R.id.iv_start);
        }
    }

    /**
     * Implemented by ExamsRecyclerAdapter, which passes each call on to its own Callback.
     */
    public interface Callback {
        public void click(String year,
                          String exerciseId,
                          boolean isContinue,
                          int lastPosition);
    }
}
