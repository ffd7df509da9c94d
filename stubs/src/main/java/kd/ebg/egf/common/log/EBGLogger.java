// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.egf.common.log;

/** The stand-in logs nothing. */
public class EBGLogger {
    private static final EBGLogger INSTANCE = new EBGLogger();

    public static EBGLogger getInstance() {
        return INSTANCE;
    }

    public EBGLogger getLogger(Class<?> type) {
        return this;
    }
}
