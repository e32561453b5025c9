/*
 * Gson envelope: the errno and errmsg keys map onto code and msg, and data holds the typed
 * payload.
 */
package net.sourceforge.jalvovia.model;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {

    @SerializedName("errno")
    public String code;
    @SerializedName("errmsg")
    public String msg;
    public T data;
}
