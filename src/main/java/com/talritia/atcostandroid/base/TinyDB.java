package com.talritia.atcostandroid.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Object store for the signed-in user (USER) and the local cart (CART). Values are kept as Gson
 * JSON strings in a preferences file of their own, so clearing SharedPrefUtil's file does not
 * reach them.
 */
public class TinyDB {

    public static final String USER = "user";
    public static final String CART = "cart";

    private static TinyDB instance;
    // defining pref file name, separate from SharedPrefUtil's
    private static String prefName = "com.calance.talritia.tinydb";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private TinyDB(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * The store is created once, from the first context. Later calls return the same instance
     * whatever context they pass.
     */
    public static synchronized TinyDB getInstance(Context context) {
        if (instance == null) {
            instance = new TinyDB(context);
        }
        return instance;
    }

    /**
     * commit() writes before returning, so the next read sees the new value.
     */
    public void putObject(String key, Object object) {
        preferences.edit().putString(key, gson.toJson(object)).commit();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public Object getObject(String key, Class<?> classOfT) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, classOfT);
    }

    public void putListObject(String key, ArrayList<?> list) {
        preferences.edit().putString(key, gson.toJson(list)).commit();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public <T> ArrayList<T> getListObject(String key, Class<T> classOfT) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, classOfT).getType());
    }
}
