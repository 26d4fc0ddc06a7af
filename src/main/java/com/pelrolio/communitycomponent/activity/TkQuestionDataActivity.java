/*
 * Shows the handouts linked to one question, and lets each be added to or removed from the
 * remember book. The qId and zkg extras are passed unchanged to the presenter calls. initView
 * builds the list, applies the theme stored under theme_style, and then colors the bars, title and
 * root from theme attributes. initData then loads once the list view is ready, or shows a retry on
 * the network error view. Remember callbacks from QuestionDataAdapter go to the presenter, whose
 * results come back as toasts, and image taps open a single-image screen through the component
 * router.
 */
package com.pelrolio.communitycomponent.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.StatusBarUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.QuestionDataAdapter;
import com.pelrolio.communitycomponent.entity.QuestionDataEntity;
import com.pelrolio.communitycomponent.presenter.QuestionDataPresenter;
import com.pelrolio.communitycomponent.presenter.impl.QuestionDataPresenterImpl;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.view.QuestionDataView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;

/**
 * 题目相关讲义
 */
public class TkQuestionDataActivity extends BaseActivity implements QuestionDataView, QuestionDataAdapter.OnRememberBookClickListener{
    private RecyclerView recyclerView;
    private QuestionDataAdapter adapter;
    private QuestionDataPresenter presenter;
    ArrayList<QuestionDataEntity> dataList = new ArrayList<>();
    /**
     * Extras keys, read in getBundleExtras.
     */
    public static String QID = "qId";
    public static String ZKG = "zkg";
    public static String ZG = "1";
    public static String KG = "2";

    /**
     * Each stays null if its extra is missing, and is then sent as null to the presenter.
     */
    private String zkg, qId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_question_data;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        zkg = extras.getString(ZKG);
        qId = extras.getString(QID);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected View getLoadingTargetView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }



    private void initView() {
        setTitle("配套资料");
        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rl_root);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new QuestionDataAdapter(dataList);
        adapter.setContext(mContext);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // The stored theme defaults to "1". Any value other than "2" or "3" falls through to the
        // day theme, so "4" also gives day.
        String theme_style = SharePreferencesUtil.getPreferences("theme_style", "1", mContext);
        switch (theme_style) {
            case "1":
            default:
                setTheme(R.style.tk_theme_question_day);
                break;
            case "2":
                setTheme(R.style.tk_theme_question_night);
                break;
            case "3":
                setTheme(R.style.tk_theme_question_green);
                break;
        }


        // The colors and the back icon are read from theme attributes after setTheme, so each of
        // the three themes can supply its own values.
        setSystemBarTintDrawable(new ColorDrawable(getAttrColor(R.attr.tk_bg_white_171A20)));
        mToolbar.setBackgroundColor(getAttrColor(R.attr.tk_bg_white_171A20));
        StatusBarUtil.StatusBarLightMode(this);
        leftBtn.setImageDrawable(getAttrDrawable(R.attr.tk_home_back_icon_pink));
        textViewTitle.setTextColor(getAttrColor(R.attr.tk_text_analysis_error));
        rootView.setBackgroundColor(getAttrColor(R.attr.tk_color_f5f5f5_171a20_c7e5cc));
    }

    private void initData() {
        if (presenter == null) {
            presenter = new QuestionDataPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (recyclerView != null) {
                // A zero-delay post defers the first request until after initViewsAndEvents has
                // finished.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, zkg, qId);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG, zkg, qId);
                }
            });
        }
    }

    @Override
    public void showError(String errorMessage) {
        toggleShowError(true, errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, zkg, qId);
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void getData(ArrayList<QuestionDataEntity> questionDataEntities) {
        // Only null is ignored. An empty list still clears dataList, so the screen is emptied.
        if (questionDataEntities != null) {
            dataList.clear();
            dataList.addAll(questionDataEntities);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addRemember(String materialIds) {
        // Saving sends qId along with the material ids, while removeRemember sends only zkg and
        // the ids.
        presenter.save(TAG_LOG, zkg, qId, materialIds);
    }

    @Override
    public void saveSuccess(String msg) {
        // The presenter's message is shown exactly as received.
        showToast(msg);
    }

    @Override
    public void removeRemember(String materialIds) {
        presenter.remove(TAG_LOG, zkg, materialIds);
    }

    @Override
    public void removeSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void onImageClick(String url) {
        Bundle bundle = new Bundle();
        // The url is passed under the "imageUrl" key to the mine component's single-image route.
        bundle.putString("imageUrl", url);
        UIRouter.getInstance().openUri(mContext, "DDComp://mine/BigImageSingle", bundle);
    }

    /**
     * Both helpers resolve a theme attribute through AttrUtils using mContext.
     */
    private int getAttrColor(int attrRes) {
        return AttrUtils.getColor(mContext, attrRes);
    }

    private Drawable getAttrDrawable(int attrRes) {
        return AttrUtils.getDrawable(mContext, attrRes);
    }
}
