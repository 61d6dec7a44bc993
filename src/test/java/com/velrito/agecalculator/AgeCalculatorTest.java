/*
 * Drives the age calculator activity under Robolectric and checks what its screen shows. Most
 * tests type day-month-year text into the today fields and the birth fields, tap Calculate, and
 * then read the age, the weekdays, the countdown to the next birthday, the unit totals and the
 * list of coming birthdays. Other tests cover the date pickers, the automatic focus moves while
 * typing, the exit dialog, the menu intents and the banner setup. Each test gets a fresh activity
 * from setUp, so no state carries from one test to the next.
 */
package com.velrito.agecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.velrito.agecalculator";

    private age_calculator activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the layout, the
        // listeners and the banner exist before any test runs.
        activity = Robolectric.buildActivity(age_calculator.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Calling setText fires any text watchers on the field, just as typing would. The focus test
     * relies on this.
     */
    private void set(int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Types day-month-year into both field groups and taps Calculate. */
    private void calculate(String today, String birth) {
        // Each string must split into at least three parts; otherwise the indexing below throws
        // before anything is typed.
        String[] t = today.split("-");
        String[] d = birth.split("-");
        set(R.id.t_day, t[0]);
        set(R.id.t_month, t[1]);
        set(R.id.t_year, t[2]);
        set(R.id.d_day, d[0]);
        set(R.id.d_month, d[1]);
        set(R.id.d_year, d[2]);
        // performClick runs the click listener straight away, so the results can be read as soon
        // as it returns.
        activity.findViewById(R.id.calculate).performClick();
    }

    private String fields(int day, int month, int year) {
        return text(day) + "-" + text(month) + "-" + text(year);
    }

    private String countdown() {
        return text(R.id.birthdayYear) + "y " + text(R.id.birthdayMonth) + "m " + text(R.id.birthdayDay) + "d";
    }

    @Test
    public void startFillsTodayAndItsWeekday() {
        LocalDate today = LocalDate.now();
        // The fields hold today's date with no zero padding and a month that starts at 1. The
        // weekday is the upper-case enum name.
        assertEquals(today.getDayOfMonth() + "-" + today.getMonthValue() + "-" + today.getYear(),
                fields(R.id.t_day, R.id.t_month, R.id.t_year));
        assertEquals(today.getDayOfWeek().toString(), text(R.id.currentDay));
    }

    @Test
    public void calculateShowsAgeCountdownUnitsAndNextBirthdays() {
        calculate("15-3-2024", "20-8-2000");
        // From 20 Aug 2000 to 20 Feb 2024 is 23 years and 6 months. February 2024 has 29 days, so
        // 9 more days reach 29 Feb and 15 more reach 15 Mar, which gives 24 days.
        assertEquals("23 6 24", text(R.id.Calculated_year) + " " + text(R.id.Calculated_month) + " " + text(R.id.Calculated_day));
        assertEquals("FRIDAY", text(R.id.currentDay));
        assertEquals("SUNDAY", text(R.id.dobDay));
        assertEquals("0y 5m 5d", countdown());
        // The lines are years, months, weeks, days, hours, minutes and seconds. For example,
        // 23×12+6 = 282 months, 8608/7 = 1229 weeks (the remainder is dropped), 8608×24 = 206592
        // hours, then ×60 for minutes and ×60 again for seconds.
        assertEquals("23\n282\n1229\n8608\n206592\n12395520\n743731200", text(R.id.extrasCalculation));
        String[] dates = text(R.id.birthdayDates).split("\n");
        String[] weekdays = text(R.id.birthdayDayOfWeek).split("\n");
        // Ten birthdays are listed, one a year, starting with the next one. Each date line has a
        // matching weekday line.
        assertEquals(10, dates.length);
        assertEquals("20 AUG 2024", dates[0]);
        assertEquals("20 AUG 2033", dates[9]);
        assertEquals("TUESDAY", weekdays[0]);
        assertEquals("SATURDAY", weekdays[9]);
    }

    @Test
    public void calculateWithAnEmptyDateAsksForIt() {
        // The first calculation fills every field. Two fields are then blanked at once, to show
        // that the birth date is checked before today's date.
        calculate("15-3-2024", "20-8-2000");
        set(R.id.d_year, "");
        set(R.id.t_day, "");
        activity.findViewById(R.id.calculate).performClick();
        assertEquals("Please Enter Date of Birth", ShadowToast.getTextOfLatestToast());
        set(R.id.d_year, "2000");
        activity.findViewById(R.id.calculate).performClick();
        assertEquals("Please Enter Today's date", ShadowToast.getTextOfLatestToast());
    }

    /** Opens a picker, checks that it starts on today, and chooses 15 March 2024 in it. */
    private void pick(int picker) {
        activity.findViewById(picker).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear(), dialog.getDatePicker().getYear());
        // DatePicker months start at 0. In the same way, updateDate(2024, 2, 15) below means 15
        // March.
        assertEquals(today.getMonthValue() - 1, dialog.getDatePicker().getMonth());
        assertEquals(today.getDayOfMonth(), dialog.getDatePicker().getDayOfMonth());
        dialog.updateDate(2024, 2, 15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The chosen date is written back through work posted to the main looper. Idling the
        // looper runs that work before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void todayPickerFillsTodaysFieldsAndWeekday() {
        pick(R.id.t_date_selection);
        assertEquals("15-3-2024", fields(R.id.t_day, R.id.t_month, R.id.t_year));
        // The picker path writes the weekday in title case, while Calculate writes it in upper
        // case.
        assertEquals("Friday", text(R.id.currentDay));
    }

    @Test
    public void birthPickerFillsBirthFieldsAndWeekday() {
        pick(R.id.d_date_selection);
        assertEquals("15-3-2024", fields(R.id.d_day, R.id.d_month, R.id.d_year));
        assertEquals("Friday", text(R.id.dobDay));
    }

    @Test
    public void typingSelectsAllOnFocusAndMovesOnWhenAFieldIsComplete() {
        EditText year = activity.findViewById(R.id.t_year);
        year.requestFocus();
        // Focusing a field selects all of its text. The year holds four digits, so the selection
        // runs from 0 to 4.
        assertEquals(0, year.getSelectionStart());
        assertEquals(4, year.getSelectionEnd());

        activity.findViewById(R.id.t_day).requestFocus();
        set(R.id.t_day, "1");
        // A day of "1" could still become 10 to 19, so focus stays on the field. Two digits
        // complete the day.
        assertTrue(activity.findViewById(R.id.t_day).isFocused());
        set(R.id.t_day, "15");
        assertTrue(activity.findViewById(R.id.t_month).isFocused());
        set(R.id.t_month, "3");
        assertTrue(activity.findViewById(R.id.t_year).isFocused());
        set(R.id.t_year, "2024");
        assertTrue(activity.findViewById(R.id.d_day).isFocused());
        set(R.id.d_day, "5");
        // A lone "5" in the day field completes it, so focus moves on.
        assertTrue(activity.findViewById(R.id.d_month).isFocused());
        set(R.id.d_month, "1");
        assertTrue(activity.findViewById(R.id.d_month).isFocused());
        set(R.id.d_month, "12");
        assertTrue(activity.findViewById(R.id.d_year).isFocused());
    }

    /** Chooses an item of the activity's own options menu. */
    private void choose(int item) {
        // The activity's own onCreateOptionsMenu fills the empty RoboMenu, so the item ids match
        // the real menu.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(item));
    }

    @Test
    public void exitAsksFirstAndYesEndsTheApp() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog cannot be cancelled, so only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // ShadowProcess records the kill instead of ending the test JVM. This lets the test check
        // that "No" does not end the app.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        choose(R.id.exit);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "Yes" goes through AppExit.exit, which kills the current process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void privacyPolicyOpensThePolicyAddress() {
        choose(R.id.privacyAndPolicy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy.example/p/privacy-policy_30.html", intent.getDataString());
    }

    @Test
    public void shareOffersTheTextWithTheStoreLink() {
        choose(R.id.share);
        // The share intent reaches startActivity wrapped in a chooser, so it is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n " + STORE));
    }

    @Test
    public void rateOpensTheStoreLink() {
        choose(R.id.rating);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE, intent.getDataString());
    }

    @Test
    public void bannerIsInitialisedAndItsLoadRequested() {
        // MobileAds.context holds whatever context initialize was given, which proves the activity
        // initialised the ad SDK with itself.
        assertSame(activity, MobileAds.context);
        assertSame(activity.findViewById(R.id.adView), activity.adView);
        // A non-null request shows that loadAd was called on the layout's banner.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
    }

    @Test
    public void fieldsAreCorrectedInPlaceBeforeCalculating() {
        calculate("0-13-2024", "30-2-2000");
        // Day 0 is raised to 1, month 13 is lowered to 12, and 30 February becomes 29 because 2000
        // is a leap year. The fixed values are written back into the fields.
        assertEquals("1-12-2024", fields(R.id.t_day, R.id.t_month, R.id.t_year));
        assertEquals("29-2-2000", fields(R.id.d_day, R.id.d_month, R.id.d_year));
        assertEquals("TUESDAY", text(R.id.dobDay));
        // From 29 Feb 2000 to 29 Feb 2024 is 24 years, plus 9 months to 29 Nov. November has 30
        // days, so 2 more days reach 1 Dec.
        assertEquals("24 9 2", text(R.id.Calculated_year) + " " + text(R.id.Calculated_month) + " " + text(R.id.Calculated_day));

        calculate("31-4-2024", "0-00-2000");
        assertEquals("30-4-2024", fields(R.id.t_day, R.id.t_month, R.id.t_year));
        // "00" parses as 0 and is raised to 1. The field then shows "1", with no zero padding.
        assertEquals("1-1-2000", fields(R.id.d_day, R.id.d_month, R.id.d_year));
        assertEquals("TUESDAY", text(R.id.currentDay));

        calculate("29-2-2024", "29-2-2023");
        assertEquals("29-2-2024", fields(R.id.t_day, R.id.t_month, R.id.t_year));
        // 2023 is not a leap year, so 29 February is lowered to the 28th.
        assertEquals("28-2-2023", fields(R.id.d_day, R.id.d_month, R.id.d_year));
        assertEquals("THURSDAY", text(R.id.currentDay));
    }

    @Test
    public void nextBirthdayIsThisYearUntilItHasPassed() {
        calculate("10-8-2024", "20-8-2000");
        assertEquals("0y 0m 10d", countdown());
        assertTrue(text(R.id.birthdayDates).startsWith("20 AUG 2024\n"));
        calculate("20-8-2024", "20-8-2000");
        // On the birthday itself, the next birthday is a full year away.
        assertEquals("1y 0m 0d", countdown());
        assertTrue(text(R.id.birthdayDates).startsWith("20 AUG 2025\n"));
        calculate("25-8-2024", "20-8-2000");
        // From 25 Aug 2024 to 25 Jul 2025 is 11 months. July has 31 days, so 6 days reach 31 Jul
        // and 20 more reach 20 Aug, which gives 26 days.
        assertEquals("0y 11m 26d", countdown());
        calculate("15-9-2024", "20-8-2000");
        assertEquals("0y 11m 5d", countdown());

        calculate("10-3-2025", "29-2-2024");
        // In a year without 29 February, the anniversary of 29 Feb 2024 falls on 28 Feb 2025. From
        // there to 10 Mar is 10 days.
        assertEquals("1 0 10", text(R.id.Calculated_year) + " " + text(R.id.Calculated_month) + " " + text(R.id.Calculated_day));
        assertEquals("0y 11m 18d", countdown());
        assertEquals("SATURDAY", text(R.id.birthdayDayOfWeek).split("\n")[0]);
        // The anniversary returns to 29 February in leap years only.
        assertTrue(text(R.id.birthdayDates).startsWith("28 FEB 2026\n28 FEB 2027\n29 FEB 2028\n"));
    }

    @Test
    public void birthDateAfterTodayShowsAgeZeroAndCountsDownToIt() {
        calculate("15-3-2024", "20-8-2026");
        // Age does not go below zero, and the countdown runs to the birth date itself.
        assertEquals("0 0 0", text(R.id.Calculated_year) + " " + text(R.id.Calculated_month) + " " + text(R.id.Calculated_day));
        assertEquals("2y 5m 5d", countdown());
    }
}
