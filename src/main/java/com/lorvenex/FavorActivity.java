/*
 * Screen that lists a match's video sources. onCreate reads the match fields, start time, play
 * addresses and text-live flag from the intent extras, builds the title and time, sorts the
 * addresses and inflates one row per source that is not a PC page. Each row animates a speed bar
 * and sends its clicks to one shared VideoSourceClickListener, with the PlayAddr attached as a
 * view tag. The stat event started in onCreate is ended in onDestroy. Two static forwarders expose
 * the private key and URL helpers to code that holds the activity.
 */
package com.lorvenex;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvenex.game.PlayAddr;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import unnamed.FavorCloseListener;
import unnamed.LiveTranscriptClickListener;
import unnamed.VideoSourceClickListener;

/**
 * 视频播放选择界面
 */
public class FavorActivity extends Activity {

	/**
	 * Filled from the "playAddr" extra and sorted in place before the rows are built.
	 */
	public ArrayList<PlayAddr> playAddrList;
	private String matchId;
	private String matchName;
	private String teamA;
	private String teamB;
	/**
	 * This single listener instance serves every clickable view of every row.
	 */
	private VideoSourceClickListener clickListener = new VideoSourceClickListener(
			this);

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favor);
		// Paired with onEventEnd in onDestroy under the same enum and label, so a change to one
		// must be matched in the other.
		ZbskStatProxy.instance().onEventStart(this, StatEnum.STANDING_IMPORTANT_PAGE,
				Constants.LABLE.STANDING_CHOOSE_SOURCE);

		ImageButton closeBtn = (ImageButton) findViewById(R.id.favor_close_button);
		closeBtn.setOnClickListener(new FavorCloseListener(this));

		TextView matchTitle = (TextView) findViewById(R.id.match_title);
		TextView matchTime = (TextView) findViewById(R.id.match_start_time);

		// getExtras() must be non-null, because the screen relies on these extras being present.
		matchId = getIntent().getExtras().getString("cid");
		matchName = getIntent().getExtras().getString("name");
		teamA = getIntent().getExtras().getString("teamA");
		teamB = getIntent().getExtras().getString("teamB");

		String sTitle = null;
		// When both team names are non-empty the title is "teamA VS teamB", for example "Lakers VS
		// Celtics"; otherwise it falls back to the match name.
		if (!"".equals(teamA) && !"".equals(teamB)) {
			sTitle = teamA + " VS " + teamB;
		} else {
			sTitle = matchName;
		}
		// Titles longer than 12 characters get 22sp. "Lakers VS Celtics" has 17 characters, so it
		// takes this branch; shorter titles keep the layout's size.
		if (sTitle.length() > 12) {
			matchTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
		}

		matchTitle.setText(sTitle);
		// The start time is in epoch milliseconds, and getLong gives 0 when the extra is missing.
		long mStartTimeMilis = getIntent().getExtras().getLong("start");
		matchTime.setText(formatStartTime(mStartTimeMilis));

		playAddrList = getIntent().getExtras().getParcelableArrayList(
				"playAddr");
		// PlayAddr must be Comparable. The sort order decides which source comes first and
		// receives the highlighted style in populatePlayAddrs.
		Collections.sort(playAddrList);
		populatePlayAddrs();

		// LiveTranscript
		RelativeLayout liveTranscriptLayout = (RelativeLayout) findViewById(R.id.relativeLayout_livetranscript);
		// getBoolean gives false when the extra is missing, which hides the text-live section.
		Boolean textLiveReady = getIntent().getExtras().getBoolean(
				"textLiveReady");
		String liveTranscriptLink = getIntent().getExtras().getString(
				"textLivePage");
		if (textLiveReady) {
			Button btn_livetranscript = (Button) findViewById(R.id.button_livetranscript);
			btn_livetranscript
					.setOnClickListener(new LiveTranscriptClickListener(this,
							liveTranscriptLink));
		} else {
			liveTranscriptLayout.setVisibility(View.GONE);
		}
		TouchThroughScrollView scrollView = (TouchThroughScrollView) findViewById(R.id.SpeedScrollView);
		scrollView.setParrent(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are both forwarded to the stat proxy so it follows the activity
		// lifecycle.
		ZbskStatProxy.instance().onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ZbskStatProxy.instance().onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ZbskStatProxy.instance().onEventEnd(this,
				StatEnum.STANDING_IMPORTANT_PAGE, Constants.LABLE.STANDING_CHOOSE_SOURCE);
	}

	/**
	 * favor button 列表
	 */
	private void populatePlayAddrs() {
		// Builds one row per displayable source, wires the three clickable views of each row, then
		// writes the shown-source count into the section title.
		LinearLayout pAddrLayout = (LinearLayout) findViewById(R.id.source_list_linear_layout);
		int index = 0;
		int ignoreCnt = 0;
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (final PlayAddr item : playAddrList) {

			// 不显示pc页面
			if (item.getType() == null || item.getType().toLowerCase().equals("pcpage")) {
				ignoreCnt++;
				continue;
			}
			// With a null parent, the layout_ attributes on the item's root are not applied when
			// the row is added.
			View v = inflater.inflate(R.layout.layout_source_item, null);       
			
			TextView itemName = (TextView) v
					.findViewById(R.id.page_link_name_text_view);
			itemName.setText(item.getName());
			
			RelativeLayout speedLayout = (RelativeLayout) v.findViewById(R.id.relativeLayout_speedBar);
			animateSpeedBar(speedLayout, item.getSpeed());
			
			
			Button itemFavor = (Button) v.findViewById(R.id.page_link_favor_btn);

			// The tag is how the shared listener tells which PlayAddr a clicked view belongs to,
			// so all three views must carry it.
			itemFavor.setTag(item);
			itemFavor.setText(getString(R.string.favor_btn_action));
			itemName.setTag(item);
			speedLayout.setTag(item);

			// index counts only the rows shown, so the first non-skipped source in sort order gets
			// the standing text, color026D and the standing background. Every later row gets the
			// favor text and color0261.
			if (index == 0) {
				Drawable drawable = getResources().getDrawable(R.drawable.standing);
				itemFavor.setText(getString(R.string.standing_btn_action));
				itemFavor.setBackgroundColor(getResources().getColor(
						R.color.color026D));
				v.findViewById(R.id.relativeLayout_suceItem).setBackgroundDrawable(drawable);
			} else {
				itemFavor.setText(getString(R.string.favor_btn_action));
				itemFavor.setBackgroundColor(getResources().getColor(
						R.color.color0261));
			}

			itemFavor.setOnClickListener(clickListener);
			itemName.setOnClickListener(clickListener);
			speedLayout.setOnClickListener(clickListener);
			
			pAddrLayout.addView(v);
			index++;
		}

		// 修改显示文字
		TextView matchTitle = (TextView) findViewById(R.id.video_sources_title);
		// Example: 5 addresses with 2 of type pcpage gives 3.
		int cnt = playAddrList.size() - ignoreCnt;

		String sSourceTitle = getString(R.string.video_sources_title);
		// Every "N" in the resource string is replaced by the count, so the text must contain no
		// other capital N.
		sSourceTitle = sSourceTitle.replace("N", Integer.toString(cnt));
		matchTitle.setText(sSourceTitle);
	}

	/**
	 * Static forwarder that lets other classes holding this activity reach the private helper.
	 */
	public static String buildStatKey(FavorActivity activity, String event) {
		return activity.buildStatKey(event);
	}

	private String buildStatKey(String event) {
		String key = "";
		// Example: event "play", match "NBA" and teams Lakers and Celtics give
		// "play--NBA--LakersvsCeltics". Without both teams the result is "play--NBA".
		if (StringUtils.isNotEmpty(teamA) && StringUtils.isNotEmpty(teamB)) {
			key = event + "--" + matchName + "--" + teamA + "vs" + teamB;
		} else {
			key = event + "--" + matchName;
		}
		return key;
	}

	public static String toHttpUrl(FavorActivity activity, String url) {
		return activity.toHttpUrl(url);
	}

	private String toHttpUrl(String url) {
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		return url;
	}

	private String formatStartTime(long start) {
		// Calendar.getInstance(Locale) keeps the device's default time zone, so the printed date
		// and time follow that zone. The day comparison below uses a fixed eight-hour offset
		// instead.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTimeInMillis(start);
		String date = DateFormat.format("M'月'd'日'", calendar).toString();
		// Milliseconds become whole hours, plus 8, then whole days. For example, 40 hours after
		// the epoch gives (40+8)/24 = 2; if now is 20 hours, today is (20+8)/24 = 1, so the start
		// counts as tomorrow.
		Long start_1 = (start / 1000 / 3600 + 8) / 24;
		Long today = (System.currentTimeMillis() / 1000 / 3600 + 8) / 24;

		// 按东八区计算天数
		if (start_1.equals(today)) {
			date += getString(R.string.today_string);
		}
		if (start_1.equals(today + 1)) {
			date += getString(R.string.tomorrow_string);
		}
		String time = DateFormat.format("k:mm", calendar).toString();

		date += " " + time;

		return date;
	}
	
	private void animateSpeedBar(RelativeLayout speedRLLayout,int speed){
		// The bar spans 87dp in pixels, and each speed unit moves one fifth of it. At density 2.0
		// this is 174px; integer division gives 174/5 = 34, so speed 3 gives 102px.
		int speedWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 87, getResources().getDisplayMetrics());
		
		ImageView speedThumb = (ImageView) speedRLLayout.findViewById(R.id.imageView_speedThumb);
		// At speed 0 the thumb's margins are cleared, so it sits at the bar's start before the
		// zero-length move.
		if(speed == 0){
			ViewGroup.MarginLayoutParams rllp = (ViewGroup.MarginLayoutParams) speedThumb.getLayoutParams();
			rllp.setMargins(0, 0, 0, 0);
			speedThumb.requestLayout();
		}
		
		TranslateAnimation transAnimation = new TranslateAnimation(0, speedWidth / 5 * speed, 0, 0);
		// fillAfter keeps the thumb at its end position; without it the thumb jumps back when the
		// second ends.
		transAnimation.setFillAfter(true);
		transAnimation.setDuration(1000);
		transAnimation.setInterpolator(new DecelerateInterpolator(1.3f));
		speedThumb.startAnimation(transAnimation);
	
		ImageView speedProgress = (ImageView)speedRLLayout.findViewById(R.id.imageView_speedProgress);
		// The progress image is widened to the same offset as the thumb over the same duration and
		// interpolator, so the two stay aligned.
		ResizeWidthAnimation resizeW = new ResizeWidthAnimation(this, speedProgress, speedWidth / 5 * speed);
		resizeW.setFillAfter(true);
		resizeW.setDuration(1000);
		resizeW.setInterpolator(new DecelerateInterpolator(1.3f));
		speedProgress.startAnimation(resizeW);
	}

	/**
	 * Animates a view's real layout width on each frame, rather than scaling its drawing, so the
	 * layout around it reflows.
	 */
	public static class ResizeWidthAnimation extends Animation{
		final FavorActivity activity;
		private int targetWidth;
		private int startWidth;

		private View view ;

		public ResizeWidthAnimation(FavorActivity activity, View view,int wantWidth){
			this.activity = activity;
			targetWidth = wantWidth;
			this.view = view;
			// The start width is read at construction. Before the view is laid out getWidth()
			// returns 0, so the bar then grows from zero.
			startWidth = view.getWidth();
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// Example: start 0, target 102 and interpolatedTime 0.5 give 51.
			int newWidth = startWidth + (int) ((targetWidth - startWidth) * interpolatedTime);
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
}
