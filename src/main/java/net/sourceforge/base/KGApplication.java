package net.sourceforge.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import net.sourceforge.manager.InitParamManager;

/**
 * The app: initialises utilcode and loads the server's settings at start.
 */
public class KGApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        InitParamManager.getInstance().loadInitParams();
    }
}
