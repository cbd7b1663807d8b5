/*
 * Singleton helpers for copying files and listing images. getAllImages returns the image files
 * under the app's wallpapers folder, and saveImageToExternal copies one of them into
 * Constants.SAVE_DIR through copy.
 */
package com.pelrivio.strowman.new_.wallpaper.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FileUtil {

  private final String TAG = getClass().getSimpleName();
  private static FileUtil instance;
  private Context mContext;

  private FileUtil(Context context) {
    mContext = context;
  }

  public static FileUtil getInstance(Context context) {
    if (instance == null) {
      // Keeps the application context, so the singleton does not hold on to the caller's Activity.
      instance = new FileUtil(context.getApplicationContext());
    }

    return instance;
  }

  public String copy(File src, File dst) throws IOException {
    LogUtil.i(TAG, mContext.getFilesDir().toString());
    InputStream inStream = new FileInputStream(src);
    try {
      OutputStream outStream = new FileOutputStream(dst);
      try {
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1 at end of stream. The nested finally
        // blocks close the output first, and they still close the input if opening the output
        // fails.
        while ((length = inStream.read(buffer)) > 0) {
          outStream.write(buffer, 0, length);
        }
      } finally {
        outStream.close();
      }
    } finally {
      inStream.close();
    }

    return dst.getAbsolutePath();
  }

  public String saveImageToExternal(File src) throws IOException {
    File dir = new File(Constants.SAVE_DIR);
    if (!dir.exists()) {
      dir.mkdirs();
    }

    // A file of the same name already in SAVE_DIR is overwritten.
    String dstPath = Constants.SAVE_DIR + src.getName();
    LogUtil.i(TAG, "start save image" + src.getAbsolutePath() + " " + dstPath);

    File dst = new File(dstPath);
    copy(src, dst);

    return dstPath;
  }

  public ArrayList<File> getAllImages() {
    ArrayList<File> images = new ArrayList<>();

    File file = new File(mContext.getFilesDir(), "wallpapers");
    for (File f : file.listFiles()) {
      if (isImage(f)) {
        images.add(f);
      }
    }

    return images;
  }

  public boolean isImage(File file) {
    String[] imageTypes = {"jpg", "png", "jpeg"};

    for (String type : imageTypes) {
      // Matches on the lower-cased end of the name, so "Sea.JPG" counts while "sea.gif" does not.
      if (file.getName().toLowerCase().endsWith(type)) {
        return true;
      }
    }

    return false;
  }

}
