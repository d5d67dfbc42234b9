/*
 * Configuration screen that posts or removes a persistent status-bar notification which opens
 * MainActivity when tapped. It also shows a checkbox reflecting the stored "bootchecked"
 * preference. The start button builds the ongoing notification under id 344544644, and the stop
 * button cancels that same id. Checkbox changes go to BootCheckListener, which is given the same
 * "prefs" store that OnBootReceiver reads.
 */
package com.sellevia.ai;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

public class MainActivityConfig extends Activity implements View.OnClickListener {

	Button startButton;
	Button stopButton;
	private NotificationManager notificationManager;
	private Notification notification;
	private CheckBox bootCheckBox;
	
	@Override
	public void  onClick(View src) {
		switch (src.getId()) {
		case R.id.buttonStart:
			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			notification = new Notification(R.drawable.status5, "Notification!", 0);
			Context context = getApplicationContext();
			Intent notificationIntent = new Intent(this, MainActivity.class);
			// FLAG_CANCEL_CURRENT discards any earlier pending intent with the same request code,
			// so a tap always uses this freshly built intent.
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

			notification.defaults |= Notification.DEFAULT_SOUND;
			// NO_CLEAR together with ONGOING_EVENT keeps clear-all from dismissing the
			// notification, so only a cancel by id removes it.
			notification.flags |= Notification.FLAG_NO_CLEAR;
			notification.flags |= Notification.FLAG_ONGOING_EVENT;

			notification.setLatestEventInfo(context, "Launch Recent Applications", "", contentIntent);

			notificationManager.notify(344544644, notification);
			break;

		case R.id.buttonStop:
			NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// The id must match the one passed to notify; cancelling when nothing is shown has no
			// effect.
			mNotificationManager.cancel(344544644);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		SharedPreferences prefs = getApplicationContext().getSharedPreferences("prefs", MODE_PRIVATE);
		int bootChecked = prefs.getInt("bootchecked", 0);

		bootCheckBox = findViewById(R.id.checkBox1);
		// Any stored value other than 1, including the default 0 when the key is unset, leaves the
		// box unchecked.
		if (bootChecked == 1)
			bootCheckBox.setChecked(true);
		else
			bootCheckBox.setChecked(false);

		startButton = findViewById(R.id.buttonStart);
		stopButton = findViewById(R.id.buttonStop);


		startButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		bootCheckBox.setOnCheckedChangeListener(new BootCheckListener(this, prefs));

	}


}
