// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.R;

/**
 * Shows a player's video: a SurfaceView at the back, the shutter (child k_shutter, e.g. a cover
 * image) until video arrives, and the control group (child k_ctrl_group). On a configuration
 * change it switches the group to k_ctrl_layer_land or k_ctrl_layer_port. The orientation helper
 * turns the activity with the device: mode 1 between portrait and both landscapes, mode 2 only
 * between the two landscapes while in landscape, mode 0 not at all.
 */
public class PlayerView extends FrameLayout {

    public static final int ORIENTATION_OFF = 0;
    public static final int ORIENTATION_AUTO = 1;
    public static final int ORIENTATION_LANDSCAPE_ONLY = 2;

    private IPlayer player;
    private SurfaceView surfaceView;
    private View shutterView;
    private OrientationEventListener orientationListener;
    private Activity orientationActivity;
    private int orientationMode = ORIENTATION_OFF;
    private boolean resumed = true;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackgroundColor(Color.BLACK);
        }
    }

    public IPlayer getPlayer() {
        return player;
    }

    /** Attaches the player (null detaches): its video goes to the surface, the controls drive it. */
    public void setPlayer(IPlayer player) {
        if (this.player != null) {
            this.player.removeListener(videoListener);
            this.player.setDisplay(null);
        }
        this.player = player;
        if (player != null) {
            player.addListener(videoListener);
            SurfaceView surface = getSurfaceView();
            if (surface != null && surface.getHolder().getSurface() != null
                    && surface.getHolder().getSurface().isValid()) {
                player.setDisplay(surface.getHolder());
            }
        }
        ControlGroupView group = getControlGroup();
        if (group != null) {
            group.setPlayer(player);
        }
    }

    private final PlayerListener videoListener = new PlayerListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            if (width > 0 && height > 0) {
                getShutterView().setVisibility(View.GONE);
            }
        }
    };

    /** The video surface; made (behind everything) when the layout has none. */
    public SurfaceView getSurfaceView() {
        if (surfaceView == null) {
            setSurfaceView(new SurfaceView(getContext()));
        }
        return surfaceView;
    }

    /** Replaces the video surface; null removes it and detaches the player's video. */
    public void setSurfaceView(SurfaceView view) {
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
            removeView(surfaceView);
            if (player != null) {
                player.setDisplay(null);
            }
        }
        surfaceView = view;
        if (view != null) {
            if (view.getParent() == null) {
                addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            view.getHolder().addCallback(surfaceCallback);
        }
    }

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (player != null) {
                player.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (player != null) {
                player.setDisplay(null);
            }
        }
    };

    /** The child k_shutter; an ImageView is added in front of the surface when there is none. */
    public View getShutterView() {
        if (shutterView == null) {
            shutterView = findViewById(R.id.k_shutter);
            if (shutterView == null) {
                ImageView image = new ImageView(getContext());
                image.setId(R.id.k_shutter);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView(image, surfaceView != null ? 1 : 0,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                shutterView = image;
            }
        }
        return shutterView;
    }

    public ControlGroupView getControlGroup() {
        View group = findViewById(R.id.k_ctrl_group);
        if (group instanceof ControlGroupView) {
            return (ControlGroupView) group;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ControlGroupView) {
                return (ControlGroupView) getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getSurfaceView();
        getShutterView();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ControlGroupView group = getControlGroup();
        if (group != null) {
            boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (group.findViewById(land ? R.id.k_ctrl_layer_land : R.id.k_ctrl_layer_port) != null) {
                group.switchControlLayer(land ? R.id.k_ctrl_layer_land : R.id.k_ctrl_layer_port);
            }
        }
    }

    /** Sets how the activity turns with the device (ORIENTATION_OFF, _AUTO, _LANDSCAPE_ONLY). */
    public void setOrientationHelper(Activity activity, int mode) {
        orientationActivity = activity;
        orientationMode = activity != null ? mode : ORIENTATION_OFF;
        if (orientationMode == ORIENTATION_OFF) {
            if (orientationListener != null) {
                orientationListener.disable();
            }
            return;
        }
        if (orientationListener == null) {
            orientationListener = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int degrees) {
                    onDeviceRotated(degrees);
                }
            };
        }
        if (resumed && orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    private void onDeviceRotated(int degrees) {
        Activity activity = orientationActivity;
        if (activity == null || degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        int requested;
        if (degrees > 350 || degrees < 10) {
            requested = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees > 80 && degrees < 100) {
            requested = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degrees > 260 && degrees < 280) {
            requested = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            return;
        }
        if (orientationMode == ORIENTATION_LANDSCAPE_ONLY) {
            boolean land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (!land || requested == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                return;
            }
        }
        if (activity.getRequestedOrientation() != requested) {
            activity.setRequestedOrientation(requested);
        }
    }

    public void onResume() {
        resumed = true;
        if (orientationListener != null && orientationMode != ORIENTATION_OFF && orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    public void onPause() {
        resumed = false;
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /** The page is closing: stops the orientation helper and detaches the player. */
    public void finish() {
        onPause();
        orientationListener = null;
        orientationActivity = null;
        orientationMode = ORIENTATION_OFF;
        setPlayer(null);
    }
}
