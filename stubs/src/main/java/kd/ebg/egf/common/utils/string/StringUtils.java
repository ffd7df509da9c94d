// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.egf.common.utils.string;

/** Hands isEmpty, isNotEmpty and equals on to commons-lang3. */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
