/*
 * Groups Robolectric shadow classes that replace Robolectric's built-in shadows of the tab
 * classes. They define no methods, so every call on those classes reaches Android's real code. The
 * only one with a body marks every intent as a normal activity.
 */
package com.bravalix.gunsandweapon;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host set-up, not app code: Robolectric's own fakes of the tab classes never start a tab's
 * activity. These empty shadows (named in robolectric.properties) take their place, so that
 * Android's own TabHost code runs.
 */
@SuppressWarnings("deprecation")
public final class HostShadows {
	/**
	 * The class only holds nested shadows, so it is never instantiated.
	 */
	private HostShadows() {
	}

	@Implements(TabActivity.class)
	public static class PlainTabActivity extends ShadowActivity {
	}

	@Implements(ActivityGroup.class)
	public static class PlainActivityGroup extends ShadowActivity {
	}

	@Implements(TabHost.class)
	public static class PlainTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class PlainTabSpec {
	}

	/** A tab's child activity is no SDK sandbox activity. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
			isInAndroidSdk = false)
	public static class NoSandboxActivity {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Returning false for every intent makes the host start each tab's intent as an
			// ordinary local activity.
			return false;
		}
	}
}
