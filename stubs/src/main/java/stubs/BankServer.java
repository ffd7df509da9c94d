// Stand-in for the bank's direct-connect front end and its signing service: a small working replacement that keeps accounts in memory, moves money and checks signatures.
package stubs;

import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.common.io.ByteStreams;
import com.sun.net.httpserver.HttpServer;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

/**
 * Start: BankServer bankPort signPort accNo,name,balance ... (port 0 takes a free one). Signing service:
 * POST "/" on signPort, replies &lt;sign&gt;BASE64&lt;/sign&gt;, SHA256withRSA over the body. Bank: POST
 * CODE|CUSTOMER|TIME|ALL#&lt;BCDL&gt;...&lt;/BCDL&gt;SIGNATURE to /corporbank/BCDL.do, replies
 * RETCODE|MESSAGE# followed by &lt;BCDL&gt;...&lt;/BCDL&gt; where there is data; "0000" is accepted.
 */
public class BankServer {

    interface Service {
        String reply(String body) throws Exception;
    }

    static class Account {
        final String name;
        BigDecimal balance;
        final List<Element> rows = new ArrayList<>();

        Account(String name, BigDecimal balance) {
            this.name = name;
            this.balance = balance;
        }
    }

    private final KeyPair keys;
    private final Map<String, Account> accounts = new HashMap<>();
    /** CST_FLOW to {RET_CODE, RET_MSG, TRAN_STT}. */
    private final Map<String, String[]> transfers = new HashMap<>();
    private final HttpServer bank;
    private final HttpServer sign;
    private int flowNo;
    private int serialNo;

    public BankServer(int bankPort, int signPort, String... accountArgs) throws Exception {
        for (String account : accountArgs) {
            String[] field = account.split(",");
            accounts.put(field[0], new Account(field[1], new BigDecimal(field[2])));
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        sign = serve(signPort, "/", body -> "<sign>" + Base64.getEncoder().encodeToString(sign(body)) + "</sign>");
        bank = serve(bankPort, "/corporbank/BCDL.do", this::bank);
    }

    public static void main(String[] args) throws Exception {
        String[] accountArgs = new String[args.length - 2];
        System.arraycopy(args, 2, accountArgs, 0, accountArgs.length);
        BankServer server = new BankServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]), accountArgs);
        System.out.println("bank on port " + server.getBankPort() + ", signing service on port " + server.getSignPort());
    }

    public int getBankPort() {
        return bank.getAddress().getPort();
    }

    public int getSignPort() {
        return sign.getAddress().getPort();
    }

    private static HttpServer serve(int port, String path, Service service) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(path, exchange -> {
            String reply;
            try {
                reply = service.reply(new String(ByteStreams.toByteArray(exchange.getRequestBody()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                reply = "E999|bad request: " + e.getMessage() + "#";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private byte[] sign(String text) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(text.getBytes(StandardCharsets.UTF_8));
        return signature.sign();
    }

    private boolean verify(String text, String signatureText) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(keys.getPublic());
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(signatureText));
        } catch (Exception e) {
            return false;
        }
    }

    private synchronized String bank(String body) throws Exception {
        int start = body.indexOf("<BCDL>");
        int end = body.indexOf("</BCDL>") + "</BCDL>".length();
        if (start < 0 || end < start || !verify(body.substring(0, end), body.substring(end))) {
            return "E100|signature check failed#";
        }
        String code = body.substring(0, body.indexOf('|'));
        Element in = new SAXBuilder().build(new StringReader(body.substring(start, end))).getRootElement();
        Element out = new Element("BCDL");
        if ("020102".equals(code) || "020103".equals(code)) {
            return transfer(code, in);
        } else if ("001005".equals(code)) {
            String[] transfer = transfers.get(in.getChildText("CST_FLOW"));
            if (transfer == null) {
                return "E301|no transfer with this CST_FLOW#";
            }
            add(out, "RET_CODE", transfer[0]);
            add(out, "RET_MSG", transfer[1]);
            add(out, "TRAN_STT", transfer[2]);
        } else if ("001002".equals(code) || "001003".equals(code)) {
            String accNo = in.getChildText("ACCT_NO");
            Account account = accounts.get(accNo);
            if (account == null) {
                return "E201|no such account#";
            }
            if ("001002".equals(code)) {
                add(out, "ACCT_NO", accNo);
                add(out, "BALANCE", money(account.balance));
                add(out, "BALANCE_AVL", money(account.balance));
            } else {
                String from = in.getChildText("BEGIN_DATE");
                String to = in.getChildText("END_DATE");
                List<Element> rows = account.rows.stream()
                        .filter(row -> row.getChildText("TRAN_DATE").compareTo(from) >= 0 && row.getChildText("TRAN_DATE").compareTo(to) <= 0)
                        .skip(Integer.parseInt(in.getChildText("BEGIN_POS")) - 1).limit(10)
                        .map(Element::clone).collect(Collectors.toList());
                add(out, "CUR_NUM", String.valueOf(rows.size()));
                out.addContent(new Element("LIST").addContent(rows));
            }
        } else {
            return "E900|unknown business code " + code + "#";
        }
        return "0000|ok#" + new XMLOutputter(Format.getRawFormat()).outputString(out);
    }

    /** Keeps the transfer under its CST_FLOW: done ("90") when the money can move, else failed ("92"). */
    private String transfer(String code, Element in) {
        String flow = in.getChildText("CST_FLOW");
        String payAcc = in.getChildText("PAY_ACCT");
        String recAcc = in.getChildText("REC_ACC");
        Account payer = accounts.get(payAcc);
        if (transfers.containsKey(flow)) {
            return "E401|CST_FLOW already used#";
        }
        if (payer == null) {
            return "E201|no such account#";
        }
        Account payee = accounts.get(recAcc);
        BigDecimal amount = new BigDecimal(in.getChildText("TRAN_AMT"));
        String reason = amount.signum() <= 0 ? "amount must be positive"
                : "020102".equals(code) && payee == null ? "payee account not found"
                : payer.balance.compareTo(amount) < 0 ? "insufficient balance" : null;
        if (reason == null) {
            String tranFlow = "F" + (++flowNo);
            String purpose = in.getChildText("PURPOSE");
            book(payer, payAcc, "-", amount, recAcc, in.getChildText("REC_NAME"), purpose, tranFlow);
            if ("020102".equals(code)) {
                book(payee, recAcc, "+", amount, payAcc, payer.name, purpose, tranFlow);
            }
            transfers.put(flow, new String[]{"0000", "transfer done", "90"});
        } else {
            transfers.put(flow, new String[]{"E402", reason, "92"});
        }
        return "0000|accepted#";
    }

    private void book(Account account, String accNo, String flag, BigDecimal amount, String otherAcc, String otherName,
                      String purpose, String tranFlow) {
        account.balance = "-".equals(flag) ? account.balance.subtract(amount) : account.balance.add(amount);
        LocalDateTime now = LocalDateTime.now();
        Element row = new Element("RECORD");
        add(row, "ACCT_NO", accNo);
        add(row, "TRAN_DATE", now.format(DateTimeFormatter.BASIC_ISO_DATE));
        add(row, "TRAN_TIME", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        add(row, "AMT_FLAG", flag);
        add(row, "TRAN_AMT", money(amount));
        add(row, "BALANCE", money(account.balance));
        add(row, "REC_ACC", otherAcc);
        add(row, "REC_NAME", otherName);
        add(row, "PRPS_DESC", purpose);
        add(row, "TRAN_FLOW", tranFlow);
        add(row, "TRAN_SERIALNO", "S" + (++serialNo));
        account.rows.add(row);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static void add(Element parent, String name, String text) {
        parent.addContent(new Element(name).setText(text));
    }
}
