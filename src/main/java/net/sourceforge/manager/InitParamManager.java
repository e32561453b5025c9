/*
 * Holds the backend's key/value settings. loadInitParams starts one request through
 * RetrofitClient, and a successful reply replaces the whole list. getParamValueByKey then scans
 * that list linearly. Before the reply lands, or after a failed or unsuccessful one, the list
 * stays as it was (empty at start), so every lookup returns null.
 */
package net.sourceforge.manager;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.InitParamModel;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

/**
 * The server's settings (key/value pairs), loaded at start.
 */
public class InitParamManager {
    private static final InitParamManager INSTANCE = new InitParamManager();
    /**
     * Starts as an empty list so that lookups made before the reply return null instead of
     * failing.
     */
    private List<InitParamModel> params = new ArrayList<>();

    public static InitParamManager getInstance() {
        return INSTANCE;
    }

    public void loadInitParams() {
        RetrofitClient.getInstance().requestInitParams(new Subscriber<BaseResponse<List<InitParamModel>>>() {
            @Override
            public void onCompleted() {

            }

            // Failures are ignored, which leaves the current list in place.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<List<InitParamModel>> response) {
                if (TextUtils.isResponseSuccess(response)) {
                    // The list is replaced only when the reply's errno equals
                    // TextUtils.RESPONSE_SUCCESS.
                    params = response.data;
                }
            }
        });
    }

    /**
     * The value stored under key, or null when the server sent none (or hasn't answered yet).
     */
    public String getParamValueByKey(String key) {
        for (InitParamModel param : params) {
            // Calling equals on the caller's key means a null key throws NullPointerException,
            // while a param whose key is null simply never matches.
            if (key.equals(param.key)) {
                return param.value;
            }
        }
        return null;
    }
}
