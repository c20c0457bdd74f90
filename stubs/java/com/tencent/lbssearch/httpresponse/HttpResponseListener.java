// Stand-in for the Tencent search SDK (service not reachable here): callback for a search answer.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> extends com.tencent.lbssearch.HttpResponseListener<T> {
}
