package multiplexer.banglatheme;

import android.content.ContentValues;
import android.graphics.*;
import android.view.View;
import android.widget.*;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

import multiplexer.banglatheme.ekushe.R;
import stubs.PhoneStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on Robolectric: the home screen through its real lifecycle, its grid labels
 * printed and the screen saved to target/start.png. Run with mvn -B test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {
	/** The phone's data stores, which the call, contacts, media and SMS screens read. */
	public static void registerStores() {
		// The same provider class serves every authority, and each instance has its own database.
		for (String authority : new String[] { "call_log", "com.android.contacts", "media", "sms" }) {
			Robolectric.setupContentProvider(PhoneStoreProvider.class, authority);
		}
	}

	/** Stores a row in the stand-in: column, value, column, value... */
	public static void insert(String uri, Object... pairs) {
		ContentValues values = new ContentValues();
		for (int i = 0; i < pairs.length; i += 2) {
			// Numbers are stored as long. Any other value is cast to String and throws if it is
			// not one. An odd count of arguments runs past the end of the array.
			if (pairs[i + 1] instanceof Number) {
				values.put((String) pairs[i], ((Number) pairs[i + 1]).longValue());
			} else {
				values.put((String) pairs[i], (String) pairs[i + 1]);
			}
		}
		RuntimeEnvironment.getApplication().getContentResolver().insert(
				android.net.Uri.parse(uri), values);
	}

	@Test
	public void start() throws Exception {
		registerStores();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets posted layout work finish before the grid's children are read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		GridView grid = (GridView) home.findViewById(R.id.gridViewBanglaTheme);
		// getChildCount covers only the cells laid out on screen, which can be fewer than the
		// adapter holds.
		for (int i = 0; i < grid.getChildCount(); i++) {
			System.out.println(((TextView) grid.getChildAt(i).findViewById(R.id.grid_item_label)).getText());
		}
		View root = home.getWindow().getDecorView();
		// The decor view must already be laid out. A width or height of 0 makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must already exist
		// or the stream throws.
		try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/start.png");
	}
}
