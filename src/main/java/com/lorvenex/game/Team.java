package com.lorvenex.game;

/**
 * Both getters return null when the field was never set.
 */
public class Team extends Object {
	protected String name;
	protected String league;

	public String getName() {
		return name;
	}

	public String getLeague() {
		return league;
	}
}
