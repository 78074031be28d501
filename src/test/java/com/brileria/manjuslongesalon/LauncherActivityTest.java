/*
 * Checks which screen the launcher starts once its delay has run, for four states of the
 * Login_majestic preferences: empty, nav set to Admin, a customer nav with status in, and the sp
 * key with status in.
 */
package com.brileria.manjuslongesalon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brileria.manjuslongesalon.admin.AdminNavActivity;
import com.brileria.manjuslongesalon.customersactivities.SavePasswordActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Reads its arguments as key, value pairs (an odd count throws on prefs[i + 1]), stores them,
     * builds the launcher and returns the class name of the first screen it starts.
     */
    private String landsOn(String... prefs) {
        // Starts the shared test backend, which sets the beautyparlourws.url property, before the
        // activity runs.
        Screens.backend();
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("Login_majestic", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < prefs.length; i += 2) {
            editor.putString(prefs[i], prefs[i + 1]);
        }
        editor.commit();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher moves on only after LAUNCHER_DELAY, so the main looper is idled that long
        // for the delayed step to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LauncherActivity.LAUNCHER_DELAY));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void noSessionGoesToWelcome() {
        assertEquals(LogRegActivity.class.getName(), landsOn());
    }

    @Test
    public void adminGoesToAdminHome() {
        assertEquals(AdminNavActivity.class.getName(), landsOn("nav", "Admin"));
    }

    @Test
    public void signedInCustomerGoesToAdVideo() {
        assertEquals(VideoScreenActivity.class.getName(), landsOn("nav", "Women", "status", "in"));
    }

    @Test
    public void passwordStepGoesToSavePassword() {
        assertEquals(SavePasswordActivity.class.getName(), landsOn("sp", "sp", "status", "in"));
    }
}
