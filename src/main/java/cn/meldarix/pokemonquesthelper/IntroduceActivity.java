/*
 * Shows the details of one entry chosen by the PokemonId extra: stats, types, skills, binguo
 * entries, an optional recipe, its evolution chain and its icon. initView binds the widgets, then
 * initData parses the JSON asset for that id into an IntroduceBean and fills each widget from it,
 * so initView must run first. Skill taps open SkillsActivity. Evolution taps open a new
 * IntroduceActivity for another id, and this one finishes. Every adapter is built once from the
 * bean, and nothing is reloaded after onCreate.
 */
package cn.meldarix.pokemonquesthelper;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.meldarix.pokemonquesthelper.adapter.IntroduceBinGuoLvAdapter;
import cn.meldarix.pokemonquesthelper.adapter.IntroduceEvolveGvAdapter;
import cn.meldarix.pokemonquesthelper.adapter.IntroduceRecipeLvAdapter;
import cn.meldarix.pokemonquesthelper.adapter.IntroduceSkillsGvAdapter;
import cn.meldarix.pokemonquesthelper.adapter.IntroduceSkillsRangeLvAdapter;
import cn.meldarix.pokemonquesthelper.bean.EvolveBean;
import cn.meldarix.pokemonquesthelper.bean.IntroduceBean;
import cn.meldarix.pokemonquesthelper.view.FastBlurUtils;
import cn.meldarix.pokemonquesthelper.view.MyClick;
import cn.meldarix.pokemonquesthelper.view.MyListView;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class IntroduceActivity extends AppCompatActivity {

    private ArrayList<String>              mBinGuoList;
    private GridView                       mGvBinguoInfo;
    private GridView                       mGvJinhua;
    private GridView                       mGvSkill;
    /**
     * This id is read from the launching intent and names the JSON asset that gets parsed.
     */
    private int                            mPokemonId;
    private IntroduceRecipeLvAdapter       mIntroduceRecipeLvAdapter;
    private CardView                       mLyShipu;
    private ImageView                      mImgPokemon;
    private MyClick                        mEvolveClick;
    private MyClick                        mSkillClick;
    private IntroduceSkillsGvAdapter       mSkillInfoAdapter;
    private IntroduceSkillsRangeLvAdapter  mSkillsFanWeiAdapter;
    private IntroduceBean                  mIntroduceBean;
    private IntroduceBinGuoLvAdapter       mBinGuoAdapter;
    private ListView                       mLvSkill;
    private MyListView                     mLvRecipe;
    private TextView                       mTvPokemonHp;
    private TextView                       mTvPokemonAtk;
    private TextView                       mTvPokemonInfo;
    private TextView                       mTvPokemonType1;
    private TextView                       mTvPokemonType2;
    private TextView                       mTvShipu;    // 食谱
    private TextView                       mTvShipuTitle;
    /**
     * Type names are indexed from zero while the bean's type values start at one. Type 1 shows
     * mType[0] and type 18 shows mType[17]; any value outside 1 to 18 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[]                       mType         = {"一般", "格斗", "飞行", "毒", "地面", "岩石", "虫",
            "幽灵", "钢", "火", "水", "草", "电", "超能力", "冰", "龙", "恶", "妖精"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        FastBlurUtils.alphaTask(this);
        FastBlurUtils.getStatusBarHight(this);
        initView();
        initData();
    }

    private void initView() {
        mTvPokemonInfo = findViewById(R.id.tv_introduce_info);
        mTvPokemonHp = findViewById(R.id.tv_introduce_hp);
        mTvPokemonAtk = findViewById(R.id.tv_introduce_atk);
        mTvPokemonType1 = findViewById(R.id.tv_introduce_type1);
        mTvPokemonType2 = findViewById(R.id.tv_introduce_type2);
        mGvSkill = findViewById(R.id.gv_introduce_skill);
        mTvShipu = findViewById(R.id.tv_introduce_recipe);
        mLyShipu = findViewById(R.id.ly_introduce_recipe);
        mTvShipuTitle = findViewById(R.id.tv_introduce_recipe_title);
        mGvJinhua = findViewById(R.id.gv_introduce_evolve);
        mGvBinguoInfo = findViewById(R.id.gv_introduce_binguo);
        mLvSkill = findViewById(R.id.lv_introduce_skill);
        mImgPokemon = findViewById(R.id.img_introduce_icon);
        mLvRecipe = findViewById(R.id.lv_introduce_recipe);
    }

    /**
     * The intent must carry an extras bundle. getInt returns 0 when the PokemonId key is absent,
     * so an id of 0 would be used for the asset lookup.
     */
    private void initData() {
        // 接受传入的值
        mPokemonId = this.getIntent().getExtras().getInt("PokemonId");
        // 解析json
        mIntroduceBean = new Gson().fromJson(JsonString.readAssetsJson(this, mPokemonId + ""), IntroduceBean.class);
        // The position argument is sent on as SkillId; what it holds is decided by
        // IntroduceSkillsGvAdapter.
        mSkillClick = new MyClick() {
            @Override
            public void myClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("SkillId", position);
                Intent intent = new Intent(IntroduceActivity.this, SkillsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        mSkillInfoAdapter = new IntroduceSkillsGvAdapter(this, mIntroduceBean, mSkillClick);
        mGvSkill.setAdapter(mSkillInfoAdapter);
        // More than five skills give the grid a fixed height of 310 pixels. With five or fewer
        // skills, the grid keeps the height from the layout.
        if (mSkillInfoAdapter.getCount() > 5) {
            ViewGroup.LayoutParams params = mGvSkill.getLayoutParams();
            params.height = 310;
            mGvSkill.setLayoutParams(params);
        }
        mTvPokemonInfo.setText(mIntroduceBean.getNo() + " " + mIntroduceBean.getPokemon());
        mTvPokemonHp.setText("基础HP：" + mIntroduceBean.getHp());
        mTvPokemonAtk.setText("基础ATK：" + mIntroduceBean.getAtk());
        // getType1 is parsed as an integer, so a non-numeric value throws NumberFormatException.
        // The same number picks both the label text and its color.
        mTvPokemonType1.setText(mType[Integer.valueOf(mIntroduceBean.getType1()) - 1]);
        JsonString.setColor(Integer.valueOf(mIntroduceBean.getType1()), mTvPokemonType1);
        // A missing second type hides its label instead of leaving it empty.
        if (mIntroduceBean.getType2() == null) {
            mTvPokemonType2.setVisibility(View.GONE);
        } else {
            mTvPokemonType2.setText(mType[Integer.valueOf(mIntroduceBean.getType2()) - 1]);
            JsonString.setColor(Integer.valueOf(mIntroduceBean.getType2()), mTvPokemonType2);
        }
        // The list starts with three fixed header strings, so the adapter receives between 3 and
        // 12 items.
        mBinGuoList = new ArrayList<>();
        mBinGuoList.add("第一个宾果");
        mBinGuoList.add("第二个宾果");
        mBinGuoList.add("第三个宾果");
        // 按列顺序添加宾果，出错即停止
        binguoLoop:
        for (int i = 0; i < 9; i++) {
            // Getters are called in the order 1, 4, 7, 2, 5, 8, 3, 6, 9. A null return is still
            // added because ArrayList accepts null. Only a thrown exception stops the loop, and
            // the entries added before it are kept.
            switch (i) {
                case 0:
                    try {
                        mBinGuoList.add(mIntroduceBean.getBinguo1());
                    } catch (Exception e) {
                        break binguoLoop;
                    }
                    break;
                case 1:
                    try {
                        mBinGuoList.add(mIntroduceBean.getBinguo4());
                    } catch (Exception e) {
                        break binguoLoop;
                    }
                    break;
                case 2:
                    try {
                        mBinGuoList.add(mIntroduceBean.getBinguo7());
                    } catch (Exception e) {
                        break binguoLoop;
                    }
                    break;
                case 3:
                    try {
                        mBinGuoList.add(mIntroduceBean.getBinguo2());
                    } catch (Exception e) {
                        break binguoLoop;
                    }
                    break;
                case 4:
                    try {
                        mBinGuoList.add(mIntroduceBean.getBinguo5());
                    } catch (Exception e) {
                        break binguoLoop;
                    }
                    break;
                case 5:
                    try {
                        mBinGuoList.add(mIntroduceBean.getBinguo8());
                    } catch (Exception e) {
                        break binguoLoop;
                    }
                    break;
                case 6:
                    try {
                        mBinGuoList.add(mIntroduceBean.getBinguo3());
                    } catch (Exception e) {
                        break binguoLoop;
                    }
                    break;
                case 7:
                    try {
                        mBinGuoList.add(mIntroduceBean.getBinguo6());
                    } catch (Exception e) {
                        break binguoLoop;
                    }
                    break;
                case 8:
                    try {
                        mBinGuoList.add(mIntroduceBean.getBinguo9());
                    } catch (Exception e) {
                        break binguoLoop;
                    }
                    break;
            }
        }
        // The grid itself is handed to the adapter along with the list.
        mBinGuoAdapter = new IntroduceBinGuoLvAdapter(this, mBinGuoList,mGvBinguoInfo);
        mGvBinguoInfo.setAdapter(mBinGuoAdapter);
        // Without a cook value, both the recipe card and its title are hidden; otherwise both are
        // made visible explicitly.
        if (mIntroduceBean.getCook() == null) {
            mLyShipu.setVisibility(View.GONE);
            mTvShipuTitle.setVisibility(View.GONE);
        } else {
            mLyShipu.setVisibility(View.VISIBLE);
            mTvShipuTitle.setVisibility(View.VISIBLE);
            // The stored text marks line breaks with the two characters backslash and n, and these
            // become real newlines. A cook value of A\nB, with a literal backslash, therefore
            // shows as the two lines A and B.
            mTvShipu.setText(mIntroduceBean.getCook().replace("\\n", "\n"));
            // The same converted text is split per line for the list. String.split drops trailing
            // empty strings, so a final line break adds no empty row.
            String[] shipuArray = mIntroduceBean.getCook().replace("\\n", "\n").split("\n");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < shipuArray.length; i++) {
                list.add(shipuArray[i]);
            }
            mIntroduceRecipeLvAdapter = new IntroduceRecipeLvAdapter(this, list);
            mLvRecipe.setAdapter(mIntroduceRecipeLvAdapter);
        }
        ArrayList<EvolveBean> jinhuaBeanList = new ArrayList<>();
        // Only the first branch at each level is followed, and at most three levels deep:
        // evolution_list.get(0), then its first entry, then that entry's first. The grid therefore
        // gets zero to three items, and other branches are not shown. Each nested list must be
        // non-null, and an empty one ends the walk.
        if (mIntroduceBean.getEvolution_list().size() != 0) {
            EvolveBean jinhuaBean = new EvolveBean();
            // Each level copies only how, name and pokemon_id into a flat EvolveBean, so the
            // adapter sees a plain list rather than the nested tree.
            jinhuaBean.setHow(mIntroduceBean.getEvolution_list().get(0).getHow());
            jinhuaBean.setName(mIntroduceBean.getEvolution_list().get(0).getName());
            jinhuaBean.setPokemon_id(mIntroduceBean.getEvolution_list().get(0).getPokemon_id());
            jinhuaBeanList.add(jinhuaBean);
            if (mIntroduceBean.getEvolution_list().get(0).getEvolution_list().size() != 0) {
                EvolveBean jinhuaBean1 = new EvolveBean();
                jinhuaBean1.setHow(mIntroduceBean.getEvolution_list().get(0).getEvolution_list().get(0).getHow());
                jinhuaBean1.setName(mIntroduceBean.getEvolution_list().get(0).getEvolution_list().get(0).getName());
                jinhuaBean1.setPokemon_id(mIntroduceBean.getEvolution_list().get(0).getEvolution_list().get(0).getPokemon_id());
                jinhuaBeanList.add(jinhuaBean1);
                if (mIntroduceBean.getEvolution_list().get(0).getEvolution_list().get(0).getEvolution_list().size() != 0) {
                    EvolveBean jinhuaBean2 = new EvolveBean();
                    jinhuaBean2.setHow(mIntroduceBean.getEvolution_list().get(0).getEvolution_list().get(0).getEvolution_list().get(0).getHow());
                    jinhuaBean2.setName(mIntroduceBean.getEvolution_list().get(0).getEvolution_list().get(0).getEvolution_list().get(0).getName());
                    jinhuaBean2.setPokemon_id(mIntroduceBean.getEvolution_list().get(0).getEvolution_list().get(0).getEvolution_list().get(0).getPokemon_id());
                    jinhuaBeanList.add(jinhuaBean2);
                }
            }
        }
        // Finishing after starting the new screen keeps a single detail screen on the stack, so
        // Back returns to whatever opened the first one.
        mEvolveClick = new MyClick() {
            @Override
            public void myClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("PokemonId", position);
                Intent intent = new Intent(IntroduceActivity.this, IntroduceActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        };
        IntroduceEvolveGvAdapter adapter = new IntroduceEvolveGvAdapter(this, jinhuaBeanList, mEvolveClick);
        mGvJinhua.setAdapter(adapter);
        // Atk and hp are parsed as integers here, so a non-numeric string in either throws
        // NumberFormatException during onCreate.
        mSkillsFanWeiAdapter = new IntroduceSkillsRangeLvAdapter(this, Integer.valueOf(mIntroduceBean.getAtk()), Integer.valueOf(mIntroduceBean.getHp()));
        mLvSkill.setAdapter(mSkillsFanWeiAdapter);

        AssetManager am = getAssets();
        try {
            // The icon path uses the bean's id field, not mPokemonId. For example, an id of 25
            // reads pokemonicons/pokemon_25.png. If the file is missing, the IOException is
            // printed and the image view keeps what the layout gave it.
            InputStream inStream = am.open("pokemonicons/pokemon_" + mIntroduceBean.getId() + ".png");
            Bitmap bitmap = BitmapFactory.decodeStream(inStream);
            // The stream is closed before the bitmap is set, so a failing close jumps to the catch
            // and skips setImageBitmap.
            inStream.close();
            mImgPokemon.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
