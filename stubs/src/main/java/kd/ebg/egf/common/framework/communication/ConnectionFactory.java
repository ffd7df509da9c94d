// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.egf.common.framework.communication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.io.ByteStreams;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

/** POSTs a body to http://ip:port+uri, the host and port taken from the request's bank parameters. */
public class ConnectionFactory {
    private final String address;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String uri = "";

    /** @param portKey the bank parameter that holds the port, "port" for the bank or "signPort" */
    public ConnectionFactory(String portKey) {
        address = "http://" + RequestContextUtils.getBankParameterValue("ip") + ":"
                + RequestContextUtils.getBankParameterValue(portKey);
    }

    public void setHttpHeader(String key, String value) {
        headers.put(key, value);
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String send(String body) {
        String charset = RequestContextUtils.getCharset();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address + uri).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            headers.forEach(connection::setRequestProperty);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(charset));
            }
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return new String(ByteStreams.toByteArray(in), charset);
            }
        } catch (Exception e) {
            throw EBExceiptionUtil.serviceException("communication with " + address + uri + " failed: " + e, e);
        }
    }
}
