// Plays the host's part: loads the plug-in as the bank-gateway platform would and runs one of its jobs per command.
package stubs;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import kd.ebg.aqap.banks.cdrcb.dc.service.CdrcbMetaDataImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.framework.match.MatchRule;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.aqap.common.model.BankAcnt;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

public class HostExample {
    private static final String USAGE = "usage: balance ACCNO | detail ACCNO FROM TO (yyyy-MM-dd)"
            + " | pay SUBBIZTYPE ACCNO TOACC TONAME AMOUNT EXPLANATION [otherbank] | querypay BANKBATCHSEQID";

    /** Loads the plug-in and fills the request context, its properties and the match rule from the settings. */
    public static CdrcbMetaDataImpl load(Properties settings) {
        CdrcbMetaDataImpl meta = new CdrcbMetaDataImpl();
        meta.metaDataInit();
        RequestContextUtils.setCharset(meta.getCharSet());
        RequestContextUtils.setBankParameterValue("ip", settings.getProperty("ip"));
        RequestContextUtils.setBankParameterValue("port", settings.getProperty("port"));
        List<BankLoginConfig> logins = new ArrayList<>(meta.getBasicConfigSupplement());
        logins.addAll(meta.getBankLoginBanksConfig());
        for (BankLoginConfig login : logins) {
            RequestContextUtils.setBankParameterValue(login.getKey(), settings.getProperty(login.getKey(), login.getDefaultValue()));
        }
        for (PropertyConfigItem item : meta.getPropertyConfig().getAllPropertyConfigItems()) {
            item.setCurrentValue(settings.getProperty(item.getKey()));
        }
        MatchRule.getInstance().setDetailUniqueRule(meta.getDetailUniqueRule());
        return meta;
    }

    /** The registered service that implements the given interface. */
    public static <T> T service(CdrcbMetaDataImpl meta, Class<T> type) throws Exception {
        for (Class<?> implClass : meta.getBizImplClasses()) {
            if (type.isAssignableFrom(implClass)) {
                return type.cast(implClass.newInstance());
            }
        }
        throw new IllegalStateException("no service for " + type.getName());
    }

    /** A payment in CNY with new bank batch and detail sequence ids. */
    public static PaymentInfo payment(String subBizType, String accNo, String toAcc, String toName, String amount,
                                      String explanation, boolean sameBank) {
        PaymentInfo info = new PaymentInfo();
        info.setSubBizType(subBizType);
        info.setAccNo(accNo);
        info.setIncomeAccNo(toAcc);
        info.setIncomeAccName(toName);
        info.setAmount(new BigDecimal(amount));
        info.setExplanation(explanation);
        info.setSameBank(sameBank);
        info.setCurrency("CNY");
        info.setBankBatchSeqID(UUID.randomUUID().toString().replace("-", ""));
        info.setBankDetailSeqId(UUID.randomUUID().toString().replace("-", ""));
        return info;
    }

    /** Routes the payment through the pretreatment and sends it with the class the route names. */
    public static IPay send(CdrcbMetaDataImpl meta, PaymentInfo info) throws Exception {
        service(meta, IPretreat.class).appendData(info);
        IPay pay = (IPay) Class.forName(info.getImplClassName()).newInstance();
        pay.doBiz(new BankPayRequest(Collections.singletonList(info)));
        return pay;
    }

    public static void query(IQueryPay queryPay, PaymentInfo info) {
        queryPay.doBiz(new BankPayRequest(Collections.singletonList(info)));
    }

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream("stubs/host.properties"), StandardCharsets.UTF_8)) {
            settings.load(reader);
        }
        settings.putAll(System.getProperties());
        CdrcbMetaDataImpl meta = load(settings);
        String command = args.length > 0 ? args[0] : "";
        try {
            if ("balance".equals(command) && args.length == 2) {
                BankBalanceRequest request = new BankBalanceRequest(new BankAcnt(args[1]), "CNY");
                for (BalanceInfo info : service(meta, IBalance.class).doBiz(request).getBalances()) {
                    System.out.println(info.getBankAcnt().getAccNo() + " balance " + info.getCurrentBalance()
                            + " available " + info.getAvailableBalance() + " " + info.getBankCurrency());
                }
            } else if ("detail".equals(command) && args.length == 4) {
                BankDetailRequest request = new BankDetailRequest(new BankAcnt(args[1]), LocalDate.parse(args[2]), LocalDate.parse(args[3]));
                List<DetailInfo> details = service(meta, IDetail.class).doBiz(request).getDetails();
                for (DetailInfo d : details) {
                    System.out.println(d.getTransTime() + " debit " + d.getDebitAmount() + " credit " + d.getCreditAmount()
                            + " balance " + d.getBalance() + " other " + d.getOppAccNo() + " " + d.getOppAccName()
                            + " explanation " + d.getExplanation() + " kdFlag " + d.getKdFlag()
                            + " bankDetailNo " + d.getBankDetailNo() + " receiptNo " + d.getReceiptNo());
                }
                System.out.println(details.size() + " rows");
            } else if ("pay".equals(command) && (args.length == 7 || args.length == 8 && "otherbank".equals(args[7]))) {
                PaymentInfo info = payment(args[1], args[2], args[3], args[4], args[5], args[6], args.length == 7);
                IPay pay = send(meta, info);
                System.out.println(info.getState() + " bankBatchSeqID " + info.getBankBatchSeqID());
                query(pay.defaultQueryClass().newInstance(), info);
                System.out.println(info.getState() + " " + info.getBankCode() + " " + info.getBankMsg());
            } else if ("querypay".equals(command) && args.length == 2) {
                PaymentInfo info = new PaymentInfo();
                info.setBankBatchSeqID(args[1]);
                query(service(meta, IQueryPay.class), info);
                System.out.println(info.getState() + " " + info.getBankCode() + " " + info.getBankMsg());
            } else {
                System.out.println(USAGE);
            }
        } catch (EBServiceException e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
    }
}
