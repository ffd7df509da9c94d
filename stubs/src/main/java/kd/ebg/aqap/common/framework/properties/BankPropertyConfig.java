// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.common.framework.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public abstract class BankPropertyConfig {
    protected static final List<MultiLangEnumBridge> mlFalseTrueCN = Arrays.asList(
            new MultiLangEnumBridge("否", "BankPropertyConfig_0", "ebg-aqap-common"),
            new MultiLangEnumBridge("是", "BankPropertyConfig_1", "ebg-aqap-common"));
    protected static final List<String> falseTrueEN = Arrays.asList("false", "true");
    protected static final List<String> defaultFalse = Arrays.asList("false");
    protected static final PropertyChecker notNull = new PropertyChecker() {
    };

    public abstract String getBankVersionID();

    public abstract List<PropertyConfigItem> getAllPropertyConfigItems();

    /** The platform's standard items; the stand-in has none, so the list starts empty. */
    public List<PropertyConfigItem> getBankAddtionalPropertyConfigItems(boolean a, boolean b, boolean c, boolean d) {
        return new ArrayList<>();
    }
}
