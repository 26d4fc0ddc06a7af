/*
 * Sets up a class-list screen topped by a four-tab drop-down filter for teacher, subject, stage
 * and date. Each tab is backed by a ListView over a fixed string list with its own
 * GirdDropDownAdapter. Picking an entry marks it checked in that adapter, writes a label onto the
 * tab and closes the menu. Below the menu sits a content part inflated from a separate layout,
 * holding a refresh layout whose refresh and load-more handlers have empty bodies.
 * initViewsAndEvents looks up the menu before building it, because every handler uses
 * dropDownMenu.
 */
package com.pelrolio.mediacomponent.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.dropdownmenu.DropDownMenu;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.GirdDropDownAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassListActivity extends BaseActivity {
    private DropDownMenu dropDownMenu;
    /**
     * Tab titles, in the same order as the popup lists; row 0 of each data list is shown on its
     * tab as this title rather than as its own text.
     */
    private String headers[] = {"老师", "科目", "阶段", "日期"};
    private List<View> popupViews = new ArrayList<>();
    private GirdDropDownAdapter teacherAdapter;
    private GirdDropDownAdapter subjectAdapter;
    private GirdDropDownAdapter stagesAdapter;
    private GirdDropDownAdapter dateAdapter;
    private int constellationPosition = 0;
    /**
     * The filter choices are hard-coded, and each list index equals its ListView row, so the click
     * handlers can read the chosen text directly by position.
     */
    private ArrayList<String> teachers = new ArrayList<>(Arrays.asList("教师01", "教师02", "教师03", "教师04"));
    private ArrayList<String> subject = new ArrayList<>(Arrays.asList("民法", "刑法", "刑诉", "三国法"));
    private ArrayList<String> stages = new ArrayList<>(Arrays.asList("初级", "强化", "高级", "高高级"));
    private ArrayList<String> date = new ArrayList<>(Arrays.asList("2016", "2017", "2018"));
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_classlist;
    }

    @Override
    protected void initViewsAndEvents() {
        // findIds must run first, because initMenu and its click handlers dereference
        // dropDownMenu.
        findIds();
        initMenu();
    }

    private void findIds() {
        dropDownMenu = findViewById(R.id.dropDownMenu);
    }

    private void initMenu() {
        ListView teacherView = new ListView(this);
        teacherAdapter = new GirdDropDownAdapter(this, teachers);
        // Each list drops its divider; the four lists are built the same way and differ only in
        // their data and adapter.
        teacherView.setDividerHeight(0);
        teacherView.setAdapter(teacherAdapter);
        ListView subjectView = new ListView(this);
        subjectAdapter = new GirdDropDownAdapter(this, subject);
        subjectView.setDividerHeight(0);
        subjectView.setAdapter(subjectAdapter);
        ListView stagesView = new ListView(this);
        stagesAdapter = new GirdDropDownAdapter(this, stages);
        stagesView.setDividerHeight(0);
        stagesView.setAdapter(stagesAdapter);
        ListView dateView = new ListView(this);
        dateAdapter = new GirdDropDownAdapter(this, date);
        dateView.setDividerHeight(0);
        dateView.setAdapter(dateAdapter);

        //init popupViews
        popupViews.add(teacherView);
        popupViews.add(subjectView);
        popupViews.add(stagesView);
        popupViews.add(dateView);


        //add item click event
        teacherView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Clicking row 2 of the teacher list checks it and sets the tab text to 教师03,
                // while clicking row 0 restores the title 老师 instead of showing 教师01. The other
                // three handlers repeat this with their own header index and list.
                teacherAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : teachers.get(position));
                dropDownMenu.closeMenu();
            }
        });

        subjectView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                subjectAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : subject.get(position));
                dropDownMenu.closeMenu();
            }
        });

        stagesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                stagesAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[2] : stages.get(position));
                dropDownMenu.closeMenu();
            }
        });

        dateView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                dateAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[3] : date.get(position));
                dropDownMenu.closeMenu();
            }
        });
        // The part is inflated without a parent and passed to setDropDownMenu as the content;
        // refreshLayout is looked up inside this part.
        View listPart = LayoutInflater.from(mContext).inflate(R.layout.media_part_classlist, null);

        refreshLayout = listPart.findViewById(R.id.refreshLayout);
        // headers and popupViews are handed over together, so the popup lists must stay in the
        // same order as the titles: teacher, subject, stage, date.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, listPart);
        // Both callbacks have empty bodies, so no data request is tied to refresh or load more.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });

    }


    /**
     * The remaining overrides return fixed values or have empty bodies: no pending-transition
     * override, no EventBus binding, no loading target view, and network changes, bundle extras
     * and events are ignored.
     */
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
