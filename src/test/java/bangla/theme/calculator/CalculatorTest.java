/*
 * Drives the calculator by clicking its buttons from a key string and checks the Bangla display
 * after each string: clearing, left-to-right chaining, decimals, carrying on from a result, and
 * division by zero.
 */
package bangla.theme.calculator;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import multiplexer.banglatheme.ekushe.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
	CalulatorActivity calculator = Robolectric.buildActivity(CalulatorActivity.class).setup().get();

	/** Taps the keys in turn: digits, . + - * / = and C. */
	String tap(String keys) {
		// A symbol's index picks the button id at the same index, so the two lists must stay
		// aligned.
		String symbols = "0123456789.+-*/=C";
		int[] ids = { R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
				R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9,
				R.id.buttonDecimalPoint, R.id.buttonAdd, R.id.buttonSubtract, R.id.buttonMultiply,
				R.id.buttonDivide, R.id.buttonEquals, R.id.buttonClear };
		for (char key : keys.toCharArray()) {
			calculator.findViewById(ids[symbols.indexOf(key)]).performClick();
		}
		return ((TextView) calculator.findViewById(R.id.textViewResult)).getText().toString();
	}

	@Test
	public void sumsChainsDecimalsAndDivisionByZero() {
		assertEquals("০", tap(""));
		assertEquals("৫", tap("12+30=C5"));
		assertEquals("৪২", tap("C6*7="));
		assertEquals("২০", tap("C2+3*4="));
		assertEquals("২.৫", tap("C5/2="));
		// No C here, so + starts from the shown 2.5: 2.5 + 2.5 is 5, and a bare = afterwards
		// changes nothing.
		assertEquals("৫", tap("+2.5="));
		assertEquals("৫", tap("="));
		// .5 becomes 0.5 and the second point is ignored, so 1.5 + 0.5 = 2, then 2 + 2.75 = 4.75.
		assertEquals("৪.৭৫", tap("C1.5+.5.+2.75="));
		assertEquals(CalulatorActivity.ERROR, tap("C7/0="));
		assertEquals("৩", tap("1+2="));
	}
}
