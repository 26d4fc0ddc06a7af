/*
 * Shows a swipeable set of detail entries for one zkg/law/chapter selection, loads them through a
 * presenter, and lets the user delete or share the visible page. getBundleExtras reads the three
 * ids first, and initViewsAndEvents then builds the title bar, applies the stored theme and
 * requests data. The presenter answers through getData or showError, and getData refills dataList
 * and installs a new adapter. onPageSelected keeps currentPosition in step so that delete, share
 * and cutNext act on the page on screen; a delete edits the local list at once and closes the
 * screen when the last entry goes.
 */
package com.pelrolio.communitycomponent.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.base.BaseShareActivity;
import com.pelrolio.app.utils.StatusBarUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.SimpleFragmentAdapter;
import com.pelrolio.communitycomponent.entity.RememberBookDetailEntity;
import com.pelrolio.communitycomponent.entity.RequestRememberDetailEntity;
import com.pelrolio.communitycomponent.presenter.RememberBookDetailPresenter;
import com.pelrolio.communitycomponent.presenter.impl.RememberBookDetailPresenterImpl;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.view.QuestionBarView;
import com.pelrolio.communitycomponent.view.RememberBookDetailView;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;

public class TkRememberBookDetailVpActivity extends BaseShareActivity implements QuestionBarView.OnBarClickListener, RememberBookDetailView, ViewPager.OnPageChangeListener {

    /**
     * Extra keys read in getBundleExtras; each value is passed unchanged into every
     * RequestRememberDetailEntity, so callers should put all three as strings.
     */
    public static String ZKG = "zkg";
    public static String LAW_ID = "law_id";
    public static String CHAPTER_ID = "chapter_id";

    private SimpleFragmentAdapter adapter;
    private XViewPager viewPager;
    private RememberBookDetailPresenter presenter;
    /**
     * The same list instance is handed to SimpleFragmentAdapter and later edited in place before
     * notifyDataSetChanged, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<RememberBookDetailEntity> dataList = new ArrayList<>();
    /**
     * Index of the visible page, starting at 0 for the pager's first page and then set only by
     * onPageSelected; delete and share read the entry at this index.
     */
    private int currentPosition = 0;
    private String zkg, chapterId, lawId;
    private QuestionBarView titleBar;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString yields null for a key the caller did not put.
        zkg = extras.getString(ZKG);
        lawId = extras.getString(LAW_ID);
        chapterId = extras.getString(CHAPTER_ID);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_remember_book_detail2;
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters: setTheme calls titleBar.setTheme, so initView must have looked up
        // titleBar first, and initData runs last so the request starts once the views exist.
        initView();
        setTheme();
        initData();
    }

    private void initView() {
        mToolbar.setVisibility(View.GONE);
        viewPager = findViewById(R.id.viewpager);
        titleBar = (QuestionBarView) findViewById(R.id.title_bar);
        titleBar.hideTimer();
        titleBar.addDeleteView();
        titleBar.addShareView();
        titleBar.setListener(this);
        viewPager.addOnPageChangeListener(this);
        titleBar.getIqbBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setTheme() {
        // The stored theme_style defaults to "1"; any value other than "2" or "3" falls through to
        // the day theme.
        String themeId = SharePreferencesUtil.getPreferences("theme_style"
                , "1", mContext);
        switch (themeId) {
            case "2":
                setTheme(R.style.tk_theme_question_night);
                break;
            case "3":
                setTheme(R.style.tk_theme_question_green);
                break;
            case "1":
            default:
                setTheme(R.style.tk_theme_question_day);
                break;
        }

        // The tint colour is resolved from a theme attribute after setTheme, so it follows
        // whichever theme was just chosen.
        setSystemBarTintDrawable(new ColorDrawable(getAttrColor(R.attr.tk_bg_white_171A20)));
        StatusBarUtil.StatusBarLightMode(this);
        titleBar.setTheme();
    }

    /**
     * 获取主题色
     */
    private int getAttrColor(int resid) {
        return AttrUtils.getColor(mContext, resid);
    }


    private void initData() {
        // The presenter is created once here and reused by the retry listeners below, which assume
        // it exists.
        if (presenter == null) {
            presenter = new RememberBookDetailPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (titleBar != null) {
                // A zero delay still queues the request on the main thread's message queue, so it
                // runs after the current initialisation pass finishes instead of inside it.
                titleBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, new RequestRememberDetailEntity(zkg, lawId, chapterId));
                    }
                }, 0);
            }
        } else {
            // Offline: the error state covers the loading target view, and tapping it retries the
            // same request without checking the network again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG, new RequestRememberDetailEntity(zkg, lawId, chapterId));
                }
            });
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // fl_root is the view the base class swaps for loading and error states.
        return findViewById(R.id.fl_root);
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
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public void showError(String error) {
        // A failed load shows the message with a retry that rebuilds the request from the same
        // three ids.
        toggleShowError(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, new RequestRememberDetailEntity(zkg, lawId, chapterId));
            }
        });
    }

    @Override
    public void getData(ArrayList<RememberBookDetailEntity> data) {
        // A null or empty response leaves the current list and adapter untouched.
        if (null == data || data.size() <= 0) {
            return;
        }
        dataList.clear();
        dataList.addAll(data);

        // A new adapter is built on every successful load; the offscreen limit equals the list
        // size, so with 5 entries all 5 pages stay created while swiping.
        adapter = new SimpleFragmentAdapter(getSupportFragmentManager(), dataList);
        viewPager.setOffscreenPageLimit(dataList.size());
        viewPager.setEnableScroll(true);
        viewPager.setAdapter(adapter);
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

    private void remove() {
        TkDialog.showCurrencyDialog(this, "确定删除相关内容？", "再想想", "确定", false, new TkDialog.DialogClickListener() {
            @Override
            public void confirm() {
                // The entry is dropped locally without waiting for removeSuccess; e.g. with three
                // entries and currentPosition 1, the middle one is sent for removal and two
                // remain.
                RememberBookDetailEntity entity = dataList.get(currentPosition);
                presenter.remove(TAG_LOG, zkg, entity.getMaterialId());
                // Removing the only entry closes the screen instead of leaving an empty pager.
                if (dataList.size() == 1) {
                    finish();
                } else {
                    dataList.remove(currentPosition);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void removeSuccess(String message) {
        showToast(message);
    }

    @Override
    public void onClick(View view, QuestionBarView.TYPE type) {
        // Bar clicks are ignored until data has loaded, so the dataList.get(currentPosition) calls
        // below have an entry to read.
        if (null == dataList || dataList.size() == 0) {
            return;
        }
        if (type == QuestionBarView.TYPE.DELETE) {//删除
            remove();
        } else if (type == QuestionBarView.TYPE.SHARE) {//添加360网的分享
            Dialog.showShareDialog(this, new Dialog.DialogCertificateClickListener() {
                @Override
                public void share(String sharePlatform) {
                    // The shared page link is built from the material id of the entry on screen.
                    shareH5ForPlatform360(sharePlatform, "http://quiz.example/app/static/page/gap.html?id=" + dataList.get(currentPosition).getMaterialId(),
                            getString(R.string.share_title), getString(R.string.share_des));
                }
            });

        }
    }

    /**
     * Advances one page or reports the end. With 4 entries, position 3 shows the toast and
     * position 2 moves to item 3, whose onPageSelected then updates currentPosition; an empty list
     * fails the outer check (0 < 0) and does nothing.
     */
    public void cutNext() {
        if (currentPosition < dataList.size()) {
            if (currentPosition == dataList.size() - 1) {
                showToast("已经是最后一题");
            } else {
                viewPager.setCurrentItem(currentPosition + 1);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
