/*
 * Reads tab-separated word pairs into memory once, in onCreate. The adapter keeps a second list,
 * which each text change rebuilds from the full one. getView fills both halves of a pair into one
 * row.
 */
package bangla.theme.dictionary;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

import multiplexer.banglatheme.ekushe.R;

/**
 * English to Bangla word list read from the words.txt asset, narrowed to the words that start with
 * what is typed.
 */
public class DictionaryActivity extends Activity {
	EditText input;
	/** Every pair from the asset, each an english and a bangla entry. */
	ArrayList<String[]> words = new ArrayList<String[]>();
	ArrayAdapter<String[]> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dictionarymain);

		try {
			// Each UTF-8 line holds an English word, a tab and its Bangla entry. A line that
			// splits into anything other than two fields, such as a blank line or one with a
			// second tab, is skipped.
			BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(
					"words.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] pair = line.split("\t");
				if (pair.length == 2) {
					words.add(pair);
				}
			}
			reader.close();
		} catch (IOException e) {
		}

		// Gets a copy of words because ArrayAdapter changes the list it is given, so clear in the
		// filter would otherwise empty the full list too.
		adapter = new ArrayAdapter<String[]>(this, R.layout.word, R.id.english,
				new ArrayList<String[]>(words)) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses a recycled row when one is offered and inflates the word layout
				// otherwise.
				View row = convertView != null ? convertView : getLayoutInflater().inflate(
						R.layout.word, parent, false);
				String[] pair = getItem(position);
				((TextView) row.findViewById(R.id.english)).setText(pair[0]);
				((TextView) row.findViewById(R.id.bangla)).setText(pair[1]);
				return row;
			}
		};
		((ListView) findViewById(R.id.list)).setAdapter(adapter);

		input = (EditText) findViewById(R.id.input);
		input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Trims and lowercases with a fixed English locale, so matching does not depend on
				// the phone's language. An empty prefix matches every pair, which restores the
				// whole list.
				String prefix = s.toString().trim().toLowerCase(Locale.ENGLISH);
				// Stops the adapter refreshing after each clear and add, so the list redraws once,
				// on the notify below.
				adapter.setNotifyOnChange(false);
				adapter.clear();
				for (String[] pair : words) {
					if (pair[0].toLowerCase(Locale.ENGLISH).startsWith(prefix)) {
						adapter.add(pair);
					}
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
}
