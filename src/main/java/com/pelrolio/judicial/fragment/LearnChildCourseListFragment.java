/*
 * Shows one learning-centre tab's course list from a JSON string passed in the arguments.
 * getInstance stores the name, code and JSON. initViewsAndEvents finds the views, attaches an
 * adapter to the shared dataList, wires the start button, reads the arguments, then calls setData,
 * which parses the JSON and fills the list or shows the empty state. The empty state's text and
 * action depend on login status. A start click opens one of two course detail screens depending on
 * isSparta.
 */
package com.pelrolio.judicial.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.LoginUtil;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.activity.LearnCourseDetailActivity2;
import com.pelrolio.judicial.activity.MsCourseDetailActivity;
import com.pelrolio.judicial.adapter.LearnChildCourseListAdapter;
import com.pelrolio.judicial.entity.LearnHomeEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.widgets.CommItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 *   学习中心-首页-tab-子项课程列表
 */

public class LearnChildCourseListFragment extends BaseFragment {
	/**
	 * The tab code from the arguments; is_free is passed as true only when it equals "MFGKK".
	 */
	private String code;
	private String dataJson;
	private LinearLayout llEmpty;
	private TextView tvEmpty;
	private TextView tvEmptyTip;
	private RecyclerView recyclerView;
	/**
	 * The adapter is given this same list instance, so it is changed in place with clear and
	 * addAll and never reassigned.
	 */
	private List<LearnHomeEntity.TabListBean.DataListBean> dataList = new ArrayList<>();
	private LearnChildCourseListAdapter adapter;

	/**
	 * Arguments are read later in initViewsAndEvents, so the instance must be created here for
	 * code and data to reach it.
	 */
	public static LearnChildCourseListFragment getInstance(String name, String code, String data) {
		LearnChildCourseListFragment fragment = new LearnChildCourseListFragment();
		fragment.setName(name);
		Bundle args = new Bundle();
		args.putString("data", data);
		args.putString("code", code);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initViewsAndEvents() {
		llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
		tvEmptyTip = view.findViewById(R.id.tv_empty_tip);
		tvEmpty = (TextView) view.findViewById(R.id.tv_empty_button);
		recyclerView = (RecyclerView) view.findViewById(R.id.learn_child_recycler);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// A transparent 12 dp vertical gap between items.
		recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), ScreenUtil.dip2px(mContext, 12)));
		adapter = new LearnChildCourseListAdapter(dataList);
		adapter.setContext(mContext);
		recyclerView.setAdapter(adapter);
		// Only clicks on the learn_start child trigger this. A user who is not logged in is sent
		// to login; otherwise the course id goes to a detail screen.
		adapter.setOnItemClickListener(R.id.learn_start, new BaseRecycleViewAdapter.ItemClickListener() {
			@Override
			public void onItemClicked(View item, int position) {
				if (!LoginUtil.isLogin()) {
					LoginUtil.login(mContext);
				} else {
					//将课程的id传入课程详情界面
					Bundle bundle = new Bundle();
					bundle.putString("class_id", dataList.get(position).getId());
					// isSparta "1" opens MsCourseDetailActivity with the course name. Any other
					// value, including null, opens LearnCourseDetailActivity2 with is_free.
					if(TextUtils.equals(dataList.get(position).getIsSparta(),"1")) {
						bundle.putString("class_name",dataList.get(position).getName());
						readyGo(MsCourseDetailActivity.class, bundle);
					}else {
						bundle.putBoolean("is_free", TextUtils.equals(code,"MFGKK"));
						readyGo(LearnCourseDetailActivity2.class, bundle);
					}
				}
			}
		});
		// code is read here, after the listener is set, but the listener reads code only at click
		// time, so it sees this value.
		if (getArguments() != null) {
			code = getArguments().getString("code");
			dataJson = getArguments().getString("data");
		}
		setData();
	}

	public void setData() {
		// A parse failure of dataJson falls back to setData(null), which shows the empty state.
		try {
			setData(GsonUtils.getResultObject(dataJson, LearnHomeEntity.TabListBean.class));
		} catch (Exception e) {
			setData(null);
		}
	}

	public void setData(LearnHomeEntity.TabListBean data) {
		try {
			// The list is cleared first, so new data replaces rather than extends the old items; a
			// null or empty tab leaves it empty.
			dataList.clear();
			if (data == null || data.getDataList() == null || data.getDataList().size() <= 0) {
			} else {
				dataList.addAll(data.getDataList());
			}
			if (dataList.size() > 0) {
				showEmpty(false);
				// The adapter is refreshed only when items exist; the empty case hides the list
				// instead.
				adapter.notifyDataSetChanged();
			} else {
				showEmpty(true);
			}
		} catch (Exception e) {
			// Any exception while filling the list also shows the empty state.
			showEmpty(true);
		}
	}

	private void showEmpty(boolean show) {
		if (show) {
			recyclerView.setVisibility(View.GONE);
			llEmpty.setVisibility(View.VISIBLE);
			// The empty view offers to start learning when logged in and to log in otherwise. Its
			// text and click action are reset on every call.
			if (LoginUtil.isLogin()) {
				tvEmptyTip.setText("还没有课哦~");
				tvEmpty.setText("开始学习");
				tvEmpty.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						JAnalyticsUtil.study_nodata(null);
						// Posts an EventCenter with code 206 and value true on the default
						// EventBus, for whichever subscriber handles that code.
						EventBus.getDefault().post(new EventCenter<Boolean>(206, true));
					}
				});
			} else {
				tvEmptyTip.setText("还没有登录~");
				tvEmpty.setText("去登录");
				tvEmpty.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						LoginUtil.login(mContext);
					}
				});
			}
		} else {
			recyclerView.setVisibility(View.VISIBLE);
			llEmpty.setVisibility(View.GONE);
		}
	}

	public String getCode() {
		return code;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_learn_child_course_list;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void onFirstUserVisible() {

	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {

	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onUserVisible() {

	}

	@Override
	protected void onUserInvisible() {

	}
}
