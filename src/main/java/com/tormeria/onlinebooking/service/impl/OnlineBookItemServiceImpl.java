/*
 * Spring service that answers the item list by handing the call straight to the mapper, with no
 * filtering, ordering or caching. The mapper is injected by field autowiring.
 */
package com.tormeria.onlinebooking.service.impl;

import com.tormeria.onlinebooking.dao.OnlineBookItemMapper;
import com.tormeria.onlinebooking.model.BookingItemEntity;
import com.tormeria.onlinebooking.service.OnlineBookItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OnlineBookItemServiceImpl implements OnlineBookItemService {
    @Autowired
    private OnlineBookItemMapper onlineBookItemMapper;

    @Override
    public List<BookingItemEntity> getBookItemList() {
        return onlineBookItemMapper.getBookItemList();
    }
}
