package com.velrito.agecalculator;

import android.os.Process;

/** Ends the app: the exit dialog's "Yes" calls a(). */
public class f {

    public static void a() {
        Process.killProcess(Process.myPid());
    }
}
