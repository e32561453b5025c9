package net.sourceforge.utils;

import com.blankj.utilcode.util.Utils;
import com.dradato.sport.kindergarten.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.jalvovia.model.BaseResponse;

/**
 * Checks on input and replies. android.text.TextUtils is used beside it by its full name.
 */
public class TextUtils {
    /**
     * errno of a successful reply.
     */
    public static final String RESPONSE_SUCCESS = "0";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isResponseSuccess(BaseResponse response) {
        return response != null && RESPONSE_SUCCESS.equals(response.code);
    }

    /**
     * The reply's message, or the network-error text when there is none.
     */
    public static String responseMessage(BaseResponse response) {
        if (response == null || android.text.TextUtils.isEmpty(response.msg)) {
            return Utils.getApp().getString(R.string.st_net_error);
        }
        return response.msg;
    }

    /**
     * Turns the \\uXXXX escapes of a logged body into characters.
     */
    public static String unicodeToUtf8(String text) {
        Matcher matcher = UNICODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement(
                    String.valueOf((char) Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
