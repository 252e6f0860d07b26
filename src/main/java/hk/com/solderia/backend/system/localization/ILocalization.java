/*
 * Looks up display text by key and can fill numbered placeholders from arguments.
 */
package hk.com.solderia.backend.system.localization;

public interface ILocalization {

    String getTitle(String key);

    String getTitle(String key, String... args);

}
