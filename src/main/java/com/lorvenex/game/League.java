/*
 * Gson-mapped league model whose id comes from "_id". rank is held as text and parsed on read, and
 * Clone copies non-null fields into another league through its setters.
 */
package com.lorvenex.game;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class League {
	@SerializedName("_id")
	protected String id;
	protected String name;
	protected String rank; 
	protected String category;
	protected List<Team> teams;	
	
	public League() {}

	public League(League l) {
		if(l!=null){
			this.id = l.id;  
			this.name = l.name;  
			this.rank = l.rank; 
			this.teams = l.teams;
			this.category = l.category; 
		}
	}

	public String getCategory() {
		return category;
	}


	public void setCategory(String category) {
		if(category != null)
		this.category = category;
	}


	/**
	 * When teams is null, a fresh empty list is returned, and changes to that list are not kept.
	 */
	public List<Team> getTeams() {
		return teams==null?(new ArrayList<Team>()):teams;
	}


	/**
	 * An empty list is ignored, so existing teams remain. The argument must be non-null because
	 * size() is called on it.
	 */
	public void setTeams(List<Team> teams) {
		if(teams.size()!=0)
		this.teams = teams;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		if(name != null)
		this.name = name;
	}


	public int getRank() {
		// Null gives 0 and "3" gives 3; text that is not an integer makes parseInt throw
		// NumberFormatException.
		return rank==null?0:Integer.parseInt(rank);
	}


	public void setRank(String rank) {
		if(rank!=null)
		this.rank = rank;
	}


	public String getId() {
		return id;
	}


	public void setId(String id) {
		if(id!=null)
		this.id = id;
	}


	/**
	 * Fields go through the target's setters, so their null and empty-list filters apply. The
	 * teams list is shared by reference.
	 */
	public void Clone(League target) {
	    if(this.id!=null)target.setId(this.id);
	    if(this.category!=null)target.setCategory(this.category);
	    if(this.name!=null)target.setName(this.name);
	    if(this.rank!=null)target.setRank(this.rank);
	    if(this.teams !=null)target.setTeams(this.teams);		
	}

}
