package cpw.mods.fml.relauncher;

/**
 * Stand-in for the loader's mark of code that exists on one side only.
 */
public @interface SideOnly
{
	Side value();
}
