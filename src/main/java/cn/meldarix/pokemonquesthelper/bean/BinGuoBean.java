package cn.meldarix.pokemonquesthelper.bean;

import java.util.List;

/**
 * The bingo list of the asset BinGuo.txt, each entry with the creatures that have it.
 */
public class BinGuoBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String BINGUO;
        private List<SkillsBean.PokemonIdListBean> pokemon_id_list;

        public String getBINGUO() {
            return BINGUO;
        }

        public List<SkillsBean.PokemonIdListBean> getPokemon_id_list() {
            return pokemon_id_list;
        }
    }
}
