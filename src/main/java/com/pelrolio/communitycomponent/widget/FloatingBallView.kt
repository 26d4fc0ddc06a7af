/*
 * Draggable round floating button that opens a bottom-docked notes dialog. The view handles its
 * own touch events: a short tap without movement shows the nested ReplyDialogFragment, while a
 * drag re-lays the view so its centre follows the finger, kept within the screen size captured at
 * construction. Releasing a drag snaps the ball to the nearer side edge. Each position change is
 * copied into the parent's layout-param margins so later layout passes keep it. The listener given
 * to setOnClick is shared with the dialog, which asks it for starting text and reports edits and
 * saves to it.
 */
package com.pelrolio.communitycomponent.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Outline
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.pelrolio.communitycomponent.R
import com.pelrolio.library.utils.SystemUtils
import com.pelrolio.library.utils.ToastUtils

/***********
 *
 * 自定义一个小悬浮球，可以拖动
 *
 *********/
class FloatingBallView : AppCompatTextView, View.OnTouchListener {
    /**
     * Average position of all pointers, in view coordinates, from the previous event; drag
     * distance is measured from it.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Pointer count of the previous event; a change resets the reference point so that adding or
     * lifting a finger does not make the centroid jump and count as a drag.
     */
    private var lastPointerCount = 0
    /**
     * Set on ACTION_DOWN and never cleared here; moves that arrive before any down are ignored.
     */
    private var canMove = false
    /**
     * Becomes true once the centroid passes the touch slop and stays true until the next down or
     * pointer-count change; on release it decides between tap and drag.
     */
    private var moved = false
    /**
     * Display size filled by getScreenWidthHeight; dragging and edge snapping are bounded by it.
     */
    private var screenPoint = Point()
    private var bottomHeight: Int = 0
    /**
     * One dialog instance per ball, created in every constructor and reused for each tap.
     */
    private val replayDialogFragment: ReplyDialogFragment
    /**
     * Time of the last ACTION_DOWN in milliseconds, -1 before any touch; a release under 500 ms
     * later counts as a tap.
     */
    var downTime: Long = 0
    private var clickListener: OnClickListener? = null
    /**
     * The same listener goes to the dialog, which reads the starting text from it each time its
     * view is created.
     */
    fun setOnClick(clickListener: OnClickListener?) {
        this.clickListener = clickListener
        replayDialogFragment.setOnClick(clickListener)
    }

    /**
     * Dialog callbacks: preTextForEditText supplies the starting text, onEditTextChange receives
     * each edit, and saveNotes runs when Save is pressed within the length limit.
     */
    interface OnClickListener {
        fun preTextForEditText(): String?
        fun saveNotes()
        fun onEditTextChange(s: Editable?)
    }

    fun showFloatingBall() {
        if (visibility != View.VISIBLE) visibility = View.VISIBLE
    }

    fun hideFloatingBall() {
        if (visibility != View.GONE) visibility = View.GONE
    }

    /**
     * Notes editor docked at the bottom of the window. It sits above the bottom bar and, through a
     * SoftKeyBoardListener, is lifted by the keyboard height while the keyboard is open.
     */
    class ReplyDialogFragment : DialogFragment() {
        /**
         * Enforced only when Save is pressed, not while typing.
         */
        private val MAX_NUM_TEXT = 800//超出最大限制
        private lateinit var popupNotesEdit: EditText
        private var clickListener: OnClickListener? = null
        private var barHeight: Int = 0
        fun setOnClick(clickListener: OnClickListener?) {
            this.clickListener = clickListener
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.tk_dialog_fragment)
            // The hosting activity must be an AppCompatActivity, or this cast throws.
            softKeyBoardListener = SoftKeyBoardListener(requireActivity() as AppCompatActivity, onSoftKeyBoardChangeListener)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // ADJUST_NOTHING stops the system from resizing or panning this window for the
            // keyboard; the keyboard callbacks move it by changing y instead.
            dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            val windowParams = dialog!!.window?.attributes
            // With bottom gravity, the y set later is an offset upward from the bottom edge.
            windowParams?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            dialog!!.window?.attributes = windowParams
            val v = inflater.inflate(R.layout.tk_popupwindow_notes, container, false)
            popupNotesEdit = v.findViewById<EditText>(R.id.popup_notes_edit)!!
            v.findViewById<View>(R.id.popup_notes_save)!!.setOnClickListener {
                val length = popupNotesEdit.text.length
                // Example: 850 characters shows an excess of 50 and leaves the dialog open without
                // saving.
                if (length > MAX_NUM_TEXT) {
                    ToastUtils.showShortToast(requireContext(), "超过最大字数限制:${length - MAX_NUM_TEXT}")
                    return@setOnClickListener
                }
                if (clickListener != null) clickListener!!.saveNotes()
                dismiss()
            }
            popupNotesEdit.isFocusable = true
            popupNotesEdit.isFocusableInTouchMode = true
            popupNotesEdit.requestFocus()
            // With no listener or null text the field starts empty with the cursor at 0; otherwise
            // the cursor goes after the text.
            val preText = clickListener?.preTextForEditText()
            popupNotesEdit.setText(preText)
            popupNotesEdit.setSelection(preText?.length ?: 0)
            // Added after setText, so the prefill is not reported to onEditTextChange; only later
            // edits are.
            popupNotesEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s == null) return
                    if (clickListener != null) clickListener!!.onEditTextChange(s)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            return v
        }

        override fun onStart() {
            super.onStart()
            val point = SystemUtils.getWindowSize(requireContext())
            // Full window width and 38.2% of its height, e.g. 764 px for a 2000 px tall window.
            dialog!!.window?.setLayout(point.x, (point.y * 382 / 1000.0f).toInt())

            //更改底部距离
            barHeight = SystemUtils.getBottomRect(requireContext())
            // barHeight is kept because the keyboard callbacks add the keyboard height to it.
            val windowParams = dialog?.window?.attributes
            windowParams?.y = barHeight
            dialog?.window?.attributes = windowParams
        }

        private var softKeyBoardListener: SoftKeyBoardListener? = null

        private val onSoftKeyBoardChangeListener =
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    setBottomHeight(height + barHeight)
                }

                override fun keyBoardHide(height: Int) {
                    setBottomHeight(barHeight)
                }

                //更改底部距离
                fun setBottomHeight(bottomHeight: Int) {
                    // Skips the update while the fragment is not visible, such as a keyboard event
                    // after the dialog closed.
                    if (!isVisible) return
                    val windowParams = dialog?.window?.attributes
                    windowParams?.y = bottomHeight
                    dialog?.window?.attributes = windowParams
                }
            }


        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // Hides the keyboard so it does not stay open over the host screen after the dialog
            // closes.
            hideSoftKeyboard()
        }

        fun hideSoftKeyboard(){
            // Any failure, including a null dialog or window hitting !!, is caught and only
            // printed.
            try {
                dialog!!.window!!.decorView.rootView.let {
                    val imm = dialog!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        override fun onDestroy() {
            super.onDestroy()
            softKeyBoardListener = null
        }
    }

    /**
     * Created on first use with the calling thread's looper; on a thread without a looper, the !!
     * in FunctionHandler throws.
     */
    private val hideFloatingBall by lazy {
        FunctionHandler(Looper.myLooper())
    }

    /**
     * hideFloatingBall queues WHAT_HIDE 1000 ms ahead on the shared lazy handler,
     * removeHideFloatingBall cancels pending ones, and handleMessage runs hide.
     */
    inner class FunctionHandler(looper: Looper?) : Handler(looper!!) {
        val WHAT_HIDE = 1

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                WHAT_HIDE -> hide()
            }
        }

        fun removeHideFloatingBall() {
            hideFloatingBall.removeMessages(WHAT_HIDE)
        }

        fun hideFloatingBall() {
            hideFloatingBall.run {
                val obtainMessage = obtainMessage()
                obtainMessage.what = WHAT_HIDE
                sendMessageDelayed(obtainMessage, 1000)
            }
        }

        private fun hide() {
            this@FloatingBallView.let { floatingBallView ->
                val left = floatingBallView.left
                // Only a ball docked exactly at an edge moves: width 100 on a 1080 px screen turns
                // left 0 into -50 and left 980 into 1030, half off screen.
                val vLeft = when (left) {
                    0 -> -width / 2
                    screenPoint.x - width -> screenPoint.x - width / 2
                    else -> floatingBallView.left
                }
                floatingBallView.layout(
                    vLeft,
                    floatingBallView.top,
                    vLeft + width,
                    floatingBallView.top + height
                )
                floatingBallView.left = vLeft
                refreshLayoutParams()
            }
        }
    }

    constructor(context: Context) : super(context) {
        replayDialogFragment = ReplyDialogFragment()
        getScreenWidthHeight(context)
        // The view handles its own touches, and onTouch consumes every event.
        setOnTouchListener(this)
        downTime = -1
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        replayDialogFragment = ReplyDialogFragment()
        getScreenWidthHeight(context)
        setOnTouchListener(this)
        downTime = -1
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        replayDialogFragment = ReplyDialogFragment()
        getScreenWidthHeight(context)
        setOnTouchListener(this)
        downTime = -1
    }

    @SuppressLint("DrawAllocation")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        val w = measureWidthHeight(widthMeasureSpec)
        val h = measureWidthHeight(heightMeasureSpec)
        // Example: specs of 300 and 200 give a 200 by 200 view; an UNSPECIFIED side counts as 500.
        val minMeasureSize = if (w > h) h else w
        setMeasuredDimension(minMeasureSize, minMeasureSize)
        // A rounded rect whose radius is half the side is a circle, and clipToOutline keeps
        // drawing inside it.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                val rect = Rect(0, 0, minMeasureSize, minMeasureSize)
                if (outline != null) {
                    outline.setRoundRect(
                        rect,
                        (minMeasureSize / 2).toFloat()
                    )//设置圆形出界线，防止过渡绘制
                }
            }
        }
        clipToOutline = true
    }

    private fun measureWidthHeight(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> size
            else -> 500
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // ax and ay become the centroid of all pointers, so multi-finger drags are measured from
        // their average.
        var ax = 0f
        var ay = 0f
        val pointerCount = event.pointerCount
        for (i in 0 until pointerCount) {
            ax += event.getX(i)
            ay += event.getY(i)
        }
        ax /= pointerCount
        ay /= pointerCount
        if (lastPointerCount != pointerCount) {
            moved = false
            lastX = ax
            lastY = ay
        }
        lastPointerCount = pointerCount
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                moved = false
                downTime = System.currentTimeMillis()
                canMove = true
                val x = event.x
                val y = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (!canMove) return true
                // Once the slop is passed, this check is skipped and every move repositions the
                // ball.
                if (!moved) {
                    val dx = ax - lastX
                    val dy = ay - lastY
                    moved = isMoveAction(dx, dy)
                }
                if (moved) {
                    val vx = (event.x - 0).toInt()
                    val vy = (event.y - 0).toInt()
                    // Centres the ball on the first pointer: left 200, touch x 80, width 100 give
                    // l = 230, r = 330. Top also uses width/2, which matches the height because
                    // onMeasure makes the view square.
                    var l = left + vx - width / 2
                    var r = l + width
                    var t = top + vy - width / 2
                    var b = t + height

                    // Clamping keeps the ball's size and its whole area within 0..screenPoint on
                    // each axis.
                    if (l < 0) {
                        l = 0
                        r = 0 + width
                    } else if (r > screenPoint.x) {
                        r = screenPoint.x
                        l = r - width
                    }
                    if (t < 0) {
                        t = 0
                        b = 0 + height
                    } else if (b > screenPoint.y) {
                        b = screenPoint.y
                        t = b - height
                    }
                    layout(l, t, r, b)

                    refreshLayoutParams()
                }
                lastX = ax
                lastY = ay
            }

            MotionEvent.ACTION_UP -> {
                // A tap is a release within 500 ms of the down with no drag. The dialog opens only
                // if it is not already visible, and the context must be an AppCompatActivity or
                // the cast throws.
                if (System.currentTimeMillis() - downTime < 500 && !moved && !replayDialogFragment.isVisible) {
                    replayDialogFragment.show((context as AppCompatActivity).supportFragmentManager, "tag")
                }

                if (moved) {
                    //小手抬起时
                    val vCenter = left + width / 2
                    // Snaps by the ball's centre: screen 1080, width 100, left 600 give centre 650
                    // > 540, so left becomes 980.
                    left = if (vCenter > screenPoint.x / 2) screenPoint.x - width else 0
                    right = left + width

                    //屏幕中间，不是键盘顶部，限制，高度不能动
                    if (screenPoint.y - top < bottomHeight) {
                        bottom = screenPoint.y - bottomHeight
                        top = bottom + width
                    }
                    refreshLayoutParams()
                }
            }
        }
        return true
    }

    /**
     * Stores the current bounds as margins so the parent's next layout keeps the position set by
     * layout(). ConstraintLayout also gets right and bottom gaps to the screen edges. Other
     * LayoutParams types are set back unchanged.
     */
    private fun refreshLayoutParams() {
        //更新布局参数
        val layoutParams = layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.setMargins(left, top, 0, 0)
        } else if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.setMargins(left, top, 0, 0)
        } else if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.setMargins(left, top, screenPoint.x - right, screenPoint.y - bottom)
        } else if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.setMargins(left, top, 0, 0)
        }
        setLayoutParams(layoutParams)
    }


    /**
     * Fills screenPoint in place with the default display size and returns that same Point; only
     * the constructors call it here, so later size changes are not picked up.
     */
    fun getScreenWidthHeight(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        defaultDisplay.getSize(screenPoint)
        return screenPoint
    }

    /**
     * 是否可移动
     * @param dx
     * @param dy
     * @return
     */
    private fun isMoveAction(dx: Float, dy: Float): Boolean {
        // Example: dx 6 and dy 8 give a distance of 10, which counts as a move only if the system
        // touch slop is below 10.
        return Math.sqrt((dx * dx + dy * dy).toDouble()) > ViewConfiguration.get(context).scaledTouchSlop
    }
}
