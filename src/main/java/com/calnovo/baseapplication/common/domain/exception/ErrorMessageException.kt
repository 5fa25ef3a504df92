/*
 * Throwable carrying a readable error text, used both as errorMessage and as its message.
 */
package com.calnovo.baseapplication.common.domain.exception

class ErrorMessageException(val errorMessage: String) : Throwable(errorMessage)
