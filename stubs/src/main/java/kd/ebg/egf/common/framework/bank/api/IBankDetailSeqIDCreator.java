// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.egf.common.framework.bank.api;

public interface IBankDetailSeqIDCreator {
}
