package bangla.theme.clock;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import multiplexer.banglatheme.ekushe.R;

/**
 * Screen opened by AlarmReceiver that loops the alarm sound until the button is pressed or the
 * screen is closed.
 */
public class Snooze extends Activity {
	Button btn;
	MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.snooze);

		player = MediaPlayer.create(this, R.raw.clockalarm);
		player.setLooping(true);
		// MediaPlayer volume is a 0.0 to 1.0 scale, so 100 is clamped to full volume.
		player.setVolume(100, 100);
		player.start();

		btn = (Button) findViewById(R.id.button2);

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops the tone; onDestroy releases the player, however the screen is left.
				player.stop();
				Snooze.this.finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		player.release();
		super.onDestroy();
	}

}
