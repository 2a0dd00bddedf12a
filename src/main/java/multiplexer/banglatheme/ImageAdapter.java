/*
 * Supplies the home grid with one cell per label string: each cell shows the label in a Bengali
 * font loaded from assets, and an icon picked by matching the label against a fixed label table.
 * The grid asks getCount for the number of cells and getView for each visible cell, and getView
 * reuses any view the grid hands back.
 */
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

public class ImageAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Icon lookup table. getView compares each displayed label with these entries by index, so the
	 * order here decides which drawable a label gets, whatever the order of the array passed in.
	 */
	static final String[] OPTIONS = {"কল করুন", "চিরকুট", "চেনাজানা", "ছবি তুলুন","\u09af\u09cb\u0997 \u09ac\u09bf\u09df\u09cb\u0997","ছবিঘর", "দিন তারিখ", "\u0998\u09dc\u09bf", "গান", "চলচ্চিত্র", "জমা কথা", "অভিধান","অন্য অ্যাপস"};
	/**
	 * Labels in grid order; its length is the cell count.
	 */
	private final String[] options;

	public ImageAdapter(Context context, String[] options) {
		this.context = context;
		this.options = options;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View gridItem;

		// A null convertView means the grid has no recycled cell to offer, so a fresh one is
		// inflated without a parent.
		if (convertView == null) {

			// get layout from home_grid_item.xml
			gridItem = inflater.inflate(R.layout.home_grid_item, null);
		} else {
			gridItem = convertView;
		}

		// set value into textview
		TextView txtView = (TextView) gridItem
				.findViewById(R.id.grid_item_label);

		txtView.setText(options[position]);
		// The font is loaded from assets again on every getView call.
		Typeface banglaFont = Typeface.createFromAsset(context.getAssets(),
				"SolaimanLipi.ttf");
		txtView.setTypeface(banglaFont);

		// set image based on selected text
		ImageView imageView = (ImageView) gridItem
				.findViewById(R.id.grid_item_image);

		String label = options[position];

		// Labels are tested in table order. A label matching no entry sets no image, so a recycled
		// view keeps the icon it already showed.
		if (label.equals(OPTIONS[0])) {
			imageView.setImageResource(R.drawable.phone);
		} else if (label.equals(OPTIONS[1])) {
			imageView.setImageResource(R.drawable.messege);
		} else if (label.equals(OPTIONS[2])) {
			imageView.setImageResource(R.drawable.contacts);
		} else if (label.equals(OPTIONS[3])) {
			imageView.setImageResource(R.drawable.camera);
		} else if (label.equals(OPTIONS[4])) {
			imageView.setImageResource(R.drawable.calculator);
		} else if (label.equals(OPTIONS[5])) {
			imageView.setImageResource(R.drawable.gallery);
		} else if (label.equals(OPTIONS[6])) {
			imageView.setImageResource(R.drawable.calendar);
		} else if (label.equals(OPTIONS[7])) {
			imageView.setImageResource(R.drawable.clock);
		} else if (label.equals(OPTIONS[8])) {
			imageView.setImageResource(R.drawable.music);
		} else if (label.equals(OPTIONS[9])) {
			imageView.setImageResource(R.drawable.videp);
		} else if (label.equals(OPTIONS[10])) {
			imageView.setImageResource(R.drawable.voice);
		} else if (label.equals(OPTIONS[11])) {
			imageView.setImageResource(R.drawable.dictionary);
		} else if (label.equals(OPTIONS[12])) {
			imageView.setImageResource(R.drawable.onno);
		}

		return gridItem;
	}

	@Override
	public int getCount() {
		return options.length;
	}

	@Override
	public Object getItem(int position) {
		// There is no item object or id, so the activity's click handler tells cells apart by
		// their label text instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
