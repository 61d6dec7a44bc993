package com.google.android.gms.ads.initialization;

/** Stand-in for the ad SDK's callback for the end of initialisation. */
public interface OnInitializationCompleteListener {
}
