/*
 * Tests the home grid's thirteen cells: each is labelled from MainActivity.OPTIONS in a
 * non-default typeface, has its own icon, and opens the matching screen when tapped. It also
 * checks that the settings menu shows a dialog its button closes, and that back leaves the screen
 * running. A new activity and grid are built for each test through the field initialisers.
 */
package multiplexer.banglatheme;

import android.app.Dialog;
import android.graphics.Typeface;
import android.widget.*;
import android.view.View;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import multiplexer.banglatheme.ekushe.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/** The screen each cell opens, in the order of MainActivity.OPTIONS. */
	static final String[] SCREENS = { "call.MainCallActivity", "sms.SMSActivity",
			"contacts.ContactsListActivity", "camera.CameraActivity", "calculator.CalulatorActivity",
			"gallery.GalleryActivity", "calendar.CalendarActivity", "clock.ClockActivity",
			"music.MusicMainActivity", "video.VideoHome", "voicerecorder.VoiceRecorderMainActivity",
			"dictionary.DictionaryActivity", "launcher.LauncherActivity" };

	MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
	GridView grid = (GridView) home.findViewById(R.id.gridViewBanglaTheme);

	@Test
	public void gridShowsEachLabelWithItsOwnIconInTheAppFont() {
		ListAdapter adapter = grid.getAdapter();
		// Thirteen matches the length of SCREENS and the loop bounds used throughout this class.
		assertEquals(13, adapter.getCount());
		HashSet<Integer> icons = new HashSet<Integer>();
		for (int i = 0; i < 13; i++) {
			View cell = adapter.getView(i, null, grid);
			TextView label = (TextView) cell.findViewById(R.id.grid_item_label);
			assertEquals(MainActivity.OPTIONS[i], label.getText().toString());
			assertNotEquals(Typeface.DEFAULT, label.getTypeface());
			ImageView icon = (ImageView) cell.findViewById(R.id.grid_item_image);
			// getCreatedFromResId is -1 for a drawable not loaded from a resource. Thirteen
			// distinct ids with no -1 proves every icon is its own resource.
			icons.add(shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		assertEquals(13, icons.size());
		assertFalse(icons.contains(-1));
	}

	@Test
	public void tappingEachCellOpensTheScreenOfItsLabel() {
		for (int i = 0; i < 13; i++) {
			// The expected class is "bangla.theme." + SCREENS[i], so SCREENS must stay in the same
			// order as OPTIONS.
			grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, 0);
			assertEquals("bangla.theme." + SCREENS[i],
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void settingsOpensTheAboutDialogAndItsButtonClosesIt() {
		shadowOf(home).clickMenuItem(R.id.action_settings);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Only a length above 100 characters is checked, not the wording of the about text.
		assertTrue(((TextView) dialog.findViewById(R.id.textDialog)).getText().length() > 100);
		dialog.findViewById(R.id.declineButton).performClick();
		// Idling the main looper lets any work posted by the click run before isShowing is
		// checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backLeavesTheHomeScreenOpen() {
		// Back must not finish the home screen.
		home.onBackPressed();
		assertFalse(home.isFinishing());
	}
}
