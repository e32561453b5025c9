package net.sourceforge.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;

import net.sourceforge.jalvovia.model.UserInfo;

/**
 * The logged-in user, kept in SharedPreferences so that it survives a restart.
 */
public class UserManager {
    private static final String PREFS_NAME = "user";
    private static final String KEY_USER_INFO = "user_info";
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored user, or null when logged out.
     */
    public UserInfo getUserInfo() {
        return GsonUtils.fromJson(preferences().getString(KEY_USER_INFO, null), UserInfo.class);
    }

    /**
     * Never null: "" when logged out, as it goes into a request header.
     */
    public String getToken() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null || userInfo.token == null ? "" : userInfo.token;
    }

    public boolean isUserAuth() {
        return !getToken().isEmpty();
    }

    /**
     * Stores the user. A reply without a token (user details) keeps the stored one.
     */
    public void updateUserInfo(UserInfo userInfo) {
        if (userInfo.token == null) {
            userInfo.token = getToken();
        }
        preferences().edit().putString(KEY_USER_INFO, GsonUtils.toJson(userInfo)).apply();
    }

    public void logoutUser() {
        preferences().edit().remove(KEY_USER_INFO).apply();
    }
}
