/*
 * Looks up titles for whichever center the supplier names at call time.
 */
package hk.com.solderia.backend.system.localization;

import com.annimon.stream.function.Supplier;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class Localization implements ILocalization {

    private final LanguageService languageService;

    private final Supplier<String> centerKey;

    @Override
    public String getTitle(String key) {
        String title = languageService.getTitle(centerKey.get(), key);
        // A missing title falls back to the key itself.
        return title == null ? key : title;
    }

    @Override
    public String getTitle(String key, String... args) {
        String title = getTitle(key);
        // Placeholders are replaced from the highest number down. With ten args, "%@10" goes
        // before "%@1" could change its first three characters.
        for (int i = args.length; i > 0; i--) {
            title = title.replace("%@" + i, args[i - 1]);
        }
        return title;
    }
}
