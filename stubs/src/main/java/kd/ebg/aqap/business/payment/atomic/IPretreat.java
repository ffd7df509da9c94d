// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.framework.bank.api.IBankService;

public interface IPretreat extends IBankService {
    EBBankPayResponse doBiz(BankPayRequest request);

    /** Routes the payment: records the implementation class that is to send it. */
    void appendData(PaymentInfo paymentInfo);

    boolean match(PaymentInfo paymentInfo);
}
