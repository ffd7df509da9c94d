// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.business.balance.bank;

import java.util.Collections;
import java.util.List;

import kd.ebg.aqap.common.model.BankAcnt;

public class BankBalanceRequest {
    private final BankAcnt acnt;
    private final String bankCurrency;

    public BankBalanceRequest(BankAcnt acnt, String bankCurrency) {
        this.acnt = acnt;
        this.bankCurrency = bankCurrency;
    }

    public BankAcnt getAcnt() {
        return acnt;
    }

    public List<BankAcnt> getBankAcntList() {
        return Collections.singletonList(acnt);
    }

    public String getBankCurrency() {
        return bankCurrency;
    }
}
