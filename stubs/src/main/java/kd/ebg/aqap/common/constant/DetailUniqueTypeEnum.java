// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.common.constant;

public enum DetailUniqueTypeEnum {
    STRING;

    public String getType() {
        return name();
    }
}
