/*
 * Routes a payment to its implementation class before it is sent. appendData asks getBusiImplInfo
 * for the route and records it on the payment through setPayRouteTrace. Only payments accepted by
 * isPay get a route, and it always points to the same-bank PayImpl. Any other sub-business type
 * raises a service exception that names that type.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service.pay;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.cdrcb.dc.service.pay.samebank.PayImpl;
import kd.ebg.aqap.business.payment.atomic.BusiImplInfo;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.business.payment.atomic.PretreatmentTrace;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBServiceException;

public class PretreatmentImpl extends PretreatmentTrace implements IPretreat {

    @Override
    public EBBankPayResponse doBiz(BankPayRequest bankPayRequest) {
        return null;
    }

    @Override
    public void appendData(PaymentInfo paymentInfo) {
        setPayRouteTrace(paymentInfo, getBusiImplInfo(paymentInfo));
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }

    public BusiImplInfo getBusiImplInfo(PaymentInfo paymentInfo) {
        BusiImplInfo busiImplInfo = new BusiImplInfo();
        String subBizType = paymentInfo.getSubBizType();
        // The package key joins the account number and the same-bank flag as
        // "accNo=123;sameBank=true;". Payments that share both values therefore share a key.
        StringBuilder packageKey = new StringBuilder();
        packageKey.append("accNo=").append(paymentInfo.getAccNo());
        packageKey.append(';');
        packageKey.append("sameBank=").append(paymentInfo.is2SameBank());
        packageKey.append(';');

        if (isPay(paymentInfo)) {
            setImplClassName(paymentInfo, PayImpl.class.getName());
            busiImplInfo.setPackageKey(packageKey.toString());
        } else {
            throw new EBServiceException(String.format(ResManager.loadKDString("该业务类型%s未实现，请检查是否正确。", "PretreatmentImpl_0", "ebg-aqap-banks-cdrcb-dc"), subBizType));
        }
        return busiImplInfo;
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "";
    }

    @Override
    public String getBizDesc() {
        return "";
    }
}
