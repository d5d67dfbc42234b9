/*
 * Writes each toggle of the checkbox it listens to into the preferences passed to its constructor,
 * so the boot choice survives restarts.
 */
package com.sellevia.ai;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Stores the boot checkbox as "bootchecked" in "prefs": 1 checked, 0 not.
 */
public class BootCheckListener implements CompoundButton.OnCheckedChangeListener {

	private SharedPreferences prefs;

	public BootCheckListener(Context context, SharedPreferences prefs) {
		this.prefs = prefs;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// commit writes synchronously, so the new value can be read as soon as this callback
		// returns.
		prefs.edit().putInt("bootchecked", isChecked ? 1 : 0).commit();
	}

}
