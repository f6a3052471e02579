package cpw.mods.fml.relauncher;

/**
 * Stand-in for the loader's sides.
 */
public enum Side
{
	CLIENT, SERVER;

	public boolean isClient()
	{
		return this == CLIENT;
	}
}
