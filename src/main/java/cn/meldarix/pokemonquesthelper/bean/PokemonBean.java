/*
 * Holds the whole creature list as ListBean rows. Each row has a numeric ID, a display number, a
 * name, two type numbers and base HP and ATK. All of these are ints except the display number and
 * the name, which are strings, so the numbers can be compared directly when filtering or showing
 * stats.
 */
package cn.meldarix.pokemonquesthelper.bean;

import java.util.List;

/**
 * The creature list of the asset Pokemon.txt. TYPE2 is 0 for a creature with one type.
 */
public class PokemonBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int ID;
        private String NO;
        private String POKEMON;
        private int TYPE1;
        private int TYPE2;
        private int HP;
        private int ATK;

        public int getID() {
            return ID;
        }

        public String getNO() {
            return NO;
        }

        public String getPOKEMON() {
            return POKEMON;
        }

        public int getTYPE1() {
            return TYPE1;
        }

        public int getTYPE2() {
            return TYPE2;
        }

        public int getHP() {
            return HP;
        }

        public int getATK() {
            return ATK;
        }
    }
}
