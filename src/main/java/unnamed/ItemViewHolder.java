package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Looks up the root, text and image views once so a recycled row can skip repeated findViewById
 * calls.
 */
class ItemViewHolder {
    View rootView;
    TextView textView;
    ImageView imageView;

    public ItemViewHolder(View view) {
        this.rootView = view.findViewById(2131099768);
        this.textView = ((TextView) view.findViewById(2131099770));
        this.imageView = ((ImageView) view.findViewById(2131099769));
    }
}
