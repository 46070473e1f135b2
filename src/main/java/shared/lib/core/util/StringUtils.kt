/*
 * Null-safe emptiness checks that Java can call; a string of spaces counts as not empty.
 */
package shared.lib.core.util

object StringUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !isEmpty(text)
}
