// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.common.core.utils;

/** Joins an id and a message around "_KD_" and splits such a text back. */
public class BizNoUtil {
    private static final String KD = "_KD_";

    public static String cont(String id, String msg) {
        return id + KD + msg;
    }

    public static String getId(String text) {
        return text.substring(0, text.indexOf(KD));
    }

    public static String getMsg(String text) {
        return text.substring(text.indexOf(KD) + KD.length());
    }
}
