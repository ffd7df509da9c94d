/*
 * Holds one parsed reply: the bank's return code and message from the header, and the BCDL
 * element when the reply carries one. "0000" is the code the bank gives an accepted request.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service.util;

import org.jdom2.Element;

/**
 * 报文解析结果
 */
public class BankResult {

    public static final String SUCCESS_CODE = "0000";

    private final String retCode;
    private final String errorMsg;
    private final Element opResult;

    public BankResult(String retCode, String errorMsg, Element opResult) {
        this.retCode = retCode;
        this.errorMsg = errorMsg;
        this.opResult = opResult;
    }

    public boolean success() {
        return SUCCESS_CODE.equals(retCode);
    }

    public String getRetCode() {
        return retCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Element getOpResult() {
        return opResult;
    }
}
