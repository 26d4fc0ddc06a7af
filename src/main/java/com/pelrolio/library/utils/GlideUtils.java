/*
 * Every method starts a Glide request bound to the given context or activity. Each one loads
 * whatever model it is passed (any Object Glide accepts) into the ImageView, and the methods
 * differ only in the options applied. No state is kept between calls. loadBannerFillet reuses
 * loadCornerImage, and loadOneTimeGif adds a RequestListener that reports when playback ends.
 */
package com.pelrolio.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Image loading through Glide: plain, rounded, circular, banner and GIF images.
 */
public class GlideUtils {

    public interface GifListener {
        void gifPlayComplete();
    }

    public static void imageLoader(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads with a placeholder, shown also when the load fails. */
    public static void loadImgUrl(Activity activity, ImageView imageView, Object url, int placeholder) {
        // The same drawable is used as placeholder and error image, so a failed load keeps showing
        // the placeholder.
        Glide.with(activity).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** Centre-cropped with corners rounded by radius pixels. */
    public static void loadCornerImage(Context context, Object url, ImageView imageView, int radius) {
        // CenterCrop runs first so the corners are cut from the cropped image. Math.max keeps the
        // radius positive, so a radius of 0 or -5 becomes 1.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))))
                .into(imageView);
    }

    public static void loadeCircularImage(Context context, Object url, ImageView imageView) {
        // CircleCrop crops the bitmap to a circle inscribed in its shorter side.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    public static void loadBanner(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public static void loadBannerFillet(Context context, Object url, ImageView imageView, int radius) {
        loadCornerImage(context, url, imageView, radius);
    }

    /** A banner that may be a GIF: Glide animates GIFs and shows stills as they are. */
    public static void loadBannerSupportGif(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadGIF(Context context, Object url, ImageView imageView) {
        // asGif makes a still image fail to load instead of showing.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /** Plays a GIF once and tells the listener when it ends (or when it can't be loaded). */
    public static void loadOneTimeGif(Context context, Object url, ImageView imageView, final GifListener listener) {
        // The listener is attached to this request only, and the callback registered below is
        // attached to the decoded drawable.
        Glide.with(context).asGif().load(url).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                if (listener != null) {
                    // A failed load is still reported as complete, so a caller waiting to move on
                    // after the GIF is not left waiting.
                    listener.gifPlayComplete();
                }
                // Returning false lets Glide carry on with its own failure handling for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // A loop count of 1 makes the animation stop after one pass, which is what lets
                // onAnimationEnd fire.
                resource.setLoopCount(1);
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        if (listener != null) {
                            listener.gifPlayComplete();
                        }
                    }
                });
                // Returning false lets Glide set the drawable on the ImageView itself, which
                // starts the animation.
                return false;
            }
        }).into(imageView);
    }
}
