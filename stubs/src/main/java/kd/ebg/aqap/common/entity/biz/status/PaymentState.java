// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.common.entity.biz.status;

public enum PaymentState {
    SUBMITED, UNKNOWN, SUCCESS, FAIL
}
