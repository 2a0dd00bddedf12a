package bangla.theme.calculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import multiplexer.banglatheme.ekushe.R;

/**
 * Four-function calculator that shows its keys and display in Bangla digits and works each
 * operator left to right as it is entered.
 */
public class CalulatorActivity extends Activity {
	/**
	 * Indexed by digit value, so the character at position 3 is the Bangla 3.
	 */
	static final String BANGLA_DIGITS = "০১২৩৪৫৬৭৮৯";
	static final String ERROR = "ত্রুটি";

	TextView display;
	/** The number being typed, in ASCII digits; empty when none is. */
	String current = "";
	/** The kept left-hand value, or null when no operator is pending. */
	BigDecimal operand;
	/** The pending operator's key id. */
	int operator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculatoractivity);
		display = (TextView) findViewById(R.id.textViewResult);
		display.setText(toBangla("0"));

		int[] digitIds = { R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
				R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9 };
		for (int d = 0; d < digitIds.length; d++) {
			final String digit = String.valueOf(d);
			findViewById(digitIds[d]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A lone "0" is replaced rather than extended, so "0" then "7" gives "7", not
					// "07". "0." no longer equals "0" and is extended.
					current = current.equals("0") ? digit : current + digit;
					display.setText(toBangla(current));
				}
			});
		}
		findViewById(R.id.buttonDecimalPoint).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!current.contains(".")) {
					// A point typed with nothing entered becomes "0.", which BigDecimal can parse.
					// A second point in the same number is ignored.
					current = (current.isEmpty() ? "0" : current) + ".";
					display.setText(toBangla(current));
				}
			}
		});

		View.OnClickListener operatorListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With nothing typed, an operator key only swaps the pending operator, so "2+*3="
				// gives 6.
				if (!current.isEmpty()) {
					// After a division by zero everything has been cleared, so no operator is
					// kept.
					if (!calculate()) {
						return;
					}
				}
				// An operator pressed before any number is ignored, as there is no left-hand value
				// to apply it to.
				if (operand != null) {
					operator = v.getId();
				}
			}
		};
		findViewById(R.id.buttonAdd).setOnClickListener(operatorListener);
		findViewById(R.id.buttonSubtract).setOnClickListener(operatorListener);
		findViewById(R.id.buttonMultiply).setOnClickListener(operatorListener);
		findViewById(R.id.buttonDivide).setOnClickListener(operatorListener);

		findViewById(R.id.buttonEquals).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Equals needs both a pending operator and a typed second number, or nothing
				// changes. The result stays as operand, so a following operator chains on from it.
				if (operator != 0 && !current.isEmpty() && calculate()) {
					operator = 0;
				}
			}
		});
		findViewById(R.id.buttonClear).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clear();
				display.setText(toBangla("0"));
			}
		});
	}

	/**
	 * Applies the pending operator to the kept value and the typed number, or keeps the typed
	 * number when none is pending. Returns false after a division by zero, which shows the error
	 * word and clears everything.
	 */
	private boolean calculate() {
		BigDecimal value = new BigDecimal(current);
		current = "";
		// With no pending operator the typed number replaces the kept value. This is how a number
		// typed after "=" starts a new sum.
		if (operand == null || operator == 0) {
			operand = value;
			return true;
		}
		if (operator == R.id.buttonAdd) {
			operand = operand.add(value);
		} else if (operator == R.id.buttonSubtract) {
			operand = operand.subtract(value);
		} else if (operator == R.id.buttonMultiply) {
			operand = operand.multiply(value);
		} else if (value.signum() == 0) {
			clear();
			display.setText(ERROR);
			return false;
		} else {
			// Ten decimal places, rounding half up: 1/3 gives 0.3333333333.
			operand = operand.divide(value, 10, RoundingMode.HALF_UP);
		}
		// Drops the padding from divide and avoids exponent form: 5/2 shows 2.5, not 2.5000000000,
		// and 100 shows 100, not 1E+2.
		display.setText(toBangla(operand.stripTrailingZeros().toPlainString()));
		return true;
	}

	private void clear() {
		current = "";
		operand = null;
		operator = 0;
	}

	/**
	 * Maps each ASCII digit to its Bangla digit and keeps every other character.
	 */
	static String toBangla(String number) {
		StringBuilder bangla = new StringBuilder();
		for (char c : number.toCharArray()) {
			// Only ASCII digits are mapped; the point and the minus sign pass through.
			bangla.append(c >= '0' && c <= '9' ? BANGLA_DIGITS.charAt(c - '0') : c);
		}
		return bangla.toString();
	}
}
