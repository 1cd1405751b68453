/*
 * Opens the detail screen for sample creatures by PokemonId and checks what it shows: header text,
 * base stats, type labels, the bingo grid, recipe, evolution chain and level-100 stat ranges. It
 * also checks that the second type and the recipe are hidden when absent, and the intents sent for
 * tapping an evolution stage or a skill. Every test goes through open, which idles the main looper
 * before any view is read.
 */
package cn.meldarix.pokemonquesthelper;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroduceActivityTest {

    private IntroduceActivity open(int pokemonId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroduceActivity.class).putExtra("PokemonId", pokemonId);
        IntroduceActivity activity = Robolectric.buildActivity(IntroduceActivity.class, intent).setup().get();
        // getChildCount counts only laid-out children, and those exist only once this queued work
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // An id of 0 means the row view is itself the TextView to read.
            texts.add(id == 0 ? ((TextView) list.getChildAt(i)).getText().toString() : text(list.getChildAt(i), id));
        }
        return texts;
    }

    @Test
    public void showsADualTypedCreatureWithItsRecipe() {
        IntroduceActivity activity = open(1);
        View screen = activity.getWindow().getDecorView();
        assertEquals("#001 妙蛙种子", text(screen, R.id.tv_introduce_info));
        assertEquals("基础HP：270", text(screen, R.id.tv_introduce_hp));
        assertEquals("基础ATK：30", text(screen, R.id.tv_introduce_atk));
        assertEquals("草", text(screen, R.id.tv_introduce_type1));
        assertEquals("毒", text(screen, R.id.tv_introduce_type2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_introduce_type2).getVisibility());

        ListAdapter bingo = ((GridView) activity.findViewById(R.id.gv_introduce_binguo)).getAdapter();
        List<Object> cells = new ArrayList<>();
        for (int i = 0; i < bingo.getCount(); i++) {
            // This reads adapter items rather than views, so the order checked is the adapter's,
            // independent of layout.
            cells.add(bingo.getItem(i));
        }
        // binguo1..9 of creature 1 are 攻击力+10%, HP+5%, HP+10%, 冷却时间-5%, ... in the sample.
        assertEquals(Arrays.asList("第一个宾果", "第二个宾果", "第三个宾果",
                "攻击力+10%", "冷却时间-5%", "暴击率+5%",
                "HP+5%", "冷却时间-10%", "受到伤害-5%",
                "HP+10%", "移动速度+5%", "技能威力+5%"), cells);
        assertEquals(12, ((GridView) activity.findViewById(R.id.gv_introduce_binguo)).getChildCount());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_introduce_recipe).getVisibility());
        assertEquals("3小红 2小黄\n2大红 1小彩", text(screen, R.id.tv_introduce_recipe));
        ListView recipes = activity.findViewById(R.id.lv_introduce_recipe);
        assertEquals(2, recipes.getChildCount());
        // The first recipe's grid has one cell per ingredient of the first recipe line, 3小红 2小黄,
        // which gives x3 and x2.
        GridView firstRecipe = recipes.getChildAt(0).findViewById(R.id.gv_introduce_recipe);
        assertEquals(2, firstRecipe.getChildCount());
        assertEquals("x3", text(firstRecipe.getChildAt(0), R.id.tv_recipe_num));
        assertEquals("x2", text(firstRecipe.getChildAt(1), R.id.tv_recipe_num));

        GridView evolve = activity.findViewById(R.id.gv_introduce_evolve);
        assertEquals(3, evolve.getChildCount());
        assertEquals("妙蛙种子", text(evolve.getChildAt(0), R.id.tv_jinhua_name));
        assertEquals("16级", text(evolve.getChildAt(0), R.id.tv_jinhua_dengji));
        assertEquals("妙蛙草", text(evolve.getChildAt(1), R.id.tv_jinhua_name));
        assertEquals("妙蛙花", text(evolve.getChildAt(2), R.id.tv_jinhua_name));
        // The last stage has no next step, so its level label is INVISIBLE, keeping its space,
        // rather than GONE.
        assertEquals(View.INVISIBLE, evolve.getChildAt(2).findViewById(R.id.tv_jinhua_dengji).getVisibility());

        ListView ranges = activity.findViewById(R.id.lv_introduce_skill);
        // The first row is a header with an empty pot cell. Each pot adds a fixed band to the base
        // value: 普通锅 +100~+200, 铜锅 +150~+250, 银锅 +200~+300, 金锅 +400~+500. So HP 270 gives 370~470
        // and ATK 30 gives 130~230 at 普通锅.
        assertEquals(Arrays.asList("", "普通锅", "铜锅", "银锅", "金锅"), texts(ranges, R.id.tv_skill_info1));
        assertEquals(Arrays.asList("100级时HP", "370~470", "420~520", "470~570", "670~770"), texts(ranges, R.id.tv_skill_info2));
        assertEquals(Arrays.asList("100级时ATK", "130~230", "180~280", "230~330", "430~530"), texts(ranges, R.id.tv_skill_info3));
    }

    @Test
    public void hidesTheSecondTypeAndTheRecipeWhereThereIsNone() {
        IntroduceActivity activity = open(7);
        View screen = activity.getWindow().getDecorView();
        assertEquals("水", text(screen, R.id.tv_introduce_type1));
        // Creature 7 has one type, so its second label is GONE, not just empty.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_introduce_type2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ly_introduce_recipe).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_introduce_recipe_title).getVisibility());
    }

    @Test
    public void tappingAnEvolutionOpensItsDetailAndClosesThisOne() {
        IntroduceActivity activity = open(4);
        GridView evolve = activity.findViewById(R.id.gv_introduce_evolve);
        // The third stage of creature 4's chain is creature 6. This screen must also be finishing,
        // so only the newly opened detail screen remains.
        evolve.getChildAt(2).findViewById(R.id.img_jinhua_icon).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroduceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(6, intent.getIntExtra("PokemonId", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingASkillOpensThatSkill() {
        IntroduceActivity activity = open(6);
        GridView skills = activity.findViewById(R.id.gv_introduce_skill);
        assertEquals(3, skills.getChildCount());
        assertEquals("喷射火焰", text(skills.getChildAt(1), R.id.tv_skill));
        skills.getChildAt(1).findViewById(R.id.ly_introduce_skills).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SkillsActivity.class.getName(), intent.getComponent().getClassName());
        // The skill's own id, 4, is passed as SkillId, not its position 1 in the creature's grid.
        assertEquals(4, intent.getIntExtra("SkillId", 0));
    }
}
