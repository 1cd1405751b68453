/*
 * Shows a skill list parsed from a bundled JSON asset and lets the user narrow it by a name
 * substring or by type buttons, and reorder it by one of four attack or time orderings. initData
 * parses the asset into mSkillInfoBean, the master list, and shows either all of it or just the
 * entry whose ID matches a nonzero "SkillId" extra. Name search and type filtering each build a
 * new SkillsBean and a new SkillsLvAdapter, while sort reorders the current adapter's list in
 * place. Tapping an entry's callback opens IntroduceActivity with the tapped id under "PokemonId".
 */
package cn.meldarix.pokemonquesthelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.meldarix.pokemonquesthelper.adapter.SkillsLvAdapter;
import cn.meldarix.pokemonquesthelper.bean.SkillsBean;
import cn.meldarix.pokemonquesthelper.view.FastBlurUtils;
import cn.meldarix.pokemonquesthelper.view.MyClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 技能查询
 */

public class SkillsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Two drop-down panels: tv_paixu toggles mLySkillPaixu and tv_shuxing toggles mLySkillShuxin.
     * Opening either one hides the other, sort hides mLySkillPaixu and seach hides mLySkillShuxin.
     */
    private LinearLayout mLySkillPaixu;
    private LinearLayout mLySkillShuxin;
    private ListView mLvSkill;
    private TextView mTvShuxing;
    private TextView mTvPaixu;
    /**
     * Buttons mTv1 to mTv18 toggle the filter for TYPE values 1 to 18 through seach, and mTv19
     * clears every filter.
     */
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;
    private TextView mTv6;
    private TextView mTv7;
    private TextView mTv8;
    private TextView mTv9;
    private TextView mTv10;
    private TextView mTv11;
    private TextView mTv12;
    private TextView mTv13;
    private TextView mTv14;
    private TextView mTv15;
    private TextView mTv16;
    private TextView mTv17;
    private TextView mTv18;
    private TextView mTv19;

    /**
     * Each button calls sort with its own number 1 to 4, and only the pressed one gets the
     * selected background.
     */
    private TextView mTvSkillSort1;
    private TextView mTvSkillSort2;
    private TextView mTvSkillSort3;
    private TextView mTvSkillSort4;

    private EditText mEtJineng;

    /**
     * mSkillInfoBean is the master list and is not reassigned after initData. mSkillInfoBean1
     * holds the id lookup or name search result. mSkillInfoBean2 is the base list saved when the
     * first type filter is switched on, and it is shown again when the filters go back to none.
     */
    private SkillsBean mSkillInfoBean;
    private SkillsBean mSkillInfoBean1;
    private SkillsBean mSkillInfoBean2;


    private SkillsLvAdapter mSkillListAdapter;

    /**
     * Zero means no single skill was requested, so initData shows the whole list.
     */
    private int mSkillId = 0;
    private ConstraintLayout mLySkill;

    /**
     * Index k is true while type k + 1 is selected. Index 18 belongs to the reset button: seach
     * toggles it, and the reset branch then clears it with the rest.
     */
    private boolean[] mFlag = {false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false, false};

    private MyClick mMyClick;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills);

        // initView must come first, because initData sets the adapter on mLvSkill, which initView
        // looks up.
        initView();
        FastBlurUtils.getStatusBarHight(this);
        initData();

    }

    private void initData() {
        mSkillId = 0;
        Intent intent = getIntent();
        try {
            // getExtras() returns null when the intent carries no extras. The resulting exception
            // is caught and mSkillId falls back to 0, so the full list is shown.
            mSkillId = intent.getExtras().getInt("SkillId");
        } catch (Exception e) {
            e.printStackTrace();
            mSkillId = 0;
        }


        // Gson maps the asset text into SkillsBean. Name search, reset and the id lookup all start
        // again from this master object.
        String json = JsonString.readAssetsJson(SkillsActivity.this, "Skill");
        Gson gson = new Gson();
        mSkillInfoBean = gson.fromJson(json, SkillsBean.class);
        //宝可梦查询页面回调
        mMyClick = new MyClick() {
            // The adapter calls this with a pokemon id, which is passed on to IntroduceActivity in
            // a bundle.
            @Override
            public void myClick(View v, int id) {
                Bundle bundle = new Bundle();
                bundle.putInt("PokemonId", id);
                Intent intent = new Intent(SkillsActivity.this, IntroduceActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };

        // Linear scan that stops at the first matching ID. If no entry matches, the list shown is
        // empty rather than the full list.
        if (mSkillId != 0) {
            mSkillInfoBean1 = new SkillsBean();
            List<SkillsBean.ListBean> data = new ArrayList<>();

            for (int i = 0; i < mSkillInfoBean.getList().size(); i++) {
                if (mSkillInfoBean.getList().get(i).getID() == mSkillId) {
                    data.add(mSkillInfoBean.getList().get(i));
                    break;
                }
            }
            mSkillInfoBean1.setList(data);
            mSkillListAdapter = new SkillsLvAdapter(mSkillInfoBean1, getApplicationContext(), mMyClick);
            mLvSkill.setAdapter(mSkillListAdapter);
        } else {
            mSkillListAdapter = new SkillsLvAdapter(mSkillInfoBean, SkillsActivity.this, mMyClick);
            mLvSkill.setAdapter(mSkillListAdapter);

        }

    }


    /**
     * 初始化View
     */
    private void initView() {
        mTvShuxing = findViewById(R.id.tv_shuxing);
        mTvShuxing.setOnClickListener(this);
        mTvPaixu = findViewById(R.id.tv_paixu);
        mTvPaixu.setOnClickListener(this);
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


        mLySkillShuxin = findViewById(R.id.ly_skill_shuxin);
        mLySkillShuxin.setOnClickListener(this);
        mTvSkillSort1 = findViewById(R.id.tv_skill_sort1);
        mTvSkillSort1.setOnClickListener(this);
        mTvSkillSort2 = findViewById(R.id.tv_skill_sort2);
        mTvSkillSort2.setOnClickListener(this);
        mTvSkillSort3 = findViewById(R.id.tv_skill_sort3);
        mTvSkillSort3.setOnClickListener(this);
        mTvSkillSort4 = findViewById(R.id.tv_skill_sort4);
        mTvSkillSort4.setOnClickListener(this);


        mLySkillPaixu = findViewById(R.id.ly_skill_paixu);
        mLySkillPaixu.setOnClickListener(this);

        mEtJineng = findViewById(R.id.et_jineng);
        mEtJineng.setOnClickListener(this);

        mLvSkill = findViewById(R.id.lv_skill);
        mLySkill = findViewById(R.id.ly_skill);


        mEtJineng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. Both branches start from mSkillInfoBean, so an earlier sort
                // order or type filter is not carried into the result.
                String str = s.toString();
                if (str.equals("")) {
                    // Empty text shows the master list again, and mSkillInfoBean1 then refers to
                    // the same object as mSkillInfoBean.
                    mSkillInfoBean1 = mSkillInfoBean;
                    mSkillListAdapter = new SkillsLvAdapter(mSkillInfoBean1, getApplicationContext(), mMyClick);
                    mLvSkill.setAdapter(mSkillListAdapter);
                } else {
                    mSkillInfoBean1 = new SkillsBean();
                    List<SkillsBean.ListBean> data = new ArrayList<>();

                    for (int i = 0; i < mSkillInfoBean.getList().size(); i++) {
                        // The match is a plain case-sensitive substring test on SKILL. For
                        // example, typing "ab" keeps "xabc" but drops "aXb".
                        if ((mSkillInfoBean.getList().get(i).getSKILL().indexOf(s.toString())) != -1) {
                            data.add(mSkillInfoBean.getList().get(i));
                        }
                    }
                    mSkillInfoBean1.setList(data);
                    mSkillListAdapter = new SkillsLvAdapter(mSkillInfoBean1, getApplicationContext(), mMyClick);
                    mLvSkill.setAdapter(mSkillListAdapter);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * 监听点击事件
     */
    @Override
    public void onClick(View v) {
        // Views without a case here, such as the panels and the search field, fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_shuxing:
                // Pressing the same header twice closes its panel. Both branches hide the sort
                // panel so only one panel is open at a time.
                if (mLySkillShuxin.getVisibility() == View.GONE) {
                    mLySkillPaixu.setVisibility(View.GONE);
                    mLySkillShuxin.setVisibility(View.VISIBLE);
                } else {
                    mLySkillPaixu.setVisibility(View.GONE);
                    mLySkillShuxin.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_paixu:
                // This mirrors the tv_shuxing case, with the roles of the two panels swapped.
                if (mLySkillPaixu.getVisibility() == View.GONE) {
                    mLySkillShuxin.setVisibility(View.GONE);
                    mLySkillPaixu.setVisibility(View.VISIBLE);
                } else {
                    mLySkillShuxin.setVisibility(View.GONE);
                    mLySkillPaixu.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_1:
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
            case R.id.tv_19:
                seach(19, mTv19);
                break;
            case R.id.tv_skill_sort1:
                sort(1);
                break;
            case R.id.tv_skill_sort2:
                sort(2);
                break;
            case R.id.tv_skill_sort3:
                sort(3);
                break;
            case R.id.tv_skill_sort4:
                sort(4);
                break;
        }
    }

    /**
     * 根据属性查询
     */
    @SuppressLint("ResourceAsColor")
    private void seach(int sort, TextView textView) {
        // Counts the type filters that are off before this press. A count of 18 means none is
        // active, and in that case the list now on screen is saved as the base that later
        // filtering starts from. For example, a name search result stays the base for type
        // filtering.
        int unselectedBefore = 0;
        for (int i = 0; i < 18; i++) {
            if (mFlag[i] == false) {
                unselectedBefore++;
            }
        }
        if (unselectedBefore == 18) {
            mSkillInfoBean2 = new SkillsBean();
            mSkillInfoBean2.setList(mSkillListAdapter.getmList());
        }
        // sort runs from 1 to 19 and maps to index sort - 1. Pressing an active button turns its
        // filter off.
        mFlag[sort - 1] = !mFlag[sort - 1];

        // Counts the filters that are off after the toggle. Index 18 is outside the loop, so
        // pressing reset leaves unselectedAfter equal to the count from before the reset.
        int unselectedAfter = 0;
        for (int j = 0; j < 18; j++) {
            if (mFlag[j] == false) {
                unselectedAfter++;
            }
        }
        // The button's colours follow its new flag value: green on the selected background, or
        // black on the unselected one.
        if (mFlag[sort - 1] == true) {
            textView.setTextColor(Color.rgb(107, 191, 94));
            textView.setBackgroundResource(R.drawable.selected);
        } else {
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundResource(R.drawable.unselect);
        }


        mLySkillShuxin.setVisibility(View.GONE);


        // Reset clears all 19 flags and restyles all 19 buttons. It shows the master list and also
        // makes it the base in mSkillInfoBean2. If no filter was active, mSkillInfoBean2 was
        // created just above, so it exists here.
        if (sort == 19) {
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

            // After reset, the code below still runs on the old count. With no filters active it
            // shows mSkillInfoBean2, which now holds the master list. With filters active, every
            // flag is now false, so the loop applies no pass and this adapter stays on screen.
            mSkillListAdapter = new SkillsLvAdapter(mSkillInfoBean, getApplicationContext(), mMyClick);
            mSkillInfoBean2.setList(mSkillInfoBean.getList());
            mLvSkill.setAdapter(mSkillListAdapter);
        }
        // unselectedAfter == 18 means the last active type filter was just turned off, so the saved
        // base list is shown again.
        if (unselectedAfter == 18) {
            mSkillListAdapter = new SkillsLvAdapter(mSkillInfoBean2, getApplicationContext(), mMyClick);
            mLvSkill.setAdapter(mSkillListAdapter);
        } else {
            SkillsBean skillInfoBean3 = new SkillsBean();
            // Switching a type on narrows the list already shown. Switching one off starts again
            // from the saved base and reapplies the types that are still on.
            if (mFlag[sort - 1] == true) {
                skillInfoBean3.setList(mSkillListAdapter.getmList());
            } else {
                skillInfoBean3.setList(mSkillInfoBean2.getList());
            }
            // Each selected type j + 1 filters skillInfoBean3's list in turn, so passes compound.
            // The adapter is rebuilt on every pass.
            for (int j = 0; j < 18; j++) {
                if (mFlag[j] == true) {
                    List<SkillsBean.ListBean> list = new ArrayList<>();
                    for (int i = 0; i < skillInfoBean3.getList().size(); i++) {
                        // For example, a list whose TYPE values are 1, 3, 3 and 7, filtered with
                        // only flag index 2 set, keeps the two entries with TYPE 3.
                        if (skillInfoBean3.getList().get(i).getTYPE() == j + 1) {
                            list.add(skillInfoBean3.getList().get(i));
                        }
                    }
                    skillInfoBean3.setList(list);
                    mSkillListAdapter = new SkillsLvAdapter(skillInfoBean3, getApplicationContext(), mMyClick);
                    mLvSkill.setAdapter(mSkillListAdapter);
                }
            }
        }
    }

    /**
     * 技能页面排序
     */
    private void sort(final int item) {
        // Refreshes the highlight on all four buttons, so the previous choice loses its selected
        // background.
        TextView[] sortButtons = {mTvSkillSort1, mTvSkillSort2, mTvSkillSort3, mTvSkillSort4};
        for (int i = 0; i < sortButtons.length; i++) {
            if (item == i + 1) {
                sortButtons[i].setBackgroundResource(R.drawable.selected);
            } else {
                sortButtons[i].setBackgroundResource(R.drawable.unselect);
            }
        }
        mLySkillPaixu.setVisibility(View.GONE);
        // Sorts the list the current adapter holds in place and then notifies the adapter, instead
        // of building a new one. The order lasts until the next filter or search replaces the
        // adapter. Collections.sort is stable, so entries with equal keys keep their previous
        // relative order.
        Collections.sort(mSkillListAdapter.getmList(), new Comparator<SkillsBean.ListBean>() {
            @Override
            public int compare(SkillsBean.ListBean o1, SkillsBean.ListBean o2) {
                // Item 1 sorts by ATK ascending and item 2 by ATK descending. Item 3 sorts by TIME
                // descending and item 4 by TIME ascending. For example, ATK 40, 90 and 60 become
                // 40, 60, 90 under item 1 and 90, 60, 40 under item 2.
                switch (item) {
                    case 1:
                        return o1.getATK() - o2.getATK();
                    case 2:
                        return o2.getATK() - o1.getATK();
                    case 3:
                        return o2.getTIME() - o1.getTIME();
                    case 4:
                        return o1.getTIME() - o2.getTIME();
                    default:
                        return 0;
                }
            }
        });
        mSkillListAdapter.notifyDataSetChanged();
    }
}
