/*
 * Reads "bootchecked" from the same "prefs" store as the configuration screen when a broadcast
 * arrives, then posts or cancels the ongoing notification. The notification it builds matches the
 * one from the start button and uses the same id, so either side can replace or remove the
 * other's.
 */
package com.sellevia.ai;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class OnBootReceiver extends BroadcastReceiver {

	private Notification notification;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		int bootChecked = prefs.getInt("bootchecked", 0);
		// A value of 1 reposts the notification, and 0 (also the default when unset) cancels it.
		// Any other value leaves notifications untouched.
		if (bootChecked == 1) {
			NotificationManager nman = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			notification = new Notification(R.drawable.status5, "Notification!", 0);

			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);

			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.flags |= Notification.FLAG_NO_CLEAR;
			notification.flags |= Notification.FLAG_ONGOING_EVENT;

			notification.setLatestEventInfo(context, "Launch Recent Applications", "", contentIntent);

			// Reusing id 344544644 replaces a notification already posted under that id instead of
			// adding a second one.
			nman.notify(344544644, notification);
		} else if (bootChecked == 0) {
			NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.cancel(344544644);
		}
	}

}
