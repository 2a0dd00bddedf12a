/*
 * Tests the image grid over the media store. Pictures show newest first by DATE_ADDED, each
 * thumbnail is decoded from its file, and a tap opens a viewer for that image's content URI.
 * NATIVE graphics mode makes the PNGs written by picture() decode to real pixels, so colours can
 * be compared.
 */
package bangla.theme.gallery;

import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.*;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import multiplexer.banglatheme.Start;
import multiplexer.banglatheme.ekushe.R;

import static multiplexer.banglatheme.Start.insert;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
	/**
	 * Writes an 8 by 8 PNG of one colour into the cache dir and returns its path, which becomes
	 * the row's DATA value.
	 */
	static String picture(String name, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	@Test
	public void gridShowsThePicturesNewestFirstAndTapOpensOne() throws Exception {
		Start.registerStores();
		String images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
		// Red gets DATE_ADDED 100 and blue gets 200, so newest first puts blue at index 0 and red
		// at index 1.
		insert(images, MediaStore.Images.Media.DATA, picture("old.png", Color.RED), MediaStore.Images.Media.DATE_ADDED, 100);
		insert(images, MediaStore.Images.Media.DATA, picture("new.png", Color.BLUE), MediaStore.Images.Media.DATE_ADDED, 200);
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.PhoneImageGrid);
		assertEquals(2, grid.getAdapter().getCount());
		int[] colors = { Color.BLUE, Color.RED };
		for (int i = 0; i < 2; i++) {
			ImageView thumb = (ImageView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.thumbImage);
			assertEquals(colors[i], ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(0, 0));
		}
		// Position 1 is red, the first row inserted into a new AUTOINCREMENT table, so its id is 1
		// and the viewer URI ends in "/1".
		grid.performItemClick(null, 1, grid.getAdapter().getItemId(1));
		Intent view = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(images + "/1", view.getDataString());
		assertEquals("image/*", view.getType());
	}
}
