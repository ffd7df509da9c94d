/*
 * Describes this bank channel to the framework. It supplies identity strings from Constants, HTTP
 * transport with a UTF-8 charset, extra connection and login fields, the service classes on offer,
 * the property config and the fields that identify a statement detail row. The framework calls
 * these hooks rather than other code in this package. The exchangeUri field declared here is read
 * back by BalanceImpl.configFactory to target requests, so renaming that key would break the
 * balance query.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service;

import com.google.common.collect.Lists;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.ebg.aqap.banks.cdrcb.dc.service.balance.BalanceImpl;
import kd.ebg.aqap.banks.cdrcb.dc.service.detail.DetailImpl;
import kd.ebg.aqap.banks.cdrcb.dc.service.pay.PretreatmentImpl;
import kd.ebg.aqap.banks.cdrcb.dc.service.pay.samebank.PayImpl;
import kd.ebg.aqap.banks.cdrcb.dc.service.pay.samebank.QueryPayImpl;
import kd.ebg.aqap.common.constant.DetailUniqueTypeEnum;
import kd.ebg.aqap.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.aqap.common.framework.bank.meta.template.FBEMetaDataTemplate;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.conf.BankLoginConfigUtil;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

public class CdrcbMetaDataImpl extends FBEMetaDataTemplate implements BankMetaDataCollector, Constants {

    @Override
    public void metaDataInit() {
        setBankName(BANK_NAME); // 银行名称
        setBankVersionID(BANK_VERSION_ID); // 银行版本ID
        setBankShortName(BANK_SHORT_NAME);
        setBankVersionName(BANK_VERSION_NAME);
        setDescription(BANK_DESCRIPTION);
        setKeyNames(BANK_KEY_NAMES);
        setExchangeProtocol("HTTP", false);
        setTimeOut(3);
        // Outgoing requests state their charset in the Content-Type header built in
        // BalanceImpl.configFactory.
        setCharSet("UTF-8");
    }

    @Override
    public List<BankLoginConfig> getBasicConfigSupplement() {
        // Adds three connection settings: an integer signing port with an empty default, a
        // read-only signing protocol fixed to HTTP, and the request path, which defaults to
        // /corporbank/BCDL.do.
        return Lists.newArrayList(
                BankLoginConfigUtil.getMlBankLoginConfig("signPort", new MultiLangEnumBridge("签名服务端口号","CdrcbMetaDataImpl_0","ebg-aqap-banks-cdrcb-dc"), null, "", false, false).set2IntegerPort(),
                BankLoginConfigUtil.getMlBankLoginConfig("signProtocol", new MultiLangEnumBridge("签名协议","CdrcbMetaDataImpl_10","ebg-aqap-banks-cdrcb-dc"), "HTTP").set2ReadOnly(),
                BankLoginConfigUtil.getMlBankLoginConfig("exchangeUri", new MultiLangEnumBridge("URI路径","CdrcbMetaDataImpl_1","ebg-aqap-banks-cdrcb-dc"), null, "/corporbank/BCDL.do", false, true)
        );
    }

    @Override
    public List<BankLoginConfig> getBankLoginBanksConfig() {
        // Each login configuration also carries a customer number, which starts out empty.
        return Lists.newArrayList(
                BankLoginConfigUtil.getMlBankLoginConfig("customerId", new MultiLangEnumBridge("客户号","CdrcbMetaDataImpl_2","ebg-aqap-banks-cdrcb-dc"), null, "", false, false)
        );
    }

    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        // Only these five services are registered; PayImpl and QueryPayImpl come from the
        // same-bank payment package.
        return Lists.newArrayList(BalanceImpl.class, DetailImpl.class, QueryPayImpl.class, PretreatmentImpl.class, PayImpl.class);
    }

    @Override
    public List<Class<? extends IBankBatchSeqIDCreator>> getBatchSeqIDClasses() {
        // Empty lists here and in getDetailSeqIDClasses mean no bank-specific sequence ID creator
        // is registered.
        return Lists.newArrayList();
    }

    @Override
    public List<Class<? extends IBankDetailSeqIDCreator>> getDetailSeqIDClasses() {
        return Lists.newArrayList();
    }

    @Override
    public BankPropertyConfig getPropertyConfig() {
        // A new config object is returned on every call, but the KD item inside it is static, so
        // all of these objects share that one item.
        return new BankBusinessConfig();
    }

    @Override
    public Map<String, String> getDetailUniqueRule() {
        // LinkedHashMap keeps the keys in insertion order: account, date, amount, flow and serial
        // number, all compared as strings. For example, two rows that share the first four fields
        // but have different TRAN_SERIALNO values count as distinct.
        Map<String, String> result = new LinkedHashMap<>(16);
        result.put("accNo", DetailUniqueTypeEnum.STRING.getType());
        result.put("TRAN_DATE", DetailUniqueTypeEnum.STRING.getType());
        result.put("TRAN_AMT", DetailUniqueTypeEnum.STRING.getType());
        result.put("TRAN_FLOW", DetailUniqueTypeEnum.STRING.getType());
        result.put("TRAN_SERIALNO", DetailUniqueTypeEnum.STRING.getType());
        return result;
    }
}
