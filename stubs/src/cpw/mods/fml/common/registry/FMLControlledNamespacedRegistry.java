package cpw.mods.fml.common.registry;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.TreeMap;

/**
 * Stand-in for the loader's registry: things under a "domain:name" and a numeric id, looked up
 * both ways; unknown names and ids give null.
 */
public class FMLControlledNamespacedRegistry<T>
{
	private final BiMap<String, T> names = HashBiMap.create();
	private final BiMap<Integer, T> ids = HashBiMap.create();

	/**
	 * A name registered again keeps its id and takes the new thing.
	 */
	void add(int id, String name, T thing)
	{
		T old = names.get(name);
		if(old != null) id = ids.inverse().get(old);
		names.forcePut(name, thing);
		ids.forcePut(id, thing);
	}

	int nextId()
	{
		return ids.isEmpty() ? 0 : new TreeMap<Integer, T>(ids).lastKey() + 1;
	}

	public Iterable<T> typeSafeIterable()
	{
		return new TreeMap<Integer, T>(ids).values();
	}

	/**
	 * A name without a domain is looked up in "minecraft".
	 */
	public Object getObject(String name)
	{
		return name == null ? null : names.get(name.contains(":") ? name : "minecraft:" + name);
	}

	public Object getObjectById(int id)
	{
		return ids.get(id);
	}

	public String getNameForObject(Object thing)
	{
		return names.inverse().get(thing);
	}
}
