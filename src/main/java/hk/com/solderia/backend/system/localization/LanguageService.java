package hk.com.solderia.backend.system.localization;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the titles of each center's language, by center key, as the account's data brings them.
 */
public class LanguageService {

    private Map<String, Map<String, String>> titles = new HashMap<>();

    public void setTitles(Map<String, Map<String, String>> titles) {
        this.titles = titles;
    }

    public String getTitle(String centerKey, String key) {
        final Map<String, String> centerTitles = titles.get(centerKey);
        return centerTitles == null ? null : centerTitles.get(key);
    }
}
