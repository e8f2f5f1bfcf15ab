/*
 * Abstract base for service implementations that keeps the Context passed to its constructor for
 * subclasses.
 */
package com.lanvara.stpapp.base;

import android.content.Context;

public abstract class AbstractServiceImpl implements PlusBaseService {

    public static final String TAG = AbstractServiceImpl.class.getSimpleName();

    protected Context context;

    public AbstractServiceImpl(Context context) {
        this.context = context;
    }
}
