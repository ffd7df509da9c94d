// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.business.detail.atomic;

public interface IHisDetail extends IDetail {
}
