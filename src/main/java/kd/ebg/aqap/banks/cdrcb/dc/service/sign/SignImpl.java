/*
 * Request that sends the constructor's string unchanged to the root path with a CFCA_SIGN/1.0
 * content type, and keeps only the sign element's text from the reply.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service.sign;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.ebg.aqap.business.sign.AbstractSignImpl;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public class SignImpl extends AbstractSignImpl {
    private final String signDataStr;

    public SignImpl(String signDataStr) {
        this.signDataStr = signDataStr;
    }

    @Override
    public String pack() {
        return signDataStr;
    }

    @Override
    public String parse(String responseStr) {
        // Keeps the text between the first <sign> and the next </sign>; with no <sign> tag the
        // split yields one element and index 1 throws.
        return responseStr.split("<sign>")[1].split("</sign>")[0];
    }

    @Override
    public ConnectionFactory getConnectionFactory() {
        return super.getConnectionFactory();
    }

    @Override
    public String getConnectionURI() {
        return "/";
    }

    @Override
    public Map<String, String> getHttpHeader() {
        Map<String, String> headMap = Maps.newHashMap();
        headMap.put("Content-Type", "CFCA_SIGN/1.0");
        return headMap;
    }
}
