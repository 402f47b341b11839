/*
 * Boots a fresh server with one player before each test, then drives it as the game would:
 * commands through the dispatcher, whole server ticks, clock changes, player rotation, sleep and
 * death. Assertions read back entity positions, targets, removal, particles, recorded sounds,
 * saved data and renderer state. The helpers spawn a flagged entity, list live ones, measure
 * horizontal distance and count sound plays, and rolls forces chance-driven branches down a chosen
 * path.
 */
package net.mcreator.the_only_one;

import static net.mcreator.the_only_one.init.TheOnlyOneModEntities.THE_ONE;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.mcreator.the_only_one.client.renderer.TheOneGlowLayer;
import net.mcreator.the_only_one.client.renderer.TheOneRenderer;
import net.mcreator.the_only_one.entity.TheOneEntity;
import net.mcreator.the_only_one.init.TheOnlyOneModSounds;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

/** Boots the mod as the start does, then plays the game's part: commands, ticks, looks, sleep, death. */
class TheOnlyOneModTest {
	MinecraftServer server;
	class_3218 world;
	class_3222 player;
	class_2168 console;

	@BeforeEach
	void boot() throws Exception {
		server = Main.boot("Tester");
		world = server.method_30002();
		// After a death the test reads this list again, because respawning puts a new player
		// object in the world.
		player = world.method_18766(p -> true).get(0);
		console = server.method_3739();
	}

	void ticks(int count) {
		for (int i = 0; i < count; i++)
			Main.tick(server);
	}

	String run(String command) throws CommandSyntaxException {
		server.dispatcher.execute(command, console);
		// Returns only the newest feedback line, so a silent command would yield an older line or
		// fail on an empty list.
		return console.feedback.get(console.feedback.size() - 1);
	}

	TheOneEntity spawn(double x, double z, boolean hallucination) {
		TheOneEntity one = THE_ONE.method_5883(world, class_3730.field_16467);
		one.method_5814(x, 64, z);
		// Set before the entity joins the world, so its first tick already runs as that kind.
		one.setHallucination(hallucination);
		world.method_8649(one);
		return one;
	}

	List<TheOneEntity> ones() {
		// Tests compare this with List.equals and get(0), so iteration order and count both
		// matter.
		return StreamSupport.stream(world.method_27909().spliterator(), false).filter(TheOneEntity.class::isInstance).map(TheOneEntity.class::cast).toList();
	}

	static double flat(class_1297 a, class_1297 b) {
		// Ignores height: (3, 64, 4) and (0, 70, 0) are 5 apart.
		return Math.hypot(a.method_23317() - b.method_23317(), a.method_23321() - b.method_23321());
	}

	long heard(class_3414 sound) {
		// Counts every play recorded since boot, not only the last tick's.
		return world.sounds.stream().filter(s -> s.sound().equals(sound)).count();
	}

	/** A random whose every roll is the given value. */
	static class_5819 rolls(float value) {
		// Float and double rolls return value and bounded int rolls return 0, so 0.5 passes any
		// roll < p check with p above 0.5.
		return new class_5819() {
			public float method_43057() {
				return value;
			}

			public double method_43058() {
				return value;
			}

			public int method_43048(int bound) {
				return 0;
			}
		};
	}

	void assertResource(String id) {
		class_2960 identifier = class_2960.method_60654(id);
		// the_only_one:sounds.json resolves to /assets/the_only_one/sounds.json on the test
		// classpath.
		assertNotNull(getClass().getResource("/assets/" + identifier.namespace() + "/" + identifier.path()), id);
	}

	@Test
	void modStartRegistersTypeSoundsAndCommands() throws Exception {
		assertSame(THE_ONE, class_7923.field_41177.method_63535(class_2960.method_60654("the_only_one:the_one")));
		assertEquals(class_1311.field_6302, THE_ONE.spawnGroup);
		assertEquals(0.6F, THE_ONE.width);
		assertEquals(1.8F, THE_ONE.height);
		for (String sound : List.of("i_see_you", "psst", "you_cannot_sleep", "chase_loop")) {
			assertNotNull(class_7923.field_41172.method_63535(class_2960.method_60655("the_only_one", sound)), sound);
			assertResource("the_only_one:sounds/" + sound + ".ogg");
		}
		assertResource("the_only_one:sounds.json");
		assertEquals(150.0F, spawn(30, 0, false).method_6032());
		// execute returns the command's own result, so 1 shows each command ran, not just parsed.
		assertEquals(1, server.dispatcher.execute("umbraday get", console));
		assertEquals(1, server.dispatcher.execute("theone setday 0", console));
	}

	@Test
	void clientStartRegistersTheRenderer() {
		assertInstanceOf(TheOneRenderer.class, Main.RENDERERS.get(THE_ONE));
	}

	@Test
	void umbradaySetsTheClockInDays() throws Exception {
		// One day is 24000 ticks, so day 3 is 72000.
		assertEquals("[The One Engine] Successfully set world day count to Day 3 (72000 ticks).", run("umbraday set 3"));
		assertEquals(72000L, world.method_8532());
		server.dispatcher.execute("umbraday set 5", new class_2168(new class_3218(server), 2));
		assertEquals(120000L, world.method_8532());
	}

	@Test
	void umbradayGetFloorsToTheDay() throws Exception {
		world.method_29199(71999);
		// 71999 / 24000 floors to 2, one tick short.
		assertEquals("[The One Engine] Current World Day: 2 (71999 total ticks)", run("umbraday get"));
	}

	@Test
	void theoneSetdaySetsTheClock() throws Exception {
		assertEquals("[The One Engine] Set world time to Day 2 (48000 ticks).", run("theone setday 2"));
		assertEquals(48000L, world.method_8532());
		server.dispatcher.execute("theone setday 5", new class_2168(new class_3218(server), 2));
		assertEquals(120000L, world.method_8532());
	}

	@Test
	void commandsNeedLevelTwoAndAValidDay() throws Exception {
		// Refused: a day below the minimum, a non-numeric day, or input ending at a node with no
		// command.
		for (String command : List.of("umbraday set -1", "umbraday set", "umbraday set x", "umbraday", "theone setday -1", "theone setday"))
			assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute(command, console), command);
		// A player's own source and a level-1 source fail the requirement, and the clock stays 0
		// after every refusal.
		assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute("umbraday set 1", player.method_64396()));
		assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute("theone setday 1", new class_2168(world, 1)));
		assertEquals(0L, world.method_8532());
		server.dispatcher.execute("umbraday set 1", new class_2168(world, 2));
		assertEquals(24000L, world.method_8532());
	}

	@Test
	void dayEndsAtTick12500OfEveryDay() {
		// Pairs of time and expected daytime: daytime is tick of day below 12500, so 24000 is day
		// again and 36500 night.
		for (long[] tick : new long[][] {{12499, 1}, {12500, 0}, {23999, 0}, {24000, 1}, {36499, 1}, {36500, 0}}) {
			world.method_29199(tick[0]);
			assertEquals(tick[1] == 1, TheOneEntity.isDaytime(world), "tick " + tick[0]);
		}
	}

	@Test
	void worldSweepSpawnsTheMonsterByNightAndAHallucinationByDay() {
		world.method_29199(13000);
		// At 13000, night, the sweep spawns a monster 24 to 41 blocks away horizontally, at y 65.
		ticks(20);
		TheOneEntity monster = ones().get(0);
		assertFalse(monster.isHallucination());
		assertTrue(flat(monster, player) > 24 && flat(monster, player) < 41, "" + flat(monster, player));
		assertEquals(65.0, monster.method_23318());
		// Sunrise at 24000 removes it and the sweep adds a hallucination 17 to 31 blocks away.
		world.method_29199(24000);
		ticks(20);
		assertTrue(monster.method_31481());
		TheOneEntity hallucination = ones().get(0);
		assertTrue(hallucination.isHallucination());
		assertTrue(flat(hallucination, player) > 17 && flat(hallucination, player) < 31, "" + flat(hallucination, player));
	}

	@Test
	void worldSweepKeepsOneInstanceAndTheRightKind() {
		world.method_29199(13000);
		TheOneEntity hallucination = spawn(40, 0, true);
		// After the night sweep the hallucination is gone and only the first-spawned of three
		// monsters is left.
		List<TheOneEntity> monsters = List.of(spawn(-40, 0, false), spawn(0, -40, false), spawn(-40, -40, false));
		ticks(20);
		assertTrue(hallucination.method_31481());
		assertEquals(List.of(monsters.get(0)), ones());
		// At 25000, daytime, a chasing monster survives and no hallucination joins it.
		world.method_29199(25000);
		monsters.get(0).setActiveChaseState(true);
		ticks(20);
		assertEquals(List.of(monsters.get(0)), ones());
	}

	@Test
	void monsterLeavesAtSunriseUnlessChasingAndHallucinationAtNightfall() {
		TheOneEntity monster = spawn(40, 0, false), chaser = spawn(-40, 0, false), hallucination = spawn(0, -40, true);
		chaser.setActiveChaseState(true);
		// Tick 0 is daytime: the idle monster leaves, the chaser and hallucination stay.
		ticks(1);
		assertTrue(monster.method_31481());
		assertFalse(chaser.method_31481());
		assertEquals(class_2398.field_11237, world.particles.get(0).particle());
		assertFalse(hallucination.method_31481());
		world.method_29199(12499);
		// A single tick from 12499, the last day tick, is enough to remove it.
		ticks(1);
		assertTrue(hallucination.method_31481());
	}

	@Test
	void hallucinationStandsStillWatchesAndFadesWhenSeen() {
		TheOneEntity hallucination = spawn(20, 0, true);
		ticks(5);
		assertEquals(20.0, hallucination.method_23317());
		// Yaw 90 faces negative x, so from x 20 it looks at the player at the origin.
		assertEquals(90.0F, hallucination.method_36454(), 0.01F);
		assertFalse(hallucination.method_31481());
		player.lookAt(hallucination.method_33571());
		ticks(1);
		assertTrue(hallucination.method_31481());
		assertEquals(class_2398.field_11251, world.particles.get(0).particle());
	}

	@Test
	void dayZeroMonsterTeleportsAwayWhenLookedAt() {
		world.method_29199(13000);
		TheOneEntity monster = spawn(0, 30, false);
		ticks(30);
		assertEquals(30.0, monster.method_23321());
		// 30 ticks leave it at z 30; tick 31 moves it 40 to 100 blocks off.
		ticks(1);
		assertTrue(flat(monster, player) >= 40 && flat(monster, player) < 100, "" + flat(monster, player));
		assertEquals(64.0, monster.method_23318());
	}

	@Test
	void monsterOutsideTheDayRadiusRepositionsWithinIt() {
		// Each row: day, spawn x, then the half-open range the new distance must fall in, e.g. day
		// 2 needs [18, 45).
		for (long[] day : new long[][] {{0, 110, 40, 100}, {1, 75, 28, 70}, {2, 50, 18, 45}}) {
			world.method_29199(day[0] * 24000 + 13000);
			TheOneEntity monster = spawn(day[1], 0, false);
			monster.field_5974 = rolls(0.5F);
			ticks(31);
			assertTrue(flat(monster, player) >= day[2] && flat(monster, player) < day[3], day[0] + ": " + flat(monster, player));
			monster.method_31472();
		}
	}

	@Test
	void stareAccumulatorRollsAfterThirtyNetTicks() throws Exception {
		world.method_29199(24000 + 13000);
		TheOneEntity monster = spawn(0, 25, false);
		// After the 30-tick wait seen above: 20 ticks of staring, 10 facing away and 20 staring
		// again net 20 - 10 + 20 = 30, so the next tick rolls and the monster leaves z 25.
		ticks(30 + 20);
		player.setRotation(180, 0);
		ticks(10);
		player.setRotation(0, 0);
		ticks(20);
		assertEquals(25.0, monster.method_23321());
		ticks(1);
		assertNotEquals(25.0, monster.method_23321());
		// Day 2 rolls until one is the blindness ambush: it waits behind the player until seen.
		do {
			boot();
			world.method_29199(2 * 24000 + 13000);
			monster = spawn(0, 20, false);
			monster.field_5974 = rolls(0.9F);
			ticks(30 + 31);
		} while (!player.method_6059(class_1294.field_5919));
		ticks(5);
		// The player at the origin faces +z, so z -2.5 is just behind.
		assertEquals(-2.5, monster.method_23321(), 0.01);
		assertNull(monster.method_5968());
		player.setRotation(180, 0);
		ticks(1);
		assertSame(player, monster.method_5968());
	}

	@Test
	void chaseFollowsPlaysItsLoopAndGivesUp() {
		world.method_29199(13000);
		TheOneEntity monster = spawn(0, 10, false);
		ticks(31);
		assertSame(player, monster.method_5968());
		for (int i = 1; i < 300; i++) {
			player.method_5814(0, 64, player.method_23321() - 0.5);
			ticks(1);
			// Integer division: none before tick 40, one from 40, two from 80, so the loop repeats
			// every 40 ticks.
			assertEquals(i / 40, heard(TheOnlyOneModSounds.CHASE_LOOP));
		}
		assertTrue(flat(monster, player) < 40, "" + flat(monster, player));
		assertSame(player, monster.method_5968());
		// The 300th chase tick gives up: the target clears and the monster is sent 40 or more
		// away.
		ticks(1);
		assertNull(monster.method_5968());
		assertTrue(flat(monster, player) >= 40, "" + flat(monster, player));
	}

	@Test
	void chaseClimbsTowardsAPlayerAbove() {
		world.method_29199(13000);
		TheOneEntity monster = spawn(0, 1, false);
		player.method_5814(0, 70, 0);
		ticks(33);
		assertTrue(monster.isClimbingPillar());
		assertTrue(monster.method_23318() > 64.3, "" + monster.method_23318());
	}

	@Test
	void killStartsGraceAndRepositionsAndThePlayerRespawnsInAForest() {
		world.method_29199(13000);
		TheOneEntity monster = spawn(0, 2, false);
		player.method_6033(4.0F);
		ticks(32);
		assertTrue(player.method_29504());
		class_3222 respawned = world.method_18766(p -> true).get(0);
		assertNotSame(player, respawned);
		assertTrue(respawned.method_37908().method_23753(respawned.method_24515()).method_40225(class_1972.field_9409));
		assertEquals(320.5, respawned.method_23317());
		assertEquals(65.0, respawned.method_23318());
		double x = monster.method_23317(), z = monster.method_23321();
		assertTrue(Math.hypot(x, z) >= 40, "" + Math.hypot(x, z));
		// Standing 3 blocks from it for 99 ticks provokes nothing: grace keeps it still and
		// without a target.
		respawned.method_5814(x, 64, z + 3);
		ticks(99);
		assertEquals(x, monster.method_23317());
		assertNull(monster.method_5968());
	}

	@Test
	void forestSearchLeavesThePlayerWhenNoForestIsNear() {
		player.method_5814(0, 64, 10000);
		// At z 10000 no forest is near, so the search leaves the player in place.
		TheOneEntity.forceForestSpawn(player);
		assertEquals(10000.0, player.method_23321());
	}

	@Test
	void bedTrapWakesBlindsAndChasesTheSleeper() {
		world.method_29199(13000);
		TheOneEntity monster = spawn(40, 0, false);
		player.method_18403(player.method_24515());
		// Still asleep after 89 ticks; the trap springs within the next 2.
		ticks(89);
		assertTrue(player.method_6113());
		ticks(2);
		assertFalse(player.method_6113());
		assertTrue(player.method_6059(class_1294.field_5919));
		assertTrue(flat(monster, player) < 3);
		assertSame(player, monster.method_5968());
		assertEquals(1, heard(TheOnlyOneModSounds.YOU_CANNOT_SLEEP));
	}

	@Test
	void dayTwoKickDisconnectsWithTheRedObfuscatedReason() {
		world.method_29199(2 * 24000 + 13000);
		TheOneEntity monster = spawn(40, 0, false);
		monster.field_5974 = rolls(0.02F);
		ticks(20);
		assertEquals(1, heard(TheOnlyOneModSounds.I_SEE_YOU));
		assertFalse(player.method_31481());
		// The warning sound comes by tick 20 and the removal only on tick 21.
		ticks(1);
		assertTrue(player.method_31481());
		class_5250 reason = (class_5250) player.field_13987.disconnectReason;
		assertTrue(reason.getString().endsWith("I_AM_INSIDE_YOUR_SYSTEM"));
		// EnumSet equality: the second sibling carries exactly these two formats, no others.
		assertEquals(java.util.EnumSet.of(class_124.field_1051, class_124.field_1061), ((class_5250) reason.getSiblings().get(1)).formats);
	}

	@Test
	void ghostFootstepsFollowUntilThePlayerTurnsPast45Degrees() {
		world.method_29199(13000);
		TheOneEntity monster = spawn(40, 0, false);
		monster.field_5974 = rolls(0.005F);
		ticks(13);
		// steps is world.sounds itself, so later size checks see sounds added after this line.
		List<class_1937.Sound> steps = world.sounds;
		assertEquals(List.of(new class_1937.Sound(class_3414.method_47908(class_2960.method_60654("block.air.step")), 0, 64, -3.5)), steps);
		// Yaw 320 is 40 degrees off the start, inside 45, so one more step follows; yaw 50 is past
		// 45 and steps stop.
		player.setRotation(320, 0);
		ticks(12);
		assertEquals(2, steps.size());
		player.setRotation(50, 0);
		ticks(24);
		assertEquals(2, steps.size());
	}

	@Test
	void atmosphereRollsEvery300TicksButNotForCreativePlayers() {
		world.method_29199(13000);
		TheOneEntity monster = spawn(40, 0, false);
		monster.field_5974 = rolls(0.03F);
		ticks(300);
		// A 0.03 roll on the 300th tick plays psst next to the player.
		assertEquals(List.of(new class_1937.Sound(TheOnlyOneModSounds.PSST, 0.5, 65.5, -1.5)), world.sounds);
		monster.field_5974 = rolls(0.1F);
		ticks(300);
		class_1937.Sound utility = world.sounds.get(1);
		assertEquals(class_3417.field_14982, utility.sound());
		assertEquals(16.5, Math.hypot(utility.x(), utility.z()), 0.01);
		// Stone two blocks above the player changes the next pick to field_14562.
		world.method_8501(new class_2338(0, 66, 0), new class_2680("stone"));
		ticks(300);
		assertEquals(class_3417.field_14562, world.sounds.get(2).sound());
		// Creative mode stops the roll: the count stays 3 after another 300 ticks.
		player.setCreative(true);
		monster.field_5974 = rolls(0.03F);
		ticks(300);
		assertEquals(3, world.sounds.size());
	}

	@Test
	void saveAndLoadKeepTheFlagAndLockAndIgnoreABadUuid() {
		TheOneEntity one = spawn(40, 0, false);
		Map<String, Object> saved = Map.of("IsHallucination", true, "LockedTargetUUID", UUID.randomUUID().toString());
		one.load(saved);
		assertEquals(saved, one.save());
		// A bad UUID string keeps the previous lock; a missing IsHallucination reads as false.
		one.load(Map.of("LockedTargetUUID", "not-a-uuid"));
		assertEquals(Map.of("IsHallucination", false, "LockedTargetUUID", saved.get("LockedTargetUUID")), one.save());
	}

	@Test
	void lockedTargetIsKeptWhilePlayableAndAKillClearsIt() {
		class_3222 other = server.addPlayer("Other");
		other.method_5814(0, 64, 60);
		TheOneEntity one = spawn(0, 50, false);
		// From z 50, Other at 60 is 10 away and the first player 50, so Other is chosen and
		// locked.
		assertSame(other, one.getActiveOrNearestPlayer());
		other.method_5814(0, 64, 120);
		// At 120 Other is 70 away, farther than the first player, yet stays locked.
		assertSame(other, one.getActiveOrNearestPlayer());
		one.triggerPostKillGrace();
		// Grace clears the lock and the nearest, the first player, is chosen and locked.
		assertSame(player, one.getActiveOrNearestPlayer());
		other.method_5814(0, 64, 51);
		assertSame(player, one.getActiveOrNearestPlayer());
		player.setCreative(true);
		// A creative player no longer qualifies, so the choice moves to Other.
		assertSame(other, one.getActiveOrNearestPlayer());
	}

	@Test
	void naturalSpawnRuleRefusesDaytimeAndDefersToTheHostileRule() {
		class_2338 roofed = new class_2338(5, 64, 5), open = new class_2338(9, 64, 9);
		world.method_8501(new class_2338(5, 70, 5), new class_2680("stone"));
		world.method_29199(6000);
		// 6000 is daytime and refused; at 12600 the roofed spot passes and the open one fails
		// under the hostile rule.
		assertFalse(class_1317.method_20638(THE_ONE, world, class_3730.field_16467, roofed, world.field_9229));
		world.method_29199(12600);
		assertTrue(class_1317.method_20638(THE_ONE, world, class_3730.field_16467, roofed, world.field_9229));
		assertFalse(class_1317.method_20638(THE_ONE, world, class_3730.field_16467, open, world.field_9229));
		// Reads the first recorded entry: weight 1, groups of exactly one, and a selector that
		// accepts a bare context.
		BiomeModifications.SpawnEntry entry = BiomeModifications.SPAWNS.get(0);
		assertEquals(List.of(THE_ONE, class_1311.field_6302, 1, 1, 1), List.of(entry.entityType(), entry.spawnGroup(), entry.weight(), entry.minGroupSize(), entry.maxGroupSize()));
		assertTrue(entry.selector().test(new BiomeSelectionContext() {
		}));
	}

	@Test
	void rendererRollsTheHeadWhileStalking() {
		TheOneRenderer renderer = (TheOneRenderer) Main.RENDERERS.get(THE_ONE);
		TheOneEntity monster = spawn(40, 0, false);
		world.method_29199(13000);
		ticks(1);
		TheOneRenderer.TheOneRenderState state = renderer.method_55269();
		renderer.method_62366(monster, state, 0.0F);
		renderer.method_4038().method_17087(state);
		// 1.5708 is pi/2: the head is rolled a quarter turn while the monster has no target and
		// upright once setTarget gives it one.
		assertEquals(1.5708F, renderer.method_4038().field_3398.field_3674);
		monster.method_5980(player);
		ticks(1);
		renderer.method_62366(monster, state, 0.0F);
		renderer.method_4038().method_17087(state);
		assertEquals(0.0F, renderer.method_4038().field_3398.field_3674);
		assertFalse(renderer.method_4038().field_3394.field_3665);
		assertEquals(2, renderer.features.size());
		assertInstanceOf(class_970.class, renderer.features.get(0));
		class_2960 glow = ((TheOneGlowLayer) renderer.features.get(1)).method_23193().texture;
		assertEquals("the_only_one:textures/entities/the_only_glow.png", glow.toString());
		assertResource(glow.toString());
		assertResource(renderer.method_3885(state).toString());
	}
}
