// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.R;
import com.jcodeing.kmedia.assist.AnimationHelper;
import com.jcodeing.kmedia.utils.TimeProgress;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One set of player controls inside a ControlGroupView (e.g. k_ctrl_layer_port / _land). Its
 * views come from its XML children, or from a layout (attribute k_layout, else
 * {@link #getDefaultLayoutId()}). It looks up the parts by id: k_ctrl_layer_part_top, _bottom,
 * _left, _right and _middle are shown and hidden together (the "interaction area"),
 * k_ctrl_layer_part_buffer shows while buffering; k_play / k_pause start and pause the player,
 * k_position_tv / k_duration_tv / k_progress_bar show the progress (a SeekBar also seeks).
 */
public class ControlLayerView extends FrameLayout {

    private static final int PROGRESS_MAX = 1000;

    protected boolean usePartTop = true;
    protected boolean usePartBottom = true;
    protected boolean usePartLeft;
    protected boolean usePartRight;
    protected ControlGroupView controlGroup;
    protected IPlayer player;

    private final Map<Integer, View> parts = new LinkedHashMap<>();
    private int layoutId;
    private boolean viewInitialized;
    private boolean tracking;
    private View playView;
    private View pauseView;
    private View bufferView;
    private TextView positionView;
    private TextView durationView;
    private ProgressBar progressView;

    public ControlLayerView(Context context) {
        this(context, null);
    }

    public ControlLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = attrs != null ? context.obtainStyledAttributes(attrs, R.styleable.KControlLayerView) : null;
        try {
            initAttrs(a);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
        int id = layoutId != 0 ? layoutId : getDefaultLayoutId();
        if (id != 0) {
            LayoutInflater.from(context).inflate(id, this, true);
            initViewOnce();
        } else if (attrs == null) {
            initViewOnce();
        }
    }

    /** Reads the attributes (null when made in code); returns whether there were any. */
    protected boolean initAttrs(TypedArray a) {
        if (a == null) {
            return false;
        }
        layoutId = a.getResourceId(R.styleable.KControlLayerView_k_layout, 0);
        usePartTop = a.getBoolean(R.styleable.KControlLayerView_k_use_part_top, usePartTop);
        usePartBottom = a.getBoolean(R.styleable.KControlLayerView_k_use_part_bottom, usePartBottom);
        usePartLeft = a.getBoolean(R.styleable.KControlLayerView_k_use_part_left, usePartLeft);
        usePartRight = a.getBoolean(R.styleable.KControlLayerView_k_use_part_right, usePartRight);
        return true;
    }

    /** The layout inflated into the layer when no k_layout is given; 0: the XML children only. */
    protected int getDefaultLayoutId() {
        return 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViewOnce();
    }

    private void initViewOnce() {
        if (!viewInitialized) {
            viewInitialized = true;
            initView();
            if (player != null) {
                refresh();
            }
        }
    }

    /** Looks up the parts and wires the controls; subclasses look up their own views after super. */
    protected void initView() {
        addPart(R.id.k_ctrl_layer_part_top, usePartTop);
        addPart(R.id.k_ctrl_layer_part_bottom, usePartBottom);
        addPart(R.id.k_ctrl_layer_part_left, usePartLeft);
        addPart(R.id.k_ctrl_layer_part_right, usePartRight);
        addPart(R.id.k_ctrl_layer_part_middle, true);
        bufferView = findViewById(R.id.k_ctrl_layer_part_buffer);
        playView = findViewById(R.id.k_play);
        pauseView = findViewById(R.id.k_pause);
        positionView = findViewById(R.id.k_position_tv);
        durationView = findViewById(R.id.k_duration_tv);
        View progress = findViewById(R.id.k_progress_bar);
        progressView = progress instanceof ProgressBar ? (ProgressBar) progress : null;
        if (playView != null) {
            playView.setOnClickListener(v -> {
                if (player != null) {
                    player.play();
                }
            });
        }
        if (pauseView != null) {
            pauseView.setOnClickListener(v -> {
                if (player != null) {
                    player.pause();
                }
            });
        }
        if (progressView != null) {
            progressView.setMax(PROGRESS_MAX);
        }
        if (progressView instanceof SeekBar) {
            ((SeekBar) progressView).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser && player != null && positionView != null) {
                        positionView.setText(TimeProgress.stringForTime(player.getDuration() * progress / PROGRESS_MAX));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    tracking = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    tracking = false;
                    if (player != null) {
                        player.seekTo(player.getDuration() * seekBar.getProgress() / PROGRESS_MAX);
                    }
                }
            });
        }
    }

    private void addPart(int id, boolean use) {
        View part = findViewById(id);
        if (use && part != null) {
            parts.put(id, part);
        }
    }

    /** A view of the layer by id. */
    public View findPart(int id) {
        View part = parts.get(id);
        return part != null ? part : findViewById(id);
    }

    /** Stops showing and hiding the part with the layer, and takes it out of sight. */
    public View removePart(int id) {
        View part = findPart(id);
        if (part != null) {
            part.setVisibility(GONE);
        }
        return parts.remove(id);
    }

    public ControlGroupView getControlGroup() {
        return controlGroup;
    }

    void setControlGroup(ControlGroupView controlGroup) {
        this.controlGroup = controlGroup;
    }

    public IPlayer getPlayer() {
        return player;
    }

    public void setPlayer(IPlayer player) {
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
            refresh();
        }
    }

    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public boolean onPlayProgress(long position, long duration) {
            updateProgress(position, duration);
            return false;
        }

        @Override
        public void onStateChanged(int playbackState) {
            refresh();
        }

        @Override
        public void onPrepared() {
            refresh();
        }
    };

    /** Play/pause buttons and buffering by the player's state, and the progress. */
    protected void refresh() {
        if (player == null) {
            return;
        }
        boolean playing = player.isPlaying();
        if (playView != null) {
            playView.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
        if (pauseView != null) {
            pauseView.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
        if (bufferView != null) {
            bufferView.setVisibility(player.getPlaybackState() == IPlayer.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        }
        updateProgress(player.getCurrentPosition(), player.getDuration());
    }

    /** Shows the position out of the duration (while the user drags the bar it keeps the drag). */
    public void updateProgress(long position, long duration) {
        if (tracking) {
            return;
        }
        if (positionView != null) {
            positionView.setText(TimeProgress.stringForTime(position));
        }
        if (durationView != null) {
            durationView.setText(TimeProgress.stringForTime(duration));
        }
        if (progressView != null) {
            progressView.setProgress(TimeProgress.progressValue(position, duration, PROGRESS_MAX));
        }
    }

    /** Shows (VISIBLE) or hides (GONE/INVISIBLE) the parts; waitDisplay animates them. */
    public void setVisibilityByInteractionArea(int visibility, boolean waitDisplay) {
        boolean show = visibility == View.VISIBLE;
        for (Map.Entry<Integer, View> entry : parts.entrySet()) {
            final View part = entry.getValue();
            if ((part.getVisibility() == View.VISIBLE) == show) {
                continue;
            }
            if (show) {
                part.setVisibility(View.VISIBLE);
                if (waitDisplay) {
                    animate(entry.getKey(), part, true, null);
                }
            } else if (waitDisplay) {
                final int target = visibility;
                animate(entry.getKey(), part, false, () -> part.setVisibility(target));
            } else {
                part.setVisibility(visibility);
            }
        }
    }

    private static void animate(int id, View part, boolean show, AnimationHelper.AnimationActionListener end) {
        if (id == R.id.k_ctrl_layer_part_top) {
            if (show) {
                AnimationHelper.showTop(part, end);
            } else {
                AnimationHelper.hideTop(part, end);
            }
        } else if (id == R.id.k_ctrl_layer_part_left) {
            if (show) {
                AnimationHelper.showLeft(part, end);
            } else {
                AnimationHelper.hideLeft(part, end);
            }
        } else if (id == R.id.k_ctrl_layer_part_right) {
            if (show) {
                AnimationHelper.showRight(part, end);
            } else {
                AnimationHelper.hideRight(part, end);
            }
        } else if (id == R.id.k_ctrl_layer_part_bottom) {
            if (show) {
                AnimationHelper.showBottom(part, end);
            } else {
                AnimationHelper.hideBottom(part, end);
            }
        } else if (end != null) {
            end.onAnimationEnd();
        }
    }

    /** True when any part of the interaction area is showing. */
    public boolean isVisibleByInteractionArea() {
        for (View part : parts.values()) {
            if (part.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }
}
