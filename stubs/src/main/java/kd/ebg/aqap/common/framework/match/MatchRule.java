// Plain stand-in for the bank-gateway platform: only what the plug-in calls.
package kd.ebg.aqap.common.framework.match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jdom2.Element;

/** Builds a detail row's receipt number from the bank's detail unique rule, which the host hands in. */
public class MatchRule {
    private static final MatchRule INSTANCE = new MatchRule();
    private Map<String, String> detailUniqueRule = Collections.emptyMap();

    public static MatchRule getInstance() {
        return INSTANCE;
    }

    public void setDetailUniqueRule(Map<String, String> detailUniqueRule) {
        this.detailUniqueRule = detailUniqueRule;
    }

    /** A JSON object of the row's child elements, name to text. */
    public String getDetailJsonWithStructuredData(Element row) {
        JsonObject json = new JsonObject();
        for (Element child : row.getChildren()) {
            json.addProperty(child.getName(), child.getText());
        }
        return json.toString();
    }

    /** The rule's values in its order, "accNo" being the account and the rest read from the row, then the date. */
    public String getReceiptNo(String accNo, String transDate, String json) {
        JsonObject row = JsonParser.parseString(json).getAsJsonObject();
        List<String> parts = new ArrayList<>();
        for (String key : detailUniqueRule.keySet()) {
            JsonElement value = row.get(key);
            parts.add("accNo".equals(key) ? accNo : value == null ? "" : value.getAsString());
        }
        parts.add(transDate);
        return String.join("_", parts);
    }
}
