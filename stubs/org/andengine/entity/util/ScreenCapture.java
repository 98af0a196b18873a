package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's ScreenCapture: on the next frame it writes a PNG of the asked size. The
 * stand-in renderer draws nothing, so the picture is one opaque plain colour.
 */
public class ScreenCapture extends Entity {
	private static final int CAPTURE_COLOR = 0xFFF3D9B1;

	private int mWidth, mHeight;
	private String mFilePath;
	private IScreenCaptureCallback mScreenCaptureCallback;

	/**
	 * The capture x and y are ignored in this stub, which writes one plain colour at the asked
	 * size, unlike AndEngine, which reads those pixels from the drawn frame.
	 */
	public void capture(final int pCaptureX, final int pCaptureY, final int pCaptureWidth, final int pCaptureHeight, final String pFilePath, final IScreenCaptureCallback pScreenCaptureCallback) {
		this.mWidth = pCaptureWidth;
		this.mHeight = pCaptureHeight;
		this.mFilePath = pFilePath;
		this.mScreenCaptureCallback = pScreenCaptureCallback;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		final IScreenCaptureCallback callback = this.mScreenCaptureCallback;
		if (callback != null) {
			this.mScreenCaptureCallback = null;
			final Bitmap bitmap = Bitmap.createBitmap(this.mWidth, this.mHeight, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(CAPTURE_COLOR);
			try (FileOutputStream out = new FileOutputStream(this.mFilePath)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (final IOException e) {
				callback.onScreenCaptureFailed(this.mFilePath, e);
				return;
			}
			callback.onScreenCaptured(this.mFilePath);
		}
	}

	/**
	 * Stand-in for AndEngine's IScreenCaptureCallback.
	 */
	public static interface IScreenCaptureCallback {
		public void onScreenCaptured(String pFilePath);

		public void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
