/*
 * Static helpers shared across screens. They apply the bundled font to tab titles, turn a
 * timestamp in seconds into a Jalali or Gregorian date string, hide the soft keyboard, build a
 * loading dialog, share text, show a toast, check connectivity and recognise a numeric error
 * message. None of them keeps state between calls; each takes the Context, Activity or View it
 * works on.
 */
package selvaren.com.arrangers.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ParseException;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.gregorianCalendar.JalaliCalendar;

public class Utils {
    public static void changeTabsFont(Context context, TabLayout tabLayout)
    {
        // Assumes the TabLayout's first child is a ViewGroup holding one ViewGroup per tab; any
        // other layout makes these casts throw ClassCastException. Every TextView inside a tab
        // gets the font, which is loaded from assets anew for each one.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++)
        {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++)
            {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView)
                {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/iran_sans.ttf"));
                }
            }
        }
    }

    public static String convertToJalali(long timeStampInSeconds)
    {
        try
        {
            Calendar mCalendar = Calendar.getInstance();

            TimeZone mTimeZone = TimeZone.getTimeZone("UTC");
            // The input is in seconds, while Calendar works in milliseconds.
            mCalendar.setTimeInMillis(timeStampInSeconds * 1000L);
            // UTC's offset is zero, so this adds nothing and the fields below come out in the
            // device's default time zone.
            mCalendar.add(Calendar.MILLISECOND, mTimeZone.getOffset(mCalendar.getTimeInMillis()));
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strInputDate = sdfDate.format(mCalendar.getTime());

            // With "2019-03-07 14:05:09" this gives "2019", "03" and "07 14:05:09"; the third part
            // holds the day followed by the time.
            String[] strings = strInputDate.split("-");
            int iYear = Integer.valueOf(strings[0]);
            int iMonth = Integer.valueOf(strings[1]);

            String date = strings[2].substring(0, Math.min(strings[2].length(), 2));
            int iDay = Integer.valueOf(date);
            // Eight characters of "07 14:05:09" give "07 14:05": characters 3 and 4 are the hour
            // digits and 6 and 7 are the minutes.
            String timeString = String.valueOf(strings[2].substring(0, Math.min(strings[2].length(), 8)));
            String timeString_hour_0 = String.valueOf(timeString.charAt(3));
            // charAt(4) + ":" joins the char to the string, so the hour becomes "14:" and the
            // result ends in "-14:05".
            String timeString_hour_1 = String.valueOf(timeString.charAt(4) + ":");

            String hour = timeString_hour_0 + timeString_hour_1;
            String timeString_minute_0 = String.valueOf(timeString.charAt(6));
            String timeString_minute_1 = String.valueOf(timeString.charAt(7));
            String minutee = timeString_minute_0 + timeString_minute_1;

            String min = minutee;
            String h = hour;
            if (Integer.valueOf(min) >= 60)
            {
                min = String.valueOf(Integer.valueOf(min) - 60);
                h = String.valueOf(Integer.valueOf(h) + 1);
            }
            String finalMin = min;
            if (finalMin.length() == 1)
                finalMin = "0" + min;
            String finalH = h;
            if (finalH.length() == 1)
                finalH = "0" + h;

            JalaliCalendar.gDate mGDate = new JalaliCalendar.gDate(iYear,
                    iMonth, iDay);

            selvaren.com.arrangers.utilities.gregorianCalendar.JalaliCalendar mJalaliCalendar = new selvaren.com.arrangers.utilities.gregorianCalendar.JalaliCalendar();

            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");

            Date date1 = null;
            try
            {
                // The yyyy/MM/dd pattern requires gDate's string to be in that form.
                date1 = format.parse(mGDate.toString());
            } catch (ParseException e)
            {
                e.printStackTrace();
            }

            return mJalaliCalendar.getJalaliDate(date1) + "-" + finalH + finalMin;
        } catch (Exception e)
        {
            // Any exception above, a failed parse included, ends here, so the caller gets an empty
            // string instead of an exception.
            return "";
        }
    }


    public static String convertToMiladi(long timeStampInSeconds)
    {
        Calendar mCalendar = Calendar.getInstance();

        TimeZone mTimeZone = TimeZone.getTimeZone("UTC");
        mCalendar.setTimeInMillis(timeStampInSeconds * 1000L);
        mCalendar.add(Calendar.MILLISECOND, mTimeZone.getOffset(mCalendar.getTimeInMillis()));
        // As in convertToJalali, the zero UTC offset leaves the time in the device's default zone;
        // 0 seconds on a device set to UTC gives "01/01/1970, 00:00:00".
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");

        return sdfDate.format(mCalendar.getTime());
    }

    /**
     * Uses the focused view's window token, or the decor view's when nothing has focus.
     */
    public static void hideSoftKeyboard(Activity activity)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        if (focusedView == null)
            focusedView = activity.getWindow().getDecorView();
        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    public static MaterialDialog loadingDialog(Context mContext)
    {
        // The dialog is built but not shown, so the caller shows and dismisses it.
        // cancelable(true) lets a back press or an outside tap close it.
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.loading, false)
                .backgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                .cancelable(true)
                .build();

        dialog.getCustomView().setFitsSystemWindows(true);
        // Clearing the window's own background leaves only the loading layout visible over the
        // screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public static void share(Context mContext, String message)
    {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType("text/plain");
        // The chooser lists the apps that accept a plain-text ACTION_SEND and is titled with the
        // share string.
        mContext.startActivity(Intent.createChooser(sendIntent, mContext.getResources().getString(R.string.share)));
    }

    public static void showToast(Context mContext, String message)
    {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isConnectedToInternet(Context mContext)
    {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected; the call needs the ACCESS_NETWORK_STATE permission.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void hideKeyboardFrom(Context mContext, View view)
    {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the given view's window token, so the view should be attached to the window whose
        // keyboard is open.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Whether an IOException's message is a status code, as ApiModule's interceptor throws one
     * ("504"): a number of at most four characters. Any other message gives no code.
     */
    public static boolean isErrorCode(String message)
    {
        if (message == null || message.length() >= 5) return false;
        try {
            // Integer.valueOf accepts a leading sign, so "-1" counts as a code, while " 504" with
            // a space does not.
            Integer.valueOf(message);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }


}
