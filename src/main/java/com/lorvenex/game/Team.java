/*
 * Holds a team's name and its league as strings, read through getters.
 */
package com.lorvenex.game;

public class Team {
	protected String name;
	protected String league;

	public String getName() {
		return name;
	}

	public String getLeague() {
		return league;
	}
}
