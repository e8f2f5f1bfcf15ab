/*
 * Runs a camera barcode scan and hands the decoded text back to the calling activity. onResume
 * opens the camera through initCamera, at once if the preview surface already exists or later from
 * surfaceCreated, and initCamera then creates the CaptureActivityHandler. onPause stops that
 * handler and closes the camera driver, so each resume reopens both. A decode beeps only in normal
 * ringer mode, always vibrates, and ends the activity with RESULT_OK.
 */
package com.lanvara.stpapp.picturebook.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.picturebook.utils.zxing.camera.CameraManager;
import com.lanvara.stpapp.picturebook.utils.zxing.decoding.CaptureActivityHandler;
import com.lanvara.stpapp.picturebook.utils.zxing.decoding.InactivityTimer;
import com.lanvara.stpapp.picturebook.utils.zxing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

/**
 * Opens the camera, shows a viewfinder and scans a barcode; the decoded text
 * is returned to the caller as the "isbn" extra.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

	public static final String TAG = CaptureActivity.class.getSimpleName();

	/**
	 * This is static; it becomes false when opening the camera fails and true again when opening
	 * succeeds. While it is false, initCamera creates no decode handler.
	 */
	public static boolean mIsInitCamera = true;
	private CaptureActivityHandler mHandler;
	@Bind(R.id.viewfinder_view)
	ViewfinderView mViewfinderView;
	@Bind(R.id.preview_view)
	SurfaceView mPreviewView;
	@Bind(R.id.back_iv)
	ImageView mBackIv;

	/**
	 * True while the preview surface exists; it decides whether onResume opens the camera directly
	 * or waits for surfaceCreated.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;


	@Override
	public int getLayoutResID() {
		return R.layout.activity_capture;
	}

	@Override
	public void attachPresenter() {
	}

	@Override
	public void detachPresenter() {
	}

	/**
	 * The context must be an Activity, or the cast throws; the scanned text comes back in that
	 * activity's onActivityResult under requestCode.
	 */
	public static void launch(Context context, int requestCode) {
		Intent intent = new Intent(context, CaptureActivity.class);
		((Activity) context).startActivityForResult(intent, requestCode);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	private void initViews() {
		// Initialize the CameraManager.
		CameraManager.init(getApplication());

		hasSurface = false;

		inactivityTimer = new InactivityTimer(this);
		mBackIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();

		SurfaceHolder surfaceHolder = mPreviewView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			// Without a surface yet, the camera opens from surfaceCreated; the push-buffers type
			// is for older Android versions that need it for camera preview.
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		// The beep plays only in normal ringer mode; silent or vibrate mode leaves playBeep false,
		// and then no player is created.
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The decode handler is stopped before the camera driver closes, and cleared so that the
		// next initCamera builds a new one.
		if (mHandler != null) {
			mHandler.quitSynchronously();
			mHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void handleDecode(Result result, Bitmap barcode) {
		// Hands the decoded text back as the "isbn" extra with RESULT_OK and finishes, so one
		// successful scan ends the screen.
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String resultString = result.getText();
		Log.d(TAG, "[handleDecode] resultString:" + resultString);

		Intent intent = new Intent();
		intent.putExtra("isbn", resultString);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		// Any exception from openDriver, not only IOException, is caught and reported with a long
		// toast.
		try {
			CameraManager.get().openDriver(surfaceHolder);
			mIsInitCamera = true;
		} catch (Exception ioe) {
			// InitCamera failed
			mIsInitCamera = false;
			Toast.makeText(this, R.string.init_camera_failed, Toast.LENGTH_LONG).show();
			ioe.printStackTrace();
			return;
		}

		if (!mIsInitCamera) {
			return;
		}
		// A handler is created only when none exists, so repeated surface or resume events do not
		// stack handlers.
		if (mHandler == null) {
			mHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard stops a second creation callback from reopening the camera while hasSurface is
		// already true.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Resetting the flag makes the next onResume wait for surfaceCreated instead of opening
		// the camera on a destroyed surface.
		hasSurface = false;

	}

	public ViewfinderView getViewfinderView() {
		return mViewfinderView;
	}

	/**
	 * Null while paused or after a failed camera open.
	 */
	public Handler getCaptureActivityHandler() {
		return mHandler;
	}

	public void drawViewfinder() {
		mViewfinderView.drawViewfinder();

	}

	private void initBeepSound() {
		// The player is created at most once per activity, and only when beeping is allowed at
		// that resume.
		if (playBeep && mediaPlayer == null) {
			// Play the beep on the music stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.prepare();
			} catch (IOException e) {
				// If loading fails, the player is dropped, so playBeepAndVibrate skips the sound
				// but still vibrates.
				mediaPlayer = null;
			}
		}
	}


	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// Vibrates for 200 milliseconds on every decode, whatever the ringer mode.
		vibrator.vibrate(200);
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};

}
