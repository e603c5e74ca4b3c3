/*
 * Booking item record that adds a name to the inherited id and status; Lombok generates its
 * accessors.
 */
package com.tormeria.onlinebooking.model;

import com.tormeria.framework.model.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 预约项目实体
 **/
@Data
@ApiModel("预约项目实体")
public class BookingItemEntity extends BaseEntity {

    @ApiModelProperty("预约项目名")
    private String name;

}
