/*
 * A radio button that hides its normal indicator and instead draws, in its centre, the drawable
 * read from index 1 of the CompoundButton styleable. That drawable follows the button's state and
 * keeps its aspect ratio, shrinking only when it is larger than the view.
 */
package com.pelrolio.communitycomponent.widget.switchbtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.pelrolio.communitycomponent.R;

public class CenteredRadioImageButton extends AppCompatRadioButton {

    Drawable image;

    public CenteredRadioImageButton(Context context,
                                    AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CompoundButton, 0, 0);
        image = array.getDrawable(1);
        // The standard indicator is made transparent so that only the centred image is drawn.
        setButtonDrawable(android.R.color.transparent);
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (image != null) {
            // Copying the view's state makes a state-list drawable show its checked or pressed
            // variant.
            image.setState(getDrawableState());
            int imageheight = image.getIntrinsicHeight();
            int intrinsicWidth = image.getIntrinsicWidth();
            int width = getWidth();
            int height = getHeight();
            float scale;
            if (intrinsicWidth <= width && imageheight <= height) {
                scale = 1.0f;
            } else {
                // Only shrinks, never enlarges: a 200×100 image in a 100×100 view gets min(0.5, 1)
                // = 0.5 and is drawn 100×50.
                scale = Math.min((float) width / (float) intrinsicWidth, (float) height / (float) imageheight);
            }
            // Adding 0.5 before the int cast rounds to the nearest pixel; in the example, left = 0
            // and top = (100 − 50) × 0.5 + 0.5 → 25.
            int left = (int) ((width - scale * intrinsicWidth) * 0.5f + 0.5f);
            int top = (int) ((height - scale * imageheight) * 0.5f + 0.5f);
            image.setBounds(left, top, (int) (intrinsicWidth * scale + left), (int) (imageheight * scale + top));
            image.draw(canvas);
        }
    }
}
