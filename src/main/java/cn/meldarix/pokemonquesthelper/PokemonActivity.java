/*
 * List screen that parses the "Pokemon" text asset with Gson into a PokemonBean and shows it in a
 * ListView through PokemonLvAdapter. The list can be narrowed in two ways: a name box that keeps
 * entries whose name contains the typed text, and 18 type toggles plus an "all" reset, driven
 * through seach. The shared state is mFlag, which records the toggles; mPokemonAdapter, whose bean
 * is always the list currently shown and is read both by item clicks and by seach; and
 * mPokemonBean2, the list to fall back to when no type is selected. Tapping a row opens
 * IntroduceActivity with that row's ID under "PokemonId".
 */
package cn.meldarix.pokemonquesthelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.meldarix.pokemonquesthelper.adapter.PokemonLvAdapter;
import cn.meldarix.pokemonquesthelper.bean.PokemonBean;
import cn.meldarix.pokemonquesthelper.view.FastBlurUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PokemonActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Parsed once in initView and never reassigned; both the name search and the "all" reset
     * rebuild the list from it.
     */
    private PokemonBean mPokemonBean;   //全部数据
    private PokemonBean mPokemonBean1;  //全部数据副本
    /**
     * Snapshot of the shown list, taken when the first type is switched on, and restored when the
     * last one is switched off.
     */
    private PokemonBean mPokemonBean2;  //逻辑数据

    private EditText mEtSousuo; //查找口袋妖怪搜索框
    private Button mBtnSousuo;  //搜索属性
    private ListView mLvPokemon;    //口袋妖怪列表
    private LinearLayout mLyPokemon;
    private LinearLayout mShuXinLy; //属性按钮
    private TextView mTv1, mTv2, mTv3, mTv4, mTv5, mTv6, mTv7, mTv8, mTv9;  //属性1-9
    private TextView mTv10, mTv11, mTv12, mTv13, mTv14, mTv15, mTv16, mTv17, mTv18;    //属性10-18
    private TextView mTv19;     //全部
    /**
     * One flag per button: index pos-1 for tv_1..tv_19. Indexes 0–17 are the type filters; index
     * 18 belongs to the "all" button, and the counting and filtering loops skip it.
     */
    private boolean[] mFlag = new boolean[]{
            false, false, false, false, false,
            false, false, false, false, false,
            false, false, false, false, false,
            false, false, false, false};

    private PokemonLvAdapter mPokemonAdapter;   //数据适配类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pokemon);
        // initView must run before setPadding, because that is where mLyPokemon is assigned; the
        // top padding equals the status-bar height.
        initView();
        FastBlurUtils.alphaTask(this);
        mLyPokemon.setPadding(5, FastBlurUtils.getStatusBarHight(this), 5, 5);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mEtSousuo = findViewById(R.id.et_sousuo);//查找口袋妖怪搜索框
        mLvPokemon = findViewById(R.id.lv_pokemon);  //查找口袋妖怪列表
        mBtnSousuo = findViewById(R.id.btn_sousuo);

        //----------------数据导入----------------
        Gson gson = new Gson();
        // The asset is read as "Pokemon.txt"; if the read fails, the error message string reaches
        // Gson in place of JSON.
        mPokemonBean = gson.fromJson(JsonString.readAssetsTxt(this, "Pokemon"), PokemonBean.class);
        // A separate bean given the parsed bean's list, used for the first adapter.
        mPokemonBean1 = new PokemonBean();
        mPokemonBean1.setList(mPokemonBean.getList());
        mPokemonAdapter = new PokemonLvAdapter(this, mPokemonBean1);  //数据子项显示
        mLvPokemon.setAdapter(mPokemonAdapter);   //数据列表
        //-------------------------------------------

        //----------------列表点击事件----------------
        mLvPokemon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The position indexes the adapter's current bean, so after filtering the ID
                    // is taken from the row actually shown, not from the full list.
                    bundle.putInt("PokemonId", mPokemonAdapter.getmPokemonBean().getList().get(position).getID());
                    Intent intent = new Intent(PokemonActivity.this, IntroduceActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
            }
        });
        //-----------------------------------------------
        //--------------注册资源查找EditText事件----------------
        mEtSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box shows the whole parsed list again, whatever type buttons are still
                // marked selected.
                if (s.toString().equals("")) {  //当没有搜索时，显示所有数据
                    mPokemonAdapter = new PokemonLvAdapter(getApplicationContext(), mPokemonBean);
                    mLvPokemon.setAdapter(mPokemonAdapter);
                } else {    //当进行搜索时改变数据
                    PokemonBean pokemonBean3 = new PokemonBean();
                    List<PokemonBean.ListBean> list = new ArrayList<PokemonBean.ListBean>();
                    // Filtering always starts from the full list, so it ignores any type filter;
                    // the match is a case-sensitive substring test on getPOKEMON.
                    for (int i = 0; i < mPokemonBean.getList().size(); i++) {
                        if (mPokemonBean.getList().get(i).getPOKEMON().indexOf(s.toString()) != -1) {
                            list.add(mPokemonBean.getList().get(i));
                        }
                    }
                    pokemonBean3.setList(list);
                    mPokemonAdapter = new PokemonLvAdapter(getApplicationContext(), pokemonBean3);
                    mLvPokemon.setAdapter(mPokemonAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //----------------------------------------------------
        mBtnSousuo.setOnClickListener(this);
        //----------------属性按钮点击事件------------------
        mTv1 = findViewById(R.id.tv_1);
        mTv1.setOnClickListener(this);
        mTv2 = findViewById(R.id.tv_2);
        mTv2.setOnClickListener(this);
        mTv3 = findViewById(R.id.tv_3);
        mTv3.setOnClickListener(this);
        mTv4 = findViewById(R.id.tv_4);
        mTv4.setOnClickListener(this);
        mTv5 = findViewById(R.id.tv_5);
        mTv5.setOnClickListener(this);
        mTv6 = findViewById(R.id.tv_6);
        mTv6.setOnClickListener(this);
        mTv7 = findViewById(R.id.tv_7);
        mTv7.setOnClickListener(this);
        mTv8 = findViewById(R.id.tv_8);
        mTv8.setOnClickListener(this);
        mTv9 = findViewById(R.id.tv_9);
        mTv9.setOnClickListener(this);
        mTv10 = findViewById(R.id.tv_10);
        mTv10.setOnClickListener(this);
        mTv11 = findViewById(R.id.tv_11);
        mTv11.setOnClickListener(this);
        mTv12 = findViewById(R.id.tv_12);
        mTv12.setOnClickListener(this);
        mTv13 = findViewById(R.id.tv_13);
        mTv13.setOnClickListener(this);
        mTv14 = findViewById(R.id.tv_14);
        mTv14.setOnClickListener(this);
        mTv15 = findViewById(R.id.tv_15);
        mTv15.setOnClickListener(this);
        mTv16 = findViewById(R.id.tv_16);
        mTv16.setOnClickListener(this);
        mTv17 = findViewById(R.id.tv_17);
        mTv17.setOnClickListener(this);
        mTv18 = findViewById(R.id.tv_18);
        mTv18.setOnClickListener(this);
        mTv19 = findViewById(R.id.tv_19);
        mTv19.setOnClickListener(this);
        //--------------------------------------------
        //属性列表
        mShuXinLy = findViewById(R.id.ly_shuxin);
        mLyPokemon = findViewById(R.id.ly_pokemon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sousuo:    //查找属性按钮
                // Toggles the type panel; any state other than GONE, including INVISIBLE, hides
                // it.
                if (mShuXinLy.getVisibility() == View.GONE) {       //判断属性按钮是否显示
                    mShuXinLy.setVisibility(View.VISIBLE);
                } else {
                    mShuXinLy.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_1:
                // Each type button passes its 1-based number, which seach uses as mFlag index
                // pos-1 and as the type value compared with TYPE1/TYPE2.
                seach(1, mTv1);
                break;
            case R.id.tv_2:
                seach(2, mTv2);
                break;
            case R.id.tv_3:
                seach(3, mTv3);
                break;
            case R.id.tv_4:
                seach(4, mTv4);
                break;
            case R.id.tv_5:
                seach(5, mTv5);
                break;
            case R.id.tv_6:
                seach(6, mTv6);
                break;
            case R.id.tv_7:
                seach(7, mTv7);
                break;
            case R.id.tv_8:
                seach(8, mTv8);
                break;
            case R.id.tv_9:
                seach(9, mTv9);
                break;
            case R.id.tv_10:
                seach(10, mTv10);
                break;
            case R.id.tv_11:
                seach(11, mTv11);
                break;
            case R.id.tv_12:
                seach(12, mTv12);
                break;
            case R.id.tv_13:
                seach(13, mTv13);
                break;
            case R.id.tv_14:
                seach(14, mTv14);
                break;
            case R.id.tv_15:
                seach(15, mTv15);
                break;
            case R.id.tv_16:
                seach(16, mTv16);
                break;
            case R.id.tv_17:
                seach(17, mTv17);
                break;
            case R.id.tv_18:
                seach(18, mTv18);
                break;
            case R.id.tv_19:    //全部
                seach(19, mTv19);
                break;
        }
    }

    /**
     * 查找属性
     */
    @SuppressLint("ResourceAsColor")
    private void seach(int pos, TextView tv) {
        // Counts the type flags that are off before the toggle; 18 means no type filter is active
        // yet.
        int unselectedBefore = 0;
        for (int i = 0; i < 18; i++) {
            if (!mFlag[i]) {
                unselectedBefore++;
            }
        }
        // When the first type is switched on, the list on screen (possibly already narrowed by
        // name) is saved so that clearing every type brings it back.
        if (unselectedBefore == 18) {
            mPokemonBean2 = new PokemonBean();
            mPokemonBean2.setList(mPokemonAdapter.getmPokemonBean().getList());
        }
        // Flips the tapped button; for pos 19 this only flips index 18, so unselectedAfter still
        // reflects the type flags before the reset below.
        mFlag[pos - 1] = !mFlag[pos - 1];
        int unselectedAfter = 0;
        for (int i = 0; i < 18; i++) {
            if (!mFlag[i]) {
                unselectedAfter++;
            }
        }
        // Styles the tapped button from its new state: green text with the selected drawable when
        // on, black with the unselect drawable when off.
        if (mFlag[pos - 1]) {
            tv.setTextColor(Color.rgb(107, 191, 94));
            tv.setBackgroundResource(R.drawable.selected);
        } else {
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundResource(R.drawable.unselect);
        }
        mShuXinLy.setVisibility(View.GONE);
        // "All" clears every flag, resets all 19 buttons, empties the name box (which fires
        // onTextChanged and shows the full list) and makes the full list the new snapshot.
        if (pos == 19) {    //全部
            for (int i = 0; i < mFlag.length; i++) {
                mFlag[i] = false;
            }
            mTv1.setBackgroundResource(R.drawable.unselect);
            mTv2.setBackgroundResource(R.drawable.unselect);
            mTv3.setBackgroundResource(R.drawable.unselect);
            mTv4.setBackgroundResource(R.drawable.unselect);
            mTv5.setBackgroundResource(R.drawable.unselect);
            mTv6.setBackgroundResource(R.drawable.unselect);
            mTv7.setBackgroundResource(R.drawable.unselect);
            mTv8.setBackgroundResource(R.drawable.unselect);
            mTv9.setBackgroundResource(R.drawable.unselect);
            mTv10.setBackgroundResource(R.drawable.unselect);
            mTv11.setBackgroundResource(R.drawable.unselect);
            mTv12.setBackgroundResource(R.drawable.unselect);
            mTv13.setBackgroundResource(R.drawable.unselect);
            mTv14.setBackgroundResource(R.drawable.unselect);
            mTv15.setBackgroundResource(R.drawable.unselect);
            mTv16.setBackgroundResource(R.drawable.unselect);
            mTv17.setBackgroundResource(R.drawable.unselect);
            mTv18.setBackgroundResource(R.drawable.unselect);
            mTv19.setBackgroundResource(R.drawable.unselect);
            mTv1.setTextColor(Color.BLACK);
            mTv2.setTextColor(Color.BLACK);
            mTv3.setTextColor(Color.BLACK);
            mTv4.setTextColor(Color.BLACK);
            mTv5.setTextColor(Color.BLACK);
            mTv6.setTextColor(Color.BLACK);
            mTv7.setTextColor(Color.BLACK);
            mTv8.setTextColor(Color.BLACK);
            mTv9.setTextColor(Color.BLACK);
            mTv10.setTextColor(Color.BLACK);
            mTv11.setTextColor(Color.BLACK);
            mTv12.setTextColor(Color.BLACK);
            mTv13.setTextColor(Color.BLACK);
            mTv14.setTextColor(Color.BLACK);
            mTv15.setTextColor(Color.BLACK);
            mTv16.setTextColor(Color.BLACK);
            mTv17.setTextColor(Color.BLACK);
            mTv18.setTextColor(Color.BLACK);
            mTv19.setTextColor(Color.BLACK);
            // Empties the name box; its TextWatcher fires and sets an adapter on the full list
            // before the next lines set another.
            mEtSousuo.setText("");
            mPokemonAdapter = new PokemonLvAdapter(getApplicationContext(), mPokemonBean);
            mPokemonBean2 = mPokemonBean;
            mLvPokemon.setAdapter(mPokemonAdapter);
        }
        // No type flag left on: show the saved snapshot. For example, turning type 5 on and then
        // off again returns to the list that was shown before type 5.
        if (unselectedAfter == 18) {
            mPokemonAdapter = new PokemonLvAdapter(getApplicationContext(), mPokemonBean2);
            mLvPokemon.setAdapter(mPokemonAdapter);
        } else {
            // Reached after "all" only if some type had been on; the flags are cleared by then, so
            // the start list is the full list, no filter runs, and the full list stays shown.
            PokemonBean pokemonBean3 = new PokemonBean();
            // Switching a type on narrows the list already shown, which already matches the
            // earlier types; switching one off starts again from the snapshot and reapplies the
            // types still on.
            if (mFlag[pos - 1]) {
                pokemonBean3.setList(mPokemonAdapter.getmPokemonBean().getList());
            } else {
                pokemonBean3.setList(mPokemonBean2.getList());

            }
            //按每个已选属性依次筛选
            for (int j = 0; j < 18; j++) {
                if (mFlag[j]) {
                    List<PokemonBean.ListBean> list = new ArrayList<PokemonBean.ListBean>();
                    for (int i = 0; i < pokemonBean3.getList().size(); i++) {
                        if (pokemonBean3.getList().get(i).getTYPE1() == j + 1 || pokemonBean3.getList().get(i).getTYPE2() == j + 1) {
                            list.add(pokemonBean3.getList().get(i));
                        }
                    }
                    pokemonBean3.setList(list);
                    // The adapter is replaced after each filter pass, so the list shown in the end
                    // is the one left after the last selected type.
                    mPokemonAdapter = new PokemonLvAdapter(getApplicationContext(), pokemonBean3);
                    mLvPokemon.setAdapter(mPokemonAdapter);
                }
            }
        }
    }
}
