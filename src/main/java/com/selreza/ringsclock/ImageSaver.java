/*
 * Writes a bitmap as an 80-quality JPEG into the given directory, creating it when needed, and
 * deletes the file when opening or writing fails.
 */
package com.selreza.ringsclock;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageSaver {
	public static void saveBitmap(Bitmap mImageToSave, String dirPath, String fileName) {
		// Nothing is written unless external storage reports MEDIA_MOUNTED, whatever directory
		// dirPath names.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			File dir = new File(dirPath);
			if (!dir.exists())
				dir.mkdirs();
			
			File file = new File(dirPath,fileName);
			FileOutputStream fos = null; 
			try {
				fos = new FileOutputStream(file);
				if (mImageToSave != null
						&& mImageToSave.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
					fos.flush();
				}
			} catch (FileNotFoundException e) {
				file.delete();
				e.printStackTrace();
			} catch (IOException e) {
				file.delete();
				e.printStackTrace();
			} finally{
				try {
					// Runs after success and failure alike, so the stream is closed whenever it
					// was opened.
					if (fos != null)
						fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
