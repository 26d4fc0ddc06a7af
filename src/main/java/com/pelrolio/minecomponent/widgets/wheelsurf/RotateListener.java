package com.pelrolio.minecomponent.widgets.wheelsurf;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Callbacks of the lottery wheel: the start button was tapped, the wheel turns, the wheel stopped
 * on a slot (numbered from 1) with that slot's text.
 */
public interface RotateListener {
    void rotateBefore(ImageView goImg);

    void rotating(ValueAnimator valueAnimator);

    void rotateEnd(int position, String des);
}
