/*
 * Holds one shared boxed Boolean constant set to true.
 */
package com.bravoro.transfer;

public final class BooleanConstants {
    public static final Boolean trueValue = true;
}
