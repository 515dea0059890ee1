/*
 * Wraps a parsed Value. A JSON object holding both "name" and "message" becomes an ErrorInfo built
 * from those two strings. Any other value, including an object that has only one of the two keys,
 * is returned unchanged.
 */
package com.app.core.util;

import com.sdk.client.json.Value;
import com.sdk.client.model.ErrorInfo;

import org.json.JSONObject;

/**
 * Reads the object a parsed body holds.
 */
public final class ObjectReader
{
  private final Value value;

  public ObjectReader(Value value)
  {
    this.value = value;
  }

  /**
   * @return an ErrorInfo for an object with a name and a message, else the parsed JSON value
   */
  public Object read()
  {
    if (value.value instanceof JSONObject)
    {
      JSONObject json = (JSONObject)value.value;
      if (json.has("name") && json.has("message"))
        return new ErrorInfo(json.optString("name"), json.optString("message"));
    }
    return value.value;
  }
}
