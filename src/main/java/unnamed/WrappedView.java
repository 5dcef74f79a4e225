/*
 * Stacks an optional header view above an item view in a vertical LinearLayout, rebuilding its
 * children on each update and recording the header and item it now holds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A list row of the sticky-header list: an optional section header above the adapter's item view.
 */
public class WrappedView extends LinearLayout {
    public View header;
    public View wrappedView;

    public WrappedView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the header (none when null) above the item, taking each from any row that held it.
     */
    public void update(View header, View item) {
        removeAllViews();
        // The header comes first so it sits above the item.
        for (View view : new View[] {header, item}) {
            if (view != null) {
                // A view can have only one parent, so addView would throw IllegalStateException
                // while the view still sits in another row.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                addView(view);
            }
        }
        this.header = header;
        this.wrappedView = item;
    }
}
