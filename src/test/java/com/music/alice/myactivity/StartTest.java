/*
 * Boots the app under Robolectric from the launcher intent its manifest declares. It then checks
 * the Application singleton, foreground and current-activity tracking, Vungle start-up and the
 * genres screen's view binding. Both tests start through launch(), so they run against whatever
 * activity the manifest marks as launcher. Because the cast there is unchecked, a different
 * launcher class fails only where a test assigns controller.get() to AlGenresActivity, with a
 * ClassCastException.
 */
package com.music.alice.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.free.music.mp3.song.download.alice.R;
import com.music.alice.App;
import com.vungle.warren.Vungle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app starts from its manifest and opens the genres screen, bound. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @SuppressWarnings("unchecked")
    private static ActivityController<AlGenresActivity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which makes the next line throw a
        // NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create and resume, and makes the window visible, so the
        // activity is resumed when this returns.
        return (ActivityController<AlGenresActivity>) Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void appBootsAndOpensTheLauncherScreen() throws Exception {
        AlGenresActivity activity = launch().get();
        // Runs the tasks posted to the main looper during start-up, so the checks below see their
        // effects.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        assertSame(App.getInstance(), App.context);
        assertTrue(App.getInstance().isInForeground());
        assertSame(activity, App.getInstance().getCurrentActivity());
        assertTrue(Vungle.isInitialized());
        System.out.println("Started " + App.getInstance().getClass().getName() + ", showing "
                + activity.getClass().getName());
    }

    @Test
    public void genresScreenIsBoundAndUnbound() throws Exception {
        ActivityController<AlGenresActivity> controller = launch();
        AlGenresActivity activity = controller.get();
        assertSame(activity.findViewById(R.id.mt), activity.mToolbar);
        assertSame(activity.findViewById(R.id.k0), activity.rv);
        assertEquals(activity.getString(R.string.app_name), activity.mToolbar.getTitle());

        // A second binding over the same decor view; the test requires unbind() to null the bound
        // fields and a repeated unbind() to throw IllegalStateException.
        AlGenresActivity_ViewBinding binding = new AlGenresActivity_ViewBinding(activity, activity.getWindow().getDecorView());
        binding.unbind();
        assertNull(activity.mToolbar);
        assertNull(activity.rv);
        try {
            binding.unbind();
            fail("a second unbind must throw");
        } catch (IllegalStateException expected) {
        }

        // Taking the activity down must clear App's foreground flag and its current activity.
        controller.pause().stop().destroy();
        assertTrue(!App.getInstance().isInForeground());
        assertNull(App.getInstance().getCurrentActivity());
    }
}
