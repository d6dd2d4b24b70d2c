/*
 * Turns a parsed JSON object into plain Java collections. jsonToMap walks the keys and passes each
 * value to toValue, which recurses into objects and arrays. Strings, numbers and booleans pass
 * through in whatever form org.json produced them.
 */
package com.evrevik.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConvert
{
	// JSONObject to HashMap: nested objects become HashMap, arrays ArrayList, JSONObject.NULL null
	public static HashMap<String, Object> jsonToMap(JSONObject json) throws JSONException
	{
		HashMap<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext())
		{
			String key = keys.next();
			// The result is a HashMap, so the key order of the JSON is not kept.
			map.put(key, toValue(json.get(key)));
		}
		return map;
	}

	private static Object toValue(Object value) throws JSONException
	{
		if (value instanceof JSONObject)
		{
			return jsonToMap((JSONObject) value);
		}
		if (value instanceof JSONArray)
		{
			JSONArray array = (JSONArray) value;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++)
			{
				list.add(toValue(array.get(i)));
			}
			return list;
		}
		// The comparison is by identity because org.json uses one shared JSONObject.NULL object. A
		// null inside an array therefore becomes a null list element.
		if (value == JSONObject.NULL)
		{
			return null;
		}
		return value;
	}
}
