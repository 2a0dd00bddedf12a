/*
 * Tests the SMS inbox: messages are listed newest first by date as address and body, tapping one
 * opens a reply to its sender, and the compose button opens smsto: with no number.
 */
package bangla.theme.sms;

import android.content.Intent;
import android.view.View;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import multiplexer.banglatheme.Start;
import multiplexer.banglatheme.ekushe.R;

import static multiplexer.banglatheme.Start.insert;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {
	@Test
	public void inboxNewestFirstTapRepliesAndButtonWritesNew() {
		Start.registerStores();
		// This message has date 100, older than the next one at 200, so it is listed second.
		insert("content://sms/inbox", "address", "01711000000", "body", "Kemon acho?", "date", 100);
		insert("content://sms/inbox", "address", "01811000000", "body", "Bhalo", "date", 200);
		SMSActivity sms = Robolectric.buildActivity(SMSActivity.class).setup().get();
		ListView list = (ListView) sms.findViewById(R.id.list_view);
		String[] rows = { "01811000000: Bhalo", "01711000000: Kemon acho?" };
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i], ((TextView) row.findViewById(android.R.id.text1)).getText() + ": "
					+ ((TextView) row.findViewById(android.R.id.text2)).getText());
		}
		// Position 1 is the older message, so the reply must go to 01711000000.
		list.performItemClick(null, 1, 0);
		Intent reply = shadowOf(sms).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, reply.getAction());
		assertEquals("smsto:01711000000", reply.getDataString());
		sms.findViewById(R.id.imageButton1).performClick();
		// The compose button opens an empty smsto: address for a new message.
		assertEquals("smsto:", shadowOf(sms).getNextStartedActivity().getDataString());
	}
}
