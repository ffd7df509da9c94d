// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.common.framework.bank.meta.template;

import java.util.List;

import kd.ebg.aqap.common.framework.bank.meta.BankMetaDataCollector;

/** Of the descriptive settings the stand-in keeps only the charset, the one the host reads. */
public abstract class FBEMetaDataTemplate implements BankMetaDataCollector {
    private String charSet;

    public void setBankName(String bankName) {
    }

    public void setBankVersionID(String bankVersionID) {
    }

    public void setBankShortName(String bankShortName) {
    }

    public void setBankVersionName(String bankVersionName) {
    }

    public void setDescription(String description) {
    }

    public void setKeyNames(List<String> keyNames) {
    }

    public void setExchangeProtocol(String exchangeProtocol, boolean secure) {
    }

    public void setTimeOut(int timeOut) {
    }

    public void setCharSet(String charSet) {
        this.charSet = charSet;
    }

    public String getCharSet() {
        return charSet;
    }
}
