/*
 * A sealed result: either the single Valid object or Invalid with a list of errors.
 */
package unnamed

/** What a layout or widget config's validate() finds: Valid, or Invalid with each error found. */
sealed class ValidationResult

object Valid : ValidationResult()

data class Invalid(val errors: List<String>) : ValidationResult()
