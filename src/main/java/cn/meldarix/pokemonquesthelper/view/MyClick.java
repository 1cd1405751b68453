package cn.meldarix.pokemonquesthelper.view;

import android.view.View;

/**
 * One click listener shared by the cells of a grid: each cell carries its item's id as an Integer
 * tag, and a click hands that id on to myClick.
 */
public abstract class MyClick implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        myClick(v, (Integer) v.getTag());
    }

    public abstract void myClick(View v, int id);
}
