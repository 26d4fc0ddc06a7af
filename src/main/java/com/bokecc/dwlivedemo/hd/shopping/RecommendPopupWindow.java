/*
 * Shows one product as a timed banner near the bottom of the host Activity window, with its image,
 * name, price and a buy button. The constructor inflates the layout and wraps it in a PopupWindow.
 * show stores the bean, fills the views, displays the window and asks TimerTaskUtil to run a
 * dismiss after the given duration. Tapping buy passes the stored bean to the registered listener
 * and closes the banner early.
 */
package com.bokecc.dwlivedemo.hd.shopping;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bokecc.dwlivedemo.R;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.TimerTaskUtil;

public class RecommendPopupWindow {
    private Context mContext;
    private View rootView;
    private PopupWindow popupWindow;
    private int mWidth;
    private int mHeight;

    private ImageView ivImg;
    private TextView tvTitle;
    private TextView tvPrice;

    /**
     * Product currently shown. show sets it before setData reads it, and a buy tap passes it to
     * the listener, so it is null until the first show with a non-null bean.
     */
    private XhcPopupWindow.ProductEntity.ListBean entity;

    /**
     * 是否正在显示
     *
     * @return
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * 关闭
     */
    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 显示
     */
    public void show(XhcPopupWindow.ProductEntity.ListBean bean, int duration) {
        // A null bean returns at once and leaves any banner already on screen as it is.
        if (bean == null) {
            return;
        } else {
            this.entity = bean;
        }

        // Re-showing while visible swaps the content: the old window is closed and
        // TimerTaskUtil.cancelTimer is called before a new delay is started below.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            TimerTaskUtil.cancelTimer();
        }

        setData();

        // The cast requires mContext to be an Activity. With Gravity.BOTTOM the y offset counts up
        // from the bottom edge, so the banner sits 68 dp above it.
        popupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, DensityUtils.dip2px(mContext, 68.0F));

        TimerTaskUtil.startDelayed(duration, new TimerTaskUtil.TaskListener() {
            @Override
            public void onTaskFinish() {
                // View.post queues dismiss on the UI thread, where PopupWindow changes must
                // happen, whichever thread the timer reports on.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        GlideUtils.loadCornerImage(mContext, entity.getImgUrl(), ivImg, 20);
        tvTitle.setText(entity.getName());
        // The price is appended as a Double, so 20.0 shows as "￥ 20.0".
        tvPrice.setText("￥ " + entity.getPrice());
    }

    /**
     * 初始化
     *
     * @param context
     */
    public RecommendPopupWindow(Context context) {
        // Defaults to full width and a height of 116 dp, converted to pixels.
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 116.0F));
    }

    /**
     * 初始化
     *
     * @param context
     * @param width
     * @param height
     */
    public RecommendPopupWindow(Context context, int width, int height) {
        this.mContext = context;
        this.mWidth = width;
        this.mHeight = height;

        // Order matters: initPopupWindow wraps the rootView that initView inflates.
        initView();
        initPopupWindow();
    }

    /**
     * initial views
     */
    private void initView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.recommend_product_item, null);

        ivImg = rootView.findViewById(R.id.iv_img);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvPrice = rootView.findViewById(R.id.tv_price);

        rootView.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a buy tap does nothing at all, and the banner stays open
                // until its timer runs out.
                if (mListener != null) {
                    mListener.onclick(entity);
                    popupWindow.dismiss();
                    TimerTaskUtil.cancelTimer();
                }
            }
        });
    }

    /**
     * initial popup window
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(rootView, mWidth, mHeight);
        popupWindow.setContentView(rootView);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Alpha-zero background, so only the inflated layout's own drawing is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private OnclickListener mListener;

    public interface OnclickListener {
        void onclick(XhcPopupWindow.ProductEntity.ListBean entity);
    }

    public void setOnclickListener(OnclickListener listener) {
        this.mListener = listener;
    }
}
