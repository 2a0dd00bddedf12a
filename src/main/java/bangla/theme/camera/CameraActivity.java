/*
 * Starts the camera app with an image or a video capture intent, each under its own request code,
 * and onActivityResult tells the replies apart by that code. A picture comes back as a bitmap and
 * goes into the image view. A video comes back as a URI and plays in the video view. Only one of
 * the two previews is visible after a result.
 */
package bangla.theme.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import multiplexer.banglatheme.ekushe.R;

/**
 * Asks the phone's camera app for a picture or a video and shows what it returns.
 */
public class CameraActivity extends Activity {
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult; they
	 * only need to differ.
	 */
	static final int CAPTURE_IMAGE = 100;
	static final int CAPTURE_VIDEO = 200;

	private ImageView imgPreview;
	private VideoView videoPreview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);

		imgPreview = (ImageView) findViewById(R.id.imgPreview);
		videoPreview = (VideoView) findViewById(R.id.videoPreview);

		findViewById(R.id.btnCapturePicture).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_IMAGE);
			}
		});
		findViewById(R.id.btnRecordVideo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), CAPTURE_VIDEO);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty result shows a short toast and leaves both previews as they were.
		if (resultCode != RESULT_OK || data == null) {
			Toast.makeText(getApplicationContext(), "বাতিল করা হয়েছে", Toast.LENGTH_SHORT).show();
			return;
		}
		if (requestCode == CAPTURE_IMAGE) {
			// Stops any playing video before hiding it, so its sound does not go on behind the
			// picture.
			videoPreview.stopPlayback();
			videoPreview.setVisibility(View.GONE);
			// With no output location given, the camera app returns only a small thumbnail bitmap
			// under the data extra.
			imgPreview.setImageBitmap((Bitmap) data.getExtras().get("data"));
			imgPreview.setVisibility(View.VISIBLE);
		} else if (requestCode == CAPTURE_VIDEO) {
			imgPreview.setVisibility(View.GONE);
			videoPreview.setVisibility(View.VISIBLE);
			// The video capture reply carries the recorded clip's URI as its data.
			videoPreview.setVideoURI(data.getData());
			videoPreview.start();
		}
	}
}
