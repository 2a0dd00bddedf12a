/*
 * Tests the music player over audio rows in the media store. Only rows with IS_MUSIC set are
 * listed, sorted by title, play toggles pause, and next and previous wrap at both ends. Destroying
 * the activity releases the player, and with no songs the title shows a message while every button
 * leaves the player null.
 */
package bangla.theme.music;

import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import multiplexer.banglatheme.Start;
import multiplexer.banglatheme.ekushe.R;

import static multiplexer.banglatheme.Start.insert;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
	static final String SONGS = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString();

	/**
	 * The DATA path is built from the title so that assertPlaying can rebuild it and compare it
	 * with the player's source.
	 */
	static void song(String title, int isMusic) {
		insert(SONGS, MediaStore.Audio.Media.TITLE, title, MediaStore.Audio.Media.IS_MUSIC, isMusic,
				MediaStore.Audio.Media.DATA, "/sdcard/Music/" + title + ".mp3");
	}

	/**
	 * Playing means four things at once: the title shown, the player running, its source set to
	 * the song's file, and the button reading PAUSE.
	 */
	void assertPlaying(MusicMainActivity music, String title) {
		assertEquals(title, music.songTitle.getText().toString());
		assertTrue(music.player.isPlaying());
		assertEquals(DataSource.toDataSource("/sdcard/Music/" + title + ".mp3"), shadowOf(music.player).getDataSource());
		assertEquals(MusicMainActivity.PAUSE, music.btnPlay.getText().toString());
	}

	@Test
	public void playPauseNextAndPreviousWrapAtTheEnds() {
		Start.registerStores();
		// Gives every source a three-minute duration so the shadow player can prepare any file
		// path.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
		song("Chader", 1);
		song("Amar", 1);
		// Ringtone has IS_MUSIC 0 and must be skipped, so sorting by title leaves Amar, Bhalo,
		// Chader.
		song("Ringtone", 0);
		song("Bhalo", 1);
		ActivityController<MusicMainActivity> controller = Robolectric.buildActivity(MusicMainActivity.class).setup();
		MusicMainActivity music = controller.get();
		// Before any click, the title already shows the first song.
		assertEquals("Amar", music.songTitle.getText().toString());
		music.btnPlay.performClick();
		assertPlaying(music, "Amar");
		music.btnPlay.performClick();
		assertFalse(music.player.isPlaying());
		assertEquals(MusicMainActivity.PLAY, music.btnPlay.getText().toString());
		// From Amar, next gives Bhalo, then Chader, then wraps to Amar. Previous from Amar then
		// wraps back to Chader.
		for (String next : new String[] { "Bhalo", "Chader", "Amar" }) {
			music.findViewById(R.id.btnNext).performClick();
			assertPlaying(music, next);
		}
		music.findViewById(R.id.btnPrevious).performClick();
		assertPlaying(music, "Chader");
		// Held so the player's state can still be checked after the activity is gone.
		MediaPlayer player = music.player;
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void noSongsSaysSoAndTheButtonsDoNothing() {
		Start.registerStores();
		// No songs are inserted, so the audio table does not exist and the query returns an empty
		// cursor.
		MusicMainActivity music = Robolectric.buildActivity(MusicMainActivity.class).setup().get();
		String title = ((TextView) music.findViewById(R.id.songTitle)).getText().toString();
		assertTrue(title.length() > 0);
		for (int button : new int[] { R.id.btnPlay, R.id.btnNext, R.id.btnPrevious }) {
			music.findViewById(button).performClick();
		}
		// Every button must be a no-op here: no player is created and the title message stays
		// unchanged.
		assertNull(music.player);
		assertEquals(title, music.songTitle.getText().toString());
	}
}
