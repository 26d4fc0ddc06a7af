/*
 * Runs a fill-in question session for the card id passed in the "id" extra. initData asks
 * MsClozeUtil for the question list and, when it is not empty, feeds it to a
 * MsClozeFragmentAdapter inside the pager. onPageSelected keeps currentPosition in step with the
 * pager. cutNext and postResult use that position to move forward or to mark a question done, and
 * the result is sent once every question is finished. The hardware back key and the title bar back
 * button both go through a confirmation dialog before the activity finishes.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.MsClozeFragmentAdapter;
import com.pelrolio.communitycomponent.entity.RememberBookDetailEntity;
import com.pelrolio.communitycomponent.util.MsClozeUtil;
import com.pelrolio.communitycomponent.view.QuestionBarView;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;

/**
 * Registered under the router path /clozeQuestion, so other modules can open it by path.
 */
@RouteNode(path = "/clozeQuestion", desc = "填空题")
public class MsClozeQuestionActivity extends BaseShareActivity implements ViewPager.OnPageChangeListener {
    private XViewPager viewPager;
    private MsClozeFragmentAdapter adapter;
    /**
     * The list the pager shows. The adapter gets this same list object, so new data is cleared and
     * refilled into it rather than assigned as a new list.
     */
    private ArrayList<RememberBookDetailEntity> dataList = new ArrayList<>();
    private String cardId;
    /**
     * Index of the selected page. Only onPageSelected changes it, and it starts at 0 because the
     * pager opens on its first page.
     */
    private int currentPosition = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Card id used both to fetch the questions and to post the finished result.
        cardId = extras.getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_remember_book_detail2;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_root);
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView() {
        mToolbar.setVisibility(View.GONE);

        viewPager = findViewById(R.id.viewpager);
        QuestionBarView titleBar = findViewById(R.id.title_bar);
        titleBar.hideTimer();

        viewPager.addOnPageChangeListener(this);
        titleBar.getIqbBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Catches the back key so that leaving always passes through the confirmation in back().
        // Returning true stops the default finish.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back(){
        // Cancel only closes the dialog. Confirm finishes the activity.
        TkDialog.showCurrencyDialog(this, "是否确定退出?", "取消", "确定", false, new TkDialog.DialogClickListener() {
            @Override
            public void confirm() {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void initData() {
        MsClozeUtil.getQuestions(mContext, cardId, new MsClozeUtil.QuestionListener() {
            @Override
            public void getQuestions(ArrayList<RememberBookDetailEntity> data) {
                // A null or empty result leaves the pager with no adapter, so no page is shown and
                // no error view appears.
                if (!CollectionUtils.isEmpty(data)) {
                    dataList.clear();
                    dataList.addAll(data);
                    adapter = new MsClozeFragmentAdapter(getSupportFragmentManager(), dataList);
                    // Setting the offscreen limit to the question count keeps every question's
                    // fragment alive, so each page's state survives paging.
                    viewPager.setOffscreenPageLimit(dataList.size());
                    viewPager.setEnableScroll(true);
                    viewPager.setAdapter(adapter);
                }
            }

            @Override
            public void error(String msg) {
                toggleShowError(true, msg, null);
            }
        });
    }

    /**
     * With 5 questions, being on index 4 shows the last-question toast, and being on index 2 moves
     * to index 3. Before any data loads the size is 0, so nothing happens.
     */
    public void cutNext() {
        if(currentPosition < dataList.size()){
            if(currentPosition == dataList.size() - 1){
                showToast("已经是最后一题");
            } else {
                viewPager.setCurrentItem(currentPosition + 1);
            }
        }
    }

    /**
     * Marks the current question finished, then scans for any question not yet finished. The
     * result is posted for cardId only when the scan finds none. Example: with 3 questions
     * finished in the order 0, 2, 1, the post happens on the third call. With no data loaded,
     * get(currentPosition) throws IndexOutOfBoundsException.
     */
    public void postResult(){
        dataList.get(currentPosition).setFinish(true);

        boolean allFinished = true;
        for (RememberBookDetailEntity entity : dataList) {
            if(!entity.isFinish()){
                allFinished = false;
                break;
            }
        }
        if(allFinished){
            MsClozeUtil.postResult(mContext, cardId);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
