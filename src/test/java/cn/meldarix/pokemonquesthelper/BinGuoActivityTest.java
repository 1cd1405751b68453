/*
 * Drives the bingo screen on the sample assets. All entries are listed, and typing in the search
 * box narrows them by substring. A creature cell under an entry opens that creature's detail
 * screen, with the creature's id as the PokemonId extra.
 */
package cn.meldarix.pokemonquesthelper;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BinGuoActivityTest {

    @Test
    public void listsEntriesSearchKeepsMatchingOnesAndACreatureOpensItsDetail() {
        BinGuoActivity activity = Robolectric.buildActivity(BinGuoActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_bingo);
        assertEquals(12, list.getAdapter().getCount());

        ((EditText) activity.findViewById(R.id.et_binguo_search)).setText("攻击力");
        // Runs queued main-thread work, so the filtered adapter and the re-laid rows are in place
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("攻击力+5%", ((TextView) list.getChildAt(0).findViewById(R.id.tv_binguo)).getText().toString());
        assertEquals("攻击力+10%", ((TextView) list.getChildAt(1).findViewById(R.id.tv_binguo)).getText().toString());

        // 攻击力+10% is carried by creatures 1 and 5 to 9 in the sample.
        GridView creatures = list.getChildAt(1).findViewById(R.id.gv_binguo);
        assertEquals(6, creatures.getChildCount());
        assertEquals("火恐龙", ((TextView) creatures.getChildAt(1).findViewById(R.id.tv_binguo_name)).getText().toString());
        // Clicks the ly_binguo_item layout of the second creature cell. For this entry that cell
        // is 火恐龙, and the started intent must carry 5.
        creatures.getChildAt(1).findViewById(R.id.ly_binguo_item).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroduceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("PokemonId", 0));
    }
}
