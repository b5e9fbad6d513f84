/*
 * Lets the user drag a floating window view to move it or to resize it from its edges and corners.
 * On touch down the view's bounds and the raw touch point are saved, and getTouchPosition picks a
 * mode from where the finger landed. Each move then shifts or resizes the bounds by the delta
 * since the previous event and applies them with layout. Resizing keeps the bounds within the
 * limits set by initSize, setMinSize and setMaxSize, and ties height to width through aspectRatio.
 * Moving clamps the window to the root view's visible area. On touch up, the window callback
 * reached through the resize listener is told the window was resized.
 */
package com.miui.accessibility.asr.component.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.speech.access.asr.app.AppHolder;
import com.speech.access.asr.app.R;
import com.speech.access.asr.app.floating.BorderResizeListener;
import com.speech.access.asr.app.floating.FloatWindowCallback;
import com.speech.access.asr.app.floating.FloatWindowLayout;
import com.speech.access.asr.app.floating.NavigationBarUtils;
import com.speech.access.asr.app.floating.ScreenUtils;

import com.miui.accessibility.common.utils.UiUtils;

/**
 * The view is its own touch listener: every constructor registers it and calls initSize, so the
 * screen and size limits are read before any touch arrives.
 */
@SuppressLint("AppCompatCustomView")
public class BorderView extends ImageView implements View.OnTouchListener {
    /**
     * Mode codes stored in mode. They only need to differ from each other and from 0, which
     * handleResize sets after a finished gesture.
     */
    private static final int RESIZE_LEFT_TOP = 17;

    private static final int RESIZE_RIGHT_TOP = 18;

    private static final int RESIZE_LEFT_BOTTOM = 19;

    private static final int RESIZE_RIGHT_BOTTOM = 20;

    private static final int RESIZE_TOP = 21;

    private static final int RESIZE_LEFT = 22;

    private static final int RESIZE_RIGHT = 24;

    private static final int RESIZE_BOTTOM = 23;

    private static final int MOVE_WINDOW = 25;

    /**
     * Gesture mode chosen on touch down and read on every move. It is reset to 0 after a touch up
     * while the view is still visible on screen.
     */
    public int mode;

    /**
     * Raw screen point of the previous touch event. It is overwritten after each move, so each
     * delta is measured from the last event rather than from the gesture start.
     */
    public int touchStartX;
    public int touchStartY;

    /**
     * Minimum width divided by minimum height, used to keep resized bounds in that proportion. For
     * example, a 300 by 400 minimum gives 0.75.
     */
    public float aspectRatio;

    /**
     * Minimum window size read from resources. Once the dragged width or height is larger than
     * this, the other side is derived from aspectRatio.
     */
    public int floatMinWidth;
    public int floatMinHeight;

    /**
     * Limits on the inner size, which is the bounds minus SCREEN_DOUBLE_EXTRA_MARGIN, checked by
     * the resize helpers. These defaults apply until setMinSize or setMaxSize is called.
     */
    public int minHeight = 600;
    public int minWidth = 400;
    public int maxHeight = 900;
    public int maxWidth = 600;

    /**
     * On touch up, handleResize casts this to BorderResizeListener, so it must be that type.
     */
    public OnResizeListener resizeListener = null;

    /**
     * Has no methods; the touch-up path reaches the window callback through the concrete listener
     * type.
     */
    public interface OnResizeListener {
    }

    public BorderView(Context context) {
        super(context);
        setOnTouchListener(this);
        initSize();
    }

    public BorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        initSize();
    }

    public BorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnTouchListener(this);
        initSize();
    }


    /**
     * Performs the same start-of-gesture capture that onTouch does on ACTION_DOWN, for callers
     * that forward events themselves. Call it before handleTouchEvent for each gesture.
     */
    public void setTouchEventStartParam(MotionEvent event) {
        this.viewLeft = getLeft();
        this.viewRight = getRight();
        this.viewTop = getTop();
        this.viewBottom = getBottom();
        this.touchStartY = (int) event.getRawY();
        this.touchStartX = (int) event.getRawX();
        this.mode = getTouchPosition(this, (int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * Forwards to handleResize with this view as the one to lay out, then redraws.
     */
    public  void handleTouchEvent(MotionEvent event) {
        handleResize(this, event, event.getAction());
        invalidate();
    }

    public void setOnResizeListener(OnResizeListener listener) {
        this.resizeListener = listener;
    }

    /**
     * Stores each limit 40 px smaller, matching the two 20 px margins that the resize helpers
     * subtract. For example, setMaxSize(900, 600) gives maxHeight 860 and maxWidth 560, so the
     * outer bounds can reach 900 by 600.
     */
    public void setMaxSize(int maxHeight, int maxWidth) {
        this.maxHeight = maxHeight - 40;
        this.maxWidth = maxWidth - 40;
    }

    /**
     * Works like setMaxSize: setMinSize(640, 440) gives minHeight 600 and minWidth 400, so the
     * outer bounds never go below 640 by 440.
     */
    public void setMinSize(int minHeight, int minWidth) {
        this.minHeight = minHeight - 40;
        this.minWidth = minWidth - 40;
    }

    /**
     * Bounds being resized, in the view's layout coordinates. They are seeded from the view on
     * touch down and changed by each resize step before layout.
     */
    public int viewLeft;
    public int viewRight;
    public int viewTop;
    public int viewBottom;
    /**
     * Screen size from the display metrics. screenHeight may also include navigation bar space, as
     * set in initSize.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * Stays 0 if the platform status bar dimen is not found.
     */
    public int statusBarHeight = 0;
    /**
     * Largest bottom edge used by the resize limits; initSize sets it equal to screenHeight.
     */
    public int screenBottomLimit;

    /**
     * Lets a resized edge go 20 px past the screen on any side. The double value covers both
     * margins and is subtracted from the bounds before the min and max sizes are compared.
     */
    private static final int SCREEN_EDGE_EXTRA_MARGIN = 20;
    private static final int SCREEN_DOUBLE_EXTRA_MARGIN = SCREEN_EDGE_EXTRA_MARGIN * 2;

    /**
     * Must run before any touch, because the resize clamps and aspectRatio depend on the values
     * read here.
     */
    public void initSize() {
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;

        // in full-screen mode the navigation bar area can be used as well
        if (UiUtils.isFullScreen(getContext())) {
            // In portrait, below API level Q or with the gesture line hidden, the full navigation
            // bar height is added. With gesture navigation on Q or later and the line shown, all
            // but 20 px of it is added. Otherwise the metrics height is kept.
            if (!UiUtils.isLandscapeMode(getContext())
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || UiUtils.isHideGestureLine(getContext()))) {
                screenHeight += NavigationBarUtils.getNavigationBarHeight(getContext());
            } else if (NavigationBarUtils.getInstance(getContext()).isGestureMode()
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && !UiUtils.isHideGestureLine(getContext())) {
                screenHeight += (NavigationBarUtils.getNavigationBarHeight(getContext()) - 20);
            }
        }

        screenBottomLimit = screenHeight;

        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        this.floatMinWidth = this.getResources().getDimensionPixelSize(R.dimen.fw_min_width);
        this.floatMinHeight = this.getResources().getDimensionPixelSize(R.dimen.fw_min_height);
        aspectRatio = (float) this.floatMinWidth / (float) this.floatMinHeight;

        // getIdentifier returns 0 when no such platform dimen exists, and statusBarHeight then
        // keeps its 0.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
        }
    }

    /**
     * Sorts a touch by its distance from each edge, with 80 px as the threshold. Corners are
     * tested first, so a touch near two edges resizes both. x and y are converted relative to the
     * root view's screen position.
     */
    public int getTouchPosition(View view, int x, int y) {
        int viewLocation = x;

        View root = view.getRootView();
        if (root != null) {
            int[] rootPosition = new int[2];
            root.getLocationOnScreen(rootPosition);

            viewLocation = x - rootPosition[0];
            y -= rootPosition[1];
        }


        int viewLeft = view.getLeft();
        int viewRight = view.getRight();
        int viewBottom = view.getBottom();
        int viewTop = view.getTop();

        // Distances are absolute, so a touch within 80 px on either side of an edge counts. For
        // example, with bounds left 100, top 200, right 500, bottom 800, a touch at (150, 700)
        // gives offsetLeft 50 and offsetBottom 100, which results in RESIZE_LEFT.
        int offsetLeft = Math.abs(viewLocation - viewLeft);
        int offsetTop = Math.abs(y - viewTop);
        int offsetRight = Math.abs(viewLocation - viewRight);
        int offsetBottom = Math.abs(y - viewBottom);

        // touches near an edge or corner resize, anything else moves the window
        if (offsetLeft < 80 && offsetTop < 80) {
            return RESIZE_LEFT_TOP;
        } else if (offsetRight < 80 && offsetTop < 80) {
            return RESIZE_RIGHT_TOP;
        } else if (offsetLeft < 80 && offsetBottom < 80) {
            return RESIZE_LEFT_BOTTOM;
        } else if (offsetRight < 80 && offsetBottom < 80) {
            return RESIZE_RIGHT_BOTTOM;
        } else if (offsetLeft < 80) {
            return RESIZE_LEFT;
        } else if (offsetTop < 80) {
            return RESIZE_TOP;
        } else if (offsetRight < 80) {
            return RESIZE_RIGHT;
        } else if (offsetBottom < 80) {
            return RESIZE_BOTTOM;
        } else {
            return MOVE_WINDOW;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Stores the bounds, start point and mode on ACTION_DOWN, then passes every action to
     * handleResize. Returning true consumes the event, so the rest of the gesture keeps arriving
     * here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.viewLeft = v.getLeft();
            this.viewRight = v.getRight();
            this.viewTop = v.getTop();
            this.viewBottom = v.getBottom();
            this.touchStartY = (int) event.getRawY();
            this.touchStartX = (int) event.getRawX();
            this.mode = this.getTouchPosition(v, (int) event.getRawX(), (int) event.getRawY());
        }

        handleResize(v, event, action);

        invalidate();
        return true;
    }

    /**
     * Only ACTION_MOVE and ACTION_UP change anything; other actions, such as ACTION_CANCEL, fall
     * through untouched.
     */
    public void handleResize(View v, MotionEvent event, int action) {
        if (action == MotionEvent.ACTION_MOVE) {
            // Delta since the previous event. For example, starting at x 100 and moving to 110 and
            // then 125 gives deltas of 10 and then 15.
            int deltaX = (int) event.getRawX() - touchStartX;
            int deltaY = (int) event.getRawY() - touchStartY;

            switch (mode) {
                case RESIZE_LEFT_TOP:
                    resizeLeft(deltaX);
                    resizeTop(deltaY);
                    break;
                case RESIZE_RIGHT_TOP:
                    resizeRight(deltaX);
                    resizeTop(deltaY);
                    break;
                case RESIZE_LEFT_BOTTOM:
                    resizeLeft(deltaX);
                    resizeBottom(deltaY);
                    break;
                case RESIZE_RIGHT_BOTTOM:
                    resizeRight(deltaX);
                    resizeBottom(deltaY);
                    break;
                case RESIZE_TOP:
                    resizeTop(deltaY);
                    break;
                case RESIZE_LEFT:
                    resizeLeft(deltaX);
                    break;
                case RESIZE_BOTTOM:
                    resizeBottom(deltaY);
                    break;
                case RESIZE_RIGHT:
                    resizeRight(deltaX);
                    break;
                // Shifts the view's current layout bounds by the delta without resizing it, then
                // clamps the result against the screen edges in turn.
                case MOVE_WINDOW:
                    int newLeft = v.getLeft() + deltaX;
                    int newTop = v.getTop() + deltaY;
                    int newRight = v.getRight() + deltaX;
                    int newBottom = v.getBottom() + deltaY;

                    boolean isHideGestureNav = NavigationBarUtils.getInstance(AppHolder.getInstance().context).isGestureMode();
                    int orientation = NavigationBarUtils.getRotation(getDisplay());

                    ScreenUtils.getScreenHeight(getContext().getApplicationContext());
                    int screenWidth = this.getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                    final int statusBarHeightForFloatWindow = this.statusBarHeight;

                    // The left edge may go up to 20 px off screen, and the width is kept.
                    if (newLeft < -SCREEN_EDGE_EXTRA_MARGIN) {
                        newLeft = -SCREEN_EDGE_EXTRA_MARGIN;
                        newRight = newLeft + v.getWidth();
                    }

                    // keep the window inside the visible area of the root view
                    int[] rootLocation = new int[2];
                    this.getRootView().getLocationOnScreen(rootLocation);

                    Rect rootRect = new Rect();
                    this.getRootView().getGlobalVisibleRect(rootRect);
                    // The right edge of the root's visible rect is the right limit; the window
                    // slides left and keeps its width.
                    int rootVisibleWidth = rootRect.right;
                    if (newRight > rootVisibleWidth) {
                        newRight = rootVisibleWidth;
                        newLeft = newRight - v.getWidth();
                    }

                    int statusBarOffset;
                    // When the root sits at the top of the screen and gesture mode is off, the
                    // window cannot rise above the status bar height.
                    if (rootLocation[1] == 0 && !isHideGestureNav) {
                        statusBarOffset = ScreenUtils.getStatusBarHeight(getContext().getApplicationContext());
                    } else {
                        statusBarOffset = 0;
                    }
                    if (newTop < statusBarOffset) {
                        newTop = statusBarOffset;
                        newBottom = newTop + v.getHeight();
                    }

                    // For orientation 2 or 3 without gesture mode, a top above the stored status
                    // bar height is pushed down by the gap, and the bottom moves by the same
                    // amount, so the height is unchanged.
                    if (!isHideGestureNav && (orientation == 2 || orientation == 3)
                            && newTop < statusBarHeightForFloatWindow) {
                        newBottom += (statusBarHeightForFloatWindow - newTop);
                        newTop = statusBarHeightForFloatWindow;
                    }

                    int platformSDK = Build.VERSION.SDK_INT;

                    // Any negative left is then moved back to 0, and the right edge moves by the
                    // same amount.
                    if (newLeft < 0) {
                        newRight -= newLeft;
                        newLeft = 0;
                    }

                    // The root's visible bottom is the lower limit, and the height is kept. For
                    // example, a visible bottom of 2000, a height of 600 and a new bottom of 2100
                    // give top 1400 and bottom 2000.
                    int windowHeight = newBottom - newTop;
                    int screenHeight = rootRect.bottom;
                    if (newBottom > screenHeight) {
                        newTop = screenHeight - windowHeight;
                        newBottom = screenHeight;
                    }

                    v.layout(newLeft, newTop, newRight, newBottom);
                    break;
                default:
                    break;
            }

            // In resize modes the helpers have already moved the stored bounds. These steps cap
            // them to the screen and then to the aspect ratio before layout.
            if (mode != MOVE_WINDOW) {
                if (this.viewTop + this.screenBottomLimit < this.viewBottom) {
                    this.viewBottom = this.viewTop + this.screenBottomLimit;
                }

                if (this.viewLeft + this.screenWidth < this.viewRight) {
                    this.viewRight = this.viewLeft + this.screenWidth;
                }

                if (this.viewLeft < 0) {
                    this.viewLeft = 0;
                }

                // Once the width exceeds the minimum, the height follows width / aspectRatio,
                // capped at screenHeight. For example, a width of 450 with ratio 0.75 gives a
                // height of 600.
                if ((this.viewRight - this.viewLeft) > floatMinWidth) {
                    this.viewBottom = this.viewTop + (int) ((this.viewRight - this.viewLeft) / this.aspectRatio);
                    if (this.viewBottom > this.screenHeight) {
                        this.viewBottom = this.screenHeight;
                    }
                }

                // Then, once the height exceeds the minimum, the left edge is recomputed from
                // height * aspectRatio with the right edge fixed. For example, a height of 600
                // with ratio 0.75 gives a width of 450.
                if ((this.viewBottom - this.viewTop) > floatMinHeight) {
                    this.viewLeft = this.viewRight - (int) ((this.viewBottom - this.viewTop) * this.aspectRatio);
                }

                v.layout(this.viewLeft, this.viewTop, this.viewRight, this.viewBottom);
            }

            // The next move's delta is measured from this event's point.
            this.touchStartX = (int) event.getRawX();
            this.touchStartY = (int) event.getRawY();


        } else if (action == MotionEvent.ACTION_UP) {
            // The resized callback runs only while the view has a non-empty area on screen.
            Rect rect = new Rect();
            getVisibleRect(rect);

            if (rect.width() != 0 && rect.height() != 0) {
                // 0 matches no case in the switch, so moves do nothing until the next touch down
                // picks a mode.
                this.mode = 0;
                if (this.resizeListener != null) {
                    BorderResizeListener listener = (BorderResizeListener) this.resizeListener;
                    if (FloatWindowLayout.getCallback(listener.floatWindow) != null) {
                        // The service is notified first, then the callback's own onResized runs.
                        FloatWindowService.onWindowResized(
                                ((FloatWindowCallback) FloatWindowLayout.getCallback(listener.floatWindow)).service);
                        ((FloatWindowCallback) FloatWindowLayout.getCallback(listener.floatWindow)).onResized();
                    }
                }
            }
        }
    }

    /**
     * Moves the top by diffY, allowing it up to 20 px above 0, then moves it again to keep the
     * inner height within minHeight and maxHeight. For example, with bottom 900 and minHeight 400,
     * a top dragged to 500 gives an inner height of 360, so the top becomes 460.
     */
    public final void resizeTop(int diffY) {
        viewTop += diffY;

        if (viewTop < -SCREEN_EDGE_EXTRA_MARGIN) {
            viewTop = -SCREEN_EDGE_EXTRA_MARGIN;
        }

        if (viewBottom - viewTop - SCREEN_DOUBLE_EXTRA_MARGIN < minHeight) {
            viewTop = viewBottom - minHeight - SCREEN_DOUBLE_EXTRA_MARGIN;
        } else if (viewBottom - viewTop - SCREEN_DOUBLE_EXTRA_MARGIN > maxHeight) {
            viewTop = viewBottom - maxHeight - SCREEN_DOUBLE_EXTRA_MARGIN;
        }
    }

    /**
     * Mirrors resizeTop: the bottom may go 20 px past screenBottomLimit, and the size clamp moves
     * the bottom. That clamp runs last, so it decides the final value.
     */
    public final void resizeBottom(int diffY) {
        viewBottom += diffY;

        if (viewBottom > screenBottomLimit + SCREEN_EDGE_EXTRA_MARGIN) {
            viewBottom = screenBottomLimit + SCREEN_EDGE_EXTRA_MARGIN;
        }

        if (viewBottom - viewTop - SCREEN_DOUBLE_EXTRA_MARGIN < minHeight) {
            viewBottom = viewTop + minHeight + SCREEN_DOUBLE_EXTRA_MARGIN;
        } else if (viewBottom - viewTop - SCREEN_DOUBLE_EXTRA_MARGIN > maxHeight) {
            viewBottom = viewTop + maxHeight + SCREEN_DOUBLE_EXTRA_MARGIN;
        }
    }

    /**
     * Same as resizeTop along x, using the horizontal delta that handleResize passes in. The left
     * edge may go 20 px off screen, and the inner width is kept within minWidth and maxWidth.
     */
    public final void resizeLeft(int diffY) {
        viewLeft += diffY;

        if (viewLeft < -SCREEN_EDGE_EXTRA_MARGIN) {
            viewLeft = -SCREEN_EDGE_EXTRA_MARGIN;
        }

        if (viewRight - viewLeft - SCREEN_DOUBLE_EXTRA_MARGIN < minWidth) {
            viewLeft = viewRight - SCREEN_DOUBLE_EXTRA_MARGIN - minWidth;
        } else if (viewRight - viewLeft - SCREEN_DOUBLE_EXTRA_MARGIN > maxWidth) {
            viewLeft = viewRight - SCREEN_DOUBLE_EXTRA_MARGIN - maxWidth;
        }
    }

    /**
     * The right edge may go 20 px beyond screenWidth, and the size clamp then moves the right
     * edge.
     */
    public final void resizeRight(int diffY) {
        viewRight += diffY;
        if (viewRight > screenWidth + SCREEN_EDGE_EXTRA_MARGIN) {
            viewRight = screenWidth + SCREEN_EDGE_EXTRA_MARGIN;
        }

        if (viewRight - viewLeft - SCREEN_DOUBLE_EXTRA_MARGIN < minWidth) {
            viewRight = viewLeft + SCREEN_DOUBLE_EXTRA_MARGIN + minWidth;
        } else if (viewRight - viewLeft - SCREEN_DOUBLE_EXTRA_MARGIN > maxWidth) {
            viewRight = viewLeft + SCREEN_DOUBLE_EXTRA_MARGIN + maxWidth;
        }
    }


    /**
     * Fills and returns the given rect. The boolean from getGlobalVisibleRect is dropped, so
     * callers test the rect for zero width or height instead.
     */
    public Rect getVisibleRect(Rect rect) {
        this.getGlobalVisibleRect(rect);
        return rect;
    }
}
