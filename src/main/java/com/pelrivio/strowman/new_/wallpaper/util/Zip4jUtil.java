/*
 * Wraps the zip4j library to pack a folder into an AES-encrypted zip and to unpack a zip into a
 * folder. Both methods print exceptions and return normally, so callers cannot tell whether the
 * archive was written or extracted.
 */
package com.pelrivio.strowman.new_.wallpaper.util;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class Zip4jUtil {
    private static final String TAG = "zip4j";

    public static void archiveDir(String folderPath, String zipPath) {
        try {
            ZipFile zipFile = new ZipFile(zipPath);
            ZipParameters parameters = new ZipParameters();
            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE); // set compression method to deflate compression
            parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
            // Entries are deflated at normal level and encrypted with 256-bit AES. Without
            // setIncludeRootFolder(false), the folder's own name would prefix every entry.
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES); // set encryption method to AES
            parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256); //set aes key strength to 256-bit
            parameters.setPassword(""); //set password
            parameters.setIncludeRootFolder(false); //exclude folder path from zip file
            zipFile.addFolder(folderPath, parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void extract(String zipPath, String outDir) {
        LogUtil.d(TAG, "extract: " + zipPath + " " + outDir);
        try {
            ZipFile zFile = new ZipFile(zipPath);
            // A password is set only for encrypted archives, before extractAll writes every entry
            // under outDir.
            if (zFile.isEncrypted()) {
                zFile.setPassword("");
            }
            zFile.extractAll(outDir);
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }
}
