/*
 * Stand-in for the shared framework library (com.tormeria.framework), which cannot be had here:
 * only what this service calls.
 */
package com.tormeria.framework.response;

import lombok.Data;

/**
 * 统一响应
 */
@Data
public class BaseResponse<T> {

    private Integer code;
    private String message;
    private T data;

    public static <T> BaseResponse<T> success() {
        return success(null);
    }

    public static <T> BaseResponse<T> success(T data) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setCode(200);
        response.setMessage("success");
        response.setData(data);
        return response;
    }

    public static <T> BaseResponse<T> error(String message) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setCode(500);
        response.setMessage(message);
        return response;
    }
}
