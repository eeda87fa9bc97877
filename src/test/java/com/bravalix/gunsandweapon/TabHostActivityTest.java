/*
 * Starts the app from its manifest launcher entry and checks the tab host: four tabs with the
 * expected labels, each opening its screen class. It also checks that the menu screen's views open
 * store pages with ACTION_VIEW. The launch and openTab helpers are shared with the sound board
 * tests. The nextStarted helper consumes the intents Robolectric records as activities are
 * started, oldest first.
 */
package com.bravalix.gunsandweapon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;
import android.widget.TextView;

import com.bravalix.gunsandweapon1.menu;
import com.bravalix.gunsandweapon1.silah1;
import com.bravalix.gunsandweapon1.silah2;
import com.bravalix.gunsandweapon1.silah3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabHostActivityTest {

	/** Starts the app as Android does, from the manifest's launcher entry. */
	static TabHostActivity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// This intent resolves to the activity the manifest marks as the launcher. If none is
		// declared, it is null and the next line throws.
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
		// The setup() call drives the activity through create, start and resume. The cast fails if
		// the launcher entry names any class other than TabHostActivity.
		return (TabHostActivity) Robolectric.buildActivity(launcher, start).setup().get();
	}

	/** Taps a tab, as a person chooses it, and returns the screen it shows. */
	static Activity openTab(TabHostActivity launcher, int tab) {
		// Tab indexes follow the order the tabs were added: 0 to 2 are the boards and 3 is the
		// menu.
		launcher.getTabHost().getTabWidget().getChildTabViewAt(tab).performClick();
		shadowOf(Looper.getMainLooper()).idle(); // lays the screen out, as before a person's next tap
		// This returns the activity shown by the tab that is now current.
		return launcher.getCurrentActivity();
	}

	static Intent nextStarted() {
		// Each call returns the oldest started intent not yet read, or null if there is none.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void startShowsFourLabelledTabsEachOpeningItsScreen() throws Exception {
		TabHostActivity launcher = launch();
		TabHost tabs = launcher.getTabHost();
		// These labels are the resolved text of app_name1 to app_name4.
		String[] labels = {"Sounds 1", "Sounds 2", "Sounds 3", "More"};
		Class<?>[] screens = {silah1.class, silah2.class, silah3.class, menu.class};
		assertEquals(4, tabs.getTabWidget().getTabCount());
		// Before any tap, the first tab added is already current.
		assertTrue(launcher.getCurrentActivity() instanceof silah1);
		for (int i = 0; i < 4; i++) {
			TextView label = tabs.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.title);
			assertEquals(labels[i], label.getText().toString());
			assertEquals(screens[i], openTab(launcher, i).getClass());
		}
		// the menu tab, shown last, works
		launcher.getCurrentActivity().findViewById(R.id.TextViewRW).performClick();
		assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
	}

	@Test
	public void menuLinksOpenTheirStorePages() throws Exception {
		Activity menu = openTab(launch(), 3);
		// Views and URLs are paired by index, and each click is checked against the intent it
		// started.
		int[] views = {R.id.Button1, R.id.TextViewL1P, R.id.TextViewRW};
		String[] urls = {
				"https://play.google.com/store/apps/details?id=com.soundmaker.revolversounds62s",
				"https://play.google.com/store/search?q=soundmaker&c=apps",
				"https://play.google.com/store/apps/details?id=com.soundmaker.gunsandweapon"};
		for (int i = 0; i < views.length; i++) {
			menu.findViewById(views[i]).performClick();
			Intent opened = nextStarted();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(urls[i], opened.getDataString());
		}
	}
}
