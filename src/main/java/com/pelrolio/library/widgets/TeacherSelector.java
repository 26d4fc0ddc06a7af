/*
 * Shows a bottom popup with one scrolling wheel of text items and reports the chosen row's index
 * when the confirm button is pressed. The constructor inflates the layout, builds the PopupWindow
 * around it and wires the clicks, in that order. Callers must supply items through setPicker
 * before show, because show does nothing while the list is empty. The wheel's item-selected
 * listener keeps currentIndex up to date, and onClick hands that index to the registered
 * OnCertainClickListener on confirm.
 */
package com.pelrolio.library.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.pelrolio.library.R;
import com.pelrolio.library.utils.DensityUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TeacherSelector implements View.OnClickListener {

    private Context context;
    private View rootView;
    private PopupWindow popupWindow;
    private TextView cancel, certain, title;
    private WheelView pickerList;
    private int mWidth, mHeight;
    /**
     * Row last reported by the wheel's item-selected listener. setPicker resets it to 0, and
     * onClick passes it to the listener on confirm.
     */
    private int currentIndex;

    private OnCertainClickListener onCertainClickListener;
    /**
     * setPicker clears and refills this list instead of replacing it, so the adapter built around
     * it on the first call keeps showing the current items.
     */
    private List<String> mData = new ArrayList<>();
    private ArrayWheelAdapter<String> dateAdapter;

    /**
     * The order matters: initViews needs rootView and pickerList from initLayout, and initClick
     * needs the popup from initViews and the buttons from initLayout.
     */
    public TeacherSelector(Context context, int width, int height) {
        this.context = context;
        this.mWidth = width;
        this.mHeight = height;
        initLayout();
        initViews();
        initClick();
    }

    public TeacherSelector(Context context) {
        // A width of -1 is PopupWindow's match-parent value. The height comes from
        // DensityUtils.dip2px(context, 300f).
        this(context, -1, DensityUtils.dip2px(context, 300f));
    }

    public void show() {
        // An empty list (nothing set yet, or an empty list passed to setPicker) keeps the popup
        // hidden.
        if (mData.isEmpty()) {
            return;
        }
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置监听接口
     *
     * @param onCertainClickListener 监听接口
     */
    public void setOnCertainClickListener(OnCertainClickListener onCertainClickListener) {
        this.onCertainClickListener = onCertainClickListener;
    }

    /**
     * 监听完成按钮
     */
    public interface OnCertainClickListener {

        void certainClick(int position);
    }

    /**
     * The adapter is created and attached only on the first call; later calls reuse it over the
     * refilled mData. The index goes back to 0 so an index left over from a longer earlier list is
     * not reported.
     */
    public void setPicker(@NonNull List<String> date) {
        mData.clear();
        mData.addAll(date);
        if (dateAdapter == null) {
            dateAdapter = new ArrayWheelAdapter<>(mData);
            pickerList.setAdapter(dateAdapter);
        }
        currentIndex = 0;
        pickerList.setCurrentItem(0);
    }

    /**
     * 设置选中的色值
     *
     * @param color 色值
     */
    public void setTextColorCenter(int color) {
        pickerList.setTextColorCenter(color);
        pickerList.setTextColorCenter(color);
    }

    /**
     * 设置未选中的色值
     *
     * @param color 色值
     */
    public void setTextColorOut(int color) {
        pickerList.setTextColorOut(color);
        pickerList.setTextColorOut(color);
    }

    /**
     * 分割线的颜色
     */
    public void setDividerColor(int dividerColor) {
        pickerList.setDividerColor(dividerColor);
        pickerList.setDividerColor(dividerColor);
    }

    /**
     * 是否显示标题
     */
    public void setTitle(String _title) {
        // A null or empty title hides the view and clears its text, and any other value makes it
        // visible again.
        if (TextUtils.isEmpty(_title)) {
            this.title.setVisibility(View.GONE);
            _title = "";
        } else {
            title.setVisibility(View.VISIBLE);
        }
        title.setText(_title);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            popupWindow.dismiss();
        } else if (view.getId() == R.id.tv_ok) {
            // Confirm calls back only when a listener is set and items exist. The popup is
            // dismissed either way.
            if (onCertainClickListener != null && mData.size() > 0) {
                onCertainClickListener.certainClick(currentIndex);
            }
            popupWindow.dismiss();
        }
    }

    /**
     * 初始化监听事件
     */
    private void initClick() {
        cancel.setOnClickListener(this);
        certain.setOnClickListener(this);
        pickerList.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                currentIndex = position;
            }
        });

        // This runs after initViews has set its own dismiss listener, so this empty listener is
        // the one the popup keeps.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void initViews() {
        popupWindow = new PopupWindow(rootView, mWidth, mHeight);
        popupWindow.setContentView(rootView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        pickerList.setCyclic(false);
        pickerList.setCurrentItem(0);
        pickerList.setTextSize(16);
        pickerList.setLineSpacingMultiplier(2.1f);
    }

    private void initLayout() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_list_selector_2024, null);
        cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        title = (TextView) rootView.findViewById(R.id.tv_title);
        certain = (TextView) rootView.findViewById(R.id.tv_ok);
        pickerList = (WheelView) rootView.findViewById(R.id.picker_list);
        // Typeface.createFromAsset throws if the font file is missing from the assets, which would
        // fail construction.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "Alibaba-PuHuiTi-Medium.ttf");
        title.setTypeface(tf);
    }
}
