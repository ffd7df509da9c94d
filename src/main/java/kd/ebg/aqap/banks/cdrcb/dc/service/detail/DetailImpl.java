/*
 * Fetches an account's transaction details from the bank one page at a time and turns each
 * returned RECORD into a DetailInfo. pack builds the BCDL request from the account, the date range
 * and the stored current page position. parse checks the reply, then either advances that position
 * or marks the last page, and maps every row. The next pack call reads the position that parse
 * stored, so the two must alternate within one query. configFactory sends requests to the bank
 * parameter exchangeUri as XML in the request-context charset.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service.detail;

import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.cdrcb.dc.service.Constants;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.BankResult;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.Packer;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.Parser;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.atomic.IHisDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.common.core.utils.BizNoUtil;
import kd.ebg.aqap.common.framework.match.MatchRule;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.LocalDateUtil;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

//001003
public class DetailImpl extends AbstractDetailImpl implements IHisDetail, IDetail {

    public static final int PAGE_SIZE = 10;

    @Override
    public void configFactory(ConnectionFactory factory) {
        super.configFactory(factory);
        factory.setHttpHeader("Content-Type", "text/xml;charset=" + RequestContextUtils.getCharset());
        factory.setUri(RequestContextUtils.getBankParameterValue("exchangeUri"));
    }

    @Override
    public String pack(BankDetailRequest request) {
        // An empty or "0" position means no page has been fetched yet. Paging then starts at "1",
        // and that value is stored back so parse has a number to add to.
        String currentPage = getCurrentPage();
        if (StringUtils.isEmpty(currentPage) || StringUtils.equals("0", currentPage)) {
            currentPage = "1";
            setCurrentPage(currentPage);
        }

        String accountNo = request.getAcnt().getAccNo();
        Element param = JDomUtils.createRoot("BCDL");
        JDomUtils.addChild(param, "ACCT_NO", accountNo);
        // Both dates are sent as eight-digit yyyyMMdd strings with no separators.
        JDomUtils.addChild(param, "BEGIN_DATE", request.getStartDate().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        JDomUtils.addChild(param, "END_DATE", request.getEndDate().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        // BEGIN_POS carries the stored position. parse moves it forward by the number of rows
        // returned, not by one page.
        JDomUtils.addChild(param, "BEGIN_POS", currentPage);
        JDomUtils.addChild(param, "SORT_FLAG", "0");

        return Packer.pack(getBizCode(), param);
    }

    @Override
    public EBBankDetailResponse parse(BankDetailRequest request, String responseStr) {
        BankResult result = Parser.parse(responseStr);
        //判断解析结果
        if (!result.success()) {
            throw EBExceiptionUtil.serviceException(
                    String.format("detail error，errorcode: %s, errormessage: %s。", result.getRetCode(), result.getErrorMsg()));
        }
        Element opResult = result.getOpResult();
        String count = opResult.getChildText("CUR_NUM");
        // A missing count, the text "null", or fewer than 10 rows marks this page as the last.
        // Otherwise the position advances: from "1" with CUR_NUM 10, the next BEGIN_POS is "11". A
        // non-numeric count throws from parseInt.
        if (StringUtils.isEmpty(count) || StringUtils.equals("null", count) || Integer.parseInt(count) < PAGE_SIZE) {
            setLastPage(true);
        } else {
            setCurrentPage(Integer.parseInt(count) + Integer.parseInt(getCurrentPage()) + "");
        }

        List<Element> rows = opResult.getChild("LIST").getChildren("RECORD");
        List<DetailInfo> detailList = new ArrayList<>(1);
        // Counts how many times each receipt number appears within this one response. The map is
        // rebuilt on every parse call, so repeats across pages are not counted.
        Map<String, Integer> countMap = Maps.newHashMapWithExpectedSize(16);
        if (!rows.isEmpty()) {
            for (Element row : rows) {
                DetailInfo detail = new DetailInfo();

                // 账号
                String accNo = JDomUtils.getChildText(row, "ACCT_NO");
                detail.setAccNo(accNo);

                // 币种
                detail.setCurrency("01");

                // 余额
                String balanceStr = JDomUtils.getChildText(row, "BALANCE");
                if (StringUtils.isNotEmpty(balanceStr)) {
                    detail.setBalance(new BigDecimal(balanceStr));
                }

                // 收支借贷标志
                String cdFlag = JDomUtils.getChildText(row, "AMT_FLAG");
                // AMT_FLAG "-" books TRAN_AMT as a debit and "+" books it as a credit, with the
                // other side set to 0.00. Any other flag leaves both amounts unset.
                if ("-".equals(cdFlag)) {
                    detail.setCreditAmount(new BigDecimal("0.00"));
                    detail.setDebitAmount(new BigDecimal(JDomUtils.getChildText(row, "TRAN_AMT")));
                } else if ("+".equals(cdFlag)) {
                    detail.setCreditAmount(new BigDecimal(JDomUtils.getChildText(row, "TRAN_AMT")));
                    detail.setDebitAmount(new BigDecimal("0.00"));
                }

                // 对方账号
                detail.setOppAccNo(JDomUtils.getChildText(row, "REC_ACC"));

                // 对方户名
                detail.setOppAccName(JDomUtils.getChildText(row, "REC_NAME"));

                // 交易日期
                String transDateStr = JDomUtils.getChildText(row, "TRAN_DATE");
                String transTimeStr = JDomUtils.getChildText(row, "TRAN_TIME");
                try {
                    detail.setTransDate(LocalDateUtil.parserDate(transDateStr));
                    // Joins TRAN_DATE and TRAN_TIME with a space and parses the result as
                    // "yyyyMMdd HH:mm:ss". A failure in either conversion is rethrown as one
                    // service exception.
                    detail.setTransTime(LocalDateTime.parse(transDateStr + " " + transTimeStr, DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss")));
                } catch (Exception e) {
                    throw EBExceiptionUtil.serviceException(ResManager.loadKDString("交易日期时间转换格式错误。", "DetailImpl_0", "ebg-aqap-banks-cdrcb-dc"), e);
                }

                // 摘要
                String PRPS_DESC = JDomUtils.getChildText(row, "PRPS_DESC");
                if (!StringUtils.isEmpty(PRPS_DESC)) {
                    // A summary that contains "_KD_" is split by BizNoUtil. The id part becomes
                    // both the KD flag and the pay bank detail sequence id, and the message part
                    // becomes the explanation.
                    int index = PRPS_DESC.indexOf(Constants.KD);
                    if (index != -1) {
                        String bankDetailSeqId = BizNoUtil.getId(PRPS_DESC);
                        String explanation = BizNoUtil.getMsg(PRPS_DESC);
                        detail.setKdFlag(bankDetailSeqId);
                        detail.setPayBankDetailSeqID(bankDetailSeqId);
                        detail.setExplanation(explanation);
                    } else {
                        detail.setExplanation(PRPS_DESC);
                    }
                }

                //交易流水号
                String jsonMap = MatchRule.getInstance().getDetailJsonWithStructuredData(row);
                detail.setJsonMap(jsonMap);
                detail.setBankDetailNo(JDomUtils.getChildText(row, "TRAN_FLOW"));

                //设计唯一索引的基本原则：企业帐号 + year + "-" + month + "-" + day
                String transDate = LocalDateUtil.formatDate(detail.getTransDate());
                
                //定义交易唯一性的索引字段,避免重复入库
                String receiptNo = MatchRule.getInstance().getReceiptNo(request.getHeader().getAcnt().getAccNo(), transDate, jsonMap);
                
                //重复字段返回数据
                if (countMap.containsKey(receiptNo)) {
                    int countInt = countMap.get(receiptNo) + 1;
                    countMap.put(receiptNo, countInt);
                    receiptNo = receiptNo + "-" + String.format("%04d", countInt);
                } else {
                    countMap.put(receiptNo, 0);
                }
                detail.setReceiptNo(receiptNo);

                detailList.add(detail);
            }
        }
        return new EBBankDetailResponse(detailList);
    }


    @Override
    public boolean isSupportPage() {
        return true;
    }

    public String getDeveloper() {
        return "jdoe";
    }

    /**
     * pack passes this code to Packer, so it decides which bank service the request reaches.
     */
    public String getBizCode() {
        return "001003";
    }

    public String getBizDesc() {
        return ResManager.loadKDString("交易明细查询", "DetailImpl_1", "ebg-aqap-banks-cdrcb-dc");
    }

}
