/*
 * Queries the SMS inbox provider newest first and shows each message's sender and body as two
 * lines. A tap reads that row's address from the cursor and opens a compose screen addressed to
 * it. The image button opens one with no recipient.
 */
package bangla.theme.sms;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import multiplexer.banglatheme.ekushe.R;

/**
 * The inbox, newest first; tapping a message replies to its sender, the button writes a new one.
 */
public class SMSActivity extends Activity {
	static final Uri INBOX = Uri.parse("content://sms/inbox");

	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitysms);

		// _id is queried because cursor adapters need that column. date orders the list but is not
		// shown.
		final Cursor cursor = managedQuery(INBOX, new String[] { "_id", "address", "body" },
				null, null, "date DESC");

		listView = (ListView) findViewById(R.id.list_view);
		// The platform's two-line item puts the sender in text1 and the body in text2.
		listView.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2,
				cursor, new String[] { "address", "body" }, new int[] { android.R.id.text1,
						android.R.id.text2 }, 0));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Moves the shared cursor to the tapped row; list and cursor positions match.
				cursor.moveToPosition(position);
				startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"
						+ cursor.getString(cursor.getColumnIndex("address")))));
			}
		});

		findViewById(R.id.imageButton1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An smsto URI with no address leaves the recipient for the user to fill in.
				startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")));
			}
		});
	}
}
