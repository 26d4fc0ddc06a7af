// Stand-in for Banner 1.4 (com.youth.banner), written from this tree's callers: makes the view of
// one page (null: Banner uses a plain ImageView) and shows one entry of the images list in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
