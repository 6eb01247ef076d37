/*
 * The launcher is resolved from the package manager instead of being named, so a change of
 * launcher activity in the manifest is picked up here without edits.
 */
package com.ixlerel.dev18615.app153590;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does: the launcher activity of the manifest, created, started,
 * resumed and visible. Saves its window to target/launch.png and prints its title and entries.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        final Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName throws if the launcher class is not on the test classpath, and asSubclass
        // throws ClassCastException if it is not an Activity.
        final Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the decor view gets a size; a zero width or height
        // would make createBitmap throw.
        final Activity activity = Robolectric.buildActivity(launcher, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        final View window = activity.getWindow().getDecorView();
        final Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes draw produce real pixels in the bitmap.
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist there.
        try (OutputStream out = new FileOutputStream("target/launch.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println(activity.getTitle());
        final RecyclerView entries = activity.findViewById(R.id.recycler);
        // Only attached rows are printed, so entries scrolled out of view are left out.
        for (int i = 0; i < entries.getChildCount(); i++) {
            System.out.println("  " + ((TextView) entries.getChildAt(i)).getText());
        }
    }
}
