/*
 * Shows a paged, searchable list of ActionInfoEntity items in a pull-to-refresh RecyclerView and
 * opens a detail web screen when an item is tapped. Every result lands in the single
 * informationEntities list that the adapter wraps, so each callback changes that list in place and
 * then calls notifyDataSetChanged. The pageNum field is shared by the plain listing path
 * (InformationPresenter) and the search path (InformationSearchPresenter). Refresh and search
 * reset pageNum to 1, load-more increments it before sending, and the current search text decides
 * which presenter gets the request. Tapping an item launches the detail screen with the whole list
 * and marks that entry as browsed in the local database.
 */
package com.pelrolio.judicial.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.db.ActionInfoDatabase;
import com.pelrolio.app.entity.actioninfo.ActionInfoEntity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.InformationAdapter;
import com.pelrolio.judicial.model.InformationModel;
import com.pelrolio.judicial.presenter.InformationPresenter;
import com.pelrolio.judicial.presenter.InformationSearchPresenter;
import com.pelrolio.judicial.presenter.impl.InformationPresenterImpl;
import com.pelrolio.judicial.presenter.impl.InformationSearchPresenterImpl;
import com.pelrolio.judicial.view.InformationSearchView;
import com.pelrolio.judicial.view.InformationView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Acts as the view for both presenters and as the listener for refresh and load-more, item taps,
 * the search button and the keyboard search action.
 */
public class InformationActivity extends BaseActivity implements InformationView, OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener, View.OnClickListener, InformationSearchView, TextView.OnEditorActionListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout root;
    @BindView(R.id.tv_search)
    TextView searchTv;
    @BindView(R.id.et_search)
    EditText searchEt;

    /**
     * Page index sent with every request; it starts at 1 and, because load-more increments it
     * first, it is already advanced when that page's response arrives.
     */
    private int pageNum = 1;
    private InformationAdapter informationAdapter;
    /**
     * The same instance is passed to the adapter and is only cleared and refilled, never
     * reassigned.
     */
    private ArrayList<ActionInfoEntity> informationEntities = new ArrayList<>();
    private InformationModel informationModel;
    private InformationPresenter informationPresenter;
    /**
     * Created on the first request made with non-empty search text, then reused.
     */
    private InformationSearchPresenter searchPresenter;

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_information;
    }

    @Override
    protected void initViewsAndEvents() {
        textViewTitle.setText("活动咨询");
        // Scoped to this activity and passed to both presenters, so they share one model instance.
        informationModel = ViewModelProviders.of(this).get(InformationModel.class);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        searchTv.setOnClickListener(this);
        informationAdapter = new InformationAdapter(informationEntities);
        recyclerView.setAdapter(informationAdapter);
        informationAdapter.setOnItemClickListener(R.id.ll_root_item, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        searchEt.setOnEditorActionListener(this);
        loadData();
    }

    /**
     * Builds a new listing presenter on each call. Online, it requests page pageNum at once.
     * Offline, it shows a network error view whose click retries only if a connection exists by
     * then, so a click while still offline does nothing.
     */
    private void loadData() {
        informationPresenter = new InformationPresenterImpl(mContext, informationModel, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (null != root) {
                // Posting with zero delay on the root view runs the loading overlay and request on
                // a later pass of the main message queue rather than inside initViewsAndEvents.
                root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(mContext.getString(R.string.common_loading_message), true);
                        informationPresenter.getInformationType(TAG_LOG, 266, pageNum, false);
                    }
                }, 0L);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        showLoading(mContext.getString(R.string.common_loading_message), true);
                        informationPresenter.getInformationType(TAG_LOG, 266, pageNum, false);
                    }
                }
            });
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void showError(String msg) {
        // Both indicators are stopped because the error may come from either a refresh or a
        // load-more request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading(mContext.getString(R.string.common_loading_message), true);
                // Retries with the same arguments as the first load, including the current
                // pageNum, which after a failed load-more is the already advanced page.
                informationPresenter.getInformationType(TAG_LOG, 266, pageNum, false);
            }
        });
    }

    /**
     * Replaces the list with a first page, and null or empty input leaves it empty. Load-more is
     * enabled only when that page held at least 10 entries: 10 items enable it, 9 disable it, so a
     * short page is treated as the last.
     */
    @Override
    public void getRefreshInformations(List<ActionInfoEntity> informationEntities) {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
        this.informationEntities.clear();
        if (null != informationEntities && informationEntities.size() != 0)
            this.informationEntities.addAll(informationEntities);

        informationAdapter.notifyDataSetChanged();
        if (null != refreshLayout) {
            // Here informationEntities is the incoming parameter, which shadows the field, so the
            // threshold applies to the new page only.
            if (null != informationEntities && informationEntities.size() >= 10) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void getLordmoreInformations(List<ActionInfoEntity> informationEntities) {
        if (null != refreshLayout) {
            if (informationEntities.size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        this.informationEntities.addAll(informationEntities);
        informationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so from page 1 the first load-more asks for page 2.
        pageNum++;
        // The box is read again here, so text edited after the last search but never submitted
        // chooses the presenter and query for this page.
        String search = searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            informationPresenter.getInformationType(TAG_LOG, 276, pageNum, true);
        } else {
            if (null == searchPresenter) {
                searchPresenter = new InformationSearchPresenterImpl(mContext, informationModel, this);
            }
            searchPresenter.getSearchInfos(TAG_LOG, search, pageNum);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        String search = searchEt.getText().toString().trim();
        pageNum = 1;
        if (TextUtils.isEmpty(search)) {
            // Same request as the first load but with the last flag set to true; refresh always
            // restarts at page 1.
            informationPresenter.getInformationType(TAG_LOG, 266, pageNum, true);
        } else {
            if (null == searchPresenter) {
                searchPresenter = new InformationSearchPresenterImpl(mContext, informationModel, this);
            }
            searchPresenter.getSearchInfos(TAG_LOG, search, pageNum);
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Passes the whole list and the tapped position to the detail screen, then marks the
        // tapped entry as browsed.
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", "消息详情");
        bundle.putInt("BUNDLE_KEY_POSITION", position);
        bundle.putParcelableArrayList("BUNDLE_KEY_OBJECT", informationEntities);
        bundle.putString("BUNDLE_KEY_TYPE", "2");
        // Request code 1 is the one onActivityResult checks for.
        readyGoForResult(HtmlWebViewActivity.class, 1, bundle);
        insert(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the list returned under "object" replaces the current contents entirely, so
        // changes made on the detail screen appear here.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ArrayList<ActionInfoEntity> list = data.getParcelableArrayListExtra("object");
            informationEntities.clear();
            informationEntities.addAll(list);
            informationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the search text view is registered with this listener.
        if (view.getId() == R.id.tv_search) {
            search();
        }
    }

    /**
     * Hides the keyboard and restarts at page 1. Empty text reloads the plain listing behind a
     * loading overlay; any other text starts a search for it.
     */
    private void search() {
        hideInputMethod();
        String search = searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            pageNum = 1;
            showLoading(mContext.getString(R.string.common_loading_message), false);
            informationPresenter.getInformationType(TAG_LOG, 266, pageNum, false);
        } else {
            pageNum = 1;
            if (null == searchPresenter) {
                searchPresenter = new InformationSearchPresenterImpl(mContext, informationModel, this);
            }
            searchPresenter.getSearchInfos(TAG_LOG, search, pageNum);
        }
    }

    @Override
    public void getSearchInfos(List<ActionInfoEntity> informationEntities) {
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (pageNum == 1) {
            this.informationEntities.clear();
        }
        this.informationEntities.addAll(informationEntities);
        informationAdapter.notifyDataSetChanged();
        if (null != refreshLayout) {
            if (informationEntities.size() >= 10) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is consumed; returning false leaves other actions to
        // their default handling.
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            search();
            return true;
        }
        return false;
    }

    private void insert(final int position) {
        // Sets the browse flag on the tapped entity and stores it through the DAO on the io
        // scheduler. The adapter is then refreshed on the main thread so the browsed state shows.
        // The entity is read by position here, on the main thread.
        final ActionInfoEntity entity = informationEntities.get(position);
        Flowable.create(new FlowableOnSubscribe<List<ActionInfoEntity>>() {

            @Override
            public void subscribe(FlowableEmitter<List<ActionInfoEntity>> e) throws Exception {
                entity.setBrowse(true);
                // subscribeOn(Schedulers.io()) keeps this database write off the main thread.
                ActionInfoDatabase.getInstance(mContext).getActionInfoDao().insertExperiences(entity);
                e.onNext(informationEntities);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ActionInfoEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // An unbounded request lets the single emission be delivered as soon as it
                        // is produced.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(List<ActionInfoEntity> entities) {
                        informationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
