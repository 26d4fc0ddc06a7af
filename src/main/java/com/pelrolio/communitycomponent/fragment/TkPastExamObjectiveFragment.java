/*
 * Shows past exam papers as a list and opens the objective questions for a picked part. The
 * fragment is itself the PastExamView, so the presenter it creates calls getListData or showError
 * on it directly. Loading starts the first time the fragment becomes visible: onFirstUserVisible
 * runs initData, which creates the presenter and requests data, and each later return to view asks
 * the presenter again. Pull-to-refresh and load-more are both disabled, so each result replaces
 * the whole list.
 */
package com.pelrolio.communitycomponent.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.PastExamObjectiveAdapter;
import com.pelrolio.communitycomponent.entity.PastExamPartEntity;
import com.pelrolio.communitycomponent.entity.PastExamsEntity;
import com.pelrolio.communitycomponent.presenter.PastExamPresenter;
import com.pelrolio.communitycomponent.presenter.impl.PastExamPresenterImpl;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.communitycomponent.view.PastExamView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TkPastExamObjectiveFragment extends BaseFragment implements
        PastExamView,PastExamObjectiveAdapter.PastExamObjectiveClick{
    private PastExamObjectiveAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PastExamPresenter presenter;
    private List<PastExamsEntity> dataList = new ArrayList<>();

    /**
     * The name is stored through setName instead of in an arguments bundle.
     */
    public static TkPastExamObjectiveFragment getInstance(String name) {
        TkPastExamObjectiveFragment fragment = new TkPastExamObjectiveFragment();
        fragment.setName(name);
        return fragment;
    }
    @Override
    protected void initViewsAndEvents() {
        // The shared layout includes a toolbar that this fragment hides.
        view.findViewById(R.id.common_toolbar).setVisibility(View.GONE);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Both gestures are off because getListData replaces the whole list on each response and
        // there is no paging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // The adapter wraps dataList itself, so getListData changes the rows in place and then
        // notifies the adapter.
        adapter = new PastExamObjectiveAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
    }

    @Override
    public void itemClick(String year,PastExamPartEntity entity) {
        // Opens the questions for the chosen part, passing its id and the paper's year.
        Go2Question.toKgtNbztForResult(mContext, entity.getId(), year);
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.refresh_layout);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_objective_list;
    }

    @Override
    protected void onUserVisible() {
        // Uses the presenter created in initData, so it relies on onFirstUserVisible having run
        // first.
        presenter.loadData(TAG_LOG, false);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter center) {

    }

    @Override
    protected void onFirstUserVisible() {
        initData();
    }


    private void initData() {
        if (presenter == null) {
            presenter = new PastExamPresenterImpl(mContext, this);
        }

        // When offline, the network-error view's retry loads only if a connection is present at
        // the moment of the tap.
        if (!NetUtils.isNetworkConnected(mContext)) {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.loadData(TAG_LOG, true);
                    }
                }
            });

        } else {
            // Posting with zero delay runs the first load after the current visibility callback
            // returns.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadData(TAG_LOG, true);
                }
            }, 0);

        }

    }

    @Override
    public void showError(String error) {
        // The error view's retry repeats the same load request.
        toggleShowError(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, true);
            }
        });
    }


    @Override
    public void getListData(ArrayList<PastExamsEntity> data) {
        // The response replaces the old rows rather than adding to them.
        dataList.clear();
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
