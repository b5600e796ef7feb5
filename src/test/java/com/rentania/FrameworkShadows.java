package com.rentania;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's default shadows fake TabActivity and TabHost, so no tab's activity is ever created.
 * These shadows implement nothing, so the framework's own code runs, as on a device.
 */
public class FrameworkShadows {

	@Implements(ActivityGroup.class)
	public static class ActivityGroupShadow extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ActivityGroupShadow {
	}

	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}

	/** SDK 35's ActivityThread asks this, with a null system context, when a tab starts. */
	@Implements(SdkSandboxActivityAuthority.class)
	public static class SdkSandboxActivityAuthorityShadow {

		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
