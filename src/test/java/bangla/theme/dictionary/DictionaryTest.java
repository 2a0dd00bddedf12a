/*
 * Typing in the input narrows the word list to the words that begin with the typed text, a
 * mismatch leaves none, and clearing the input restores every word.
 */
package bangla.theme.dictionary;

import android.view.View;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import multiplexer.banglatheme.ekushe.R;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
	@Test
	public void typingNarrowsTheWordsToThoseStartingWithIt() {
		DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
		ListView list = (ListView) dictionary.findViewById(R.id.list);
		// Stored so the check after clearing the input can prove that the full list comes back.
		int all = list.getCount();
		assertTrue(all >= 30);
		((EditText) dictionary.findViewById(R.id.input)).setText("Mo");
		// "Mo" must match lowercase entries such as "mother", so the prefix match ignores case.
		// Two words remain, and mother with মা is at index 1.
		assertEquals(2, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("mother", ((TextView) row.findViewById(R.id.english)).getText().toString());
		assertEquals("মা", ((TextView) row.findViewById(R.id.bangla)).getText().toString());
		((EditText) dictionary.findViewById(R.id.input)).setText("xyz");
		assertEquals(0, list.getCount());
		((EditText) dictionary.findViewById(R.id.input)).setText("");
		assertEquals(all, list.getCount());
	}
}
