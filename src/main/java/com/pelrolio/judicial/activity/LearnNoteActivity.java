/*
 * Shows a notebook for one class as two fragment pages in a tabbed ViewPager, both filled from one
 * presenter result. Data is reloaded on every onResume, and getData hands the kg list to page 0
 * and the zg list to page 1. A page calls out to start an export; after confirmation the presenter
 * fetches a PDF URL. getPdfUrl then shows the export dialog with the stored count and notifies the
 * selected page. selectItem tracks that page and also lets the back key leave a page's edit mode
 * first.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.LearnNoteEntityAll;
import com.pelrolio.judicial.entity.RequestOutNoteEntity;
import com.pelrolio.judicial.fragment.LearnNoteFragment;
import com.pelrolio.judicial.fragment.LearnNoteSubFragment;
import com.pelrolio.judicial.presenter.LearnNotePresenter;
import com.pelrolio.judicial.presenter.impl.LearnNotePresenterImpl;
import com.pelrolio.judicial.view.LearnNoteView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.Dialog2023;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;

@RouteNode(desc = "笔记本", path = "/learnNote")
public class LearnNoteActivity extends BaseActivity implements LearnNoteView, ViewPager.OnPageChangeListener {
    private com.flyco.tablayout.SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    /**
     * Index of the visible page, 0 or 1, kept current by onPageSelected. getPdfUrl and onKeyDown
     * choose which fragment type to cast by this value.
     */
    private int selectItem = 0;
    /**
     * Count passed in by out and shown in the export dialog; it is reset to 0 once the dialog is
     * shown.
     */
    private int selectNum;
    private String classId;
    private VPFragmentAdapter adapter;
    private LearnNotePresenter presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        classId = extras.getString("class_id");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initViewsAndEvents refreshes both pages each time the
        // activity resumes.
        initData();
    }

    private void initView() {
        setTitle("笔记本");
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (XViewPager) findViewById(R.id.viewpager);
        ArrayList<BaseLazyFragment> fragments = new ArrayList<>();

        fragments.add(LearnNoteFragment.getInstance(classId));
        fragments.add(LearnNoteSubFragment.getInstance(classId));
        // The limit equals the page count, so both fragments stay attached while the user switches
        // pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * The presenter is created once. With no network, the retry view reloads without checking the
     * connection again.
     */
    private void initData() {
        if (presenter == null) {
            presenter = new LearnNotePresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (tabLayout != null) {
                // A zero-delay post defers loadData to a later main-loop pass; if tabLayout is
                // null, nothing loads.
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载数据
                        presenter.loadData(BaseAppCompatActivity.TAG_LOG);
                    }
                }, 0);
            }

        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //加载数据
                    presenter.loadData(BaseAppCompatActivity.TAG_LOG);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //加载数据
                presenter.loadData(BaseAppCompatActivity.TAG_LOG);
            }
        });
    }

    /**
     * Entry point for a page's export request. The count is saved for getPdfUrl, and the request
     * entity is sent only after the user confirms.
     */
    public void out(int num, RequestOutNoteEntity entity) {
        selectNum = num;
        Dialog2023.showCurrencyDialog(LearnNoteActivity.this,
                "确定导出相关内容？",
                "再想想",
                "确定", new Dialog2023.DialogClickListener() {
                    @Override
                    public void confirm() {
                        presenter.loadPdfUrl(BaseAppCompatActivity.TAG_LOG, entity);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void getData(LearnNoteEntityAll entity) {
        // A null result leaves both pages as they are. The casts rely on page 0 being
        // LearnNoteFragment and page 1 being LearnNoteSubFragment, as added in initView.
        if (entity != null) {
            ((LearnNoteFragment) adapter.getItem(0)).setData(entity.getKgList());
            ((LearnNoteSubFragment) adapter.getItem(1)).setData(entity.getZgList());
        }
    }

    @Override
    public void getPdfUrl(String url) {
        Dialog2023.showExportDialog(LearnNoteActivity.this, "笔记", url, selectNum);
        selectNum = 0;
        // Only the page selected when the URL arrives is told the export succeeded.
        if (selectItem == 0) {
            ((LearnNoteFragment) adapter.getItem(selectItem)).outSuccess();
        } else {
            ((LearnNoteSubFragment) adapter.getItem(selectItem)).outSuccess();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_root);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_learn_note;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectItem = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves edit mode on the visible page and consumes the key. The default back
        // handling runs only when that page is not in edit mode.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectItem == 0) {
                LearnNoteFragment fragment = (LearnNoteFragment) adapter.getItem(selectItem);
                if (fragment.isEdit()) {
                    fragment.setEdit(false);
                    return true;
                }
            } else {
                LearnNoteSubFragment fragment = (LearnNoteSubFragment) adapter.getItem(selectItem);
                if (fragment.isEdit()) {
                    fragment.setEdit(false);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
