/*
 * Shows a bottom-anchored popup with a single-column wheel picker over a list of strings, plus
 * cancel and confirm buttons and an optional title. The constructor inflates the layout, builds
 * the PopupWindow and wires the clicks; callers then fill the list with setPicker and call show.
 * The wheel's selection callback keeps currentIndex, which the confirm button hands to
 * OnCertainClickListener. Showing the popup dims the host Activity to half alpha, and dismissing
 * it restores full alpha.
 */
package com.pelrolio.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.pelrolio.library.R;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中集合中的项
 */
public class SingleListDialog implements View.OnClickListener {


    /**
     * 取消选择
     */
    private TextView cancel;
    /**
     * 选择
     */
    private TextView certain;
    /**
     * 列表选择器
     */
    private WheelView pickerList;
    /**
     * 当前selector
     */
    private View rootView;

    private PopupWindow popupWindow;
    /**
     * 当前选中的index
     */
    private int currentIndex;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 传入的数据
     */
    private List<String> mData = new ArrayList<>();
    /**
     * title
     */
    private TextView title;

    public void show() {
        if (mData.isEmpty()) {
            return;
        }
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The cast needs context to be an Activity; the dismiss listener from initClick brings
        // alpha back to 1.
        SystemUtils.INSTANCE.setBackgroundAlpha((Activity) context, 0.5f);
    }

    private OnCertainClickListener onCertainClickListener;

    public void setOnCertainClickListener(OnCertainClickListener onCertainClickListener) {
        this.onCertainClickListener = onCertainClickListener;
    }

    /**
     * 数据选择适配器
     */
    private ArrayWheelAdapter<String> dateAdapter;
    /**
     * 弹窗 width
     */
    private int mWidth;
    /**
     * 弹窗 height
     */
    private int mHeight;

    public SingleListDialog(Context context) {
        // Defaults to full width and 300 dp of height, converted to pixels.
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 300));
    }

    public SingleListDialog(Context context, int width, int height) {
        this.context = context;
        this.mWidth = width;
        this.mHeight = height;
        // Order matters: initViews needs rootView and pickerList from initLayout, and initClick
        // needs the popupWindow that initViews creates.
        initLayout();
        initViews();
        initClick();
    }

    public void setPicker(@NonNull List<String> date) {
        mData.clear();
        mData.addAll(date);
        // The adapter is created once over mData; later calls only refill mData and leave
        // currentIndex and the wheel position as they were.
        if (dateAdapter == null) {
            dateAdapter = new ArrayWheelAdapter<>(mData);
            pickerList.setAdapter(dateAdapter);
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        pickerList.setTextColorCenter(textColorCenter);
        pickerList.setTextColorCenter(textColorCenter);
    }

    public void setTextColorOut(int textColorOut) {
        pickerList.setTextColorOut(textColorOut);
        pickerList.setTextColorOut(textColorOut);
    }

    public void setDividerColor(int dividerColor) {
        pickerList.setDividerColor(dividerColor);
        pickerList.setDividerColor(dividerColor);
    }

    public void setTitle(String title) {
        int visibility = View.VISIBLE;
        // A null or empty title hides the view, e.g. setTitle(null) sets empty text and GONE.
        if (TextUtils.isEmpty(title)) {
            title = "";
            visibility = View.GONE;
        }
        this.title.setVisibility(visibility);
        this.title.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            popupWindow.dismiss();
        } else if (v.getId() == R.id.certain) {
            if (onCertainClickListener != null) {
                // currentIndex starts at 0 and changes only through the wheel's selection
                // callback. With no data the listener is skipped, but the popup still closes.
                if (mData.size() > 0) {
                    onCertainClickListener.certainClick(currentIndex);

                }
            }
            popupWindow.dismiss();

        }
    }

    private void initClick() {
        cancel.setOnClickListener(this);
        certain.setOnClickListener(this);
        pickerList.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                currentIndex = index;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SystemUtils.INSTANCE.setBackgroundAlpha((Activity) context, 1f);

            }
        });
    }

    private void initViews() {
        popupWindow = new PopupWindow(rootView, mWidth, mHeight);
        popupWindow.setContentView(rootView);
        popupWindow.setOutsideTouchable(true);
        // Focus and outside touches let a tap outside the popup or the back key close it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        pickerList.setCyclic(false);
        // Non-cyclic and starting on the first item, which matches currentIndex's initial 0.
        pickerList.setCurrentItem(0);
    }

    private void initLayout() {
        // Inflated without a parent because it becomes the popup's content view.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_single_list, null);
        cancel = (TextView) rootView.findViewById(R.id.cancel);
        title = (TextView) rootView.findViewById(R.id.title);
        certain = (TextView) rootView.findViewById(R.id.certain);
        pickerList = (WheelView) rootView.findViewById(R.id.picker_list);
    }

    public interface OnCertainClickListener {
        void certainClick(int index);
    }

}
