/*
 * Checks that the calendar's next button steps through the twelve month images and wraps around,
 * while previous stops at January.
 */
package bangla.theme.calendar;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import multiplexer.banglatheme.ekushe.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
	@Test
	public void nextStepsThroughTheMonthsAndWrapsPreviousStopsAtJanuary() {
		CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
		ImageView image = (ImageView) calendar.findViewById(R.id.imageView1);
		assertEquals(R.drawable.jan, shadowOf(image.getDrawable()).getCreatedFromResId());
		// Previous on the first month leaves the index at 0.
		calendar.previousButton.performClick();
		assertEquals(0, calendar.currentImage);
		// On the twelfth tap month % 12 is 0, so the image wraps back to January.
		for (int month = 1; month <= 12; month++) {
			calendar.nextButton.performClick();
			assertEquals(calendar.images[month % 12], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		calendar.nextButton.performClick();
		calendar.nextButton.performClick();
		// Two more nexts reach March, and one previous goes back to February.
		calendar.previousButton.performClick();
		assertEquals(R.drawable.feb, shadowOf(image.getDrawable()).getCreatedFromResId());
	}
}
