/*
 * Builds the image list once from FileUtil.getAllImages, shuffles it, and hands back that same
 * list object on every call. Every caller therefore sees one order for the life of the process.
 */
package com.pelrivio.strowman.new_.wallpaper.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ShuffleUtil {
  private static ShuffleUtil instance;

  private ArrayList<File> listFiles;

  private ShuffleUtil(Context context) {
    listFiles = FileUtil.getInstance(context).getAllImages();
    Collections.shuffle(listFiles);
  }

  public static ShuffleUtil getInstance(Context context) {
    if (instance == null) {
      instance = new ShuffleUtil(context);
    }

    return instance;
  }

  public ArrayList<File> getListFiles() {
    return listFiles;
  }
}
