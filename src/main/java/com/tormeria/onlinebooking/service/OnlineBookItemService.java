/*
 * Contract for reading the full list of bookable items.
 */
package com.tormeria.onlinebooking.service;

import com.tormeria.onlinebooking.model.BookingItemEntity;

import java.util.List;

public interface OnlineBookItemService {
    List<BookingItemEntity> getBookItemList();
}
