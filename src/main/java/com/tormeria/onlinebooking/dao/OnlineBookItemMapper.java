/*
 * MyBatis mapper that reads the booking_item table; its one query returns every row, with no
 * filter or ordering.
 */
package com.tormeria.onlinebooking.dao;

import com.tormeria.onlinebooking.model.BookingItemEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface OnlineBookItemMapper {

    /**
     * 查询所有预约项目
     * @return
     */
    @Select("select * from booking_item")
    List<BookingItemEntity> getBookItemList();

}
