/*
 * Tests the launcher grid: apps that answer MAIN with the LAUNCHER category are listed by label
 * with an icon above each one, and tapping a cell starts that app's launcher activity.
 */
package bangla.theme.launcher;

import android.content.Intent;
import android.content.pm.*;
import android.widget.*;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import multiplexer.banglatheme.ekushe.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * Registers a MAIN/LAUNCHER match whose activity is packageName + ".Main". nonLocalizedLabel
	 * lets the label load without any resources.
	 */
	static void install(String packageName, String label) {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = packageName;
		app.activityInfo.name = packageName + ".Main";
		app.activityInfo.nonLocalizedLabel = label;
		app.activityInfo.applicationInfo = new ApplicationInfo();
		app.activityInfo.applicationInfo.packageName = packageName;
		Intent main = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(main, app);
	}

	@Test
	public void gridShowsLaunchableAppsByNameAndTapStartsOne() {
		// Zebra is installed before Atlas, so Atlas showing first proves the grid sorts by label.
		install("com.example.zebra", "Zebra");
		install("com.example.atlas", "Atlas");
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		GridView grid = (GridView) launcher.findViewById(R.id.gridViewBanglaThemeLauncher);
		ArrayList<String> labels = new ArrayList<String>();
		// Labels are gathered and found with indexOf, so the check holds whatever other launchable
		// apps the grid also lists.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView cell = (TextView) grid.getAdapter().getView(i, null, grid);
			// Index 1 of the compound drawables is the top one, so each cell needs an icon above
			// its text.
			assertNotNull(cell.getCompoundDrawables()[1]);
			labels.add(cell.getText().toString());
		}
		int atlas = labels.indexOf("Atlas");
		assertTrue(atlas >= 0 && labels.indexOf("Zebra") > atlas);
		grid.performItemClick(null, atlas, 0);
		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals("com.example.atlas.Main", started.getComponent().getClassName());
		assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
	}
}
