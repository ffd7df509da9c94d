/*
 * Sends a single transfer to the bank and records only whether the bank accepted the request. pack
 * builds the BCDL message from the first PaymentInfo and picks business code 020102 or 020103 from
 * the same-bank flag. parse sets the state of every payment in the request from the reply. The
 * final outcome is left to QueryPayImpl, which defaultQueryClass names. match accepts sub-business
 * type "pay" in any letter case, and only for same-bank payments.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service.pay.samebank;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.cdrcb.dc.service.BankBusinessConfig;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.BankResult;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.Packer;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.Parser;
import kd.ebg.aqap.business.payment.atomic.AbstractPayImpl;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.business.payment.utils.PaymentUtil;
import kd.ebg.aqap.common.core.utils.BizNoUtil;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

//020102:行内转行内发起
//020103:行内转他行发起
public class PayImpl extends AbstractPayImpl implements IPay {
    @Override
    public void configFactory(ConnectionFactory factory) {
        super.configFactory(factory);
        factory.setHttpHeader("Content-Type", "text/xml;charset=" + RequestContextUtils.getCharset());
        factory.setUri(RequestContextUtils.getBankParameterValue("exchangeUri"));
    }

    @Override
    public String pack(BankPayRequest request) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        // getBatchSize of 1 keeps one payment in each request, the one written into the message.
        PaymentInfo paymentInfo = paymentInfos.get(0);
        Element param = JDomUtils.createRoot("BCDL");
        // CST_FLOW carries the bank batch sequence id. QueryPayImpl sends the same value later to
        // look this transfer up.
        JDomUtils.addChild(param, "CST_FLOW", paymentInfo.getBankBatchSeqID());
        JDomUtils.addChild(param, "PAY_ACCT", paymentInfo.getAccNo());
        JDomUtils.addChild(param, "REC_ACC", paymentInfo.getIncomeAccNo());
        JDomUtils.addChild(param, "REC_NAME", paymentInfo.getIncomeAccName());
        // Individual payees get REC_TYPE "2". For all others the element is still sent, but empty.
        if (paymentInfo.is2Individual()) {
            JDomUtils.addChild(param, "REC_TYPE", "2");
        } else {
            JDomUtils.addChild(param, "REC_TYPE", "");
        }
        JDomUtils.addChild(param, "TRAN_AMT", paymentInfo.getAmount().toString());
        JDomUtils.addChild(param, "TRAN_CRY", paymentInfo.getCurrency());
        // When the config flag is on, the KD flag id is first set from the bank detail sequence
        // id. BizNoUtil.cont then combines that id with the explanation into PURPOSE. When the
        // flag is off, the plain explanation is sent.
        if (BankBusinessConfig.isAddKDFlagToPay()) {
            PaymentUtil.setKdFlagIDByBankDetailSeqID(paymentInfo);
            String PURPOSE = BizNoUtil.cont(paymentInfo.getBankDetailSeqId(), paymentInfo.getExplanation());
            JDomUtils.addChild(param, "PURPOSE", PURPOSE);
        } else {
            JDomUtils.addChild(param, "PURPOSE", paymentInfo.getExplanation());
        }
        JDomUtils.addChild(param, "REC_BANK", paymentInfo.getIncomeCnaps());
        JDomUtils.addChild(param, "REC_BANKNAME", paymentInfo.getIncomeBankName());
        // Urgent payments go with PRIORITY "02" and all others with "01".
        if (paymentInfo.is2Urgent()) {
            JDomUtils.addChild(param, "PRIORITY", "02");
        } else {
            JDomUtils.addChild(param, "PRIORITY", "01");
        }

        if (paymentInfo.is2SameBank()) {
            return Packer.pack("020102", param);
        } else {
            return Packer.pack("020103", param);
        }
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest request, String responseStr) {
        BankResult result = Parser.parse(responseStr);
        // Neither branch sets SUCCESS or FAIL. An accepted reply gives SUBMITED and any other
        // reply gives UNKNOWN, each with the bank's return code and message attached.
        if (result.success()) {
            EBGBusinessUtils.setPaymentState(request.getPaymentInfos(), PaymentState.SUBMITED, "", result.getRetCode(), result.getErrorMsg());
        } else {
            EBGBusinessUtils.setPaymentState(request.getPaymentInfos(), PaymentState.UNKNOWN, "", result.getRetCode(), result.getErrorMsg());
        }
        return new EBBankPayResponse(request.getPaymentInfos());
    }

    @Override
    public int getBatchSize() {
        return 1;
    }

    @Override
    public Class<? extends IQueryPay> defaultQueryClass() {
        return QueryPayImpl.class;
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return "pay".equalsIgnoreCase(paymentInfo.getSubBizType())
                && paymentInfo.is2SameBank();
    }

    public String getDeveloper() {
        return "jdoe";
    }

    /**
     * Reports both codes because pack picks one of them for each payment.
     */
    public String getBizCode() {
        return "020102/020103";
    }

    public String getBizDesc() {
        return ResManager.loadKDString("转账", "PayImpl_0", "ebg-aqap-banks-cdrcb-dc");
    }
}
