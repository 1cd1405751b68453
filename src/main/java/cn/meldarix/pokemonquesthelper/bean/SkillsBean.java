/*
 * Holds the skill list as ListBean entries. Each entry has an int ID, a name, a type number, an
 * attack value, a time value, a description and the creatures that have the skill. A skill carries
 * exactly one TYPE, so it can match at most one type number.
 */
package cn.meldarix.pokemonquesthelper.bean;

import java.util.List;

/**
 * The skill list of the asset Skill.json, each skill with the creatures that have it.
 */
public class SkillsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int ID;
        private String SKILL;
        private int TYPE;
        private int ATK;
        private int TIME;
        private String COMMENT;
        private List<PokemonIdListBean> pokemon_id_list;

        public int getID() {
            return ID;
        }

        public String getSKILL() {
            return SKILL;
        }

        public int getTYPE() {
            return TYPE;
        }

        public int getATK() {
            return ATK;
        }

        public int getTIME() {
            return TIME;
        }

        public String getCOMMENT() {
            return COMMENT;
        }

        public List<PokemonIdListBean> getPokemon_id_list() {
            return pokemon_id_list;
        }
    }

    /**
     * Pairs a creature's int id with its name. BinGuoBean.ListBean also uses this class for its
     * creature list, so a change here affects both lists.
     */
    public static class PokemonIdListBean {
        private int pokemon_id;
        private String pokemon_name;

        public int getPokemon_id() {
            return pokemon_id;
        }

        public String getPokemon_name() {
            return pokemon_name;
        }
    }
}
