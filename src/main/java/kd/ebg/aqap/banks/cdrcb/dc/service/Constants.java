/*
 * Holds the shared identity strings for this bank channel; classes pick them up by implementing
 * this interface. The display names are localised through ResManager when the interface is
 * initialised.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;

public interface Constants {

    String BANK_VERSION_ID = "CDRCB_DC";
    String BANK_NAME = ResManager.loadKDString("成都农商行", "Constants_0","ebg-aqap-banks-cdrcb-dc");
    String BANK_SHORT_NAME = "CDRCB";
    String BANK_VERSION_NAME = ResManager.loadKDString("成都农商行直联版", "Constants_1","ebg-aqap-banks-cdrcb-dc");
    /**
     * Reuses the name's resource key, so the description always shows the same text as the bank
     * name.
     */
    String BANK_DESCRIPTION = ResManager.loadKDString("成都农商行", "Constants_0","ebg-aqap-banks-cdrcb-dc");

    List<String> BANK_KEY_NAMES = Lists.newArrayList();

    String KD = "_KD_";
}
