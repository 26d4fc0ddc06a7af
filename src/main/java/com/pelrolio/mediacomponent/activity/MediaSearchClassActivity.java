/*
 * Lets the user search videos by name and open a result in the media player. Typing alone does
 * nothing until the query is submitted; initSeachData then posts the query as JSON and refills the
 * list the adapter displays. Tapping a row routes to the player with that row's class and media
 * ids. Results live only in the list field, which is shared by the request callback, the adapter
 * and the click handler.
 */
package com.pelrolio.mediacomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.searchview.MaterialSearchView;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaSearchAdapter;
import com.pelrolio.mediacomponent.entity.MediaSearchClassEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaSearchEntity;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

@RouteNode(desc = "新版客观题播放", path = "/MediaSearchClassActivity")
public class MediaSearchClassActivity extends BaseActivity implements BaseRecycleViewAdapter.ItemClickListener,
        MaterialSearchView.OnQueryTextListener {
    private RecyclerView recyclerView;
    private MediaSearchAdapter adapter;
    /**
     * Search results; this same list instance is handed to the adapter and is refilled in place,
     * never replaced.
     */
    private List<MediaSearchClassEntity.VideoListBean> list = new ArrayList<>();
    private MaterialSearchView searchHolder;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_media_search_class;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The base toolbar is hidden because the search view supplies its own back image, which
        // closes the screen.
        mToolbar.setVisibility(View.GONE);
        searchHolder = (MaterialSearchView) findViewById(R.id.searchHolder);
        recyclerView = (RecyclerView) findViewById(R.id.search_class_list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MediaSearchAdapter(list);
        // Clicks are bound to the row view with id search_class_parent and reach onItemClicked
        // with the row position.
        adapter.setOnItemClickListener(R.id.search_class_parent, this);
        adapter.setContext(this);
        recyclerView.setAdapter(adapter);
        searchHolder.getImageBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchHolder.addQueryTextListener(this);
        searchHolder.setSearchHint("请输入课件名称");
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.search_class_list);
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
    public void onItemClicked(View view, int position) {
        // The position indexes list directly, so it must match the data the adapter currently
        // shows; classId, mediaId and isvideo set to true are passed to the player route.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isvideo", true);
        bundle.putString("classId", list.get(position).getClassId());
        bundle.putString("mediaId", list.get(position).getId());
        UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaPlayer", bundle);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Only a non-empty query triggers a request; null and "" are both rejected, but a query
        // made only of spaces is still sent.
        if (!TextUtils.isEmpty(query)) {
            initSeachData(query);
        } else {
            ToastUtils.showShortToast(mContext, "请输入正确的搜索条件");
        }
        return true;
    }

    private void initSeachData(String trim) {
        // The query is wrapped in a request entity and sent as a single JSON string under the data
        // parameter.
        RequestMediaSearchEntity searshEntiity = new RequestMediaSearchEntity(trim);
        new HttpClient.Builder().tag(TAG_LOG)
                .url("api/other/freeclassvideo/anon/app/video/search/list")
                .params("data", GsonUtils.getJson(searshEntiity))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaSearchClassEntity>>() {
                }.getType())
                .build().post(mContext, new OnResultListener<BaseResultEntity<MediaSearchClassEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MediaSearchClassEntity> entity) {
                // Clearing first means a response with a failure code also empties the visible
                // results before its message is shown.
                list.clear();
                if (CommonUtils.isSuccess(entity.getCode())) {
                    List<MediaSearchClassEntity.VideoListBean> videoList = entity.getData().getVideoList();
                    if (videoList != null && videoList.size() > 0) {
                        list.addAll(videoList);
                    } else {
                        ToastUtils.showShortToast(mContext, "暂无搜索结果，请检查搜索条件是否正确");
                    }
                } else {
                    ToastUtils.showShortToast(mContext, entity.getMessage());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Errors and failures leave the previous results on screen and show the generic
                // no-result toast.
                ToastUtils.showShortToast(mContext, "暂无搜索结果，请检查搜索条件是否正确");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(mContext, "暂无搜索结果，请检查搜索条件是否正确");
            }
        });
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
