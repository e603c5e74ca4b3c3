/*
 * Empty class with no fields or methods.
 */
package com.tormeria.onlinebooking.utils;

public class Test {
}
