/*
 * Tests the contacts list over the phone store registered before each test. Rows are sorted by
 * name and show the number, tapping a row places a call, and the empty view appears when there are
 * no contacts. Rows are inserted before the activity is built, because the list is read during
 * setup.
 */
package bangla.theme.contacts;

import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import multiplexer.banglatheme.Start;
import multiplexer.banglatheme.ekushe.R;

import static multiplexer.banglatheme.Start.insert;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
	@Before
	public void stores() {
		Start.registerStores();
	}

	@Test
	public void listShowsContactsByNameAndTapCallsOne() {
		// Karim is inserted before Abul, so the expected order below can only come from sorting by
		// name.
		insert(Phone.CONTENT_URI.toString(), Phone.DISPLAY_NAME, "Karim", Phone.NUMBER, "01811000000");
		insert(Phone.CONTENT_URI.toString(), Phone.DISPLAY_NAME, "Abul", Phone.NUMBER, "01711000000");
		ContactsListActivity contacts = Robolectric.buildActivity(ContactsListActivity.class).setup().get();
		ListView list = (ListView) contacts.findViewById(R.id.contact_list);
		String[] rows = { "Abul 01711000000", "Karim 01811000000" };
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i], ((TextView) row.findViewById(R.id.contact_name)).getText() + " "
					+ ((TextView) row.findViewById(R.id.contact_number)).getText());
		}
		// After sorting, position 1 is Karim, so the call must go to his number.
		list.performItemClick(null, 1, 0);
		Intent call = shadowOf(contacts).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:01811000000", call.getDataString());
	}

	@Test
	public void noContactsShowsItsText() {
		// Nothing is inserted here, so the phone table is never created and the store returns an
		// empty cursor, which leaves the list empty.
		ContactsListActivity contacts = Robolectric.buildActivity(ContactsListActivity.class).setup().get();
		TextView empty = (TextView) ((ListView) contacts.findViewById(R.id.contact_list)).getEmptyView();
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(contacts.getString(R.string.no_contacts), empty.getText().toString());
	}
}
