/*
 * Checked exception for a platform version below the minimum; the private constructor leaves the
 * static factory as the only way to build one.
 */
package com.calnovo.baseapplication.common.domain.exception;

public class AndroidVersionException extends Exception{

    private AndroidVersionException(String i) {
        super(i);
    }

    public static AndroidVersionException minVersionException(){
        return new AndroidVersionException("The current version is lower than the minimum");
    }

}
