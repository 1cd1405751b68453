/*
 * Lists recipes, one row per string, each row holding a grid of that recipe's ingredients. A
 * recipe string is split on single spaces, and each part becomes one entry for a new
 * IntroduceRecipeGvAdapter. That adapter then parses the count and material from each part.
 */
package cn.meldarix.pokemonquesthelper.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import cn.meldarix.pokemonquesthelper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Info:介绍配方ListView适配器
 */

public class IntroduceRecipeLvAdapter extends BaseAdapter {
    private List<String> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Holds only the grid adapter made by the latest bind; each row's GridView keeps its own
     * adapter reference.
     */
    private IntroduceRecipeGvAdapter mIntroduceRecipeGvAdapter;
    public IntroduceRecipeLvAdapter(Context context,List<String> objects){
        this.context = context;
        this.objects = objects;
        layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public String getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //初始化view
        if(convertView==null){
            convertView=layoutInflater.inflate(R.layout.item_list_introduce_recipe,null);

            // Rows are fixed at 108 px high, the same height as one ingredient cell.
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 108));

            ViewHolder viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        //获取数据
        String string=getItem(position);
        //初始化其他控件
        initializeViews(string, (ViewHolder) convertView.getTag());
        //返回
        return convertView;
    }
    private void initializeViews(String recipe, ViewHolder viewHolder){
        //分割配方字符串
        String[] strings=recipe.split(" ");
        // Joins the parts with " ; " only for the debug log below, which makes the split visible
        // in logcat.
        String string="";
        for(int i=0;i<strings.length;i++){
            string+=strings[i]+" ; ";
        }
        Log.d("IntroduceRecipeLvAdapte",string);
        //将分割后的配方存入列表
        List<String> recipes=new ArrayList<>();
        for(int i=0;i<strings.length;i++){
            recipes.add(strings[i]);
        }
        //设置子适配器
        mIntroduceRecipeGvAdapter=new IntroduceRecipeGvAdapter(recipes,context);
        //设置
        viewHolder.gvIntroduceRecipe.setAdapter(mIntroduceRecipeGvAdapter);
    }
    /**
     * ViewHolder 类
     */
    protected class ViewHolder {

        private GridView gvIntroduceRecipe;//用于显示配方的Gridview
        public ViewHolder(View rootView) {
            this.gvIntroduceRecipe = rootView.findViewById(R.id.gv_introduce_recipe);

        }
    }
}
