// The default difficulty: short hunts close by, rewards from the table Easy.json.
var ChestLogic = Java.type("com.teltavel.plunderrummage.rewards.ChestLogic");

function getMinStages(map) { return 1; }
function getMaxStages(map) { return 3; }
function getMinDistance(map) { return 50; }
function getMaxDistance(map) { return 150; }
function getMinRange(map) { return 5; }
function getMaxRange(map) { return 20; }

function generateReward(map, chest, player) {
	ChestLogic.generateChestContents(chest.getWorldObj().rand, chest, ChestLogic.getRewardList("Easy", player), 6, "Easy", player);
}
