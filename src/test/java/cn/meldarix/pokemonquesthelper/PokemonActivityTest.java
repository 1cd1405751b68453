/*
 * Exercises the creature list screen. It lists all nine sample creatures, narrows them by name
 * substring and filters by selected type buttons that must all match. Tapping a row opens that
 * creature's detail screen. A fresh activity is built before each test, so selections never carry
 * over.
 */
package cn.meldarix.pokemonquesthelper;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.meldarix.pokemonquesthelper.bean.PokemonBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PokemonActivityTest {

    private PokemonActivity activity;
    private ListView list;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(PokemonActivity.class).setup().get();
        list = activity.findViewById(R.id.lv_pokemon);
    }

    /**
     * Idles the looper so any text-change filtering has run, then reads names from the adapter's
     * items, which are PokemonBean.ListBean rows.
     */
    private List<String> names() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((PokemonBean.ListBean) adapter.getItem(i)).getPOKEMON());
        }
        return names;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void listsEveryCreatureAndSearchKeepsMatchingNames() {
        assertEquals(9, names().size());
        View row = list.getChildAt(0);
        assertEquals("#001", ((TextView) row.findViewById(R.id.tv_pokemon)).getText().toString());
        assertEquals("妙蛙种子", ((TextView) row.findViewById(R.id.tv_pokemon_name)).getText().toString());
        assertEquals("草", ((TextView) row.findViewById(R.id.tv_shuxing1)).getText().toString());
        assertEquals("毒", ((TextView) row.findViewById(R.id.tv_shuxing2)).getText().toString());
        assertEquals("HP/ATK\n270/30", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        // The fourth row's creature has one type, so its second type label is GONE.
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.tv_shuxing2).getVisibility());

        ((EditText) activity.findViewById(R.id.et_sousuo)).setText("龟");
        // Search matches any part of the name, and clearing the box brings back every row.
        assertEquals(Arrays.asList("杰尼龟", "卡咪龟", "水箭龟"), names());
        ((EditText) activity.findViewById(R.id.et_sousuo)).setText("");
        assertEquals(9, names().size());
    }

    @Test
    public void selectedTypesMustAllMatchAndAllClearsThem() {
        View panel = activity.findViewById(R.id.ly_shuxin);
        assertEquals(View.GONE, panel.getVisibility());
        click(R.id.btn_sousuo);
        assertEquals(View.VISIBLE, panel.getVisibility());

        click(R.id.tv_10);
        // One type button both filters the list and closes the panel.
        assertEquals(Arrays.asList("小火龙", "火恐龙", "喷火龙"), names());
        assertEquals(View.GONE, panel.getVisibility());
        // A second type narrows further, because a creature is kept only if it has every selected
        // type. performClick still runs on the buttons of the now hidden panel.
        click(R.id.tv_3);
        assertEquals(Arrays.asList("喷火龙"), names());
        // Clicking a selected type again deselects it.
        click(R.id.tv_3);
        assertEquals(Arrays.asList("小火龙", "火恐龙", "喷火龙"), names());
        click(R.id.tv_12);
        assertEquals(Arrays.asList(), names());
        // tv_19 clears every selected type, which brings back the full list.
        click(R.id.tv_19);
        assertEquals(9, names().size());
        click(R.id.tv_11);
        assertEquals(Arrays.asList("杰尼龟", "卡咪龟", "水箭龟"), names());
    }

    @Test
    public void tappingARowOpensThatCreaturesDetail() {
        ((EditText) activity.findViewById(R.id.et_sousuo)).setText("龟");
        names();
        // Position 1 of the filtered list is 卡咪龟. The intent must carry that creature's own id, 8,
        // not the id of the unfiltered second row.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroduceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(8, intent.getIntExtra("PokemonId", 0));
    }
}
