// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.business.detail.atomic;

import java.util.ArrayList;
import java.util.List;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public abstract class AbstractDetailImpl {
    private String currentPage;
    private boolean lastPage;

    public void configFactory(ConnectionFactory factory) {
    }

    public abstract String pack(BankDetailRequest request);

    public abstract EBBankDetailResponse parse(BankDetailRequest request, String responseStr);

    public boolean isSupportPage() {
        return false;
    }

    /** Fetches page after page while paging is supported and the last page is not set. */
    public EBBankDetailResponse doBiz(BankDetailRequest request) {
        currentPage = "";
        lastPage = false;
        ConnectionFactory factory = new ConnectionFactory("port");
        configFactory(factory);
        List<DetailInfo> details = new ArrayList<>();
        do {
            details.addAll(parse(request, factory.send(pack(request))).getDetails());
        } while (isSupportPage() && !lastPage);
        return new EBBankDetailResponse(details);
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
