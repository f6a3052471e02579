package com.teltavel.guffcore.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

/**
 * Replacement for the core library's NBT converter: compounds are objects, lists arrays,
 * strings strings, bytes booleans, ints whole numbers and floats numbers with a point.
 */
public class JsonHandlerNBT implements JsonHandler<NBTTagCompound>
{
	@Override
	public JsonObject toJson(NBTTagCompound nbt)
	{
		JsonObject json = new JsonObject();
		for(String key : nbt.getKeySet())
		{
			json.add(key, toElement(nbt.getTag(key)));
		}
		return json;
	}

	private JsonElement toElement(NBTBase tag)
	{
		if(tag instanceof NBTTagCompound) return toJson((NBTTagCompound) tag);
		if(tag instanceof NBTTagString) return new JsonPrimitive(((NBTTagString) tag).getString());
		JsonArray array = new JsonArray();
		if(tag instanceof NBTTagList)
		{
			for(int i = 0; i < ((NBTTagList) tag).tagCount(); i++) array.add(toElement(((NBTTagList) tag).get(i)));
			return array;
		}
		Object value = ((NBTBase.NBTPrimitive) tag).value;
		if(value instanceof Byte) return new JsonPrimitive((Byte) value != 0);
		if(value instanceof Number) return new JsonPrimitive((Number) value);
		for(int i : (int[]) value) array.add(i);
		return array;
	}

	@Override
	public NBTTagCompound fromJson(JsonObject json)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		for(Map.Entry<String, JsonElement> entry : json.entrySet())
		{
			nbt.setTag(entry.getKey(), fromElement(entry.getValue()));
		}
		return nbt;
	}

	private NBTBase fromElement(JsonElement json)
	{
		if(json.isJsonObject()) return fromJson(json.getAsJsonObject());
		if(json.isJsonArray())
		{
			NBTTagList list = new NBTTagList();
			for(JsonElement element : json.getAsJsonArray()) list.appendTag(fromElement(element));
			return list;
		}
		JsonPrimitive primitive = json.getAsJsonPrimitive();
		if(primitive.isBoolean()) return new NBTBase.NBTPrimitive(1, (byte) (primitive.getAsBoolean() ? 1 : 0));
		if(primitive.isString()) return new NBTTagString(primitive.getAsString());
		if(primitive.getAsString().matches("-?\\d+")) return new NBTBase.NBTPrimitive(3, primitive.getAsInt());
		return new NBTBase.NBTPrimitive(5, primitive.getAsFloat());
	}
}
