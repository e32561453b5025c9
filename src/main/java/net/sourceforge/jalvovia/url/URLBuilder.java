package net.sourceforge.jalvovia.url;

import com.dradato.sport.kindergarten.BuildConfig;

/**
 * The backend's base URL: BuildConfig.BASE_URL, unless the system property "kindergarten.base.url"
 * points it at another host (a local backend, say). It is read when RetrofitClient is built.
 */
public class URLBuilder {
    public static final String KEY_BASE_URL = "kindergarten.base.url";
    private static final URLBuilder INSTANCE = new URLBuilder();

    public static URLBuilder ins() {
        return INSTANCE;
    }

    public String getHostUrl() {
        String url = System.getProperty(KEY_BASE_URL, BuildConfig.BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }
}
