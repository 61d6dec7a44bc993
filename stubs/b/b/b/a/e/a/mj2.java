package b.b.b.a.e.a;

import android.content.Context;

import b.b.b.a.a.u.c;

/** Stand-in for the ad SDK's entry point: b() gives its one instance, a(...) initialises it. */
public class mj2 {

    private static final mj2 instance = new mj2();

    /** The context it was initialised with, null until a(...) runs. */
    public Context context;

    public static mj2 b() {
        return instance;
    }

    public void a(Context context, String applicationCode, c callback) {
        this.context = context;
    }
}
