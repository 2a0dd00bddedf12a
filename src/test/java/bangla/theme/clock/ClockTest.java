/*
 * Tests the clock screen's ticking Bangla time, the alarm screen that schedules and cancels a
 * single wake-up alarm, and the path from a fired alarm through the receiver to the snooze screen
 * with its looping tone. The clock screen's time is posted to the main looper, so the first test
 * polls with waitForChange and checks that the activity's thread ends after destroy. The alarm
 * test reads AlarmManager through its shadow to see what was scheduled.
 */
package bangla.theme.clock;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.widget.*;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import multiplexer.banglatheme.ekushe.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {
	/**
	 * Polls up to 150 times with a 20 ms sleep each, about 3 seconds, and idles the main looper
	 * every time so posted updates run. It returns the current text, which still equals old if
	 * nothing changed in time.
	 */
	static String waitForChange(TextView view, String old) throws InterruptedException {
		for (int i = 0; i < 150 && view.getText().toString().equals(old); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return view.getText().toString();
	}

	@Test
	public void clockShowsBanglaTimeEachSecondAndOpensTheAlarm() throws Exception {
		ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
		ClockActivity clock = controller.get();
		TextView time = (TextView) clock.findViewById(R.id.time);
		String first = waitForChange(time, "");
		// Accepts one or two Bangla digits for the hour with no leading zero, then two-digit
		// minutes and seconds from 00 to 59; for example ১০:০৫:৩৯ passes.
		assertTrue(first, first.matches("[১-৯][০-৯]?:[০-৫][০-৯]:[০-৫][০-৯]"));
		assertTrue(((TextView) clock.findViewById(R.id.limiter)).getText().length() > 0);
		// Waiting for a second change from first proves the text keeps updating rather than being
		// set only once.
		assertNotEquals(first, waitForChange(time, first));
		clock.btn.performClick();
		assertEquals(Alarm.class.getName(), shadowOf(clock).getNextStartedActivity().getComponent().getClassName());
		// After destroy the thread must stop on its own; join waits up to 2 s before the isAlive
		// check.
		controller.pause().stop().destroy();
		clock.myThread.join(2000);
		assertFalse(clock.myThread.isAlive());
	}

	@Test
	public void pickingATimeSchedulesOneWakeUpAlarmAndCancelRemovesIt() {
		Alarm alarm = Robolectric.buildActivity(Alarm.class).setup().get();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) alarm.getSystemService(AlarmManager.class));
		// Cancelling with nothing scheduled must not fail and must leave the prompt empty.
		alarm.cancel.performClick();
		assertEquals("", alarm.textAlarmPrompt.getText().toString());
		alarm.buttonstartSetDialog.performClick();
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		Calendar now = Calendar.getInstance();
		// Picks one hour before now, with 0 wrapping to 23, so the chosen time is usually already
		// past today. For example, at 10:05 the hour is 9, giving 9:15 tomorrow, 23 h 10 min
		// ahead, which fits the window checked below.
		int hour = (now.get(Calendar.HOUR_OF_DAY) + 23) % 24;
		dialog.updateTime(hour, 15);
		dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();

		// Exactly one alarm must be scheduled, not one per click or per dialog.
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm scheduled = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, scheduled.getType());
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(scheduled.getTriggerAtMs());
		assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(15, at.get(Calendar.MINUTE));
		assertTrue(at.after(now) && at.getTimeInMillis() - now.getTimeInMillis() <= 24 * 3600 * 1000L);
		// The alarm's PendingIntent must target AlarmReceiver, which is what the last test fires
		// by hand.
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName());
		// The prompt must state the picked minute in Bangla digits.
		assertTrue(alarm.textAlarmPrompt.getText().toString().contains("১৫ মিনিট"));

		// A second, newly built Alarm instance cancels here, so cancelling must find the alarm
		// that the first instance set.
		Robolectric.buildActivity(Alarm.class).setup().get().cancel.performClick();
		assertEquals(0, alarms.getScheduledAlarms().size());
		// Cancelling again on the first instance, with nothing left scheduled, still clears its
		// prompt.
		alarm.cancel.performClick();
		assertEquals("", alarm.textAlarmPrompt.getText().toString());
		alarm.back.performClick();
		assertEquals(ClockActivity.class.getName(), shadowOf(alarm).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void firedAlarmOpensSnoozeWhichLoopsTheToneUntilItsButton() {
		// An empty intent is enough: the receiver must show its toast and start Snooze from the
		// application context.
		new AlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
		assertEquals("অ্যালার্ম চলছে!", ShadowToast.getTextOfLatestToast());
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Snooze.class.getName(), opened.getComponent().getClassName());

		// Gives every source a 500 ms duration so the shadow player can prepare. It has to be set
		// before Snooze is built, since the tone starts during setup.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Snooze snooze = Robolectric.buildActivity(Snooze.class, opened).setup().get();
		assertTrue(snooze.player.isPlaying());
		assertTrue(snooze.player.isLooping());
		assertEquals(R.raw.clockalarm, shadowOf(snooze.player).getSourceResId());
		snooze.btn.performClick();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(snooze.player).getState());
		assertTrue(snooze.isFinishing());
		// A snooze screen that is left through its lifecycle without its button being pressed must
		// still release its player, which reaches END.
		Snooze left = Robolectric.buildActivity(Snooze.class, opened).setup().pause().stop().destroy().get();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(left.player).getState());
	}
}
