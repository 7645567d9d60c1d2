/*
 * Wraps the list of exception values that a CrashReport carries.
 */
package com.payu.crashlogger.request

class ExceptionChain(val values: List<ExceptionValue>)
