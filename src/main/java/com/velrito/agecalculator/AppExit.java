package com.velrito.agecalculator;

import android.os.Process;

/** Ends the app: the exit dialog's "Yes" calls exit(). */
public class AppExit {

    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
