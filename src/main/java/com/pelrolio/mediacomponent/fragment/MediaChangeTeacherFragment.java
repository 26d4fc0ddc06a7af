/*
 * Displays an HTML string passed in as a fragment argument in a single text view.
 * initViewsAndEvents reads the argument, looks up the view, then renders the text, and it must
 * keep that order because rendering writes to the looked-up view.
 */
package com.pelrolio.mediacomponent.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.mediacomponent.R;

public class MediaChangeTeacherFragment extends BaseFragment{
    /**
     * Argument key under which callers put the HTML string to show.
     */
    public static final String INFO="change_info";

    private TextView infoNews;

    private String iframe;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_fragment_teacher;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle=getArguments();
        // Without arguments iframe stays null, and initView then leaves the text view as the
        // layout defines it.
        if (bundle!=null){
            iframe=bundle.getString(INFO);
        }

        // findIds must run first, since initView writes to infoNews.
        findIds();
        initView();
    }

    private void initView() {
        if (!TextUtils.isEmpty(iframe)){
            infoNews.setText(Html.fromHtml(iframe));
        }
    }

    private void findIds() {
        infoNews=(TextView)view. findViewById(R.id.tv_info);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
