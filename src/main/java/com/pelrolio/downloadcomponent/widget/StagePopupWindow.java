/*
 * Shows a full-width popup that lists the StageListBean stages of one class and reports the stage
 * the user picks. init builds the RecyclerView with dividers and the adapter, and setPopupWindow
 * installs the inflated view. addData refills the shared list in place and sizes the ll_root
 * container to at most five rows. A click selects only that stage, dismisses the popup and hands
 * the bean itself to the listener. Unlike the class popup, every stage can be clicked.
 */
package com.pelrolio.downloadcomponent.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.entity.MineCourseStageEntity;
import com.pelrolio.app.widgets.CommItemDecoration;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 阶段选择PopupWindow
 */

public class StagePopupWindow extends PopupWindow {

	private View mPopView;
	private OnCheckedExpressListener mListener;
	private Context mContext;
	/**
	 * This one list object is given to ClassAdapter and read by the click handler, so addData
	 * mutates it in place instead of reassigning it.
	 */
	private List<MineCourseStageEntity.StageListBean> list = new ArrayList<>();
	private ClassAdapter adapter;


	public StagePopupWindow(Context context) {
		super(context);
		this.mContext = context;
		init();
		setPopupWindow();
	}

	/**
	 * Recomputes the popup height after new data arrives.
	 */
	public void addData(ArrayList<MineCourseStageEntity.StageListBean> data) {
		list.clear();
		list.addAll(data);
		LinearLayout linearLayout = mPopView.findViewById(R.id.ll_root);
		// The height is 40 dp per row for at most 5 rows, minus 1 dp. For example, 3 stages give
		// 120-1 = 119 dp and 8 stages give 200-1 = 199 dp. With no stages the result would be -1
		// dp, so Math.max clamps it to 0.
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				Math.max(0, DensityUtils.dip2px(mContext, 40) * Math.min(list.size(), 5) - DensityUtils.dip2px(mContext, 1))));
		adapter.notifyDataSetChanged();

	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		mPopView = inflater.inflate(R.layout.popup_window_list, null);
		LinearLayout linearLayout = mPopView.findViewById(R.id.ll_root);
		RecyclerView recyclerView = mPopView.findViewById(R.id.recyclerView);
		//设置高度
		if (list.size() < 6) {
			linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					Math.max(0, DensityUtils.dip2px(mContext, 40) * list.size() - DensityUtils.dip2px(mContext, 1))));
		} else {
			linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					DensityUtils.dip2px(mContext, 40) * 5 - DensityUtils.dip2px(mContext, 1)));
		}
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// Adds a light grey divider of thickness 2 between rows. Together with the 40 dp row size
		// it fixes the height that addData computes.
		recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#f1f1f1"), 2));
		adapter = new ClassAdapter(list);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(R.id.tv_title, new BaseRecycleViewAdapter.ItemClickListener() {
			@Override
			public void onItemClicked(View view, int position) {
				// Single selection: only the clicked stage is left with select set, so convert
				// colours only that row.
				for(int i=0;i<list.size();i++){
					if(i==position){
						list.get(i).setSelect(true);
					}else {
						list.get(i).setSelect(false);
					}
				}
				adapter.notifyDataSetChanged();
				dismiss();
				// The bean is read after the loop, so the listener receives it with select already
				// true. mListener must be set beforehand, because it is called without a null
				// check.
				mListener.setOnItemClick(list.get(position));

			}
		});

	}

	/**
	 * 设置弹出窗口
	 */
	@SuppressLint("InlinedApi")
	private void setPopupWindow() {
		this.setContentView(mPopView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		mPopView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same rule as the class popup: a finger lifted below the bottom of pop_parent
				// dismisses the popup.
				int popupHeight = mPopView.findViewById(R.id.pop_parent).getBottom();

				int touchY = (int) event.getY();
				// 在内容区域下方抬起时关闭
				if (event.getAction() == MotionEvent.ACTION_UP
						&& touchY > popupHeight) {
					StagePopupWindow.this.dismiss();
				}
				return true;
			}
		});

	}

	public void setOnItemClickListener(OnCheckedExpressListener listener) {
		mListener = listener;
	}

	public interface OnCheckedExpressListener {
		void setOnItemClick(MineCourseStageEntity.StageListBean bean);
	}

	class ClassAdapter extends BaseRecycleViewAdapter<MineCourseStageEntity.StageListBean>{

		public ClassAdapter(List<MineCourseStageEntity.StageListBean> dataList) {
			super(dataList);
		}

		@Override
		public int getLayoutId(int viewType) {
			return R.layout.popupwindow_item;
		}

		@Override
		public void convert(BaseRVViewHolder viewHolder, MineCourseStageEntity.StageListBean stageListBean, int position) {
			TextView textView = viewHolder.getView(R.id.tv_title);
			textView.setText(stageListBean.getName());
			// Selection changes only the text colour here, and no row background is set.
			if(stageListBean.isSelect()){
				textView.setTextColor(mContext.getResources().getColor(R.color.title_bg));
			}else {
				textView.setTextColor(mContext.getResources().getColor(R.color.color_bbc0c7));
			}
		}
	}



}
