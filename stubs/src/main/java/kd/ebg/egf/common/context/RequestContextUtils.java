// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.egf.common.context;

import java.util.HashMap;
import java.util.Map;

/** The current request's bank parameters (login settings) and charset, set by the host. */
public class RequestContextUtils {
    private static final Map<String, String> bankParameters = new HashMap<>();
    private static String charset;

    public static String getBankParameterValue(String key) {
        return bankParameters.get(key);
    }

    public static void setBankParameterValue(String key, String value) {
        bankParameters.put(key, value);
    }

    public static String getCharset() {
        return charset;
    }

    public static void setCharset(String charset) {
        RequestContextUtils.charset = charset;
    }
}
