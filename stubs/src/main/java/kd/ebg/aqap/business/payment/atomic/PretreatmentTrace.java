// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.common.model.PaymentInfo;

/** Records a payment's route on the payment, where the host reads which class to run. */
public abstract class PretreatmentTrace {

    protected void setPayRouteTrace(PaymentInfo paymentInfo, BusiImplInfo busiImplInfo) {
        paymentInfo.setPayRouteTrace(busiImplInfo);
    }

    protected void setImplClassName(PaymentInfo paymentInfo, String className) {
        paymentInfo.setImplClassName(className);
    }

    protected boolean isPay(PaymentInfo paymentInfo) {
        return "pay".equalsIgnoreCase(paymentInfo.getSubBizType());
    }
}
