/*
 * Launches MainActivity under Robolectric, registers a launchable activity for the package named
 * by R.string.browser, runs pending UI work, then checks that the activity started that component
 * with an http URL from R.string.url and is finishing.
 */
package de.lanmetix.dahlum.dienstplan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void opensUrlInBrowserAndFinishes() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ComponentName browser = new ComponentName(activity.getString(R.string.browser), "Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
		// The MAIN/LAUNCHER filter makes this component visible to package manager queries for
		// launchable activities.
		packageManager.addActivityIfNotPresent(browser);
		packageManager.addIntentFilterForActivity(browser, filter);
		// Runs queued and delayed UI-thread tasks before the started intent is read, so work the
		// activity posted is included.
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://" + activity.getString(R.string.url), started.getDataString());
		assertEquals(browser, started.getComponent());
		assertTrue(activity.isFinishing());
	}
}
