/*
 * Acts as an OkHttp DNS resolver that answers from an in-memory table mapping host names to IP
 * literal strings. Hosts not in the table fall back to the system resolver. updateDns replaces one
 * host's entry and clearDns empties the whole table.
 */
package com.lanvara.basic.net;

import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

public class HttpDns implements Dns {

  private static final String logTag=HttpDns.class.getSimpleName();

  private Map<String,List<String>> hostIps=new HashMap<String ,List<String>>();

  public void clearDns(){
    hostIps.clear();
  }

  public void updateDns(String hostname,List<String> ips){
    hostIps.put(hostname,ips);
  }

  @Override
  public List<InetAddress> lookup(String hostName) throws UnknownHostException {
    List<String> ips=hostIps.get(hostName);
    Log.d(logTag,"[lookup] hostname="+hostName+" iplist="+ips);
    // Only a missing entry falls back to the system resolver; a host mapped to an empty list
    // yields an empty address list.
    if(ips==null){
      return SYSTEM.lookup(hostName);
    }

    List<InetAddress> inetAddresses=new ArrayList<InetAddress>();
    for(String ip:ips){
      inetAddresses.add(InetAddress.getByName(ip));
    }

    return inetAddresses;
  }

}
