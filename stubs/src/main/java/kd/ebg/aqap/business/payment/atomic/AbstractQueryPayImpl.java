// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.business.payment.atomic;

/** Sends and parses like a payment: a query takes the payments and gives their states. */
public abstract class AbstractQueryPayImpl extends AbstractPayImpl {
}
