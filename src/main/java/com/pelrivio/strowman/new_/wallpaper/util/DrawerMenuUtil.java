/*
 * Carries out the drawer's actions: sharing a store link, opening the store page and the privacy
 * page, and showing the disclaimer dialog. It is a singleton that holds the context from its first
 * getInstance call, and every action except the disclaimer starts activities from that context.
 */
package com.pelrivio.strowman.new_.wallpaper.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.pelrivio.strowman.new_.wallpaper.R;

public class DrawerMenuUtil {

  private static DrawerMenuUtil instance;
  private Context mContext;

  private DrawerMenuUtil(Context context) {
    mContext = context;
  }

  public static DrawerMenuUtil getInstance(Context context) {
    // Later calls return the existing instance and ignore the context they pass.
    if (instance == null) {
      instance = new DrawerMenuUtil(context);
    }

    return instance;
  }

  public void share() {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.app_name)
        + " https://play.google.com/store/apps/details?id=" + mContext.getPackageName());
    mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.menu_share)));
  }

  public void rate() {
    openUri("market://details?id=" + mContext.getPackageName());
  }

  public void privacyPolicy() {
    openUri(mContext.getString(R.string.privacy_policy_url));
  }

  /**
   * The dialog is built on the context given here rather than on the held one, since a dialog
   * needs an Activity context.
   */
  public void disclaimer(Context context) {
    new AlertDialog.Builder(context)
        .setTitle(R.string.menu_disclaimer)
        .setMessage(R.string.disclaimer)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  private void openUri(String uri) {
    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
  }
}
