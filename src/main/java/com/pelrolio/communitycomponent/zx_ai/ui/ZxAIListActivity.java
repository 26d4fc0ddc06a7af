/*
 * Screen listing the AI subjective-question volumes of one class, with a five-column grid of laws
 * above the list that filters it. The class id and title arrive in the start bundle. The presenter
 * loads the law list once; the volumes are loaded with the current classId and lawId on every
 * resume, on each law tap and on error retry. Buttons in each row open either the report list or
 * the question screen for that volume.
 */
package com.pelrolio.communitycomponent.zx_ai.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.adapter.SelectLawAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.ExaminationLawListEntity;
import com.pelrolio.app.entity.LawEntity;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.zx_ai.QuestionListEntity;
import com.pelrolio.communitycomponent.zx_ai.net.QuestionListPresenter;
import com.pelrolio.communitycomponent.zx_ai.net.QuestionListPresenterImpl;
import com.pelrolio.communitycomponent.zx_ai.net.QuestionListView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

@RouteNode(path = "/ZxAIQuestionList", desc = "360AI主观题列表")
public class ZxAIListActivity extends BaseActivity implements QuestionListView, BaseRecycleViewAdapter.ItemClickListener {

    /**
     * Backing list handed to the adapter. getData replaces its contents, and onItemClicked indexes
     * it by row position.
     */
    private List<QuestionListEntity> dataList = new ArrayList<>();

    /**
     * 列表
     */
    private RecyclerView recyclerView;
    /**
     * 法律
     */
    private RecyclerView ame_select_law_rv;

    /**
     * 适配器
     */
    private ZxAIListAdapter adapter;

    /**
     * 中心
     */
    private QuestionListPresenter presenter;

    /**
     * 分类id
     */
    private String classId;
    private String title;

    private SelectLawAdapter lawAdapter = new SelectLawAdapter();
    /**
     * Stays empty until a law is tapped, and is sent with every volume load.
     */
    private String lawId = "";


    @Override
    protected void getBundleExtras(Bundle extras) {
        classId = extras.getString("class_id");
        title = extras.getString("title");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_zx_activity_ai_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle(title);
        presenter = new QuestionListPresenterImpl(mContext, this);

        initView();

        initLawRv();

        //获取法律数据
        presenter.getLawListData(TAG_LOG);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Volumes are loaded only here, on law taps and on retry, because initViewsAndEvents
        // requests only the law list.
        presenter.loadData(TAG_LOG, classId, lawId);
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                int rect12 = DensityUtils.dip2px(mContext, 12);
                int rect15 = DensityUtils.dip2px(mContext, 15);

                // The first row gets 12dp above it and later rows 15dp, so the list's top margin
                // matches the 12dp side margins.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = rect12;
                } else {
                    outRect.top = rect15;
                }
                outRect.left = rect12;
                outRect.right = rect12;

            }
        });

        adapter = new ZxAIListAdapter(dataList);
        recyclerView.setAdapter(adapter);

        // All four row buttons share one handler, which tells them apart by view id.
        adapter.setOnItemClickListener(R.id.tv_start,this);
        adapter.setOnItemClickListener(R.id.tv_continue,this);
        adapter.setOnItemClickListener(R.id.tv_again,this);
        adapter.setOnItemClickListener(R.id.tv_report,this);
    }

    private void initLawRv() {

        ame_select_law_rv = findViewById(R.id.ame_select_law_rv);

        int rect6 = DensityUtils.dip2px(mContext, 6);
        int rectTop = DensityUtils.dip2px(mContext, 10);

        ame_select_law_rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        ame_select_law_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                outRect.right = outRect.left = rect6;
                // Integer division gives the row in the 5-column grid. Position 3 is in row 0 and
                // gets no top offset; position 7 is in row 1 and gets 10dp.
                if (pos / 5 != 0) {
                    outRect.top = rectTop;
                }
            }
        });
        ame_select_law_rv.setAdapter(lawAdapter);

        lawAdapter.setOnRecyclerClickListener((view, position, entity) -> {
            // Tapping a law reloads the volumes filtered by that law, for the same class.
            lawId = entity.getId();
            presenter.loadData(TAG_LOG, classId, lawId);
        });
    }

    @Override
    public void onItemClicked(View view, int position) {
        int id = view.getId();

        // The clicked position is used directly as an index into dataList.
        QuestionListEntity entity = dataList.get(position);
        //下一页数据
        Bundle bundle = new Bundle();
        // The report button opens the report list for this volume. Start, continue and again all
        // open the question screen with the saved position and continue flag.
        if(id == R.id.tv_report){
            bundle.putString("volume_id", entity.getId());
            readyGo(ZxAIReportListActivity.class, bundle);
        } else {
            bundle.putString(ZxAIQuestionActivity.VOLUME_ID, entity.getId());
            bundle.putInt(ZxAIQuestionActivity.LAST_POSITION, entity.getLastPosition());
            bundle.putBoolean(ZxAIQuestionActivity.IS_CONTINUE, entity.isContinue());
            // The prompt tip is passed only for status "0", the same status for which the adapter
            // shows the start and continue buttons.
            if(TextUtils.equals(entity.getExerciseStatus(),"0")){
                bundle.putString(ZxAIQuestionActivity.TIP_STR, entity.getPrompt());
            }
            readyGo(ZxAIQuestionActivity.class, bundle);
        }
    }

    @Override
    public void showError(String msg) {
        // Retrying repeats the volume load with the current law filter, not the law-list request.
        toggleShowError(true, msg, view -> {
            presenter.loadData(TAG_LOG, classId, lawId);
        });
    }

    @Override
    public void getLawList(ArrayList<ExaminationLawListEntity> list) {
        // Without a class id no entry can match, so the grid is left as it is.
        if(list == null || list.size() == 0 || TextUtils.isEmpty(classId)){
            return;
        }
        // Only the entry whose id equals classId is used, and the loop stops at the first match.
        List<LawEntity> dataList = null;
        for(int i = 0;i<list.size();i++) {
            if (TextUtils.equals(classId ,list.get(i).getId())){
                dataList = list.get(i).getLawList();
                //添加全部法律
                dataList.add(0, LawEntity.getNullEntity());
                break;
            }
        }
        // dataList is still null here when no entry matched classId, which hides the grid. A
        // matched entry has at least the prepended entry.
        if(CollectionUtils.isEmpty(dataList)) {
            ame_select_law_rv.setVisibility(View.GONE);
            return;
        }

        ame_select_law_rv.setVisibility(View.VISIBLE);
        lawAdapter.setData(dataList);
    }

    @Override
    public void getData(ArrayList<QuestionListEntity> data) {
        // A null result leaves the current rows in place.
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.recyclerview);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
    }
}
