/*
 * Contract for linking one order to several item ids given as one string.
 */
package com.tormeria.onlinebooking.service;

public interface OrderItemRelationService {
    void save(Long orderId,String ids);
}
