// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.common.framework.properties;

import java.util.List;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

/** The item is its own builder; the host sets its current value by key. */
public class PropertyConfigItem {
    private String key;
    private List<String> defaultValues;
    private String currentValue;

    public static PropertyConfigItem builder() {
        return new PropertyConfigItem();
    }

    public PropertyConfigItem key(String key) {
        this.key = key;
        return this;
    }

    public PropertyConfigItem mlName(MultiLangEnumBridge name) {
        return this;
    }

    public PropertyConfigItem mlDesc(List<MultiLangEnumBridge> desc) {
        return this;
    }

    public PropertyConfigItem mlSourceNames(List<MultiLangEnumBridge> names) {
        return this;
    }

    public PropertyConfigItem sourceValues(List<String> values) {
        return this;
    }

    public PropertyConfigItem defaultValues(List<String> defaultValues) {
        this.defaultValues = defaultValues;
        return this;
    }

    public PropertyConfigItem checkers(List<PropertyChecker> checkers) {
        return this;
    }

    public PropertyConfigItem mustInput(boolean mustInput) {
        return this;
    }

    public PropertyConfigItem build() {
        return this;
    }

    public String getKey() {
        return key;
    }

    /** null falls back to the default value. */
    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public boolean getCurrentValueAsBoolean() {
        return Boolean.parseBoolean(currentValue != null ? currentValue : defaultValues.get(0));
    }
}
