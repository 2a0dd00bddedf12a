/*
 * Asks the package manager for every activity that answers a main launcher intent, sorts them by
 * label and shows each as a label with its icon above it. The same list backs the adapter and the
 * tap listener, so a grid position picks the matching app to start.
 */
package bangla.theme.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import multiplexer.banglatheme.ekushe.R;

/**
 * Grid of the phone's launchable apps, by name; tapping one starts it.
 */
public class LauncherActivity extends Activity {
	private GridView gridView;
	private List<ResolveInfo> apps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_launcher);

		final PackageManager pm = getPackageManager();
		Intent main = new Intent(Intent.ACTION_MAIN, null);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		// MAIN plus LAUNCHER matches the activities that appear as app icons.
		apps = pm.queryIntentActivities(main, 0);
		// Sorts in place by each app's label as the package manager loads it.
		Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));

		gridView = (GridView) findViewById(R.id.gridViewBanglaThemeLauncher);
		gridView.setAdapter(new ArrayAdapter<ResolveInfo>(this, R.layout.list_item_launcher, apps) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The base ArrayAdapter inflates list_item_launcher and needs that layout's root
				// to be a TextView, which is why the cast holds.
				TextView label = (TextView) super.getView(position, convertView, parent);
				ResolveInfo app = getItem(position);
				// The label and icon are loaded again on every call, including for recycled rows.
				label.setText(app.loadLabel(pm));
				Drawable icon = app.loadIcon(pm);
				label.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
				return label;
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// apps is the adapter's own list, so position indexes the app shown in that cell.
				ResolveInfo app = apps.get(position);
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				// Names the exact package and activity, so the intent reaches that one app.
				intent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
				// Starts the app in its own task rather than on top of this one.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
	}
}
