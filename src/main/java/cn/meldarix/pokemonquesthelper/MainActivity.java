/*
 * Home screen: it inflates the main layout, runs the FastBlurUtils status-bar helpers, then wires
 * four panels so that a tap opens the Pokémon list, skills, BinGuo or about screen. All four
 * panels share this activity as their listener, and onClick tells them apart by view id.
 */
package cn.meldarix.pokemonquesthelper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import cn.meldarix.pokemonquesthelper.view.FastBlurUtils;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    private LinearLayout mLyMainPokemon;    //口袋妖怪
    private LinearLayout mLyMainSkills;     //技能
    private LinearLayout mLyMainBinguo;     //冰果
    private LinearLayout mLyMainAbout;      //关于

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The status-bar helpers run after setContentView, once the layout exists, and before the
        // panels are looked up.
        FastBlurUtils.getStatusBarHight(this);
        FastBlurUtils.alphaTask(this);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // These lookups depend on setContentView having run first in onCreate; without it they
        // return null and setOnClickListener throws.
        mLyMainPokemon         = findViewById(R.id.ly_main_pokemon                    );  //口袋妖怪
        mLyMainPokemon.setOnClickListener(this);
        mLyMainSkills          = findViewById(R.id.ly_main_skills                     );  //技能
        mLyMainSkills.setOnClickListener(this);
        mLyMainBinguo          =  findViewById(R.id.ly_main_binguo                   );  //冰果
        mLyMainBinguo.setOnClickListener(this);
        mLyMainAbout           =  findViewById(R.id.ly_main_about                    );  //关于
        mLyMainAbout.setOnClickListener(this);
    }

    /**
     * 监听事件
     */
    @Override
    public void onClick(View v) {
        // Each case starts a new activity on top of this one without finishing it, so Back returns
        // here; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.ly_main_pokemon:
                startActivity(new Intent(MainActivity.this, PokemonActivity.class));
                break;
            case R.id.ly_main_skills:
                 startActivity(new Intent(MainActivity.this, SkillsActivity.class));
                break;
            case R.id.ly_main_binguo:
                 startActivity(new Intent(MainActivity.this, BinGuoActivity.class));
                break;
            case R.id.ly_main_about:
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
                break;
        }
    }

    /**
     * Returns the constant 0 and reads no state.
     */
    public static int show() {
        return 0;
    }

}
