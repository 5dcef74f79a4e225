// Stand-in for the SlidingMenu library: the two menus sit over the activity's content and are
// shown or hidden at once, with no sliding or dragging; a tap beside an open menu closes it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int LEFT_RIGHT = 1;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_CONTENT = 1;

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnCloseListener {
        void onClose();
    }

    private int mode = LEFT;
    private int behindOffset;
    private View menu;
    private View secondaryMenu;
    private OnOpenedListener openedListener;
    private OnCloseListener closeListener;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    // Without dragging, shadow, fade and touch mode have nothing to act on.
    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int resId) {
    }

    public void setShadowDrawable(int resId) {
    }

    public void setSecondaryShadowDrawable(int resId) {
    }

    public void setFadeDegree(float degree) {
    }

    // The content stays visible this wide beside an open menu.
    public void setBehindOffsetRes(int resId) {
        // In this stub the offset is read only when a menu is added, so it must be set before
        // setMenu. The SlidingMenu library applies it whenever it is set.
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    // Moves the content view's children into this layout, which takes their place.
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            addView(child);
        }
        content.addView(this);
    }

    public void setMenu(int layoutId) {
        menu = addMenu(layoutId, Gravity.LEFT);
    }

    public void setSecondaryMenu(int layoutId) {
        secondaryMenu = addMenu(layoutId, Gravity.RIGHT);
    }

    private View addMenu(int layoutId, int gravity) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, gravity);
        if (gravity == Gravity.LEFT) {
            params.rightMargin = behindOffset;
        } else {
            params.leftMargin = behindOffset;
        }
        // Taps on the menu must not reach the content below it.
        view.setClickable(true);
        view.setVisibility(GONE);
        addView(view, params);
        return view;
    }

    public View getMenu() {
        return menu;
    }

    public View getSecondaryMenu() {
        return secondaryMenu;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public void showMenu() {
        open(menu, secondaryMenu);
    }

    public void showSecondaryMenu() {
        if (mode == LEFT_RIGHT) {
            open(secondaryMenu, menu);
        }
    }

    private void open(View show, View hide) {
        if (show.getVisibility() == VISIBLE) {
            return;
        }
        hide.setVisibility(GONE);
        show.setVisibility(VISIBLE);
        if (openedListener != null) {
            openedListener.onOpened();
        }
    }

    // A touch that starts beside the shown menu is taken from the content; its tap closes the menu.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View shown = shownMenu();
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && shown != null
                && (ev.getX() < shown.getLeft() || ev.getX() >= shown.getRight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (shownMenu() == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            toggle();
        }
        return true;
    }

    private View shownMenu() {
        return menu.getVisibility() == VISIBLE ? menu
                : secondaryMenu.getVisibility() == VISIBLE ? secondaryMenu : null;
    }

    // Closes whichever menu is open, otherwise opens the left one.
    public void toggle() {
        if (shownMenu() != null) {
            menu.setVisibility(GONE);
            secondaryMenu.setVisibility(GONE);
            if (closeListener != null) {
                closeListener.onClose();
            }
        } else {
            showMenu();
        }
    }
}
