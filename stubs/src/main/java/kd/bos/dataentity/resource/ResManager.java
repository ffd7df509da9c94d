// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.bos.dataentity.resource;

public class ResManager {

    /** Returns the given text: the stand-in has no other languages. */
    public static String loadKDString(String text, String key, String project) {
        return text;
    }
}
