package net.minecraft.world;

/**
 * Stand-in for the game's read access to blocks; the world is one.
 */
public interface IBlockAccess
{
}
