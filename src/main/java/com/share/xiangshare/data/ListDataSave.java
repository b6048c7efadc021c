/*
 * Stores lists as Gson JSON strings in a private SharedPreferences file that is named when the
 * object is built, and reads them back. It also has static helpers that drop duplicate entries
 * from a list.
 */
package com.share.xiangshare.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListDataSave {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;


    public ListDataSave(Context context, String str) {
        preferences = context.getSharedPreferences(str, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Switches this object to the named file and empties it, so later reads and writes go to that
     * file.
     */
    public void DelData(Context context,String str){
        preferences = context.getSharedPreferences(str, Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Keeps the first copy of each value in order, e.g. [a, b, a, c, b] gives [a, b, c]. Each
     * contains check scans the new list, so time grows quadratically with size.
     */
    public static List<String> getStringle(List<String> datalist) {
        List<String> newlist = new ArrayList<>();
        Iterator<String> it = datalist.iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (!newlist.contains(str)) {
                newlist.add(str);
            }
        }
        return newlist;
    }

    public static ArrayList getResList(ArrayList datalist) {
        ArrayList newlist = new ArrayList();
        Iterator it = datalist.iterator();
        while (it.hasNext()) {
            Object str = it.next();
            if (!newlist.contains(str)) {
                newlist.add(str);
            }
        }
        return newlist;
    }

    // 保存List
    public <T> void setDataList(String key, List<T> datalist) {
        // A null or empty list writes nothing, so the previously stored data stays.
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        // Clears every key in the file before writing, so the file holds only the latest list.
        editor.clear();
        editor.putString(key, strJson);
        editor.commit();
    }

    // 获取List
    public <T> List<T> getDataList(String key) {
        List<T> datalist = new ArrayList<T>();
        String strJson = preferences.getString(key, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // T is erased at runtime, so Gson chooses element types from the JSON itself: strings stay
        // strings, numbers become Double and objects become maps.
        datalist = gson.fromJson(strJson, new TypeToken<List<T>>() {
        }.getType());

        return datalist;
    }
}
