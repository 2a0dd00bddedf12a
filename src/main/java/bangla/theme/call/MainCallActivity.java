/*
 * Lists recent call-log entries as text, filters them as the user types, and calls the number of a
 * tapped row. onCreate first runs getCallDetails, which walks the call log newest first and fills
 * two parallel lists: data with display lines and Phonedata with the raw number at the same index.
 * Each line is assembled from helpers that convert digits, pick a month name and set the shared
 * hour fields. A contact lookup supplies the name, or a fixed label when none is found. A floating
 * button opens the keypad screen.
 */
package bangla.theme.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import multiplexer.banglatheme.ekushe.R;

public class MainCallActivity extends Activity {
	String name;
	EditText edt;
	/**
	 * FixBanglaTime writes this field and BanglaHour, and getCallDetails reads both right away for
	 * the row it is building, so they hold the current row's values only inside that loop.
	 */
	String timeOfDay;
	View listView;
	String BanglaHour, BanglaMin, banglaType;
	/**
	 * Counts the rows getCallDetails has added; the walk ends once it passes 100.
	 */
	int i = 0;
	/**
	 * data and Phonedata are kept index-aligned: entry n of data describes the call whose raw
	 * number is entry n of Phonedata.
	 */
	ArrayList<String> data = new ArrayList<String>();
	ArrayList<String> Phonedata = new ArrayList<String>();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_main);

		// This must run before the adapter is built so the list opens already filled; data is not
		// reloaded anywhere in this class.
		getCallDetails();

		edt = (EditText) findViewById(R.id.edt);
		final ArrayAdapter adapter = new ArrayAdapter(this,
				R.layout.call_list_item, data);
		final ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);

		// Adds a dialer-icon button at the lower right, 16 from the edges, which opens the keypad
		// screen CallActivity.
		FloatingActionButton fabButton = new FloatingActionButton.Builder(this)
				.withDrawable(
						getResources().getDrawable(
								android.R.drawable.ic_dialog_dialer))
				.withButtonColor(Color.WHITE).withGravity(Gravity.BOTTOM | Gravity.RIGHT)
				.withMargins(0, 0, 16, 16).create();
		fabButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainCallActivity.this, CallActivity.class);
				startActivity(i);

			}
		});

		list.setTextFilterEnabled(true);

		edt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Pattern mPattern = Pattern.compile(
						Pattern.quote(edt.getText().toString()),
						Pattern.CASE_INSENSITIVE);
				Matcher mMatcher = mPattern.matcher(s);
				mMatcher.find();
				// Filtering is left to the ArrayAdapter's filter with the typed text, so the shown
				// positions stop matching data's indexes, which is why the click handler maps them
				// back.
				adapter.getFilter().filter(s);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> list, View v, int pos,
					long id) {

				// pos is a position in the filtered list; the tapped row's index in data is its
				// index in Phonedata.
				pos = data.indexOf(list.getItemAtPosition(pos));
				String callNumber = "tel:" + Phonedata.get(pos);
				Intent intent = new Intent(Intent.ACTION_CALL,
						Uri.parse(callNumber));

				startActivity(intent);

				Toast.makeText(getApplicationContext(),
						"\u0995\u09b2 \u09af\u09be\u099a\u09cd\u099b\u09c7 " + Phonedata.get(pos), Toast.LENGTH_LONG)
						.show();

			}
		});

	}

	private void getCallDetails() {

		// Newest calls come first, so the row cap keeps the most recent ones.
		String strOrder = android.provider.CallLog.Calls.DATE + " DESC";
		Cursor managedCursor = managedQuery(CallLog.Calls.CONTENT_URI, null,
				null, null, strOrder);
		// Column indexes are looked up once, outside the loop.
		int number = managedCursor.getColumnIndex(CallLog.Calls.NUMBER);
		int type = managedCursor.getColumnIndex(CallLog.Calls.TYPE);
		int date = managedCursor.getColumnIndex(CallLog.Calls.DATE);
		while (managedCursor.moveToNext()) {
			String phNumber = managedCursor.getString(number);
			String banglaPhNumber = getBanglaFromEng(phNumber);
			String callType = managedCursor.getString(type);
			String callDate = managedCursor.getString(date);
			// DATE holds epoch milliseconds, and Date's getters read hour, minute, month and day
			// in the device's default time zone.
			Date callDayTime = new Date(Long.valueOf(callDate));
			int time = callDayTime.getHours();

			// Now I will put in banglatime
			FixBanglaTime(time);

			int timeMin = callDayTime.getMinutes();
			// Minutes below ten are padded, so 7 becomes "07" and then two digit characters,
			// keeping two-digit minutes.
			if (timeMin < 10) {
				BanglaMin = getBanglaFromEng("0" + timeMin);
			} else {
				BanglaMin = getBanglaFromEng(String.valueOf(timeMin));
			}

			// to get month
			int banglaMonth = callDayTime.getMonth();
			String banglaMonthStr = getBanglaMonth(banglaMonth);
			int banglaDay = callDayTime.getDate();
			String banglaDayStr = getBanglaFromEng(String.valueOf(banglaDay));

			int dircode = Integer.parseInt(callType);
			// Other call types (rejected, blocked, voicemail) get no label.
			switch (dircode) {
			case CallLog.Calls.INCOMING_TYPE:
				banglaType = "\u0995\u09b2 \u09a7\u09b0\u09c7\u099b\u09c7\u09a8";
				break;

			case CallLog.Calls.OUTGOING_TYPE:
				banglaType = "\u0995\u09b2 \u0997\u09bf\u09df\u09c7\u099b\u09c7";

				break;

			case CallLog.Calls.MISSED_TYPE:
				banglaType = "\u0995\u09b2 \u098f\u09b8\u09c7\u099b\u09bf\u09b2";
				break;

			default:
				banglaType = "";
			}

			// A known contact costs two lookups, contactExists and then getContactName; an unknown
			// number gets a fixed label instead of the empty string getContactName would return.
			if (contactExists(getApplicationContext(), phNumber)) {
				name = getContactName(phNumber);
			} else {
				name = "\u0985\u09aa\u09b0\u09bf\u099a\u09bf\u09a4";
			}
			Phonedata.add(phNumber);
			// Each line holds the name and converted number, then the call type, then the day, the
			// month, and the time as period label plus hour:minute.
			data.add(name + " " + banglaPhNumber + "\n" + banglaType + "\n"
					+ banglaDayStr + " " + banglaMonthStr + "\t\t\t\t"
					+ timeOfDay + BanglaHour + ":" + BanglaMin + "\n");

			// Because the check follows the add, the loop returns after the 101st row: i reaches
			// 101 there.
			i++;
			if (i > 100) {
				return;
			}
		}
	}

	public boolean contactExists(Context context, String number) {

		// Queries the PhoneLookup filter URI with the encoded number; any returned row counts as
		// an existing contact.
		Uri lookupUri = Uri.withAppendedPath(
				ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(number));

		String[] mPhoneNumberProjection = { ContactsContract.PhoneLookup._ID,
				ContactsContract.PhoneLookup.NUMBER,
				ContactsContract.PhoneLookup.DISPLAY_NAME };
		Cursor cur = context.getContentResolver().query(lookupUri,
				mPhoneNumberProjection, null, null, null);
		try {
			if (cur.moveToFirst()) {
				return true;
			}
		} finally {
			// The cursor is closed both on the early true return and on the fall-through to false.
			if (cur != null)
				cur.close();
		}
		return false;
	}

	public String getContactName(final String phoneNumber) {

		// Starts from the legacy Contacts filter URL and name column. It then swaps in
		// ContactsContract.PhoneLookup by reflection. If that class or field cannot be found, the
		// empty catch keeps the legacy pair.
		Uri mBaseUri = Contacts.Phones.CONTENT_FILTER_URL;
		String[] projection = new String[] { Contacts.People.NAME };

		try {
			Class<?> c = Class
					.forName("android.provider.ContactsContract$PhoneLookup");
			// CONTENT_FILTER_URI is a static field, so the argument passed to get is ignored.
			mBaseUri = (Uri) c.getField("CONTENT_FILTER_URI").get(mBaseUri);
			projection = new String[] { "display_name" };
		}

		catch (Exception e) {
		}

		Uri uri = Uri.withAppendedPath(mBaseUri, Uri.encode(phoneNumber));

		Cursor cursor = getContentResolver().query(uri, projection, null, null,
				null);

		String contactName = "";

		// Returns the first matching row's name, or the empty string when no row matches.
		if (cursor.moveToFirst()) {
			contactName = cursor.getString(0);
		}

		cursor.close();

		return contactName;

	}

	/**
	 * Maps each of '0' to '9' to its counterpart digit character and keeps '+'; any other
	 * character, such as a space or '-', is dropped. For example, "+88 01" becomes "+" followed by
	 * four digit characters.
	 */
	public String getBanglaFromEng(String str) {
		char[] cArray = str.toCharArray();
		String Number = "";
		for (int j = 0; j < cArray.length; j++) {
			char c = cArray[j];
			if (c == '+') {
				Number = Number + "+";
			}
			if (c == '1') {
				Number = Number + "\u09e7";
			}
			if (c == '2') {
				Number = Number + "\u09e8";
			}
			if (c == '3') {
				Number = Number + "\u09e9";
			}
			if (c == '4') {
				Number = Number + "\u09ea";
			}
			if (c == '5') {
				Number = Number + "\u09eb";
			}
			if (c == '6') {
				Number = Number + "\u09ec";
			}
			if (c == '7') {
				Number = Number + "\u09ed";
			}
			if (c == '8') {
				Number = Number + "\u09ee";
			}
			if (c == '9') {
				Number = Number + "\u09ef";
			}
			if (c == '0') {
				Number = Number + "\u09e6";
			}
		}
		return Number;

	}

	/**
	 * month is expected in 0..11; the final else covers December and also any value outside that
	 * range.
	 */
	private String getBanglaMonth(int month) {
		String banglaMonth;
		if (month == Calendar.JANUARY) {
			banglaMonth = "\u099c\u09be\u09a8\u09c1\u09df\u09be\u09b0\u09bf";
		} else if (month == Calendar.FEBRUARY) {
			banglaMonth = "\u09ab\u09c7\u09ac\u09cd\u09b0\u09c1\u09df\u09be\u09b0\u09c0";
		} else if (month == Calendar.MARCH) {
			banglaMonth = "\u09ae\u09be\u09b0\u09cd\u099a";
		} else if (month == Calendar.APRIL) {
			banglaMonth = "\u098f\u09aa\u09cd\u09b0\u09bf\u09b2";
		} else if (month == Calendar.MAY) {
			banglaMonth = "\u09ae\u09c7";
		} else if (month == Calendar.JUNE) {
			banglaMonth = "\u099c\u09c1\u09a8";
		} else if (month == Calendar.JULY) {
			banglaMonth = "\u099c\u09c1\u09b2\u09be\u0987";
		} else if (month == Calendar.AUGUST) {
			banglaMonth = "\u0986\u0997\u09b8\u09cd\u099f";
		} else if (month == Calendar.SEPTEMBER) {
			banglaMonth = "\u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0";
		} else if (month == Calendar.OCTOBER) {
			banglaMonth = "\u0985\u0995\u09cd\u099f\u09cb\u09ac\u09b0";
		} else if (month == Calendar.NOVEMBER) {
			banglaMonth = "\u09a8\u09ad\u09c7\u09ae\u09cd\u09ac\u09b0";
		} else {
			banglaMonth = "\u09a1\u09bf\u09b8\u09c7\u09ae\u09cd\u09ac\u09b0";
		}
		return banglaMonth;
	}

	/**
	 * Converts a 0..23 hour into a 12-hour figure and a period label, stored in BanglaHour and
	 * timeOfDay. Hour 0 shows 12, 13 to 23 drop by 12 (15 shows 3), and 1 to 12 stay as they are.
	 * Hours 0 to 3 and 20 to 23 share one label, and the other bands are 4 to 6, 7 to 11, 12 to
	 * 15, 16 to 17 and 18 to 19. A value outside 0..23 leaves the previous row's values.
	 */
	private void FixBanglaTime(int hours) {
		if (hours == 0) {
			BanglaHour = getBanglaFromEng("12");
			timeOfDay = "\u09b0\u09be\u09a4";
		} else if (hours >= 1 && hours <= 3) {
			BanglaHour = getBanglaFromEng(String.valueOf(hours));
			timeOfDay = "\u09b0\u09be\u09a4";
		} else if (hours >= 4 && hours <= 6) {
			BanglaHour = getBanglaFromEng(String.valueOf(hours));
			timeOfDay = "\u09ad\u09cb\u09b0";
		} else if (hours >= 7 && hours <= 11) {
			BanglaHour = getBanglaFromEng(String.valueOf(hours));
			timeOfDay = "\u09b8\u09cd\u0995\u09be\u09b2";
		} else if (hours == 12) {
			BanglaHour = getBanglaFromEng(String.valueOf(hours));
			timeOfDay = "\u09a6\u09c1\u09aa\u09c1\u09b0";
		} else if (hours == 13) {
			BanglaHour = getBanglaFromEng("1");
			timeOfDay = "\u09a6\u09c1\u09aa\u09c1\u09b0";
		} else if (hours == 14) {
			BanglaHour = getBanglaFromEng("2");
			timeOfDay = "\u09a6\u09c1\u09aa\u09c1\u09b0";
		} else if (hours == 15) {
			BanglaHour = getBanglaFromEng("3");
			timeOfDay = "\u09a6\u09c1\u09aa\u09c1\u09b0";
		} else if (hours == 16) {
			BanglaHour = getBanglaFromEng("4");
			timeOfDay = "\u09ac\u09bf\u0995\u09be\u09b2";
		} else if (hours == 17) {
			BanglaHour = getBanglaFromEng("5");
			timeOfDay = "\u09ac\u09bf\u0995\u09be\u09b2";
		} else if (hours == 18) {
			BanglaHour = getBanglaFromEng("6");
			timeOfDay = "\u09b8\u09a8\u09cd\u09a7\u09cd\u09af\u09be";
		} else if (hours == 19) {
			BanglaHour = getBanglaFromEng("7");
			timeOfDay = "\u09b8\u09a8\u09cd\u09a7\u09cd\u09af\u09be";
		} else if (hours == 20) {
			BanglaHour = getBanglaFromEng("8");
			timeOfDay = "\u09b0\u09be\u09a4";
		} else if (hours == 21) {
			BanglaHour = getBanglaFromEng("9");
			timeOfDay = "\u09b0\u09be\u09a4";
		} else if (hours == 22) {
			BanglaHour = getBanglaFromEng("10");
			timeOfDay = "\u09b0\u09be\u09a4";
		} else if (hours == 23) {
			BanglaHour = getBanglaFromEng("11");
			timeOfDay = "\u09b0\u09be\u09a4";
		}
	}
}
