/*
 * Single hook with no arguments and no result.
 */
package com.telvetec.interfaces;

public interface RedirectLinkedinInterface{
    void setValue();
}
