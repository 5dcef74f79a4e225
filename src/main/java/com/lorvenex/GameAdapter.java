/*
 * Adapter that lists leagues as rows of "name(teamCount)". Categories and games are loaded from
 * MainActivity and from SharedPreferences JSON into static lists that all instances share. The
 * constructor reloads them, but rows appear only after initGame copies the leagues of the second
 * category into the static leagueList. getView reuses recycled rows through a holder stored as the
 * view's tag.
 */
package com.lorvenex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.lorvenex.game.Category;
import com.lorvenex.game.Game;
import com.lorvenex.game.Games;
import com.lorvenex.game.League;

import java.util.LinkedList;
import java.util.List;

import unnamed.GameItemHolder;

public class GameAdapter extends BaseAdapter {

	Context context;

	String gameType = "";

	List<League> leagues = new LinkedList<League>();

	/**
	 * Static, so every adapter instance sees the same list, and each initCategoryList call
	 * replaces it.
	 */
	private static List<Category> categoryList = new LinkedList<Category>();

	private static List<Game> gameList = new LinkedList<Game>();

	/**
	 * Shared by all instances. initGame only adds to it and nothing in this class removes entries.
	 */
	private static List<League> leagueList = new LinkedList<League>();

	
	/* 加载本地保存的分类和比赛数据 */
	public static void initCategoryList(){
		// Categories come from MainActivity.loadCategories. Games come from the "zbsk_game_all"
		// preferences under "game_game_data", defaulting to an empty string.
		categoryList = MainActivity.loadCategories();
	    String gamesJson =
	            SharedPreferenceUtil.getString(GlobalConfig.instance().getApplicationContext(),
	                    "zbsk_game_all", "game_game_data","");
		Games gamesBean = new Gson().fromJson(gamesJson, Games.class);
		// Gson gives null for an empty string, which is what is stored before the first sync.
		if (gamesBean != null) {
			// When nothing was parsed, gameList keeps whatever it held before.
			gameList = gamesBean.getGames();
		}
	}
	/*
	 * 把第二个分类下的全部league加入leagueList
	 * */
	public void initGame(){
		if(categoryList == null||categoryList.size()<2){}else{
			// Always reads index 1, so at least two categories are required. A null list or one
			// with fewer adds nothing.
			Category category = categoryList.get(1);
			List<League> leagues = category.getLeagues();
			for(int i=0;i<leagues.size();i++){
				 // add(i, ...) inserts at position i, moving any existing entries after it.
				 leagueList.add(i, leagues.get(i));				
			}		
	  }
   }
	
	
	
	public GameAdapter(Context context,String gameTypeCt){
		this.context = context;
		this.gameType = gameTypeCt;
		initCategoryList();
	}
	     
	@Override
	public int getCount() {
		// The row count is the size of leagueList, or 0 when it is null or empty.
		if(leagueList == null || leagueList.size() == 0) return 0;
		return leagueList.size();
		
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed; rows are drawn by position straight from leagueList.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GameItemHolder h = null;
		// A holder is created once per inflated row and kept as its tag, so recycled rows skip the
		// view lookups.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);

			convertView = inflater
					.inflate(R.layout.layout_categories_item, parent,
							false);

			h = new GameItemHolder(convertView);
			convertView.setTag(h);
		} else {
			h = (GameItemHolder) convertView.getTag();
		}
		
		
			League league = leagueList.get(position);
			String matchNameCt = "";
			int size = 0;
			// Example: a league "Premier" with 20 teams shows "Premier(20)"; a null team list
			// shows "(0)".
			matchNameCt = league.getName();
			if(league.getTeams() != null){
		     size = league.getTeams().size();}
			
			matchNameCt = matchNameCt + "("+size+")";
			h.titleText.setText(matchNameCt);
		return convertView;
	}
	
}
