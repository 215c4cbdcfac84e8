/*
 * Tests MainActivity through its views and list adapter: the platform pick, the list header, the
 * rows, the fonts and the two ads. The activity field is built through setup, after which loads
 * posted during creation have already run; tests that need the unfinished state build their own
 * activity with create only. pick clicks and then idles the main looper, assertShows checks the
 * indicators, the header and the row IDs, and bind calls the adapter's getView directly.
 */
package com.lorderio.cheatsgta5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The PC header is two lines joined by a newline; both consoles share CONSOLE_HEADER.
     */
    private static final String PC_HEADER = "To activate a cheat, access the console by pressing the tilde key \"~\", type the word shown below and press enter.\n"
            + "Cheats can also be activated on your smartphone by entering the numbers shown below.";
    private static final String CONSOLE_HEADER = "Cheats are entered during normal gameplay.";

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void opensOnPcCheatsWithAssetFonts() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewTop).getVisibility());
        assertEquals("PC", text(activity.findViewById(R.id.buttonPC)));
        assertEquals("PS3/PS4", text(activity.findViewById(R.id.buttonPS3PS4)));
        assertEquals("Xbox 360/Xbox One", text(activity.findViewById(R.id.buttonXbox360XboxOne)));
        assertShows(R.id.viewPC, PC_HEADER, 1);

        View row = bind(0, null);
        assertEquals("Max Health + Armor", text(row.findViewById(R.id.textViewTitle)));
        assertEquals("TURTLE (1-999-887-853)", text(row.findViewById(R.id.textViewCode)));
        // font returns the asset path the typeface was made from, so these check which file each
        // view uses.
        assertEquals("fonts/Roboto-Regular.ttf", font(row.findViewById(R.id.textViewTitle)));
        assertEquals("fonts/Roboto-Light.ttf", font(row.findViewById(R.id.textViewCode)));
        assertEquals("fonts/Roboto-Light.ttf", font(activity.findViewById(R.id.buttonPC)));
        assertEquals("fonts/Roboto-Light.ttf", font(activity.findViewById(R.id.textViewTop)));
    }

    @Test
    public void pickingPs3Ps4ShowsItsCheats() {
        pick(activity, R.id.buttonPS3PS4);
        assertShows(R.id.viewPS3PS4, CONSOLE_HEADER, 36);
    }

    @Test
    public void pickingXboxShowsItsCheats() {
        pick(activity, R.id.buttonXbox360XboxOne);
        assertShows(R.id.viewXbox360XboxOne, CONSOLE_HEADER, 71);
    }

    @Test
    public void pickingPcAgainBringsPcCheatsBack() {
        pick(activity, R.id.buttonXbox360XboxOne);
        pick(activity, R.id.buttonPC);
        assertShows(R.id.viewPC, PC_HEADER, 1);
    }

    @Test
    public void descriptionLineFollowsEachRowOnRecycledViews() {
        // Reusing one view for rows 0, 13 and 15 checks that getView both shows and hides the
        // description instead of keeping the last state.
        View row = bind(0, null);
        assertEquals(View.GONE, row.findViewById(R.id.textViewDescription).getVisibility());
        // assertSame shows the given view is reused, not a new one inflated.
        assertSame(row, bind(13, row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.textViewDescription).getVisibility());
        assertEquals("(Enter 3 times for full effect)", text(row.findViewById(R.id.textViewDescription)));
        bind(15, row);
        assertEquals(View.GONE, row.findViewById(R.id.textViewDescription).getVisibility());
    }

    @Test
    public void bannerTurnsVisibleWhenItsLoadCompletes() {
        // create stops before the main looper is idled, so the banner's posted load has not run
        // and the banner is still GONE.
        MainActivity created = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(View.GONE, created.findViewById(R.id.adView).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, created.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void interstitialShowsOnceOnTheFirstPickThatFindsItLoaded() throws Exception {
        InterstitialAd loaded = interstitial(activity);
        // Setup has already run the posted load, so the ad is ready.
        assertTrue(loaded.isLoaded());
        pick(activity, R.id.buttonPS3PS4);
        // show clears loaded, so false here means the pick showed the ad.
        assertFalse("shown", loaded.isLoaded());
        pick(activity, R.id.buttonXbox360XboxOne);
        // Unlike a pick that finds the ad unloaded, a pick after a show keeps the same object and
        // starts no new load.
        assertSame("no new load once shown", loaded, interstitial(activity));
    }

    @Test
    public void pickThatFindsNoInterstitialLoadedStartsANewLoad() throws Exception {
        // Built with create only, so the interstitial's posted load is still pending when PC is
        // picked.
        MainActivity created = Robolectric.buildActivity(MainActivity.class).create().get();
        InterstitialAd loading = interstitial(created);
        pick(created, R.id.buttonPC);
        InterstitialAd reloaded = interstitial(created);
        assertNotSame(loading, reloaded);
        // pick idled the looper, so the new ad has loaded and this pick shows it.
        pick(created, R.id.buttonPS3PS4);
        assertFalse("shown", reloaded.isLoaded());
        assertSame(reloaded, interstitial(created));
    }

    /**
     * Exactly one indicator may be visible, and the 35 rows must carry consecutive IDs from
     * firstId, for example 36 to 70 for PS3/PS4.
     */
    private void assertShows(int indicator, String header, int firstId) {
        for (int id : new int[] {R.id.viewPC, R.id.viewPS3PS4, R.id.viewXbox360XboxOne}) {
            assertEquals(id == indicator ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
        // The header is read from the list's first laid-out child, not from an adapter position.
        assertEquals(header, text(activity.getListView().getChildAt(0).findViewById(R.id.textViewText)));
        List<String> expected = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        for (int position = 0; position < activity.getListAdapter().getCount(); position++) {
            expected.add(String.valueOf(firstId + position));
            shown.add(text(bind(position, null).findViewById(R.id.textViewCheatId)));
        }
        // Checked separately so that an empty adapter cannot pass with two empty lists.
        assertEquals(35, shown.size());
        assertEquals(expected, shown);
    }

    private static void pick(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calls getView directly, so rows are built whether or not they are on screen.
     */
    private View bind(int position, View convertView) {
        ListAdapter adapter = activity.getListAdapter();
        return adapter.getView(position, convertView, activity.getListView());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String font(View view) {
        Typeface typeface = ((TextView) view).getTypeface();
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    /**
     * Renaming the private interstitialAd field makes these tests throw NoSuchFieldException.
     */
    private static InterstitialAd interstitial(MainActivity activity) throws Exception {
        Field field = MainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }
}
