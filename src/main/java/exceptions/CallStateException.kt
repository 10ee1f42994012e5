/*
 * An IllegalStateException that can be raised with or without a message.
 */
package exceptions

class CallStateException : IllegalStateException {
    constructor(message: String) : super(message)
    constructor() : super()
}
