// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.egf.common.framework.conf;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

/**
 * Both methods ignore the name, description and flags and keep only key and default value, unlike
 * the platform, whose config also carries them.
 */
public class BankLoginConfigUtil {

    public static BankLoginConfig getMlBankLoginConfig(String key, MultiLangEnumBridge name, String defaultValue) {
        return new BankLoginConfig(key, defaultValue);
    }

    public static BankLoginConfig getMlBankLoginConfig(String key, MultiLangEnumBridge name, MultiLangEnumBridge desc,
                                                       String defaultValue, boolean a, boolean b) {
        return new BankLoginConfig(key, defaultValue);
    }
}
