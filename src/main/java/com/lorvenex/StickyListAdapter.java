/*
 * Holds one static list of games and any number of adapters, each showing a filtered view of it
 * under sticky day headers. globalInit loads saved reminders, registers the update receiver and
 * reads the alarm count. init adds an adapter to the shared registry. updateGameData parses a
 * feed, drops games without times or already ended, and marks reminded games. It then has every
 * registered adapter rebuild its filtered list and redraw, with rows and headers grouped by a day
 * number computed in UTC+8.
 */
package com.lorvenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.google.gson.Gson;
import com.lorvenex.game.Game;
import com.lorvenex.game.Games;
import com.lorvenex.remind.RemindHelper;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import unnamed.GameDataUpdateReceiver;
import unnamed.FirstStickyClickForwarder;
import unnamed.SecondStickyClickForwarder;
import unnamed.ThirdStickyClickForwarder;
import unnamed.StickyTitleHolder;
import unnamed.StickyRemindClickListener;
import unnamed.StickyItemHolder;

public class StickyListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
	/**
	 * Shared by all adapters and replaced whole by updateGameData.
	 */
	private static ArrayList<Game> games = new  ArrayList<Game>();
	/**
	 * Every adapter passed through init; updateGameData refreshes each one, and nothing here
	 * removes an adapter.
	 */
	private static ArrayList<StickyListAdapter> adapters =  new  ArrayList<StickyListAdapter>();
	/**
	 * Null until globalInit runs; updateGameData skips the reminder steps while it is null or
	 * empty.
	 */
	private static LinkedList<Game> remindGames;
	private static int alarmCount;
	// 比赛数据更新广播的 receiver
	private static BroadcastReceiver updateReceiver = new GameDataUpdateReceiver();
	
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Per-adapter rows; they stay empty until changeData runs, which init does not call.
	 */
	private ArrayList<Game> filteredGames= new  ArrayList<Game>();
	/**
	 * Chooses the changeData branch: "all", "hot", "favor", or otherwise a string searched for
	 * league ids.
	 */
	private String filter = "";

	private StickyRemindClickListener clickListener = new StickyRemindClickListener(this);	
	
	public static ArrayList<Game> getGames() {
	    return games;
	}
	public static ArrayList<StickyListAdapter> getAdapters() {
	    return adapters;
	}
	public static LinkedList<Game> getRemindGames() {
		return remindGames;
	}
	
	private static Long currentTime(){
		return System.currentTimeMillis();   	
	}
	
	/**
	 * These static accessors hand an adapter's private context and click listener to code outside
	 * this class.
	 */
	public static Context getContext(StickyListAdapter adapter) {
	   return adapter.context;
	}

	public static void setAlarmCount(int count) {
	   alarmCount= count;
	}
	
	public static int getAlarmCount() {
	 	return  alarmCount;
	}
	
	public static StickyRemindClickListener getClickListener(StickyListAdapter adapter){
		return adapter.clickListener;
	}

	@Override
	public void notifyDataSetChanged() {
		Log.d("StickyListAdapter", "notifyDataSetChanged" + filter);
		super.notifyDataSetChanged();

	}
		
	/**
	 * Rebuilds and redraws only this adapter.
	 */
	public void changeFilter(String filter) {
		this.filter = filter;
		changeData();
		notifyDataSetChanged();
	}

	public void changeData() {
		
		filteredGames.clear();
		// Filter names are compared with ==, so a branch is taken only for the same String
		// instance as the literal, such as a compile-time constant. An equal string built at run
		// time reaches the last branch.
		if(filter == "all") {
			for(int i = 0; i < games.size(); i++) {
			    filteredGames.add(games.get(i));
			}

		}else if(filter == "hot") {
			for(int i = 0; i < games.size(); i++) {
				if(games.get(i).getSignificant()==true) {
					filteredGames.add(games.get(i));
				}
			}
		}else {
			// Favourites are matched by substring. A game passes if favorString contains its
			// league id followed by "_allteams,", or its league id, "_" and either team name.
			String favor = GlobalConfig.instance().favorString;
			if(filter == "favor") {
				for (int i = 0; i < games.size(); i++) {
					if ((StringUtils.isNotEmpty(games.get(i).getLeague()) && (favor.indexOf(games.get(i).getLeague() + "_allteams,") >= 0)) ||
						(StringUtils.isNotEmpty(games.get(i).getTeamA()) && (favor.indexOf(games.get(i).getLeague() + "_" + games.get(i).getTeamA()) >= 0)) ||
						(StringUtils.isNotEmpty(games.get(i).getTeamB()) && (favor.indexOf(games.get(i).getLeague()+ "_" + games.get(i).getTeamB()) >= 0))) {
							filteredGames.add(games.get(i));
					}

				}
			} else {
				for(int i = 0; i < games.size(); i++) {
					// Any other filter is treated as text holding league ids. A game passes when
					// its non-empty league id occurs anywhere in that text, so the filter "12,34"
					// also admits league "2".
					if (StringUtils.isNotEmpty(games.get(i).getLeague()) && (filter.indexOf(games.get(i).getLeague()) >= 0)) {
						filteredGames.add(games.get(i));
					}
				}
			}
		}
	}
	
	/**
	 * Must run before updateGameData for reminders to be applied. The receiver is registered on
	 * the given context for "action_update_game_data", and the alarm count is 0 when nothing was
	 * saved.
	 */
	public static void globalInit(Context context) {
		remindGames = RemindHelper.instance().getRemindGames();
		IntentFilter intentFilter =
				new IntentFilter();
		intentFilter.addAction("action_update_game_data");
		context.registerReceiver(updateReceiver, intentFilter);
		alarmCount = SharedPreferenceUtil.getInt(
				context,
				SharedPreferenceUtil.FILE_REMIND,
				SharedPreferenceUtil.KEY_REMIND_ALARM_COUNT,
				0);
	}
	
	public static void updateGameData(String json) {
		if(json==null || json.equals("")) {
			return;
		}
		
		games = new Gson().fromJson(json, Games.class).getGames();
		
		// A game is dropped when its start or end is missing, or when the current time is past its
		// end. After each removal i steps back, so the game shifted into slot i is checked too.
		for (int i = 0; i < games.size(); i++) { // 删除无效的比赛
			Game game = games.get(i);
			Long start = game.getStart();
			Long end = game.getEnd();
			Long current = currentTime();

			if (start == null || end == null) {
				games.remove(i);
				i--;
				continue;
		    }

			if (end!=null && current.compareTo(end) > 0) { // 转播结束
				games.remove(i);
				i--;
			}
	    }
		
		if(remindGames!= null && remindGames.size()!= 0)	
		{	
		  boolean needUpdate = false;
		  // Reminders that start within TIME_TO_SEND_NOTIFICATION of now, or have already started,
		  // are removed through the iterator. The saved list is rewritten only if one was removed.
		  for (Iterator<Game> iter = remindGames.iterator(); iter.hasNext();) {
				long timeToStart = iter.next().getStart()- System.currentTimeMillis();												
				if( timeToStart<=Constants.TIME_TO_SEND_NOTIFICATION) {
					iter.remove();
					needUpdate = true;
				}
		  }					
		  
		  if (needUpdate) {
			  RemindHelper.instance().saveRemindGames(remindGames);
		  }
		 
		  // Matching uses Game.equals; each matched game gets the remind flag and the reminder's
		  // alarm count.
		  for (int i = 0; i < games.size(); i++) {
			for (int j = 0; j < remindGames.size(); j++) {   
				if(games.get(i).equals(remindGames.get(j))) {
					games.get(i).setRemind(true);
					games.get(i).setAlarmCount(remindGames.get(j).getAlarmCount());
						}
		   }
	   }
	}
		
	// Each registered adapter rebuilds its rows from the new games and redraws.
	for (int j = 0; j < adapters.size(); j++) {
		adapters.get(j).changeData();
		adapters.get(j).notifyDataSetChanged();
	}		
}
		
	/**
	 * Must be called before use, because getView and getHeaderView inflate through the inflater
	 * set here.
	 */
	public void init(Context context, String filter) {
		this.filter = filter;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);

		adapters.add(this);
	}

	@Override
	public int getCount() {
		return this.filteredGames.size();
	}

	@Override
	public Object getItem(int position) {
		return this.filteredGames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.d("StickyListAdapter", "getView position : " + position);
		
		StickyItemHolder holder;

		if (null == convertView) {
			convertView = this.inflater.inflate(R.layout.zbsk_sticky_list_item, parent, false);
			
			holder = new StickyItemHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (StickyItemHolder) convertView.getTag();
		}

		/* 判断有数据才填充 */
		if (this.filteredGames.size() > 0 && position < this.filteredGames.size()) {

			/* 根据当前时间来判断样式和状态 */
			Game game = this.filteredGames.get(position);
			
			Long start = game.getStart();
			Long end = game.getEnd();
			Long present = currentTime();
			
			// Shows the hour and minute of the start time on a 24-hour clock.
			Calendar cal = Calendar.getInstance(Locale.CHINA);
			cal.setTimeInMillis(start);
	        String dateStr = DateFormat.format("kk':'mm", cal).toString(); 

			holder.titleText.setText(dateStr);
			
			String teamA = game.getTeamA();
			String teamB = game.getTeamB();
			// With both teams present, the subtitle shows the game name and the status shows "A :
			// B". Otherwise the subtitle is hidden at size 0, and a name over six characters is
			// split at its midpoint. A nine-character name becomes four characters, a line break,
			// then five.
			if (teamA.length() > 0 && teamB.length() > 0) {
				holder.subtitleText.setTextSize(13);
				holder.subtitleText.setText(game.getName());
				holder.statusText.setText(teamA + " : " + teamB);
			} else {
				holder.subtitleText.setText("");
				holder.subtitleText.setTextSize(0);
				String desc = game.getName();
				int length = desc.length();
				if(length > 6) {
					desc = desc.substring(0, length/2) + "\n" +desc.substring(length/2);
				}
				holder.statusText.setText(desc);
			}

			holder.remindButton.setBackgroundColor(Color.rgb(28, 198, 154));
	
			// The tag carries this row's game to the shared click listener.
			holder.remindButton.setTag(this.filteredGames.get(position));
			holder.remindButton.setOnClickListener(clickListener);
			

			// A game counts as live from TIME_TO_SEND_NOTIFICATION before its start until its end;
			// only then are taps on the three texts sent through the forwarders.
			if (start-Constants.TIME_TO_SEND_NOTIFICATION <= currentTime() && end-currentTime() >0) { // 转播中或即将转播
				holder.remindButton.setText("正在直播");
				holder.titleText.setOnClickListener(new FirstStickyClickForwarder(this, holder));
				holder.subtitleText.setOnClickListener(new SecondStickyClickForwarder(this, holder));
				holder.statusText.setOnClickListener(new ThirdStickyClickForwarder(this, holder));
			} else { // 转播信息有效期前后
				// Clearing the listeners matters because rows are recycled and would otherwise
				// keep the forwarders of a live game.
				holder.titleText.setOnClickListener(null);
				holder.subtitleText.setOnClickListener(null);
				holder.statusText.setOnClickListener(null);
				// An ended game and a reminded game get a grey button with their own labels; any
				// other game gets the darker blue reminder button.
				if(present.compareTo(end) > 0) {
					holder.remindButton.setText("已结束");
					holder.remindButton.setBackgroundColor(Color.rgb(126, 126, 126));
				} else if (game.isRemind()) {
					holder.remindButton.setText("取消提醒");
					holder.remindButton.setBackgroundColor(Color.rgb(126, 126, 126));
				} else {
					holder.remindButton.setText("提醒");
					holder.remindButton.setBackgroundColor(Color.rgb(56, 73, 94));
				}	
			}
			// 计算下一日期线是否显示
			int flag = View.INVISIBLE;
			if (position < this.filteredGames.size() - 1) {
				Long start2 = this.filteredGames.get(position+1).getStart();
				// Day number = (hours since the epoch + 8) / 24, so days change at midnight UTC+8:
				// hour 39 gives day 1 and hour 40 gives day 2. The icon shows only when the next
				// game starts on the same day, and the last row keeps it hidden.
				start = (start/1000/3600+8)/24;
				start2 = (start2/1000/3600+8)/24;
				if (start.equals(start2)) {
					flag = View.VISIBLE;
				}
			}
			
            holder.iconImage.setVisibility(flag);
		}	
		
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		StickyTitleHolder holder;

		if (null == convertView) {
			convertView = this.inflater.inflate(R.layout.zbsk_title_divider, parent, false);
			
			holder = new StickyTitleHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (StickyTitleHolder) convertView.getTag();
		}

		String header = "";
		
		if (this.filteredGames.size() > 0 && position < this.filteredGames.size()) {
			Long start = this.filteredGames.get(position).getStart();
			Calendar cal = Calendar.getInstance(Locale.CHINA);
			cal.setTimeInMillis(start);
	        // The header shows month and day, plus a today or tomorrow marker when the day number
	        // equals the current one or the next.
	        String dateStr = DateFormat.format("M'月'd'日'", cal).toString(); 

	        header = dateStr;
	        start = (start/1000/3600+8)/24;
	        Long now = (currentTime()/1000/3600+8)/24;
	        
	        if (start.equals(now)) {
	        	header += "(今日)";
	        }
	        
	        if (start.equals(now+1)) {
	        	header += "(明日)";
	        }
		}
		
		holder.titleText.setText(header);
		
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		long id = 0;

		// 以比赛开始的日期作为分组标题的 ID
		if (this.filteredGames.size() > 0 && position < this.filteredGames.size()) {
			Long start = this.filteredGames.get(position).getStart();
			// Uses the same day number as getView, so all games of one UTC+8 day share one header;
			// out-of-range positions get 0.
			id = (start/1000/3600+8)/24;
		}
		
		return id;
	}
	
	public static void openFavorFor(StickyListAdapter adapter, Game game) {
		adapter.openFavorActivity(game);
	}	

	/**
	 * Needs at least one play address, because the first one's type is read.
	 * FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an Activity, and the
	 * click is then logged as a stat event.
	 */
	private void openFavorActivity(Game game) {
		Intent intent= new Intent(this.context, FavorActivity.class);
		intent.putExtra( "type", game.getPlayAddr().get(0).getType());
		intent.putExtra( "name", game.getName());
		intent.putExtra( "teamA", game.getTeamA());
		intent.putExtra( "teamB", game.getTeamB());
		intent.putExtra( "start", game.getStart());
		intent.putExtra( "startString", game.getStartString() );
		intent.putExtra( "cid", game.getCid() );
		intent.putExtra("textLiveReady", game.getTextLiveReady());
		intent.putExtra("textLivePage", game.getTextLivePage());
		intent.putParcelableArrayListExtra("playAddr", game.getPlayAddr());
		intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		this.context.startActivity(intent);
		
		ZbskStatProxy.instance().onEvent(this.context, StatEnum.MAIN_PAGE_CLICK, "call_choose_source");
	}
}
