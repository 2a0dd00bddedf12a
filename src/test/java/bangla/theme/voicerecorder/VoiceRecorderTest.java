/*
 * Tests the voice recorder. Record starts a microphone recording into the app's files dir, and
 * stop releases the recorder. Play then plays that same file, and stop releases the player. Play
 * with nothing recorded shows a toast and creates no player.
 */
package bangla.theme.voicerecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import android.media.*;

import multiplexer.banglatheme.ekushe.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {
	/**
	 * A new activity is built for each test, because JUnit makes one instance per test method.
	 */
	VoiceRecorderMainActivity recorder = Robolectric.buildActivity(VoiceRecorderMainActivity.class).setup().get();

	@Test
	public void recordStopPlay() {
		// Gives every source a 3000 ms duration so the player can prepare the recorded file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		recorder.findViewById(R.id.buttonRecord).performClick();
		ShadowMediaRecorder recording = shadowOf(recorder.recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recording.getState());
		assertEquals(MediaRecorder.AudioSource.MIC, recording.getAudioSource());
		assertTrue(recording.getOutputPath().startsWith(recorder.getFilesDir().getPath()));
		// The same stop button ends the recording here and playback later: the recorder reaches
		// released and the player reaches END.
		recorder.findViewById(R.id.buttonStop).performClick();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recording.getState());
		recorder.findViewById(R.id.buttonPlay).performClick();
		MediaPlayer player = recorder.player;
		assertTrue(player.isPlaying());
		assertEquals(DataSource.toDataSource(recording.getOutputPath()), shadowOf(player).getDataSource());
		recorder.findViewById(R.id.buttonStop).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void playWithNothingRecordedSaysSo() {
		// No record click comes first, so play must show a toast instead of creating a player.
		recorder.findViewById(R.id.buttonPlay).performClick();
		assertNull(recorder.player);
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}
}
