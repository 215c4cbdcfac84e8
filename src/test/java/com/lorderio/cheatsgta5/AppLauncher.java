/*
 * Drives one session of MainActivity and reports what a user would see, asserting nothing. launch
 * resolves each requested name through button, clicks it and idles the main looper so posted work
 * has run. It then calls print, which reads the platform, the header, every adapter row and the
 * banner. BUTTONS and INDICATORS are parallel arrays, so print can name the platform whose
 * indicator shows.
 */
package com.lorderio.cheatsgta5;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts MainActivity in Robolectric as a phone would, taps the platform buttons named in the
 * system property "taps" (comma-separated), prints the screen after each step and writes a
 * screenshot to target/screenshot.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private static final int[] BUTTONS = {R.id.buttonPC, R.id.buttonPS3PS4, R.id.buttonXbox360XboxOne};
    private static final int[] INDICATORS = {R.id.viewPC, R.id.viewPS3PS4, R.id.viewXbox360XboxOne};

    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup, so the first printout shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity, "Opened the app");
        // An unset property splits to one empty name, which is skipped below; "PC, PS3/PS4" gives
        // two names once trimmed.
        for (String name : System.getProperty("taps", "").split(",")) {
            name = name.trim();
            if (name.isEmpty()) continue;
            // A name that matches no button gives null, so a misspelled name is reported and the
            // run goes on.
            Button button = button(activity, name);
            if (button == null) {
                System.out.println("No button named \"" + name + "\": skipped");
                continue;
            }
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            print(activity, "Tapped " + name);
        }

        // The qualifiers give 360dp by 640dp at xhdpi, twice baseline density, so the bitmap is
        // about 720 by 1280 pixels.
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must exist there or
        // FileOutputStream throws.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Matches the shown label exactly and case-sensitively, taking the first hit in BUTTONS order.
     */
    private static Button button(MainActivity activity, String name) {
        for (int id : BUTTONS) {
            Button button = activity.findViewById(id);
            if (button.getText().toString().equals(name)) return button;
        }
        return null;
    }

    /**
     * Builds each row fresh through the adapter with no recycled view, so rows that are off screen
     * are printed too.
     */
    private static void print(MainActivity activity, String step) {
        System.out.println("== " + step + " ==");
        for (int i = 0; i < BUTTONS.length; i++) {
            if (activity.findViewById(INDICATORS[i]).getVisibility() == View.VISIBLE) {
                System.out.println("Platform: " + ((Button) activity.findViewById(BUTTONS[i])).getText());
            }
        }
        TextView header = activity.getListView().getChildAt(0).findViewById(R.id.textViewText);
        System.out.println("Header: " + header.getText());
        ListAdapter adapter = activity.getListAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            View row = adapter.getView(position, null, activity.getListView());
            TextView description = row.findViewById(R.id.textViewDescription);
            // A PC row prints as "1. Max Health + Armor: TURTLE (1-999-887-853)"; " - " and the
            // description appear only when that view is visible.
            System.out.println("  " + text(row, R.id.textViewCheatId) + ". " + text(row, R.id.textViewTitle)
                    + (description.getVisibility() == View.VISIBLE ? " - " + description.getText() : "")
                    + ": " + text(row, R.id.textViewCode));
        }
        System.out.println("Banner: " + (activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE ? "visible" : "hidden"));
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
