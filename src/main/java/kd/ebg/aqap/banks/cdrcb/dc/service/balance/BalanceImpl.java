/*
 * Queries one account's balance with business code 001002. configFactory sets an XML content type
 * and the request path from login settings. pack wraps the account number in a BCDL root and hands
 * it to Packer with the code. parse uses Parser to check the reply and then reads ACCT_NO, BALANCE
 * and BALANCE_AVL from the result element into one BalanceInfo.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service.balance;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.BankResult;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.Packer;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.Parser;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class BalanceImpl extends AbstractBalanceImpl implements IBalance {

    @Override
    public void configFactory(ConnectionFactory factory) {
        // The parent setup runs first, and then the header and URI are set here.
        super.configFactory(factory);
        factory.setHttpHeader("Content-Type", "text/xml;charset=" + RequestContextUtils.getCharset());
        // This uses the exchangeUri login setting declared in CdrcbMetaDataImpl, whose default is
        // /corporbank/BCDL.do.
        factory.setUri(RequestContextUtils.getBankParameterValue("exchangeUri"));
    }

    @Override
    public String pack(BankBalanceRequest request) {
        String accountNo = request.getAcnt().getAccNo();
        Element param = JDomUtils.createRoot("BCDL");
        // 组 body
        JDomUtils.addChild(param, "ACCT_NO", accountNo);

        // getBizCode supplies 001002, so the business code is defined in one place.
        return Packer.pack(getBizCode(), param);
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest request, String responseStr) {
        BankResult result = Parser.parse(responseStr);
        // A failed reply throws with the bank's return code and message, and no partial balance is
        // returned.
        if (!result.success()) {
            throw EBExceiptionUtil.serviceException(String.format("balance error，errorcode: %s, errormessage: %s。", result.getRetCode(), result.getErrorMsg()));
        }
        Element opResult = result.getOpResult();

        // The list always holds exactly one entry, because each request asks about a single
        // account.
        List<BalanceInfo> balanceInfoList = new ArrayList<>(1);
        BalanceInfo balanceInfo = new BalanceInfo();
// 账户
        String ACCT_NO = opResult.getChildTextTrim("ACCT_NO");
        // The account number in the reply is matched against the request's account list rather
        // than copied directly.
        setBankAcnt(balanceInfo,request.getBankAcntList(), ACCT_NO);
// 账户余额
        String BALANCE = opResult.getChildTextTrim("BALANCE");
        setCurrentBalance(balanceInfo,BALANCE);
// 账户可用余额
        String BALANCE_AVL = opResult.getChildTextTrim("BALANCE_AVL");
        setAvailableBalance(balanceInfo,BALANCE_AVL);
        // The reply carries no currency, so the currency is taken from the request.
        setBankCurrency(balanceInfo,request.getBankCurrency());

        balanceInfoList.add(balanceInfo);
        return new EBBankBalanceResponse(balanceInfoList);
    }

    @Override
    public String getDeveloper() {
        return "devuser";
    }

    @Override
    public String getBizCode() {
        return "001002";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("余额查询", "BalanceImpl_0", "ebg-aqap-banks-cdrcb-dc");
    }


}
