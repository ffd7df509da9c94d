/*
 * Splits a response into header fields and an optional BCDL element.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service.util;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class Parser {

    /**
     * 报文解析
     *
     * @param responseStr 响应报文
     * @return 解析结果
     */
    public static BankResult parse(String responseStr) {
        String headStr = responseStr.substring(0, responseStr.indexOf("#"));
        String[] result = headStr.split("\\|");
        String retCode = result[0];
        // For "0000|ok#..." retCode is "0000" and errorMsg is "ok"; a header without a pipe gives
        // an empty errorMsg.
        String errorMsg = result.length < 2 ? "" : result[1];
        Element opResult = null;
        int index = responseStr.indexOf("<BCDL>");
        if (index != -1) {
            // Adding 7, the length of "</BCDL>", keeps the closing tag; without <BCDL> opResult
            // stays null.
            String opResultStr = responseStr.substring(index, responseStr.indexOf("</BCDL>") + 7);
            opResult = JDomUtils.string2Root(opResultStr, RequestContextUtils.getCharset());
        }

        return new BankResult(retCode, errorMsg, opResult);
    }
}
