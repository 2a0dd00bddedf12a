/*
 * Lets the user pick an alarm time, schedules a one-shot wake-up broadcast to AlarmReceiver for
 * it, and shows the scheduled moment as a Bangla sentence. The set button opens a time picker,
 * whose listener turns the chosen hour and minute into the next future Calendar instant and hands
 * it to setAlarm, which writes the prompt and registers the PendingIntent. Cancel rebuilds the
 * same PendingIntent from RQS_1 and the AlarmReceiver intent, so both paths must keep these
 * identical.
 */
package bangla.theme.clock;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import multiplexer.banglatheme.ekushe.R;

public class Alarm extends Activity {
	Button buttonstartSetDialog;
	Button cancel;
	Button back;
	TextView textAlarmPrompt;

	TimePickerDialog timePickerDialog;

	/**
	 * Request code shared by setAlarm and the cancel handler; a PendingIntent is matched by
	 * request code and intent, so changing it in one place alone leaves cancel unable to find the
	 * alarm.
	 */
	static final int RQS_1 = 1;

	/**
	 * Shared between the cancel handler and setAlarm, but each fetches the service and rebuilds
	 * the PendingIntent itself before use.
	 */
	AlarmManager alarmManager;
	PendingIntent pendingIntent;
	TimePicker myTimePicker;

	String banglaHour;
	String ampm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm);

		this.textAlarmPrompt = (TextView) findViewById(R.id.alarmprompt);

		this.cancel = (Button) findViewById(R.id.cancel);
		this.cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					// Finds the pending alarm by its request code and intent, also from a new screen;
					// nothing to cancel until an alarm has been set
					alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
					pendingIntent = PendingIntent.getBroadcast(getBaseContext(), RQS_1,
							new Intent(getBaseContext(), AlarmReceiver.class), PendingIntent.FLAG_NO_CREATE);
					// With FLAG_NO_CREATE, getBroadcast returns null when no matching
					// PendingIntent exists, and the check turns that into a no-op that only clears
					// the prompt.
					if (alarmManager != null && pendingIntent != null) {
						alarmManager.cancel(pendingIntent);
					}
					textAlarmPrompt.setText("");
			}
		});

		this.back = (Button) findViewById(R.id.button3);
		this.back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Alarm.this,
						ClockActivity.class);
				startActivity(i);
			}
		});
		this.buttonstartSetDialog = (Button) findViewById(R.id.startAlaram);
		this.buttonstartSetDialog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				textAlarmPrompt.setText("");
				openTimePickerDialog(false);
			}
		});
	}

	private void openTimePickerDialog(boolean is24HourView) {
		Calendar calendar = Calendar.getInstance();

		timePickerDialog = new TimePickerDialog(Alarm.this,
				onTimeSetListener, calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), is24HourView);
		timePickerDialog.setTitle("এলার্মের সময় নির্ধারন করুন");
		timePickerDialog.show();
	}

	TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

			Calendar calNow = Calendar.getInstance();
			Calendar calSet = (Calendar) calNow.clone();

			calSet.set(Calendar.HOUR_OF_DAY, hourOfDay);
			calSet.set(Calendar.MINUTE, minute);
			calSet.set(Calendar.SECOND, 0);
			calSet.set(Calendar.MILLISECOND, 0);

			// The equal case rolls over too: seconds and milliseconds were zeroed, so picking the
			// current minute gives a time at or before now. Example: at 22:30, choosing 07:00
			// schedules 07:00 the next day, while 22:45 stays today.
			if (calSet.compareTo(calNow) <= 0) {
				// Today Set time passed, count to tomorrow
				calSet.add(Calendar.DATE, 1);
			}

			setAlarm(calSet);
		}
	};

	private void setAlarm(Calendar targetCal) {

		// Using 12 hour clock

		int hour = targetCal.get(Calendar.HOUR);

		// Calendar.HOUR is 0..11, so 15:05 gives 3 and text ৩; 00:10 and 12:10 give 0, which
		// becomes ০ here and is replaced by ১২ below.
		this.banglaHour = getBanglaFromEng(hour + "");

		if (hour == 0) {
			this.banglaHour = "১২";
		}

		int minute = targetCal.get(Calendar.MINUTE);

		// Minutes are not zero-padded here, so 5 minutes shows as ৫.
		String banglaMin = getBanglaFromEng(minute + "");

		// get month

		int month = targetCal.get(Calendar.MONTH);
		String banglaMonth = getBanglaMonth(month);

		// get day
		int day = targetCal.get(Calendar.DAY_OF_MONTH);

		String banglaDay = getBanglaFromEng(day + "");

		// get am or pm

		int amOrpm = targetCal.get(Calendar.AM_PM);

		// AM covers 00:00 to 11:59 and PM 12:00 to 23:59, so 15:05 gets the second label before
		// the hour.
		if (amOrpm == Calendar.AM) {
			this.ampm = " বেলা";
		}

		else {
			this.ampm = " রাত ";
		}

		textAlarmPrompt.setText("*** এলার্ম বাজার সময়সূচী " + banglaMonth + " "
				+ banglaDay + " তারিখ " + this.ampm + this.banglaHour + "টা "
				+ banglaMin + " মিনিট ***");

		// Matches what the cancel handler rebuilds; an existing equal PendingIntent is reused, and
		// AlarmManager.set with an equal PendingIntent replaces any alarm scheduled earlier.
		Intent intent = new Intent(getBaseContext(), AlarmReceiver.class);
		pendingIntent = PendingIntent
				.getBroadcast(getBaseContext(), RQS_1, intent, 0);

		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// RTC_WAKEUP fires at the wall-clock time of targetCal and wakes a sleeping device.
		alarmManager.set(AlarmManager.RTC_WAKEUP,
				targetCal.getTimeInMillis(), pendingIntent);
	}

	/**
	 * Maps a zero-based Calendar month to its Bangla name; any value not matched from JANUARY to
	 * NOVEMBER, DECEMBER included, falls to the last branch.
	 */
	private String getBanglaMonth(int month) {
		String banglaMonth;
		if (month == Calendar.JANUARY) {
			banglaMonth = "জানুয়ারি ";
		}

		else if (month == Calendar.FEBRUARY) {
			banglaMonth = "ফেব্রুয়ারী";
		} else if (month == Calendar.MARCH) {
			banglaMonth = "মার্চ";
		} else if (month == Calendar.APRIL) {
			banglaMonth = "এপ্রিল";
		} else if (month == Calendar.MAY) {
			banglaMonth = "মে";
		} else if (month == Calendar.JUNE) {
			banglaMonth = "জুন";
		} else if (month == Calendar.JULY) {
			banglaMonth = "জুলাই";
		} else if (month == Calendar.AUGUST) {
			banglaMonth = "অগাস্ট";
		} else if (month == Calendar.SEPTEMBER) {
			banglaMonth = "সেপ্টেম্বর";
		} else if (month == Calendar.OCTOBER) {
			banglaMonth = "অক্টোবর";
		} else if (month == Calendar.NOVEMBER) {
			banglaMonth = "নভেম্বর";
		} else {
			banglaMonth = "ডিসেম্বর";
		}
		return banglaMonth;
	}

	/**
	 * Replaces each ASCII digit with its Bangla digit and drops every other character, so -5 gives
	 * ৫ and 12 gives ১২.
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
