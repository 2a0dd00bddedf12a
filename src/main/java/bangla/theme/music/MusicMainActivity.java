/*
 * Loads music titles and file paths from the media store into two lists with matching indexes,
 * then drives one MediaPlayer through playSong and release. Play toggles pause, and next and
 * previous wrap around the list. Every song change releases the old player before making a new
 * one, and onDestroy releases the last.
 */
package bangla.theme.music;

import android.app.Activity;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import multiplexer.banglatheme.ekushe.R;

/**
 * Plays the phone's music by title, one song at a time, with play or pause, next and previous.
 */
public class MusicMainActivity extends Activity {
	static final String PLAY = "চালান";
	static final String PAUSE = "থামান";

	TextView songTitle;
	Button btnPlay;
	MediaPlayer player;
	ArrayList<String> titles = new ArrayList<String>();
	ArrayList<String> paths = new ArrayList<String>();
	/**
	 * Index into titles and paths of the song that is shown or playing.
	 */
	int current = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
		songTitle = (TextView) findViewById(R.id.songTitle);
		btnPlay = (Button) findViewById(R.id.btnPlay);

		Cursor cursor = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] {
				MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA },
				MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
		while (cursor != null && cursor.moveToNext()) {
			titles.add(cursor.getString(0));
			paths.add(cursor.getString(1));
		}
		// With no songs, no listeners are set, so the buttons do nothing.
		if (titles.isEmpty()) {
			songTitle.setText("কোনো গান নেই");
			return;
		}
		songTitle.setText(titles.get(current));

		btnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No player yet means nothing has been loaded, so the first tap starts the current
				// song.
				if (player == null) {
					playSong(current);
				} else if (player.isPlaying()) {
					player.pause();
					btnPlay.setText(PLAY);
				} else {
					player.start();
					btnPlay.setText(PAUSE);
				}
			}
		});
		findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Wraps to the start: with 5 songs, next from index 4 gives 0.
				playSong((current + 1) % titles.size());
			}
		});
		findViewById(R.id.btnPrevious).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Adding the size before subtracting keeps the value from going negative: from
				// index 0 of 5, (0 + 5 - 1) % 5 is 4.
				playSong((current + titles.size() - 1) % titles.size());
			}
		});
	}

	private void playSong(int index) {
		// Releases the old player first, so only one plays at a time.
		release();
		current = index;
		songTitle.setText(titles.get(current));
		player = new MediaPlayer();
		try {
			player.setDataSource(paths.get(current));
			player.prepare();
			player.start();
			btnPlay.setText(PAUSE);
		} catch (IOException e) {
			// A file that cannot be opened leaves no player, so the next play tap tries the same
			// song again.
			release();
			btnPlay.setText(PLAY);
		}
	}

	private void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	protected void onDestroy() {
		release();
		super.onDestroy();
	}
}
