/*
 * Empty class with no fields or methods.
 */
package com.tormeria.onlinebooking.vo;

public class OnlineBookingOrderVo {
}
