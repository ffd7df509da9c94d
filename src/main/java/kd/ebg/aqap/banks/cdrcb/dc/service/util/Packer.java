/*
 * Builds a request message from a pipe-separated header ending in '#', then the parameter XML on
 * one line, then a signature that SignImpl computes over everything before it; formatDateTime
 * supplies the header's timestamp.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import kd.ebg.aqap.banks.cdrcb.dc.service.sign.SignImpl;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * 报文打包器
 */
public class Packer {

    /**
     * 报文打包
     *
     * @param bsnCode  业务码
     * @param param    入参
     * @return 打包并附加签名后的报文
     */
    public static String pack(String bsnCode, Element param) {
        String customerId = RequestContextUtils.getBankParameterValue("customerId");
        StringBuilder sb = new StringBuilder();
        sb.append(bsnCode).append("|")
                .append(customerId).append("|")
                .append(formatDateTime(new Date())).append("|")
                .append("ALL").append("#");
        sb.append(JDomUtils.root2StringNoIndentLineNoSeparator(param,
                RequestContextUtils.getCharset()));
        // The signature covers the header and XML exactly as built so far, so nothing may be added
        // to sb before this point.
        SignImpl signImpl = new SignImpl(sb.toString());
        String signResult = signImpl.doBiz();
        sb.append(signResult);
        return sb.toString();
    }

    /**
     * 格式化时间
     *
     * @param date 待格式化的时间
     * @return 格式化结果
     */
    public static String formatDateTime(Date date) {
        // A new formatter per call because SimpleDateFormat keeps mutable state; the result is
        // always 17 digits.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(date);
    }
}
