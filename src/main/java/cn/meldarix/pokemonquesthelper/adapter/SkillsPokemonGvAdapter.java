/*
 * Fills the grid inside one skill row with the Pokemon that have that skill. The adapter keeps the
 * whole SkillsBean plus the row index item, and its count, item lookup and bind all read
 * getList().get(item).getPokemon_id_list(). Each cell shows an asset icon and a name, and its
 * clickable layout is tagged with the Pokemon ID, so the shared MyClick listener can tell the
 * cells apart.
 */
package cn.meldarix.pokemonquesthelper.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.meldarix.pokemonquesthelper.R;
import cn.meldarix.pokemonquesthelper.bean.SkillsBean;
import cn.meldarix.pokemonquesthelper.view.MyClick;

import java.io.IOException;
import java.io.InputStream;

public class SkillsPokemonGvAdapter extends BaseAdapter {

    private Context mContext;

    private SkillsBean mSkillInfoBean;

    /**
     * Index, in mSkillInfoBean's list, of the skill whose Pokemon this grid shows; it must be a
     * valid index, since every method reads through it.
     */
    private int item = 0;

    private MyClick mMyClick;

    private AssetManager mAssetManager;

    public SkillsPokemonGvAdapter(Context mContext, SkillsBean mSkillInfoBean, int item, MyClick mMyClick) {
        this.mContext = mContext;
        this.mSkillInfoBean = mSkillInfoBean;
        this.item = item;
        this.mMyClick = mMyClick;
        mAssetManager = mContext.getAssets();
    }

    @Override
    public int getCount() {
        return mSkillInfoBean.getList().get(item).getPokemon_id_list().size();
    }

    @Override
    public Object getItem(int i) {
        return mSkillInfoBean.getList().get(item).getPokemon_id_list().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_skills_pokemon, null);
            // Gives each new cell the full column width and a height of 140 pixels; recycled cells
            // keep these params.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 140));
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTvBinguoName.setText(mSkillInfoBean.getList().get(item).getPokemon_id_list().get(i).getPokemon_name());

        // Listener and tag are set on every bind, not only on inflation, because a recycled cell's
        // tag would otherwise still hold the previous Pokemon's ID.
        viewHolder.mLyBinGuoItem.setOnClickListener(mMyClick);
        viewHolder.mLyBinGuoItem.setTag(mSkillInfoBean.getList().get(item).getPokemon_id_list().get(i).getPokemon_id());

        try {
            // Uses the same icon path scheme as the Pokemon list, keyed by Pokemon ID; if opening
            // fails, the exception is printed and the cell image is not set.
            InputStream inputStream = mAssetManager.open("pokemonicons/pokemon_" + mSkillInfoBean.getList().get(item).getPokemon_id_list().get(i).getPokemon_id() + ".png");
            Bitmap bmp = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            viewHolder.mImgIcon.setImageBitmap(bmp);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Holds the cell's views, so findViewById runs only when the cell is first inflated.
     */
    public static class ViewHolder {
        public View rootView;
        public ImageView mImgIcon;
        public TextView mTvBinguoName;
        public LinearLayout mLyBinGuoItem;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mImgIcon = rootView.findViewById(R.id.img_icon);
            this.mTvBinguoName = rootView.findViewById(R.id.tv_binguo_name);
            this.mLyBinGuoItem = rootView.findViewById(R.id.ly_binguo_item);
        }

    }
}
