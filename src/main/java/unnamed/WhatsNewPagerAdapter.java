package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvenex.WhatsNew;

import java.util.ArrayList;

/**
 * Pages come from a fixed list owned by the caller, and each page view is its own key object.
 */
public class WhatsNewPagerAdapter extends PagerAdapter {
    final WhatsNew whatsNew;
    private final ArrayList views;

    public WhatsNewPagerAdapter(WhatsNew paramWhatsNew, ArrayList paramArrayList) {
        this.whatsNew = paramWhatsNew;
        this.views = paramArrayList;
    }

    /**
     * Identity check works because instantiateItem returns the page view itself.
     */
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }

    public int getCount() {
        return this.views.size();
    }

    /**
     * Position must index the same list used when the page was added, or the wrong view is
     * removed.
     */
    public void destroyItem(View paramView, int paramInt, Object paramObject) {
        ((ViewPager) paramView).removeView((View) (this.views.get(paramInt)));
    }

    public Object instantiateItem(View paramView, int paramInt) {
        ((ViewPager) paramView).addView((View) (this.views.get(paramInt)));
        return this.views.get(paramInt);
    }
}
