/*
 * Every button first calls stop, which ends any recording or playback in progress, so the recorder
 * and the player are never active together. Record writes to one fixed file, stop marks that a
 * recording exists, and play opens that file. onDestroy calls stop too, so nothing is left
 * running.
 */
package bangla.theme.voicerecorder;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import multiplexer.banglatheme.ekushe.R;

/**
 * Records from the microphone into one file in the app's own storage and plays the last recording
 * back.
 */
public class VoiceRecorderMainActivity extends Activity {
	TextView title;
	MediaRecorder recorder;
	MediaPlayer player;
	/**
	 * Path of the single file that every recording overwrites.
	 */
	String recordingPath;
	/** Set once a recording has been stopped, so that there is something to play. */
	boolean recorded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice_recorder);
		title = (TextView) findViewById(R.id.textViewTitle);
		// Lives in the app's private files directory and is reused, so each recording replaces the
		// last one.
		recordingPath = new File(getFilesDir(), "recording.3gp").getAbsolutePath();

		findViewById(R.id.buttonRecord).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stop();
				// A fresh recorder each time, since a stopped and released one cannot be used
				// again.
				recorder = new MediaRecorder();
				// The source must be set first, then the format, then the encoder and output file,
				// all before prepare.
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				recorder.setOutputFile(recordingPath);
				try {
					recorder.prepare();
					recorder.start();
					title.setText("রেকর্ড হচ্ছে...");
				} catch (IOException e) {
					// A recorder that failed to prepare is released and dropped, so stop does not
					// try to stop it.
					recorder.release();
					recorder = null;
					title.setText("রেকর্ড করা গেল না");
				}
			}
		});

		findViewById(R.id.buttonStop).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stop();
				title.setText("থামানো হয়েছে");
			}
		});

		findViewById(R.id.buttonPlay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stopping first also ends a running recording, which sets recorded, so tapping
				// play while recording plays what was just taken.
				stop();
				if (!recorded) {
					Toast.makeText(getApplicationContext(), "কোনো রেকর্ড নেই",
							Toast.LENGTH_SHORT).show();
					return;
				}
				player = new MediaPlayer();
				try {
					player.setDataSource(recordingPath);
					player.prepare();
					player.start();
					title.setText("বাজছে...");
				} catch (IOException e) {
					// A player that cannot open the file is released and dropped; the title keeps
					// its last text.
					player.release();
					player = null;
				}
			}
		});
	}

	/**
	 * Ends the recording or the playback that is going on, if any.
	 */
	private void stop() {
		// recorded becomes true only here, after a recorder that was started has been stopped.
		if (recorder != null) {
			recorder.stop();
			recorder.release();
			recorder = null;
			recorded = true;
		}
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	@Override
	protected void onDestroy() {
		stop();
		super.onDestroy();
	}
}
