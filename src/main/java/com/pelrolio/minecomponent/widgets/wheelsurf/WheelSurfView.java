package com.pelrolio.minecomponent.widgets.wheelsurf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ImageView;

/**
 * The lottery wheel: a WheelSurfPanView with a start button on top. Tapping the button asks the
 * RotateListener (rotateBefore); startRotate(position) then turns the disc until slot position
 * (numbered from 1, going counter-clockwise from the top) is under the pointer.
 */
public class WheelSurfView extends FrameLayout {
    /**
     * Whole turns made before stopping.
     */
    private static final int TURNS = 5;
    private final WheelSurfPanView mWheelSurfPanView;
    private final ImageView goImg;
    private RotateListener rotateListener;
    private boolean rotating;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWheelSurfPanView = new WheelSurfPanView(context);
        addView(mWheelSurfPanView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        goImg = new ImageView(context);
        goImg.setBackgroundColor(Color.parseColor("#E5413B"));
        addView(goImg, new LayoutParams(dp(64), dp(64), Gravity.CENTER));
        TextView goText = new TextView(context);
        goText.setText("抽奖");
        goText.setTextColor(Color.WHITE);
        goText.setGravity(Gravity.CENTER);
        addView(goText, new LayoutParams(dp(64), dp(64), Gravity.CENTER));
        goImg.setOnClickListener(v -> {
            if (!rotating && rotateListener != null) {
                rotateListener.rotateBefore(goImg);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    public WheelSurfPanView getmWheelSurfPanView() {
        return mWheelSurfPanView;
    }

    public void startRotate(final int position) {
        final int num = Math.max(mWheelSurfPanView.getTypeNum(), 1);
        // Turning clockwise by (position - 1) slots brings slot position to the top.
        float target = 360f * TURNS + (position - 1) * 360f / num;
        mWheelSurfPanView.setRotation(0f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mWheelSurfPanView, "rotation", 0f, target);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            if (rotateListener != null) {
                rotateListener.rotating(animation);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotating = false;
                if (rotateListener != null) {
                    rotateListener.rotateEnd(position, getDes(position, num));
                }
            }
        });
        rotating = true;
        animator.start();
    }

    /**
     * The text of slot position: slot 1 is disc index 0, slot p is index num + 1 - p.
     */
    private String getDes(int position, int num) {
        String[] deses = mWheelSurfPanView.getDeses();
        int index = position == 1 ? 0 : num + 1 - position;
        return deses != null && index >= 0 && index < deses.length ? deses[index] : "";
    }
}
