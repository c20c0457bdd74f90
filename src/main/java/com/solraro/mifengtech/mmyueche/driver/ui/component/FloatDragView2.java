/*
 * Builds an ImageView inside a RelativeLayout that the user can drag around the screen and that
 * slides to the nearer side edge when released. Each static addFloatDragView overload creates an
 * instance, which records the screen size once per process. The instance then builds and sizes the
 * image, installs the click and touch listeners, and adds the image to the parent. During a drag
 * the touch listener moves the view with layout() only. On release it copies the dropped position
 * into margins and hands the view to setImageViewNearEdge, which animates it to the edge and then
 * fixes it there with new margins. A release more than 5 px from the touch-down point is consumed,
 * so the click listener does not fire.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.app.Activity;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;

/**
 * 可拖动的吸附效果图片
 */
public class FloatDragView2 {

    /**
     * Shared by all instances and filled once by setScreenHW, with -1 meaning not yet measured.
     * The height excludes the status bar, so drag clamping keeps the view within the screen height
     * minus the status bar.
     */
    private static int mScreenHeight = -1;
    private static int mScreenWidth = -1;
    private Activity context;

    /**
     * Static, so it is shared by all instances, but every constructor replaces it with {0, 0}. The
     * snap animation stores the settled left/top here, and {0, 0} makes setFloatDragViewParams use
     * the initial side placement.
     */
    private static int[] lastPosition;//记录上一次图片的位置
    /**
     * 用于判断是否截获触摸事件
     */
    private boolean isIntercept = false;
    /**
     * 图片显示的位置可以选择左和右
     */
    private InitialPosition initialPosition = InitialPosition.RIGHT;
    /**
     * 图片的位置初始化显示的垂直方向距离顶部的距离
     */
    private int initialVerticalOffset = 300;//单位dip

    /**
     * Requested image size in dip; any value of 0 or less falls back to 50 dip wherever layout
     * params are built.
     */
    private int imageWidth = -1;
    private int imageHeight = -1;

    private ImageView mImageView;//图片类

    /**
     * Raw screen coordinates of the last applied move event, used for per-event deltas;
     * startDownX/Y keep the touch-down point for the total-distance check on release.
     */
    private int relativeMoveX;//相对会移动x坐标
    private int relativeMoveY;//相对会移动y坐标
    private int startDownX;//触摸点击x坐标
    private int startDownY;//触摸点击y坐标

    public enum InitialPosition {
        LEFT, RIGHT;
    }

    private FloatDragView2(Activity context) {
        // Only the first instance measures the screen; later ones reuse the static values.
        this.setScreenHW(context);
        this.context = context;
        lastPosition = new int[2];
        lastPosition[0] = 0;
        lastPosition[1] = 0;
    }

    /**
     * 创建可拖动图片并添加到父布局中
     *
     * @param context
     * @param parent
     * @param clickListener
     * @return {@link ImageView}
     */
    public static ImageView addFloatDragView(Activity context, RelativeLayout parent, View.OnClickListener clickListener) {
        // Each call builds a new helper, so every added view gets its own touch state; afterwards
        // the helper is reachable only through the listeners it installed.
        FloatDragView2 dragView = new FloatDragView2(context);
        ImageView view = dragView.getFloatDragView(clickListener);
        parent.addView(view);
        return view;
    }

    /**
     * Same as above but with a caller-supplied drawable instead of the default icon.
     */
    public static ImageView addFloatDragView(Activity context, RelativeLayout parent, View.OnClickListener clickListener, int imageResId) {
        FloatDragView2 dragView = new FloatDragView2(context);
        ImageView view = dragView.getFloatDragView(clickListener, imageResId);
        parent.addView(view);
        return view;
    }

    public static ImageView addFloatDragView(Activity context, RelativeLayout parent, View.OnClickListener clickListener, int imageResId, InitialPosition position) {
        FloatDragView2 dragView = new FloatDragView2(context, position);
        ImageView view = dragView.getFloatDragView(clickListener, imageResId);
        parent.addView(view);
        return view;
    }

    public static ImageView addFloatDragView(Activity context, RelativeLayout parent, View.OnClickListener clickListener, int imageResId, InitialPosition position, int initialVerticalOffset) {
        FloatDragView2 dragView = new FloatDragView2(context, position, initialVerticalOffset);
        ImageView view = dragView.getFloatDragView(clickListener, imageResId);
        parent.addView(view);
        return view;
    }

    public static ImageView addFloatDragView(Activity context, RelativeLayout parent, View.OnClickListener clickListener, int imageResId, InitialPosition position, int initialVerticalOffset, int width, int height) {
        FloatDragView2 dragView = new FloatDragView2(context, position, initialVerticalOffset, width, height);
        ImageView view = dragView.getFloatDragView(clickListener, imageResId);
        parent.addView(view);
        return view;
    }

    private FloatDragView2(Activity context, InitialPosition position) {
        this(context);
        this.initialPosition = position;
    }

    private FloatDragView2(Activity context, InitialPosition position, int initialVerticalOffset) {
        this(context, position);
        this.initialVerticalOffset = initialVerticalOffset;
    }

    /**
     * Each constructor chains to the shorter one, so the screen measurement and the lastPosition
     * reset happen before any field is overridden.
     */
    private FloatDragView2(Activity context, InitialPosition position, int initialVerticalOffset, int width, int height) {
        this(context, position, initialVerticalOffset);
        this.imageWidth = width;
        this.imageHeight = height;
    }

    private ImageView getFloatDragView(View.OnClickListener clickListener) {
        // Returns the existing view if this instance already built one, so params and listeners
        // are set only once.
        if (mImageView != null) {
            return mImageView;
        }
        mImageView = new ImageView(context);
        mImageView.setClickable(true);
        mImageView.setFocusable(true);
        mImageView.setImageResource(R.mipmap.icon_default);
        mImageView.setScaleType(ImageView.ScaleType.FIT_START);
        // The click listener and the touch listener both stay on the view; the touch listener's
        // return value decides whether the click gets through.
        this.setFloatDragViewParams(mImageView);
        mImageView.setOnClickListener(clickListener);
        this.setFloatDragViewTouch(mImageView);
        return mImageView;
    }

    private ImageView getFloatDragView(View.OnClickListener clickListener, int imageResId) {
        if (mImageView != null) {
            return mImageView;
        }
        mImageView = new ImageView(context);
        mImageView.setClickable(true);
        mImageView.setFocusable(true);
        mImageView.setImageResource(imageResId);
        mImageView.setScaleType(ImageView.ScaleType.FIT_START);
        this.setFloatDragViewParams(mImageView);
        mImageView.setOnClickListener(clickListener);
        this.setFloatDragViewTouch(mImageView);
        return mImageView;
    }


    /**
     * 设置图片的布局显示信息
     *
     * @param floatDragView {@link ImageView} 图片
     */
    private void setFloatDragViewParams(View floatDragView) {
        //如果相对于该图片有上一次位置参考位置，则按照上一次参考位置显示图片
        //否则按照初始设置布局显示信息
        int x = lastPosition[0];
        int y = lastPosition[1];
        // {0, 0} means no settled position is recorded, so the view goes on the chosen side, 10 px
        // from that edge and initialVerticalOffset dip from the top. For example, RIGHT with
        // offset 300 gives top margin dip2px(300) and right margin 10.
        if (x == 0 && y == 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (initialPosition == InitialPosition.LEFT) {
                layoutParams.setMargins(10,
                        DisplayUtil.dip2px(context, initialVerticalOffset), 0,
                        0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                layoutParams.setMargins(0,
                        DisplayUtil.dip2px(context, initialVerticalOffset), 10,
                        0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            // Both branches size the view the same way: the requested dip size if positive, else
            // 50 dip.
            if (imageWidth > 0) {
                layoutParams.width = DisplayUtil.dip2px(context, imageWidth);
            } else {
                layoutParams.width = DisplayUtil.dip2px(context, 50);
            }
            if (imageHeight > 0) {
                layoutParams.height = DisplayUtil.dip2px(context, imageHeight);
            } else {
                layoutParams.height = DisplayUtil.dip2px(context, 50);
            }
            floatDragView.setLayoutParams(layoutParams);
        } else {
            // Otherwise only the size is set, with zero margins and no alignment rules, so
            // RelativeLayout places the view at the parent's top-left.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            if (imageWidth > 0) {
                layoutParams.width = DisplayUtil.dip2px(context, imageWidth);
            } else {
                layoutParams.width = DisplayUtil.dip2px(context, 50);
            }
            if (imageHeight > 0) {
                layoutParams.height = DisplayUtil.dip2px(context, imageHeight);
            } else {
                layoutParams.height = DisplayUtil.dip2px(context, 50);
            }
            floatDragView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置图片触摸事件
     *
     * @param floatDragView 触摸的图片
     */
    private void setFloatDragViewTouch(ImageView floatDragView) {
        floatDragView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                // The method returns isIntercept. It is false for down and move, so the view's own
                // touch handling still sees the gesture and can produce a click; it is true only
                // for an up that ended a real drag.
                switch (event.getAction()) {
                    //触摸点击
                    case MotionEvent.ACTION_DOWN:
                        // 初始化数据
                        isIntercept = false;
                        // Raw screen coordinates are used because the view itself moves during the
                        // drag, which would shift view-relative coordinates between events.
                        relativeMoveX = startDownX = (int) event.getRawX();
                        relativeMoveY = startDownY = (int) event.getRawY();
                        break;
                    //触摸移动
                    case MotionEvent.ACTION_MOVE:
                        //如果触摸位置在窗口上方25dip的区域内，禁用该移动操作
                        if ((event.getRawY() < (DisplayUtil.getDaoHangHeight(context) + DisplayUtil.dip2px(context, 25)))) {
                            // The reference point is not updated when a move is skipped, so the
                            // next applied move covers the whole distance travelled inside the
                            // band at once.
                            break;
                        }
                        //如果触摸位置在窗口下方25dip的区域内，禁用该移动操作
                        if (event.getRawY() > (DisplayUtil.getDisplayHeight(context) - (DisplayUtil.getDaoHangHeight(context) + DisplayUtil.dip2px(context, 25)))) {
                            break;
                        }
                        // The delta is measured from the last applied move, not from touch-down,
                        // so each event shifts the view only by the finger's movement since then.
                        int dx = (int) event.getRawX() - relativeMoveX;
                        int dy = (int) event.getRawY() - relativeMoveY;
                        // 再次修正ImageView的左上右下坐标
                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;

                        // ImageView不被拖出屏幕外
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }

                        // Left is clamped first and right second, so a view wider than
                        // mScreenWidth ends up right-aligned. For example, width 150 and left 1000
                        // after dx on a 1080 screen give right 1150, which is clamped to 1080, so
                        // left becomes 930.
                        if (right > mScreenWidth) {
                            right = mScreenWidth;
                            left = right - v.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }

                        // The bottom check runs after the top check, so it wins when both apply;
                        // the limit is the screen height without the status bar.
                        if (bottom > mScreenHeight) {
                            bottom = mScreenHeight;
                            top = bottom - v.getHeight();
                        }

                        // 按照修正过的坐标显示ImageView
                        v.layout(left, top, right, bottom);

                        //再次赋值
                        relativeMoveX = (int) event.getRawX();
                        // Updated only after a move is applied, so the next delta starts from
                        // where the view was last placed.
                        relativeMoveY = (int) event.getRawY();


                        break;
                    //触摸结束
                    case MotionEvent.ACTION_UP:

                        int endMoveX = (int) event.getRawX();
                        int endMoveY = (int) event.getRawY();

                        // Distance is taken from the touch-down point, not the last move. For
                        // example, down at (500, 800) and up at (503, 807) give moveY 7 > 5, so
                        // the release is consumed and no click fires; up at (503, 804) counts as a
                        // tap.
                        int moveX = Math.abs(endMoveX - startDownX);
                        int moveY = Math.abs(endMoveY - startDownY);

                        // 移动距离太小则认定为非移动操作
                        if (5 < moveX || 5 < moveY) {
                            isIntercept = true;
                        } else {
                            isIntercept = false;
                        }

                        // The position set by v.layout() lasts only until the parent lays out
                        // again, so it is copied into the left/top margins here; otherwise the
                        // view would jump back to its previous params on the next layout.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(v.getLeft(), v.getTop(), 0, 0);
                        if (imageWidth > 0) {
                            layoutParams.width = DisplayUtil.dip2px(context, imageWidth);
                        } else {
                            layoutParams.width = DisplayUtil.dip2px(context, 50);
                        }
                        if (imageHeight > 0) {
                            layoutParams.height = DisplayUtil.dip2px(context, imageHeight);
                        } else {
                            layoutParams.height = DisplayUtil.dip2px(context, 50);
                        }
                        v.setLayoutParams(layoutParams);
                        // setLayoutParams only requests a layout, so getLeft() here still returns
                        // the value from the last v.layout() call, which matches the new margins.
                        setImageViewNearEdge(v);

                    // ACTION_UP falls through here, which only breaks; other actions such as
                    // cancel change nothing and return the current isIntercept.
                    default:
                        break;
                }
                // 发生了移动时拦截触摸事件，避免触发点击
                return isIntercept;
            }
        });
    }

    //此方法设置图片吸附到屏幕两边
    private void setImageViewNearEdge(final View view){
        // The side is chosen by comparing the view's horizontal centre with half the screen width.
        // For example, on a 1080 screen with left 700 and width 150, the centre 775 is at least
        // 540, so the view goes right and translates by 1080 - 700 - 150 = 230 px.
        if(view.getLeft() + view.getWidth() /2 < Utils.getScreenSize(this.context).x/2){
            // Slides from the current left edge to x = 0 over 300 ms; fillAfter keeps the view
            // drawn at the end point until the listener fixes it with margins.
            TranslateAnimation animation = new TranslateAnimation(0, -view.getLeft(), 0, 0);
            animation.setDuration(300);
            animation.setRepeatCount(0);
            animation.setFillAfter(true);
            animation.setRepeatMode(0);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The animation moves only the drawing, not the layout; clearing it before
                    // applying margins stops the translation from being applied on top of the new
                    // position.
                    view.clearAnimation();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, view.getTop(), 0, 0);
                    if (imageWidth > 0) {
                        layoutParams.width = DisplayUtil.dip2px(context, imageWidth);
                    } else {
                        layoutParams.width = DisplayUtil.dip2px(context, 50);
                    }
                    if (imageHeight > 0) {
                        layoutParams.height = DisplayUtil.dip2px(context, imageHeight);
                    } else {
                        layoutParams.height = DisplayUtil.dip2px(context, 50);
                    }
                    // The final params take the view's current pixel size, replacing the dip-based
                    // values just computed.
                    layoutParams.height = view.getHeight();
                    layoutParams.width = view.getWidth();
                    view.setLayoutParams(layoutParams);
                    view.postInvalidateOnAnimation();

                    // Records the settled left/top in the static lastPosition.
                    lastPosition[0] = 0;
                    lastPosition[1] = view.getTop();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(animation);
        } else {//方向右侧
            // The right-side target puts the view's right edge on the screen's right edge.
            TranslateAnimation animation = new TranslateAnimation(0, Utils.getScreenSize(this.context).x - view.getLeft()- view.getWidth(), 0, 0);
            animation.setDuration(300);
            animation.setRepeatCount(0);
            animation.setRepeatMode(0);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.clearAnimation();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The left margin is the screen width minus the view width, for example 1080 -
                    // 150 = 930.
                    layoutParams.setMargins(Utils.getScreenSize(FloatDragView2.this.context).x - view.getWidth(), view.getTop(), 0, 0);
                    if (imageWidth > 0) {
                        layoutParams.width = DisplayUtil.dip2px(context, imageWidth);
                    } else {
                        layoutParams.width = DisplayUtil.dip2px(context, 50);
                    }
                    if (imageHeight > 0) {
                        layoutParams.height = DisplayUtil.dip2px(context, imageHeight);
                    } else {
                        layoutParams.height = DisplayUtil.dip2px(context, 50);
                    }
                    layoutParams.width = view.getWidth();
                    layoutParams.height = view.getHeight();
                    view.setLayoutParams(layoutParams);
                    view.postInvalidateOnAnimation();
                    lastPosition[0] = Utils.getScreenSize(FloatDragView2.this.context).x - view.getWidth();
                    lastPosition[1] = view.getTop();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(animation);
        }
    }

    /**
     * The body runs only while mScreenHeight is still -1, so the first instance's measurements
     * serve every later one.
     */
    private void setScreenHW(Activity context) {
        if (mScreenHeight < 0) {
            Point point = Utils.getScreenSize(context);
            mScreenWidth = point.x;
            mScreenHeight = point.y - Utils.getStatusBarHeight(context);
        }
    }
}
