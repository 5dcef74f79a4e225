/*
 * Makes a WrappedView usable as a Checkable by passing the checked state to and from wrappedView,
 * which must itself implement Checkable or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.widget.Checkable;

public class CheckableWrappedView extends WrappedView
        implements Checkable {
    public CheckableWrappedView(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return ((Checkable) this.wrappedView).isChecked();
    }

    public void setChecked(boolean checked) {
        ((Checkable) this.wrappedView).setChecked(checked);
    }

    /**
     * Flips the state by reading it and writing back its opposite through the wrapped view.
     */
    public void toggle() {
        setChecked(!isChecked());
    }
}
