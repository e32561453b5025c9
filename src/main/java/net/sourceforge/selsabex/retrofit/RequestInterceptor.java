/*
 * OkHttp interceptor that adds the current user's token as the X-GaoMi-Token header on every
 * request it sees.
 */
package net.sourceforge.selsabex.retrofit;

import java.io.IOException;

import net.sourceforge.commons.log.SWLog;
import net.sourceforge.manager.UserManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Logs only whether a token exists, masking its value.
        SWLog.d("token:" + (UserManager.getInstance().getToken() != null ? "***" : null));
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // the new one.
        Request requestWithToken = originalRequest.newBuilder()
                .addHeader("X-GaoMi-Token", UserManager.getInstance().getToken())
                .build();
        return chain.proceed(requestWithToken);
    }
}
