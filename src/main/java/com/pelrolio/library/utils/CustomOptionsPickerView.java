/*
 * Shows a two-wheel option picker in a bottom-anchored PopupWindow and reports the highlighted
 * pair of items to a registered callback. The constructor inflates the layout, looks up the wheels
 * and texts, then wires listeners. It must run in that order because each step uses the views the
 * previous one created. One of the two setters loads data and picks the mode. In linked mode each
 * first-level item owns its own second-level list. In unlinked mode the second wheel shows one
 * fixed list. The wheel listeners keep firstIndex and secondIndex in step and clamp them. The
 * confirm text dismisses the window and hands the final selection to onConfim.
 */
package com.pelrolio.library.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
 * Generic over the item type shown on both wheels; items are handed back unchanged in the
 * callbacks.
 */
public class CustomOptionsPickerView<T> {

    private TextView minePopWindowTitle;
    private TextView minePopWindowConfim;
    private View parent;//在那个parent显示popupwindow
    private PopupWindow popupWindow;
    private View rootView;//popupWindow的root view
    private WheelView minePopWindowFirst;
    private WheelView minePopWindowSecond;
    /**
     * Current highlighted positions; secondIndex becomes -1 when the chosen first item has no
     * second-level list, and that -1 is passed on to callbacks.
     */
    private int firstIndex=0;
    private int secondIndex=0;
    private OnPickerViewSelectClick<T> onPickerViewSelectClick;

    private List<T> firstData = new ArrayList<T>();//第一层数据
    private List<List<T>> secondData = new ArrayList<List<T>>();//第二层数据
    /**
     * Used only in unlinked mode, where the second wheel shows this one list whatever the first
     * wheel shows.
     */
    private List<T> linkageSecondDatas = new ArrayList<T>();//第二层联动大小数据
    private ArrayWheelAdapter<T> dateAdapter;//第一层adapter
    private ArrayWheelAdapter<T> timeAdapter;//第二层adapter
    /**
     * Chooses which second-level source the listeners and confirm handler read: secondData when
     * true, linkageSecondDatas when false.
     */
    private boolean linkage = true;//默认是联动


    /**
     * 初始化
     *
     * @param parent
     * @param popupWindowWidth  popupWindow的宽
     * @param popupWindowHeight popupWindow的高
     */
    public CustomOptionsPickerView(View parent, int popupWindowWidth, int popupWindowHeight) {
        // The size fields are assigned before init() because init reads them to build the
        // PopupWindow.
        this.popupWindowWidth = popupWindowWidth;
        this.popupWindowHeight = popupWindowHeight;
        this.parent = parent;
        init();
        initView();
        initClick();
    }

    public CustomOptionsPickerView(View parent) {
        // Full width, with a height read from a dimension resource and truncated to int pixels.
        this(parent, LinearLayout.LayoutParams.MATCH_PARENT, (int) parent.getContext().getResources().getDimension(R.dimen.dialog_hight_three));
    }

    /**
     * 设置中间选中的文本颜色
     *
     * @param textColorCenter
     */
    public void setTextColorCenter(int textColorCenter) {
        minePopWindowFirst.setTextColorCenter(textColorCenter);
        minePopWindowSecond.setTextColorCenter(textColorCenter);
    }

    /**
     * 设置两边的文本颜色
     *
     * @param textColorOut
     */
    public void setTextColorOut(int textColorOut) {
        minePopWindowFirst.setTextColorOut(textColorOut);
        minePopWindowSecond.setTextColorOut(textColorOut);
    }

    /**
     * 设置中间分割线颜色
     *
     * @param dividerColor
     */
    public void setDividerColor(int dividerColor) {
        minePopWindowFirst.setDividerColor(dividerColor);
        minePopWindowSecond.setDividerColor(dividerColor);
    }

    /**
     * 设置title
     *
     * @param title
     */
    public void setTitle(String title) {
        String data = "";
        int visible = View.GONE;
        // A null or empty title hides the title view and blanks its text instead of showing an
        // empty row.
        if (TextUtils.isEmpty(title)) {
            visible = View.GONE;
        } else {
            data = title;
            visible = View.VISIBLE;
        }
        minePopWindowTitle.setVisibility(visible);
        minePopWindowTitle.setText(data);
    }


    /**
     * 设置底部功能区title
     *
     * @param title 文本
     */
    public void setBottomText(String title) {
        String text = "";
        // Null is turned into an empty string so the confirm text never receives null.
        if (TextUtils.isEmpty(title)) {
            text = "";
        } else {
            text = title;
        }
        minePopWindowConfim.setText(text);
    }

    /**
     * 设置显示
     */
    public void show() {
        // Anchored to the bottom of parent's window with no offset.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置联动数据(一一对应)
     *
     * @param datas
     * @param times
     */
    public void setPicker(@NonNull List<T> datas, @NonNull List<List<T>> times) {
        // times should hold one list per entry in datas; a first item whose position is at or
        // beyond times.size() gets an empty second wheel when it is selected.
        this.linkage = true;//设置为联动模式
        this.firstData.clear();
        // The caller's elements are copied into this picker's own list, so a later change to the
        // caller's list does not reach the picker.
        this.firstData.addAll(datas);
        this.firstIndex = 0;

        this.secondData.clear();
        this.secondData.addAll(times);
        this.secondIndex = 0;


        this.dateAdapter = new ArrayWheelAdapter<>(firstData);
        // Throws if times is empty, because the second wheel starts on the list for the first
        // item.
        this.timeAdapter = new ArrayWheelAdapter<>(secondData.get(0));

        this.minePopWindowFirst.setAdapter(dateAdapter);
        this.minePopWindowSecond.setAdapter(timeAdapter);
        // A reused picker opens on the first items again, matching the indices reset above.
        this.minePopWindowFirst.setCurrentItem(0);
        this.minePopWindowSecond.setCurrentItem(0);
    }

    /**
     * 设置联动数据（二取一）
     *
     * @param datas
     * @param times
     */
    public void setLinkagePicker(@NonNull List<T> datas, @NonNull List<T> times) {
        // Here the two wheels are independent: moving the first wheel does not swap the second
        // wheel's list.
        this.linkage = false;//设置为非联动模式
        this.firstData.clear();
        this.firstData.addAll(datas);
        this.firstIndex = 0;

        this.linkageSecondDatas.clear();
        this.linkageSecondDatas.addAll(times);
        this.secondIndex = 0;

        this.dateAdapter = new ArrayWheelAdapter<>(firstData);
        this.timeAdapter = new ArrayWheelAdapter<>(linkageSecondDatas);

        this.minePopWindowFirst.setAdapter(dateAdapter);
        this.minePopWindowSecond.setAdapter(timeAdapter);
        // A reused picker opens on the first items again, matching the indices reset above.
        this.minePopWindowFirst.setCurrentItem(0);
        this.minePopWindowSecond.setCurrentItem(0);
    }

    public void setOnPickerViewSelectClick(OnPickerViewSelectClick<T> onPickerViewSelectClick) {
        this.onPickerViewSelectClick = onPickerViewSelectClick;
    }

    /**
     * Both wheel listeners return early while no callback is set. In that state firstIndex and
     * secondIndex stay at their last values, and confirm reports those values rather than the
     * wheels' positions.
     */
    private void initClick() {
        this.minePopWindowFirst.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (null == onPickerViewSelectClick) return;
                firstIndex = index;
                //第二层数据
                T t = null;
                if (linkage) {
                    ArrayWheelAdapter<T> adapter;
                    // The first list can be longer than secondData; such items get an empty wheel,
                    // and -1 marks that they have no second value.
                    if (firstIndex >= secondData.size()) {
                        secondIndex = -1;
                        adapter = new ArrayWheelAdapter<>(new ArrayList<T>());
                    } else {
                        // Coming back from an item without data to one with data restarts the
                        // second wheel at 0 instead of passing -1 on.
                        if (secondIndex == -1) {
                            secondIndex = 0;
                        }
                        adapter = new ArrayWheelAdapter<>(secondData.get(firstIndex));
                    }
                    minePopWindowSecond.setAdapter(adapter);
                    // Clamping example: if secondIndex is 3 and the new list has 2 items, it
                    // becomes 1. If the new list is empty, it becomes -1 and the item passed on is
                    // null.
                    if (secondIndex != -1 && secondData.get(firstIndex).size() <= secondIndex) {
                        secondIndex = secondData.get(firstIndex).size() - 1;
                    }
                    // Keeps the previous second position, clamped, when switching lists.
                    minePopWindowSecond.setCurrentItem(secondIndex);
                    t = (secondIndex == -1) ? null : secondData.get(firstIndex).get(secondIndex);
                }else{
                    // In unlinked mode only the first index changes, and the second item is
                    // re-read at the unchanged secondIndex.
                    t=linkageSecondDatas.get(secondIndex);
                }
                onPickerViewSelectClick.onSelect(firstIndex, secondIndex, firstData.get(firstIndex), t);
            }
        });

        this.minePopWindowSecond.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (null == onPickerViewSelectClick) return;
                secondIndex = index;
                //第二层数据
                T t = null;
                if(linkage) {
                    // Guards against a stale index after a list swap; an empty list yields -1,
                    // which is then reported with a null item.
                    if (secondData.get(firstIndex).size() <= secondIndex) {
                        secondIndex = secondData.get(firstIndex).size() - 1;
                    }
                    t = (secondIndex == -1) ? null : secondData.get(firstIndex).get(secondIndex);
                }else{
                    t = linkageSecondDatas.get(secondIndex);
                }
                onPickerViewSelectClick.onSelect(firstIndex, secondIndex, firstData.get(firstIndex), t);
            }
        });

        this.minePopWindowConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == onPickerViewSelectClick) return;
                popupWindow.dismiss();
                // The second item is null when secondIndex is -1; otherwise it is read from the
                // source that matches the current mode.
                onPickerViewSelectClick.onConfim(firstIndex, secondIndex, firstData.get(firstIndex), (secondIndex == -1) ? null : (linkage ? secondData.get(firstIndex).get(secondIndex) : linkageSecondDatas.get(secondIndex)));
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 依赖findViewById的view
     */
    private void initView() {
        // rootView must already be inflated by init(); these ids come from the
        // mine_popuwindow_appointment_class layout.
        this.minePopWindowFirst = (WheelView) rootView.findViewById(R.id.mine_popWindow_first);
        this.minePopWindowSecond = (WheelView) rootView.findViewById(R.id.mine_popWindow_second);
        this.minePopWindowTitle = (TextView) rootView.findViewById(R.id.mine_popWindow_title);
        this.minePopWindowConfim = (TextView) rootView.findViewById(R.id.mine_popWindow_confim);
        // Non-cyclic wheels stop at the first and last items instead of wrapping around.
        this.minePopWindowFirst.setCyclic(false);
        this.minePopWindowSecond.setCyclic(false);
        this.minePopWindowFirst.setCurrentItem(0);
        this.minePopWindowSecond.setCurrentItem(0);
    }

    private int popupWindowWidth;
    private int popupWindowHeight;

    /**
     * 初始化popupWindow
     */
    private void init() {
        // Inflated with no parent because the PopupWindow becomes the view's container.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_popuwindow_appointment_class, null);
        this.popupWindow = new PopupWindow(rootView, popupWindowWidth, popupWindowHeight);
        this.popupWindow.setContentView(this.rootView);
        // Focusable, outside-touchable and a non-null background together let a tap outside the
        // popup or the back key close it.
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Index -1 with a null item means the second level has no data for the chosen first item; the
     * first index always points into the first list.
     */
    public interface OnPickerViewSelectClick<T> {

        /**
         * 确定的点击回调
         *
         * @param FirstSelectIndex
         * @param SecondSelectIndex
         */
        public void onConfim(int FirstSelectIndex, int SecondSelectIndex, T firstT, T secondT);

        /**
         * 选择后回调
         * -1：该层级没有数据
         *
         * @param FirstSelectIndex  第一层高亮的下标
         * @param SecondSelectIndex 第二层高亮的下标
         */
        public void onSelect(int FirstSelectIndex, int SecondSelectIndex, T firstT, T secondT);

    }
}
