/*
 * Shared asset, directory and intent-extra names.
 */
package com.pelrivio.strowman.new_.wallpaper.util;

public class Constants {

    public static final String ASSET_WALLPAPER = "wallpapers.zip";

    /**
     * Ends with a slash because FileUtil appends file names directly.
     */
    public static final String SAVE_DIR = "/sdcard/Pictures/unsei-dev-pictures/";

    public static final String EXTRA_IMAGE_POSITION = "image_position";
}
