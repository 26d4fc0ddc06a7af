/*
 * Builds the landscape control overlay for a video player, with side panels for speed, the lesson
 * and note list, settings, share and definition. Taps go to onClick, which logs an analytics event
 * and then opens a panel through setVisibilityByListArea. Opening a panel hides the main
 * interaction area, and hiding a panel can show the control group again. The lock button freezes
 * the overlay, so that only the lock itself shows or hides while locked. Note data comes in
 * through setNotesData and addNotes, and note clicks and deletions go back out through the
 * NoteListener; definition choices go out through the DefinitionListener.
 */
package com.pelrolio.mediacomponent.ctrllayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaKeynoteListAdapter;
import com.pelrolio.mediacomponent.entity.MediaNoteListEntity;
import com.jcodeing.kmedia.assist.AnimationHelper;
import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.widget.DragTextView;

/**
 * Acts as its own click listener for every button and as the check-change callback of the note
 * list adapter, so all of its user input comes through onClick, onCheckChange and onViewClicked.
 */
public class MyLandCtrlLayer extends ControlLayerView
        implements View.OnClickListener, MediaKeynoteListAdapter.OnCheckChanged {

    /**
     * Panel codes passed as the type argument of setVisibilityByListArea; they only matter when
     * showing a panel, and a value such as -1 matches none of them.
     */
    private static final int SPEED = 0;
    private static final int CLASS_LIST = 1;
    private static final int SETTING = 2;
    private static final int SHARE = 3;
    private static final int DEFINITION = 4;

    private RelativeLayout rlSpeed;
    private TextView btnSpeed;
    private LinearLayout llMediaList;
    private TextView selectClass;
    private LinearLayout llSetting;
    private ImageView ivSetting;
    private FrameLayout llShare;
    private ImageView ivShare;

    private ImageView leftLock;
    private DragTextView subtitle;


    private TextView tvNote;
    private TextView tvKeynote;
    private LinearLayout llEditRoot;
    private TextView tvEditHor;
    private TextView tvDeleteHor;
    private ListView rightList;
    private TextView noteTitle;


    private boolean is360 = false;
    /**
     * Created by the first setNotesData call; addNotes and the note and edit buttons use it, so
     * note data must be set before they run.
     */
    private MediaKeynoteListAdapter noteAdapter;
    private NoteListener noteListener;
    /**
     * Passed to the note and keynote analytics events; it stays null until setVisibilityByName's
     * counterpart setVideoName is called.
     */
    private String videoName;
    /**
     * Times string from the adapter for the currently checked notes, handed unchanged to
     * NoteListener.deleteNotes; it is overwritten on each check change.
     */
    private String deleteTimes;

    //高清流畅
    private RelativeLayout rlDefinition;
    private TextView btnDefinition;
    private TextView tv1080, tv720;

    /**
     * Hides five setting rows by id, so the layout must already be inflated when this is called.
     */
    public void setIs360(boolean is360) {
        this.is360 = is360;
        findViewById(R.id.ll_timing).setVisibility(View.GONE);
        findViewById(R.id.ll_window_style).setVisibility(View.GONE);
        findViewById(R.id.ll_auto_play).setVisibility(View.GONE);
        findViewById(R.id.ll_auto_rotate).setVisibility(View.GONE);
        findViewById(R.id.ll_skip).setVisibility(View.GONE);
    }

    public MyLandCtrlLayer(Context context) {
        super(context);
    }

    public MyLandCtrlLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLandCtrlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs the superclass parsing first and then forces all four parts on, whatever the attributes
     * said; it returns false only when no TypedArray was supplied.
     */
    @Override
    protected boolean initAttrs(TypedArray a) {
        super.initAttrs(a);
        usePartBottom = true;
        usePartRight = true;
        usePartLeft = true;
        usePartTop = true;
        return (a == null) ? false : true;
    }

    @Override
    protected int getDefaultLayoutId() {
        return R.layout.media_ctrl_layer_land_main;
    }

    /**
     * Binds each panel and button from the default layout and registers this layer as their click
     * listener; every later method relies on these fields being non-null.
     */
    @Override
    protected void initView() {
        super.initView();

        rlSpeed = (RelativeLayout) findViewById(R.id.media_rl_speed);
        btnSpeed = (TextView) findViewById(R.id.media_set_speed_tv);
        btnSpeed.setOnClickListener(this);
        llMediaList = (LinearLayout) findViewById(R.id.ll_rv_parent);
        selectClass = (TextView) findViewById(R.id.media_select_class_num_tv);
        selectClass.setOnClickListener(this);
        llSetting = (LinearLayout) findViewById(R.id.ll_setting);
        ivSetting = (ImageView) findViewById(R.id.iv_setting);
        ivSetting.setOnClickListener(this);
        llShare = (FrameLayout) findViewById(R.id.ll_share);
        ivShare = (ImageView) findViewById(R.id.media_share_hor);
        ivShare.setOnClickListener(this);

        leftLock = (ImageView) findViewById(R.id.part_lock_left);
        leftLock.setOnClickListener(this);
        subtitle = (DragTextView) findViewById(R.id.part_subtitle);

        tvNote = (TextView) findViewById(R.id.tv_note_list_hor);
        tvKeynote = (TextView) findViewById(R.id.tv_keynote_list_hor);
        llEditRoot = (LinearLayout) findViewById(R.id.ll_edit_root);
        tvDeleteHor = (TextView) findViewById(R.id.tv_delete_hor);
        tvEditHor = (TextView) findViewById(R.id.tv_edit_hor);
        rightList = (ListView) findViewById(R.id.media_list_hor);
        noteTitle = (TextView) findViewById(R.id.media_phase_name_hor);
        tvNote.setOnClickListener(this);
        tvKeynote.setOnClickListener(this);
        tvEditHor.setOnClickListener(this);
        tvDeleteHor.setOnClickListener(this);

        rlDefinition = (RelativeLayout) findViewById(R.id.media_rl_definition);
        btnDefinition = (TextView) findViewById(R.id.media_tv_definition);
        btnDefinition.setOnClickListener(this);
        tv1080 = (TextView) findViewById(R.id.tv_definition_1080);
        tv720 = (TextView) findViewById(R.id.tv_definition_720);
        tv1080.setOnClickListener(this);
        tv720.setOnClickListener(this);
    }

    /**
     * Shows or hides the main controls, with the left lock button handled first so that it still
     * responds while the layer is locked.
     */
    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean waitDisplay) {
        if (visibility == View.VISIBLE) {
            // The lock button is only changed when its state differs, so repeated show calls do
            // not restart its slide-in animation.
            if (leftLock.getVisibility() == View.GONE) {
                leftLock.setVisibility(View.VISIBLE);
                if (waitDisplay) {
                    AnimationHelper.showLeft(leftLock, null);
                }
            }
            // While locked, the lock button alone is shown, and the side panels and superclass
            // controls are left untouched.
            if (isLocked()) {
                return;
            }

            // Showing the main controls closes any open side panel; isHandleIntera is false, so
            // the hide path does not call back into this method or show the control group.
            setVisibilityByListArea(View.GONE, true, false, -1);

        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (leftLock.getVisibility() == View.VISIBLE) {
                if (waitDisplay) {
                    // The lock button is set to GONE in the animation end callback, so it stays
                    // visible while it slides out.
                    AnimationHelper.hideLeft(leftLock, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            leftLock.setVisibility(View.GONE);
                        }
                    });
                } else {
                    leftLock.setVisibility(View.GONE);
                }
            }
            // Locked layers return here, so the superclass never hides controls the user cannot
            // see anyway.
            if (isLocked()) {
                return;
            }
        }

        // Reached only when the layer is unlocked, for a visibility of VISIBLE, GONE or INVISIBLE
        // or any other value.
        super.setVisibilityByInteractionArea(visibility, waitDisplay);
    }

    /**
     * 根据列表来隐藏或者显示
     */
    public void setVisibilityByListArea(int visibility, boolean animation, boolean isHandleIntera, int type) {
        // To show, type selects one panel, which is revealed only if it is GONE, after first
        // hiding the interaction area when isHandleIntera is true. To hide, type is ignored, and
        // the chain hides just the first visible panel in the order speed, class list, setting,
        // share, definition. For example, if share and definition were both visible, one call
        // hides share only.
        if (visibility == View.VISIBLE) {
            if (type == SPEED) {
                if (rlSpeed.getVisibility() == View.GONE) {
                    // Hiding the main controls first keeps them from overlapping the panel; a
                    // panel that is already visible skips this and its animation.
                    if (isHandleIntera) {
                        this.setVisibilityByInteractionArea(View.GONE, true);
                    }
                    rlSpeed.setVisibility(View.VISIBLE);
                    if (animation) {
                        AnimationHelper.showRight(rlSpeed, null);
                    }
                }
            } else if (type == CLASS_LIST) {
                if (llMediaList.getVisibility() == View.GONE) {
                    if (isHandleIntera) {
                        this.setVisibilityByInteractionArea(View.GONE, true);
                    }
                    llMediaList.setVisibility(View.VISIBLE);
                    if (animation) {
                        AnimationHelper.showRight(llMediaList, null);
                    }
                }
            } else if (type == SETTING) {
                if (llSetting.getVisibility() == View.GONE) {
                    if (isHandleIntera) {
                        this.setVisibilityByInteractionArea(View.GONE, true);
                    }
                    llSetting.setVisibility(View.VISIBLE);
                    if (animation) {
                        AnimationHelper.showRight(llSetting, null);
                    }
                }
            } else if (type == SHARE) {
                if (llShare.getVisibility() == View.GONE) {
                    if (isHandleIntera) {
                        this.setVisibilityByInteractionArea(View.GONE, true);
                    }
                    llShare.setVisibility(View.VISIBLE);
                    if (animation) {
                        // Share slides in from the bottom; the other panels slide in from the
                        // right.
                        AnimationHelper.showBottom(llShare, null);
                    }
                }
            } else if (type == DEFINITION) {
                if (rlDefinition.getVisibility() == View.GONE) {
                    if (isHandleIntera) {
                        this.setVisibilityByInteractionArea(View.GONE, true);
                    }
                    rlDefinition.setVisibility(View.VISIBLE);
                    if (animation) {
                        AnimationHelper.showRight(rlDefinition, null);
                    }
                }
            }
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (rlSpeed.getVisibility() == View.VISIBLE) {
                if (animation) {
                    // The panel is set to GONE only when the hide animation ends, so a show call
                    // made during the animation still sees it as VISIBLE and does nothing.
                    AnimationHelper.hideRight(rlSpeed, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            rlSpeed.setVisibility(View.GONE);
                        }
                    });
                } else {
                    rlSpeed.setVisibility(View.GONE);
                }
                //显示底部操作栏
                if (isHandleIntera) {
                    // The control group is shown again only when this call handles the interaction
                    // area; getControlGroup is checked before the inherited controlGroup field is
                    // used.
                    if (getControlGroup() != null) {
                        controlGroup.show();
                    }

                }
            } else if (llMediaList.getVisibility() == View.VISIBLE) {
                if (animation) {
                    AnimationHelper.hideRight(llMediaList, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            llMediaList.setVisibility(View.GONE);
                        }
                    });
                } else {
                    llMediaList.setVisibility(View.GONE);
                }
                //显示底部操作栏
                if (isHandleIntera) {
                    if (getControlGroup() != null) {
                        controlGroup.show();
                    }

                }
            } else if (llSetting.getVisibility() == View.VISIBLE) {
                if (animation) {
                    AnimationHelper.hideRight(llSetting, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            llSetting.setVisibility(View.GONE);
                        }
                    });
                } else {
                    llSetting.setVisibility(View.GONE);
                }
                //显示底部操作栏
                if (isHandleIntera) {
                    if (getControlGroup() != null) {
                        controlGroup.show();
                    }

                }
            } else if (llShare.getVisibility() == View.VISIBLE) {
                if (animation) {
                    AnimationHelper.hideBottom(llShare, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            llShare.setVisibility(View.GONE);
                        }
                    });
                } else {
                    llShare.setVisibility(View.GONE);
                }
                //显示底部操作栏
                if (isHandleIntera) {
                    if (getControlGroup() != null) {
                        controlGroup.show();
                    }

                }
            } else if (rlDefinition.getVisibility() == View.VISIBLE) {
                if (animation) {
                    AnimationHelper.hideRight(rlDefinition, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            rlDefinition.setVisibility(View.GONE);
                        }
                    });
                } else {
                    rlDefinition.setVisibility(View.GONE);
                }
                //显示底部操作栏
                if (isHandleIntera) {
                    if (getControlGroup() != null) {
                        controlGroup.show();
                    }

                }
            }
        }

    }

    /**
     * While locked, the layer counts as visible exactly when the lock button shows, because that
     * is the only control present then.
     */
    @Override
    public boolean isVisibleByInteractionArea() {
        if (isLocked()) {
            return leftLock.getVisibility() == View.VISIBLE;
        }

        return super.isVisibleByInteractionArea();
    }


    /**
     * Reports false when there is no control group, so a layer without one never behaves as
     * locked.
     */
    public boolean isLocked() {
        if (getControlGroup() != null && controlGroup.isLocked()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by view id; most branches log an analytics event before opening a panel, so each
     * panel open is counted once per tap.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.media_set_speed_tv) {
            JAnalyticsUtil.player_full_rate(null);
            setVisibilityByListArea(View.VISIBLE, true, true, SPEED);

        } else if (id == R.id.media_select_class_num_tv) {
            JAnalyticsUtil.player_select(null);
            setVisibilityByListArea(View.VISIBLE, true, true, CLASS_LIST);
        } else if (id == R.id.iv_setting) {
            JAnalyticsUtil.player_set(null);
            setVisibilityByListArea(View.VISIBLE, true, true, SETTING);

        } else if (id == R.id.media_share_hor) {
            JAnalyticsUtil.player_share();
            setVisibilityByListArea(View.VISIBLE, true, true, SHARE);
        } else if (id == R.id.part_lock_left) {
            if (getControlGroup() != null) {
                // setLocked is given the inverted state, and its return value picks the locked or
                // unlocked icon and locks or unlocks dragging of the subtitle to match.
                if (controlGroup.setLocked(!controlGroup.isLocked())) {
                    leftLock.setImageResource(R.mipmap.media_clock);
                    subtitle.setLocked(true);
                } else {
                    leftLock.setImageResource(R.mipmap.media_unclock);
                    subtitle.setLocked(false);
                }
            }

        } else if (id == R.id.tv_note_list_hor) {
            // Opens the user notes in the class list panel with the edit bar shown.
            noteTitle.setText("笔记列表");
            JAnalyticsUtil.player_note(videoName);
            llEditRoot.setVisibility(View.VISIBLE);
            // If the list was left in edit mode, the edit label, icon and padding are put back and
            // the delete button is hidden before the list is shown.
            if (isCancel()) {
                tvEditHor.setText("编辑");
                tvEditHor.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.media_hor_edit_icon), null, null, null);
                tvEditHor.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 5));
                tvDeleteHor.setVisibility(View.GONE);
            }
            // Notes and keynotes share the same adapter and list panel; showList switches which
            // data set it shows.
            noteAdapter.showList(MediaKeynoteListAdapter.TYPE_USER);
            setVisibilityByListArea(View.VISIBLE, true, true, CLASS_LIST);
        } else if (id == R.id.tv_keynote_list_hor) {
            noteTitle.setText("看点");
            JAnalyticsUtil.player_point(videoName);
            // Keynotes cannot be edited, so the edit bar is hidden for them.
            llEditRoot.setVisibility(View.GONE);
            noteAdapter.showList(MediaKeynoteListAdapter.TYPE_SYS);
            setVisibilityByListArea(View.VISIBLE, true, true, CLASS_LIST);

        } else if (id == R.id.tv_edit_hor) {
            // The edit mode is kept only in the button text, which isCancel reads, so that label
            // must change in step with noteAdapter.setEdit.
            if (isCancel()) {
                tvEditHor.setText("编辑");
                tvEditHor.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.media_hor_edit_icon), null, null, null);
                tvEditHor.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 5));
                tvDeleteHor.setVisibility(View.GONE);
                noteAdapter.setEdit(false);
            } else {
                // Entering edit mode drops the icon and padding, shows the delete button and
                // resets its label to the bare form with no count.
                tvEditHor.setText("取消");
                tvEditHor.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvEditHor.setCompoundDrawablePadding(0);
                tvDeleteHor.setVisibility(View.VISIBLE);
                noteAdapter.setEdit(true);
                tvDeleteHor.setText("删除");
            }
        } else if (id == R.id.tv_delete_hor) {
            // Nothing happens when no times have been reported yet.
            if (TextUtils.isEmpty(deleteTimes)) {
                return;
            }
            // The bare delete label is two characters, and onCheckChange only sets it when no note
            // is checked; any count suffix makes it longer, as in the example there.
            if (tvDeleteHor.getText().length() == 2) {
                return;
            }
            // Checked rows are removed locally before the listener is told, and the label goes
            // back to its bare form because no row is checked any more.
            noteAdapter.deleteChecked();
            tvDeleteHor.setText("删除");
            // noteListener must have been set through setOnNoteDeleteListener, or this call fails.
            noteListener.deleteNotes(deleteTimes);
        } else if (id == R.id.media_tv_definition) {
            setVisibilityByListArea(View.VISIBLE, true, true, DEFINITION);

        } else if (id == R.id.tv_definition_1080) {
            // The same key strings are later passed to setDefinitionTv to update the button, so
            // the two must match.
            if (definitionListener != null) {
                definitionListener.definition("definition_1080");

            }

        } else if (id == R.id.tv_definition_720) {
            if (definitionListener != null) {
                definitionListener.definition("definition_720");
            }

        }
    }


    /**
     * The note and keynote tabs are shown only when their lists are non-empty, where
     * CollectionUtils treats null as empty. The adapter is built once and then reused through
     * setData.
     */
    public void setNotesData(MediaNoteListEntity noteListEntity) {
        tvKeynote.setVisibility(CollectionUtils.isEmpty(noteListEntity.getSysDot()) ? View.GONE : View.VISIBLE);
        tvNote.setVisibility(CollectionUtils.isEmpty(noteListEntity.getUserDot()) ? View.GONE : View.VISIBLE);
        if (noteAdapter == null) {
            noteAdapter = new MediaKeynoteListAdapter(getContext(), noteListEntity);
            rightList.setAdapter(noteAdapter);
            noteAdapter.setOnCheckChangedListener(this);
        } else {
            noteAdapter.setData(noteListEntity);
        }


    }

    /**
     * Wraps a time and title in a new user dot and appends it; setNotesData must already have
     * created the adapter.
     */
    public void addNotes(int time, String title) {
        MediaNoteListEntity.UserDotBean dotBean = new MediaNoteListEntity.UserDotBean();
        dotBean.setDotTime(time);
        dotBean.setDotTitle(title);
        noteAdapter.addNote(dotBean);
        // The list now holds at least one user note, so the notes tab is revealed if it was hidden
        // for an empty list.
        if (tvNote.getVisibility() == View.GONE) {
            tvNote.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the adapter whenever the checked set changes.
     */
    @Override
    public void onCheckChange(int num, String times) {
        deleteTimes = times;
        // The count is appended only when above zero; for example, three checked notes give the
        // label with a "(3)" suffix, five characters long, which lets the delete click go ahead.
        tvDeleteHor.setText(num > 0 ? "删除(" + num + ")" : "删除");
    }

    /**
     * postion indexes the adapter's current data, so it must refer to the list that is being
     * shown.
     */
    @Override
    public void onViewClicked(String type, int postion) {
        // User notes and system keynotes log different analytics events, each with the video name
        // and the item title.
        if (TextUtils.equals(type, MediaKeynoteListAdapter.TYPE_USER)) {
            JAnalyticsUtil.player_note_detail(videoName, noteAdapter.getData().get(postion).getDotTitle());
        } else {
            JAnalyticsUtil.player_point_detail(videoName, noteAdapter.getData().get(postion).getDotTitle());
        }
        // Hands the clicked item's dot time to the listener, which here needs
        // setOnNoteDeleteListener to have been called.
        noteListener.noteClick(noteAdapter.getData().get(postion).getDotTime());
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    /**
     * The same listener gets both deletions and note clicks.
     */
    public void setOnNoteDeleteListener(NoteListener listener) {
        this.noteListener = listener;
    }


    /**
     * True while the list is in edit mode, judged only by the edit button's current text.
     */
    private boolean isCancel() {
        return TextUtils.equals(tvEditHor.getText(), "取消");
    }

    /**
     * Attaching a listener is what makes the definition button visible; the option taps are
     * ignored while no listener is set.
     */
    public void setDefinitionListener(DefinitionListener listener) {
        this.definitionListener = listener;
        btnDefinition.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the key of the chosen definition, either the 1080 or the 720 string.
     */
    public interface DefinitionListener {
        void definition(String definition);
    }

    private DefinitionListener definitionListener;

    /**
     * Callback for the note list; both methods depend on data that setNotesData or addNotes
     * supplied.
     */
    public interface NoteListener {

        /**
         * Receives the times string the adapter reported for the checked notes.
         */
        void deleteNotes(String deltTimes);

        /**
         * Receives the dot time of the clicked note or keynote.
         */
        void noteClick(int time);

    }

    /**
     * Updates the button label and highlights the matching option while clearing the other one;
     * any key other than the two known strings leaves everything unchanged.
     */
    public void setDefinitionTv(String definition) {

        if (TextUtils.equals(definition, "definition_1080")) {
            btnDefinition.setText("高清");
            tv1080.setBackgroundResource(R.drawable.media_bg_definition_select);
            tv720.setBackgroundResource(R.color.transparent);
        } else if (TextUtils.equals(definition, "definition_720")) {
            btnDefinition.setText("流畅");
            tv720.setBackgroundResource(R.drawable.media_bg_definition_select);
            tv1080.setBackgroundResource(R.color.transparent);
        }
    }

}
