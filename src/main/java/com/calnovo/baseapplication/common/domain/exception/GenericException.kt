/*
 * Throwable with no message or cause, for errors that carry no detail.
 */
package com.calnovo.baseapplication.common.domain.exception

class GenericException : Throwable()
