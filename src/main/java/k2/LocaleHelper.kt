/*
 * Reads Locale.getDefault on every call rather than caching it, so a changed default applies at
 * once.
 */
package k2

import java.util.Locale

/**
 * The app's language: the JVM's default locale, so it follows the system setting and
 * Locale.setDefault.
 */
object LocaleHelper {
    fun getLocal(): Locale {
        return Locale.getDefault()
    }
}
