/*
 * Shows a grid of numbered answer-report cells, one per DtkBean, coloured by whether the question
 * was answered, whether it was right, and the theme style string given at construction. The
 * constructor reads the screen width once, and getView reuses it to give every cell the same
 * height: a sixth of the width left after a fixed dp margin. addData replaces the list and
 * triggers a redraw. getView recycles cell views through a holder kept in each view's tag.
 */
package com.pelrolio.communitycomponent.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.AnswerReportEntity;
import com.pelrolio.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class AnalysisCardGvAdapter extends BaseAdapter {
    /**
     * Backing list owned by the adapter; callers' lists are copied into it and never kept.
     */
    private List<AnswerReportEntity.DtkBean> data=new ArrayList<>();
    private Context mContext;
    private String themeStyle;
    private int mScreenWidth;
    /**
     * The context must be an Activity, because it is cast to reach its window manager; any other
     * Context makes the constructor throw ClassCastException.
     */
    public AnalysisCardGvAdapter(Context context,String themeStyle) {
        this.mContext = context;
        this.themeStyle=themeStyle;
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        // 屏幕宽度（像素）
        mScreenWidth=metric.widthPixels;
    }
    /**
     * Replaces rather than appends: earlier items are dropped before the new ones are copied in,
     * and a null list makes addAll throw.
     */
    public void addData(List<AnswerReportEntity.DtkBean> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it show only after the next
     * notifyDataSetChanged.
     */
    public List<AnswerReportEntity.DtkBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they refer to the same item only until the list is replaced.
        return i;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        GvViewHolder viewHolder=null;
        // A new cell is inflated and its three views are looked up once; the holder is stored as
        // the tag so recycled cells skip findViewById.
        if(convertView==null){
            convertView=View.inflate(mContext, R.layout.tk_item_answer_card_child,null);
            viewHolder=new GvViewHolder();
            viewHolder.frameLayout=convertView.findViewById(R.id.fl_card_parent);
            viewHolder.textView=convertView.findViewById(R.id.tv_num);
            viewHolder.imageView=convertView.findViewById(R.id.iv_sign);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (GvViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams layoutParams= viewHolder.frameLayout.getLayoutParams();
        // Height is set on every bind, recycled or not. Example: on a 1080-pixel-wide screen where
        // dip2px returns 297 for 99, the height is (1080 - 297) / 6 = 130 pixels, with the integer
        // division dropping any remainder.
        layoutParams.height = (mScreenWidth - DensityUtils.dip2px(mContext, 99)) / 6;
        viewHolder.frameLayout.setLayoutParams(layoutParams);

        AnswerReportEntity.DtkBean dtkBean=data.get(i);
        viewHolder.textView.setText(dtkBean.getSort());
        // The sign image is shown or hidden on every bind, so a recycled cell never keeps the
        // previous item's mark.
        if(dtkBean.isSign()){
            viewHolder.imageView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.imageView.setVisibility(View.GONE);
        }
        // Only the styles "1", "2" and "3" set a background and text colour; any other value,
        // including null, leaves the cell as inflated or as last bound.
        if(TextUtils.equals(themeStyle,"1")){
            if(dtkBean.isChecked()){
                // Answered cells get the green drawable when right and a red one when wrong, both
                // with white text; unanswered cells get a style-specific background and the
                // default text colour.
                if(dtkBean.isIsRight()){
                    viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.tk_bg_green_radio_five,null));
                    viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.white,null));
                }else{
                    viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.tk_bg_red_radio_five,null));
                    viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.white,null));
                }
            }else{
                viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.tk_bg_white_radio_five,null));
                viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
            }
        }else if(TextUtils.equals(themeStyle,"2")){
            if(dtkBean.isChecked()){
                if(dtkBean.isIsRight()){
                    viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.tk_bg_green_radio_five,null));
                    viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.white,null));
                }else{
                    viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.tk_bg_red_radio_five_night,null));
                    viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.white,null));
                }
            }else{
                viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.tk_bg_d9dede_radio_five,null));
                viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
            }
        }else if(TextUtils.equals(themeStyle,"3")){
            if(dtkBean.isChecked()){
                if(dtkBean.isIsRight()){
                    viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.tk_bg_green_radio_five,null));
                    viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.white,null));
                }else{
                    viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.tk_bg_red_radio_five,null));
                    viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.white,null));
                }
            }else{
                viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.tk_bg_d4f7d9_radio_five,null));
                viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
            }
        }
        return convertView;
    }

    /**
     * Holds the three looked-up views of one cell and lives in that cell's tag.
     */
    class GvViewHolder{
        FrameLayout frameLayout;
        TextView textView;
        ImageView imageView;
    }
}
