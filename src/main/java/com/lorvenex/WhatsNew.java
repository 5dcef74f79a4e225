/*
 * Runs the first-launch flow. If the first-time preference flag is absent or true, it builds a
 * ViewPager with five intro pages followed by a category list page. Otherwise it shows the main
 * layout and posts a WhatsNewOpenMainRunnable after one second. The category JSON is read from the
 * same preference store that Zbskservice writes to, and if nothing is stored yet it falls back to
 * a bundled raw resource, which is then saved there. A "data_changed" receiver lives from onCreate
 * to onDestroy. Static accessors let helper objects that are given this activity read its private
 * state.
 */
package com.lorvenex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lorvenex.game.Categories;
import com.lorvenex.game.Category;
import com.lorvenex.utils.UIUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryListAdapter;
import unnamed.WhatsNewDataReceiver;
import unnamed.WhatsNewOpenMainRunnable;
import unnamed.WhatsNewPagerAdapter;
import unnamed.WhatsNewPageChangeListener;

/*
 * 首次启动介绍
 */
public class WhatsNew extends Activity
{
	private ViewPager viewPager;
	// 引导页面
	private View introPageOne;
	private View introPageTwo;
	private View introPageThree;
	private View introPageFour;
	private View introPageFive;
	
	// 关注页面
	private View categoryPage;
	private ExpandableListView categoryList;
	private CategoryListAdapter categoryAdapter;
	private String categoryJson;
	/**
	 * Each initTeam call appends one name per valid category, in the same order as the league
	 * lists it adds to GlobalConfig.
	 */
	private ArrayList<String> categoryNames = new ArrayList<String>();
		
	// 小点点
	private ImageView indicatorOne;
	private ImageView indicatorTwo;
	private ImageView indicatorThree;
	private ImageView indicatorFour;
	private ImageView indicatorFive;
	
	/**
	 * These static accessors expose private fields to code holding a WhatsNew reference. The
	 * indicator views stay null unless onCreate took the first-launch branch.
	 */
	public static ImageView getIndicatorOne(WhatsNew act) {
		return act.indicatorOne;
	}

	public static ImageView getIndicatorTwo(WhatsNew act) {
		return act.indicatorTwo;
	}

	public static ImageView getIndicatorThree(WhatsNew act) {
		return act.indicatorThree;
	}

	public static ImageView getIndicatorFour(WhatsNew act) {
		return act.indicatorFour;
	}
	
	public static ImageView getIndicatorFive(WhatsNew act) {
		return act.indicatorFive;
	}

	/**
	 * This only replaces the field; nothing here rebuilds the adapter, which was given the JSON in
	 * onCreate.
	 */
	public static void setCategoryJson(WhatsNew act, String json) {
		act.categoryJson = json;
	}

	public static ArrayList<String> getCategoryNames(WhatsNew act) {
		return act.categoryNames;
	}
	
	/**
	 * Rebuilds GlobalConfig's league lists from a categories JSON string parsed with Gson. The
	 * parse result is used directly, so cateJson must be valid, non-empty JSON. leagueLists is
	 * cleared first, but categoryNames is not, so repeated calls keep appending names.
	 */
	public void initTeam(String cateJson)
	{
		GlobalConfig.instance().leagueLists.clear();

		Gson gson = new Gson();
		Categories categories = gson.fromJson(cateJson, Categories.class);

		List<Category> categoryList = categories.getCategories();
		for (int i = 0; i < categoryList.size(); i++) {
			// Categories that fail valid() add neither leagues nor a name, so both lists grow
			// together.
			if (categoryList.get(i).valid()) {
				GlobalConfig.instance().leagueLists.add(categoryList.get(i).getLeagues());
				categoryNames.add(categoryList.get(i).getName());
			}
		}
	}

    /** 
     *  Called when the activity is first created. 
     */  
    @Override  
    protected void onCreate(Bundle savedInstanceState)  
    {  
         super.onCreate(savedInstanceState);          	 	         
         // Registered before the layout branch so both paths receive "data_changed", the action
         // Zbskservice broadcasts. onDestroy pairs this with unregisterReceiver.
         registerReceiver(dataReceiver, new IntentFilter("data_changed"));
         
         SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
         //读取标记
         if (prefs.getBoolean("zbsk.first.time", true))
         {
        	 setContentView(R.layout.activity_whats_new);

        	 viewPager = (ViewPager) findViewById(R.id.view_pager);
             viewPager.setOnPageChangeListener(new WhatsNewPageChangeListener(this));  	 
        	 
             indicatorOne = (ImageView) findViewById(R.id.indicator_one);
             indicatorTwo = (ImageView) findViewById(R.id.indicator_two);
             indicatorThree = (ImageView) findViewById(R.id.indicator_three);
             indicatorFour = (ImageView) findViewById(R.id.indicator_four);
             indicatorFive = (ImageView) findViewById(R.id.indicator_five);
            
         
             // 将要分页显示的View装入数组中
         	 LayoutInflater mLi = LayoutInflater.from(this);  	 
             introPageOne = mLi.inflate(R.layout.intro_page_one, null);
         	 introPageTwo = mLi.inflate(R.layout.intro_page_two, null);
         	 introPageThree = mLi.inflate(R.layout.intro_page_three, null);
         	 introPageFour = mLi.inflate(R.layout.intro_page_four, null);
         	 introPageFive = mLi.inflate(R.layout.intro_page_five, null);
         	 
         	 // The category list lives in its own inflated layout and becomes the sixth pager
         	 // page.
         	 categoryPage = mLi.inflate(R.layout.activity_category, null);
         	 categoryList = (ExpandableListView) categoryPage.findViewById(R.id.category_list);
         	  	    	 
         	 // Passing null removes the default expand/collapse arrow from group headers.
         	 categoryList.setGroupIndicator(null);
         	 
         	 // This is the same file and key that Zbskservice saves fetched categories under, so a
         	 // server copy takes precedence over the bundled one.
         	 categoryJson = SharedPreferenceUtil.getString(this, "zbsh_category_all",
        			 "category_data", null);
	         // Null or empty means nothing has been saved yet. The bundled resource is read and
	         // stored so later launches skip this step.
	         if (categoryJson == null || categoryJson.equals("")) {
	           categoryJson = loadCategoryJson();
	           SharedPreferenceUtil.saveString(getApplicationContext(), "zbsh_category_all",
	        	 "category_data", categoryJson);
	         }
	         
	         categoryAdapter = new CategoryListAdapter(this, categoryList, categoryJson);
	         categoryList.setAdapter(categoryAdapter);

	         categoryAdapter.notifyDataSetChanged();
	         categoryList.setItemsCanFocus(false);
	         
	         // Captured before the loop, while every group is still collapsed, so it equals the
	         // group count. Each expandGroup call would otherwise change getCount.
	         int count = categoryList.getCount();
			 for (int i = 0; i < count; i++) {
				categoryList.expandGroup(i);
			 }
			 
         	 ArrayList<View> views = new ArrayList<View>();
         	 views.add(introPageOne);
         	 views.add(introPageTwo);
         	 views.add(introPageThree);
         	 views.add(introPageFour);
         	 views.add(introPageFive);
         	 // The list order is the page order: the five intro pages, then the category page
         	 // last.
         	 views.add(categoryPage);
               	 
         	// 填充ViewPager的数据适配器
        	 WhatsNewPagerAdapter mPagerAdapter = new WhatsNewPagerAdapter(this, views);  	 
        	 viewPager.setAdapter(mPagerAdapter);
         }
         else
         {		         	       	
        	setContentView(R.layout.activity_main);       	
        	// The Handler is created on the main thread, so the runnable runs there after 1000 ms.
        	new Handler().postDelayed (new WhatsNewOpenMainRunnable(this), 1000);           	   	          	
         }
    }
	
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();   
        unregisterReceiver(dataReceiver);
    }   
    
    /**
     * Field initializers run during construction, so this receiver already exists when onCreate
     * registers it.
     */
    BroadcastReceiver dataReceiver = new WhatsNewDataReceiver(this);

    /**
     * Opens MainActivity only when the device reports connectivity; otherwise it shows the
     * no-network dialog and stays here.
     */
    public void startbutton(View v){
    	if (BasicToolUtil.isConnectingToInternet(this)) {
    		Intent intent = new Intent(WhatsNew.this, MainActivity.class);
			startActivity(intent);
			// Finishing removes the intro from the back stack, so Back does not return to it.
			this.finish();
    	}else
    	{
    		UIUtil.showNotNetworkDialog(this);
    	}
    }
    
    /**
     * Reads the raw resource named "category" line by line into one string.
     */
    private String loadCategoryJson() {
        String result = "";
        StringBuffer buffer = new StringBuffer();
        try {
        	
          Resources resources = this.getResources();
          // getIdentifier returns 0 for an unknown name, and openRawResource then throws; the
          // catch below handles that.
          int id =  resources.getIdentifier("raw/category","raw",getPackageName());
          InputStream is =  resources.openRawResource(id);
          BufferedReader reader = new BufferedReader(new InputStreamReader(is));
          while (true) {
            String line = reader.readLine();
            if (line == null)
              break;
            // Lines are joined with no separator.
            buffer.append(line);
          }
          reader.close();
        } catch (Exception e) {
          Log.e("ZBSK","Failed to read JSON data from local resource file ");
          e.printStackTrace();
        }
        result = buffer.toString();
        return result;
      }
}
