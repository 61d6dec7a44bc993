/*
 * Starts the app's launcher activity under Robolectric and optionally types dates into it. The
 * dates come from the system properties today and birth, in day-month-year form. If either one is
 * given, it taps Calculate and drains the main looper. It then walks the whole view tree and
 * prints every text view, followed by the latest toast if one was shown.
 */
package com.velrito.agecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, its host here: launches the manifest's launcher activity, types
 * the dates given as -Dtoday=D-M-Y and -Dbirth=D-M-Y (either may be left out), taps Calculate, and
 * prints what the screen shows. Run it with: mvn test -Dtest=Start -Dbirth=20-8-2000
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The activity class comes from the manifest's launch intent, not from a fixed class, so
        // the run follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        String today = System.getProperty("today");
        String birth = System.getProperty("birth");
        type(activity, today, R.id.t_day, R.id.t_month, R.id.t_year);
        type(activity, birth, R.id.d_day, R.id.d_month, R.id.d_year);
        // With neither date given, Calculate is not tapped, and the printout shows the screen as
        // it first opens.
        if (today != null || birth != null) {
            activity.findViewById(R.id.calculate).performClick();
            // This runs any work the click posted, so the printout includes its results.
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(activity.findViewById(android.R.id.content));
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void type(Activity activity, String date, int... fieldIds) {
        if (date == null) {
            return;
        }
        String[] parts = date.split("-");
        for (int i = 0; i < fieldIds.length; i++) {
            TextView field = activity.findViewById(fieldIds[i]);
            // The field is focused before its text is set, as when typing by hand, so the
            // focus-moving watchers act on the field being filled.
            field.requestFocus();
            // A date with fewer than three parts leaves the remaining fields empty.
            field.setText(i < parts.length ? parts[i] : "");
        }
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            // Views without an id print "-". Views with one print their resource entry name.
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(id + ": " + ((TextView) view).getText().toString().trim().replace("\n", ", "));
        }
        // The walk is depth-first, in child order. Buttons and edit texts are text views too, so
        // they are printed as well.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
