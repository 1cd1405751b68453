/*
 * Static helpers for the activities. Two methods read an asset by base name (one adds ".txt", the
 * other ".json") and return its bytes decoded as UTF-8. setColor styles a TextView for a numeric
 * type from 1 to 18 using the matching colour resource. None of the methods keeps state between
 * calls.
 */
package cn.meldarix.pokemonquesthelper;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class JsonString {

    /**
     * 获取Assets中指定txt文件
     */
    public static String readAssetsTxt(Context context, String fileName){
        // On any IOException, such as a missing asset, nothing is thrown: the trace is printed and
        // a fixed error message is returned, so a caller gets that message in place of the file
        // text.
        try {
            //Return an AssetManager instance for your application's package
            InputStream is = context.getAssets().open(fileName+".txt");
            // The buffer size comes from available(), the byte count the stream reports as
            // readable without blocking, and a single read call fills it.
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            String text = new String(buffer, "utf-8");
            return text;
        } catch (IOException e) {
            e.printStackTrace();
            return "读取错误，请检查文件名";
        }

    }

    /**
     * 获取Assets中指定json文件
     */
    public static String readAssetsJson(Context context, String fileName){
        // Same steps as readAssetsTxt except that the name gets a ".json" suffix, and a failure
        // returns the same error string instead of throwing.
        try {
            //Return an AssetManager instance for your application's package
            InputStream is = context.getAssets().open(fileName+".json");
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            String text = new String(buffer, "utf-8");
            return text;
        } catch (IOException e) {
            e.printStackTrace();
            return "读取错误，请检查文件名";
        }

    }

    /**
     * 按属性类型设置背景颜色
     */
    public static void setColor(int type, TextView tv)
    {
        // White text is set for every type, including values outside 1–18; those values keep their
        // current background because the default case does nothing.
        tv.setTextColor(Color.WHITE);
        // Each type number n from 1 to 18 selects the colour resource typen, e.g. type 7 sets
        // R.color.type7 as the background.
        switch (type){
            case 1:
                tv.setBackgroundResource(R.color.type1);
                break;
            case 2:
                tv.setBackgroundResource(R.color.type2);
                break;
            case 3:
                tv.setBackgroundResource(R.color.type3);
                break;
            case 4:
                tv.setBackgroundResource(R.color.type4);
                break;
            case 5:
                tv.setBackgroundResource(R.color.type5);
                break;
            case 6:
                tv.setBackgroundResource(R.color.type6);
                break;
            case 7:
                tv.setBackgroundResource(R.color.type7);
                break;
            case 8:
                tv.setBackgroundResource(R.color.type8);
                break;
            case 9:
                tv.setBackgroundResource(R.color.type9);
                break;
            case 10:
                tv.setBackgroundResource(R.color.type10);
                break;
            case 11:
                tv.setBackgroundResource(R.color.type11);
                break;
            case 12:
                tv.setBackgroundResource(R.color.type12);
                break;
            case 13:
                tv.setBackgroundResource(R.color.type13);
                break;
            case 14:
                tv.setBackgroundResource(R.color.type14);
                break;
            case 15:
                tv.setBackgroundResource(R.color.type15);
                break;
            case 16:
                tv.setBackgroundResource(R.color.type16);
                break;
            case 17:
                tv.setBackgroundResource(R.color.type17);
                break;
            case 18:
                tv.setBackgroundResource(R.color.type18);
                break;
            default:
                break;
        }
    }

}
