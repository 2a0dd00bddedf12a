/*
 * Tests the video list over the media store: rows are sorted by title and show their duration as
 * minutes and seconds, and tapping a row plays that file in the screen's own video view.
 */
package bangla.theme.video;

import android.provider.MediaStore;
import android.view.View;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowVideoView;

import multiplexer.banglatheme.Start;
import multiplexer.banglatheme.ekushe.R;

import static multiplexer.banglatheme.Start.insert;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
	@Test
	public void listShowsVideosByTitleWithLengthAndTapPlaysOne() {
		Start.registerStores();
		String videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString();
		insert(videos, MediaStore.Video.Media.TITLE, "Nodi", MediaStore.Video.Media.DURATION, 125000,
				MediaStore.Video.Media.DATA, "/sdcard/Movies/nodi.mp4");
		insert(videos, MediaStore.Video.Media.TITLE, "Akash", MediaStore.Video.Media.DURATION, 59000,
				MediaStore.Video.Media.DATA, "/sdcard/Movies/akash.mp4");
		VideoHome home = Robolectric.buildActivity(VideoHome.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.videoList);
		// Durations are in ms: 59000 gives 0:59, and 125000 gives 125 s, which is 2 min 5 s, shown
		// as 2:05 with seconds padded to two digits. Akash sorts before Nodi.
		String[] rows = { "Akash 0:59", "Nodi 2:05" };
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i], ((TextView) row.findViewById(R.id.title)).getText() + " "
					+ ((TextView) row.findViewById(R.id.duration)).getText());
		}
		// Position 1 is Nodi, so its DATA path must be the one loaded and started.
		list.performItemClick(null, 1, 0);
		VideoView video = (VideoView) home.findViewById(R.id.videoView);
		assertEquals("/sdcard/Movies/nodi.mp4", shadowOf(video).getVideoPath());
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
	}
}
