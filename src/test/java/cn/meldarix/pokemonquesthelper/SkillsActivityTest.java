/*
 * Exercises the skill list on the sample assets. It shows all six skills with their type,
 * description, power and cooldown text and their creatures. The list narrows by name search or by
 * a SkillId extra, filters by type buttons and reorders with four sort buttons. A creature in a
 * skill's grid opens that creature's detail screen.
 */
package cn.meldarix.pokemonquesthelper;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// A tall screen, so that every skill's row is on it.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class SkillsActivityTest {

    /**
     * A null intent opens the screen with no SkillId, and then every skill is listed.
     */
    private static SkillsActivity open(Intent intent) {
        return Robolectric.buildActivity(SkillsActivity.class, intent).setup().get();
    }

    /** The skill names in the rows on screen, after a layout pass. */
    private static List<String> rows(SkillsActivity activity) {
        // Lets filtering, sorting and layout finish. The rows read below are the ListView's
        // current children, not the adapter's items.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.lv_skill);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_skill_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsEverySkillAndSearchKeepsMatchingNames() {
        SkillsActivity activity = open(null);
        // All six rows fit on screen only because of the tall qualifier set on the class.
        assertEquals(Arrays.asList("藤鞭", "毒粉", "火花", "喷射火焰", "水枪", "破坏光线"), rows(activity));
        View row = ((ListView) activity.findViewById(R.id.lv_skill)).getChildAt(0);
        assertEquals("草", ((TextView) row.findViewById(R.id.tv_skill_type)).getText().toString());
        assertEquals("用藤蔓抽打对手", ((TextView) row.findViewById(R.id.tv_skill_info)).getText().toString());
        assertEquals("威力：40\n冷却时间：3", ((TextView) row.findViewById(R.id.tv_skill_num)).getText().toString());
        GridView creatures = row.findViewById(R.id.gv_skill_pokemon);
        assertEquals(3, creatures.getChildCount());
        // Binding a creature's cell leaves no asset stream open: each open stream holds a
        // reference on the app's AssetManager until it is closed.
        AssetManager assets = activity.getApplicationContext().getAssets();
        // The count is taken just before one cell is bound with no recycled view, so the full
        // inflate-and-bind path runs between the two reads.
        int open = ReflectionHelpers.getField(assets, "mNumRefs");
        creatures.getAdapter().getView(0, null, creatures);
        assertEquals(open, (int) ReflectionHelpers.getField(assets, "mNumRefs"));

        ((EditText) activity.findViewById(R.id.et_jineng)).setText("火");
        // Search keeps the skills whose name contains the text, and both of these names contain 火.
        assertEquals(Arrays.asList("火花", "喷射火焰"), rows(activity));
    }

    @Test
    public void openedWithASkillIdShowsThatSkillAlone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillsActivity.class).putExtra("SkillId", 4);
        // SkillId 4 picks 喷射火焰, the same id that creature 6's detail screen sends.
        assertEquals(Arrays.asList("喷射火焰"), rows(open(intent)));
    }

    @Test
    public void tappingACreatureOfASkillOpensItsDetail() {
        SkillsActivity activity = open(null);
        rows(activity);
        // Row 5 is 破坏光线, and its second creature has id 6.
        GridView creatures = ((ListView) activity.findViewById(R.id.lv_skill)).getChildAt(5).findViewById(R.id.gv_skill_pokemon);
        creatures.getChildAt(1).findViewById(R.id.ly_binguo_item).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroduceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(6, intent.getIntExtra("PokemonId", 0));
    }

    @Test
    public void eachSelectedTypeFiltersByItsOwnNumber() {
        SkillsActivity activity = open(null);
        View panel = activity.findViewById(R.id.ly_skill_shuxin);
        activity.findViewById(R.id.tv_shuxing).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        activity.findViewById(R.id.tv_10).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(Arrays.asList("火花", "喷射火焰"), rows(activity));
        // Adding a second type leaves nothing, since a skill has a single TYPE. Clicking the same
        // button again removes that type and restores the first filter.
        activity.findViewById(R.id.tv_12).performClick();
        assertEquals(Arrays.asList(), rows(activity));
        activity.findViewById(R.id.tv_12).performClick();
        assertEquals(Arrays.asList("火花", "喷射火焰"), rows(activity));
        // tv_19 clears the type selection, which brings back all six skills.
        activity.findViewById(R.id.tv_19).performClick();
        assertEquals(6, rows(activity).size());
    }

    @Test
    public void sortButtonsReorderTheRowsOnScreen() {
        SkillsActivity activity = open(null);
        rows(activity);
        View panel = activity.findViewById(R.id.ly_skill_paixu);
        activity.findViewById(R.id.tv_paixu).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Each sort button also closes the sort panel. The later buttons are clicked while the
        // panel is hidden, which performClick allows.
        activity.findViewById(R.id.tv_skill_sort1).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(Arrays.asList("毒粉", "水枪", "藤鞭", "火花", "喷射火焰", "破坏光线"), rows(activity));
        activity.findViewById(R.id.tv_skill_sort2).performClick();
        // sort2 gives the exact reverse of sort1's order, and sort4 gives the reverse of sort3's.
        assertEquals(Arrays.asList("破坏光线", "喷射火焰", "火花", "藤鞭", "水枪", "毒粉"), rows(activity));
        activity.findViewById(R.id.tv_skill_sort3).performClick();
        assertEquals(Arrays.asList("破坏光线", "喷射火焰", "毒粉", "水枪", "藤鞭", "火花"), rows(activity));
        activity.findViewById(R.id.tv_skill_sort4).performClick();
        assertEquals(Arrays.asList("火花", "藤鞭", "水枪", "毒粉", "喷射火焰", "破坏光线"), rows(activity));
    }
}
