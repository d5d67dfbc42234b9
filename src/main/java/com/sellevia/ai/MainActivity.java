/*
 * Shows the package name of each recent task in a list and relaunches the tapped task's base
 * intent. onCreate fills recentTasks and the adapter in the same order, so a clicked list position
 * indexes straight into recentTasks.
 */
package com.sellevia.ai;

import android.app.ActivityManager;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * Lists the recent applications and starts the one tapped.
 */
public class MainActivity extends ListActivity {

	private List<ActivityManager.RecentTaskInfo> recentTasks;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Integer.MAX_VALUE asks for as many recent tasks as the system will give, with no extra
		// flags.
		recentTasks = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRecentTasks(Integer.MAX_VALUE, 0);
		ArrayAdapter<String> names = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		for (ActivityManager.RecentTaskInfo task : recentTasks)
			names.add(task.baseIntent.getComponent().getPackageName());
		setListAdapter(names);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The intent is copied before NEW_TASK is added, so the stored baseIntent is not altered
		// by the click.
		startActivity(new Intent(recentTasks.get(position).baseIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

}
