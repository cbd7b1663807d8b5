// Stand-in for Google Mobile Ads' AdListener, which no open registry serves: the callbacks the app overrides.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
