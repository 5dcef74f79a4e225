package unnamed;

import com.lorvenex.LeagueAdapter;
import com.lorvenex.game.myLeague;

import java.util.Comparator;

/**
 * Orders leagues by ascending getRank(), returning -1, 0 or 1. For example, ranks 2 and 5 give -1,
 * so the rank-2 league sorts first.
 */
public class RankComparator implements Comparator<myLeague> {
	final LeagueAdapter adapter;
	
	public RankComparator(LeagueAdapter adapter) {
		this.adapter = adapter;
	}

	public int compare(myLeague l1, myLeague l2) {
		int result = 0;

		if (l1.getRank() < l2.getRank()) {
			result = -1;
		} else if (l1.getRank() == l2.getRank()) {
			result = 0;
		} else if (l1.getRank() > l2.getRank()) {
			result = 1;
		}
		return result;
	}
}
