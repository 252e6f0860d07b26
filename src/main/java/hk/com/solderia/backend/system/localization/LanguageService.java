/*
 * Holds titles by center key and then by title key. The whole map is replaced when the account
 * loads, and lookups give null when either key is missing.
 */
package hk.com.solderia.backend.system.localization;

import java.util.*;

import lombok.Setter;

public class LanguageService {

    @Setter
    private Map<String, Map<String, String>> titles = new HashMap<>();

    public String getTitle(String centerKey, String key) {
        Map<String, String> centerTitles = titles.get(centerKey);
        return centerTitles == null ? null : centerTitles.get(key);
    }
}
