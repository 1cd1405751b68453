/*
 * Lists the entries read from the BinGuo asset file and filters them as the user types in the
 * search box. initView parses the asset text with Gson into one BinGuoBean, which stays as the
 * unfiltered source. Every text change builds a fresh adapter over either that bean or a filtered
 * copy. A tap on a row opens IntroduceActivity with the position value handed to the click
 * callback as PokemonId.
 */
package cn.meldarix.pokemonquesthelper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.meldarix.pokemonquesthelper.adapter.BinGuoLvAdapter;
import cn.meldarix.pokemonquesthelper.bean.BinGuoBean;
import cn.meldarix.pokemonquesthelper.view.FastBlurUtils;
import cn.meldarix.pokemonquesthelper.view.MyClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BinGuoActivity extends AppCompatActivity {

    private BinGuoBean       mBinGuo;
    private BinGuoBean       mBinGuo1;
    private BinGuoLvAdapter  mBinGuoListAdapter;
    private EditText         mEtBinguoSearch;
    private ListView         mLvBingo;
    private MyClick          mMyClick;
    private LinearLayout     mLyBinguo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binguo);
        FastBlurUtils.alphaTask(this);
        initView();
        // initView must run first because it assigns mLyBinguo. The top padding is the value
        // returned by FastBlurUtils.getStatusBarHight.
        mLyBinguo.setPadding(5, FastBlurUtils.getStatusBarHight(this), 5, 5);
    }

    private void initView() {
        mLvBingo = findViewById(R.id.lv_bingo);
        String json = JsonString.readAssetsTxt(this, "BinGuo");
        mBinGuo = new Gson().fromJson(json, BinGuoBean.class);
        // The same callback object is passed to every adapter this screen builds, so rows in a
        // filtered list open IntroduceActivity the same way as rows in the full list.
        mMyClick = new MyClick() {
            @Override
            public void myClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("PokemonId", position);
                Intent intent = new Intent(BinGuoActivity.this, IntroduceActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        mBinGuoListAdapter = new BinGuoLvAdapter(BinGuoActivity.this, mBinGuo, mMyClick);
        mLvBingo.setAdapter(mBinGuoListAdapter);
        mEtBinguoSearch = findViewById(R.id.et_binguo_search);
        mEtBinguoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the search box restores the complete list from the bean parsed at
                // start.
                if (s.toString().equals("")) {
                    mBinGuo1 = mBinGuo;
                    mBinGuoListAdapter = new BinGuoLvAdapter(getApplicationContext(), mBinGuo1, mMyClick);
                    mLvBingo.setAdapter(mBinGuoListAdapter);
                } else {
                    // Each non-empty query filters the full list again rather than the previous
                    // result, so deleting characters widens the match.
                    mBinGuo1 = new BinGuoBean();
                    List<BinGuoBean.ListBean> binGuoListBeanList = new ArrayList<>();
                    for (int i = 0; i < mBinGuo.getList().size(); i++) {
                        // This is a case-sensitive substring test: an entry is kept when the query
                        // appears anywhere in its BINGUO text.
                        if (mBinGuo.getList().get(i).getBINGUO().indexOf(s.toString()) != -1) {
                            binGuoListBeanList.add(mBinGuo.getList().get(i));
                        }
                    }
                    mBinGuo1.setList(binGuoListBeanList);
                    mBinGuoListAdapter = new BinGuoLvAdapter(getApplicationContext(), mBinGuo1, mMyClick);
                    mLvBingo.setAdapter(mBinGuoListAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mLyBinguo = findViewById(R.id.ly_binguo);
    }
}
