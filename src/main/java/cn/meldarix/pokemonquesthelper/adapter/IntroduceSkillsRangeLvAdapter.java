/*
 * Feeds a ListView with a fixed five-row table: a header row, then one row per pot. Each pot row
 * shows the HP and ATK ranges reached by adding that pot's bonus bounds to the values given to the
 * second constructor. Rows are keyed by the strings "1" to "5". getView recycles rows through a
 * ViewHolder kept in the view tag, and initializeViews turns each key into the three cell texts.
 */
package cn.meldarix.pokemonquesthelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.meldarix.pokemonquesthelper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 置顶说明的 lv 加载
 */
public class IntroduceSkillsRangeLvAdapter extends BaseAdapter {

    /**
     * Row keys; with the first constructor this stays empty and nothing refills it, so getCount
     * returns 0 and the list shows no rows.
     */
    private List<String> mObjects = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Base attack and HP added to each pot's bounds; the first and third constructors leave both
     * at 0, so their ranges are just the raw bonuses.
     */
    private int mAtk, mHp;

    /**
     * 构造方法一
     *
     * @param mContext 上下文
     */
    public IntroduceSkillsRangeLvAdapter(Context mContext) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * 构造方法二
     *
     * @param mContext 上下文
     * @param mAtk     宝可梦攻击值
     * @param mHp      宝可梦生命值
     */
    public IntroduceSkillsRangeLvAdapter(Context mContext, int mAtk, int mHp) {

        // Fills exactly the keys initializeViews understands: "1" is the header row and "2" to "5"
        // select the pot rows.
        mObjects = new ArrayList<>();
        mObjects.add("1");
        mObjects.add("2");
        mObjects.add("3");
        mObjects.add("4");
        mObjects.add("5");


        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mAtk = mAtk;
        this.mHp = mHp;

    }

    /**
     * 构造方法
     *
     * @param mObjects        数据源
     * @param mContext        上下文
     * @param mLayoutInflater 加载器
     */
    public IntroduceSkillsRangeLvAdapter(List<String> mObjects, Context mContext, LayoutInflater mLayoutInflater) {
        // Stores the caller's list reference itself and leaves mAtk and mHp at 0.
        this.mObjects = mObjects;
        this.mContext = mContext;
        this.mLayoutInflater = mLayoutInflater;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public String getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflates a row and attaches its holder only when no view is being recycled; a recycled
        // convertView already carries its ViewHolder, so the cast below relies on every row view
        // being made here.
        if (convertView == null) {
            view = mLayoutInflater.inflate(R.layout.item_list_introduce_range, null);
            view.setTag(new ViewHolder(view));
        }
        initializeViews(getItem(position), (ViewHolder) view.getTag());
        return view;
    }

    private void initializeViews(String item, ViewHolder holder) {
        // 初始化View
        int j = 0;
        // arrMin[k] and arrMax[k] bound the bonus for arrPot[k], so the three arrays must keep
        // the same length and order.
        int[] arrMin = {100, 150, 200, 400};
        int[] arrMax = {200, 250, 300, 500};
        String[] arrPot = {"普通锅", "铜锅", "银锅", "金锅"};
        // Header row: the first cell stays blank above the pot names, and the other two label the
        // HP and ATK columns.
        if (item.equals("1")) {
            holder.tvSkillInfo1.setText("");
            holder.tvSkillInfo2.setText("100级时HP");
            holder.tvSkillInfo3.setText("100级时ATK");
        } else {
            // Maps keys "2" to "5" onto indexes 0 to 3 of the pot name and bound arrays.
            switch (item) {
                case "2":
                    j = 0;
                    break;
                case "3":
                    j = 1;
                    break;
                case "4":
                    j = 2;
                    break;
                case "5":
                    j = 3;
                    break;
                default:
                    j = -1;
                    break;
            }
            holder.tvSkillInfo1.setText(arrPot[j]);
            // Example: mHp 500 with key "4" gives j 2, so the HP cell reads 700~800; the ATK cell
            // below is built the same way from mAtk.
            holder.tvSkillInfo2.setText(String.valueOf(mHp + arrMin[j]) + "~" + String.valueOf(mHp + arrMax[j]));
            holder.tvSkillInfo3.setText(String.valueOf(mAtk + arrMin[j]) + "~" + String.valueOf(mAtk + arrMax[j]));

        }


    }

    protected class ViewHolder {

        private TextView tvSkillInfo1, tvSkillInfo2, tvSkillInfo3;

        public ViewHolder(View itemView) {
            tvSkillInfo1 = itemView.findViewById(R.id.tv_skill_info1);
            tvSkillInfo2 = itemView.findViewById(R.id.tv_skill_info2);
            tvSkillInfo3 = itemView.findViewById(R.id.tv_skill_info3);
        }
    }
}
