// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.business.balance.atomic;

import java.math.BigDecimal;
import java.util.List;

import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.common.model.BankAcnt;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public abstract class AbstractBalanceImpl {

    public void configFactory(ConnectionFactory factory) {
    }

    public abstract String pack(BankBalanceRequest request);

    public abstract EBBankBalanceResponse parse(BankBalanceRequest request, String responseStr);

    public EBBankBalanceResponse doBiz(BankBalanceRequest request) {
        ConnectionFactory factory = new ConnectionFactory("port");
        configFactory(factory);
        return parse(request, factory.send(pack(request)));
    }

    /** Picks the request's account with that number. */
    protected void setBankAcnt(BalanceInfo info, List<BankAcnt> acntList, String accNo) {
        acntList.stream().filter(acnt -> acnt.getAccNo().equals(accNo)).findFirst().ifPresent(info::setBankAcnt);
    }

    protected void setCurrentBalance(BalanceInfo info, String balance) {
        info.setCurrentBalance(new BigDecimal(balance));
    }

    protected void setAvailableBalance(BalanceInfo info, String balance) {
        info.setAvailableBalance(new BigDecimal(balance));
    }

    protected void setBankCurrency(BalanceInfo info, String currency) {
        info.setBankCurrency(currency);
    }
}
