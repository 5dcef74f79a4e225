/*
 * Builds the rows of a two-group league list from shared category and game data. updateGameData
 * parses a game feed into the static gameList and reloads the static categoryList. initLeague then
 * counts the games in each league, sorts both groups with the comparator and fills the static
 * league_list, which getView reads. One extra row, drawn as a show or hide line, sits between the
 * groups. isShowAll decides whether the first group is cut and where that row falls. Because these
 * lists are static, every instance of this adapter reads and rewrites the same data.
 */
package com.lorvenex;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.lorvenex.game.Category;
import com.lorvenex.game.Game;
import com.lorvenex.game.Games;
import com.lorvenex.game.League;
import com.lorvenex.game.myLeague;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import unnamed.RankComparator;
import unnamed.GameItemHolder;

public class LeagueAdapter extends BaseAdapter 
{
	/**
	 * Size of the whole sorted first group after the last initLeague, even when only part of it
	 * was copied into league_list; getView uses it as the toggle row position in expanded mode.
	 */
	public  static int sportCount;
	
	private static List<Category> categoryList = new LinkedList<Category>();
	
	/**
	 * Rows shown by every instance: first-group leagues, then the second group; the toggle row is
	 * not stored here but added by getCount.
	 */
	public static List<myLeague> league_list = new LinkedList<myLeague>();
	
	/**
	 * Read by both initLeague and getView; change it and then call initLeague so that list content
	 * and row positions change together.
	 */
	public static Boolean isShowAll = false;
	
	/**
	 * Parsed game feed; only each game's league id is read here, to count games per league.
	 */
	private static ArrayList<Game> gameList = new ArrayList<Game>();

	/**
	 * Set only when initLeague runs with isMain true, to the size of the first group before any
	 * cut.
	 */
	public   int leagueCount = 0;

	Context context;

	/**
	 * Replaces the shared category list with freshly loaded categories. The old list, null when
	 * none were loaded last time, is cleared before it is swapped out.
	 */
	public static void initCategoryList()
	{
		if (categoryList != null)
			categoryList.clear();
		categoryList = MainActivity.loadCategories();
	}

	public LeagueAdapter(Context context)
	{
		super();
		this.context = context;
		initCategoryList();		
	} 

	/**
	 * Applied to each group before the first group is cut, so this order decides which leagues
	 * stay visible when collapsed.
	 */
	Comparator<myLeague> comparator = new RankComparator(this);		
	
	/**
	 * Recomputes league_list from the current categoryList and gameList. With ten first-group
	 * leagues collapsed, isMain false keeps six of them and isMain true keeps none; all of the
	 * second group follows in both cases.
	 */
	public void initLeague(boolean isMain)
	{
	   int gamelimit = 6;

	   // When categories are missing nothing is rebuilt, so league_list keeps its previous rows.
	   if (categoryList == null || categoryList.size()==0) {
		   return;
	   }
	   	
	   List<League> leagueList1 = new LinkedList<League>();
	   List<League> leagueList2 = new LinkedList<League>();
	   
	   List<myLeague> myleagueList1 = new LinkedList<myLeague>();
	   List<myLeague> myleagueList2 = new LinkedList<myLeague>();
	   
	   if (!isMain) {
		   gamelimit = 6;
		   
		   // The first category becomes group one only when its name contains 体育; otherwise the
		   // first two categories swap roles. At least two categories must be loaded, because
		   // index 1 is read in both branches.
		   if (categoryList.get(0).getName().indexOf("体育")>=0) {
			    leagueList1 = categoryList.get(0).getLeagues();
			   	leagueList2 = categoryList.get(1).getLeagues();
		   }else {
			    leagueList2 = categoryList.get(0).getLeagues();
			   	leagueList1 = categoryList.get(1).getLeagues();		    
		   }
	   } else {
		   gamelimit = 0;
		   if (categoryList.get(0).getName().indexOf("体育")>=0) {
			   leagueList1 = categoryList.get(0).getLeagues();
			   leagueList2 = categoryList.get(1).getLeagues();
		   }else {
			   leagueList2 = categoryList.get(0).getLeagues();
			   leagueList1 = categoryList.get(1).getLeagues();		   		    
		   }
		   leagueCount = leagueList1.size();
	   }
		   
	   for (int i = 0; i < leagueList1.size(); i++) 
	   {
		   myLeague league = new myLeague();
		   String leagueID = leagueList1.get(i).getId();
		   int Count = 0;
				
		   // A league with a null id keeps a count of zero without scanning the games.
		   if (leagueID!= null) {
	          for (int j = 0; j < gameList.size(); j++) {
		         if (gameList.get(j).getLeague().equals(leagueID)) {
			        Count++;
			        }
		          }
		   }
		   
		    leagueList1.get(i).Clone(league);
		    league.count = Count;
			myleagueList1.add(league);
	   }

       for (int i = 0; i < leagueList2.size(); i++) 
	   { 		
		  myLeague league = new myLeague();
		  String leagueID = leagueList2.get(i).getId();
       	  int Count = 0;

		  for (int j = 0; j < gameList.size(); j++) {
			  if (gameList.get(j).getLeague().equals(leagueID)) {
				    Count++;
			  }
		  }
		
		  leagueList2.get(i).Clone(league);
		  league.count = Count;

		  myleagueList2.add(league);
	   } 
      
	   Collections.sort(myleagueList1, comparator);
       Collections.sort(myleagueList2, comparator);
       
       
	   // Recorded before any cut, so it reflects the whole first group.
	   sportCount = myleagueList1.size();
	   league_list.clear();
	   
	   // Expanded: both groups are copied whole, and the second starts at index sportCount.
	   if(isShowAll){ //如展示更多，则取出所有联赛列表
			for (int i = 0; i < myleagueList1.size(); i++) {
				league_list.add(i, myleagueList1.get(i));
			}
			for (int i = 0; i < myleagueList2.size(); i++) {
				league_list.add(sportCount + i, myleagueList2.get(i));
			}
	   }else { 
		   
		   // The limit is capped at the group size. A first group of four against a limit of six
		   // copies all four, and the second group starts at index four.
		   if (gamelimit > myleagueList1.size()) {
			   gamelimit = myleagueList1.size();
		   }
		   for (int i = 0; i < gamelimit; i++) {
			   league_list.add(i, myleagueList1.get(i));
		   }

		   for (int i = 0; i < myleagueList2.size(); i++) {
			   league_list.add(gamelimit + i, myleagueList2.get(i));
		   }
} 
		   // Only this instance's observers are notified; other instances sharing league_list are
		   // not told.
		   notifyDataSetChanged();	
	   }
	
      @Override
	public int getCount() 
	{
		// The extra row is the show or hide toggle, so an empty league_list still reports one row.
		return league_list.size() + 1;
	}


	@Override
	public Object getItem(int position) 
	{
		// Rows are not exposed as items; callers must map the position through league_list using
		// the toggle rules in getView.
		return null;
	}


	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
    @Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{			
		GameItemHolder holder;
		// Row views are recycled: a new view gets a GameItemHolder stored as its tag, and a reused
		// one gets its holder back from that tag.
		if (null == convertView) 
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.successview, parent, false);
			holder = new GameItemHolder(convertView);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (GameItemHolder) convertView.getTag();
		}

		// Expanded with sportCount 5: positions 0-4 are first-group leagues, 5 is the hide line,
		// and 6 onward read league_list at position-1. Collapsed, the toggle sits at position 6,
		// or last when the list is shorter.
		if(league_list.size()!=0)
		{
			// With nine stored rows collapsed, getCount is ten and positions 7 to 9 read entries 6
			// to 8.
			int sportlimit = Math.min(6, league_list.size()); 

			if(isShowAll){
				// The expanded toggle shows the hide line image and hides the title.
				if(position == sportCount){
					holder.logo.setBackgroundResource(R.drawable.line_hide);
					holder.logo.setVisibility(View.VISIBLE);
					holder.indicator.setVisibility(View.VISIBLE);
					holder.titleText.setVisibility(View.GONE);				
				}else if( position > sportCount){//如果是展示所有项目，则列表中包含了‘收起’，要在游戏部分前多加一个元素
					myLeague league= league_list.get(position-1);
					String mName = league.getName();
					int mCount = league.count;
					
					// Each league row shows its name and game count. The text is grey when the
					// league has no games and white otherwise, and names over seven characters use
					// the smaller text size.
					if(mCount == 0){
						holder.titleText.setTextColor(Color.rgb(180, 180, 180));
					}else{
						holder.titleText.setTextColor(Color.rgb(255, 255, 255));
					}
					if(mName.length() > 7)
						holder.titleText.setTextSize(16);
					else
						holder.titleText.setTextSize(20);
					
					holder.titleText.setText(mName+"("+mCount+")");
					holder.titleText.setVisibility(View.VISIBLE);					
					holder.logo.setVisibility(View.GONE);
					holder.indicator.setVisibility(View.GONE);		

				}else{
					
					myLeague league= league_list.get(position);
					String mName = league.getName();
					int mCount = league.count;
					
					if(mCount == 0){
						holder.titleText.setTextColor(Color.rgb(180, 180, 180));
					}else{
						holder.titleText.setTextColor(Color.rgb(255, 255, 255));
					}
					
					if(mName.length() > 7)
						holder.titleText.setTextSize(16);
					else
						holder.titleText.setTextSize(20);
					
					holder.titleText.setText(mName+"("+mCount+")");
					holder.titleText.setVisibility(View.VISIBLE);
	
					holder.logo.setVisibility(View.GONE);
					holder.indicator.setVisibility(View.GONE);					
				}
			}else{
				// The collapsed toggle shows the show line image.
				if(position == sportlimit){
					holder.logo.setBackgroundResource(R.drawable.line_show);
					holder.logo.setVisibility(View.VISIBLE);
					holder.indicator.setVisibility(View.VISIBLE);
					holder.titleText.setVisibility(View.GONE);		
				}else if( position > sportlimit){
					
					myLeague league= league_list.get(position-1);
					String mName = league.getName();
					int mCount = league.count;
					
					if(mCount == 0){
						holder.titleText.setTextColor(Color.rgb(180, 180, 180));
					}else{
						holder.titleText.setTextColor(Color.rgb(255, 255, 255));
					}
					
					if(mName.length() > 7)
						holder.titleText.setTextSize(16);
					else
						holder.titleText.setTextSize(20);
					
					holder.titleText.setText(mName+"("+mCount+")");
					holder.titleText.setVisibility(View.VISIBLE);					
					holder.logo.setVisibility(View.GONE);
					holder.indicator.setVisibility(View.GONE);		
					
				}else{
					
					myLeague league= league_list.get(position);
					String mName = league.getName();
					int mCount = league.count;
					
					if(mCount == 0){
						holder.titleText.setTextColor(Color.rgb(180, 180, 180));
					}else{
						holder.titleText.setTextColor(Color.rgb(255, 255, 255));
					}
					if(mName.length() > 7)
						holder.titleText.setTextSize(16);
					else
						holder.titleText.setTextSize(20);
					
					holder.titleText.setText(mName+"("+mCount+")");
					holder.titleText.setVisibility(View.VISIBLE);					
					holder.logo.setVisibility(View.GONE);
					holder.indicator.setVisibility(View.GONE);					
				}
			}

	   
		}
		
	// When league_list is empty, the view is returned as inflated or recycled, with no field
	// changed.
	return convertView;
  }
	
    public void updateGameData(String json) 
	{
		// A null or empty feed leaves the current games and categories in place.
		if (json == null || json.equals("")) {
			return;
		}

		Games games = new Gson().fromJson(json, Games.class);
		
		gameList.clear();
		// gameList is replaced by the parsed list, and the cleared old list is dropped.
		gameList = games.getGames();
		
		// Categories are reloaded here, but the counts in league_list change only when initLeague
		// runs again.
		initCategoryList();
		
		notifyDataSetChanged();			
	}
}
