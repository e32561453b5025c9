/*
 * Parameters for a payment call. Because package is a Java keyword, @SerializedName maps that JSON
 * key onto packageStr.
 */
package net.sourceforge.jalvovia.model;

import com.google.gson.annotations.SerializedName;

public class PayResultModel {

    public String result;
    public String appid;
    public String noncestr;
    @SerializedName("package")
    public String packageStr;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
}
