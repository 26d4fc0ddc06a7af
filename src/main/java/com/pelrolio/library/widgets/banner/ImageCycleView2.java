/*
 * Adds a listener type that extends the parent's, and a setImageResources that takes it and passes
 * it straight to the parent. It is an overload, so a parent-type listener reaches the parent's
 * method directly.
 */
package com.pelrolio.library.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * The banner of the open-class page; it behaves as ImageCycleView.
 */
public class ImageCycleView2 extends ImageCycleView {

    public interface ImageCycleViewListener extends ImageCycleView.ImageCycleViewListener {
    }

    public ImageCycleView2(Context context) {
        super(context);
    }

    public ImageCycleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResources(List<ADInfo> list, ImageCycleViewListener listener) {
        super.setImageResources(list, listener);
    }
}
