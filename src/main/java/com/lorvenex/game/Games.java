/*
 * Holds a list of Game objects, returned as is by its getter.
 */
package com.lorvenex.game;

import java.util.ArrayList;

public class Games {
	protected ArrayList<Game> games;

	public ArrayList<Game> getGames() {
		return games;
	}
}
