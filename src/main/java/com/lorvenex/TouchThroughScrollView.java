/*
 * Lets child views receive every touch and finishes the attached Activity on a rightward swipe
 * over the view; setParrent must be called before any swipe.
 */
package com.lorvenex;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class TouchThroughScrollView extends ScrollView {

	private Activity parent;
	
	public TouchThroughScrollView(Context context) {
		super(context);
	}
	
	public TouchThroughScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public TouchThroughScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setParrent( Activity parrent ){
		this.parent = parrent;
	}	
	@Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // super still runs, so the scroll view's own gesture tracking stays updated.
        super.onInterceptTouchEvent(event);
        // 重点是这里，返回false代表不拦截任何事件
        return false;
    }
	
	float downX = 0, upX = 0;
	float downY = 0, upY = 0;
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		if( event.getAction() == MotionEvent.ACTION_DOWN ){
			downX = event.getX();
			downY = event.getY();
		}
		
		if( event.getAction() == MotionEvent.ACTION_UP ){
			upX = event.getX();
			upY = event.getY();
			// 向右横向滑动时关闭所在的 Activity
			if( (upX-downX)>50 && (downY - upY)<80 && (downY - upY)>-80){
				parent.finish();
			}
		}
        super.onTouchEvent(event);
        // Returning true keeps the gesture coming to this view, so ACTION_UP arrives.
        return true;
    }

}
