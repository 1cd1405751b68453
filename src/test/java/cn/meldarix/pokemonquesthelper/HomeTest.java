/*
 * Covers the entry flow and shared helpers. The manifest's launcher is the guide screen, which
 * starts the home screen and finishes after a one-second countdown. Each home tile starts its own
 * screen. JsonString returns a fixed error text for a missing asset. JsonString.setColor gives
 * each type from 1 to 18 its own colour resource with white text.
 */
package cn.meldarix.pokemonquesthelper;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void theLauncherHandsOverToTheHomeScreenWhenItsCountdownRuns() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuidanceActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<GuidanceActivity> controller = Robolectric.buildActivity(GuidanceActivity.class, launch).setup();
        GuidanceActivity guide = controller.get();
        assertEquals(2, ((ViewPager) guide.findViewById(R.id.vp_image)).getAdapter().getCount());
        // Before any time passes, the guide has started nothing and is still alive. This ties the
        // handover to the clock rather than to setup.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());
        // Advancing the main looper's clock by one second is enough to fire the countdown's
        // handover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // Once the guide is gone, its countdown no longer ticks.
        controller.pause().stop().destroy();
        // After destroy, another second of looper time passes, and then the skip button's text
        // must still read 跳过.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过", ((Button) guide.findViewById(R.id.btn_skip)).getText().toString());
    }

    @Test
    public void eachTileOpensItsOwnScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tiles = {R.id.ly_main_pokemon, R.id.ly_main_skills, R.id.ly_main_binguo, R.id.ly_main_about};
        Class<?>[] screens = {PokemonActivity.class, SkillsActivity.class, BinGuoActivity.class, AboutActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own tile.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aMissingAssetGivesTheFixedErrorText() {
        Application app = RuntimeEnvironment.getApplication();
        // Both readers return this text instead of throwing when the asset is absent.
        assertEquals("读取错误，请检查文件名", JsonString.readAssetsTxt(app, "NoSuchFile"));
        assertEquals("读取错误，请检查文件名", JsonString.readAssetsJson(app, "NoSuchFile"));
    }

    @Test
    public void eachTypeGetsItsOwnColourAndWhiteText() {
        Application app = RuntimeEnvironment.getApplication();
        TextView label = new TextView(app);
        for (int type = 1; type <= 18; type++) {
            JsonString.setColor(type, label);
            // The expected colour is looked up by name, type1 to type18, so type n must match the
            // colour resource typen. Context.getColor(int) needs API 23 or later.
            int colour = app.getResources().getIdentifier("type" + type, "color", app.getPackageName());
            assertEquals(app.getColor(colour), ((ColorDrawable) label.getBackground()).getColor());
            assertEquals(Color.WHITE, label.getCurrentTextColor());
        }
    }
}
