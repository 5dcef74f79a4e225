package com.lorvenex;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FavorActivity$ResizeWidthAnimation extends Animation{
	final FavorActivity activity;
	private int targetWidth;
	private int startWidth;
	
	private View view ;
	
	public FavorActivity$ResizeWidthAnimation(FavorActivity activity, View view,int wantWidth){
		this.activity = activity;
		targetWidth = wantWidth;
		this.view = view;
		// The start width is read at construction. Before the view is laid out this is 0, so the
		// bar then grows from nothing.
		startWidth = view.getWidth();
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		int newWidth = startWidth + (int) ((targetWidth - startWidth) * interpolatedTime);
		// The layout width changes on every frame, which is why willChangeBounds returns true.
		view.getLayoutParams().width = newWidth;
		view.requestLayout();
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
	}
	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
