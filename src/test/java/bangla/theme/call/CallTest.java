/*
 * Fills test contact and call log stores through Start, then builds the call log activity. It
 * checks the log's rows, its search, its floating dial pad button and the separate dial pad
 * activity. Each row is three lines: caller and number, a line that differs between incoming and
 * missed calls, and the day and time, all with Bangla digits.
 */
package bangla.theme.call;

import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.*;
import android.widget.*;

import java.util.Date;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import multiplexer.banglatheme.Start;
import multiplexer.banglatheme.ekushe.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
	MainCallActivity log;

	@Before
	public void storeCalls() {
		// Stores one contact and two calls: an incoming call from that contact's number, and a
		// later missed call from a number with no contact.
		Start.registerStores();
		Start.insert(Phone.CONTENT_URI.toString(), Phone.DISPLAY_NAME, "Rahim", Phone.NUMBER, "01711000000");
		Start.insert(CallLog.Calls.CONTENT_URI.toString(), CallLog.Calls.NUMBER, "01711000000",
				CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE, CallLog.Calls.DATE,
				new Date(126, 2, 5, 14, 7).getTime());
		Start.insert(CallLog.Calls.CONTENT_URI.toString(), CallLog.Calls.NUMBER, "+88018", CallLog.Calls.TYPE,
				CallLog.Calls.MISSED_TYPE, CallLog.Calls.DATE, new Date(126, 2, 6, 9, 30).getTime());
		log = Robolectric.buildActivity(MainCallActivity.class).setup().get();
	}

	@Test
	public void callLogListsCallsNewestFirstWithNameOrUnknownInBangla() {
		assertEquals(2, log.data.size());
		// Index 0 is the later missed call, so the list is newest first.
		String[] unknown = log.data.get(0).split("\n");
		String[] rahim = log.data.get(1).split("\n");
		assertTrue(unknown[0].endsWith(" +৮৮০১৮"));
		assertFalse(unknown[0].startsWith("Rahim"));
		assertEquals("Rahim ০১৭১১০০০০০০", rahim[0]);
		assertNotEquals(unknown[1], rahim[1]);
		// The time shows on a 12-hour clock, 14:07 as ২:০৭, with a marker just before it that the
		// last assert shows differs between the afternoon and morning calls.
		assertTrue(rahim[2].matches("৫ \\S+\t+\\S+২:০৭"));
		assertTrue(unknown[2].matches("৬ \\S+\t+\\S+৯:৩০"));
		assertNotEquals(unknown[2].split("\t+")[1].replace("৯:৩০", ""),
				rahim[2].split("\t+")[1].replace("২:০৭", ""));
	}

	@Test
	public void typingNarrowsTheListAndATapCallsThatRowsNumber() throws Exception {
		ListView list = (ListView) log.findViewById(R.id.list);
		((TextView) log.findViewById(R.id.edt)).setText("Rah");
		// The filtered list arrives asynchronously, so the loop idles the main looper every 20 ms,
		// for up to about two seconds, until one row remains.
		for (int i = 0; i < 100 && list.getCount() != 1; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, list.getCount());
		// The tap must start a call to the stored number and show a toast ending in it.
		list.performItemClick(null, 0, 0);
		Intent call = shadowOf(log).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:01711000000", call.getDataString());
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" 01711000000"));
	}

	@Test
	public void roundDialPadButtonSitsBottomRightAndOpensTheDialPad() {
		ViewGroup content = (ViewGroup) log.findViewById(android.R.id.content);
		// The button is the last child added to the content frame.
		FloatingActionButton fab = (FloatingActionButton) content.getChildAt(content.getChildCount() - 1);
		assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((FrameLayout.LayoutParams) fab.getLayoutParams()).gravity);
		fab.performClick();
		assertEquals(CallActivity.class.getName(),
				shadowOf(log).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void dialPadAppendsDeletesAndCallsTheNumber() {
		CallActivity pad = Robolectric.buildActivity(CallActivity.class).setup().get();
		GridView grid = (GridView) pad.findViewById(R.id.gridViewCall);
		TextView number = (TextView) pad.findViewById(R.id.textViewNumber);
		// The last option is delete; pressing it with no number leaves the text empty.
		int delete = CallActivity.OPTIONS.length - 1;
		grid.performItemClick(grid.getAdapter().getView(delete, null, grid), delete, 0);
		assertEquals("", number.getText().toString());
		// Keys at positions 9, 0, 10 and 4 build +১০৫, and the next delete drops its last
		// character.
		for (int key : new int[] { 9, 0, 10, 4 }) {
			grid.performItemClick(grid.getAdapter().getView(key, null, grid), key, 0);
		}
		assertEquals("+১০৫", number.getText().toString());
		grid.performItemClick(grid.getAdapter().getView(delete, null, grid), delete, 0);
		assertEquals("+১০", number.getText().toString());
		// Tapping the number calls it with its Bangla digits kept in the tel URI, then finishes
		// the pad.
		number.performClick();
		Intent call = shadowOf(pad).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+১০", call.getData().toString());
		assertTrue(pad.isFinishing());
	}
}
