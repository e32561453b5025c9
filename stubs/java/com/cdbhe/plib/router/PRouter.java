/*
 * Stand-in for PRouter (com.cdbhe.plib), which no registry here serves: only the members this app
 * calls. Opens an Activity with the given values as Intent extras, and keeps them as the latest
 * navigation's values, which the opened screen reads through the static getters.
 */
package com.cdbhe.plib.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public class PRouter {
    private static Bundle latest = new Bundle();

    private final Bundle values = new Bundle();

    public static PRouter getInstance() {
        return new PRouter();
    }

    public PRouter withString(String key, String value) {
        values.putString(key, value);
        return this;
    }

    public PRouter withInt(String key, int value) {
        values.putInt(key, value);
        return this;
    }

    public PRouter withBoolean(String key, boolean value) {
        values.putBoolean(key, value);
        return this;
    }

    public PRouter withSerializable(String key, Serializable value) {
        values.putSerializable(key, value);
        return this;
    }

    public void navigation(Context context, Class<?> target) {
        latest = values;
        Intent intent = new Intent(context, target);
        intent.putExtras(values);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String getString(String key) {
        return latest.getString(key);
    }

    public static int getInt(String key) {
        return latest.getInt(key);
    }

    public static Serializable getSerializable(String key) {
        return latest.getSerializable(key);
    }
}
