/*
 * Adapts a list of strings to a GridView, one TextView cell per string, in list order. The
 * constructor keeps the list reference, so getCount and getItem read it live, and item ids are
 * just positions. getView inflates a cell only when no recycled view is offered. It passes the
 * grid as parent without attaching, so the cell gets the grid's layout parameters, then sets the
 * cell's text.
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

import java.util.ArrayList;

/**
 * Info：介绍宾果GridView适配器，每个字符串一格
 */
public class IntroduceBinGuoLvAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mBinGuoList;
    /**
     * The grid that shows the cells; they are inflated with its layout parameters.
     */
    private GridView mGridView;

    public IntroduceBinGuoLvAdapter(Context context, ArrayList<String> binGuoList, GridView gridView) {
        this.mContext = context;
        this.mBinGuoList = binGuoList;
        this.mGridView = gridView;
    }

    @Override
    public int getCount() {
        return mBinGuoList.size();
    }

    @Override
    public String getItem(int position) {
        return mBinGuoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast below needs the root of this layout to be a TextView; a recycled view is
            // reused as it is and only its text changes.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_introduce_binguo, mGridView, false);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}
