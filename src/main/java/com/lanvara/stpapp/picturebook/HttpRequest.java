/*
 * Holds a nested builder that turns a raw result of type T into a ResultSupport.
 */
package com.lanvara.stpapp.picturebook;

import com.lanvara.basic.error.NetError;

public class HttpRequest {

    public static abstract class ResultBuilder<T> {

        /**
         * 根据请求结果构造ResultSupport
         */
        protected abstract ResultSupport buildResult(T stringResult)
                throws NetError;

    }
}
