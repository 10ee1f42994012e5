/*
 * Validation result: no error, or a message for the first or last name.
 */
package co.melnoDex.app.data.local.entities

sealed class FieldError {
  object None : FieldError()
  class FirstNameError(val msg: String) : FieldError()
  class LastNameError(val msg: String) : FieldError()
}
