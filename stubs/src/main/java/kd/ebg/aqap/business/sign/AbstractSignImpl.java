// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.business.sign;

import java.util.Map;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;

/** Sends pack() to the signing service at ip:signPort and returns parse(reply), the signature. */
public abstract class AbstractSignImpl {

    public abstract String pack();

    public abstract String parse(String responseStr);

    public abstract String getConnectionURI();

    public abstract Map<String, String> getHttpHeader();

    public ConnectionFactory getConnectionFactory() {
        return new ConnectionFactory("signPort");
    }

    public String doBiz() {
        ConnectionFactory factory = getConnectionFactory();
        factory.setUri(getConnectionURI());
        getHttpHeader().forEach(factory::setHttpHeader);
        return parse(factory.send(pack()));
    }
}
