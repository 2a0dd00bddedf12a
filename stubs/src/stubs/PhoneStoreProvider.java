/*
 * Stand-in for the phone's own data stores (call log, contacts, media and SMS), which a device
 * provides and Robolectric does not. Register one per authority (call_log, com.android.contacts,
 * media, sms). Each URI path is a table, made on the first insert with the columns its values
 * give; queries honour projection, selection and its arguments, and sort order. The contacts'
 * phone_lookup/<number> path answers from the stored phone rows (data/phones) with that number.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;

import java.util.HashSet;
import java.util.List;

public class PhoneStoreProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		return true;
	}

	/** content://media/external/images/media is the table external_images_media. */
	private static String table(Uri uri) {
		return String.join("_", uri.getPathSegments()).replaceAll("\\W", "_");
	}

	private boolean exists(String table) {
		Cursor c = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
				new String[] { table });
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String table = table(uri);
		db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
		HashSet<String> columns = new HashSet<String>();
		Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
		while (c.moveToNext()) {
			columns.add(c.getString(c.getColumnIndex("name")));
		}
		c.close();
		for (String column : values.keySet()) {
			if (!columns.contains(column)) {
				db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + column + "\"");
			}
		}
		return ContentUris.withAppendedId(uri, db.insert(table, null, values));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		List<String> path = uri.getPathSegments();
		if (path.size() == 2 && path.get(0).equals("phone_lookup")) {
			String phones = table(Phone.CONTENT_URI);
			if (!exists(phones)) {
				return new MatrixCursor(projection);
			}
			String from = "(SELECT _id AS " + PhoneLookup._ID + ", " + Phone.NUMBER + " AS "
					+ PhoneLookup.NUMBER + ", " + Phone.DISPLAY_NAME + " AS "
					+ PhoneLookup.DISPLAY_NAME + " FROM " + phones + " WHERE " + Phone.NUMBER
					+ " = ?)";
			return db.query(from, projection, null, new String[] { path.get(1) }, null, null, null);
		}
		String table = table(uri);
		if (!exists(table)) {
			return new MatrixCursor(projection != null ? projection : new String[] { "_id" });
		}
		return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		// This stub always returns null, whereas a device's stores give a MIME type for their
		// URIs.
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Deleting and updating throw in this stub, while a device's stores carry them out.
		throw new UnsupportedOperationException("the app deletes nothing");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("the app updates nothing");
	}
}
