/*
 * Keeps the five page-indicator dots of the intro pager in step with the selected page. Selecting
 * page 0 to 4 resets the other four dots to the fyzb_page drawable and gives the matching dot
 * fyzb_page_now. Page 5 blanks all five with the empty drawable, and any other position leaves
 * them as they are.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.lorvenex.R;
import com.lorvenex.WhatsNew;

public class WhatsNewPageChangeListener implements ViewPager.OnPageChangeListener {
    final WhatsNew whatsNew;

    public WhatsNewPageChangeListener(WhatsNew whatsNew) {
        this.whatsNew = whatsNew;
    }

    /**
     * Scroll state changes are ignored, because only the final selection affects the dots.
     */
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Per-frame offsets are ignored too, so the dots switch only when a page is selected, not
     * while it is being dragged.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Each handled branch sets all five dots, so the result depends only on position, not on which
     * page was selected before.
     */
    public void onPageSelected(int position) {
        switch (position) {
            // Page 0 lights dot one; the other four are reset first and the highlight is set last.
            case 0:
                WhatsNew.getIndicatorTwo(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorThree(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorFour(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorFive(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorOne(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page_now);
                break;
            // Page 1 lights dot two; for example, swiping forward from page 0 puts dot one back to
            // fyzb_page.
            case 1:
                WhatsNew.getIndicatorOne(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorThree(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorFour(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorFive(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorTwo(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page_now);
                break;
            // Page 2 lights dot three.
            case 2:
                WhatsNew.getIndicatorOne(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorTwo(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorFour(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorFive(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorThree(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page_now);
                break;
            // Page 3 lights dot four.
            case 3:
                WhatsNew.getIndicatorOne(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorTwo(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorThree(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorFive(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorFour(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page_now);
                break;
            // Page 4 lights dot five, the last page with its own dot.
            case 4:
                WhatsNew.getIndicatorOne(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorTwo(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorThree(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorFour(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page);
                WhatsNew.getIndicatorFive(this.whatsNew).setBackgroundResource(R.drawable.fyzb_page_now);
                break;
            // Page 5 has no dot, so all five get the empty drawable; swiping back to page 4
            // restores them, because that branch sets every dot again.
            case 5:
                WhatsNew.getIndicatorOne(this.whatsNew).setBackgroundResource(R.drawable.empty);
                WhatsNew.getIndicatorTwo(this.whatsNew).setBackgroundResource(R.drawable.empty);
                WhatsNew.getIndicatorThree(this.whatsNew).setBackgroundResource(R.drawable.empty);
                WhatsNew.getIndicatorFour(this.whatsNew).setBackgroundResource(R.drawable.empty);
                WhatsNew.getIndicatorFive(this.whatsNew).setBackgroundResource(R.drawable.empty);
                break;
            // Positions above 5 change nothing, leaving the dots as the last handled page set
            // them.
            default:
                break;
        }
    }
}
