/*
 * Uploads one image together with the task's parameters as a multipart request. The constructor
 * compresses the bitmap at once into a JPEG file in the given cache directory. readResponse later
 * opens the connection, sends the form fields and that file, saves cookies, and returns the body,
 * or an empty string on failure.
 */
package com.altenor.company.http;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.altenor.company.param.BaseParam;
import com.altenor.company.util.HttpConfig;
import com.altenor.company.util.MultipartUploader;
import com.altenor.company.util.SessionCookies;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class UploadTask extends NetworkTask {

	/**
	 * Set by the constructor. It is null when compressToFile fails; readResponse then catches the
	 * resulting exception and returns an empty string.
	 */
	public File imageFile = null;

	protected UploadTask(BaseParam param, ServiceMap map, final Bitmap bitmap, final File diskCacheDir,
			String progressMessage, Serializable extra, int[] features) {
		super(param, map, progressMessage, extra, features);
		// Compression runs on the thread that constructs the task, before the task is ever queued.
		imageFile = compressToFile(bitmap, diskCacheDir);
	}

	/**
	 * Scales to the given width and keeps the aspect ratio; for example, 1600x1200 at width 800
	 * gives height (1200/1600)*800 = 600. The input bitmap is recycled, so callers must not use it
	 * afterwards.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidth = ((float) width) / w;
		// The int cast truncates; 1000x333 at width 800 gives 266.4, stored as 266.
		int height = (int) ((h / (float) w) * width);
		float scaleHeight = ((float) height) / h;
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		bitmap.recycle();
		return newBitmap;
	}

	public static File compressToFile(Bitmap bitmap, File diskCacheDir) {
		File targetFile = null;
		try {
			// Each upload gets its own new file in the cache directory, named from "map", so a
			// later task does not overwrite an earlier one's image.
			targetFile = File.createTempFile("map", null, diskCacheDir);
			// createTempFile has already created the file, so this call only returns false.
			targetFile.createNewFile();
			// Only images wider than 800 pixels are scaled down, and in that case the caller's
			// bitmap is recycled. Narrower images keep their size.
			if (bitmap.getWidth() > 800) {
				bitmap = scaleBitmap(bitmap, 800);
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Encoded as JPEG at quality 80 in memory, then written to the file in one go.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
			byte[] bitmapdata = baos.toByteArray();

			FileOutputStream fos = new FileOutputStream(targetFile);
			fos.write(bitmapdata);
			fos.close();
		} catch (IOException e) {
			targetFile = null;
			e.printStackTrace();
		}
		return targetFile;
	}

	/**
	 * Writes every parameter as a form field first, then the image as the part named "file";
	 * finish ends the multipart body.
	 */
	private void writeMultipart(HttpURLConnection urlConnection) throws IOException {
		MultipartUploader uploader = new MultipartUploader(urlConnection);
		Map<String, String> params = param.getParams();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			uploader.addFormField(entry.getKey(), entry.getValue());
		}
		uploader.addFilePart("file", new File(imageFile.toString()), "jpg");
		uploader.finish();
	}

	@Override
	protected String readResponse() {
		String result = "";
		try {
			HttpURLConnection urlConnection = (HttpURLConnection) new URL(param.getUrl()).openConnection();
			prepareConnection(urlConnection);
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
			urlConnection.setUseCaches(false);
			urlConnection.setRequestMethod(HttpConfig.UPLOAD_METHOD);
			urlConnection.setRequestProperty("connection", "Keep-Alive");

			// Unlike HttpTask, cookies are always attached here, with no cacheable check, and
			// saveCookies runs only after the body has been written.
			SessionCookies.addCookieHeader(urlConnection);
			writeMultipart(urlConnection);
			SessionCookies.saveCookies(urlConnection);
			result = readContent(urlConnection);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
