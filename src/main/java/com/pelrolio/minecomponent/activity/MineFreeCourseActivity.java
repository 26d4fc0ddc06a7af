/*
 * Lists free internal courses for the class id passed in the extras, loaded through a presenter
 * that calls back getCourseList or showError. When the network is up, the load runs from a
 * runnable posted to the recycler view; when it is down, a network error view offers a retry. An
 * event bus event with code 463 and a true payload reloads the list. Adapter callbacks open the
 * player list or the practice or review flow, and the header's right button passes a public
 * parameter's value and bz2 to WeChatUtil.Applet.
 */
package com.pelrolio.minecomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.PublicParamEntity;
import com.pelrolio.app.entity.live.MineCourseListEntity;
import com.pelrolio.app.utils.PublicParamUtil;
import com.pelrolio.app.utils.WeChatUtil;
import com.pelrolio.app.widgets.CommItemDecoration;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineCourseListAdapter2023;
import com.pelrolio.minecomponent.presenter.MineFreeCourseListPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineFreeCourseListPresenterImp;
import com.pelrolio.minecomponent.utils.MineCourseUtils;
import com.pelrolio.minecomponent.utils.MinePracticeUtil;
import com.pelrolio.minecomponent.view.MineCourseListView;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

@RouteNode(path = "/MineFreeCourse",desc = "免费内部课程")
public class MineFreeCourseActivity extends BaseActivity implements MineCourseListAdapter2023.OnClickListenter, MineCourseListView {

    private String title;
    private String classId;
    private MineFreeCourseListPresenter presenter;
    private RecyclerView recyclerView;
    private MineCourseListAdapter2023 adapter;
    private List<MineCourseListEntity> dataList = new ArrayList<>();


    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key leaves the field null; both values are later passed unchanged to the title
        // and to every load call.
        title = extras.getString("title");
        classId = extras.getString("class_id");
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter!=null){
            // Only code 463 is handled, and its payload is cast to a Boolean; only true triggers a
            // reload.
            if (eventCenter.getEventCode() == 463){
                boolean result = (boolean) eventCenter.getData();
                if (result){
                    // The presenter exists only after initData has run, so an earlier event does
                    // nothing.
                    if (presenter!=null){
                        presenter.loadCourse(BaseAppCompatActivity.TAG_LOG,classId);
                    }
                }
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_free_course;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, error and empty views cover the recycler view.
        return findViewById(R.id.recyclerView);
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView() {
        // StrUtil.isEmptyResultString picks between the passed title and "内部试听课程".
        setTitle(StrUtil.isEmptyResultString(title,"内部试听课程"));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageDrawable(getResources().getDrawable(R.mipmap.add_group_black));

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the public parameter with code WKXXQ; if none is found, the tap does
                // nothing.
                PublicParamEntity data = PublicParamUtil.getDataByCode(mContext, PublicParamUtil.WKXXQ);
                if (data!=null)
                    WeChatUtil.Applet(mContext,data.getValue(),data.getBz2());
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // A transparent 30-unit vertical gap between items.
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"),30));
        // The adapter holds dataList itself, so getCourseList refreshes it by clearing and
        // refilling that same list and then notifying.
        adapter = new MineCourseListAdapter2023(dataList);
        adapter.setContext(mContext);
        adapter.showTmUrl(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListenter(this);
    }


    private void initData() {
        // The presenter is created once; the retry listeners and the event handler reuse it.
        if (presenter == null) {
            presenter = new MineFreeCourseListPresenterImp(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)){
            if (recyclerView!=null){
                // A zero delay still defers the load until the main thread finishes its current
                // work.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadCourse(BaseAppCompatActivity.TAG_LOG,classId);
                    }
                },0);
            }
        }else {
            // The retry loads again without checking the network a second time.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.loadCourse(BaseAppCompatActivity.TAG_LOG,classId);
                }
            });
        }
    }

    @Override
    public void showError(String errorMsg) {
        toggleShowError(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadCourse(BaseAppCompatActivity.TAG_LOG,classId);
            }
        });
    }


    @Override
    public void getCourseList(ArrayList<MineCourseListEntity> data) {
        // A null or empty result shows the empty placeholder and leaves earlier rows in dataList
        // unchanged.
        if (data != null && data.size() > 0) {
            dataList.clear();
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            showCustomTargetView("暂无数据",R.mipmap.message_icon_empty);
        }
    }

    @Override
    public void onPlayClick(MineCourseListEntity entity) {
        // Flag "1" marks a course that has not started: a toast appears and the player is not
        // opened.
        if (TextUtils.equals(entity.getFlag(),"1")){
            showToast("暂未开始");
            return;
        }
        Bundle bundle = new Bundle();
        // The course id is passed under the player list's COURSE_ID key.
        bundle.putString(MineCoursePlayerListActivity.COURSE_ID,entity.getId());
        readyGo(MineCoursePlayerListActivity.class,bundle);
    }

    @Override
    public void onPracticeClick(MineCourseListEntity liveListBean) {
        MinePracticeUtil.onPracticeClick(mContext,liveListBean);
    }

    @Override
    public void onReviewClick(MineCourseListEntity liveListBean) {
        MineCourseUtils.INSTANCE.onReviewClick(this,liveListBean);
    }

    @Override
    public void cancleRefresh() {

    }
}
