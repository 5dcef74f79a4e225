package unnamed;

import android.support.v4.view.ViewPager;

import com.lorvenex.WhatsNew;

/**
 * Moves the highlight across five page indicators as the pager selection changes.
 */
public class WhatsNewPageChangeListener implements ViewPager.OnPageChangeListener {
    final WhatsNew whatsNew;

    private WhatsNewPageChangeListener(WhatsNew whatsNew) {
        this.whatsNew = whatsNew;
    }

    /**
     * The second argument is ignored; this only delegates to the private constructor.
     */
    public WhatsNewPageChangeListener(WhatsNew whatsNew, WhatsNewPageChangeListener listener) {
        this(whatsNew);
    }

    public void onPageScrollStateChanged(int position) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Each case 0 to 4 resets the other four indicators to one drawable, then sets the selected
     * indicator to the other. Reset before highlight keeps exactly one highlighted. Page 5 gives
     * all five a third drawable, so no dot is highlighted there. Other positions leave the
     * indicators unchanged, so adding a page needs a new case.
     */
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                WhatsNew.getIndicatorTwo(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorThree(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorFour(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorFive(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorOne(this.whatsNew).setBackgroundResource(2130837532);
                break;
            case 1:
                WhatsNew.getIndicatorOne(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorThree(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorFour(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorFive(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorTwo(this.whatsNew).setBackgroundResource(2130837532);
                break;
            case 2:
                WhatsNew.getIndicatorOne(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorTwo(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorFour(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorFive(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorThree(this.whatsNew).setBackgroundResource(2130837532);
                break;
            case 3:
                WhatsNew.getIndicatorOne(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorTwo(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorThree(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorFive(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorFour(this.whatsNew).setBackgroundResource(2130837532);
                break;
            case 4:
                WhatsNew.getIndicatorOne(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorTwo(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorThree(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorFour(this.whatsNew).setBackgroundResource(2130837531);
                WhatsNew.getIndicatorFive(this.whatsNew).setBackgroundResource(2130837532);
                break;
            case 5:
                WhatsNew.getIndicatorOne(this.whatsNew).setBackgroundResource(2130837527);
                WhatsNew.getIndicatorTwo(this.whatsNew).setBackgroundResource(2130837527);
                WhatsNew.getIndicatorThree(this.whatsNew).setBackgroundResource(2130837527);
                WhatsNew.getIndicatorFour(this.whatsNew).setBackgroundResource(2130837527);
                WhatsNew.getIndicatorFive(this.whatsNew).setBackgroundResource(2130837527);
                break;
            default:
                break;
        }
    }
}
