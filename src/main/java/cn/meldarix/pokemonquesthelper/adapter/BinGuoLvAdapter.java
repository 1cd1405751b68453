/*
 * Lists bingo entries, one row each, showing the entry's text with a nested grid of its pokemon.
 * For each row, getView creates a fresh BinGuoGvAdapter bound to that row's position, so a
 * recycled row gets the grid for its new entry. The click listener given here is handed down
 * unchanged to every grid.
 */
package cn.meldarix.pokemonquesthelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.meldarix.pokemonquesthelper.R;
import cn.meldarix.pokemonquesthelper.bean.BinGuoBean;
import cn.meldarix.pokemonquesthelper.view.MyClick;
import cn.meldarix.pokemonquesthelper.view.MyGridView;

/**
 * Info：宾果ListView适配器
 */
public class BinGuoLvAdapter extends BaseAdapter {

    private Context mContext;
    private BinGuoBean mBinGuo;
    private MyClick mMyClick;

    public BinGuoLvAdapter(Context mContext, BinGuoBean mBinGuo) {
        this.mContext = mContext;
        this.mBinGuo = mBinGuo;
    }


    /**
     * clickListener is only stored here and passed to each nested grid adapter, which sets it on
     * every pokemon cell.
     */
    public BinGuoLvAdapter(Context mContext, BinGuoBean mBinGuo, MyClick clickListener) {
        this.mContext = mContext;
        this.mBinGuo = mBinGuo;
        this.mMyClick = clickListener;
    }

    @Override
    public int getCount() {
        return mBinGuo.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return mBinGuo.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_binguo_info,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        viewHolder.mTvBinguo.setText(mBinGuo.getList().get(position).getBINGUO());
        // A new grid adapter per bind, with position as the entry index, replaces whatever grid
        // the recycled row showed before.
        BinGuoGvAdapter binGuoGvAdapter = new BinGuoGvAdapter(mContext,mBinGuo,position, mMyClick);
        viewHolder.mGvBinguo.setAdapter(binGuoGvAdapter);
        return convertView;
    }

    public static class ViewHolder{
        public View rootView;
        public TextView mTvBinguo;
        public GridView mGvBinguo;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mTvBinguo = rootView.findViewById(R.id.tv_binguo);
            // The cast needs MyGridView to be the view type declared for gv_binguo in the layout.
            this.mGvBinguo = (MyGridView) rootView.findViewById(R.id.gv_binguo);
        }
    }
}
