// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.common.framework.properties;

public interface PropertyChecker {
}
