/*
 * NameValuePair subtype for headers, passing key and value to the parent constructor.
 */
package com.garritro.lib.api;

public class Header  extends NameValuePair
{
    public Header(String key,String values)
    {
        super(key,values);
    }
}
