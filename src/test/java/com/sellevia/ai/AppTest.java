/*
 * Robolectric tests that drive the app through its three paths: the launcher screen's boot
 * checkbox and its stored preference, the boot broadcast posting or cancelling a notification, and
 * the start and stop buttons posting a notification that opens the recent-apps list. The helpers
 * share one application and its "prefs" preferences. config() first checks that the launcher
 * intent targets MainActivityConfig and only then builds that activity.
 */
package com.sellevia.ai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.widget.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);

	private Activity config() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.sellevia.ai");
		assertEquals(new ComponentName(app, MainActivityConfig.class), launch.getComponent());
		return Robolectric.buildActivity(MainActivityConfig.class, launch).setup().get();
	}

	private Notification posted() {
		// Every test looks up this single notification id, so posting and cancelling are both
		// judged by it.
		return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(344544644);
	}

	private void boot(int bootChecked) {
		prefs.edit().putInt("bootchecked", bootChecked).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Idling the main looper delivers the broadcast and runs its receiver before the test
		// checks the notification.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launcherBoxShowsAndStoresBootChoice() {
		// Seeding 2 checks that a stored value other than 1 shows the box unchecked.
		prefs.edit().putInt("bootchecked", 2).commit();
		CheckBox box = config().findViewById(R.id.checkBox1);
		assertFalse(box.isChecked());
		box.performClick();
		assertEquals(1, prefs.getInt("bootchecked", -1));
		// A freshly built config activity reads the stored 1 back and shows the box as checked.
		assertTrue(((CheckBox) config().findViewById(R.id.checkBox1)).isChecked());
		box.performClick();
		assertEquals(0, prefs.getInt("bootchecked", -1));
	}

	@Test
	public void bootPostsForOneCancelsForZeroAndIgnoresOthers() {
		boot(1);
		// A stored 5 neither posts nor cancels, so the notification left by boot(1) must still be
		// there.
		boot(5);
		assertNotNull(posted());
		boot(0);
		assertNull(posted());
	}

	@Test
	public void startPostsNotificationOpeningRecentAppsAndStopCancelsIt() {
		ActivityManager.RecentTaskInfo one = new ActivityManager.RecentTaskInfo(), two = new ActivityManager.RecentTaskInfo();
		one.baseIntent = new Intent().setClassName("one", "one.Main");
		two.baseIntent = new Intent().setClassName("two", "two.Main");
		shadowOf(app.getSystemService(ActivityManager.class)).setRecentTasks(Arrays.asList(one, two));
		Activity config = config();
		config.findViewById(R.id.buttonStart).performClick();
		assertEquals(Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT, posted().flags);
		Intent opened = shadowOf(posted().contentIntent).getSavedIntent();
		assertEquals(new ComponentName(app, MainActivity.class), opened.getComponent());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
		ListView list = main.getListView();
		assertEquals(2, list.getCount());
		assertEquals("one", list.getItemAtPosition(0));
		// Clicking position 1 must start the second task's intent, which shows that list positions
		// follow recentTasks in order.
		list.performItemClick(null, 1, 1);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertTrue(started.filterEquals(two.baseIntent));
		// Checking for exactly NEW_TASK shows that this is the only flag on the started intent.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
		config.findViewById(R.id.buttonStop).performClick();
		assertNull(posted());
	}

}
