// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.common.model;

import java.math.BigDecimal;

import kd.ebg.aqap.business.payment.atomic.BusiImplInfo;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;

/** One payment: what the host fills in, the route the pretreatment records and the state the bank gives. */
public class PaymentInfo {
    private String subBizType;
    private String accNo;
    private boolean sameBank = true;
    private String bankBatchSeqID;
    private String bankDetailSeqId;
    private String incomeAccNo;
    private String incomeAccName;
    private BigDecimal amount;
    private String currency;
    private String explanation;
    private String kdFlagID;
    private String implClassName;
    private BusiImplInfo payRouteTrace;
    private PaymentState state;
    private String stateMsg;
    private String bankCode;
    private String bankMsg;

    public String getSubBizType() {
        return subBizType;
    }

    public void setSubBizType(String subBizType) {
        this.subBizType = subBizType;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public boolean is2SameBank() {
        return sameBank;
    }

    public void setSameBank(boolean sameBank) {
        this.sameBank = sameBank;
    }

    public String getBankBatchSeqID() {
        return bankBatchSeqID;
    }

    public void setBankBatchSeqID(String bankBatchSeqID) {
        this.bankBatchSeqID = bankBatchSeqID;
    }

    public String getBankDetailSeqId() {
        return bankDetailSeqId;
    }

    public void setBankDetailSeqId(String bankDetailSeqId) {
        this.bankDetailSeqId = bankDetailSeqId;
    }

    public String getIncomeAccNo() {
        return incomeAccNo;
    }

    public void setIncomeAccNo(String incomeAccNo) {
        this.incomeAccNo = incomeAccNo;
    }

    public String getIncomeAccName() {
        return incomeAccName;
    }

    public void setIncomeAccName(String incomeAccName) {
        this.incomeAccName = incomeAccName;
    }

    /**
     * Always false in this stub; the platform's class reports whether the payee is a person.
     */
    public boolean is2Individual() {
        return false;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    /**
     * Always null in this stub; the platform's class returns the payee's CNAPS code.
     */
    public String getIncomeCnaps() {
        return null;
    }

    /**
     * Always null in this stub; the platform's class returns the payee's bank name.
     */
    public String getIncomeBankName() {
        return null;
    }

    /**
     * Always false in this stub; the platform's class reports the payment's urgent flag.
     */
    public boolean is2Urgent() {
        return false;
    }

    public String getKdFlagID() {
        return kdFlagID;
    }

    public void setKdFlagID(String kdFlagID) {
        this.kdFlagID = kdFlagID;
    }

    public String getImplClassName() {
        return implClassName;
    }

    public void setImplClassName(String implClassName) {
        this.implClassName = implClassName;
    }

    public void setPayRouteTrace(BusiImplInfo payRouteTrace) {
        this.payRouteTrace = payRouteTrace;
    }

    public PaymentState getState() {
        return state;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankMsg() {
        return bankMsg;
    }

    public void setState(PaymentState state, String stateMsg, String bankCode, String bankMsg) {
        this.state = state;
        this.stateMsg = stateMsg;
        this.bankCode = bankCode;
        this.bankMsg = bankMsg;
    }
}
