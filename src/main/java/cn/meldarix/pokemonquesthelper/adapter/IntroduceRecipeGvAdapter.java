/*
 * Shows the ingredients of one recipe as grid cells, each with a count and a material icon. Each
 * entry string packs both: its first character is the count and the rest is a material key.
 * initializeViews maps that key to an icon file under recipe/ in assets. IntroduceRecipeLvAdapter
 * builds one of these per recipe from the recipe's space-separated parts.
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
import android.widget.TextView;

import cn.meldarix.pokemonquesthelper.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Info：介绍配方Gridview适配器
 */

public class IntroduceRecipeGvAdapter extends BaseAdapter {
    private List<String> objects = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    private AssetManager mAssetManager;
    /**
     * With this constructor the list stays empty, so getCount is 0, getView is never reached and
     * no AssetManager is needed.
     */
    public IntroduceRecipeGvAdapter(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }
    public IntroduceRecipeGvAdapter(List<String> objects,Context context){
        this.objects = objects;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.mAssetManager = context.getAssets();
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
            convertView=layoutInflater.inflate(R.layout.item_grid_introduce_recipe,null);
            // Each cell is fixed at 108 px high on first inflation, and recycled cells keep it.
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 108));
            // The holder is stored only here and read back from the tag on every bind, whether the
            // view is new or recycled.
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
        //去除标识，显示数量
        viewHolder.tvRecipeNum.setText("x"+recipe.substring(0,1));
        String fileName = "recipe/";
        //设置图标
        switch (recipe.substring(1)){
            case "小红":{
                fileName += "Item_Red_C.png";
                break;
            }
            case "大红":{
                fileName += "Item_Red_UC.png";
                break;
            }
            case "小黄":{
                fileName += "Item_Yellow_C.png";
                break;
            }
            case "大黄":{
                fileName += "Item_Yellow_UC.png";
                break;
            }
            case "小灰":{
                fileName += "Item_Gray_C.png";
                break;
            }
            case "大灰":{
                fileName += "Item_Gray_UC.png";
                break;
            }
            case "小蓝":{
                fileName += "Item_Blue_C.png";
                break;
            }
            case "大蓝":{
                fileName += "Item_Blue_UC.png";
                break;
            }
            case "小彩":{
                fileName += "Item_Rainbow_R.png";
                break;
            }
            case "大彩":{
                fileName += "Item_Mystic_R.png";
                break;
            }
        }
        //获取资源
        Bitmap bitmap = null;
        // A key with no matching case leaves the path as "recipe/"; if opening fails, the
        // exception is printed and the cell keeps whatever icon it showed before.
        try{
            InputStream inputStream = mAssetManager.open(fileName);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            viewHolder.imgRecipeIcon.setImageBitmap(bitmap);
        }catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * ViewHolder 类
     */
    protected class ViewHolder {
        /**
         * 用于显示材料数量
         */
        private TextView tvRecipeNum;
        /**
         * 用于显示材料图标
         */
        private ImageView imgRecipeIcon;
        public ViewHolder(View rootView) {
            this.imgRecipeIcon = rootView.findViewById(R.id.img_recipe_icon);
            this.tvRecipeNum = rootView.findViewById(R.id.tv_recipe_num);
        }
    }
}
