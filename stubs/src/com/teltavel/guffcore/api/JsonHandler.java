package com.teltavel.guffcore.api;

import com.google.gson.JsonObject;

/**
 * Replacement for the core library's JSON converter: a type to and from a JSON object.
 */
public interface JsonHandler<T>
{
	JsonObject toJson(T obj);

	T fromJson(JsonObject json);
}
