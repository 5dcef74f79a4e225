package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting: TabHost and its TabSpec run their own code as on a device (Robolectric's built-in
 * shadows put no tab views into the TabWidget); named in robolectric.properties.
 */
@Implements(TabHost.class)
public class DeviceTabHost extends ShadowViewGroup {

	/**
	 * An empty shadow replaces no method, so TabSpec's own code runs.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class DeviceTabSpec {
	}
}
