/*
 * Stand-in for the shared framework library (com.tormeria.framework), which cannot be had here:
 * only what this service calls.
 */
package com.tormeria.framework.page;

import java.util.List;

import lombok.Data;

/**
 * 分页结果
 */
@Data
public class PageResult<T> {

    private List<T> content;
    private int total;
}
