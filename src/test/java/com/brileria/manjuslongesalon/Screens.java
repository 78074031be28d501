package com.brileria.manjuslongesalon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.brileria.manjuslongesalon.staticpojos.Nav_List_Item_Details;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import salonstub.Backend;

/** Test helper: one backend stand-in per JVM, waits for the app's AsyncTasks, and the small steps the tests share. */
public final class Screens {
    private static Backend backend;
    private static int seq;

    private Screens() {
    }

    public static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("beautyparlourws.url", backend.url());
        }
        return backend;
    }

    /** Idles the main looper until the condition holds or ten seconds pass. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another screen, and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity of a started intent. */
    public static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the entry of a home screen's menu and starts the screen it opens. */
    public static Activity menu(Activity home, String entry) {
        ListView lv = home.findViewById(R.id.lvNav);
        for (int i = 0; i < lv.getCount(); i++) {
            if (((Nav_List_Item_Details) lv.getItemAtPosition(i)).getLv_item().equals(entry)) {
                lv.performItemClick(null, i, i);
            }
        }
        return start(shadowOf(home).getNextStartedActivity());
    }

    /** Picks a spinner entry once its list has settled: a pick in another spinner may reload it more than once. */
    public static void pick(Spinner spinner, int position) {
        SpinnerAdapter[] last = {null};
        long[] since = {0};
        waitFor(() -> {
            if (spinner.getAdapter() != last[0]) {
                last[0] = spinner.getAdapter();
                since[0] = System.currentTimeMillis();
            }
            return last[0] != null && last[0].getCount() > position && System.currentTimeMillis() - since[0] > 300;
        });
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first shown view whose text or content description is exactly this text. */
    public static void click(Activity activity, String text) {
        find(activity.getWindow().getDecorView(), text).performClick();
    }

    private static View find(View view, String text) {
        if (view.isShown() && (text.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A ten-digit mobile number starting with the prefix, not handed out before in this JVM. */
    public static synchronized String freshMobile(String prefix) {
        return String.format("%s%0" + (10 - prefix.length()) + "d", prefix, ++seq);
    }

    /** A customer put straight into the stand-in, as a sign-in leaves one. */
    public static Backend.Customer customer(String mobile) {
        Backend.Customer c = new Backend.Customer();
        c.id = "cu" + mobile;
        c.mobile = mobile;
        c.referralCode = "R" + mobile;
        backend().customers.put(mobile, c);
        return c;
    }

    /** How many of the stand-in's bookings at the branch have the status. */
    public static long count(String branch, String status) {
        return backend().bookings.values().stream().filter(x -> branch.equals(x.branch) && status.equals(x.status)).count();
    }

    /** A pending booking for tomorrow at 11:00, put straight into the stand-in; later ones get higher numbers. */
    public static synchronized Backend.Booking booking(String mobile, String branch, String service, double price) {
        String n = String.format("9%07d", ++seq);
        Backend.Booking b = new Backend.Booking();
        b.id = "bk" + n;
        b.number = "BK" + n;
        b.mobile = mobile;
        b.branch = branch;
        b.service = service;
        b.date = LocalDate.now().plusDays(1);
        b.time = LocalTime.of(11, 0);
        b.createdOn = LocalDateTime.now();
        b.price = price;
        backend().bookings.put(b.id, b);
        return b;
    }
}
