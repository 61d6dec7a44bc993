package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the ad SDK's entry point: initialize(...) keeps the context that it is given. */
public class MobileAds {

    /** The context it was initialised with, null until initialize(...) runs. */
    public static Context context;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MobileAds.context = context;
    }
}
