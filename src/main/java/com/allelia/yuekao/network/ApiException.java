/*
 * Unchecked, so it can be thrown from lambdas and Rx operators without a throws clause; getStatus
 * keeps the backend status beside the message.
 */
package com.allelia.yuekao.network;

/**
 * 接口返回的业务错误(status 不是 200), message 为后台返回的 msg
 */
public class ApiException extends RuntimeException {

    private final int status;

    public ApiException(int status, String msg) {
        super(msg);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
