/*
 * Declares no methods; AbstractServiceImpl implements it as a common service type.
 */
package com.lanvara.stpapp.base;

public interface PlusBaseService {

}
