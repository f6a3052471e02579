// The default map type: it hides a chest and tells the player where to search.
var TaggingUtility = Java.type("com.teltavel.guffcore.utility.TaggingUtility");

function shouldGenerateChest(map, world, player) { return true; }

function playerActivateString(map, world, player) {
	return "The map points to (" + TaggingUtility.getInt(map, "mapInfo", "xSearch") + ", " + TaggingUtility.getInt(map, "mapInfo", "zSearch") + "). Search around there!";
}
