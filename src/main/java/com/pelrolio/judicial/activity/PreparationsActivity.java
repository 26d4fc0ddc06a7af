/*
 * Shows a fixed menu of five exam-preparation entries in a vertical list with dividers. Each entry
 * is built from the same index of five parallel arrays, and nothing is loaded from the network. A
 * click dispatches on the row position to a web page, another activity, or a login prompt.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.PreparationsAdapter;
import com.pelrolio.judicial.entity.PreparationsEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;

import java.util.ArrayList;

public class PreparationsActivity extends BaseActivity implements BaseRecycleViewAdapter.ItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * These are parallel arrays: entry i takes icons[i], titles[i], contents[i], infos[i] and
     * imgs[i]. Every array must keep five elements in the same order, because initViewsAndEvents
     * loops to 5 and onItemClicked maps each position to a fixed target.
     */
    private int[] icons = {R.mipmap.prepare_1, R.mipmap.prepare_2, R.mipmap.prepare_3, R.mipmap.prepare_4, R.mipmap.prepare_5};
    private String[] titles = {"法考时间轴", "过关经验", "挑选老师", "学习诊断", "厚大爱题库"};
    private String[] contents = {"何时报名何时考试", "参考借鉴学习", "经验丰富好老师", "努力+运气=成功", "数千道题"};
    private String[] infos = {"", "326篇", "100.0%", "", "2000+"};
    private int[] imgs = {R.mipmap.beikao1, R.mipmap.beikao2, R.mipmap.beikao3, R.mipmap.beikao4, R.mipmap.beikao5};

    private ArrayList<PreparationsEntity> preparationsEntities = new ArrayList<>();

    /**
     * Relative page name that is appended to Constants.BASE_URL_H5 for entry 0.
     */
    private final String url = "bigEvent.html";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_preparations;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("法考备考");
        // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
        textViewTitle.setTextColor(-1);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The bound is hardcoded to 5, so adding an entry means changing all five arrays, this
        // bound and the switch in onItemClicked together.
        for (int i = 0; i < 5; i++) {
            PreparationsEntity preparationsEntity = new PreparationsEntity(icons[i], titles[i], contents[i], infos[i], imgs[i]);
            preparationsEntities.add(preparationsEntity);
        }
        BaseRecycleViewAdapter adapter = new PreparationsAdapter(preparationsEntities);
        // Clicks are registered on the view with id root inside each item, and each one reports
        // its adapter position.
        adapter.setOnItemClickListener(R.id.root, this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onItemClicked(View v, int position) {
        // The position equals the array index. 0 opens the timeline web page, 1 and 2 open
        // activities, 3 is gated by login, and 4 opens a fixed web address.
        switch (position) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "法考时间轴");
                bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                bundle.putString("BUNDLE_KEY_URL", Constants.BASE_URL_H5 + url);
                readyGo(BaseWebActivity.class, bundle);
                break;
            case 1:
                readyGo(ExperiencesActivity.class);
                break;
            case 2:
                readyGo(SelectTeacherActivity.class);
                break;
            case 3:
                // An empty user id is treated as not logged in. In that case the login flow starts
                // instead, and DiagnoseActivity is not opened afterwards.
                if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                    Bundle bundle1 = new Bundle();
                    VerificationUtil.login(mContext);
                } else readyGo(DiagnoseActivity.class);
                break;
            case 4:
                Bundle bundle2 = new Bundle();
                // Unlike case 0, no title key is put, so the web screen gets no title from this
                // bundle.
                bundle2.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                bundle2.putString("BUNDLE_KEY_URL", "http://exam-site.example/static/page/about.html");
                readyGo(BaseWebActivity.class, bundle2);
                break;
        }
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {


    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
