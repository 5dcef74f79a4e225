package unnamed;

import android.content.Context;
import android.widget.Checkable;

/**
 * Passes checked state to the wrapped view, which must implement Checkable or the casts fail.
 */
public class CheckableWrappedView extends WrappedView
        implements Checkable {
    public CheckableWrappedView(Context paramContext) {
        super(paramContext);
    }

    public boolean isChecked() {
        return ((Checkable) this.wrappedView).isChecked();
    }

    public void setChecked(boolean paramBoolean) {
        ((Checkable) this.wrappedView).setChecked(paramBoolean);
    }

    /**
     * Built on isChecked and setChecked, so it always matches the wrapped view's state.
     */
    public void toggle() {
        setChecked(!isChecked());
    }
}
