/*
 * Runtime exception for Facebook failures that can also carry an error type and a numeric code;
 * with the message-only constructor the type stays null and the code stays 0.
 */
package com.caltaro;

public class FacebookError extends RuntimeException
{

    private final long 			serialVersionUID = 1L;
    private int 				mErrorCode = 0;
    private String 				mErrorType;

    public FacebookError(String message)
    {
        super(message);
    }

    public FacebookError(String message, String type, int code)
    {
        super(message);
        mErrorType = type;
        mErrorCode = code;
    }

    public int getErrorCode()
    {
        return mErrorCode;
    }

    public String getErrorType()
    {
        return mErrorType;
    }

}
