/*
 * Wires the live room's co-hosting (RTC) feature into the on-screen layouts: register stores every
 * container and control view, then init hides the multi-person widgets, attaches the control-panel
 * listener, starts the SDK's RTC setup and registers this object as its listener. User taps on the
 * multi-person control panel call into DWLiveCoreHandler, and the handler's callbacks come back
 * through the DWLiveRTCListener methods here. Those callbacks move the video and control views
 * between containers through refreshUI and showMultiRtcPanel, and show toasts and keyed popups.
 * Most branches read the current single/multi, audio/video and multi-stream flags from
 * DWLiveCoreHandler at call time rather than caching them, so register must run before any
 * callback arrives.
 */
package com.bokecc.dwlivedemo.component;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bokecc.dwlivedemo.utils.PermissionRequestBean;
import com.bokecc.dwlivedemo.utils.PermissionUtils;
import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.DWLiveRTCListener;
import com.bokecc.livemodule.live.morefunction.rtc.RTCControlLayout;
import com.bokecc.livemodule.live.morefunction.rtc.RTCVideoLayout;
import com.bokecc.livemodule.live.multirtc.MultiRTCControlLayout;
import com.bokecc.livemodule.live.multirtc.MultiRTCVideoLayout;
import com.bokecc.livemodule.live.multirtc.RtcCommonMsgPopup;
import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.livemodule.popup.FloatingPopupWindow;
import com.bokecc.livemodule.view.BasePopupWindow;
import com.bokecc.livemodule.view.CustomToast;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.common.log.ELog;
import com.bokecc.sdk.mobile.live.stream.LiveStreamPlayMode;
import com.bokecc.sdk.mobile.live.stream.RemoteStreamInfo;
import com.bokecc.sdk.mobile.live.stream.live.rtc.HDMediaView;

/**
 * 直播连麦组件
 */
public class RTCComponent implements DWLiveRTCListener {

    private static final String TAG = "RTCComponent";

    private boolean isInit = false;

    /**
     * Main live player view; when the user leaves RTC in video mode it is re-parented into
     * mVideoContainer or the floating window, and it is switched into and out of RTC mode
     * alongside mRtcVideoLayout.
     */
    private LiveVideoView mLiveVideoView;

    /**
     * Control panel used when the session is not multi-person; every callback below picks this one
     * or mMultiRTCControlLayout by DWLiveCoreHandler.isMultiRtc().
     */
    private RTCControlLayout mRtcControlLayout;

    /**
     * Multi-person mic and camera control panel; its getCurrentState() decides what onCallClick,
     * onBreakClick and onConfigurationChanged do, and showMultiRtcPanel moves it between
     * mLiveMsgLayout, mLiveTopLayout and mVideoRightControlCon.
     */
    private MultiRTCControlLayout mMultiRTCControlLayout;

    /**
     * Multi-person video tiles keyed by stream id, with the local camera preview stored under the
     * id "tag_mine"; showMultiRtcPanel places it in mVideoBottomPanel in portrait and in
     * mVideoRightRTCCon in landscape.
     */
    private MultiRTCVideoLayout mMultiRTCVideoLayout;

    /**
     * Activity given to register; used for runOnUiThread toasts, popups, the permission request,
     * the current orientation and finish() from the must-exit popups.
     */
    private Activity mContext;

    /**
     * Allow-RTC value seen by the previous onRTCModeChanged call, starting false, so that method
     * can show a popup only when the value flips rather than on every mode callback.
     */
    private boolean lastAllowRtcFlag = false;

    /**
     * Holds the teacher's RTC picture; it is placed in mVideoContainer when the video is the main
     * area, otherwise in the floating window.
     */
    private RTCVideoLayout mRtcVideoLayout;

    private RelativeLayout mLiveMsgLayout;// 多人连麦时 麦克风摄像头控制界面依附的布局

    private RelativeLayout mVideoContainer;// 视频区域 可能被老师替换为视频连麦画面

    /**
     * Anchor view for every popup from showPopupWindow; set from rootView in register.
     */
    private ViewGroup mRootView;

    /**
     * Receives the multi-person control panel in landscape whenever the right-hand control
     * container is not in use.
     */
    private ViewGroup mLiveTopLayout;

    // 讲师推流的用户ID
    private String teacherId;

    // 横屏侧拉面板
    private LinearLayout mVideoRightPanel;

    // 连麦视频区域
    private RelativeLayout mVideoRightRTCCon;

    // 连麦控制台区域
    private RelativeLayout mVideoRightControlCon;

    // 底部弹出面板
    private RelativeLayout mVideoBottomPanel;

    // 扩展:悬浮布局视图
    private FloatingPopupWindow mLiveFloatingView;

    /**
     * 按提示类型缓存的弹窗，同一类型只保留一个
     */
    private SparseArray<RtcCommonMsgPopup> popupSparseArray = new SparseArray<>();

    // 状态监听时的提示框id
    private static final int POP_KEY_RTC_SERVICE_INVALID = 0;
    /**
     * Each POP_KEY value indexes popupSparseArray; showing a popup under a key first dismisses and
     * drops any popup already stored under that same key, while popups under different keys can be
     * on screen together.
     */
    private static final int POP_KEY_RTC_OPEN = 1;
    private static final int POP_KEY_MASTER_BREAK = 2;
    private static final int POP_KEY_STREAM_ERROR_MUST_EXIT = 3;
    private static final int POP_KEY_ROOM_SETTING_CHANGE_MUST_EXIT = 4;
    private static final int POP_KEY_NET_INVALID_MUST_EXIT = 5;
    private static final int POP_KEY_CANCEL_APPLY = 6;

    // 直播视频区域
    private LiveRoomLayout mLiveRoomLayout;

    /**
     * Called on rotation to re-lay out the RTC widgets. Landscape gets the right-hand video panel
     * only when the session is multi-person and the control panel reports state 3. In portrait,
     * showMultiRtcPanel takes its portrait branch whatever its second argument is, so the portrait
     * cases below differ only in the logged flag.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onConfigurationChanged]" + "  [newConfig.orientation = " + newConfig.orientation + "]");
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            if (DWLiveCoreHandler.getInstance().isMultiRtc() && mMultiRTCControlLayout.getCurrentState() == 3) {
                // 多人连麦且处于连麦状态（状态值3）
                showMultiRtcPanel(true, true);
            } else {
                // Landscape without an active multi-person call: showMultiRtcPanel then chooses
                // between its multi-stream branch and its plain landscape branch.
                showMultiRtcPanel(true, false);
            }
        } else {
            //竖屏
            if (DWLiveCoreHandler.getInstance().isMultiRtc()) {
                //多人连麦
                if (mMultiRTCControlLayout.getCurrentState() == 3 && DWLiveCoreHandler.getInstance().isVideoRtc()) {
                    //视频连麦多人模式（竖屏）
                    showMultiRtcPanel(false, true);
                } else {
                    //自己是音频多人，或视频多人观察者
                    showMultiRtcPanel(false, false);
                }
            } else {
                showMultiRtcPanel(false, false);
            }
        }
    }

    /**
     * Always returns false, so the key event is left for the caller to handle.
     */
    public boolean performKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Must be called once, with the hosting activity and all views, before any RTC callback can
     * arrive; it stores the views in fields and then runs init.
     */
    public void register(Activity context, View rootView, ViewGroup liveTopLayout, RTCVideoLayout rTCVideoLayout, LiveRoomLayout liveRoomLayout, RelativeLayout videoContainer, FloatingPopupWindow floatingPopupWindow, LiveVideoView liveVideoView, RTCControlLayout rtcControlLayout, MultiRTCControlLayout multiRTCControlLayout,
                         RelativeLayout micAndCameraControl, MultiRTCVideoLayout videoLayout, LinearLayout videoRightPanel, RelativeLayout videoRightRTCCon, RelativeLayout videoRightControlCon, RelativeLayout videoBottomPanel) {

        // A null view argument throws before any field is assigned, so a failed register leaves
        // the component untouched and init never runs.
        if (rTCVideoLayout == null || rootView == null || liveTopLayout == null
                || multiRTCControlLayout == null
                || videoLayout == null
                || floatingPopupWindow == null
                || liveVideoView == null || rtcControlLayout == null || liveRoomLayout == null
                || videoContainer == null || videoRightPanel == null
                || videoRightRTCCon == null || videoRightControlCon == null || videoBottomPanel == null) {
            throw new RuntimeException("demo_bokecc.RTCComponent register params must not be null");
        }

        this.mContext = context;
        this.mRtcVideoLayout = rTCVideoLayout;
        this.mMultiRTCControlLayout = multiRTCControlLayout;
        this.mLiveMsgLayout = micAndCameraControl;
        this.mMultiRTCVideoLayout = videoLayout;
        this.mLiveRoomLayout = liveRoomLayout;
        this.mVideoContainer = videoContainer;
        this.mLiveFloatingView = floatingPopupWindow;
        this.mLiveVideoView = liveVideoView;
        this.mVideoRightPanel = videoRightPanel;
        this.mVideoRightRTCCon = videoRightRTCCon;
        this.mVideoRightControlCon = videoRightControlCon;
        this.mVideoBottomPanel = videoBottomPanel;
        // rootView is cast to ViewGroup here; it serves only as the popup anchor in
        // showPopupWindow.
        mRootView = (ViewGroup) rootView;
        mLiveTopLayout = liveTopLayout;
        this.mRtcControlLayout = rtcControlLayout;

        // init runs last because initMultiRTC and the RTC callbacks use the fields assigned above.
        init();
    }

    /**
     * 初始化连麦配置
     */
    private void init() {
        // Order matters: the multi-person widgets are hidden and their listener attached first,
        // then the handler's RTC setup runs, and only then is this object registered, so callbacks
        // arrive to views that are already prepared.
        DWLiveCoreHandler liveCoreHandler = DWLiveCoreHandler.getInstance();
        initSingleRTC();
        initMultiRTC();
        liveCoreHandler.initRtc();
        liveCoreHandler.setDwLiveRTCListener(this);
        ELog.d(TAG, "[demo_bokecc.RTCComponent.init]  init success");
        isInit = true;
    }

    /**
     * 初始化 单人连麦 配置
     */
    private void initSingleRTC() {
        // Only logs; the single-person controls need no setup in this class.
        ELog.d(TAG, "[demo_bokecc.RTCComponent.initSingleRTC] empty, don`t care");
    }

    /**
     * Shows or hides both the multi-person control panel and its video tiles together; hiding also
     * removes the local "tag_mine" preview so it is not left behind for the next call.
     */
    private void showMultiRtc(boolean flag) {
        mMultiRTCControlLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (!flag) {
            mMultiRTCVideoLayout.removeVideo("tag_mine");
        }
        mMultiRTCVideoLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化 多人连麦 配置
     */
    private void initMultiRTC() {
        // Multi-person widgets start hidden; refreshUI shows them once the room allows
        // multi-person RTC.
        showMultiRtc(false);
        mMultiRTCControlLayout.setOnRTCControlListener(new MultiRTCControlLayout.OnRTCControlListener() {

            // Handles the call button. In state 5 the user is answering an invitation, so it
            // agrees directly and moves the panel to state 6 without asking for permissions.
            // Otherwise it requests camera and audio permission first and only starts the
            // connection when both are granted.
            @Override
            public void onCallClick() {
                // 收到邀请（状态值5）时直接同意，否则先申请摄像头和录音权限
                if (mMultiRTCControlLayout.getCurrentState() == 5) {
                    ELog.d(TAG, "[demo_bokecc.RTCComponent.onCallClick] RECEIVE_CALL");
                    DWLiveCoreHandler.getInstance().agreeRTCCall();
                    // 同意后状态更新
                    mMultiRTCControlLayout.setCurrentState(6);
                } else {
                    ELog.d(TAG, "[demo_bokecc.RTCComponent.onCallClick] NORMAL");
                    PermissionRequestBean bean;
                    bean = new PermissionRequestBean(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO});
                    bean.request(mContext, new PermissionRequestBean.PermissionCallback() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                // The connection is requested as video or audio according to the
                                // room's current RTC type at the moment the permission result
                                // comes back.
                                DWLiveCoreHandler.getInstance().startRTCConnect(DWLiveCoreHandler.getInstance().isVideoRtc());
                            } else {
                                // On refusal nothing is started; the toast tells the user to grant
                                // camera and microphone permission in the system settings.
                                Toast.makeText(mContext, "前往系统权限设置页面中手动打开相机与录音权限后方可使用连麦功能", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }

            // Asks for confirmation before hanging up. The prompt depends on the state: 1 asks to
            // cancel the application, 5 asks to decline the invitation, and any other state asks
            // to end the call. The cancel button is shown, so the user can back out.
            @Override
            public void onBreakClick() {
                String tip;
                switch (mMultiRTCControlLayout.getCurrentState()) {
                    case 1:
                        tip = "确认要取消连麦申请吗？";
                        break;
                    case 5:
                        tip = "确认要拒绝连麦邀请吗？";
                        break;
                    default:
                        tip = "确定要结束连麦吗？";
                        break;
                }
                showPopupWindow(POP_KEY_CANCEL_APPLY, "提示", tip,
                        false, true, new RtcCommonMsgPopup.CommonPopListener() {
                            @Override
                            public void onOkClick(BasePopupWindow popupWindow) {
                                // 取消连麦
                                popupWindow.dismiss();
                                // The state is read again when OK is pressed, not when the popup
                                // opened, so a state that changed meanwhile is handled by its
                                // current value: 5 declines the invitation and anything else
                                // disconnects.
                                if (mMultiRTCControlLayout.getCurrentState() == 5) {
                                    ELog.d(TAG, "[demo_bokecc.RTCComponent.onBreakClick] RECEIVE_CALL");
                                    DWLiveCoreHandler.getInstance().refuseSpeak();
                                } else {
                                    DWLiveCoreHandler.getInstance().disConnectSpeak();
                                }
                            }

                            @Override
                            public void onCancelClick(BasePopupWindow popupWindow) {
                                // 不退出连麦
                                popupWindow.dismiss();
                            }
                        });
            }

            // The control panel reports a hang-up tapped too soon; only a short toast is shown.
            @Override
            public void onBreakDisableClick() {
                showToast("操作频繁，请稍后再试", true);
            }

            // Mic and camera toggles are passed straight to the handler; the panel's own mic and
            // camera icons are set later by onAudioStatusChange and onVideoStatusChange.
            @Override
            public void onMicStateChange(boolean micOpen) {
                ELog.d(TAG, "[demo_bokecc.RTCComponent.onMicStateChange]  [on=" + micOpen + "]");
                DWLiveCoreHandler.getInstance().changeMicState(micOpen);
            }

            @Override
            public void onCameraStateChange(boolean cameraOpen) {
                ELog.d(TAG, "[demo_bokecc.RTCComponent.onCameraStateChange]  [on=" + cameraOpen + "]");
                DWLiveCoreHandler.getInstance().changeCameraState(cameraOpen);
            }

            // currentFront picks which toast text is shown (front or rear camera) before the
            // switch is requested. With the camera off, only a toast is shown and no switch is
            // made.
            @Override
            public void onCameraSwitch(boolean openCamera, boolean currentFront) {
                ELog.d(TAG, "[demo_bokecc.RTCComponent.onCameraSwitch]  [isCameraOn=" + openCamera + ",isCameraFront=" + currentFront + "]");
                if (openCamera) {
                    if (currentFront) {
                        showToast("切换为前置摄像头", true);
                    } else {
                        showToast("切换为后置摄像头", true);
                    }
                    DWLiveCoreHandler.getInstance().switchCamera();
                } else {
                    showToast("摄像头已禁用，不可切换", true);
                }
            }
        });
    }

    /**
     * Toasts are posted with runOnUiThread, so the SDK callbacks below can call this from any
     * thread; before register sets mContext, nothing is shown.
     */
    private void showToast(final String msg, final boolean isShort) {
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomToast.showToast(mContext, msg,
                            isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
                }
            });
        }
    }

    /**
     * 显示连麦widget的样式
     *
     * @param land         是否横屏
     * @param isRtcing     是否为连麦状态 目前只有关系到多人视频教室模式
     */
    private void showMultiRtcPanel(boolean land, boolean isRtcing) {
        // Places the multi-person video and control views for the orientation. Each branch clears
        // the containers it fills and detaches the control panel from its current parent before
        // adding it, because Android refuses addView for a view that already has a parent.
        // Example: landscape while connected puts video and controls in the right panel; portrait
        // puts video in the bottom panel and controls over the chat area.
        ELog.d(TAG, "[demo_bokecc.RTCComponent.showMultiRtcPanel]  [land=" + land + ", isConnected="
                + isRtcing + "]");
        // Landscape while connected: both the video tiles and the controls go into the right-hand
        // panel, and the control panel is switched to its landscape style.
        if (land && isRtcing) {
            // 横屏(视频连麦并处于连麦状态)
            // 展示右侧面板 视频部分直接接管竖屏下的布局容器 将视频信息在横屏下展示
            mVideoRightPanel.setVisibility(View.VISIBLE);

            // Emptying the bottom panel and the right video container detaches the video tiles
            // from whichever of those two containers this class placed them in, so the addView
            // after it does not hit an existing parent.
            mVideoBottomPanel.removeAllViews();
            mVideoRightRTCCon.removeAllViews();
            mVideoRightRTCCon.addView(mMultiRTCVideoLayout);
            // 横屏状态
            mMultiRTCVideoLayout.changeOrientation(land);

            mVideoRightControlCon.removeAllViews();
            // The control panel may sit in the chat area, the top layout or the right container
            // depending on the previous orientation, so it is removed from whatever parent it has.
            ViewGroup micAndCameraControlContainer = (ViewGroup) mMultiRTCControlLayout.getParent();
            if (micAndCameraControlContainer != null) {
                micAndCameraControlContainer.removeView(mMultiRTCControlLayout);
            }
            mVideoRightControlCon.addView(mMultiRTCControlLayout);
            mMultiRTCControlLayout.setLandScape(true);
        } else if (land && DWLiveCoreHandler.getInstance().isMultiStreamMode()) {
            // 横屏（多流模式下未处于连麦状态）
            mVideoRightPanel.setVisibility(View.VISIBLE);
            // 展示视频区域
            mVideoBottomPanel.removeAllViews();
            // Landscape in multi-stream mode while not connected: the video tiles still go to the
            // right-hand panel so the other streams stay visible, but the controls move to the top
            // layout in their non-landscape style.
            mVideoRightRTCCon.removeAllViews();
            mVideoRightRTCCon.addView(mMultiRTCVideoLayout);
            mMultiRTCVideoLayout.changeOrientation(land);
            mVideoBottomPanel.removeAllViews();
            // 右侧控件隐藏
            mVideoRightControlCon.removeAllViews();
            // 控制台放到顶部布局
            ViewGroup micAndCameraControlContainer = (ViewGroup) mMultiRTCControlLayout.getParent();
            if (micAndCameraControlContainer != null) {
                micAndCameraControlContainer.removeView(mMultiRTCControlLayout);
            }
            mLiveTopLayout.addView(mMultiRTCControlLayout);
            mMultiRTCControlLayout.setLandScape(false);
        } else if (land) {
            // 只针对语音连麦和多人视频连麦状态下的观察者有效
            mVideoRightPanel.setVisibility(View.GONE);
            //去除视频区域
            mVideoRightRTCCon.removeAllViews();
            mVideoBottomPanel.removeAllViews();
            // 图标悬浮
            mVideoRightControlCon.removeAllViews();
            // Landscape for audio RTC or a viewer who is not connected: the right panel is hidden
            // with its containers emptied, and the controls move to the top layout.
            ViewGroup micAndCameraControlContainer = (ViewGroup) mMultiRTCControlLayout.getParent();
            if (micAndCameraControlContainer != null) {
                micAndCameraControlContainer.removeView(mMultiRTCControlLayout);
            }
            mLiveTopLayout.addView(mMultiRTCControlLayout);
            mMultiRTCControlLayout.setLandScape(false);
        } else {
            // 竖屏
            // 移除侧边面板 还原状态
            mVideoRightPanel.setVisibility(View.GONE);
            // Portrait: the right panel is hidden and emptied, the video tiles return to the
            // bottom panel, and the controls move back onto mLiveMsgLayout.
            mVideoRightRTCCon.removeAllViews();
            mVideoBottomPanel.removeAllViews();
            // 将视频布局放到底部面板
            mVideoBottomPanel.addView(mMultiRTCVideoLayout);
            mMultiRTCVideoLayout.changeOrientation(land);
            // 另外处理聊天区域的 连麦管理浮窗部分
            ViewGroup micAndCameraControlContainer = (ViewGroup) mMultiRTCControlLayout.getParent();
            if (micAndCameraControlContainer != null) {
                micAndCameraControlContainer.removeView(mMultiRTCControlLayout);
            }
            // mLiveMsgLayout comes from the micAndCameraControl argument of register.
            mLiveMsgLayout.addView(mMultiRTCControlLayout);
            mMultiRTCControlLayout.setLandScape(false);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Only logs; no state is cleared, so every view and listener set up in register stays in
        // place.
        ELog.d(TAG, "[demo_bokecc.RTCComponent.release] release success");
    }

    /**
     * 刷新连麦状态
     */
    private void refreshUI(boolean isRtcing) {
        // Rebuilds the RTC layout from live state. All flags are read fresh: orientation from the
        // activity's current configuration, the RTC modes from the handler, and whether the video
        // is the main area from the room layout. isRtcing comes from the caller: true from
        // onEnterSpeak, false from onDisconnectSpeak and non-low-latency play modes.
        boolean isLand = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean isMultiRtc = DWLiveCoreHandler.getInstance().isMultiRtc();
        boolean isMultiStream = DWLiveCoreHandler.getInstance().isMultiStreamMode();
        boolean isVideoMode = DWLiveCoreHandler.getInstance().isVideoRtc();
        boolean isVideoMain = mLiveRoomLayout.isVideoMain();
        boolean isAllowRtc = DWLiveCoreHandler.getInstance().isAllowRtc();
        ELog.d(TAG, "[demo_bokecc.RTCComponent.refreshUI]  [connected=" + isRtcing + ",isLand=" + isLand
                + ",isMultiRtc=" + isMultiRtc + ",isMultiStream=" + isMultiStream + ",isVideoMode=" + isVideoMode + ",isVideoMain=" + isVideoMain + ",isAllowRtc=" + isAllowRtc + "]");
        // Connected: only video RTC moves views; audio RTC skips straight to notifying the control
        // panels.
        if (isRtcing) {
            // 连麦中 执行流程

            // 视频连麦处于连麦状态下
            if (isVideoMode) {
                // 将rtc窗口添加到视频区域或悬浮窗中
                if (mRtcVideoLayout.getParent() != null) {
                    ((ViewGroup) mRtcVideoLayout.getParent()).removeView(mRtcVideoLayout);
                }
                // The RTC picture follows the main video slot: into the video container when the
                // video is main, otherwise into the floating window, after leaving any previous
                // parent.
                if (isVideoMain) {
                    mVideoContainer.addView(mRtcVideoLayout);
                } else {
                    mLiveFloatingView.addView(mRtcVideoLayout);
                }
                //横屏竖屏处理
                showMultiRtcPanel(isLand, true);
                // 视频状态进入连麦模式
                if (mLiveVideoView != null) {
                    mLiveVideoView.enterRtcMode(isVideoMode);
                }
                if (mRtcVideoLayout != null) {
                    mRtcVideoLayout.enterSpeak(isVideoMode);
                }
            }

            // 通知专属ui
            if (isMultiRtc) {
                // The multi-person panel gets the current allow/type flags before onEnterRTC so it
                // switches to in-call controls that match audio or video mode.
                if (mMultiRTCControlLayout != null) {
                    mMultiRTCControlLayout.onRTCAvailableTypeChange(isAllowRtc, isVideoMode);
                    mMultiRTCControlLayout.onEnterRTC(isVideoMode);
                }
            } else {
                if (mRtcControlLayout != null) {
                    mRtcControlLayout.onEnterRTC(isVideoMode);
                }
            }
        } else {
            // 非多流模式下还原视频区域
            if (!isMultiStream) {
                // Not connected and not in multi-stream mode: the RTC picture is torn down and the
                // normal player is restored to the same main-or-floating slot the RTC picture
                // used.
                if (mRtcVideoLayout != null) {
                    mRtcVideoLayout.disconnectSpeak();
                }
                if (mLiveVideoView != null) {
                    // The player is re-parented only in video mode; in audio mode it stays where
                    // it is and is just taken out of RTC mode.
                    if (isVideoMode) {
                        if (mLiveVideoView.getParent() != null) {
                            ((ViewGroup) mLiveVideoView.getParent()).removeView(mLiveVideoView);
                        }
                        if (isVideoMain) {
                            mVideoContainer.addView(mLiveVideoView);
                        } else {
                            mLiveFloatingView.addView(mLiveVideoView);
                        }
                    }
                    // 视频状态退出连麦模式
                    mLiveVideoView.exitRtcMode();
                }
                // Leaving the multi-person call clears every remote tile and hides the tile area,
                // not just the user's own preview.
                if (isMultiRtc && mMultiRTCVideoLayout != null) {
                    //下麦，抹除
                    mMultiRTCVideoLayout.removeAllVideo();
                    mMultiRTCVideoLayout.setVisibility(View.GONE);
                }
                //恢复连麦面板聊天状态
                if (isVideoMode) {
                    showMultiRtcPanel(isLand, false);
                }
            } else {
                // In multi-stream mode other participants' streams keep playing after the user
                // leaves, so only the local "tag_mine" tile is removed.
                if (isMultiRtc) {
                    //多流模式，只移除自己的画面
                    if (mMultiRTCVideoLayout != null) {
                        mMultiRTCVideoLayout.removeVideo("tag_mine");
                    }
                }
            }

            // 通知专属ui
            if (DWLiveCoreHandler.getInstance().isMultiRtc()) {
                // The control panel is forced to its non-landscape style before onExitRTC; the
                // final showMultiRtcPanel below re-parents it for the current orientation.
                if (mMultiRTCControlLayout != null) {
                    mMultiRTCControlLayout.setLandScape(false);
                    mMultiRTCControlLayout.onRTCAvailableTypeChange(isAllowRtc, isVideoMode);
                    mMultiRTCControlLayout.onExitRTC();
                }
            } else {
                if (mRtcControlLayout != null) {
                    mRtcControlLayout.onExitRTC();
                }
            }

            //麦克风摄像头按钮只在允许多人连麦时显示
            showMultiRtc(false);
            // showMultiRtc(false) runs first, which always drops the local preview; the widgets
            // are then shown again only if the room allows RTC and is multi-person. Example:
            // single-person room, allowed: the widgets stay hidden.
            if (isAllowRtc && isMultiRtc) {
                showMultiRtc(true);
            }

            //横屏竖屏处理
            showMultiRtcPanel(isLand, false);
        }
    }

    /**
     * The SDK reports the user has joined the call; isRtc is only logged, and refreshUI reads the
     * video flag from the handler itself.
     */
    @Override
    public void onEnterSpeak(boolean isRtc) {
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onEnterSpeak]  [isVideoRtc = " + isRtc + "]");
        refreshUI(true);
    }

    /**
     * Also used internally by onSpeakError, onMasterBreak, onRoomSettingChange, onStreamError and
     * onRTCModeChanged to reset the layout to the not-connected state.
     */
    @Override
    public void onDisconnectSpeak() {
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onDisconnectSpeak]");
        refreshUI(false);
    }

    @Override
    public void onSpeakError(final String msg, final int code) {
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onSpeakError]" + "  [msg = " + msg + ", code=" + code + "]  ");
        // The layout is reset before the message is shown, and the message stays up as a long
        // toast.
        onDisconnectSpeak();
        showToast(msg, false);
    }

    @Override
    public void onMessageShow(String msg) {
        showToast(msg, true);
    }

    /**
     * A remote stream is pulled only in multi-stream mode or while the user is in a call;
     * otherwise the announcement is ignored and no view will arrive for it.
     */
    @Override
    public void onRemoteStreamEnable(boolean isVideoRtc, String streamId, String streamType) {
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onRemoteStreamEnable]  [mIsVideoRtc = " + isVideoRtc
                + ", userId = " + streamId + ", role = " + streamType + "]");
        if (DWLiveCoreHandler.getInstance().isMultiStreamMode() || DWLiveCoreHandler.getInstance().isOnCalling()) {
            DWLiveCoreHandler.getInstance().pullRemoteStreamByStreamId(streamId, streamType);
        }
    }

    /**
     * Also reached from onStartCallSuccess with the local preview under the id "tag_mine" and type
     * "student". Inputs with any null among the view, id or type are dropped before any state
     * changes.
     */
    @Override
    public void onRemoteStreamAdded(HDMediaView mediaView, String streamId, String streamType, RemoteStreamInfo streamInfo) {
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onRemoteStreamAdded]" + "  [hdMediaView = " + mediaView + ", userId = " + streamId + ", role = " + streamType + ", info==null = " + (streamInfo == null) + "]");
        // Returning here also means teacherId is not updated.
        if (mediaView == null || streamId == null || streamType == null) {
            return;
        }

        // 记录讲师的id 用于隐藏视频区域时移除其远端流
        if ("teacher".equals(streamType)) {
            teacherId = streamId;
        }

        // The tile area is made visible for any accepted stream, even if no tile ends up added. A
        // teacher stream goes to the single RTC picture when in video RTC or multi-stream mode;
        // any other stream is added as a tile only in multi-person video RTC. Example: a student
        // stream in multi-person audio RTC adds no tile.
        if (mMultiRTCVideoLayout != null) {
            mMultiRTCVideoLayout.setVisibility(View.VISIBLE);
            // 讲师的流放入连麦视频窗口
            if ("teacher".equals(streamType) && (DWLiveCoreHandler.getInstance().isVideoRtc() || DWLiveCoreHandler.getInstance().isMultiStreamMode())) {
                // Same re-parenting rule as refreshUI: the teacher's picture goes to the main
                // video container or the floating window, and both player and RTC picture enter
                // RTC mode with the video flag computed the same way as the branch condition.
                if (mRtcVideoLayout != null) {
                    // 将rtc窗口添加到视频区域或悬浮窗中
                    if (mRtcVideoLayout.getParent() != null) {
                        ((ViewGroup) mRtcVideoLayout.getParent()).removeView(mRtcVideoLayout);
                    }
                    // The media view is attached only after the RTC picture has a parent and is in
                    // speak mode.
                    if (mLiveRoomLayout.isVideoMain()) {
                        mVideoContainer.addView(mRtcVideoLayout);
                    } else {
                        mLiveFloatingView.addView(mRtcVideoLayout);
                    }
                    //进入连麦模式
                    if (mLiveVideoView != null) {
                        mLiveVideoView.enterRtcMode(DWLiveCoreHandler.getInstance().isVideoRtc() || DWLiveCoreHandler.getInstance().isMultiStreamMode());
                    }
                    if (mRtcVideoLayout != null) {
                        mRtcVideoLayout.enterSpeak(DWLiveCoreHandler.getInstance().isVideoRtc() || DWLiveCoreHandler.getInstance().isMultiStreamMode());
                    }
                    //音视频赋值
                    mRtcVideoLayout.addVideo(mediaView, streamId, streamType, streamInfo);
                }
            } else if (DWLiveCoreHandler.getInstance().isVideoRtc() && DWLiveCoreHandler.getInstance().isMultiRtc()) {
                // 其他角色的流加入多人连麦视频区域
                mMultiRTCVideoLayout.addVideo(mediaView, streamId, streamType, streamInfo);
            }
        }
    }

    /**
     * Empty and null ids are logged and ignored. For a valid id, the handler drops the stream
     * first; then both the tile area and the single RTC picture are asked to remove it, because
     * the id may belong to either one.
     */
    @Override
    public void onRemoteStreamRemoved(String streamId) {
        if (streamId == null || streamId.equals("")) {
            ELog.e(TAG, "[demo_bokecc.RTCComponent.onRemoteStreamRemoved]  [userId=" + streamId + "]  userId must not be null");
            return;
        }
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onRemoteStreamRemoved]" + "  [userId = " + streamId + "]");
        DWLiveCoreHandler.getInstance().removeRemoteStreamByStreamId(streamId);

        if (mMultiRTCVideoLayout != null) {
            mMultiRTCVideoLayout.removeVideo(streamId);
            mMultiRTCVideoLayout.getChildCount();
        }

        if (mRtcVideoLayout != null) {
            mRtcVideoLayout.removeVideo(streamId);
        }
    }

    /**
     * The teacher hung up: a long toast is shown and the layout returns to the not-connected
     * state.
     */
    @Override
    public void onMasterBreak() {
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onMasterBreak]  master hang up");
        showToast("讲师中断了您的连麦", false);
        onDisconnectSpeak();
    }

    /**
     * The layout is reset first, then a must-exit popup with its cancel button hidden is shown, so
     * OK, which finishes the activity, is the offered choice.
     */
    @Override
    public void onRoomSettingChange(int code) {
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onRoomSettingChange] may be you need execute re login operation for live room");
        onDisconnectSpeak();
        // Only the ROOM_SETTING_CHANGE code selects the settings-change key and text; every other
        // code is treated as a network problem and uses its own key, so the two prompts never
        // replace each other.
        boolean isSetChange = code == ErrorCode.ROOM_SETTING_CHANGE.getCode();
        showPopupWindow(isSetChange ? POP_KEY_ROOM_SETTING_CHANGE_MUST_EXIT : POP_KEY_NET_INVALID_MUST_EXIT, "提示", isSetChange ? "连麦服务变更，请重新登录" : "您的网络异常，请重新登录，尝试恢复",
                true, false, new RtcCommonMsgPopup.CommonPopListener() {
                    @Override
                    public void onOkClick(BasePopupWindow popupWindow) {
                        // 退出
                        popupWindow.dismiss();
                        if (mContext != null) {
                            mContext.finish();
                        }
                    }

                    @Override
                    public void onCancelClick(BasePopupWindow popupWindow) {
                        // 不退出
                        popupWindow.dismiss();
                    }
                });
    }

    // 流error
    @Override
    public void onStreamError() {
        // The layout is reset, then a popup offers two choices: OK finishes the activity, cancel
        // keeps the user in the room.
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onStreamError]");
        onDisconnectSpeak();
        showPopupWindow(POP_KEY_STREAM_ERROR_MUST_EXIT, "提示", "网络异常，请确认是否重新登录恢复连麦服务", false,
                false, new RtcCommonMsgPopup.CommonPopListener() {
                    @Override
                    public void onOkClick(BasePopupWindow popupWindow) {
                        // 退出
                        popupWindow.dismiss();
                        if (mContext != null) {
                            mContext.finish();
                        }
                    }

                    @Override
                    public void onCancelClick(BasePopupWindow popupWindow) {
                        // 不退出
                        popupWindow.dismiss();
                    }
                });
    }

    /**
     * Handles a change in the room's RTC settings. Popups fire only on a flip of the allow flag
     * against lastAllowRtcFlag: true→false shows "teacher ended RTC", false→true invites the user
     * to apply, and an unchanged value shows nothing. Example: false, false, true gives one
     * invitation popup, on the third call.
     */
    @Override
    public void onRTCModeChanged(boolean isAllowRtc, boolean isMultiRtc, boolean isVideoMode) {
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onRTCModeChanged]  [isAllowRtc = " + isAllowRtc
                + ", isMultiRtc = " + isMultiRtc + ", isVideoRtc = " + isVideoMode + "]");
        // 连麦状态发生改变
        if (!isAllowRtc && lastAllowRtcFlag) {
            showPopupWindow(POP_KEY_MASTER_BREAK, "连麦提示", "讲师结束连麦", true,
                    true, new RtcCommonMsgPopup.CommonPopListener() {
                        @Override
                        public void onOkClick(BasePopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onCancelClick(BasePopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }
                    });
        } else if (isAllowRtc && !lastAllowRtcFlag) {
            showPopupWindow(POP_KEY_RTC_OPEN, "提示", "讲师开启了连麦，赶快去申请吧~",
                    true, true, new RtcCommonMsgPopup.CommonPopListener() {
                        @Override
                        public void onOkClick(BasePopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onCancelClick(BasePopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }
                    });
        }

        // Multi-person rooms reset the layout on any mode change; single-person rooms reset only
        // when RTC is no longer allowed.
        if (isMultiRtc) {
            //多人连麦，模式变化即断开
            onDisconnectSpeak();
        } else {
            //单人连麦,不允许连麦时断开
            if (!isAllowRtc) {
                onDisconnectSpeak();
            }
        }

        //通知连麦控制界面模式变化
        if (DWLiveCoreHandler.getInstance().isMultiRtc()) {
            if (mMultiRTCControlLayout != null) {
                mMultiRTCControlLayout.onRTCAvailableTypeChange(isAllowRtc, DWLiveCoreHandler.getInstance().isVideoRtc());
                //下麦状态恢复
                mMultiRTCControlLayout.onExitRTC();
            }
        } else {
            // The single-person panel is reset only when the allow flag changed, while the
            // multi-person panel is reset on every call.
            if (lastAllowRtcFlag != isAllowRtc) {
                if (mRtcControlLayout != null) {
                    mRtcControlLayout.onExitRTC();
                }
            }
        }

        // Stored last, so the comparisons above always use the previous call's value.
        lastAllowRtcFlag = isAllowRtc;
    }

    /**
     * Only the user's own mic changes produce a toast and update the panel icon. The text depends
     * on who acted: the teacher closing it reads "the teacher turned off your microphone", while
     * the user opening it reads "you have turned on the microphone".
     */
    @Override
    public void onAudioStatusChange(String userId, boolean allowAudio, boolean isSelf,
                                    boolean isMaster) {
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onAudioStatusChange]  [userId=" + userId
                + ", isAllowAudi=" + allowAudio + ", isSelf=" + isSelf + "，isRemote=" + isMaster
                + "]");
        //音频统一处理
        if (mMultiRTCControlLayout != null && isSelf) {
            showToast((isMaster ? "讲师" : "您已") + (allowAudio ? "开启" : "关闭") + "了" + (isMaster ? "您的" : "")
                    + "麦克风", true);
            mMultiRTCControlLayout.setMicOn(allowAudio);
        }
    }

    /**
     * Tiles are updated for every user. For the user's own change the "tag_mine" tile is updated
     * too, because the local preview is stored under that id rather than under the user id.
     */
    @Override
    public void onVideoStatusChange(String userId, boolean allowVideo, boolean isSelf, boolean isMaster) {
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onVideoStatusChange]  [userId=" + userId
                + ", isAllowVideo=" + allowVideo + ", isSelf=" + isSelf + "，isRemote=" + isMaster
                + "]");
        //视频统一处理
        if (mMultiRTCVideoLayout != null) {
            mMultiRTCVideoLayout.updateItemViewState(userId, allowVideo);
            if (isSelf) {
                mMultiRTCVideoLayout.updateItemViewState("tag_mine", allowVideo);
            }
        }
        // As with audio, a toast and an icon update happen only for the user's own camera.
        if (mMultiRTCControlLayout != null && isSelf) {
            showToast((isMaster ? "讲师" : "您已") + (allowVideo ? "开启" : "关闭") + "了" + (isMaster ? "您的" : "")
                    + "摄像头", true);
            mMultiRTCControlLayout.setCameraOn(allowVideo);
        }
    }

    /**
     * 播放模式切换状态回调
     *
     * @param mode 当前模式
     */
    @Override
    public void onPlayModeChange(LiveStreamPlayMode.MODE mode) {
        // Switching back to the low-latency mode restores the RTC picture in video mode whatever
        // the room's RTC type is; every other mode lays out the room as not connected.
        ELog.d(TAG, "[demo_bokecc.RTCComponent.onPlayModeChange]  [mode=" + mode + "]");
        if (mode == LiveStreamPlayMode.MODE.NO_DELAY) {
            //回到极速模式后，重绘rtc窗口
            // 将rtc窗口添加到视频区域或悬浮窗中
            if (mRtcVideoLayout.getParent() != null) {
                ((ViewGroup) mRtcVideoLayout.getParent()).removeView(mRtcVideoLayout);
            }
            if (mLiveRoomLayout.isVideoMain()) {
                mVideoContainer.addView(mRtcVideoLayout);
            } else {
                mLiveFloatingView.addView(mRtcVideoLayout);
            }
            // Unlike refreshUI, the connected flag passed to showMultiRtcPanel is read from the
            // handler instead of being assumed true.
            boolean isLand = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            //横屏竖屏处理
            showMultiRtcPanel(isLand, DWLiveCoreHandler.getInstance().isRtcing());
            // 视频状态进入连麦模式
            if (mLiveVideoView != null) {
                mLiveVideoView.enterRtcMode(true);
            }
            if (mRtcVideoLayout != null) {
                mRtcVideoLayout.enterSpeak(true);
            }
        } else {
            //其他模式下按未连麦状态刷新界面
            refreshUI(false);
        }
    }

    @Override
    public void onHideVideoLayout() {
        // teacherId holds the id of the last teacher stream seen by onRemoteStreamAdded and stays
        // null until one has arrived; all tiles are then cleared and hidden.
        DWLive.getInstance().removeRemoteStream(teacherId, null);
        if (mMultiRTCVideoLayout != null) {
            mMultiRTCVideoLayout.removeAllVideo();
            mMultiRTCVideoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowVideoLayout() {
        if (mMultiRTCVideoLayout != null) {
            mMultiRTCVideoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a failed attempt to join the call. Code -8 goes through onSpeakError, which resets
     * the layout and shows a long toast. Every other code gets a popup under POP_KEY_MASTER_BREAK,
     * so it replaces any popup already shown under that key. In all cases the matching control
     * panel is reset at the end.
     */
    @Override
    public void onStartCallFail(int failCode) {
        if (failCode == -8) {
            //人数已满按连麦错误处理
            onSpeakError("抱歉，连麦人数已达上限", failCode);
        } else if (failCode == -5) {
            // Code -5 shows the same retry text as the final else branch.
            showPopupWindow(POP_KEY_MASTER_BREAK, "提示", "上麦失败，请重试",
                    true, true, new RtcCommonMsgPopup.CommonPopListener() {
                        @Override
                        public void onOkClick(BasePopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onCancelClick(BasePopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }
                    });
        } else if (failCode == -9) {
            //连麦服务器正在初始化
            showPopupWindow(POP_KEY_MASTER_BREAK, "提示", "连麦服务器初始化，请稍后重试",
                    true, true, new RtcCommonMsgPopup.CommonPopListener() {
                        @Override
                        public void onOkClick(BasePopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onCancelClick(BasePopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }
                    });
        } else {
            showPopupWindow(POP_KEY_MASTER_BREAK, "提示", "上麦失败，请重试",
                    true, true, new RtcCommonMsgPopup.CommonPopListener() {
                        @Override
                        public void onOkClick(BasePopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onCancelClick(BasePopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }
                    });
        }

        // Runs after every failure code, returning the active control panel to its idle controls.
        if (DWLiveCoreHandler.getInstance().isMultiRtc()) {
            if (mMultiRTCControlLayout != null) {
                mMultiRTCControlLayout.onExitRTC();
            }
        } else {
            if (mRtcControlLayout != null) {
                mRtcControlLayout.onExitRTC();
            }
        }
    }

    /**
     * The layout is switched to connected first, so the tile area is in place before the local
     * preview is added to it.
     */
    @Override
    public void onStartCallSuccess(HDMediaView mediaView) {
        onEnterSpeak(DWLiveCoreHandler.getInstance().isVideoRtc());
        if (mediaView != null && DWLiveCoreHandler.getInstance().isVideoRtc()) {
            //将自己的画面作为一路流加入
            RemoteStreamInfo streamInfo = new RemoteStreamInfo();
            // The label is "(我)" followed by the viewer's name, falling back to "我" when there is
            // no viewer or the name is null or empty.
            streamInfo.setUserName("(我)" + ((DWLive.getInstance().getViewer() != null && DWLive.getInstance().getViewer().getName() != null && !DWLive.getInstance().getViewer().getName().equals("")) ? DWLive.getInstance().getViewer().getName() : "我"));
            streamInfo.setAllowVideo(true);
            streamInfo.setAllowAudio(true);
            // Routing through onRemoteStreamAdded with type "student" means the preview becomes a
            // tile only in multi-person video RTC, and showMultiRtc(false) later removes it by the
            // id "tag_mine".
            onRemoteStreamAdded(mediaView, "tag_mine", "student", streamInfo);
        }
    }

    /**
     * The next three callbacks forward the call-state change to whichever control panel matches
     * the room's current single or multi-person setting.
     */
    @Override
    public void onStartCall() {
        if (DWLiveCoreHandler.getInstance().isMultiRtc()) {
            if (mMultiRTCControlLayout != null) {
                mMultiRTCControlLayout.onCalling();
            }
        } else {
            if (mRtcControlLayout != null) {
                mRtcControlLayout.onCalling();
            }
        }
    }

    @Override
    public void onReceiveCall() {
        if (DWLiveCoreHandler.getInstance().isMultiRtc()) {
            if (mMultiRTCControlLayout != null) {
                mMultiRTCControlLayout.onReceiveCall();
            }
        } else {
            if (mRtcControlLayout != null) {
                mRtcControlLayout.onReceiveCall();
            }
        }
    }

    @Override
    public void onReceiveCancelCall() {
        if (DWLiveCoreHandler.getInstance().isMultiRtc()) {
            if (mMultiRTCControlLayout != null) {
                mMultiRTCControlLayout.onReceiveCancelCall();
            }
        } else {
            if (mRtcControlLayout != null) {
                mRtcControlLayout.onReceiveCancelCall();
            }
        }
    }

    /**
     * The teacher withdrew the invitation: a long toast is shown and the active panel returns to
     * its idle state; the video layout is not touched.
     */
    @Override
    public void onMasterRefuseCall() {
        showToast("讲师取消了连麦邀请", false);
        //重置连麦状态
        if (DWLiveCoreHandler.getInstance().isMultiRtc()) {
            if (mMultiRTCControlLayout != null) {
                mMultiRTCControlLayout.onExitRTC();
            }
        } else {
            if (mRtcControlLayout != null) {
                mRtcControlLayout.onExitRTC();
            }
        }
    }

    /**
     * Shows a message popup keyed by type so at most one popup per key is stored; hideCancelButton
     * removes the cancel button, and cancelable and listener are passed on to the popup as given.
     */
    private void showPopupWindow(int key, String title, String content,
                                 boolean hideCancelButton, boolean cancelable,
                                 RtcCommonMsgPopup.CommonPopListener listener) {
        // A popup already stored under this key is dismissed if still showing and dropped before
        // the new one is created.
        if (popupSparseArray != null && popupSparseArray.size() > 0 && popupSparseArray.indexOfKey(key) >= 0) {
            RtcCommonMsgPopup pop = popupSparseArray.get(key);
            if (pop.isShowing()) {
                pop.dismiss();
            }
            popupSparseArray.delete(key);
        }

        RtcCommonMsgPopup tmpPop = new RtcCommonMsgPopup(mContext)
                .setTitle(title)
                .setContent(content)
                .setCancelable(cancelable)
                .setListener(listener);
        if (hideCancelButton) {
            tmpPop.setHideCancelBtn();
        }
        // mRootView is non-null once register has succeeded; the popup is stored under its key
        // even when it is not shown.
        if (mRootView != null) {
            tmpPop.show(mRootView);
        }
        popupSparseArray.put(key, tmpPop);
    }

    /**
     * 检查多人会议权限
     */
    public boolean checkMultiVoicePermission(Context context) {
        // Returns true only when camera, audio recording and external-storage write permission are
        // all granted; any single missing one gives false. This check does not request anything
        // and is not called inside this class.
        if (!(PermissionUtils.permitPermission(context, Manifest.permission.CAMERA)
                && PermissionUtils.permitPermission(context, Manifest.permission.RECORD_AUDIO)
                && PermissionUtils.permitPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            //有权限不足
            return false;
        } else {
            return true;
        }
    }
}
