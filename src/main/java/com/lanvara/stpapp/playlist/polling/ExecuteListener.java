/*
 * Callback that a polling task runs each time its interval comes round.
 */
package com.lanvara.stpapp.playlist.polling;

public interface ExecuteListener {

    public void execute();
}
