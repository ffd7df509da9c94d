// Plain stand-in for the bank-gateway platform that loads this plug-in: only the members the plug-in calls.
package kd.ebg.aqap.business.detail.atomic;

public interface IHisDetail extends IDetail {
}
