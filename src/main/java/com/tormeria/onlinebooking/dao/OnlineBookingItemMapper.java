/*
 * MyBatis mapper that returns the booking items linked to one order through order_item_relation.
 * Because the order_id filter drops left-join rows that have no match, items without a link never
 * appear.
 */
package com.tormeria.onlinebooking.dao;

import com.tormeria.onlinebooking.model.BookingItemEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface OnlineBookingItemMapper {

    /**
     * 根据订单id查询预约项目
     */
    @Select("select booking_item.* from booking_item left join order_item_relation on booking_item.id = order_item_relation.item_id where order_id = #{orderId}")
    List<BookingItemEntity> getBookingItemByOrderId(@Param("orderId") Long orderId);
}
