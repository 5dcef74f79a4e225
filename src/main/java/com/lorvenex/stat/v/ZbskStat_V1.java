package com.lorvenex.stat.v;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorvenex.stat.StatEnum;
import com.lorvenex.stat.ZbskDirectionEnum;

/** 
 * Name: ZbskStat_V1.java 
 * 数读统计类之载体 :
 * 基本统计：onKillProcess、onScreenTouch、onEvent、onPageStart、onResume、onPause、onPageEnd<br> 
 * 扩展统计：onViewClick、onViewLongClick、onItemClick、onItemLongClick、onFunctionTrigger<br>  
 * onDragStart、onScrollStart、onDragEnd、onScrollEnd、onEventStart、onEventEnd、onEventDuration<br>  
 */
public interface ZbskStat_V1{

	
/**
 * 程序进程结束时的回调
 * @param activity
 */
public void onKillProcess(Activity activity);
	
/**
 * 界面触摸回调
 * @param activity         
 * @param point_x      
 * @param point_y   
 * @param pageName    
 */
public void onScreenTouch(Activity activity, int point_x,int point_y,String pageName);


/**
 * 通用统计：通用的埋点统计
 * @param eventEnum 统计事件类型
 * @param subEvent 自定义子事件，可能是一个页面的名字，也可能是你当前的状态，更可能是任何描述
 */
public void onEvent(Context context, StatEnum eventEnum, String subEvent);

/**
 * 通用统计：通用的埋点统计
 * @param eventEnum 
 * @param subEvent  
 * @param flag 统计的值
 */
public void onEvent(Context context, StatEnum eventEnum, String subEvent, int flag);

/**
 * 页面启动
 * @param activity
 * @param activityTag      
 * @param pageName     
 */
public void onPageStart(Activity activity, String activityTag,String pageName);

/**
 * 暂停fragment所属Activity
 * @param activity
 */
public void onPause(Activity activity);

/**
 * 恢复fragment所属Activity
 * @param activity
 */
public void onResume(Activity activity);

/**
 * 页面退出
 * @param activity
 * @param activityTag      
 * @param pageName     
 */
public void onPageEnd(Activity activity,String activityTag,String pageName);
//------------------------------------------基本统计/
//------------------------------------------扩展统计
/**
 * 当View类控件元素被点击时的回调    
 * @param activityTag     当前页面
 * @param triggerView  触发动作的控件
 * @param triggerName  触发的键值
 * @param pageName     要统计的业务名称    
 */
public void onViewClick(Activity activity,String activityTag,View triggerView,String triggerName,String pageName);
/**
 * 当View类控件长按后的回调
 * @param activity      当前页面
 * @param triggerView  触发动作的控件   
 * @param triggerName  触发的键值
 * @param pageName     要统计的业务名称    
 */
public void onViewLongClick(Activity activity,String activityTag,View triggerView,String triggerName,String pageName);

/**
 * list untills ,view class item 被点击后的回调
 * @param activity         
 * @param triggerSuperView  触发动作的控件
 * @param tiggerSuperName 触发的键值
 * @param currentItem       正在操作的item
 * @param tiggerItemName 动作item的name
 * @param pageName     要统计的业务名称    
 */
public void onItemClick(Activity activity,String activityTag,View triggerSuperView,String tiggerSuperName,View currentItem,String tiggerItemName,String pageName);

/**
 * list untills ,view class item 长按后的回调     
 * @param activity      当前页面
 * @param triggerSuperView  触发动作的控件
 * @param tiggerSuperName    触发的键值 
 * @param currentItem       正在操作的item
 * @param tiggerItemName      被长按的item
 * @param pageName     要统计的业务名称    
 */
public void onItemLongClick(Activity activity,String activityTag,View triggerSuperView,String tiggerSuperName,View currentItem,String tiggerItemName,String pageName);


/**
 * 内部方法的回调
 * @param activity              
 * @param pageName     要统计的业务名称
 * @param functionId   调用方法的id
 */
public void onFunctionTrigger(Activity activity,String activityTag,String pageName,String functionId);


/**
 * 扩展功能：dragEvent 按下的回调
 * @param activity      当前页面
 * @param triggerView  触发动作的控件
 * @param superName    触发的键值
 * @param drag_direction    拖拽方向
 * @param pageName     要统计的业务名称
 */
public void onDragStart(Activity activity,String activityTag,View triggerView,String superName,ZbskDirectionEnum drag_direction,String pageName);

/**
 * 扩展功能：scrollEvent 按下的回调 
 * @param activity      当前页面
 * @param triggerView  触发动作的控件
 * @param superName    触发的键值
 * @param scroll_direction    滚动的方向   
 * @param pageName     要统计的业务名称
 */
public void onScrollStart(Activity activity,String activityTag,View triggerView,String superName,ZbskDirectionEnum scroll_direction,String pageName);

/**
 * 扩展功能：dragEvent 从开始拖拽到结束拖拽的回调
 * @param activity      当前页面
 * @param triggerView  触发动作的控件
 * @param superName    触发的键值
 * @param drag_direction    拖拽方向
 * @param pageName     要统计的业务名称
 */
public void onDragEnd(Activity activity,String activityTag,View triggerView,String superName,ZbskDirectionEnum drag_direction,String pageName);

/**
 * 扩展功能：scrollEvent 从开始滚动到结束滚动的回调
 * @param activity      当前页面
 * @param triggerView  触发动作的控件
 * @param superName    触发的键值
 * @param scroll_direction    滚动的方向   
 * @param pageName     要统计的业务名称
 */
public void onScrollEnd(Activity activity,String activityTag,View triggerView,String superName,ZbskDirectionEnum scroll_direction,String pageName);

/**  
 * 事件开始计时  
 * @param eventEnum
 * @param subEvent  
 */
public void onEventStart(Context context, StatEnum eventEnum, String subEvent);

/**
 * 事件结束计时
 * @param eventEnum
 * @param subEvent
 */
public void onEventEnd(Context context, StatEnum eventEnum, String subEvent);

/**
 * 通用统计：事件时长统计
 * @param eventEnum 
 * @param subEvent  
 * @param duration 统计的值，表示事件消耗的时长
 */
public void onEventDuration(Context context, StatEnum eventEnum,String subEvent, int duration);



}
