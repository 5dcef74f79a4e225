/*
 * Holds a category name and its league list; there are no setters here, and valid() requires both
 * a name and at least one league.
 */
package com.lorvenex.game;

import com.lorvenex.StringUtils;

import java.util.List;

public class Category {
	protected String name;
	protected List<League> leagues;

	public String getName() {
		return name;
	}

	public List<League> getLeagues() {
		return leagues;
	}

	/**
	 * A category is shown only when it has a name and at least one league.
	 */
	public boolean valid() {
		return StringUtils.isNotEmpty(name) && leagues != null && leagues.size() > 0;
	}
}
