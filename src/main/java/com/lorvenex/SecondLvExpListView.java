/*
 * Caps the measured height of an expandable list at one fixed 42 dp row for each row its adapter
 * reports.
 */
package com.lorvenex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ExpandableListView;

public class SecondLvExpListView extends ExpandableListView{
	/**
	 * 单个组的高度
	 */
	private int itemHeight = (int) TypedValue
			.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, getResources()
					.getDisplayMetrics());

	public SecondLvExpListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * With five rows on a screen of density 2, each row is 84 px and the height is capped at 420
	 * px; AT_MOST lets the list measure shorter.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 获得组的总数
		int groupCount = getAdapter().getCount();
		// ###############代表重新定义该ExpandableListView需要显示多大###################
		int totalHeight = groupCount * itemHeight;
		int mode = MeasureSpec.AT_MOST;
		Log.w("ZBSK", "## group count: " + groupCount + " total height: " + totalHeight);
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(totalHeight, mode);
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
