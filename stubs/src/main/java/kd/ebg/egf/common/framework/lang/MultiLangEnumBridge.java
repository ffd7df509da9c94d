// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.egf.common.framework.lang;

public class MultiLangEnumBridge {
    private final String text;

    public MultiLangEnumBridge(String text, String key, String project) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
