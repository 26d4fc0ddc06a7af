/*
 * Shows a small popup above a voice message offering two actions: switch audio output between
 * loudspeaker and earpiece, or convert the speech to text. The constructor records the current
 * output mode, builds the content view, wires the two option clicks and a lifecycle observer, then
 * configures the window. Each `show` call stores the message view, url and position and positions
 * the popup relative to the message's parent view. A click passes those stored values to the
 * registered `OnItemClickListener` and dismisses the popup. When the host activity is destroyed,
 * the output mode recorded at construction is restored.
 */
package com.pelrolio.minecomponent.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelrolio.app.utils.AudioModeSwitcher;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.minecomponent.R;

public class VoicePopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;

    private View rootView;
    private float defaultWidth;
    private float defaultHeight;
    private ImageView imageView;
    private String url;
    private int position;
    private TextView pvs_to_receiver;
    private TextView pvs_to_text;
    private OnItemClickListener onItemClickListener;

    private boolean defaultState = false;//创建时是否为扬声器模式

    public VoicePopupWindow(Context context) {
        super(context);
        this.context = context;

        // Read once here so the observer in initClick can restore this mode when the activity is
        // destroyed, whatever the user switched to meanwhile.
        defaultState = AudioModeSwitcher.getInstance(context).isLoudspeaker();

        // Fallback size in pixels, used by show when the content view has not been measured yet
        // and reports a width or height of 3 px or less.
        defaultWidth = DensityUtils.dip2px(this.context, 149f);
        defaultHeight = DensityUtils.dip2px(this.context, 36f);

        initLayout();
        initClick();
        setPopupWindow();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 显示popupWindow
     */
    public void show(View v, String url, int position, float x, float y) {
        // The cast requires v to be an ImageView. These three values are kept only so onClick can
        // hand them to the listener, so show must run before any option is clicked.
        this.imageView = (ImageView) v;
        this.url = url;
        this.position = position;
        // The label names the mode the user would switch to: while the loudspeaker is on it offers
        // the earpiece, otherwise the loudspeaker.
        if (pvs_to_receiver != null) {
            if (AudioModeSwitcher.getInstance(context).isLoudspeaker()) {
                pvs_to_receiver.setText("听筒播放");
            } else {
                pvs_to_receiver.setText("扬声器播放");
            }
        }
        // Offsets are computed against the tapped view's parent, which is also the anchor. This
        // local rootView hides the popup's content field of the same name.
        View rootView = (View) v.getParent();
        int x_layout = rootView.getLeft();
        int witch = this.rootView.getMeasuredWidth();
        if (witch < 3) {
            witch = (int) defaultWidth;
        }
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // The popup is shifted so the touch x falls about 80% along its width. Example: x = 500,
        // parent left = 100, width = 447 gives xoff = 500 - 100 - 357.6 = 42.4.
        float xoff = x - x_layout - 0.8f * witch;

        //防止弹窗超出屏幕左右边界
        if (xoff + witch + x_layout > screenWidth) {
            // Keeps xoff + x_layout within 0 to screenWidth - width. Continuing the example with a
            // 1080 px screen, 42.4 + 447 + 100 = 589.4, so neither branch changes xoff.
            xoff = screenWidth - witch - x_layout;
        } else if (-xoff > x_layout) {
            xoff = -x_layout;
        }

        int heigth = this.rootView.getHeight();
        if (heigth <= 3) {
            heigth = (int) defaultHeight;
        }

        int yoff = -(heigth + rootView.getHeight());//距离锚视图底部的偏移量
        // showAsDropDown places the popup below the anchor, so a negative yoff of its own height
        // plus the anchor's height lifts it above the anchor. Example: 108 + 200 gives yoff =
        // -308.
        this.showAsDropDown(rootView, (int) xoff, yoff);


    }

    public void initShow(View view) {
        try {
            // Shows the popup far off-screen and dismisses it at once. Any exception thrown by
            // showing or dismissing is printed and ignored.
            showAsDropDown(view, -10000, -10000);
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initClick() {
        // The context must be an AppCompatActivity, or the cast below fails when the popup is
        // constructed.
        pvs_to_receiver.setOnClickListener(this);

        pvs_to_text.setOnClickListener(this);

        ((AppCompatActivity) context).getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // On destroy, the output mode is restored to the one recorded at construction and
                // the switcher is released. The observer then removes itself so this runs only
                // once.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (defaultState) {
                        AudioModeSwitcher.getInstance(context).switchToLoudspeaker();
                    } else {
                        AudioModeSwitcher.getInstance(context).switchToEarpiece();
                    }
                    AudioModeSwitcher.getInstance(context).release();

                    ((AppCompatActivity) context).getLifecycle().removeObserver(this);
                }
            }
        });

    }

    private void initLayout() {
        // Inflated with no parent, so the layout params are built and set by hand below.
        rootView = LayoutInflater.from(context).inflate(R.layout.pupop_voice_select, null);
        pvs_to_receiver = rootView.findViewById(R.id.pvs_to_receiver);
        pvs_to_text = rootView.findViewById(R.id.pvs_to_text);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        rootView.setLayoutParams(lp);
        rootView.setPadding(0, 0, 0, DensityUtils.dip2px(context, 6f));

        // Both options fill their container, so the whole row area can be tapped.
        pvs_to_receiver.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        pvs_to_receiver.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        pvs_to_text.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        pvs_to_text.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 设置PopWindow的特性
     */
    private void setPopupWindow() {
        this.setContentView(rootView);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Not focusable and outside-touchable: touches outside dismiss the popup without it taking
        // focus. Clipping is off, so the popup may be drawn past the screen edges.
        this.setFocusable(false);
        this.setClippingEnabled(false);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        // Toggles the current mode, then reports the message view stored by show rather than the
        // clicked option.
        if (v.getId() == R.id.pvs_to_receiver) {
            if (AudioModeSwitcher.getInstance(context).isLoudspeaker()) {
                AudioModeSwitcher.getInstance(context).switchToEarpiece();
            } else {
                AudioModeSwitcher.getInstance(context).switchToLoudspeaker();
            }
            if (onItemClickListener != null) {
                onItemClickListener.switchAudio(imageView, url, position);
            }

        } else if (v.getId() == R.id.pvs_to_text) {
            if (onItemClickListener != null) {
                onItemClickListener.speakToText(v, url, position);
            }
        }
        // Dismisses after either option, including when no listener is set.
        dismiss();
    }

    /**
     * The url and position are passed back exactly as they were given to the last show call.
     */
    public interface OnItemClickListener {
        void switchAudio(View v, String url, int position);//切换听筒还是扬声器

        void speakToText(View v, String url, int position);//转成文字显示
    }
}
