/*
 * Robolectric tests that broadcast an alarm intent to LocalNotificationReceiver, read the posted
 * notification back from the shadow NotificationManager, then fire its content intent. alarm posts
 * a notification and returns it, and tap checks that the opened activity is UnityActivity and
 * returns the id it carries.
 */
package com.elbelor.player;

import static android.app.Notification.*;
import static com.androidnative.features.notifications.LocalNotificationsController.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationReceiverTest {
	final Application app = RuntimeEnvironment.getApplication();

	Notification alarm(String title, Integer id) {
		Intent alarm = new Intent(app, LocalNotificationReceiver.class).putExtra(TITILE_KEY, title).putExtra(MESSAGE_KEY, title + "!");
		if (id != null) alarm.putExtra(ID_KEY, id);
		app.sendBroadcast(alarm);
		// Runs the queued broadcast on the main looper so the receiver has posted before the
		// lookup.
		shadowOf(app.getMainLooper()).idle();
		// With no id the lookup uses 0, the id the second test expects.
		return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id == null ? 0 : id);
	}

	int tap(Notification notification) throws Exception {
		notification.contentIntent.send();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(UnityActivity.class.getName(), opened.getComponent().getClassName());
		// A default of -1 keeps a missing extra apart from id 0.
		return opened.getIntExtra(ID_KEY, -1);
	}

	@Test
	public void alarmShowsNotificationThatOpensUnityWithItsId() throws Exception {
		Notification shown = alarm("Mud", 7);
		assertEquals("Mud", shown.extras.getString(EXTRA_TITLE));
		assertEquals("Mud!", shown.extras.getString(EXTRA_TEXT));
		assertEquals("Mud!", shown.extras.getString(EXTRA_BIG_TEXT));
		assertEquals(7, tap(shown));
	}

	@Test
	public void sameIdReplacesAndMissingIdReadsAsZero() throws Exception {
		alarm("Old", 3);
		// Posting "New" under id 3 replaces "Old", so lookup 3 returns it.
		Notification replaced = alarm("New", 3), noId = alarm("Dunes", null);
		assertEquals("New", replaced.extras.getString(EXTRA_TITLE));
		assertEquals(3, tap(replaced));
		assertEquals(0, tap(noId));
	}
}
