/*
 * Draws a filled circle in the paint colour, with an optional drawable inset in its middle. Its
 * Builder collects the drawable, colour, gravity and dp margins; create then builds the view at 72
 * dp square and adds it to the activity's content frame. The button is added last to that frame,
 * so it draws above the views already there.
 */
package bangla.theme.call;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Round button of one colour with a drawable in its middle, floating over an activity's content.
 */
public class FloatingActionButton extends android.view.View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Drawable drawable;

	public FloatingActionButton(Context context) {
		super(context);
		// Makes the view take taps and report them as clicks even before any click listener is
		// set.
		setClickable(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The circle fits the shorter side: a 216 by 216 view gets radius 108, centred at 108,108.
		int size = Math.min(getWidth(), getHeight());
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2f, paint);
		if (drawable != null) {
			// The drawable fills the middle half: with size 216 the inset is 54, so its bounds run
			// from 54 to 162 on both axes.
			int inset = size / 4;
			drawable.setBounds(inset, inset, size - inset, size - inset);
			drawable.draw(canvas);
		}
	}

	/**
	 * Fields keep their values until create reads them; any that are never set stay 0.
	 */
	public static class Builder {
		private final Activity activity;
		private Drawable drawable;
		private int color;
		private int gravity;
		private int left, top, right, bottom;

		public Builder(Activity activity) {
			this.activity = activity;
		}

		public Builder withDrawable(Drawable drawable) {
			this.drawable = drawable;
			return this;
		}

		public Builder withButtonColor(int color) {
			this.color = color;
			return this;
		}

		public Builder withGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		/** Margins in dp. */
		public Builder withMargins(int left, int top, int right, int bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
			return this;
		}

		public FloatingActionButton create() {
			FloatingActionButton button = new FloatingActionButton(activity);
			button.drawable = drawable;
			button.paint.setColor(color);
			// Converts dp to pixels with the screen density. At density 3 the 72 dp side becomes
			// 216 px and a 16 dp margin becomes 48 px, with fractions cut off by the int casts.
			float density = activity.getResources().getDisplayMetrics().density;
			int size = (int) (72 * density);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, gravity);
			params.setMargins((int) (left * density), (int) (top * density),
					(int) (right * density), (int) (bottom * density));
			// The content frame is a FrameLayout, which is why gravity and margins are built as
			// FrameLayout.LayoutParams.
			ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
			root.addView(button, params);
			return button;
		}
	}
}
