/*
 * Launches the app the way a user would, opens each sound board tab, and checks it against
 * Robolectric's fake MediaPlayer. The tests cover which clip each button plays, that a finished
 * clip's player is released, that Back stops playback and closes the board, and that every eighth
 * tap shows an interstitial. Before each test, a create listener records every player created. The
 * checks always read the newest player, so each assertion is about the player made by the latest
 * click.
 */
package com.bravalix.gunsandweapon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class SoundBoardTest {
	/**
	 * These names are used only in assertion messages. Their index also serves as the tab index
	 * passed to openTab.
	 */
	private static final String[] BOARDS = {"silah1", "silah2", "silah3"};
	/**
	 * Button ids are listed in tap order, so index i lines up with column i of the clip table.
	 */
	private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
			R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10,
			R.id.button11, R.id.button12};

	/**
	 * JUnit makes a new test instance for each test, so this list starts empty every time.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void clipsLastATenthOfASecond() {
		// Every clip reports a 100 ms duration and no preparation delay. That is why the tests
		// idle the looper for 100 ms to let a clip finish.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	private MediaPlayer lastPlayer() {
		// This throws IndexOutOfBoundsException if no player has been created yet.
		return players.get(players.size() - 1);
	}

	private static void pressBack(Activity launcher) {
		// A full press, down then up, is sent to the launcher rather than the board. That way the
		// key travels through the tab host as a real press would.
		launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void eachButtonPlaysTheClipItsCodeNames() throws Exception {
		// Rows are boards and columns are buttons. Some ids repeat, for example b1 appears for
		// board one button 7 and board three button 4.
		int[][] clips = {
				{R.raw.a1, R.raw.a2, R.raw.a3, R.raw.a4, R.raw.a5, R.raw.a6, R.raw.b1, R.raw.a8,
						R.raw.a9, R.raw.a10, R.raw.a11, R.raw.b2},
				{R.raw.a13, R.raw.b3, R.raw.b4, R.raw.a16, R.raw.a17, R.raw.a18, R.raw.a19,
						R.raw.a30, R.raw.a21, R.raw.a22, R.raw.a23, R.raw.a24},
				{R.raw.a25, R.raw.a26, R.raw.a27, R.raw.b1, R.raw.a29, R.raw.a15, R.raw.a31,
						R.raw.a32, R.raw.a33, R.raw.a34, R.raw.a35, R.raw.a36}};
		for (int b = 0; b < BOARDS.length; b++) {
			Activity board = TabHostActivityTest.openTab(TabHostActivityTest.launch(), b);
			// Each board must hide its title bar and run fullscreen.
			assertTrue(board.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
			assertTrue((board.getWindow().getAttributes().flags
					& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
			for (int i = 0; i < BUTTONS.length; i++) {
				board.findViewById(BUTTONS[i]).performClick();
				// The message names the board and the 1-based button, for example "silah2
				// button3".
				assertEquals(BOARDS[b] + " button" + (i + 1), clips[b][i],
						shadowOf(lastPlayer()).getSourceResId());
				assertEquals(State.STARTED, shadowOf(lastPlayer()).getState());
			}
		}
	}

	@Test
	public void aClipThatEndsReleasesItsPlayer() throws Exception {
		for (int b = 0; b < BOARDS.length; b++) {
			Activity board = TabHostActivityTest.openTab(TabHostActivityTest.launch(), b);
			board.findViewById(R.id.button1).performClick();
			// Idling for 100 ms matches the duration set above, so the clip completes and its
			// completion handling runs.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// END is the state a MediaPlayer enters after release().
			assertEquals(BOARDS[b], State.END, shadowOf(lastPlayer()).getState());
		}
	}

	@Test
	public void backStopsAndReleasesThePlayingClipOrWithNothingPlayingJustLeaves() throws Exception {
		for (int b = 0; b < BOARDS.length; b++) {
			// When playing is true, Back arrives mid-clip. When it is false, the clip has already
			// ended. Either way the player must end up released and the board must finish.
			for (boolean playing : new boolean[] {true, false}) {
				// A new launcher for each case keeps boards finished earlier from affecting this
				// one.
				TabHostActivity launcher = TabHostActivityTest.launch();
				Activity board = TabHostActivityTest.openTab(launcher, b);
				board.findViewById(R.id.button2).performClick();
				if (!playing) {
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the clip ends
				}
				pressBack(launcher);
				assertEquals(BOARDS[b], State.END, shadowOf(lastPlayer()).getState());
				assertTrue(BOARDS[b], board.isFinishing());
			}
		}
	}

	@Test
	public void everyEighthTapAcrossTheButtonsShowsTheLoadedInterstitial() throws Exception {
		for (int b = 0; b < BOARDS.length; b++) {
			// The log is cleared so the count covers only this board's taps.
			ShadowLog.clear();
			Activity board = TabHostActivityTest.openTab(TabHostActivityTest.launch(), b);
			for (int tap = 1; tap <= 16; tap++) {
				// Idling runs the stub's pending load, so an ad is loaded before each tap.
				shadowOf(Looper.getMainLooper()).idle(); // an ad asked for earlier has loaded
				// The tap % 12 expression cycles through the buttons: taps 1 to 11 hit button2 to
				// button12, tap 12 hits button1, and tap 13 hits button2 again. The count is
				// therefore across buttons, not per button.
				board.findViewById(BUTTONS[tap % BUTTONS.length]).performClick();
				long shown = ShadowLog.getLogsForTag("InterstitialAd").stream()
						.filter(log -> log.type == Log.INFO).count();
				// The expected count is tap / 8: 0 for taps 1 to 7, 1 for taps 8 to 15, and 2 at
				// tap 16. Only INFO entries count, so the "not ready" warnings are excluded.
				assertEquals(BOARDS[b] + " tap " + tap, tap / 8, shown);
			}
		}
	}
}
