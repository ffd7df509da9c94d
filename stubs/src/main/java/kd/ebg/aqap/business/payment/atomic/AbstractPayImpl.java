// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public abstract class AbstractPayImpl {

    public void configFactory(ConnectionFactory factory) {
    }

    public abstract String pack(BankPayRequest request);

    public abstract EBBankPayResponse parse(BankPayRequest request, String responseStr);

    public EBBankPayResponse doBiz(BankPayRequest request) {
        ConnectionFactory factory = new ConnectionFactory("port");
        configFactory(factory);
        return parse(request, factory.send(pack(request)));
    }
}
