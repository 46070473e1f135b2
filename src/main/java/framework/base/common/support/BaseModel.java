/*
 * Holds the code and message that every answer carries. request in WelfareApi reads code to choose
 * between the result and the error callback.
 */
package framework.base.common.support;

/**
 * 接口返回的公共部分：code 为 0 表示成功，其余时 message 给出原因
 */
public class BaseModel {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
