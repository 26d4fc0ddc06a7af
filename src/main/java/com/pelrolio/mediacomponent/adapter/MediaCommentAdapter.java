/*
 * Binds comment entities into media_comment_item rows with avatar, name, time, praise count and
 * comment text. A comment that replies to someone (a non-empty getCommentNcName) shows
 * "回复@name：content" with @name in red, plus a second line quoting the replied-to comment with the
 * name in red. Otherwise the plain content is shown and the quote line is hidden. Tapping the
 * praise icon raises the visible count and reports the position through IParise.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.app.utils.StringUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaCommentEntity;

import java.util.List;

public class MediaCommentAdapter extends BaseRecycleViewAdapter<MediaCommentEntity> {
    /**
     * Set through setContext, not the constructor; avatar loading in convert uses it.
     */
    private Context context;
    private IParise iParise;

    public void setContext(Context context) {
        this.context = context;
    }

    public MediaCommentAdapter(List<MediaCommentEntity> dataList,IParise iParise) {
        super(dataList);
        this.iParise=iParise;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.media_comment_item;
    }

    @Override
    public void convert(BaseRVViewHolder holder, MediaCommentEntity data, final int position) {
        ImageView iv_uesr_icon=(ImageView)holder.getView(R.id.iv_uesr_icon);
        final TextView tv_praise=(TextView)holder.getView(R.id.tv_praise);
        ImageView iv_praise=(ImageView)holder.getView(R.id.iv_praise);
        TextView tv_username=(TextView)holder.getView(R.id.tv_username);
        TextView tv_time=(TextView)holder.getView(R.id.tv_time);
        TextView tv_user_comment=(TextView)holder.getView(R.id.tv_user_comment);
        TextView tv_reply_comment=(TextView)holder.getView(R.id.tv_reply_comment);



        GlideUtils.imageLoader(context,data.getHeadImage(),iv_uesr_icon);
        // Concatenating with "" turns the numeric count into text, and the praise click later
        // parses this text back.
        tv_praise.setText(""+ data.getPraiseNum());
        tv_username.setText(data.getNcName());
        tv_time.setText(data.getCreateDate());

        if(!StringUtils.isEmpty(data.getCommentNcName())){

            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append("回复@");
            spannable.append(data.getCommentNcName());
            spannable.append("：");
            spannable.append(data.getContent());
            try {
                // The span runs from index 2 to 3 plus the name length, covering "@" and the name:
                // for the name Lin the text begins "回复@Lin：" and indices 2 to 6 color "@Lin". Any
                // exception from setSpan is printed and the text is shown without color.
                spannable.setSpan(new ForegroundColorSpan(Color.RED),2,3+data.getCommentNcName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            }catch (Exception e){
                e.printStackTrace();
            }

            tv_user_comment.setText(spannable);

            // Made visible again here because a recycled row may have hidden it while showing a
            // plain comment.
            tv_reply_comment.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannable2 = new SpannableStringBuilder();
            spannable2.append(data.getCommentNcName());
            spannable2.append("：");
            spannable2.append(data.getCommentContent());
            try {
                // The name starts the quoted line, so the span runs from 0 to the name length,
                // e.g. 0 to 3 for Lin.
                spannable2.setSpan(new ForegroundColorSpan(Color.RED),0,data.getCommentNcName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            }catch (Exception e){
                e.printStackTrace();
            }

            tv_user_comment.setText(spannable);
            tv_reply_comment.setText(spannable2);

        }else {
            tv_user_comment.setText(data.getContent());
            tv_reply_comment.setVisibility(View.GONE);
        }


        iv_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the shown number changes, e.g. "12" becomes "13"; the entity's getPraiseNum
                // is not touched here, and the position is handed to the callback.
                int num=Integer.parseInt(tv_praise.getText().toString())+1;
                tv_praise.setText(num+"");
                iParise.toParise(position);
            }
        });


    }
    public interface IParise{
         void toParise(int position);
    }

}
