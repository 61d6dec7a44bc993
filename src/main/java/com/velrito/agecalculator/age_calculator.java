/*
 * An Android screen that takes today's date and a date of birth as day, month and year fields,
 * then shows the age, a countdown to the next birthday, the age in several units and the dates and
 * weekdays of the next ten birthdays. onCreate binds the views, fills today's fields from the
 * device clock, wires the picker icons to date dialogs, and adds text watchers that move focus to
 * the next field as digits are typed. calculateAge reads all six fields, clamps month and day
 * values, writes the corrected values back, parses them and fills every result view. The back key
 * and an exit menu item show the same confirmation dialog, and the other menu items start intents.
 */
package com.velrito.agecalculator;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.Year;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class age_calculator extends AppCompatActivity {

    /**
     * Fields starting with t_ hold today's date and those starting with d_ hold the date of birth.
     * The validation messages in calculateAge show which is which.
     */
    public TextInputEditText t_day_input, t_month_input, t_year_input, d_day_input, d_month_input, d_year_input;
    public TextView birthdayDates;
    public TextView birthdayDayOfWeek;
    public TextView birthdayDay;
    public TextView birthdayMonth;
    public TextView birthdayYear;
    public TextView extrasCalculation;
    public TextView dob_dayOfWeekText;
    public TextView Current_DayOfWeek;

    /**
     * Age in years, months and days, written by calculateAge.
     */
    public TextView calculated_day, calculated_month, calculated_year;
    /**
     * Tapping these icons opens a date picker whose result fills the matching three fields.
     */
    public ImageView t_date_selection;
    public ImageView d_date_selection;

    /**
     * Indexed by month minus one. February has no leap-year entry; the day clamps add the leap day.
     */
    public int[] days_in_month = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * Raw text of the six fields. The text watchers and calculateAge both write these, so they
     * hold whichever read came last.
     */
    public String t_day_text, t_month_text, t_year_text;
    public String d_day_text, d_month_text, d_year_text;

    /**
     * Parsed values. t_ is seeded with the device date in onCreate, and calculateAge overwrites
     * both sets before it uses them.
     */
    public int t_day, t_month, t_year;
    public int d_day, d_month, d_year;

    /**
     * Assigned in onCreate after the icon click handlers are set. They are read only when an icon
     * is tapped, so they are set by then.
     */
    public DatePickerDialog.OnDateSetListener t_onDateSetListener;
    public DatePickerDialog.OnDateSetListener d_onDateSetListener;

    public LinearLayout linearLayout;

    public View removeView;
    public AdView adView;

    /**
     * Validates and corrects the inputs, then fills every result view. Every branch ends in return
     * except the one for empty fields, which falls through to a toast. Month clamps must run
     * before day clamps, because the day clamp uses the month as an array index.
     */
    public void calculateAge(View view) {
        String message;
        // getCurrentFocus can return null when no view has focus. The exception is swallowed so
        // the calculation still runs.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ex) {
        }
        // Objects.requireNonNull throws at once if a field returns no Editable, instead of failing
        // later on toString.
        this.t_day_text = Objects.requireNonNull(this.t_day_input.getText()).toString();
        this.t_month_text = Objects.requireNonNull(this.t_month_input.getText()).toString();
        this.t_year_text = Objects.requireNonNull(this.t_year_input.getText()).toString();
        this.d_day_text = Objects.requireNonNull(this.d_day_input.getText()).toString();
        this.d_month_text = Objects.requireNonNull(this.d_month_input.getText()).toString();
        this.d_year_text = Objects.requireNonNull(this.d_year_input.getText()).toString();
        // The birth date is checked before today's date, so if both have an empty field only the
        // birth-date message is shown.
        if (this.d_day_text.isEmpty() || this.d_month_text.isEmpty() || this.d_year_text.isEmpty()) {
            message = "Please Enter Date of Birth";
        } else if (this.t_day_text.isEmpty() || this.t_month_text.isEmpty() || this.t_year_text.isEmpty()) {
            message = "Please Enter Today's date";
        } else {
            // Only "0" and "00" are treated as zero. Any month above 12 becomes 12, so for example
            // "15" is written back as "12".
            if (this.t_month_text.equals("0") || this.t_month_text.equals("00")) {
                this.t_month_input.setText("1");
                this.t_month_text = "1";
            }
            if (!this.t_month_text.isEmpty() && Integer.parseInt(this.t_month_text) > 12) {
                this.t_month_input.setText("12");
                this.t_month_text = "12";
            }
            if (this.d_month_text.equals("0") || this.d_month_text.equals("00")) {
                this.d_month_input.setText("1");
                this.d_month_text = "1";
            }
            if (!this.d_month_text.isEmpty() && Integer.parseInt(this.d_month_text) > 12) {
                this.d_month_input.setText("12");
                this.d_month_text = "12";
            }
            // Caps the day at the month's length, read from days_in_month, with 29 for February in
            // a leap year. Example: day 31 in month 4 becomes 30. Day 30 in month 2 becomes 28 for
            // 2023 and 29 for 2024.
            if (!this.t_day_text.isEmpty()) {
                // Reads the month from the field, not from t_month_text, so the value the month
                // clamp wrote back is the one used.
                int maxDay = this.days_in_month[Integer.parseInt(this.t_month_input.getText().toString()) - 1];
                if (maxDay == 28 && Year.isLeap(Integer.parseInt(this.t_year_input.getText().toString()))) {
                    maxDay = 29;
                }
                if (Integer.parseInt(this.t_day_input.getText().toString()) > maxDay) {
                    this.t_day_input.setText(String.valueOf(maxDay));
                    this.t_day_text = String.valueOf(maxDay);
                }
            }
            // A zero day becomes 1. This check runs after the upper clamp, which can also change
            // t_day_text.
            if (this.t_day_text.equals("00") || this.t_day_text.equals("0")) {
                this.t_day_input.setText("1");
                this.t_day_text = "1";
            }
            // Re-read because the watchers may have replaced d_day_text since the read at the top
            // of the method.
            this.d_day_text = this.d_day_input.getText().toString();
            if (!this.d_day_text.isEmpty()) {
                // Same clamp as for today's date, using the birth year for the leap-year test.
                int maxDay = this.days_in_month[Integer.parseInt(this.d_month_input.getText().toString()) - 1];
                if (maxDay == 28 && Year.isLeap(Integer.parseInt(this.d_year_input.getText().toString()))) {
                    maxDay = 29;
                }
                if (Integer.parseInt(this.d_day_input.getText().toString()) > maxDay) {
                    this.d_day_input.setText(String.valueOf(maxDay));
                    this.d_year_text = String.valueOf(maxDay);
                }
            }
            if (this.d_day_text.equals("00") || this.d_day_text.equals("0")) {
                this.d_day_input.setText("1");
                this.d_day_text = "1";
            }
            // All six texts are read again from the fields so that any value a clamp wrote back is
            // the one that gets parsed.
            this.t_day_text = this.t_day_input.getText().toString();
            this.t_month_text = this.t_month_input.getText().toString();
            this.t_year_text = this.t_year_input.getText().toString();
            this.d_day_text = this.d_day_input.getText().toString();
            this.d_month_text = this.d_month_input.getText().toString();
            this.d_year_text = this.d_year_input.getText().toString();
            if (!this.t_day_text.isEmpty() && !this.t_month_text.isEmpty() && !this.t_year_text.isEmpty()) {
                this.t_day = Integer.parseInt(this.t_day_text);
                this.t_month = Integer.parseInt(this.t_month_text);
                this.t_year = Integer.parseInt(this.t_year_text);
                // Shows the DayOfWeek enum name, for example MONDAY, in upper case. The date
                // pickers instead write a name formatted by the locale.
                this.Current_DayOfWeek.setText(String.valueOf(LocalDate.of(this.t_year, this.t_month, this.t_day).getDayOfWeek()));
            }
            if (!this.d_day_text.isEmpty() && !this.d_month_text.isEmpty() && !this.d_year_text.isEmpty()) {
                this.d_day = Integer.parseInt(this.d_day_text);
                this.d_month = Integer.parseInt(this.d_month_text);
                this.d_year = Integer.parseInt(this.d_year_text);
                this.dob_dayOfWeekText.setText(String.valueOf(LocalDate.of(this.d_year, this.d_month, this.d_day).getDayOfWeek()));
            }
            LocalDate currentDate = (Build.VERSION.SDK_INT >= 26) ? LocalDate.of(this.t_year, this.t_month, this.t_day) : null;
            LocalDate birthDate = (Build.VERSION.SDK_INT >= 26) ? LocalDate.of(this.d_year, this.d_month, this.d_day) : null;
            // Period.between counts whole years, then months, then leftover days. Example: birth
            // 15 Aug 2000 and today 10 Mar 2024 gives 23 years, 6 months and 24 days, because 15
            // Feb 2024 to 10 Mar 2024 spans 24 days in a leap year.
            Period age = Period.between(birthDate, currentDate);
            this.calculated_day.setText(String.valueOf(age.getDays()));
            this.calculated_month.setText(String.valueOf(age.getMonths()));
            this.calculated_year.setText(String.valueOf(age.getYears()));
            // If the birth date is after today the components come out negative, and each negative
            // one is shown as 0.
            if (age.getYears() < 0) {
                this.calculated_year.setText("0");
            }
            if (age.getMonths() < 0) {
                this.calculated_month.setText("0");
            }
            if (age.getDays() < 0) {
                this.calculated_day.setText("0");
            }
            // Example for the rule below: birth 15 Aug with today 10 Mar 2024 gives 2024. Today 20
            // Aug 2024 gives 2025, because the month matches and 20 is at least 15. On the
            // birthday itself the next one is a year away.
            int currentMonth = this.t_month;
            int birthMonth = this.d_month;
            // The next birthday is this year's while it is still ahead, else next year's.
            int nextBirthdayYear = currentDate.getMonth() == birthDate.getMonth() && currentDate.getDayOfMonth() >= birthDate.getDayOfMonth() || currentMonth > birthMonth ? currentDate.getYear() + 1 : currentDate.getYear();
            if (Build.VERSION.SDK_INT >= 26) {
                // Time left until the next birthday
                Period untilBirthday = Period.between(currentDate, birthDate.withYear(nextBirthdayYear));
                // If the birth year is after today's year, the countdown goes to the birth date
                // itself.
                if (currentDate.getYear() < birthDate.getYear()) {
                    untilBirthday = Period.between(currentDate, birthDate);
                }
                // Example: from 10 Mar 2024 to 15 Aug 2024 this shows 5 days, 5 months and 0
                // years.
                this.birthdayDay.setText(String.valueOf(untilBirthday.getDays()));
                this.birthdayMonth.setText(String.valueOf(untilBirthday.getMonths()));
                this.birthdayYear.setText(String.valueOf(untilBirthday.getYears()));
            }
            if (Build.VERSION.SDK_INT >= 26) {
                // Age expressed in years, months, weeks, days, hours, minutes and seconds
                long totalDays = ChronoUnit.DAYS.between(birthDate, currentDate);
                long years = ChronoUnit.YEARS.between(birthDate, currentDate);
                long months = ChronoUnit.MONTHS.between(birthDate, currentDate);
                long weeks = ChronoUnit.WEEKS.between(birthDate, currentDate);
                long days = ChronoUnit.DAYS.between(birthDate, currentDate);
                // Hours, minutes and seconds are whole-day counts times 24, 60 and 60. Example:
                // 365 days gives 8760 hours, 525600 minutes and 31536000 seconds.
                long hours = totalDays * 24L;
                long minutes = hours * 60L;
                // One value per line, in the order years, months, weeks, days, hours, minutes,
                // seconds. The layout text beside extrasCalculation has to match this order.
                String extras = String.valueOf(years) + "\n" + months + "\n" + weeks + "\n" + days + "\n" + hours + "\n" + minutes + "\n" + (minutes * 60L);
                this.extrasCalculation.setText(extras);
            }
            // The list starts with the next birthday, the one the countdown counts to.
            int currentYear = nextBirthdayYear - 1;
            // Built up across the loop and written to the views once it finishes.
            String dates = "";
            String daysOfWeek = "";
            // The next ten birthdays
            for (int i = 1; i <= 10; i++) {
                if (Build.VERSION.SDK_INT >= 26) {
                    // A 29 February birthday falls on 28 February in other years.
                    LocalDate birthday = birthDate.withYear(currentYear + i);
                    // The month comes from the birth date's Month enum name cut to three letters,
                    // for example AUGUST becomes "AUG". The day comes from the adjusted date, so
                    // it can read 28 for a 29 February birth.
                    dates = dates + String.valueOf(birthday.getDayOfMonth()) + " " + String.valueOf(birthDate.getMonth()).substring(0, 3) + " " + String.valueOf(currentYear + i) + "\n";
                    daysOfWeek = daysOfWeek + birthday.getDayOfWeek() + "\n";
                }
            }
            // With nextBirthdayYear 2025 the list covers 2025 through 2034.
            this.birthdayDates.setText(String.valueOf(dates));
            this.birthdayDayOfWeek.setText(daysOfWeek);
            return;
        }
        // Reached only when a required field is empty.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Back does not call the superclass, so leaving only goes through this dialog's "Yes"
        // button, which runs AppExit.exit().
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?");
        // The dialog cannot be dismissed by tapping outside it, so one of the two buttons must be
        // chosen.
        builder.setCancelable(false);
        DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                AppExit.exit();
            }
        };

        builder.setPositiveButton("Yes", exitListener);
        // A null listener lets "No" simply close the dialog and stay on the screen.
        builder.setNegativeButton("No", null);
        builder.create().show();

    }

    /**
     * Binds the views, starts ads, fills today's date and sets up the pickers and focus watchers.
     * No result is computed until calculateAge runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_calculator);

        OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {

        };

        // Starts the Mobile Ads SDK before the banner below requests an ad.
        MobileAds.initialize(this, initializationListener);

        // This AdView is configured but never attached to the layout. The banner that loads is the
        // one taken from the layout below.
        AdView bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Every later method reads these references, so they must be set here before any click or
        // text event can fire.
        this.t_day_input = (TextInputEditText) findViewById(R.id.t_day);
        this.t_month_input = (TextInputEditText) findViewById(R.id.t_month);
        this.t_year_input = (TextInputEditText) findViewById(R.id.t_year);
        this.d_day_input = (TextInputEditText) findViewById(R.id.d_day);
        this.d_month_input = (TextInputEditText) findViewById(R.id.d_month);
        this.d_year_input = (TextInputEditText) findViewById(R.id.d_year);
        this.calculated_day = (TextView) findViewById(R.id.Calculated_day);
        this.calculated_month = (TextView) findViewById(R.id.Calculated_month);
        this.calculated_year = (TextView) findViewById(R.id.Calculated_year);
        this.Current_DayOfWeek = (TextView) findViewById(R.id.currentDay);
        this.birthdayDay = (TextView) findViewById(R.id.birthdayDay);
        this.birthdayMonth = (TextView) findViewById(R.id.birthdayMonth);
        this.birthdayYear = (TextView) findViewById(R.id.birthdayYear);
        this.linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        this.dob_dayOfWeekText = (TextView) findViewById(R.id.dobDay);
        this.removeView = findViewById(R.id.removeView);
        this.extrasCalculation = (TextView) findViewById(R.id.extrasCalculation);
        this.birthdayDayOfWeek = (TextView) findViewById(R.id.birthdayDayOfWeek);
        this.birthdayDates = (TextView) findViewById(R.id.birthdayDates);
        this.t_date_selection = (ImageView) findViewById(R.id.t_date_selection);
        this.d_date_selection = (ImageView) findViewById(R.id.d_date_selection);

        // Calendar.MONTH counts from 0, so 1 is added to store months as 1 to 12, the range
        // LocalDate.of and days_in_month expect.
        Calendar instance = Calendar.getInstance();
        this.t_day = instance.get(Calendar.DATE);
        this.t_month = instance.get(Calendar.MONTH) + 1;
        this.t_year = instance.get(Calendar.YEAR);
        this.t_day_input.setText(String.valueOf(this.t_day));
        this.t_month_input.setText(String.valueOf(this.t_month));
        this.t_year_input.setText(String.valueOf(this.t_year));
        // LocalDate needs API 26, so on older devices the weekday view stays empty until a date is
        // picked.
        if (Build.VERSION.SDK_INT >= 26) {
            this.Current_DayOfWeek.setText(String.valueOf(LocalDate.of(this.t_year, this.t_month, this.t_day).getDayOfWeek()));
        }
        // The dialog always opens on the device's current date, whatever the fields hold.
        this.t_date_selection.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Calendar instance = Calendar.getInstance();
                int year = instance.get(Calendar.YEAR);
                int month = instance.get(Calendar.MONTH);
                int day = instance.get(Calendar.DATE);
                DatePickerDialog datePickerDialog = new DatePickerDialog(age_calculator.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, age_calculator.this.t_onDateSetListener, year, month, day);
                // A colour of 0 is fully transparent, so the window behind the picker has no
                // background.
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                datePickerDialog.show();
            }
        });
        this.t_onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Date date;
                // The picker reports months from 0, so 1 is added before display and parsing.
                int displayMonth = month + 1;
                String dateText = String.valueOf(dayOfMonth) + "-" + String.valueOf(displayMonth) + "-" + String.valueOf(year);
                // The date is turned into a string and parsed back only to get a Date, so the
                // weekday can be formatted with "EEEE" in the default locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    date = simpleDateFormat.parse(dateText);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    date = null;
                }
                String dayName = new SimpleDateFormat("EEEE").format(date);
                age_calculator.this.t_day_input.setText(String.valueOf(dayOfMonth));
                age_calculator.this.t_month_input.setText(String.valueOf(displayMonth));
                age_calculator.this.t_year_input.setText(String.valueOf(year));
                age_calculator.this.Current_DayOfWeek.setText(dayName);
            }
        };
        this.d_date_selection.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Calendar instance = Calendar.getInstance();
                int year = instance.get(Calendar.YEAR);
                int month = instance.get(Calendar.MONTH);
                int day = instance.get(Calendar.DATE);
                DatePickerDialog datePickerDialog = new DatePickerDialog(age_calculator.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, age_calculator.this.d_onDateSetListener, year, month, day);
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                datePickerDialog.show();
            }
        });
        // Mirrors the today listener but fills the birth-date fields and their weekday view.
        this.d_onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Date date;
                int displayMonth = month + 1;
                String dateText = String.valueOf(dayOfMonth) + "-" + String.valueOf(displayMonth) + "-" + String.valueOf(year);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    date = simpleDateFormat.parse(dateText);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    date = null;
                }
                String dayName = new SimpleDateFormat("EEEE").format(date);
                age_calculator.this.d_day_input.setText(String.valueOf(dayOfMonth));
                age_calculator.this.d_month_input.setText(String.valueOf(displayMonth));
                age_calculator.this.d_year_input.setText(String.valueOf(year));
                age_calculator.this.dob_dayOfWeekText.setText(dayName);
            }
        };
        // When focus moves to a field its contents are selected, so typing replaces the old value.
        this.t_day_input.setSelectAllOnFocus(true);
        this.t_month_input.setSelectAllOnFocus(true);
        this.t_year_input.setSelectAllOnFocus(true);
        this.d_day_input.setSelectAllOnFocus(true);
        this.d_month_input.setSelectAllOnFocus(true);
        this.d_year_input.setSelectAllOnFocus(true);
        // Each watcher moves focus on as soon as no further digit could make a valid value.
        this.t_day_input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                age_calculator.this.t_day_text = age_calculator.this.t_day_input.getText().toString();
                // A day has at most two digits and starts with 0 to 3. A first digit of 4 or more,
                // or any two digits, completes the day. Typing "3" waits for a possible "31",
                // while "5" moves on at once.
                if (!age_calculator.this.t_day_text.isEmpty() && (Integer.parseInt(age_calculator.this.t_day_text) >= 4 || age_calculator.this.t_day_text.length() == 2)) {
                    age_calculator.this.t_month_input.requestFocus();
                }
            }
        });
        this.t_month_input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                age_calculator.this.t_month_text = age_calculator.this.t_month_input.getText().toString();
                // A month starting with 2 or more cannot take a second digit, so it moves on at
                // once. "1" waits in case "10" to "12" is meant.
                if (!age_calculator.this.t_month_text.isEmpty() && (Integer.parseInt(age_calculator.this.t_month_text) >= 2 || age_calculator.this.t_month_text.length() == 2)) {
                    age_calculator.this.t_year_input.requestFocus();
                }
            }
        });
        this.t_year_input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                age_calculator.this.t_year_text = age_calculator.this.t_year_input.getText().toString();
                // Four digits complete the year, and focus jumps to the birth day, the first of
                // the birth fields.
                if (!age_calculator.this.t_year_text.isEmpty() && age_calculator.this.t_year_text.length() == 4) {
                    age_calculator.this.d_day_input.requestFocus();
                }
            }
        });
        this.d_day_input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                age_calculator.this.d_day_text = age_calculator.this.d_day_input.getText().toString();
                if (!age_calculator.this.d_day_text.isEmpty() && (Integer.parseInt(age_calculator.this.d_day_text) >= 4 || age_calculator.this.d_day_text.length() == 2)) {
                    age_calculator.this.d_month_input.requestFocus();
                }
            }
        });
        this.d_month_input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                age_calculator.this.d_month_text = age_calculator.this.d_month_input.getText().toString();
                // The birth year field has no watcher, so focus stays there after the last field.
                if (!age_calculator.this.d_month_text.isEmpty() && (Integer.parseInt(age_calculator.this.d_month_text) >= 2 || age_calculator.this.d_month_text.length() == 2)) {
                    age_calculator.this.d_year_input.requestFocus();
                }
            }
        });
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch returns true, so every item, including unknown ids, counts as handled here.
        switch (item.getItemId()) {
            case R.id.exit:
                {

                    // Same confirmation dialog as the back key.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Are you sure you want to exit?");
                    builder.setCancelable(false);
                    DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            AppExit.exit();
                        }
                    };
                    builder.setPositiveButton("Yes", exitListener);
                    builder.setNegativeButton("No", null);
                    builder.create().show();

                } return true;
            case R.id.privacyAndPolicy:
                // Opens the privacy policy page through whatever app handles a view intent for the
                // link.
                startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/p/privacy-policy_30.html")));
                return true;
            case R.id.share:
                {
                    // The store link is built from getPackageName, so it matches whatever package
                    // id the app is installed under.
                    String yourShareText = "Hey, I am using Age Finder App to find out my age and next Birthdays." +
                            "If you want the same try using the app by clicking\n " + "https://play.google.com/store/apps/details?id=" + getPackageName();
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, yourShareText);
                    // createChooser always shows the app picker titled "Share via", even if one
                    // app is set as the default.
                    startActivity(Intent.createChooser(sharingIntent,"Share via"));
                }
                return true;
            case R.id.rating:
                // Opens the app's own store listing, also built from the package name.
                Uri uri =Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            // Unknown items are consumed too, so they never reach the superclass.
            default:
                return true;
        }

    }
}
