package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.b.b.a.a.d;
import b.b.b.a.a.e;

/** Stand-in for the ad SDK's banner view: it keeps the request it is given and shows no ad. */
public class AdView extends View {

    /** The last request handed to a(d), the banner's load. */
    public d request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(e adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void a(d request) {
        this.request = request;
    }
}
