// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.egf.common.model.bank.login;

/**
 * set2IntegerPort and set2ReadOnly change nothing here, unlike the platform's, which marks the
 * setting.
 */
public class BankLoginConfig {
    private final String key;
    private final String defaultValue;

    public BankLoginConfig(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public BankLoginConfig set2IntegerPort() {
        return this;
    }

    public BankLoginConfig set2ReadOnly() {
        return this;
    }

    public String getKey() {
        return key;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
