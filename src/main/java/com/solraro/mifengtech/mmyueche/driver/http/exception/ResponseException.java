/*
 * Carries a failed request to callbacks as a numeric result_state and a text result_msg. Only the
 * (int, String) constructor sets result_state; every other constructor leaves it at -1 and fills
 * result_msg from its message or from the cause's message.
 */
package com.solraro.mifengtech.mmyueche.driver.http.exception;

/**
 * 响应异常
 */
public class ResponseException extends Exception {
    private String result_msg;
    private int result_state = -1;

    public ResponseException() {
        super();
    }

    /**
     * BaseTask uses this form with -1000 for a missing network. super() leaves getMessage() null,
     * so read getResult_msg() for the text.
     */
    public ResponseException(final int result_state, final String result_msg) {
        super();
        this.result_msg = result_msg;
        this.result_state = result_state;
    }

    public ResponseException(final String result_msg) {
        super(result_msg);
        this.result_msg = result_msg;
    }

    public ResponseException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
        this.result_msg = detailMessage;
    }

    /**
     * throwable must be non-null, or reading its message throws NullPointerException.
     */
    public ResponseException(final Throwable throwable) {
        super(throwable);
        result_msg = throwable.getMessage();
    }

    public String getResult_msg() {
        return result_msg;
    }

    public int getResult_state() {
        return result_state;
    }
}
