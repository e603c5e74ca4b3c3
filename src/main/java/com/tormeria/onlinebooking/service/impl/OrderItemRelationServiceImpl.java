/*
 * Spring service that links one order to several items by saving one relation row, with status 1,
 * for each comma-separated item id.
 */
package com.tormeria.onlinebooking.service.impl;

import com.tormeria.onlinebooking.dao.OrderItemRelationMapper;
import com.tormeria.onlinebooking.model.OrderItemRelationEntity;
import com.tormeria.onlinebooking.service.OrderItemRelationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class   OrderItemRelationServiceImpl implements OrderItemRelationService {

    @Autowired
    private OrderItemRelationMapper orderItemRelationMapper;

    @Override
    public void save(Long orderId, String ids) {

        // For "3,7", rows for items 3 and 7 are saved; a blank or non-numeric piece such as " 7"
        // throws NumberFormatException and stops the loop part way, and a repeated id is saved
        // twice.
        String[] idList = ids.split(",");
        for (String id:idList){
            OrderItemRelationEntity orderItemRelation = new OrderItemRelationEntity();
            orderItemRelation.setStatus(1);
            orderItemRelation.setOrderId(orderId);
            orderItemRelation.setItemId(new Long(id));
            orderItemRelationMapper.save(orderItemRelation);
        }

    }
}
