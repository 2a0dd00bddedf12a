/*
 * Hosts the home screen: a grid of labelled icons, each of which opens another screen of the app.
 * onCreate colours the action bar, hands the label table to ImageAdapter and installs a click
 * listener that reads the tapped cell's label and starts the activity tied to that text. The
 * options menu opens a dialog of Bengali text in the same bundled font, and the back key is
 * ignored so this screen stays in place. Labels are the only link between the grid and the click
 * handler, so the strings in both places must match exactly.
 */
package multiplexer.banglatheme;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import bangla.theme.calculator.CalulatorActivity;
import bangla.theme.calendar.CalendarActivity;
import bangla.theme.call.MainCallActivity;
import bangla.theme.camera.CameraActivity;
import bangla.theme.clock.ClockActivity;
import bangla.theme.contacts.ContactsListActivity;
import bangla.theme.dictionary.DictionaryActivity;
import bangla.theme.gallery.GalleryActivity;
import bangla.theme.launcher.LauncherActivity;
import bangla.theme.music.MusicMainActivity;
import bangla.theme.sms.SMSActivity;
import bangla.theme.video.VideoHome;
import bangla.theme.voicerecorder.VoiceRecorderMainActivity;

import multiplexer.banglatheme.ekushe.R;

/**
 * Holds the grid and action bar references captured once in onCreate.
 */
public class MainActivity extends Activity {
	/**
	 * Sets the grid order: index i here is cell i on screen. For a cell to get an icon, its entry
	 * must also appear, character for character, in ImageAdapter.OPTIONS. For a tap on it to open
	 * anything, it must appear as a literal in onItemClick.
	 */
	static final String[] OPTIONS = {"কল করুন", "চিরকুট", "চেনাজানা", "ছবি তুলুন","\u09af\u09cb\u0997 \u09ac\u09bf\u09df\u09cb\u0997","ছবিঘর", "দিন তারিখ", "\u0998\u09dc\u09bf", "গান", "চলচ্চিত্র", "জমা কথা", "অভিধান","অন্য অ্যাপস"};

	private GridView gridView;
	private ActionBar actionBar;

    /**
     * Silences lint's API-level check for the framework calls in this method, such as
     * getActionBar; it does not change runtime behaviour.
     */
    @SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, or the grid lookup finds nothing.
		setContentView(R.layout.activity_main);

		// action bar
		actionBar = getActionBar();
		// Colours the action bar with a fixed colour given in the #RRGGBB form that parseColor
		// accepts.
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#0B4C5F")));

		gridView = (GridView) findViewById(R.id.gridViewBanglaTheme);

		// The adapter takes this array as its labels, so the cell count equals OPTIONS.length,
		// which is 13.
		gridView.setAdapter(new ImageAdapter(this,OPTIONS));

		// On click event for Single Grid Item
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// Position and id go unused, and the adapter's getItemId returns 0 for every cell, so
			// the label text in the tapped cell is what picks the target.
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int              position, long id) {
				// the label text decides which screen to open
				TextView txtView = (TextView) v
						.findViewById(R.id.grid_item_label);
				// The tests below use exact string equality. If a label changes in OPTIONS but not
				// here, tapping that cell does nothing. For example, tapping cell 0 reads the
				// first OPTIONS string, which matches only the first test and starts
				// MainCallActivity.
				String label = txtView.getText().toString();
		
				//call
				if (label.equals("কল করুন")) {
					// Each branch builds an explicit intent naming the target class and starts it
					// from this activity.
					Intent call = new Intent(MainActivity.this,MainCallActivity.class);					
					MainActivity.this.startActivity(call);
				}
				
				//message
				if (label.equals("চিরকুট")) {
					Intent message = new Intent(MainActivity.this,SMSActivity.class);					
					MainActivity.this.startActivity(message);
				}
				
				//music
				if (label.equals("গান")) {
					Intent music = new Intent(MainActivity.this,MusicMainActivity.class);					
					MainActivity.this.startActivity(music);
				}
				
				//gallery
				if (label.equals("ছবিঘর")) {
					Intent gallery = new Intent(MainActivity.this,GalleryActivity.class);					
					MainActivity.this.startActivity(gallery);
				}
				
				//voice recorder
				if (label.equals("জমা কথা")) {
					Intent voice = new Intent(MainActivity.this,VoiceRecorderMainActivity.class);					
					MainActivity.this.startActivity(voice);
				}
				
				//clock
				if (label.equals("\u0998\u09dc\u09bf")) {
					Intent clock = new Intent(MainActivity.this,ClockActivity.class);					
					MainActivity.this.startActivity(clock);
				}
				
				//camera
				if (label.equals("ছবি তুলুন")) {
					Intent camera = new Intent(MainActivity.this,CameraActivity.class);					
					MainActivity.this.startActivity(camera);
				}
				
				//calculator
				if (label.equals("\u09af\u09cb\u0997 \u09ac\u09bf\u09df\u09cb\u0997")) {
					// This label is compared in escaped form; it is identical to the fifth OPTIONS
					// entry, so the two must be edited together.
					Intent calculator = new Intent(MainActivity.this,CalulatorActivity.class);					
					MainActivity.this.startActivity(calculator);
				}
				
                //dictionary
				if (label.equals("অভিধান")) {
					Intent dictionary = new Intent(MainActivity.this,DictionaryActivity.class);					
					MainActivity.this.startActivity(dictionary);
				}
				
				//video
				if (label.equals("চলচ্চিত্র")) {
					Intent video = new Intent(MainActivity.this,VideoHome.class);					
					MainActivity.this.startActivity(video);
				}						
				
				//calendar
				if (label.equals("দিন তারিখ")) {
					Intent calendar = new Intent(MainActivity.this,CalendarActivity.class);					
					MainActivity.this.startActivity(calendar);
				}
				
				//contacts				   
				if (label.equals("চেনাজানা")) {
					Intent contacts = new Intent(MainActivity.this,ContactsListActivity.class);					
					MainActivity.this.startActivity(contacts);
				}
				
				//other apps
				if (label.equals("অন্য অ্যাপস")) {
					// The tests are separate ifs rather than an else-if chain, but every OPTIONS
					// entry is distinct, so at most one of them matches per tap.
					Intent launcher = new Intent(MainActivity.this,LauncherActivity.class);					
					MainActivity.this.startActivity(launcher);
				}
				
			}
		});

	}

	
	
	/**
	 * Leaving out the call to super.onBackPressed means the back key never finishes this activity,
	 * so the grid stays as the bottom screen.
	 */
	@Override
    public void onBackPressed() {
        // Do nothing
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		
		
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		final int id = item.getItemId();
		// Only the settings item is handled here; any other id falls straight through to the
		// superclass.
		if (id == R.id.action_settings) {
			//pop up dialog.
			final  Dialog dialog = new Dialog(MainActivity.this);
			dialog.setContentView(R.layout.custom_layout_dialog);
			dialog.setTitle("আমাদের কথা");  
			
			TextView text = (TextView) dialog.findViewById(R.id.textDialog);
			// A new Typeface is built from the bundled font on each selection; it is the same font
			// file the grid cells use.
			Typeface banglaFont = Typeface.createFromAsset(getApplicationContext()
					 .getAssets(), "SolaimanLipi.ttf");
			text.setTypeface(banglaFont);
			// The dialog body is one long escaped string; the newline characters inside it split
			// it into paragraphs.
			text.setText("\u09a8\u09ae\u09c1\u09a8\u09be \u09b8\u09cd\u099f\u09c1\u09a1\u09bf\u0993 \u098f\u0995\u099f\u09bf \u09b8\u09cd\u099f\u09be\u09b0\u09cd\u099f\u0986\u09aa \u09b8\u09ab\u099f\u0993\u09df\u09cd\u09af\u09be\u09b0 \u09b9\u09be\u0989\u09b8 \u09af\u09c7\u0996\u09be\u09a8\u09c7 \u09a8\u09a4\u09c1\u09a8 \u0995\u09bf\u099b\u09c1  \u0986\u0987\u09a1\u09bf\u09df\u09be \u09a8\u09bf\u09df\u09c7 \u0995\u09be\u099c \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7\u0964 \u09ac\u09be\u0982\u09b2\u09be \u09a5\u09bf\u09ae \u09b8\u09cd\u099f\u09cb\u09b0 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u098f\u0995\u099f\u09bf \u09aa\u09cd\u09b0\u09df\u09be\u09b8 \u09af\u09be \u0986\u09ae\u09b0\u09be \u09a6\u09c0\u09b0\u09cd\u0998\u09a6\u09bf\u09a8 \u09a7\u09b0\u09c7 \u0995\u09be\u099c \u0995\u09b0\u09ac\u0964 \u098f\u0996\u09be\u09a8\u09c7 \u09af\u09c7 \u09a5\u09bf\u09ae\u0997\u09c1\u09b2\u09cb \u09a5\u09be\u0995\u09ac\u09c7 \u099f\u09be \u098f\u0995\u099f\u09c1 \u0985\u09a8\u09cd\u09af \u09a7\u09b0\u09a8\u09c7\u09b0, \u09aa\u09cd\u09b0\u099a\u09b2\u09bf\u09a4 \u09a5\u09bf\u09ae \u09a5\u09c7\u0995\u09c7 \u0986\u09b2\u09be\u09a6\u09be\u0964\n\u09ac\u09be\u0982\u09b2\u09be \u09a5\u09bf\u09ae \u09b8\u09cd\u099f\u09cb\u09b0\u09c7 \u0985\u09a8\u09c7\u0995\u0997\u09c1\u09b2\u09cb \u09a5\u09bf\u09ae \u09a5\u09be\u0995\u09ac\u09c7 \u09af\u09be \u09ac\u09be\u0982\u09b2\u09be \u09ad\u09be\u09b7\u09be \u098f\u09ac\u0982 \u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09bf\u09a4\u0964 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09ac\u09be\u09b0 \u09ae\u09be\u09b8\u09c7 \u09a4\u09c7\u09b0 \u09aa\u09be\u09b0\u09cd\u09ac\u09a3\u09c7\u09b0 \u09a6\u09c7\u09b6, \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09a8\u09bf\u099c\u09b8\u09cd\u09ac\u09a4\u09be \u09ac\u09b2\u09a4\u09c7 \u0985\u09a8\u09c7\u0995 \u0995\u09bf\u099b\u09c1\u0987 \u0986\u099b\u09c7\u0964 \u098f\u0995\u09c1\u09b6\u09c7 \u09a5\u09bf\u09ae \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09aa\u09cd\u09b0\u09a5\u09ae \u09ac\u09be\u0982\u09b2\u09be \u09a5\u09bf\u09ae, \u098f\u0996\u09be\u09a8\u09c7 \u09a5\u09bf\u09ae \u098f\u09b0 \u09a7\u09be\u09b0\u09a8\u09be\u09a4\u09be \u098f\u0995\u099f\u09c1 \u09aa\u09be\u09b2\u099f\u09c7 \u09a6\u09c7\u09df\u09be \u09b9\u09df\u09c7\u099b\u09c7, \u0986\u09ae\u09b0\u09be \u09a8\u09bf\u099c\u09c7\u09b0\u09be \u09e7\u09e8\u099f\u09bf \u09ac\u09be\u0982\u09b2\u09be \u0985\u09cd\u09af\u09be\u09aa \u09a4\u09c8\u09b0\u09bf \u0995\u09b0\u09c7\u099b\u09bf \u09b0\u09c1\u099f \u09a5\u09c7\u0995\u09c7, \u0986\u09b0\u09cb \u0995\u09df\u09c7\u0995\u099f\u09bf \u0985\u09cd\u09af\u09be\u09aa\u09c7\u09b0 \u0995\u09be\u099c \u0995\u09b0\u09be \u09b9\u09ac\u09c7\u0964 \u09b8\u09cd\u09ac\u09be\u09a7\u09c0\u09a8\u09a4\u09be, \u09a8\u09ac\u09ac\u09b0\u09cd\u09b7, \u09b6\u09cd\u09b0\u09ae, \u09b0\u09bf\u0995\u09b6\u09be, \u0988\u09a6, \u09ac\u09b0\u09cd\u09b6\u09be, \u09ac\u09bf\u099c\u09df \u098f\u09b0\u0995\u09ae \u0986\u09b0 \u0985\u09a8\u09c7\u0995\u0997\u09c1\u09b2\u09cb \u09a5\u09bf\u09ae \u09aa\u09b0\u09cd\u09af\u09be\u09df\u0995\u09cd\u09b0\u09ae\u09c7 \u0986\u09b8\u09ac\u09c7\u0964\u09a8\u09bf\u099c\u09b8\u09cd\u09ac\u09a4\u09be, \u09b8\u09cd\u09ac\u09aa\u09cd\u09a8, \u09ac\u09dc \u098f\u0995\u099f\u09be \u0995\u09bf\u099b\u09c1 \u0995\u09b0\u09be\u09b0 \u09aa\u09cd\u09b0\u09df\u09be\u09b8 \u09b8\u09ac\u09b8\u09ae\u09df \u099b\u09bf\u09b2\u0964 \u098f\u09b0\u0995\u09ae \u098f\u0995\u099f\u09be \u0987\u099a\u09cd\u099b\u09be \u09a5\u09c7\u0995\u09c7\u0987 \u098f\u0987 \u09ad\u09be\u09ac\u09a8\u09be \u099a\u09b2\u09c7 \u0986\u09b8\u09c7\u0964 \u0986\u09ae\u09b0\u09be \u0985\u09a8\u09c7\u0995\u09c7\u0987 \u09b8\u09cd\u09af\u09be\u09ae\u09b8\u09be\u0999, \u09b8\u09a8\u09bf \u0985\u09a5\u09ac\u09be \u0985\u09a8\u09cd\u09af \u09ae\u09cb\u09ac\u09be\u0987\u09b2\u09c7 \u09a5\u09bf\u09ae \u09b8\u09cd\u099f\u09cb\u09b0 \u09a6\u09c7\u0996\u09c7\u099b\u09bf, \u0995\u09bf\u09a8\u09cd\u09a4\u09c1 \u0993\u0996\u09be\u09a8\u09c7 \u09ac\u09be\u0982\u09b2\u09be \u0995\u09a8\u099f\u09cd\u09af\u09be\u0995\u09cd\u09b8\u099f\u09c7 \u09a5\u09bf\u09ae \u09a8\u09c7\u0987, \u0986\u09ae\u09bf \u09a4\u09be\u09b0 \u0985\u09ad\u09be\u09ac \u09ac\u09cb\u09a7 \u0995\u09b0\u09bf \u09af\u09be \u09a5\u09c7\u0995\u09c7\u0987 \u098f\u0987 \u099a\u09c7\u09b7\u09cd\u099f\u09be\u0964 \u098f\u099f\u09be \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3\u09b0\u09c2\u09aa\u09c7 \u09a5\u09bf\u09ae \u09ac\u09b2\u09be \u09af\u09be\u09df\u09a8\u09be, \u0995\u09bf\u09a8\u09cd\u09a4\u09c1 \u0986\u09ae\u09b0\u09be \u09a5\u09bf\u09ae\u09c7\u09b0 \u09a7\u09be\u09b0\u09a8\u09be\u099f\u09be\u0987 \u098f\u0995\u099f\u09c1 \u09aa\u09be\u09b2\u099f\u09c7 \u09a6\u09bf\u09a4\u09c7 \u09aa\u09be\u09b0\u09bf\u0964\n\u09ac\u09be\u0982\u09b2\u09be\u09df \u09a5\u09be\u0995\u09c1\u09a8 \u09b8\u09ac\u09b8\u09ae\u09df...");
			 // The dialog is shown before the button lookup. findViewById on a dialog works once
			 // its content view is set, so this order does not matter.
			 dialog.show();  
			 
			Button declineButton = (Button) dialog.findViewById(R.id.declineButton);
			// if button is clicked, close the custom dialog
			declineButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closes the dialog through the reference captured from the enclosing method.
					dialog.dismiss();
				}
			});
		}
		// The superclass result is returned for every item, including the settings item handled
		// above.
		return super.onOptionsItemSelected(item);
	}
}
