package multiplexer.banglatheme;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import multiplexer.banglatheme.ekushe.R;

/**
 * Grid adapter that shows one label and one icon per entry of the options array it is given, in
 * array order.
 */
public class ImageAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The icon for each cell is picked by matching its label against this array, so each entry
	 * must equal a label passed in, character for character.
	 */
	static final String[] OPTIONS = {"কল করুন", "চিরকুট", "চেনাজানা", "ছবি তুলুন","\u09af\u09cb\u0997 \u09ac\u09bf\u09df\u09cb\u0997","ছবিঘর", "দিন তারিখ", "\u0998\u09dc\u09bf", "গান", "চলচ্চিত্র", "জমা কথা", "অভিধান","অন্য অ্যাপস"};
	private final String[] options;

	public ImageAdapter(Context context, String[] options) {
		this.context = context;
		this.options = options;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View gridView;

		if (convertView == null) {

			gridView = new View(context);

			// get layout from home_grid_item.xml
			gridView = inflater.inflate(R.layout.home_grid_item, null);
		} else {
			gridView = (View) convertView;
		}

		// set value into textview
		TextView txtView = (TextView) gridView
				.findViewById(R.id.grid_item_label);

		// The label comes from the caller's array, so getCount and getView agree only while that
		// array is not changed.
		txtView.setText(options[position]);
		// The font is loaded from assets each time a cell is bound, including recycled cells.
		Typeface banglaFont = Typeface.createFromAsset(context.getAssets(),
				"SolaimanLipi.ttf");
		txtView.setTypeface(banglaFont);

		// set image based on selected text
		ImageView imageView = (ImageView) gridView
				.findViewById(R.id.grid_item_image);

		String mobile = options[position];

		// A label that matches none of these strings gets no icon set here, so a recycled cell
		// keeps the icon it showed before.
		if (mobile.equals(OPTIONS[0])) {
			imageView.setImageResource(R.drawable.phone);
		} else if (mobile.equals(OPTIONS[1])) {
			imageView.setImageResource(R.drawable.messege);
		} else if (mobile.equals(OPTIONS[2])) {
			imageView.setImageResource(R.drawable.contacts);
		} else if (mobile.equals(OPTIONS[3])) {
			imageView.setImageResource(R.drawable.camera);
		} else if (mobile.equals(OPTIONS[4])) {
			imageView.setImageResource(R.drawable.calculator);
		} else if (mobile.equals(OPTIONS[5])) {
			imageView.setImageResource(R.drawable.gallery);
		} else if (mobile.equals(OPTIONS[6])) {
			imageView.setImageResource(R.drawable.calendar);
		} else if (mobile.equals(OPTIONS[7])) {
			imageView.setImageResource(R.drawable.clock);
		} else if (mobile.equals(OPTIONS[8])) {
			imageView.setImageResource(R.drawable.music);
		} else if (mobile.equals(OPTIONS[9])) {
			imageView.setImageResource(R.drawable.videp);
		} else if (mobile.equals(OPTIONS[10])) {
			imageView.setImageResource(R.drawable.voice);
		} else if (mobile.equals(OPTIONS[11])) {
			imageView.setImageResource(R.drawable.dictionary);
		} else if (mobile.equals(OPTIONS[12])) {
			imageView.setImageResource(R.drawable.onno);
		}

		return gridView;
	}

	@Override
	public int getCount() {
		return options.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
