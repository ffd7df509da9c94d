// Plain stand-in for the bank-gateway platform that loads this plug-in: only the members the plug-in calls.
package kd.ebg.aqap.common.model;

/** A company account of the request. */
public class BankAcnt {
    private final String accNo;

    public BankAcnt(String accNo) {
        this.accNo = accNo;
    }

    public String getAccNo() {
        return accNo;
    }
}
