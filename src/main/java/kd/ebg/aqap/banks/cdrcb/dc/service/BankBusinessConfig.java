/*
 * Defines the bank's configurable properties: the framework's standard additional items plus one
 * mandatory true/false switch that decides whether payments carry a KD marker. The switch is built
 * once as a static constant. getAllPropertyConfigItems lists it, and isAddKDFlagToPay reads its
 * current value, so both refer to the same item.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service;

import com.google.common.collect.Lists;

import java.util.List;

import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.aqap.common.framework.properties.PropertyChecker;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public class BankBusinessConfig extends BankPropertyConfig implements Constants {

    public String getBankVersionID() {
        return BANK_VERSION_ID;
    }

    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        // The list returned here is appended to on the next line, so it has to be a mutable list.
        List<PropertyConfigItem> bankProp = getBankAddtionalPropertyConfigItems(true, false, false, false);
        bankProp.add(CDRCB_DC_isAddKDFlagToPay);
        return bankProp;
    }

    /**
     * Per its description, the flag supports matching payment orders with transaction details and
     * affects the PURPOSE field of interfaces 020102 and 020103; it is required, must not be null
     * and defaults to false.
     */
    private static final PropertyConfigItem CDRCB_DC_isAddKDFlagToPay = PropertyConfigItem.builder().
            key("CDRCB_DC_isAddKDFlagToPay").
            mlName(new MultiLangEnumBridge("支付是否需要KD标记","BankBusinessConfig_0","ebg-aqap-banks-cdrcb-dc")).
            mlDesc(Lists.newArrayList(
                    new MultiLangEnumBridge("支付是否需要KD标记，用于付款单与交易明细进行匹配。","BankBusinessConfig_1","ebg-aqap-banks-cdrcb-dc"),
                    new MultiLangEnumBridge("1)是 ：加入KD标记；","BankBusinessConfig_2","ebg-aqap-banks-cdrcb-dc"),
                    new MultiLangEnumBridge("2)否 ：不加入KD标记，默认方式；","BankBusinessConfig_3","ebg-aqap-banks-cdrcb-dc"),
                    new MultiLangEnumBridge("此配置使用接口及字段有：020102（PURPOSE）、020103（PURPOSE）。","BankBusinessConfig_4","ebg-aqap-banks-cdrcb-dc")
            )).
            mlSourceNames(mlFalseTrueCN).
            sourceValues(falseTrueEN).
            defaultValues(defaultFalse).
            checkers(Lists.<PropertyChecker>newArrayList(notNull)).
            mustInput(true).
            build();

    /**
     * Payment code can call this statically without holding a BankBusinessConfig instance.
     */
    public static boolean isAddKDFlagToPay(){
        return CDRCB_DC_isAddKDFlagToPay.getCurrentValueAsBoolean();
    }
}
