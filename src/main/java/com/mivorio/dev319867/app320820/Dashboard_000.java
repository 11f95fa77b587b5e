/*
 * Shows a grid of buttons and starts a screen by class name when one is tapped: the tapped
 * position indexes the string array activity_000_classes, so a tap on position 2 starts the class
 * named by the array's third entry. The adapter is released in onStop and refreshed in onRestart,
 * which Android calls only after a stop, so a dashboard that comes back from a stop has its
 * adapter refreshed after the release.
 */
package com.mivorio.dev319867.app320820;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The start screen: a grid of buttons, one for each Website screen.
 */
public class Dashboard_000 extends SherlockActivity implements ClassNamesProvider
{
	private DashboardAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mivorio_dashboard_buttongrid);

		adapter = new DashboardAdapter(this);

		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(adapter);
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ColumnLayoutListener(this));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent();
				// The array is read from resources again on each tap, and the entry at the tapped
				// position is used as the target's class name.
				intent.setClassName(Dashboard_000.this, getClassNamesArray(Dashboard_000.this)[position]);
				startActivity(intent);
			}
		});
	}

	@Override
	public String[] getClassNamesArray(Context context)
	{
		return context.getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		adapter.release();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();

		adapter.refreshResources(this);
	}
}
