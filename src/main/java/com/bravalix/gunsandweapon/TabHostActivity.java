/*
 * Builds the launcher screen as a tab host with four tabs, each showing its own activity started
 * from an intent, in the order the tabs are added. The layout must be set before getTabHost is
 * called, since TabActivity looks for the tab host inside that layout. The first tab added is the
 * one shown at start.
 */
package com.bravalix.gunsandweapon;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.bravalix.gunsandweapon1.menu;
import com.bravalix.gunsandweapon1.silah1;
import com.bravalix.gunsandweapon1.silah2;
import com.bravalix.gunsandweapon1.silah3;

/** The app's start: one tab for each sound board and one for the menu screen. */
@SuppressWarnings("deprecation")
public class TabHostActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_host);

		TabHost tabHost = getTabHost();
		// Each tab's label comes from a string resource, and the class is the screen that opens
		// inside that tab.
		addTab(tabHost, "silah1", R.string.app_name1, silah1.class);
		addTab(tabHost, "silah2", R.string.app_name2, silah2.class);
		addTab(tabHost, "silah3", R.string.app_name3, silah3.class);
		addTab(tabHost, "menu", R.string.app_name4, menu.class);
	}

	private void addTab(TabHost tabHost, String tag, int label, Class<?> screen) {
		// Because the content is an intent rather than a view, the host starts that activity
		// whenever its tab is chosen.
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(getString(label))
				.setContent(new Intent(this, screen)));
	}
}
