/*
 * Carries one creature's detail record through getters only: identity, name, base stats and types
 * as strings, nine bingo strings, recipe text, evolution chain and skill list. The detail screen's
 * tests show the nine bingo strings in three columns: binguo1–3 under the first heading, binguo4–6
 * under the second and binguo7–9 under the third.
 */
package cn.meldarix.pokemonquesthelper.bean;

import java.util.List;

/**
 * One creature of an asset {id}.json. type2 and cook are null where the creature has no second
 * type or no recipe.
 */
public class IntroduceBean {

    private String id;
    private String no;
    private String pokemon;
    /**
     * Base stats are kept as text. The detail screen shows level-100 ranges derived from them; for
     * example, HP 270 gives 370~470 at 普通锅.
     */
    private String hp;
    private String atk;
    private String type1;
    private String type2;
    private String binguo1;
    private String binguo2;
    private String binguo3;
    private String binguo4;
    private String binguo5;
    private String binguo6;
    private String binguo7;
    private String binguo8;
    private String binguo9;
    private String cook;
    /**
     * These are the root stages of the chain; each EvolveBean nests its own later stages in its
     * evolution_list.
     */
    private List<EvolveBean> evolution_list;
    private List<SkillListBean> skill_list;

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getPokemon() {
        return pokemon;
    }

    public String getHp() {
        return hp;
    }

    public String getAtk() {
        return atk;
    }

    public String getType1() {
        return type1;
    }

    public String getType2() {
        return type2;
    }

    public String getBinguo1() {
        return binguo1;
    }

    public String getBinguo2() {
        return binguo2;
    }

    public String getBinguo3() {
        return binguo3;
    }

    public String getBinguo4() {
        return binguo4;
    }

    public String getBinguo5() {
        return binguo5;
    }

    public String getBinguo6() {
        return binguo6;
    }

    public String getBinguo7() {
        return binguo7;
    }

    public String getBinguo8() {
        return binguo8;
    }

    public String getBinguo9() {
        return binguo9;
    }

    public String getCook() {
        return cook;
    }

    public List<EvolveBean> getEvolution_list() {
        return evolution_list;
    }

    public List<SkillListBean> getSkill_list() {
        return skill_list;
    }

    /**
     * One skill of the creature. Its id is an int, unlike the creature's own id above, which is a
     * string.
     */
    public static class SkillListBean {
        private int id;
        private String skill;

        public int getId() {
            return id;
        }

        public String getSkill() {
            return skill;
        }
    }
}
