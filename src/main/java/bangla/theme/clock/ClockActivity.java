/*
 * Shows the current time in Bangla digits with a Bangla part-of-day label and offers a button to
 * the alarm screen. onCreate starts a background thread that calls doWork about once a second;
 * doWork posts a Runnable to the UI thread that reads the time, converts hour, minute and second,
 * and writes two TextViews. The thread runs until onDestroy interrupts it.
 */
package bangla.theme.clock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Date;

import multiplexer.banglatheme.ekushe.R;

public class ClockActivity extends Activity {
	Button btn;
	TextView txtCurrentLim;
	/**
	 * Hour text from the latest tick; every hour 0..23 matches one branch in doWork, so it is
	 * reassigned each tick before use.
	 */
	String banglaHours;
	Thread myThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clock);

		btn = (Button) findViewById(R.id.button);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ClockActivity.this, Alarm.class);
				startActivity(i);
			}
		});

		/**
		 * It creates a new thread to do a recurring task.
		 */

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// The loop ends when the thread is interrupted, which onDestroy does.
				while (!Thread.currentThread().isInterrupted()) {
					// Any exception other than an interrupt is ignored and the loop goes on to the
					// next tick.
					try {
						doWork();
						Thread.sleep(1000); // Pause of 1 Second
					} catch (InterruptedException e) {
						// Thread.sleep clears the interrupt flag when it throws, so it is set
						// again here for the while condition to see it and end the loop.
						Thread.currentThread().interrupt();
					} catch (Exception e) {
					}
				}
			}
		};
		myThread = new Thread(runnable);
		myThread.start();
	}

	@Override
	protected void onDestroy() {
		// Without this the thread would keep posting updates after the screen is gone.
		myThread.interrupt();
		super.onDestroy();
	}

	/**
	 * Updates the clock text on the UI thread.
	 */
	public void doWork() {
		// Views may only be changed on the UI thread, so the update is posted there instead of
		// running on the ticking thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					TextView txtCurrentTime = (TextView) findViewById(R.id.time);
					ClockActivity.this.txtCurrentLim = (TextView) findViewById(R.id.limiter);
					Date dt = new Date();
					// Date.getHours gives 0..23 in the device's time zone; the branches turn it
					// into a 12-hour number and a label.
					int hours = dt.getHours();

					// Convert the hour to Bangla digits, digit by digit

					if (hours >= 0 && hours <= 3) {
						// Midnight shows as 12, as in the rest of the 12-hour display.
						ClockActivity.this.banglaHours = getBanglaFromEng((hours == 0 ? 12 : hours)
								+ "");
						txtCurrentLim.setText("রাত");
					} else if (hours >= 4 && hours <= 6) {
						ClockActivity.this.banglaHours = getBanglaFromEng(hours
								+ "");
						txtCurrentLim.setText("ভোর");
					} else if (hours >= 7 && hours <= 11) {
						ClockActivity.this.banglaHours = getBanglaFromEng(hours
								+ "");
						txtCurrentLim.setText("সকাল");
					} else if (hours == 12) {
						ClockActivity.this.banglaHours = getBanglaFromEng(hours
								+ "");
						txtCurrentLim.setText("দুপুর");
					} else if (hours == 13) {
						// From 13 on, the hour minus 12 is passed as a fixed string, e.g. 13 gives
						// ১ and 22 gives ১০.
						ClockActivity.this.banglaHours = getBanglaFromEng("1");
						txtCurrentLim.setText("দুপুর");
					} else if (hours == 14) {
						ClockActivity.this.banglaHours = getBanglaFromEng("2");
						txtCurrentLim.setText("দুপুর");
					} else if (hours == 15) {
						ClockActivity.this.banglaHours = getBanglaFromEng("3");
						txtCurrentLim.setText("দুপুর");
					} else if (hours == 16) {
						ClockActivity.this.banglaHours = getBanglaFromEng("4");
						txtCurrentLim.setText("বিকাল");
					} else if (hours == 17) {
						ClockActivity.this.banglaHours = getBanglaFromEng("5");
						txtCurrentLim.setText("বিকাল");
					} else if (hours == 18) {
						ClockActivity.this.banglaHours = getBanglaFromEng("6");
						txtCurrentLim.setText("সন্ধ্যা");
					} else if (hours == 19) {
						ClockActivity.this.banglaHours = getBanglaFromEng("7");
						txtCurrentLim.setText("সন্ধ্যা");
					} else if (hours == 20) {
						ClockActivity.this.banglaHours = getBanglaFromEng("8");
						txtCurrentLim.setText("রাত");
					} else if (hours == 21) {
						ClockActivity.this.banglaHours = getBanglaFromEng("9");
						txtCurrentLim.setText("রাত");
					} else if (hours == 22) {
						ClockActivity.this.banglaHours = getBanglaFromEng("10");
						txtCurrentLim.setText("রাত");
					} else if (hours == 23) {
						ClockActivity.this.banglaHours = getBanglaFromEng("11");
						txtCurrentLim.setText("রাত");
					}

					int minutes = dt.getMinutes();
					String banglaMins = getBanglaFromEng(minutes + "");

					// Padding to two digits: 7 becomes ৭, length 1, then ০৭. The length test works
					// because each Bangla digit is one Java char.
					if (banglaMins.length() == 1) {
						banglaMins = "০" + banglaMins;
					}

					int seconds = dt.getSeconds();
					String banglaSecs = getBanglaFromEng(seconds + "");

					if (banglaSecs.length() == 1) {
						banglaSecs = "০" + banglaSecs;
					}

					// Example: 00:07:45 gives ১২:০৭:৪৫; the hour is never padded.
					String curTime = banglaHours + ":" + banglaMins + ":"
							+ banglaSecs;

					txtCurrentTime.setText(curTime);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Same digit mapping as in Alarm: each ASCII digit becomes its Bangla digit and other
	 * characters are dropped.
	 */
	private String getBanglaFromEng(String numberStr) {
		char[] cArray = numberStr.toCharArray();
		String banglaNumberStr = "";

		for (int i = 0; i < cArray.length; i++) {
			char character = cArray[i];
			if (character == '1') {
				banglaNumberStr = banglaNumberStr + "১";
			}
			if (character == '2') {
				banglaNumberStr = banglaNumberStr + "২";
			}
			if (character == '3') {
				banglaNumberStr = banglaNumberStr + "৩";
			}
			if (character == '4') {
				banglaNumberStr = banglaNumberStr + "৪";
			}
			if (character == '5') {
				banglaNumberStr = banglaNumberStr + "৫";
			}
			if (character == '6') {
				banglaNumberStr = banglaNumberStr + "৬";
			}
			if (character == '7') {
				banglaNumberStr = banglaNumberStr + "৭";
			}
			if (character == '8') {
				banglaNumberStr = banglaNumberStr + "৮";
			}
			if (character == '9') {
				banglaNumberStr = banglaNumberStr + "৯";
			}
			if (character == '0') {
				banglaNumberStr = banglaNumberStr + "০";
			}
		}

		return banglaNumberStr;
	}

}
