/*
 * Displays one item at a time from a list handed over in the launching intent, either
 * ExperienceEntity or ActionInfoEntity items as chosen by the type extra "1" or "2". Each item's
 * HTML is shown in a WebView with its like and read counts, and the user can step to the previous
 * or next item and like the current one. Each shown item is reported to a read endpoint, marked as
 * browsed and stored locally. position and type are the state every method reads, so
 * getBundleExtras must fill them before initViewsAndEvents runs. On finish the possibly modified
 * list goes back to the caller.
 */
package com.pelrolio.judicial.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.db.ActionInfoDatabase;
import com.pelrolio.app.entity.actioninfo.ActionInfoEntity;
import com.pelrolio.app.entity.experiences.ExperienceEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.RequestIdEntity;
import com.pelrolio.judicial.model.ExperiencesModel;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.HtmlUtils;

import java.util.ArrayList;

public class HtmlWebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.last)
    TextView last;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.tv_read)
    TextView tvRead;
    /**
     * Exactly one of arrayList and actionList is filled, depending on type; the other stays null
     * and is read only under the matching type check.
     */
    private ArrayList<ExperienceEntity> arrayList;
    private ArrayList<ActionInfoEntity> actionList;
    /**
     * Index of the item currently shown in the active list; only the last/next buttons change it.
     */
    private int position;
    private String title;
    private String type;
    /**
     * Keys the launching intent must use; BUNDLE_KEY_OBJECT carries a parcelable ArrayList whose
     * element type must match BUNDLE_KEY_TYPE.
     */
    public static final String BUNDLE_KEY_POSITION = "BUNDLE_KEY_POSITION";
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_TYPE = "BUNDLE_KEY_TYPE";
    public static final String BUNDLE_KEY_OBJECT = "BUNDLE_KEY_OBJECT";
    private ExperiencesModel experiencesModel;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // getInt returns 0 when the key is absent, so a missing position opens the first item.
            position = extras.getInt(BUNDLE_KEY_POSITION);
            title = extras.getString(BUNDLE_KEY_TITLE);
            type = extras.getString(BUNDLE_KEY_TYPE);
            if ("1".equals(type)) {
                arrayList = extras.getParcelableArrayList(BUNDLE_KEY_OBJECT);
            } else if ("2".equals(type)) {
                actionList = extras.getParcelableArrayList(BUNDLE_KEY_OBJECT);
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_html_web_view;
    }

    @Override
    protected View getLoadingTargetView() {
        return scrollView;
    }

    @Override
    protected void initViewsAndEvents() {
        // setData needs the view model to store browsed experience items, so it is created before
        // setData runs.
        experiencesModel = ViewModelProviders.of(this).get(ExperiencesModel.class);
        textViewTitle.setText(title);
        // initData here sets the navigation labels; setData below loads the content and recomputes
        // them, and loadRead then reports the first shown item as read.
        initData(position);
        setClick();
        setData(position);
        loadRead();
    }

    /**
     * Reports the current item's id to the read endpoint for the current type; all three callbacks
     * ignore the response, so local read counts are not refreshed.
     */
    private void loadRead() {
        RequestIdEntity requestIdEntity = new RequestIdEntity();
        if ("1".equals(type)) {
            requestIdEntity.setId(arrayList.get(position).getId());
        } else if ("2".equals(type)) {
            requestIdEntity.setId(actionList.get(position).getId());
        }
        HttpClient request;
        // The request body is the id entity serialised to JSON under the "data" parameter; the
        // TypeToken gives BaseResultEntity<String> as the response type the listener receives.
        request = new HttpClient.Builder()
                .url(getReadUrl())
                .params("data", GsonUtils.getJson(requestIdEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .tag(TAG_LOG)
                .build();

        request.post(mContext, new OnResultListener<BaseResultEntity<String>>() {


            @Override
            public void onSuccess(BaseResultEntity<String> result) {

            }

            @Override
            public void onFailure(String failMsg) {
            }

            @Override
            public void onError(int statusCode, String error) {
            }
        });
    }

    /**
     * Sets the previous/next labels, colours and enabled state from the position within the active
     * list. With 3 items, position 0 disables previous and names item 1 as next, position 2
     * disables next and names item 1 as previous, and position 1 enables both. A single-item list
     * disables both, and that case is checked first because otherwise position 0 would read the
     * nonexistent item 1.
     */
    private void initData(int position) {
        if ("1".equals(type)) {
            if (arrayList.size() == 1) {
                last.setTextColor(Color.GRAY);
                next.setTextColor(Color.GRAY);
                last.setText("上一条：没有上一条");
                next.setText("下一条：没有下一条");
                last.setEnabled(false);
                next.setEnabled(false);
            } else {
                if (position == 0) {
                    last.setTextColor(Color.GRAY);
                    next.setTextColor(Color.BLACK);
                    last.setText("上一条：没有上一条");
                    last.setEnabled(false);
                    next.setText("下一条：" + arrayList.get(position + 1).getTitle());
                    next.setEnabled(true);
                } else if (position == arrayList.size() - 1) {
                    last.setTextColor(Color.BLACK);
                    next.setTextColor(Color.GRAY);
                    last.setText("上一条：" + arrayList.get(position - 1).getTitle());
                    last.setEnabled(true);
                    next.setText("下一条：没有下一条");
                    next.setEnabled(false);
                } else {
                    last.setTextColor(Color.BLACK);
                    next.setTextColor(Color.BLACK);
                    last.setText("上一条：" + arrayList.get(position - 1).getTitle());
                    next.setText("下一条：" + arrayList.get(position + 1).getTitle());
                    last.setEnabled(true);
                    next.setEnabled(true);
                }
            }
        } else if ("2".equals(type)) {
            // Same rules as the type "1" branch, applied to actionList.
            if (actionList.size() == 1) {
                last.setTextColor(Color.GRAY);
                next.setTextColor(Color.GRAY);
                last.setText("上一条：没有上一条");
                next.setText("下一条：没有下一条");
                last.setEnabled(false);
                next.setEnabled(false);
            } else {
                if (position == 0) {
                    last.setTextColor(Color.GRAY);
                    next.setTextColor(Color.BLACK);
                    last.setText("上一条：没有上一条");
                    last.setEnabled(false);
                    next.setText("下一条：" + actionList.get(position + 1).getTitle());
                    next.setEnabled(true);
                } else if (position == actionList.size() - 1) {
                    last.setTextColor(Color.BLACK);
                    next.setTextColor(Color.GRAY);
                    last.setText("上一条：" + actionList.get(position - 1).getTitle());
                    last.setEnabled(true);
                    next.setText("下一条：没有下一条");
                    next.setEnabled(false);
                } else {
                    last.setTextColor(Color.BLACK);
                    next.setTextColor(Color.BLACK);
                    last.setText("上一条：" + actionList.get(position - 1).getTitle());
                    next.setText("下一条：" + actionList.get(position + 1).getTitle());
                    last.setEnabled(true);
                    next.setEnabled(true);
                }
            }
        }
    }

    private void initWeb() {
        mWebView.getSettings().setJavaScriptEnabled(true);//启用js
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
    }

    private void setClick() {
        last.setOnClickListener(this);
        next.setOnClickListener(this);
        llZan.setOnClickListener(this);
    }

    /**
     * position stays in range because initData disables the previous button at index 0 and the
     * next button at the last index.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.last) {
            position--;
            setData(position);
            loadRead();
        } else if (id == R.id.next) {
            position++;
            setData(position);
            loadRead();
        } else if (id == R.id.ll_zan) {
            // A like request is sent only when the item is not already liked, so a tap on a liked
            // item does nothing; the loading view stays up until zan's callback hides it.
            if ("1".equals(type)) {
                if (!arrayList.get(position).isZan()) {
                    showLoading("", false);
                    zan(position);
                }
            } else if ("2".equals(type)) {
                if (!actionList.get(position).isZan()) {
                    showLoading("", false);
                    zan(position);
                }
            }
        }
    }

    /**
     * Renders the item at position (counts, like icon and HTML body), then refreshes navigation
     * and persists the item as browsed.
     */
    private void setData(int position) {
        if ("1".equals(type)) {
            tvZan.setText(arrayList.get(position).getPraiseNum() + "");
            tvRead.setText(arrayList.get(position).getReadNum() + "");
            if (arrayList.get(position).isZan()) {
                ivZan.setImageResource(R.mipmap.iszan);
            } else {
                ivZan.setImageResource(R.mipmap.zan);
            }
            // getDetailsLink holds HTML markup here, not a URL; it goes through setImgSizeAuto and
            // is loaded as UTF-8 text/html with a null base URL.
            String html = arrayList.get(position).getDetailsLink();
            mWebView.loadDataWithBaseURL(null, HtmlUtils.INSTANCE.setImgSizeAuto(html), "text/html", "UTF-8", null);
            initData(position);
            ExperienceEntity experienceEntity = arrayList.get(position);
            // The flag is set on the list's own object, so finish() also returns the item to the
            // caller as browsed, besides storing it through the view model.
            experienceEntity.setBrowse(true);
            experiencesModel.insertExperiencesEntity(experienceEntity);
        } else if ("2".equals(type)) {
            tvZan.setText(actionList.get(position).getPraiseNum() + "");
            tvRead.setText(actionList.get(position).getReadNum() + "");
            if (actionList.get(position).isZan()) {
                ivZan.setImageResource(R.mipmap.iszan);
            } else {
                ivZan.setImageResource(R.mipmap.zan);
            }
            String html = actionList.get(position).getDetailsLink();
            mWebView.loadDataWithBaseURL(null, HtmlUtils.INSTANCE.setImgSizeAuto(html), "text/html", "UTF-8", null);
            initData(position);
            ActionInfoEntity actionInfoEntity = actionList.get(position);
            actionInfoEntity.setBrowse(true);
            // Action items are written straight to the database on a new thread, keeping the
            // insert off the main thread; the experience branch hands this work to the view model
            // instead.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ActionInfoDatabase.getInstance(mContext).getActionInfoDao().insertExperiences(actionInfoEntity);
                }
            }).start();
        }
    }

    /**
     * Always reports RESULT_OK with the active list under "object", so the caller receives like
     * and browse changes made here; for any other type the intent carries no list.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        if ("1".equals(type)) {
            intent.putParcelableArrayListExtra("object", arrayList);
        } else if ("2".equals(type)) {
            intent.putParcelableArrayListExtra("object", actionList);
        }
        setResult(RESULT_OK, intent);
        super.finish();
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

    /**
     * Posts the item's id to the praise endpoint. On a response with code "1" the count rises
     * locally by one (for example 4 becomes 5), the icon switches to liked, and the item's fields
     * are updated so finish() returns them. Other codes, failures and errors hide the loading view
     * and show the generic error toast, while a null result only hides the loading view.
     */
    public void zan(final int position) {
        RequestIdEntity requestIdEntity = new RequestIdEntity();
        if ("1".equals(type)) {
            requestIdEntity.setId(arrayList.get(position).getId());
        } else if ("2".equals(type)) {
            requestIdEntity.setId(actionList.get(position).getId());
        }
        HttpClient request;
        request = new HttpClient.Builder()
                .url(this.getUrl())
                .params("data", GsonUtils.getJson(requestIdEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .tag(TAG_LOG)
                .build();

        request.post(mContext, new OnResultListener<BaseResultEntity<String>>() {


            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                hideLoading();
                if (result != null) {
                    if ("1".equals(result.getCode())) {
                        int praiseNum;
                        if ("1".equals(type)) {
                            praiseNum = arrayList.get(position).getPraiseNum() + 1;
                            tvZan.setText(praiseNum + "");
                            ivZan.setImageResource(R.mipmap.iszan);
                            arrayList.get(position).setZan(true);
                            arrayList.get(position).setPraiseNum(praiseNum);
                        } else if ("2".equals(type)) {
                            praiseNum = actionList.get(position).getPraiseNum() + 1;
                            tvZan.setText(praiseNum + "");
                            ivZan.setImageResource(R.mipmap.iszan);
                            actionList.get(position).setZan(true);
                            actionList.get(position).setPraiseNum(praiseNum);
                        }
                    } else {
                        showToast(getResources().getString(R.string.common_error_friendly_msg));
                    }
                }
            }

            @Override
            public void onFailure(String failMsg) {
                hideLoading();
                showToast(getResources().getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int statusCode, String error) {
                hideLoading();
                showToast(getResources().getString(R.string.common_error_friendly_msg));
            }
        });
    }

    /**
     * Relative endpoint paths chosen by type; any type other than "1" or "2" yields null.
     */
    private String getUrl() {
        if ("1".equals(type)) {
            return "api/other/passexperlist/anon/add/praise";
        } else if ("2".equals(type)) {
            return "api/other/activitymessage/anon/add/praise";
        }
        return null;
    }

    /**
     * Same type rule as getUrl, applied to the read endpoints.
     */
    private String getReadUrl() {
        if ("1".equals(type)) {
            return "api/other/passexperlist/anon/add/read";
        } else if ("2".equals(type)) {
            return "api/other/activitymessage/anon/add/read";
        }
        return null;
    }
}
