/*
 * Shows every entry of a PokemonBean's list as a ListView row with icon, number, name, one or two
 * type labels and HP/ATK values. Rows are recycled through a ViewHolder kept in the view tag.
 * getView loads each icon from the app assets by entry ID, turns the numeric type codes into names
 * through mType, and colours those labels with JsonString.setColor.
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
import cn.meldarix.pokemonquesthelper.bean.PokemonBean;

import java.io.IOException;
import java.io.InputStream;

public class PokemonLvAdapter extends BaseAdapter {

    private Context mContext;

    private PokemonBean mPokemonBean;

    /**
     * Type names indexed by type code minus one, so codes run from 1 to 18; code 10, for example,
     * reads mType[9].
     */
    private String[] mType = new String[]{"一般", "格斗", "飞行", "毒", "地面", "岩石", "虫", "幽灵", "钢", "火", "水", "草", "电", "超能力", "冰", "龙", "恶", "妖精"};

    /**
     * Taken from the context once, so each getView call can open icon files without fetching it
     * again.
     */
    private AssetManager mAssetManager;


    public PokemonLvAdapter(Context mContext, PokemonBean mPokemonBean) {
        this.mContext = mContext;
        this.mPokemonBean = mPokemonBean;

        mAssetManager = mContext.getAssets();
    }

    /**
     * Returns the same bean the rows are drawn from, so callers read exactly the entries on
     * screen.
     */
    public PokemonBean getmPokemonBean() {
        return mPokemonBean;
    }


    @Override
    public int getCount() {
        return mPokemonBean.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return mPokemonBean.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_pokemon_info, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            // The icon path comes from the entry ID, e.g. ID 25 opens pokemonicons/pokemon_25.png;
            // if opening fails, the IOException is printed and this row's image is not set.
            InputStream inputStream = mAssetManager.open("pokemonicons/pokemon_" + mPokemonBean.getList().get(position).getID() + ".png");
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            viewHolder.mImgTouxiang.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        viewHolder.mTvPokemon.setText(mPokemonBean.getList().get(position).getNO());

        viewHolder.mTvPokemonName.setText(mPokemonBean.getList().get(position).getPOKEMON());

        viewHolder.mTvShuxing1.setText(mType[mPokemonBean.getList().get(position).getTYPE1() - 1]);
        JsonString.setColor(mPokemonBean.getList().get(position).getTYPE1(), viewHolder.mTvShuxing1);
        // A second type code of 0 means the entry has a single type, so the second label is
        // hidden; the else branch must make it visible again, because a recycled row may have
        // hidden it.
        if (mPokemonBean.getList().get(position).getTYPE2() == 0) {
            viewHolder.mTvShuxing2.setVisibility(View.GONE);
        } else {
            viewHolder.mTvShuxing2.setVisibility(View.VISIBLE);
            viewHolder.mTvShuxing2.setText(mType[mPokemonBean.getList().get(position).getTYPE2() - 1]);
            JsonString.setColor(mPokemonBean.getList().get(position).getTYPE2(), viewHolder.mTvShuxing2);
        }

        // Puts the values on the line after the label, e.g. HP 120 and ATK 90 show as HP/ATK then
        // 120/90.
        viewHolder.mTvNum.setText("HP/ATK\n" + mPokemonBean.getList().get(position).getHP() + "/" + mPokemonBean.getList().get(position).getATK());
        return convertView;
    }

    /**
     * Caches the row's child views, so findViewById runs once per inflated row rather than on
     * every bind.
     */
    public static class ViewHolder {
        public View rootView;
        public TextView mTvPokemon;
        public ImageView mImgTouxiang;
        public TextView mTvPokemonName;
        public TextView mTvShuxing1;
        public TextView mTvShuxing2;
        public TextView mTvNum;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mTvPokemon = rootView.findViewById(R.id.tv_pokemon);
            this.mImgTouxiang = rootView.findViewById(R.id.img_touxiang);
            this.mTvPokemonName = rootView.findViewById(R.id.tv_pokemon_name);
            this.mTvShuxing1 = rootView.findViewById(R.id.tv_shuxing1);
            this.mTvShuxing2 = rootView.findViewById(R.id.tv_shuxing2);
            this.mTvNum = rootView.findViewById(R.id.tv_num);
        }

    }
}
