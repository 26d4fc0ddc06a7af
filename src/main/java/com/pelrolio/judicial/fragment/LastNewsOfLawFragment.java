/*
 * Shows a vertical RecyclerView backed by a new NewsAdapter, set up when the views are
 * initialised. It reads an integer "position" argument into a field and has no loading target view
 * and no event bus subscription.
 */
package com.pelrolio.judicial.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.NewsAdapter;
import com.pelrolio.library.eventbus.EventCenter;

public class LastNewsOfLawFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * -1 until initViewsAndEvents reads the arguments.
     */
    private int position = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_last_news_of_law;
    }

    @Override
    protected void initViewsAndEvents() {
        // Requires arguments to be set; Bundle.getInt returns 0 if "position" is absent.
        position = getArguments().getInt("position");
        initView();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(new NewsAdapter());
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
