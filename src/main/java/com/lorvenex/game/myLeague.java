/*
 * Extends League with one public integer count, initially zero.
 */
package com.lorvenex.game;

public class myLeague extends League{
	public int count;	 
}
