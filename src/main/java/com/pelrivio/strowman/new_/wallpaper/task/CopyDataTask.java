/*
 * Copies a bundled archive from the app assets into internal storage on a background thread,
 * extracts it there with Zip4jUtil, then deletes the copied archive. When the background step
 * returns, onPostExecute calls the listener's success method on the UI thread. It does so whether
 * or not the copy or extraction threw an IOException, which is only printed.
 */
package com.pelrivio.strowman.new_.wallpaper.task;

import android.content.Context;
import android.os.AsyncTask;

import com.pelrivio.strowman.new_.wallpaper.util.Constants;
import com.pelrivio.strowman.new_.wallpaper.util.Zip4jUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyDataTask extends AsyncTask<Void, Void, Void> {
    final String TAG = getClass().getSimpleName();
    private CopyDataListener mListener;
    private Context mContext;

    public CopyDataTask(Context context, CopyDataListener listener) {
        mListener = listener;
        mContext = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            InputStream srcStream = mContext.getAssets().open(Constants.ASSET_WALLPAPER);
            File dstFile = new File(mContext.getFilesDir(), Constants.ASSET_WALLPAPER);
            if (dstFile.exists()) {
                dstFile.delete();
            }
            OutputStream dstStream = new FileOutputStream(dstFile);
            try {
                copyFile(srcStream, dstStream);
            } finally {
                srcStream.close();
                dstStream.close();
            }
            // Unpacks into the files directory itself, next to the archive copy.
            Zip4jUtil.extract(dstFile.getAbsolutePath(), mContext.getFilesDir().getAbsolutePath());
            // Only the extracted content stays; the archive copy is removed once extraction
            // returns.
            if (dstFile.exists()) {
                dstFile.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        mListener.OnCopyDataSuccessful();
    }

    /**
     * Copies in 1 KB chunks until read returns -1. Neither stream is closed here; the caller closes
     * both.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public interface CopyDataListener {
        void OnCopyDataSuccessful();
    }
}
