/*
 * MainActivity builds the main screen from JSON for categories and games that is cached in shared
 * preferences, then starts LoadDataTask to fetch fresh data. startSet builds the views: a
 * SlidingMenu with a league list on the left, a two-level expandable tree of categories, leagues
 * and teams on the right, and three tabs whose sticky-header lists are filled by StickyListAdapter
 * instances. Favourites live in GlobalConfig.favorString as comma-terminated keys; they are
 * persisted by refreshFavorTab and looked up by substring search when checkboxes are drawn. An
 * external launch stores a game id that onResume later uses to open FavorActivity. Static
 * accessors let other classes such as the listeners read and set the private fields.
 */
package com.lorvenex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lorvenex.game.Categories;
import com.lorvenex.game.Category;
import com.lorvenex.game.Game;
import com.lorvenex.game.Games;
import com.lorvenex.game.League;
import com.lorvenex.game.Team;
import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskStatProxy;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.LibVlcUtil;
import org.videolan.vlc.Util;

import unnamed.DataChangedReceiver;
import unnamed.DrawerItemClickListener;
import unnamed.DrawerCloseListener;
import unnamed.DrawerOpenListener;
import unnamed.LeftMenuButtonListener;
import unnamed.RightMenuButtonListener;
import unnamed.SecondaryMenuButtonListener;
import unnamed.FyzbButtonListener;
import unnamed.ShowAllTabListener;
import unnamed.MainTabChangeListener;
import unnamed.LoadDataTask;
import unnamed.LeagueItemHolder;
import unnamed.FirstLevelExpandListener;
import unnamed.FirstLevelCollapseListener;
import unnamed.SecondLevelExpandListener;
import unnamed.SecondLevelCollapseListener;
import unnamed.TeamAttentionListener;
import unnamed.LeagueBatchAttentionListener;
import unnamed.SecondLevelChildHolder;
import unnamed.SecondLevelHeaderHolder;

/**
 * The activity is the item-click listener for all three tab lists; each click only shows a toast
 * with the row position.
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener
{

    /**
     * Kept so that onDestroy can cancel a fetch that is still running.
     */
    private LoadDataTask loadTask;

    private SlidingMenu slidingMenu;
    ListView leagueListView;
    public LeagueAdapter leagueAdapter;
    public TabHost tabHost;
    TabHost.TabSpec followTabSpec;
    TabHost.TabSpec hotTabSpec;
    TabHost.TabSpec allTabSpec;
    ExpandableListView categoryListView;
    public TextView allLiveTitle;
    public TextView allLiveMenuText;
    TextView menuTitleText;
    ImageView leftImage;
    public ImageView rightImage;
    private LayoutInflater inflater;
    float density;

    /**
     * Raw JSON strings, loaded from preferences in loadData; startSet parses categoriesJson and
     * hands gamesJson to StickyListAdapter.
     */
    private String categoriesJson;
    public String receivedGamesJson = "";
    private String gamesJson;
    public StickyListAdapter favorAdapter;
    public StickyListAdapter hotAdapter;
    public StickyListAdapter allAdapter;
    /**
     * Created in startSet but never given init, unlike the three tab adapters.
     */
    public StickyListAdapter pendingAdapter;
    StickyListHeadersListView followList;
    StickyListHeadersListView hotList;
    StickyListHeadersListView allList;
    public StickyListHeadersListView secondaryList;

    private View loadingView;
    private View emptyView;

    /**
     * Set from the launching intent or from onNewIntent. While true, onResume tries to open the
     * game named by externalGameId.
     */
    private boolean launchedExternally;
    private String externalGameId;
    /**
     * Both start empty rather than null; other classes change them through the static setters
     * below.
     */
    private String openDrawer = "";
    private String currentTabId = "";

    /**
     * Registered for the "data_changed" action in onCreate and unregistered in onDestroy, so it
     * receives broadcasts only while the activity exists.
     */
    BroadcastReceiver dataChangedReceiver = new DataChangedReceiver(this);

    /**
     * backPressCount and lastBackPressTime implement the two-press exit in onBackPressed.
     */
    private int backPressCount = 0;
    private long lastBackPressTime;

    /**
     * Reads the cached category JSON and parses it with Gson. Invalid categories are dropped, and
     * null is returned when nothing valid remains or nothing is cached, so callers never get an
     * empty list.
     */
    static List<Category> loadCategories(){
        String categoryJson = SharedPreferenceUtil.getString(
                GlobalConfig.instance().getApplicationContext(),
                "zbsh_category_all",
                "category_data",
                "");
        if(categoryJson!=null && !categoryJson.equals("")){
            Gson gson = new Gson();
            Categories json = gson.fromJson(categoryJson, Categories.class);
            List<Category> categoryList = json.getCategories();

            for(int i=0; i<categoryList.size(); i++){
                if(!categoryList.get(i).valid()){
                    // Removing shifts the next element into index i, so i is stepped back to check
                    // it too. Example: with [valid, invalid, invalid], i=1 is removed, i goes back
                    // to 0 and then up to 1, so the second invalid entry is also checked and
                    // removed.
                    categoryList.remove(i);
                    i--;
                }
            }
            return categoryList.size()==0?null:categoryList;
        }else{
            return  null;
        }
    }

    public void openDownloadPage(){
        Intent intent = new Intent(MainActivity.this, FyzbDownloadActivity.class);
        startActivity(intent);
    }

    /**
     * Saves the favourites string first, so the adapter and later launches see the same value. It
     * then rebuilds the favourites list and puts the new count in the first tab's title.
     */
    public final void refreshFavorTab(){
        SharedPreferenceUtil.saveString(
                GlobalConfig.instance().getApplicationContext(),
                "favor_string_name",
                "favor_string_data",
                GlobalConfig.instance().favorString);
        // changeData rebuilds the adapter's rows; notifyDataSetChanged must follow so the list
        // redraws them.
        favorAdapter.changeData();
        favorAdapter.notifyDataSetChanged();
        ((TextView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title)).setText("关注("+favorAdapter.getCount()+")");
        // The empty panel shows only when the follow tab (index 0) is the current tab and has no
        // rows. Any other tab always hides it.
        if(tabHost.getCurrentTab()==0 && favorAdapter.getCount()==0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A failure to check the CPU or load the native libraries is only logged, so the activity
        // still starts without them.
        try{
            LibVlcUtil.checkCPUInfo(this);
            Util.getLibVlcInstance(this);
        }catch (Exception e) {
            Log.e("zbsk", "check cpu info or load libraries error:" + e.getMessage());

        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("data_changed");
        registerReceiver(dataChangedReceiver, intentFilter);

        // Starts a STANDING_APP event that onDestroy ends, and counts one launch.
        ZbskStatProxy.instance().onEventStart(this, StatEnum.STANDING_APP, GlobalConfig.instance().getClientVersion());
        ZbskStatProxy.instance().onEvent(this, StatEnum.LAUNCH_COUNT, GlobalConfig.instance().getClientVersion());

        loadingView = findViewById(R.id.loadingPanel);
        emptyView = findViewById(R.id.emptyPanel);

        Intent intent = getIntent();
        // Remembers the game id from an external launch; onResume uses it once games JSON is
        // available.
        if(intent.getBooleanExtra("callByExternal", false)){
            launchedExternally = true;
            externalGameId = intent.getStringExtra("id");
        }

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        // On the first run the flag is cleared and no saved favourites are read. On later runs
        // favorString is restored from preferences.
        boolean firstTime = sharedPreferences.getBoolean("zbsk.first.time", true);
        if(firstTime){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("zbsk.first.time", false);
            editor.commit();
        }else {
            GlobalConfig.instance().favorString = SharedPreferenceUtil.getString(
                    GlobalConfig.instance().getApplicationContext(),
                    "favor_string_name",
                    "favor_string_data",
                    "");
        }
        // loadData runs startSet, which builds all views and adapters, so the favorites string
        // above is restored before the follow tab is built from it.
        loadData();

        // Density is read when SecondLevelAdapter instances are created in
        // FirstLevelAdapter.getChildView. That happens only when rows are laid out, after onCreate
        // returns, so the value set here is in place by then.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Paired with ZbskStatProxy.onResume in onResume.
        ZbskStatProxy.instance().onPause(this);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();

        if (loadTask != null)
        {
            // cancel(true) also interrupts the task's thread if it is running.
            loadTask.cancel(true);
        }

        unregisterReceiver(dataChangedReceiver);

        // Stops the Zbskservice service when the main screen is destroyed.
        Intent stopIntent = new Intent(this, Zbskservice.class);
        stopService(stopIntent);

        ZbskStatProxy.instance().onEventEnd(this, StatEnum.STANDING_APP, GlobalConfig.instance().getClientVersion());
    }

    /**
     * Builds the whole UI from categoriesJson and gamesJson: the league lists in GlobalConfig,
     * both sliding menus, the category tree, the tabs and their adapters, and finally the counts
     * in the tab titles. NewApi is suppressed for the divider calls, which are guarded by an SDK
     * check.
     */
    @SuppressLint("NewApi")
    public void startSet() {
        // leagueLists is cleared before it is rebuilt, so calling startSet again does not append
        // duplicates.
        GlobalConfig.instance().leagueLists.clear();
        // With empty JSON, leagueLists stays empty, and the category tree block further down is
        // skipped.
        if(categoriesJson!=null && !categoriesJson.equals("")) {
            Gson gson = new Gson();
            Categories categories = gson.fromJson(categoriesJson, Categories.class);
            List<Category> category = categories.getCategories();

            for (int i = 0; i < category.size(); i++){
                if(category.get(i).valid()){
                    GlobalConfig.instance().leagueLists.add(category.get(i).getLeagues());
                }
            }

        }

        // attachToActivity with SLIDING_CONTENT places the activity's content inside the menu.
        // setMenu and setSecondaryMenu inflate the left and right layouts that are searched below.
        slidingMenu = new SlidingMenu(this);

        // configure the SlidingMenu
        slidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        slidingMenu.setSecondaryShadowDrawable(R.drawable.shadowright);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        // 0.35 sets how strongly the menu fades while it slides.
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        slidingMenu.setMenu(R.layout.left_menu);
        slidingMenu.setSecondaryMenu(R.layout.right_menu);
        slidingMenu.setOnCloseListener(new DrawerCloseListener(this));
        slidingMenu.setOnOpenedListener(new DrawerOpenListener(this));


        // The arrow images and the sub-menu button sit in the activity's content, so they are
        // found through the activity, not through the menu.
        leftImage = (ImageView) findViewById(R.id.image_left);
        rightImage = (ImageView) findViewById(R.id.image_right);
        leftImage.setOnClickListener(new LeftMenuButtonListener(this));
        rightImage.setOnClickListener(new RightMenuButtonListener(this));

        Button menuImage = (Button) findViewById(R.id.sub_menu_button);
        menuImage.setOnClickListener(new SecondaryMenuButtonListener(this));

        // The league list sits inside the left menu, so it is found through getMenu();
        // findViewById on the activity would miss it.
        leagueListView = (ListView) slidingMenu.getMenu().findViewById(R.id.left_menu_listview);
        leagueListView.setDivider(null);
        leagueAdapter = new LeagueAdapter(this);
        // Must run after leagueAdapter and leagueListView are assigned, because loadLeagueList
        // uses both.
        loadLeagueList();

        menuTitleText = (TextView) slidingMenu.getMenu().findViewById(R.id.mainTitleText);
        menuTitleText.setOnClickListener(new FyzbButtonListener(this));

        allLiveTitle = (TextView) findViewById(R.id.titleText);
        allLiveTitle.setText("全部直播");
        allLiveMenuText = (TextView) slidingMenu.getMenu().findViewById(R.id.allLiveText);
        allLiveMenuText.setOnClickListener(new ShowAllTabListener(this));

        // Runs only when at least one valid category exists.
        if(GlobalConfig.instance().leagueLists!=null && GlobalConfig.instance().leagueLists.size()>0){
            List<League> newList = new ArrayList<League>();
            List<League> league = GlobalConfig.instance().leagueLists.get(0);
            for(int i=0; i<8 && i<league.size(); i++){
                newList.add(league.get(i));
            }

            categoryListView = (ExpandableListView) slidingMenu.getSecondaryMenu().findViewById(R.id.category_list);
            // categoriesJson is parsed again here without the valid() filter, so the tree gets
            // every category in the JSON.
            Categories categories = (new Gson()).fromJson(categoriesJson, Categories.class);
            List<Category> categoryList = categories.getCategories();
            FirstLevelAdapter adapter = new FirstLevelAdapter(this, categoryList, categoryListView);
            categoryListView.setAdapter(adapter);
            categoryListView.setGroupIndicator(null);
        }

        // A TabHost found by id, outside a TabActivity, must have setup() called before tabs are
        // added.
        tabHost = (TabHost)findViewById(android.R.id.tabhost);

        tabHost.setup();
        // setShowDividers exists only from API 11. SHOW_DIVIDER_MIDDLE draws dividers between tabs
        // only.
        if (Build.VERSION.SDK_INT>=11){
            tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_unselected);
            tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }

        // The tags "tab1" to "tab3" are the ids that TabHost passes to the tab-change listener.
        followTabSpec = tabHost.newTabSpec("tab1");
        followTabSpec.setIndicator("关注");
        followTabSpec.setContent(R.id.tab_favorite);

        hotTabSpec = tabHost.newTabSpec("tab2");
        hotTabSpec.setIndicator("热点");
        hotTabSpec.setContent(R.id.tab_hot);

        allTabSpec = tabHost.newTabSpec("tab3");
        allTabSpec.setIndicator("全部");
        allTabSpec.setContent(R.id.tab_all);

        // The order in which tabs are added sets their indexes to follow 0, hot 1 and all 2.
        // refreshFavorTab and the title updates below depend on these indexes.
        tabHost.addTab(followTabSpec);
        tabHost.addTab(hotTabSpec);
        tabHost.addTab(allTabSpec);

        TabWidget tabWidget = tabHost.getTabWidget();
        tabWidget.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_selected));
        tabWidget.setStripEnabled(false);

        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View bgView = tabWidget.getChildAt(i);
            TextView tv = (TextView) bgView.findViewById(android.R.id.title);
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) tv.getLayoutParams();
            // In RelativeLayout.addRule, a value of 0 removes a rule and TRUE sets it. This
            // moves each title from the bottom of the tab to its centre.
            layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            layout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            tv.setTextSize(16);
            bgView.setBackgroundResource(R.drawable.tab);
            // Each tab title gets a ColorStateList parsed from the XML resource. If parsing fails,
            // the stack trace is printed, the title keeps its default colour, and the parser is
            // still closed afterwards.
            XmlResourceParser colors = getResources().getXml(R.drawable.color);
            try {
                ColorStateList csl = ColorStateList.createFromXml(getResources(),
                        colors);
                tv.setTextColor(csl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            colors.close();

        }


        tabHost.setOnTabChangedListener(new MainTabChangeListener(this));

        // globalInit must run before the adapters are created and given init.
        StickyListAdapter.globalInit(this);


        // Each adapter is given a key ("all", "hot", "favor") that selects which games it lists.
        allAdapter = new StickyListAdapter();
        allAdapter.init(this, "all");
        hotAdapter = new StickyListAdapter();
        hotAdapter.init(this, "hot");
        favorAdapter = new StickyListAdapter();
        favorAdapter.init(this, "favor");

        pendingAdapter = new StickyListAdapter();

        inflater = LayoutInflater.from(this);

        allList = (StickyListHeadersListView) findViewById(R.id.tab_all);
        allList.setDivider(null);
        followList = (StickyListHeadersListView) findViewById(R.id.tab_favorite);
        followList.setDivider(null);
        hotList = (StickyListHeadersListView) findViewById(R.id.tab_hot);
        hotList.setDivider(null);
        secondaryList = (StickyListHeadersListView) findViewById(R.id.secondary_menu_list);
        secondaryList.setDivider(null);

        followList.setHeaderDividersEnabled(true);

        // All three tab lists send clicks to this activity's onItemClick.
        allList.setAdapter(allAdapter);
        allList.setOnItemClickListener(this);
        followList.setAdapter(favorAdapter);
        followList.setOnItemClickListener(this);
        hotList.setAdapter(hotAdapter);
        hotList.setOnItemClickListener(this);

        // Opens on the hot tab. The change listener is already set, so switching from tab 0
        // notifies MainTabChangeListener.
        tabHost.setCurrentTab(1);

        // Reads the launching intent again; launchedExternally is overwritten with the extra's
        // value, false when it is absent.
        Intent intent = getIntent();
        launchedExternally = intent.getBooleanExtra("callByExternal", false);
        if(launchedExternally){
            externalGameId = intent.getStringExtra("id");
        }

        // The loading panel is hidden once the views are built from cached data.
        loadingView.setVisibility(View.GONE);

        // The adapters get the games JSON before their counts are read for the tab titles. The
        // JSON may be empty when nothing is cached.
        StickyListAdapter.updateGameData(gamesJson);
        if(favorAdapter==null || allAdapter==null || hotAdapter==null )
            return;
        ((TextView)tabWidget.getChildAt(0).findViewById(android.R.id.title)).setText("关注("+favorAdapter.getCount()+")");
        ((TextView)tabWidget.getChildAt(1).findViewById(android.R.id.title)).setText("热点("+hotAdapter.getCount()+")");
        ((TextView)tabWidget.getChildAt(2).findViewById(android.R.id.title)).setText("大全("+allAdapter.getCount()+")");
        ((TextView)(findViewById(R.id.allLiveText))).setText("全部直播("+allAdapter.getCount()+")");

    }

    /**
     * Static accessors for fields that are otherwise private, taking the activity as their first
     * argument.
     */
    public static void setCategoriesJson(MainActivity mainActivity, String categoriesJson){
        mainActivity.categoriesJson = categoriesJson;
    }

    public static String getCategoriesJson(MainActivity mainActivity){
        return mainActivity.categoriesJson;
    }

    public static void setGamesJson(MainActivity mainActivity, String gamesJson){
        mainActivity.gamesJson = gamesJson;
    }

    public static String getGamesJson(MainActivity mainActivity){
        return mainActivity.gamesJson;
    }

    public static SlidingMenu getSlidingMenu(MainActivity mainActivity){
        return mainActivity.slidingMenu;
    }

    /**
     * Reads the games JSON, not the categories, from the same preference key used by loadData. It
     * then attaches the adapter and shows the shortened league list.
     */
    private void loadLeagueList(){
        String leaguesJson = SharedPreferenceUtil.getString(
                GlobalConfig.instance().getApplicationContext(),
                "zbsk_game_all",
                "game_game_data",
                "");
        leagueAdapter.updateGameData(leaguesJson);
        leagueListView.setAdapter(leagueAdapter);
        // isShowAll is static, so this resets it for every LeagueAdapter before initLeague(false).
        LeagueAdapter.isShowAll = false;
        leagueAdapter.initLeague(false);

        leagueListView.setOnItemClickListener(new DrawerItemClickListener(this));
    }

    /**
     * Adapter for the right menu tree. Each category is one group with exactly one child, and that
     * child is a nested expandable list of the category's leagues. expandedStates holds one flag
     * per category, all false at first; the expand and collapse listeners update it through
     * getExpandedStates, and the group view reads it to pick its arrow.
     */
    public static class FirstLevelAdapter extends
            BaseExpandableListAdapter {
        final MainActivity activity;
        private List<Category> categories;
        private ExpandableListView categoryListView;
        private ArrayList<Boolean> expandedStates = new ArrayList<Boolean>();

        public FirstLevelAdapter(MainActivity activity, List<Category> list,
                                 ExpandableListView listView) {
            this.activity = activity;
            this.categories = list;
            this.categoryListView = listView;
            // The state list must have the same size as categories, because getGroupView indexes
            // it by group position.
            for (int i = 0; i < list.size(); i++) {
                expandedStates.add(false);
            }
            categoryListView.setOnGroupCollapseListener(collapseListener);
            categoryListView.setOnGroupExpandListener(expandListener);
        }

        /**
         * Java runs field initialisers before the constructor body, so these listeners already
         * exist when the constructor registers them.
         */
        private ExpandableListView.OnGroupExpandListener expandListener = new FirstLevelExpandListener(this);
        private ExpandableListView.OnGroupCollapseListener collapseListener = new FirstLevelCollapseListener(this);

        public static MainActivity getActivity(FirstLevelAdapter adapter) {
            return adapter.activity;
        }

        public static ArrayList<Boolean> getExpandedStates(FirstLevelAdapter adapter) {
            return adapter.expandedStates;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // The single child row stands for the whole category, so childPosition is ignored.
            return categories.get(groupPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return categories.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return categories.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * The nested list is kept in the row's tag for reuse. A new SecondLevelAdapter is built on
         * every bind, so league expansion states start out collapsed again each time the row is
         * rebound.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            SecondLvExpListView leagueListView;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.second_level_expand_list, null);
                leagueListView = (SecondLvExpListView) convertView.findViewById(R.id.league_listview);
                convertView.setTag(leagueListView);
            } else {
                leagueListView = (SecondLvExpListView) convertView.getTag();
            }

            leagueListView.setGroupIndicator(null);
            leagueListView.setDivider(null);
            leagueListView.setAdapter(new SecondLevelAdapter(activity, categories
                    .get(groupPosition).getLeagues(), leagueListView, activity.density));
            return convertView;

        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Uses a LeagueItemHolder kept in the tag. The first category's container is hidden, and
         * the up arrow shows only when the group is expanded and has at least one league.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            LeagueItemHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.league_name_layout, null);

                holder = new LeagueItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (LeagueItemHolder)convertView.getTag();
            }
            Category category = categories.get(groupPosition);
            holder.titleText.setText(category.getName());
            holder.titleText.setPadding(10, 7, 7, 7);
            if(groupPosition==0){
                holder.container.setVisibility(View.GONE);
            }else{
                holder.container.setVisibility(View.VISIBLE);
            }

            if (expandedStates.get(groupPosition) && category.getLeagues().size()>0) {
                holder.icon.setBackgroundResource(R.drawable.arrow_up);
            } else {
                holder.icon.setBackgroundResource(R.drawable.arrow_down);
            }
            return convertView;
        }
    }

    /**
     * Adapter for one category's leagues, with leagues as groups and their teams as children. It
     * tracks expansion per league the same way as FirstLevelAdapter, and it picks font size and
     * line breaks from the screen density passed in.
     */
    public static class SecondLevelAdapter extends
            BaseExpandableListAdapter {
        final MainActivity activity;
        private ArrayList<Boolean> expandedStates = new ArrayList<Boolean>();
        private List<League> leagues;
        private ExpandableListView leagueListView;
        private float density;

        public SecondLevelAdapter(MainActivity activity, List<League> list,
                                  ExpandableListView leagueListView, float density) {
            this.activity = activity;
            this.leagues = list;
            this.leagueListView = leagueListView;
            this.density = density;
            for (int i = 0; i < list.size(); i++) {
                expandedStates.add(false);
            }
            this.leagueListView.setOnGroupExpandListener(expandListener);
            this.leagueListView.setOnGroupCollapseListener(collapseListener);
        }

        /**
         * These field initialisers also run before the constructor body, so the listeners set in
         * the constructor are never null.
         */
        private ExpandableListView.OnGroupExpandListener expandListener = new SecondLevelExpandListener(this);
        private ExpandableListView.OnGroupCollapseListener collapseListener = new SecondLevelCollapseListener(this);

        public static MainActivity getActivity(SecondLevelAdapter adapter) {
            return adapter.activity;
        }

        public static ArrayList<Boolean> getExpandedStates(SecondLevelAdapter adapter) {
            return adapter.expandedStates;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Indexes the league's team list directly, so the position must be below
            // getChildrenCount for the same group.
            return leagues.get(groupPosition).getTeams().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return leagues.get(groupPosition).getTeams().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return leagues.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return leagues.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Builds a team row with a SecondLevelChildHolder kept in the tag. The name is sized and
         * wrapped according to density and whether it is plain Latin text, and the follow checkbox
         * is set from favorString.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            SecondLevelChildHolder childHolder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.team_item_layout, null);
                childHolder = new SecondLevelChildHolder(convertView);
                convertView.setTag(childHolder);
            } else {
                childHolder = (SecondLevelChildHolder)convertView.getTag();
            }
            Team team = (Team) getChild(groupPosition, childPosition);
            // Long names are shrunk and wrapped; the break point depends on screen density and script
            if(density>1.5){
                if(team.getName().matches("[a-zA-Z0-9\\s\\.]+")){
                    if(team.getName().length()>13){
                        childHolder.titleText.setTextSize(13);
                        childHolder.titleText.setText(team.getName().subSequence(0, 13)+"\n"+
                                team.getName().substring(13, team.getName().length()));
                    }else{
                        childHolder.titleText.setTextSize(20);
                        childHolder.titleText.setText(team.getName());
                    }
                }else{
                    if(team.getName().length()>6 && team.getName().length()<11){
                        childHolder.titleText.setTextSize(13);
                        childHolder.titleText.setText(team.getName());
                    }else if(team.getName().length()>11){
                        childHolder.titleText.setTextSize(13);
                        childHolder.titleText.setText(team.getName().subSequence(0, 11)+"\n"+
                                team.getName().substring(11));
                    }else{
                        childHolder.titleText.setTextSize(20);
                        childHolder.titleText.setText(team.getName());
                    }
                }
            }else{
                // At density 1.5 or lower, Latin names longer than 11 characters break after 8
                // characters. Names of other scripts longer than 6 break after 6; names of 5 or 6
                // characters stay on one line at size 13.
                if(team.getName().matches("[a-zA-Z0-9\\s\\.]+")){
                    if(team.getName().length()>6 && team.getName().length()<11){
                        childHolder.titleText.setTextSize(13);
                        childHolder.titleText.setText(team.getName());
                    }else if(team.getName().length()>11){
                        childHolder.titleText.setText(team.getName().substring(0, 8)+"\n"+
                                team.getName().substring(8));
                        childHolder.titleText.setTextSize(13);
                    }else{
                        childHolder.titleText.setTextSize(20);
                        childHolder.titleText.setText(team.getName());
                    }
                }else{

                    if(team.getName().length()>6){
                        childHolder.titleText.setTextSize(13);
                        childHolder.titleText.setText(team.getName().substring(0,6)+"\n"+
                                team.getName().substring(6));
                    }else if(team.getName().length()<=6 && team.getName().length()>4){
                        childHolder.titleText.setTextSize(13);
                        childHolder.titleText.setText(team.getName());
                    }else{
                        childHolder.titleText.setTextSize(20);
                        childHolder.titleText.setText(team.getName());
                    }
                }
            }


            // A followed team is stored as the team's league value, "_", the team name and a
            // trailing comma. The trailing comma keeps a name from matching a longer name that
            // begins with it, though the match is still a plain substring search of favorString.
            if(GlobalConfig.instance().favorString.indexOf(team.getLeague()+"_"+team.getName()+",")>=0){
                childHolder.attentionBox.setChecked(true);
            }else{
                childHolder.attentionBox.setChecked(false);
            }

            // A new listener is attached on every bind, so it always refers to the team currently
            // shown in this reused row.
            childHolder.attentionBox.setOnClickListener(new TeamAttentionListener(this, childHolder, team));


            return convertView;

        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Builds a league header. Its name is wrapped by the same density and script rules, the
         * arrow and text colour show expansion (green when open, white when closed), and the batch
         * checkbox reflects the league id followed by "_allteams,".
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            SecondLevelHeaderHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.second_level_item, parent,
                        false);
                holder = new SecondLevelHeaderHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SecondLevelHeaderHolder)convertView.getTag();
            }
            League league = (League) getGroup(groupPosition);
            if(density>1.5){
                if(league.getName().matches("[a-zA-Z0-9\\s\\.]+")){
                    if(league.getName().length()>6 && league.getName().length()<13){
                        holder.nameText.setText(league.getName());
                    }else if(league.getName().length()>=13){
                        holder.nameText.setTextSize(13);
                        holder.nameText.setText(league.getName().subSequence(0, 13)+"\n"+
                                league.getName().substring(13));
                    }else{
                        holder.nameText.setTextSize(20);
                        holder.nameText.setText(league.getName());
                    }
                }else{
                    if(league.getName().length()>5){
                        holder.nameText.setTextSize(13);
                        holder.nameText.setText(league.getName().substring(0,5)+"\n"+
                                league.getName().substring(5, league.getName().length()));
                    }else{
                        holder.nameText.setTextSize(20);
                        holder.nameText.setText(league.getName());
                    }
                }
            }else{
                // This pattern accepts the same characters as the one above, with the ranges in a
                // different order.
                if(league.getName().matches("[a-z0-9A-Z\\s\\.]+")){
                    if(league.getName().length()>6){
                        holder.nameText.setTextSize(13);
                        holder.nameText.setText(league.getName().subSequence(0, 6)+"\n"+
                                league.getName().substring(6, league.getName().length()));
                    }else{
                        holder.nameText.setTextSize(20);
                        holder.nameText.setText(league.getName());
                    }
                }else{
                    if(league.getName().length()>=5){
                        holder.nameText.setTextSize(13);
                        holder.nameText.setText(league.getName().subSequence(0, 5)+"\n"+
                                league.getName().substring(5,league.getName().length()));
                    }else{
                        holder.nameText.setTextSize(20);
                        holder.nameText.setText(league.getName());
                    }
                }
            }



            if (expandedStates.get(groupPosition)) {
                holder.logoImage.setBackgroundResource(R.drawable.arrow_up);
                holder.nameText.setTextColor(Color.rgb(28, 198, 154));
            } else {
                holder.logoImage.setBackgroundResource(R.drawable.arrow_down);
                holder.nameText.setTextColor(Color.rgb(0xff, 0xff, 0xff));
            }


            if(GlobalConfig.instance().favorString.indexOf(league.getId()+"_allteams,")>=0){
                holder.attentionBox.setChecked(true);
            }else{
                holder.attentionBox.setChecked(false);
            }

            holder.attentionBox.setOnClickListener(new LeagueBatchAttentionListener(this, holder, league));

            return convertView;
        }


    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        Toast.makeText(MainActivity.this, "item"+position, Toast.LENGTH_SHORT).show();
    }

    // A second back press within two seconds closes the activity
    @Override
    public void onBackPressed() {
        // The first press records the time and shows a toast. After that the count stays at 1, so
        // each later press is judged only by elapsed time. Example: presses at 0 ms and 1500 ms
        // close the activity. A press at 2500 ms instead shows the toast again and restarts the
        // window from 2500.
        if(backPressCount==0){
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次推出直播时刻", Toast.LENGTH_SHORT).show();
            backPressCount ++;
        }else{
            if(System.currentTimeMillis() - lastBackPressTime<=2000){
                finish();
            }else{
                Toast.makeText(this, "再按一次推出直播时刻", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Looks up the external game in the cached games JSON and passes its details to FavorActivity.
     * launchedExternally is cleared only when the game is found, so an unknown id is looked up
     * again on each onResume.
     */
    private void openFavorActivity() {
        Game game = findGame(externalGameId, gamesJson);
        if (game != null) {
            Intent intent = new Intent(MainActivity.this, FavorActivity.class);
            intent.putExtra("name", game.getName());
            intent.putExtra("teamA", game.getTeamA());
            intent.putExtra("teamB", game.getTeamB());
            intent.putExtra("start", game.getStart());
            intent.putParcelableArrayListExtra("playAddr", game.getPlayAddr());
            startActivity(intent);
            launchedExternally = false;
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        Log.d("test", "pre activity onresume");
        ZbskStatProxy.instance().onResume(this);
        // Opens the game only after an external launch and only when games JSON is cached, because
        // findGame parses that JSON.
        if(launchedExternally && StringUtils.isNotEmpty(gamesJson)){
            openFavorActivity();
        }
        Log.d("test", "pre activity onresume finish");
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);

        // setIntent is not called, so getIntent() still returns the first intent; only these two
        // fields carry the new id.
        externalGameId = intent.getStringExtra("id");
        launchedExternally = true;
    }

    /**
     * Parses the whole games JSON on each call and returns the first game whose id matches, or
     * null when none does.
     */
    private Game findGame(String id, String gamesJson){
        Gson gson = new Gson();
        Games gameJson = gson.fromJson(gamesJson, Games.class);

        for(Game game : gameJson.getGames()) {
            boolean isAimGame = !(StringUtils.notEquals(game.getId(), id));
            if(isAimGame){
                return game;
            }
        }

        return null;
    }

    /**
     * The screen is first built synchronously from cached JSON through startSet. LoadDataTask is
     * then started and kept in loadTask so onDestroy can cancel it.
     */
    private void loadData(){

        categoriesJson = SharedPreferenceUtil.getString(
                MainActivity.this,
                "zbsh_category_all",
                "category_data",
                "");
        gamesJson = SharedPreferenceUtil.getString(
                MainActivity.this,
                "zbsk_game_all",
                "game_game_data",
                "");
        startSet();

        loadTask = new LoadDataTask(this);
        loadTask.execute();
    }

    /**
     * Static accessors for the loading and empty panels and for the drawer and tab state strings.
     */
    public static View getLoadingView(MainActivity main) {return main.loadingView;}

    public static View getEmptyView(MainActivity main) {return main.emptyView;}

    public static void setOpenDrawer(MainActivity main, String drawer){
        main.openDrawer = drawer;
    }

    public static String getOpenDrawer(MainActivity main){
        return main.openDrawer;
    }

    public static void setCurrentTabId(MainActivity main, String tabId){
        main.currentTabId = tabId;
    }

    public static String getCurrentTabId(MainActivity main){
        return main.currentTabId;
    }

    /**
     * Rebuilds the left league list from preferences again and resets it to the shortened view.
     */
    public static void reloadLeagueList(MainActivity main){
        main.loadLeagueList();
    }

}
