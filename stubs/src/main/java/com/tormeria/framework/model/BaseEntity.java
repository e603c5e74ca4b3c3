/*
 * Stand-in for the shared framework library (com.tormeria.framework), which cannot be had here:
 * only what this service calls.
 */
package com.tormeria.framework.model;

import lombok.Data;

/**
 * 实体基类
 */
@Data
public class BaseEntity {

    private Long id;
    private Integer status;
}
