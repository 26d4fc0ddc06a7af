/*
 * Builds an answer card as a list of sections: each AnswerCardEntity becomes one row with a
 * question-type title and a grid of numbered cells built from its cards. Each bind gives the
 * section's grid a fresh inline BaseAdapter, which sizes cells from the screen width and colours
 * them by the theme style string and whether each card is answered. Tapping a cell hands that
 * card's own position value to the OnClick callback passed at construction. setContext must be
 * called before any row is bound, because the context and screen width it sets are used for
 * inflation, resources and cell sizing.
 */
package com.pelrolio.communitycomponent.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.AnswerCardEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.widgets.WrapHeightGridView;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardRvAdapter extends BaseRecycleViewAdapter<AnswerCardEntity> {
    private Context mContext;
    private int mScreenWidth;
    private String themeStyle;
    private OnClick onClick;
    /**
     * The list goes to the base adapter, while the theme style and the callback are kept for every
     * later bind. The callback is called without a null check, so it must not be null.
     */
    public AnswerCardRvAdapter(List<AnswerCardEntity> dataList,String themeStyle,OnClick onClick) {
        super(dataList);
        this.themeStyle=themeStyle;
        this.onClick=onClick;
    }
    /**
     * Casts the context to Activity to read the screen width in pixels; until this runs, mContext
     * is null and the width is zero.
     */
    public void setContext(Context context){
        mContext=context;
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        // 屏幕宽度（像素）
        mScreenWidth=metric.widthPixels;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_answer_card_rv;
    }

    @Override
    public void convert(BaseRVViewHolder viewHolder, AnswerCardEntity data, int position) {
        TextView tv_title=viewHolder.getView(R.id.tv_title);
        WrapHeightGridView gv=viewHolder.getView(R.id.answer_card_gv);
        tv_title.setText(data.getQuestionType());
        // Only styles "1", "2" and "3" set the title colour, with "1" and "3" sharing one; any
        // other value leaves the recycled title colour as it was.
        if(TextUtils.equals(themeStyle,"1")||TextUtils.equals(themeStyle,"3")){
            tv_title.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
        }else if(TextUtils.equals(themeStyle,"2")){
            tv_title.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tk_tv_default_color_night,null));
        }
        // This list is captured by the inline adapter and the click listener below, so both read
        // this section's cards as they stand when used.
        ArrayList<AnswerCardEntity.Card> cards = data.getCards();
        // A new adapter is created on every bind, so a recycled row never shows cards from the
        // section it held before.
        gv.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return cards.size();
            }

            @Override
            public Object getItem(int i) {
                return cards.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup viewGroup) {
                GvViewHolder viewHolder=null;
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
                // Example: with a width of 1080 pixels and 297 returned for 99 dp, each cell is
                // (1080 - 297) / 6 = 130 pixels tall, with integer division dropping any
                // remainder.
                layoutParams.height = (mScreenWidth - DensityUtils.dip2px(mContext, 99)) / 6;
                viewHolder.frameLayout.setLayoutParams(layoutParams);

                AnswerCardEntity.Card d=cards.get(i);
                viewHolder.textView.setText(d.getQuestionSort());
                if(d.isSign()){
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.imageView.setVisibility(View.GONE);
                }
                // Answered cells use the same blue-named drawable in styles "1" and "3" and a
                // separate one in "2", always with white text. Unanswered cells get a
                // style-specific background and the default text colour. Other style values set
                // neither.
                if(TextUtils.equals(themeStyle,"1")){
                    if(d.isChecked()){
                        viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.bg_blue_radio_five,null));
                        viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.white,null));
                    }else{
                        viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.tk_bg_white_radio_five,null));
                        viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                    }
                }else if(TextUtils.equals(themeStyle,"2")){
                    if(d.isChecked()){
                        viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.tk_bg_blue_radio_five_night,null));
                        viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.white,null));
                    }else{
                        viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.tk_bg_d9dede_radio_five,null));
                        viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                    }
                }else if(TextUtils.equals(themeStyle,"3")){
                    if(d.isChecked()){
                        viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.bg_blue_radio_five,null));
                        viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.white,null));
                    }else{
                        viewHolder.frameLayout.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.tk_bg_d4f7d9_radio_five,null));
                        viewHolder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.tv_default_color,null));
                    }
                }
                return convertView;
            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid index i only picks the card; the callback receives that card's
                // getPosition value, not i.
                onClick.onClick(cards.get(i).getPosition());
            }
        });
    }

    /**
     * Holds one cell's three views; the inline adapter stores it in the cell's tag so recycled
     * cells skip the lookups.
     */
    class GvViewHolder{
        FrameLayout frameLayout;
        TextView textView;
        ImageView imageView;
    }

    /**
     * Receives the position value carried by the tapped card.
     */
    public interface OnClick{
        void onClick(int position);
    }
}
