/*
 * Queries videos sorted by title and lists each title with its length, using a view binder to
 * format the duration. A tap reads the row's file path from the same cursor and plays it in the
 * video view. A media controller anchored to that view gives pause and seeking.
 */
package bangla.theme.video;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import multiplexer.banglatheme.ekushe.R;

/**
 * The phone's videos by title, each with its length; tapping one plays it above the list.
 */
public class VideoHome extends Activity {
	private VideoView videoView;
	private ListView videoList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videomain);

		videoView = (VideoView) findViewById(R.id.videoView);
		// Anchoring places the play, pause and seek controls over the video view.
		MediaController controller = new MediaController(this);
		controller.setAnchorView(videoView);
		videoView.setMediaController(controller);

		String[] projection = { MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
				MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATA };
		final Cursor cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				projection, null, null, MediaStore.Video.Media.TITLE);

		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.videolist, cursor,
				new String[] { MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION },
				new int[] { R.id.title, R.id.duration }, 0);
		adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
				// Returning false leaves the title to the adapter's normal text binding.
				if (view.getId() != R.id.duration) {
					return false;
				}
				// DURATION is in milliseconds: 125000 gives 125 seconds, shown as 2:05. Minutes
				// are not folded into hours, so 3725 seconds shows as 62:05.
				long seconds = cursor.getLong(columnIndex) / 1000;
				((TextView) view).setText(String.format("%d:%02d", seconds / 60, seconds % 60));
				return true;
			}
		});

		videoList = (ListView) findViewById(R.id.videoList);
		videoList.setAdapter(adapter);
		videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Moves the shared cursor to the tapped row before reading its DATA path.
				cursor.moveToPosition(position);
				videoView.setVideoPath(cursor.getString(cursor
						.getColumnIndex(MediaStore.Video.Media.DATA)));
				// Setting a new path replaces whatever was playing.
				videoView.start();
			}
		});
	}
}
