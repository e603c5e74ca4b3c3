/*
 * Response for one booking order: every order property by inheritance, plus patient age and gender
 * derived from the card number, and the order's booking items.
 */
package com.tormeria.onlinebooking.vo;

import com.tormeria.onlinebooking.model.BookingItemEntity;
import com.tormeria.onlinebooking.model.OnlineBookingOrderEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@ApiModel("在线预约详情vo")
@Data
public class SearchBookOrderDetailsResponseVo extends OnlineBookingOrderEntity {

    @ApiModelProperty("患者年龄")
    private Integer patientAge;
    @ApiModelProperty("患者性别")
    private Integer patientGender;

    /**
     * Starts as an empty list rather than null; the detail lookup replaces it with the mapper's
     * result.
     */
    List<BookingItemEntity> bookingItemEntityList = new ArrayList<>();

}
