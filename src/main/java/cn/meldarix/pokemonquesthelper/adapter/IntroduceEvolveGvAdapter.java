/*
 * Shows an evolution chain as grid cells, one per EvolveBean in list order. Each cell shows a
 * stage's name and icon, plus the condition text of the following stage, so the text reads as what
 * it takes to reach the next cell. The last cell has no following stage and hides that text.
 * Tapping an icon goes to the shared MyClick listener, with the pokemon id as the icon's tag.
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

import cn.meldarix.pokemonquesthelper.R;
import cn.meldarix.pokemonquesthelper.bean.EvolveBean;
import cn.meldarix.pokemonquesthelper.view.MyClick;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Info:介绍进化GridView适配器
 */

public class IntroduceEvolveGvAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Evolution stages in chain order; index position + 1 is the stage that position evolves into.
     */
    ArrayList<EvolveBean> mJinHuaBeans;
    private AssetManager mAssetManager;
    private MyClick mMyClick;

    public IntroduceEvolveGvAdapter(Context context, ArrayList<EvolveBean> jinHuaBeans, MyClick clickListener) {
        this.mContext = context;
        this.mJinHuaBeans = jinHuaBeans;
        this.mAssetManager = context.getAssets();
        this.mMyClick = clickListener;
    }

    @Override
    public int getCount() {
        return mJinHuaBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mJinHuaBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntroduceEvolveGvAdapter.ViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_introduce_evolve,null);
            viewHolder = new IntroduceEvolveGvAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (IntroduceEvolveGvAdapter.ViewHolder)convertView.getTag();
        }
        // Reads the next stage's condition: with three stages, cell 0 shows get(1).getHow(), cell
        // 1 shows get(2).getHow(), and cell 2 gets nothing here.
        if(position < mJinHuaBeans.size() - 1){
            viewHolder.mTvJinhuaDengji.setText(mJinHuaBeans.get(position + 1).getHow());
        }
        // Stages with a null pokemon id skip the name, icon, click setup and the visibility step
        // below.
        if(mJinHuaBeans.get(position).getPokemon_id() != null){
            viewHolder.mTvJinhuaName.setText(mJinHuaBeans.get(position).getName());
            viewHolder.mImgJinhuaIcon.setOnClickListener(mMyClick);
            viewHolder.mImgJinhuaIcon.setTag(Integer.valueOf(mJinHuaBeans.get(position).getPokemon_id()));
            Bitmap bitmap = null;
            try{
                // Uses the same asset naming as the other pokemon grids, e.g. id 1 opens
                // "pokemonicons/pokemon_1.png"; a missing file only prints the stack trace.
                InputStream inputStream = mAssetManager.open("pokemonicons/pokemon_" + mJinHuaBeans.get(position).getPokemon_id() + ".png");
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                viewHolder.mImgJinhuaIcon.setImageBitmap(bitmap);
            }catch (IOException e) {
                e.printStackTrace();
            }
            // Visibility is set both ways because cells are recycled: a view bound as the last
            // cell may later be bound to a middle position.
            if(position == mJinHuaBeans.size() - 1){//将最后一个设置为空
                viewHolder.mTvJinhuaDengji.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.mTvJinhuaDengji.setVisibility(View.VISIBLE);
            }

        }
        return convertView;
    }

    public static class ViewHolder{
        public View rootView;
        public ImageView mImgJinhuaIcon;
        public TextView mTvJinhuaName;
        public TextView mTvJinhuaDengji;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mImgJinhuaIcon = rootView.findViewById(R.id.img_jinhua_icon);
            this.mTvJinhuaName = rootView.findViewById(R.id.tv_jinhua_name);
            this.mTvJinhuaDengji = rootView.findViewById(R.id.tv_jinhua_dengji);
        }
    }

}
