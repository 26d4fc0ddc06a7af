/*
 * Shows a two-tab memory book, one TkRememberBookFragment for "kg" and one for "zg", and acts as
 * the view for a RememberBookPresenter. Data is reloaded on every resume, and the combined result
 * is split between the two fragments by position. The out and delete methods ask for confirmation,
 * then hand the entity to the presenter. Its callbacks getPdfUrl and deleteSuccess are forwarded
 * to the fragment on screen. The title bar's right text switches edit mode for the selected tab,
 * and its label doubles as the record of that tab's state.
 */
package com.pelrolio.communitycomponent.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.RememberBookEntityAll;
import com.pelrolio.communitycomponent.entity.RequestOutRememberEntity;
import com.pelrolio.communitycomponent.fragment.TkRememberBookFragment;
import com.pelrolio.communitycomponent.presenter.RememberBookPresenter;
import com.pelrolio.communitycomponent.presenter.impl.RememberBookPresenterImpl;
import com.pelrolio.communitycomponent.view.RememberBookView;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;

public class TkRememberBookActivity extends BaseActivity implements RememberBookView, View.OnClickListener, ViewPager.OnPageChangeListener {
    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    private RememberBookPresenter presenter;
    private VPFragmentAdapter adapter;
    /**
     * Index of the visible tab, kept current by onPageSelected and used by the edit toggle.
     */
    private int selectItem = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_remenber_book;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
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
        return findViewById(R.id.ll_root);
    }

    @Override
    protected void initViewsAndEvents() {
        initView();

    }

    /**
     * Loading in onResume rather than initViewsAndEvents refreshes the lists each time the screen
     * comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    private void initView() {
        setTitle("记忆本");
        tabLayout = (SlidingTabLayout)findViewById(R.id.tab_layout);
        viewPager = (XViewPager)findViewById(R.id.viewpager);
        ArrayList<BaseLazyFragment> fragmentList = new ArrayList<>();
        fragmentList.add(TkRememberBookFragment.getInstance("kg"));
        fragmentList.add(TkRememberBookFragment.getInstance("zg"));
        // A limit equal to the tab count keeps both fragments alive. getData fills both tabs at
        // once, so neither fragment may be destroyed while off screen.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
        rightText.setText("编辑");
        rightText.setOnClickListener(this);
    }

    private void initData() {
        // The presenter is created once and reused on later resumes.
        if (presenter == null) {
            presenter = new RememberBookPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (tabLayout != null) {
                // A zero delay queues the load on the main thread instead of running it inside
                // onResume itself.
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG);
                    }
                }, 0);
            }
        } else {
            // When offline, the error view's retry calls the presenter directly without checking
            // the network again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG);
                }
            });
        }
    }

    @Override
    public void showError(String message) {
        // Any load error replaces the content with an error view whose click retries the same
        // load.
        toggleShowError(true, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG);
            }
        });
    }

    /**
     * Count passed to out, kept until the export link arrives so that the export dialog can show
     * it.
     */
    private int selectNum;

    public void out(int num, RequestOutRememberEntity entity) {
        this.selectNum = num;
        TkDialog.showCurrencyDialog(this, "确定导出相关内容？", "再想想", "确定", false, new TkDialog.DialogClickListener() {
            @Override
            public void confirm() {
                presenter.loadPdfUrl(TAG_LOG, entity);
            }

            @Override
            public void cancel() {
            }
        });
    }

    public void delete(RequestOutRememberEntity entity) {
        TkDialog.showCurrencyDialog(this, "确定删除相关内容？", "再想想", "确定", false, new TkDialog.DialogClickListener() {
            @Override
            public void confirm() {
                presenter.delete(TAG_LOG, entity);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void getData(RememberBookEntityAll entity) {
        // A null result is ignored. Otherwise index 0 gets the kg list and index 1 the zg list,
        // matching the order the fragments were added in initView.
        if (entity == null) return;
        ((TkRememberBookFragment)adapter.getItem(0)).setData(entity.getKgList());
        ((TkRememberBookFragment)adapter.getItem(1)).setData(entity.getZgList());
    }

    @Override
    public void getPdfUrl(final String url) {
        // The dialog offers opening the link through ACTION_VIEW or copying it. copyUrl copies the
        // url the dialog passes in, not the outer parameter.
        TkDialog.showBookExportDialog(mContext, "记忆", url, selectNum, new TkDialog.DialogBookClickListener() {
            @Override
            public void goWeb() {
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }

            @Override
            public void copyUrl(String url) {
                ClipboardManager clipboard = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, url);
                clipboard.setPrimaryClip(clip);
                showToast("复制成功");
            }
        });

        // These run right after the dialog is shown, without waiting for the user's choice. The
        // count resets to 0 and the current tab is told the export succeeded.
        selectNum = 0;
        ((TkRememberBookFragment)adapter.getCurrentFragment()).outSuccess();
    }

    /**
     * Only the fragment on screen is told about the deletion, before the presenter's message is
     * shown.
     */
    @Override
    public void deleteSuccess(String message) {
        ((TkRememberBookFragment)adapter.getCurrentFragment()).deleteSuccess();
        showToast(message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_rightTxt) {
            // The label is the state here: the edit label switches the selected tab into edit
            // mode, and any other label switches it back.
            if (TextUtils.equals("编辑", rightText.getText().toString())) {
                rightText.setText("取消");
                ((TkRememberBookFragment)adapter.getItem(selectItem)).setEdit(true);
            } else {
                rightText.setText("编辑");
                ((TkRememberBookFragment)adapter.getItem(selectItem)).setEdit(false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each fragment keeps its own edit flag, so the button label is re-synced to the newly
        // shown tab.
        selectItem = position;
        if (((TkRememberBookFragment)adapter.getItem(selectItem)).isEdit()) {
            rightText.setText("取消");
        } else {
            rightText.setText("编辑");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
