/*
 * Builds a keypad from a grid of twelve labels and collects tapped labels into a number shown in a
 * text view. The grid click handler reads the tapped cell's text. The last label works as a delete
 * key, and every other label is appended. Tapping the number text starts an ACTION_CALL intent for
 * it and closes this screen.
 */
package bangla.theme.call;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import multiplexer.banglatheme.ekushe.R;

public class CallActivity extends Activity {
	/**
	 * These are nine digit characters, a plus sign, another digit character and a final label that
	 * the click handler treats as delete; the array order sets the grid order.
	 */
	static final String[] OPTIONS = new String[] { "\u09e7", "\u09e8", "\u09e9", "\u09ea", "\u09eb",
			"\u09ec", "\u09ed", "\u09ee", "\u09ef","+", "\u09e6", "\u0995\u09be\u099f\u09c1\u09a8" };
	private GridView gridView;
	private TextView numbersTV;
	String banglaNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call);

		numbersTV=(TextView)findViewById(R.id.textViewNumber);
		gridView = (GridView) findViewById(R.id.gridViewCall);
		gridView.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
				R.layout.grid_item_call, OPTIONS));

		numbersTV.setTypeface(Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "SolaimanLipi.ttf"));
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				TextView tv = (TextView) v
						.findViewById(R.id.grid_item_label_call);
				// The font is applied to a cell only when it is tapped, so cells not yet tapped
				// keep the item layout's font.
				tv.setTypeface(Typeface.createFromAsset(
						getApplicationContext().getAssets(),
						"SolaimanLipi.ttf"));

				String value = tv.getText().toString();
				
				if (!(value.equals("\u0995\u09be\u099f\u09c1\u09a8"))) {
					numbersTV.setText(numbersTV.getText().toString()
							+ value);
				} else {
					String str=numbersTV.getText().toString();
					// Deleting from an empty number does nothing instead of calling substring with
					// a negative end.
					if (str.length() > 0) {
						str=str.substring(0, str.length() - 1);
					}
					numbersTV.setText(str);
				}

			}
		});
		
		numbersTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The text goes into the tel: URI exactly as typed, digit characters and plus sign
				// included.
				String callNumber = "tel:" +numbersTV.getText().toString();
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(callNumber));

				startActivity(intent);
				// finish closes the keypad once the call starts, and the toast uses the
				// application context rather than this finishing activity.
				finish();

				Toast.makeText(getApplicationContext(),
						"\u0995\u09b2 \u09af\u09be\u099a\u09cd\u099b\u09c7 " + callNumber,
						Toast.LENGTH_LONG).show();
						
			}
		});
		

	}

}
