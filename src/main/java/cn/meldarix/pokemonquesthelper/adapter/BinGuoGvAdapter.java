/*
 * Renders one bingo entry's pokemon as grid cells. The adapter is bound to entry index item of
 * mBinGuo, and reads that entry's pokemon list for the count, the items and each cell. Each cell
 * shows the pokemon name and an icon loaded from assets. It carries the pokemon id as a tag on its
 * clickable layout, so the shared MyClick listener can tell cells apart. BinGuoLvAdapter builds
 * one of these per list row.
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
import cn.meldarix.pokemonquesthelper.bean.BinGuoBean;
import cn.meldarix.pokemonquesthelper.view.MyClick;

import java.io.IOException;
import java.io.InputStream;

/**
 * Info:宾果GridView适配器
 */
public class BinGuoGvAdapter extends BaseAdapter {

    private Context mContext;
    private BinGuoBean mBinGuo;
    private MyClick mMyClick;
    private AssetManager mAssetManager;
    /**
     * Index into mBinGuo.getList() that names which entry this grid shows; every count and lookup
     * goes through it.
     */
    private int item;
    public BinGuoGvAdapter(Context mContext, BinGuoBean mBinGuo,int item) {
        this.mContext = mContext;
        this.mBinGuo = mBinGuo;
        this.item = item;
    }


    /**
     * BinGuoLvAdapter uses this constructor; it also caches the AssetManager that getView needs to
     * open icons.
     */
    public BinGuoGvAdapter(Context mContext, BinGuoBean mBinGuo, int item, MyClick mMyClick) {
        this.mContext = mContext;
        this.mBinGuo = mBinGuo;
        this.mAssetManager = mContext.getAssets();
        this.item = item;
        this.mMyClick = mMyClick;
    }

    @Override
    public int getCount() {
        return mBinGuo.getList().get(item).getPokemon_id_list().size();
    }

    @Override
    public Object getItem(int position) {
        return mBinGuo.getList().get(item).getPokemon_id_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_binguo_pokemon,null);
            // Fixes each cell at 150 px high and full column width, set once on inflation so
            // recycled cells keep it.
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        viewHolder.mTvBinguoName.setText(mBinGuo.getList().get(item).getPokemon_id_list().get(position).getPokemon_name());

        viewHolder.mLyBinGuoItem.setOnClickListener(mMyClick);
        // The tag is the pokemon id as an Integer, read back by the listener to know which pokemon
        // was tapped.
        viewHolder.mLyBinGuoItem.setTag(Integer.valueOf(mBinGuo.getList().get(item).getPokemon_id_list().get(position).getPokemon_id()));
        //获取资源
        Bitmap bitmap = null;
        try{
            // The icon path is built from the id, e.g. id 25 opens "pokemonicons/pokemon_25.png";
            // if the asset is missing, the IOException is printed and the image is left as it was.
            InputStream inputStream = mAssetManager.open("pokemonicons/pokemon_" + mBinGuo.getList().get(item).getPokemon_id_list().get(position).getPokemon_id() + ".png");
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            viewHolder.mImgIcon.setImageBitmap(bitmap);
        }catch (IOException e) {
            e.printStackTrace();
        }

        return convertView;
    }


    public static class ViewHolder{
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
