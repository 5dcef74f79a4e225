/*
 * Holds a list of Category objects, returned as is by its getter.
 */
package com.lorvenex.game;

import java.util.List;

public class Categories {
	protected List<Category> categories;

	public List<Category> getCategories() {
		return categories;
	}
}
