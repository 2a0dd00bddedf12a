/*
 * Queries image rows newest first and shows each as a downsampled thumbnail in a grid through a
 * cursor adapter. A tap turns the row's id into a content URI and hands it to whatever app views
 * images.
 */
package bangla.theme.gallery;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import multiplexer.banglatheme.ekushe.R;

/**
 * Grid of the phone's pictures, newest first; tapping one opens it in the phone's viewer.
 */
public class GalleryActivity extends Activity {
	private GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);

		String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA };
		// DATE_ADDED descending puts the most recently added images at the top.
		Cursor cursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

		gridView = (GridView) findViewById(R.id.PhoneImageGrid);
		// The false flag means the adapter does not requery the cursor by itself when the data
		// changes.
		gridView.setAdapter(new CursorAdapter(this, cursor, false) {
			@Override
			public View newView(Context context, Cursor cursor, ViewGroup parent) {
				// Rows are only inflated here and are filled in bindView, so a recycled row goes
				// through bindView alone.
				return getLayoutInflater().inflate(R.layout.galleryitem, parent, false);
			}

			@Override
			public void bindView(View view, Context context, Cursor cursor) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at a quarter of each side, a sixteenth of the pixels: a 4000 by 3000
				// photo loads as 1000 by 750.
				options.inSampleSize = 4;
				((ImageView) view.findViewById(R.id.thumbImage)).setImageBitmap(BitmapFactory
						.decodeFile(cursor.getString(cursor
								.getColumnIndex(MediaStore.Images.Media.DATA)), options));
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// CursorAdapter reports the row's _ID as the item id, and appending it to the
				// images URI names that one image.
				intent.setDataAndType(ContentUris.withAppendedId(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), "image/*");
				startActivity(intent);
			}
		});
	}
}
