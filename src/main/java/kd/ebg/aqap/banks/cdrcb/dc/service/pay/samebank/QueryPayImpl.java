/*
 * Asks the bank for the result of one earlier transfer and maps the reported status onto the
 * payments. pack sends that transfer's CST_FLOW, the bank batch sequence id PayImpl submitted,
 * under business code 001005. parse reads TRAN_STT from the reply and sets SUCCESS, FAIL or
 * SUBMITED. getBatchSize returns 1, which matches pack reading only the first payment.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service.pay.samebank;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.BankResult;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.Packer;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.Parser;
import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImpl;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

//001005
public class QueryPayImpl extends AbstractQueryPayImpl implements IQueryPay {
    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(QueryPayImpl.class);

    @Override
    public void configFactory(ConnectionFactory factory) {
        super.configFactory(factory);
        factory.setHttpHeader("Content-Type", "text/xml;charset=" + RequestContextUtils.getCharset());
        factory.setUri(RequestContextUtils.getBankParameterValue("exchangeUri"));
    }

    @Override
    public String pack(BankPayRequest request) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        PaymentInfo paymentInfo = paymentInfos.get(0);
        Element param = JDomUtils.createRoot("BCDL");
        // TRAN_FLAG is always "1" for this query, and CST_FLOW identifies the transfer.
        JDomUtils.addChild(param, "TRAN_FLAG", "1");
        JDomUtils.addChild(param, "CST_FLOW", paymentInfo.getBankBatchSeqID());
        return Packer.pack(getBizCode(), param);
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest request, String responseStr) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        BankResult result = Parser.parse(responseStr);

        // When the query itself fails, the payments become UNKNOWN with the bank's return code and
        // message, because nothing was learned about the transfer.
        if (!result.success()) {
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, ResManager.loadKDString("交易未确认", "QueryPayImpl_0", "ebg-aqap-banks-cdrcb-dc"), result.getRetCode(), result.getErrorMsg());
        } else {
            Element opResult = result.getOpResult();
            // RET_MSG from the reply body is attached to whichever state TRAN_STT selects, with
            // TRAN_STT itself passed as the code.
            String RET_MSG = opResult.getChildTextTrim("RET_MSG");

            String TRAN_STT = opResult.getChildTextTrim("TRAN_STT");
            // "90" gives SUCCESS, "99" and "92" give FAIL, and "93" or "50" through "54" give
            // SUBMITED. Any other status, or a missing TRAN_STT, leaves the payments' state as it
            // was.
            if ("90".equals(TRAN_STT)) {
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.SUCCESS, ResManager.loadKDString("交易成功", "QueryPayImpl_1", "ebg-aqap-banks-cdrcb-dc"), TRAN_STT, RET_MSG);
            } else if ("99".equals(TRAN_STT) || "92".equals(TRAN_STT)) {
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.FAIL, ResManager.loadKDString("交易失败", "QueryPayImpl_2", "ebg-aqap-banks-cdrcb-dc"), TRAN_STT, RET_MSG);
            } else if ("93".equals(TRAN_STT)
                    || "50".equals(TRAN_STT)
                    || "51".equals(TRAN_STT)
                    || "52".equals(TRAN_STT)
                    || "53".equals(TRAN_STT)
                    || "54".equals(TRAN_STT)) {
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.SUBMITED, ResManager.loadKDString("银行处理中", "QueryPayImpl_3", "ebg-aqap-banks-cdrcb-dc"), TRAN_STT, RET_MSG);
            }

        }
        return new EBBankPayResponse(paymentInfos);
    }

    @Override
    public int getBatchSize() {
        // A batch size of 1 means each query carries exactly one payment, the one pack reads.
        return 1;
    }

    public String getDeveloper() {
        return "jdoe";
    }

    public String getBizCode() {
        return "001005";
    }

    public String getBizDesc() {
        return ResManager.loadKDString("单笔交易结果查询", "QueryPayImpl_4", "ebg-aqap-banks-cdrcb-dc");
    }
}
