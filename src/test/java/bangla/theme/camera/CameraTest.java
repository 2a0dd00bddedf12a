/*
 * Robolectric tests that drive the camera screen through its two capture buttons and hand back the
 * result a camera app would return, then check which preview shows what. Each test starts from a
 * newly set up activity built in the field initialisers, and capture() must run before any preview
 * check, since results reach the activity only through receiveResult.
 */
package bangla.theme.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import multiplexer.banglatheme.ekushe.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	/**
	 * JUnit makes a new instance of the class for each test method, so these initialisers give
	 * every test its own set-up activity and its two preview views.
	 */
	CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
	ImageView image = (ImageView) camera.findViewById(R.id.imgPreview);
	VideoView video = (VideoView) camera.findViewById(R.id.videoPreview);

	/** Taps the button and answers the camera app's request as the camera app would. */
	Intent capture(int button, String action, int result, Intent data) {
		// The click has to come first, because it is what queues the request that the next line
		// reads; without it there is no request to check or answer.
		camera.findViewById(button).performClick();
		ShadowActivity.IntentForResult request = shadowOf(camera).getNextStartedActivityForResult();
		assertEquals(action, request.intent.getAction());
		// Answering with the same intent the activity sent lets the result arrive under the
		// request code the activity used.
		shadowOf(camera).receiveResult(request.intent, result, data);
		return request.intent;
	}

	@Test
	public void pictureAndVideoShowInTheirPreviews() {
		// A tiny 4 by 3 bitmap is enough, because assertSame below checks that this exact object
		// from the "data" extra ends up in the preview.
		Bitmap picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		capture(R.id.btnCapturePicture, MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_OK,
				new Intent().putExtra("data", picture));
		assertSame(picture, ((BitmapDrawable) image.getDrawable()).getBitmap());
		assertEquals(View.GONE, video.getVisibility());

		// The clip comes back as the result's data URI, and the previews must swap: the video view
		// is shown and playing that URI, and the image view is hidden.
		Uri clip = Uri.parse("content://media/external/video/media/7");
		capture(R.id.btnRecordVideo, MediaStore.ACTION_VIDEO_CAPTURE, Activity.RESULT_OK,
				new Intent().setData(clip));
		assertEquals(View.VISIBLE, video.getVisibility());
		assertEquals(View.GONE, image.getVisibility());
		assertEquals(clip.toString(), shadowOf(video).getVideoURIString());
		// START means the activity called start() on the video view after setting its URI.
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
	}

	@Test
	public void cancelledCaptureChangesNothing() {
		// A cancelled result with null data must leave the default camera drawable and the hidden
		// video view in place. It must also show some toast, whose text is not checked.
		capture(R.id.btnCapturePicture, MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_CANCELED, null);
		assertEquals(R.drawable.camera, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, video.getVisibility());
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}
}
