package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenex.R;

/**
 * Looks up the divider, text and image views once so a recycled row can skip repeated findViewById
 * calls.
 */
class ItemViewHolder {
    View dividerView;
    TextView textView;
    ImageView imageView;

    public ItemViewHolder(View view) {
        this.dividerView = view.findViewById(R.id.whats_new_header_devider);
        this.textView = ((TextView) view.findViewById(R.id.whats_new_header_first_group));
        this.imageView = ((ImageView) view.findViewById(R.id.whats_new_header_first_image));
    }
}
