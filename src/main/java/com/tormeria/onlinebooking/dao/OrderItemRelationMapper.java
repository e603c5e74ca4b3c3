/*
 * MyBatis mapper that inserts one order_item_relation row per call, copying orderId, itemId and
 * status from the entity; the insert names no id column.
 */
package com.tormeria.onlinebooking.dao;

import com.tormeria.onlinebooking.model.OrderItemRelationEntity;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrderItemRelationMapper {

    /**
     * 保存订单与预约项目关联
     * @param orderItemRelation
     */
    @Insert("insert into order_item_relation (order_id,item_id,status) values(#{orderId},#{itemId},#{status})")
    void save(OrderItemRelationEntity orderItemRelation);

}
