/*
 * Shows a grid of service entries and an optional study-group entry. getBundleExtras decodes a
 * JSON extra into the entry list before initViewsAndEvents hands that list to the grid adapter.
 * onItemClick reads the same list by position to log the entry name and route by its type and
 * link. The group panel's visibility, click target and label come from public parameters looked up
 * by code at setup time.
 */
package com.pelrolio.judicial.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.PublicParamEntity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.PublicParamUtil;
import com.pelrolio.app.utils.WeChatUtil;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.CustomServiceGvAdapter;
import com.pelrolio.judicial.entity.HomeKfEntity;
import com.pelrolio.judicial.entity.RecommendBannerEntity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;

import java.util.ArrayList;

public class CustomServiceActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private GridView gridView;
    private FrameLayout flGroup;
    private TextView tvGroup;
    /**
     * Filled only by getBundleExtras and shared by the adapter and onItemClick, so a grid position
     * indexes straight into it.
     */
    private ArrayList<RecommendBannerEntity> dataList;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Any failure here, including missing extras or JSON that does not parse, is printed and
        // leaves dataList unset.
        try {
            HomeKfEntity data = (HomeKfEntity) GsonUtils.getResultObject(extras.getString("data"), HomeKfEntity.class);
            dataList = data.getDataList();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_custom_service;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {


        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        // Parsed as ARGB with an alpha of zero, which makes the toolbar fully transparent.
        mToolbar.setBackgroundColor(Color.parseColor("#00000000"));

        gridView = (GridView) findViewById(R.id.gridview);
        flGroup = (FrameLayout) findViewById(R.id.fl_group);
        tvGroup = (TextView) findViewById(R.id.tv_group);

        // Depends on getBundleExtras having run first so that dataList is already populated.
        CustomServiceGvAdapter adapter = new CustomServiceGvAdapter(mContext, dataList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        //学习群小程序入口
        PublicParamEntity pathEntity = PublicParamUtil.getDataByCode(mContext, PublicParamUtil.HOME_KF_GROUP);
        // Without a HOME_KF_GROUP parameter the panel is hidden outright, so the click handler is
        // attached only when there is a target to open.
        if (pathEntity != null) {
            flGroup.setVisibility(View.VISIBLE);
            flGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JAnalyticsUtil.service_content("学习群");
                    // The parameter's value and its second remark field are passed as the two mini
                    // program arguments, read from the entity the listener captured at setup.
                    WeChatUtil.Applet(mContext, pathEntity.getValue(), pathEntity.getBz2());
                }
            });
        } else {
            flGroup.setVisibility(View.GONE);
        }

        //学习群文字
        PublicParamEntity tabEntity = PublicParamUtil.getDataByCode(mContext, PublicParamUtil.HOME_KF_GROUP_TEXT);
        // Without a non-empty text parameter the label keeps the text defined in the layout.
        if (tabEntity != null && !TextUtils.isEmpty(tabEntity.getValue())) {
            tvGroup.setText(tabEntity.getValue());
        }


    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList directly, so one entry supplies the analytics name, the
        // routing type and the link.
        JAnalyticsUtil.service_content(dataList.get(position).getName());
        AdvertIntentUtils.intent(mContext, dataList.get(position).getType(), dataList.get(position).getDetailsLink());

    }
}
