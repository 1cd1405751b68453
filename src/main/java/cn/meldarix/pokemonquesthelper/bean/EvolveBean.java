package cn.meldarix.pokemonquesthelper.bean;

import java.util.List;

/**
 * One stage of an evolution chain: the creature, how it is reached and the stages after it.
 */
public class EvolveBean {

    private String pokemon_id;
    private String name;
    private String how;
    private List<EvolveBean> evolution_list;

    public String getPokemon_id() {
        return pokemon_id;
    }

    public void setPokemon_id(String pokemon_id) {
        this.pokemon_id = pokemon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHow() {
        return how;
    }

    public void setHow(String how) {
        this.how = how;
    }

    public List<EvolveBean> getEvolution_list() {
        return evolution_list;
    }
}
