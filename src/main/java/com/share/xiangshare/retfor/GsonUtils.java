package com.share.xiangshare.retfor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    /**
     * 获取单例Gson
     */
    public static Gson getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * The JVM initialises this holder once, on first getInstance call, so every caller shares one
     * Gson.
     */
    private static class LazyHolder {
        private static final Gson INSTANCE = new Gson();
    }

    /**
     * JsonObject转成bean
     * @param data
     * @param cls
     * @param <T>
     * @return
     * @throws JsonSyntaxException
     */
    public static <T> T jsonToBean(JsonObject data, Class<T> cls) throws JsonSyntaxException {
        return getInstance().fromJson(data, cls);
    }

    /**
     * string转成bean
     * @param data
     * @param cls
     * @param <T>
     * @return
     * @throws JsonSyntaxException
     */
    public static <T> T jsonToBean(String data, Class<T> cls) throws JsonSyntaxException {
        return getInstance().fromJson(data, cls);
    }

    /**
     * JsonArray转成Bean的集合
     * @param data
     * @param cls
     * @param <T>
     * @return
     * @throws JsonSyntaxException
     */
    public static <T> List<T> jsonToList(JsonArray data, Class<T> cls) throws JsonSyntaxException {
        List<T> list = new ArrayList<>();
        // Elements are converted one by one; a malformed element throws and no list is returned.
        for (JsonElement object : data) {
            T t = getInstance().fromJson(object, cls);
            list.add(t);
        }
        return list;
    }

    /**
     * JsonObject转成Bean的集合
     * @param data
     * @param cls
     * @param objName
     * @param <T>
     * @return
     * @throws JsonSyntaxException
     */
    public static <T> List<T> jsonToList(JsonObject data, Class<T> cls, String objName) throws JsonSyntaxException {
        List<T> list = new ArrayList<>();
        // A missing member or an explicit JSON null gives an empty list.
        if (!data.has(objName) || data.get(objName).isJsonNull()) {
            return list;
        }
        // The value must be an array; any other JSON type throws here.
        JsonArray items = data.getAsJsonArray(objName);
        for (JsonElement item : items) {
            T t = getInstance().fromJson(item, cls);
            list.add(t);
        }
        return list;
    }

    /**
     * string转Bean集合
     * @param data
     * @param cls
     * @param <T>
     * @return
     * @throws JsonSyntaxException
     */
    public static <T> List<T> jsonToList(String data, Class<T> cls) throws JsonSyntaxException {
        List<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        // The whole string must be a JSON array at top level, otherwise getAsJsonArray throws.
        JsonArray Jarray = parser.parse(data).getAsJsonArray();
        for (JsonElement obj : Jarray) {
            T t = getInstance().fromJson(obj, cls);
            list.add(t);
        }
        return list;
    }
}
