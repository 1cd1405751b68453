/*
 * Builds the skill list: each row shows one SkillsBean entry with its icon, type, name,
 * description, power and cooldown, plus a nested grid of the Pokemon that have the skill. Every
 * bind gives the grid a new SkillsPokemonGvAdapter. That adapter gets the same bean and the row
 * position, so it reads that skill's Pokemon list, and the shared MyClick listener, so taps in the
 * grid reach the caller. Row views are recycled through a ViewHolder kept in the view tag.
 */
package cn.meldarix.pokemonquesthelper.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.meldarix.pokemonquesthelper.JsonString;
import cn.meldarix.pokemonquesthelper.R;
import cn.meldarix.pokemonquesthelper.bean.SkillsBean;
import cn.meldarix.pokemonquesthelper.view.MyClick;
import cn.meldarix.pokemonquesthelper.view.MyGridView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 *  技能页面的listView加载
 */
public class SkillsLvAdapter extends BaseAdapter {

    private SkillsBean mSkillInfoBean;
    private Context context;
    private LayoutInflater layoutInflater;
    private String [] mType = new String[]{"一般", "格斗", "飞行", "毒", "地面", "岩石", "虫", "幽灵", "钢", "火", "水", "草", "电", "超能力", "冰", "龙", "恶", "妖精"};
    private AssetManager mAssetManager;
    /**
     * Handed to every grid adapter, so each Pokemon cell reports its taps to this one listener.
     */
    private MyClick mMyClick;

    /**
     * 构造方法
     * @param context 上下文
     */
    public SkillsLvAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 构造方法
     * @param mSkillInfoBean 数据源
     * @param context 上下文
     * @param mMyClick 监听点击
     */
    public SkillsLvAdapter(SkillsBean mSkillInfoBean, Context context, MyClick mMyClick) {
        this.mSkillInfoBean = mSkillInfoBean;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        mAssetManager = context.getAssets();
        this.mMyClick = mMyClick;
    }

    public List<SkillsBean.ListBean> getmList(){
        return mSkillInfoBean.getList();
    }

    /**
     * Replaces the list inside the shared bean, so later getCount and getItem calls, and grid
     * adapters created afterwards, all read the new entries.
     */
    public void setmList(List<SkillsBean.ListBean> mList) {
        mSkillInfoBean.setList(mList);
    }

    @Override
    public int getCount() {
        return mSkillInfoBean.getList().size();
    }

    @Override
    public SkillsBean.ListBean getItem(int position) {
        return mSkillInfoBean.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflates a row and attaches its holder only when no view is being recycled; a reused
        // view already carries its ViewHolder for the cast below.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.item_list_skills_info,null);
            view.setTag(new ViewHolder(view));
        }
        initializeViews(getItem(position),(ViewHolder) view.getTag(),position);
        return view;
    }

    /**
     * Fills one row; the type label indexes mType by type code minus one, so codes from 1 to 18
     * are expected.
     */
    private void initializeViews(SkillsBean.ListBean item, ViewHolder holder, int position) {
        // 初始化View
        holder.tvSkillType.setText(mType[item.getTYPE()-1]);
        JsonString.setColor(item.getTYPE(),holder.tvSkillType);
        holder.tvSkillName.setText(item.getSKILL());
        holder.tvSkillInfo.setText(item.getCOMMENT());
        // Power and cooldown share one TextView on two lines, e.g. ATK 30 and TIME 5 give a power
        // line ending in 30 and a cooldown line ending in 5.
        holder.tvSkillNum.setText("威力："+item.getATK()+"\n冷却时间："+item.getTIME());

        // A new grid adapter on each bind is needed because a recycled row's grid may still hold
        // another skill's adapter; the adapter finds its data by this position in the same bean,
        // so the two must match.
        SkillsPokemonGvAdapter skillsPokemonGvAdapter = new SkillsPokemonGvAdapter(context, mSkillInfoBean, position, mMyClick);
        holder.gvSkillPokemon.setAdapter(skillsPokemonGvAdapter);

        try {
            // Skill icons are loaded from assets by skill ID, e.g. ID 7 opens
            // skillicons/skill_7.png; if opening fails, the IOException is printed and this row's
            // image is not set.
            InputStream is = mAssetManager.open("skillicons/skill_" + item.getID() + ".png");
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            holder.imgSkillShow.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the row's child views, including the nested grid, so they are looked up once per
     * inflated row.
     */
    protected class ViewHolder {

        private ImageView imgSkillShow;
        private TextView tvSkillName;
        private TextView tvSkillType;
        private TextView tvSkillNum;
        private TextView tvSkillInfo;
        private MyGridView gvSkillPokemon;

        public ViewHolder(View itemView) {
            this.imgSkillShow = itemView.findViewById(R.id.img_skill_show);  // 技能图标
            this.tvSkillName = itemView.findViewById(R.id.tv_skill_name); //  技能名称
            this.tvSkillType = itemView.findViewById(R.id.tv_skill_type); //技能属性
            this.tvSkillNum = itemView.findViewById(R.id.tv_skill_num);      //技能点数
            this.tvSkillInfo = itemView.findViewById(R.id.tv_skill_info); //技能注释
            this.gvSkillPokemon = itemView.findViewById(R.id.gv_skill_pokemon);//拥有技能的宝可梦
        }
    }
}
