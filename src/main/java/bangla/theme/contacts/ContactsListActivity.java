/*
 * Queries the phone-number rows of the contacts provider sorted by display name and binds each
 * row's name and number into the list through a cursor adapter. The item listener reads the number
 * from the same cursor and starts a call to it.
 */
package bangla.theme.contacts;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import multiplexer.banglatheme.ekushe.R;

/**
 * The phone's contacts that have numbers, by name; tapping one calls its number.
 */
public class ContactsListActivity extends Activity {
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts);

		// Each row is one phone number, so a contact with two numbers shows twice. _ID is included
		// because cursor adapters need that column.
		final Cursor cursor = managedQuery(Phone.CONTENT_URI, new String[] { Phone._ID,
				Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, Phone.DISPLAY_NAME);

		list = (ListView) findViewById(R.id.contact_list);
		// Shows the empty view when the query returns no rows.
		list.setEmptyView(findViewById(android.R.id.empty));
		list.setAdapter(new SimpleCursorAdapter(this, R.layout.contact_list_item, cursor,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, new int[] { R.id.contact_name,
						R.id.contact_number }, 0));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Moves the shared cursor to the tapped row before reading it; list positions
				// equal cursor positions.
				cursor.moveToPosition(position);
				String number = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
			}
		});
	}
}
