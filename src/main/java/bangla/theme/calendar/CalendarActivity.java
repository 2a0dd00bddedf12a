/*
 * Shows one month image at a time from a twelve-entry drawable array and lets two buttons step
 * through it. onCreate swaps the two buttons' layout positions and then wires both listeners. The
 * next listener also looks up the ImageView that both listeners write to. Both handlers share
 * currentImage as the index of the image on screen. Next wraps from the last entry to the first,
 * while previous steps back only as far as the first entry.
 */
package bangla.theme.calendar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import multiplexer.banglatheme.ekushe.R;

public class CalendarActivity extends Activity {
	Button previousButton;
	ImageView image;
	Button nextButton;

	/**
	 * currentImage is the index into images of the picture on screen and starts at 0.
	 */
	int currentImage = 0, k = 0;
	// when user click the button, the image will change to the next image
	int[] images = { R.drawable.jan, R.drawable.feb, R.drawable.mar,
			R.drawable.apr, R.drawable.may, R.drawable.jun, R.drawable.jul,
			R.drawable.aug, R.drawable.sep, R.drawable.oct, R.drawable.nov,
			R.drawable.dec };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.calendar_main);

		previousButton = (Button) findViewById(R.id.button1);
		nextButton = (Button) findViewById(R.id.btnChangeImage);

		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) previousButton
				.getLayoutParams();
		RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) nextButton
				.getLayoutParams();

		// Each button receives the other's layout parameters, so their places in the
		// RelativeLayout are exchanged.
		previousButton.setLayoutParams(params2);
		nextButton.setLayoutParams(params1);

		// Next must be wired first, because it assigns image, which the previous handler also
		// uses.
		addListenerOnNextButton();
		addListenerOnPreviousButton();

	}

	public void addListenerOnNextButton() {

		image = (ImageView) findViewById(R.id.imageView1);

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// if it's the last image, we change it to the first one.
				currentImage++;
				// The modulo wraps the index: from 11 the increment gives 12, and 12 % 12 is 0, so
				// the first image shows again.
				currentImage = currentImage % images.length;

				image.setImageResource(images[currentImage]);
			}
		});
	}

	public void addListenerOnPreviousButton() {
		previousButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Each branch shows the entry one before currentImage and stores that index; for
				// example, from 3 it shows mar, entry 2 of images, and sets 2. At 0 no branch
				// matches, so the first image stays.
				if (currentImage == 1) {
					image.setImageResource(R.drawable.jan);
					currentImage = 0;
				} else if (currentImage == 2) {
					image.setImageResource(R.drawable.feb);
					currentImage = 1;
				} else if (currentImage == 3) {
					image.setImageResource(R.drawable.mar);
					currentImage = 2;
				} else if (currentImage == 4) {
					image.setImageResource(R.drawable.apr);
					currentImage = 3;

				}

				else if (currentImage == 5) {
					image.setImageResource(R.drawable.may);
					currentImage = 4;
				} else if (currentImage == 6) {
					image.setImageResource(R.drawable.jun);
					currentImage = 5;
				} else if (currentImage == 7) {
					image.setImageResource(R.drawable.jul);
					currentImage = 6;
				} else if (currentImage == 8) {
					image.setImageResource(R.drawable.aug);
					currentImage = 7;
				}

				else if (currentImage == 9) {
					image.setImageResource(R.drawable.sep);
					currentImage = 8;
				} else if (currentImage == 10) {
					image.setImageResource(R.drawable.oct);
					currentImage = 9;
				} else if (currentImage == 11) {
					image.setImageResource(R.drawable.nov);
					currentImage = 10;
				}

			}
		});
	}

}
