// Stand-in for the Tencent search SDK (service not reachable here): base of every search answer.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
