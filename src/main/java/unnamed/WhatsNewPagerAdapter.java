/*
 * Pager adapter over a fixed list of prepared views in which each page's key object is the view
 * itself. instantiateItem adds the view at that position to the ViewPager and returns it,
 * isViewFromObject compares identity, and destroyItem removes the view at that position.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvenex.WhatsNew;

import java.util.ArrayList;

public class WhatsNewPagerAdapter extends PagerAdapter {
    final WhatsNew whatsNew;
    private final ArrayList<View> views;

    public WhatsNewPagerAdapter(WhatsNew whatsNew, ArrayList<View> views) {
        this.whatsNew = whatsNew;
        this.views = views;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public int getCount() {
        return this.views.size();
    }

    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(this.views.get(position));
    }

    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(this.views.get(position));
        return this.views.get(position);
    }
}
