/*
 * Shows a full-width popup that lists MineCourseStageEntity classes in a RecyclerView and lets the
 * user pick one. The constructor builds the view and adapter in init, then setPopupWindow installs
 * that view as content. addData replaces the contents of the shared list in place and resizes the
 * popup. A click on a class that has stages marks it as the only selected entry, dismisses the
 * popup and reports its position to the listener. A class with no stages shows a toast and leaves
 * the popup open.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.entity.MineCourseStageEntity;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级选择PopupWindow
 */

public class ClassPopupWindow extends PopupWindow {

	private View mPopView;
	private OnCheckedExpressListener mListener;
	private Context mContext;
	/**
	 * This one list object is passed to ClassAdapter and is read by the click handler and convert,
	 * so addData clears and refills it rather than replacing it.
	 */
	private List<MineCourseStageEntity> list = new ArrayList<>();
	private ClassAdapter adapter;


	public ClassPopupWindow(Context context) {
		super(context);
		this.mContext = context;
		// init must run first because setPopupWindow uses the mPopView that init inflates.
		init();
		setPopupWindow();
	}

	public void addData(ArrayList<MineCourseStageEntity> data){
		list.clear();
		list.addAll(data);
		// An empty list skips the resize, so the popup keeps whatever height it had before.
		if(list.size()>0){
			refreshHeight();
		}
		adapter.notifyDataSetChanged();

	}

	private void refreshHeight(){
		// Rows are sized at 38 dp plus 10 dp of padding. For example, 3 classes give 3*38+10 = 124
		// dp, while 6 classes would need 238 dp and are capped at 200 dp, so the list scrolls.
		if(list.size()>5){
			setHeight(DensityUtils.dip2px(mContext,200));
		}else {
			setHeight(DensityUtils.dip2px(mContext,list.size()*38+10));
		}
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		mPopView = inflater.inflate(R.layout.popup_window_list, null);
		RecyclerView recyclerView = mPopView.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		adapter = new ClassAdapter(list);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(R.id.tv_title, new BaseRecycleViewAdapter.ItemClickListener() {
			@Override
			public void onItemClicked(View view, int position) {
				// Only a class with a non-null, non-empty stage list can be chosen.
				if(list.get(position).getStageList()!=null&&list.get(position).getStageList().size()!=0){
					// Single selection: the clicked item is set to true and every other item is
					// cleared, so convert highlights exactly one row.
					for(int i=0;i<list.size();i++){
						if(i==position){
							list.get(i).setSelect(true);
						}else {
							list.get(i).setSelect(false);
						}
					}
					adapter.notifyDataSetChanged();
					dismiss();
					// mListener is used without a null check, so setOnItemClickListener must be
					// called before the user can click a row.
					mListener.setOnItemClick(position);
				}else {
					ToastUtils.showShortToast(mContext,"该班级没有可下载的课程");
				}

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
				// This is the bottom edge of the visible content. Touches below it fall on the
				// transparent part of the full-width window.
				int popupHeight = mPopView.findViewById(R.id.pop_parent).getBottom();

				int touchY = (int) event.getY();
				// 在内容区域下方抬起时关闭
				if (event.getAction() == MotionEvent.ACTION_UP
						&& touchY > popupHeight) {
					ClassPopupWindow.this.dismiss();
				}
				// Returning true consumes every touch on the root view, not only those that
				// dismiss the popup.
				return true;
			}
		});

	}

	public void setOnItemClickListener(OnCheckedExpressListener listener) {
		mListener = listener;
	}

	public interface OnCheckedExpressListener {
		void setOnItemClick(int position);
	}

	class ClassAdapter extends BaseRecycleViewAdapter<MineCourseStageEntity>{

		public ClassAdapter(List<MineCourseStageEntity> dataList) {
			super(dataList);
		}

		@Override
		public int getLayoutId(int viewType) {
			return R.layout.popupwindow_item;
		}

		@Override
		public void convert(BaseRVViewHolder viewHolder, MineCourseStageEntity mineCourseStageEntity, int position) {
			TextView textView = viewHolder.getView(R.id.tv_title);
			textView.setText(mineCourseStageEntity.getName());
			if(mineCourseStageEntity.isSelect()){
				textView.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
				// The last row uses a bottom-rounded drawable so its corners match the popup's
				// shape. Other rows get a flat colour of the same tone.
				if(position == list.size()-1){
					textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_eef5fe_radio_22_bottom));
				}else {
					textView.setBackgroundColor(Color.parseColor("#eef5fe"));
				}
			}else {
				textView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
				if(position == list.size()-1){
					textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_radio_22_bottom));
				}else {
					textView.setBackgroundColor(Color.parseColor("#ffffff"));
				}
			}
		}
	}



}
