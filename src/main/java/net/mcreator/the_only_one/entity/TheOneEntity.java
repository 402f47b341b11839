/*
 * Runs a hostile mob with two modes: a real night stalker, and a daytime hallucination that never
 * moves and fades when watched. A per-world server hook runs every 20 world ticks. It discards
 * instances that do not fit the time of day, trims the rest to one, and spawns a fresh instance
 * near a random eligible player when none is left. The entity's per-tick method handles time-based
 * despawn, a post-kill pause, a random kick from day 2 on, ghost footsteps and ambient sounds. The
 * inner goal class drives stare counting, chase, ambush and repositioning. The entity and the goal
 * share the post-kill cooldown, the locked target and the chase flag, and init must run once to
 * register spawning, events and the command.
 */
package net.mcreator.the_only_one.entity;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.mcreator.the_only_one.init.TheOnlyOneModEntities;
import net.mcreator.the_only_one.init.TheOnlyOneModSounds;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1313;
import net.minecraft.class_1317;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

public class TheOneEntity extends class_1588 {
	/**
	 * Synced boolean, defaulted to false in method_5693. Only the server-side tick writes it, so
	 * clients can read the stalking state.
	 */
	private static final class_2940<Boolean> STALKING_STATE = class_2945.method_12791(TheOneEntity.class, class_2943.field_13323);

	/**
	 * Counts up once per server tick and resets at 300, so the ambient sound roll happens every
	 * 300 ticks.
	 */
	private int globalPsstTimer = 0;
	/**
	 * Set to 100 by triggerPostKillGrace. While it is positive, the tick counts it down and skips
	 * all behaviour, and the goal refuses to start or act.
	 */
	private int postKillCooldown = 0;
	/**
	 * Set by the goal when a chase begins and cleared when it repositions. It keeps
	 * isChasingActive true even without an attack target, which holds off the sunrise despawn.
	 */
	private boolean activeChaseState = false;
	private boolean climbingPillar = false;
	/**
	 * Saved and loaded under the key IsHallucination, so the mode survives a reload.
	 */
	private boolean isHallucinationInstance = false;

	/**
	 * Only filled in when isMultiplayerEnvironment is true. It is cleared after a kill and saved
	 * as a string when non-null.
	 */
	private UUID lockedTargetUUID = null;

	/**
	 * State for the footstep sequence: whether it is running, the player's yaw when it began,
	 * ticks elapsed, and the pause after it ends.
	 */
	private boolean isPlayingGhostSteps = false;
	private float initialPlayerYaw = 0.0F;
	private int ghostStepTimer = 0;
	private int ghostStepCooldown = 0;

	public TheOneEntity(class_1299<? extends class_1588> type, class_1937 level) {
		super(type, level);
		this.field_6194 = 100;
		this.method_5971();
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(STALKING_STATE, false);
	}

	public static class_5132.class_5133 createAttributes() {
		return class_1308.method_26828().method_26868(class_5134.field_23716, 150.0D).method_26868(class_5134.field_23719, 0.29D).method_26868(class_5134.field_23717, 128.0D).method_26868(class_5134.field_23721, 4.0D).method_26868(class_5134.field_23718, 0.8D);
	}

	/**
	 * Reduces absolute time to a tick within a 24000-tick day, and anything below 12500 counts as
	 * day. Example: 37000 % 24000 = 13000, which is night; 36000 gives 12000, which is day.
	 */
	public static boolean isDaytime(class_1937 level) {
		long time = level.method_8532() % 24000L;
		return time < 12500L;
	}

	public static boolean isNighttime(class_1937 level) {
		return !isDaytime(level);
	}

	public boolean isHallucination() {
		return this.isHallucinationInstance;
	}

	public void setHallucination(boolean hallucination) {
		this.isHallucinationInstance = hallucination;
	}

	public boolean isStalking() {
		return this.field_6011.method_12789(STALKING_STATE);
	}

	public void setStalking(boolean stalking) {
		this.field_6011.method_12778(STALKING_STATE, stalking);
	}

	public boolean shouldRenderGlowLayer() {
		return !this.isHallucinationInstance;
	}

	/**
	 * Only a server-side level can answer true, and only when the server's count from method_3788
	 * exceeds 1. With a count of 1 the target is never locked, and the nearest player is re-chosen
	 * on every lookup.
	 */
	public boolean isMultiplayerEnvironment() {
		if (!this.method_37908().method_8608() && this.method_37908() instanceof class_3218 serverLevel) {
			return serverLevel.method_8503().method_3788() > 1;
		}
		return false;
	}

	/**
	 * Rejects any spawn attempt during day before deferring to the standard monster spawn check.
	 */
	public static boolean checkTheOneSpawnRules(class_1299<TheOneEntity> type, class_5425 level, class_3730 spawnType, class_2338 pos, class_5819 random) {
		if (!isNighttime(level.method_8410()))
			return false;
		return class_1588.method_20680(type, level, spawnType, pos, random);
	}

	/**
	 * Builds a fixed prefix followed by the given text styled with two formatting codes. When the
	 * player has a server reference, the disconnect is queued with execute on that server rather
	 * than run inline.
	 */
	public static void disconnectPlayerWithGlitch(class_3222 player, String obfuscatedText) {
		// Debug log of the kick
		System.out.println("[The One KICK ENGINE] Executing disconnect on " + player.method_5477().getString() + "!");

		class_2561 kickMessage = class_2561.method_43473().method_10852(class_2561.method_43470("You have been kicked from the server for the following reason:\n\n")).method_10852(class_2561.method_43470(obfuscatedText).method_27695(class_124.field_1051, class_124.field_1061));

		if (player.method_5682() != null) {
			player.method_5682().execute(() -> {
				if (player.field_13987 != null) {
					player.field_13987.method_52396(kickMessage);
				}
			});
		} else {
			player.field_13987.method_52396(kickMessage);
		}
	}

	// Prevents the monster from mounting/riding vehicles
	@Override
	public boolean method_5873(class_1297 vehicle, boolean force) {
		return false;
	}

	// Hallucinations never move; in water the monster uses its own light drag
	@Override
	public void method_6091(class_243 travelVector) {
		// Returning before any movement means travel input is ignored, so a hallucination stays at
		// its spawn point.
		if (this.isHallucinationInstance)
			return;

		// The water branch replaces the normal travel. Velocity is multiplied by 0.9 each tick, so
		// a speed of 1.0 becomes 0.9 and then 0.81, instead of the usual heavier water slowdown.
		if (this.method_6034() && this.method_5799()) {
			this.method_5724(0.1F, travelVector);
			this.method_5784(class_1313.field_6308, this.method_18798());
			this.method_18799(this.method_18798().method_1021(0.9)); // Light drag so it doesn't slow down much
			if (this.method_5968() != null) {
				this.method_18799(this.method_18798().method_1031(0, 0.005, 0)); // Slight upward push while chasing so it
																																					// doesn't sink
			}
		} else {
			super.method_6091(travelVector);
		}
	}

	public boolean isClimbingPillar() {
		return this.climbingPillar;
	}

	public void setClimbingPillar(boolean climbing) {
		this.climbingPillar = climbing;
	}

	@Override
	public boolean method_6101() {
		// The goal's pillar flag is OR-ed in, so the entity counts as climbing while the goal
		// pushes it upward, even with no ladder present.
		return this.climbingPillar || super.method_6101();
	}

	@Override
	protected void method_5959() {
		super.method_5959();
		// The custom goal sits at priority 1, behind the priority-0 goal, and holds all of the
		// stalking and chasing logic.
		this.field_6201.method_6277(0, new class_1347(this));
		this.field_6201.method_6277(1, new TheOneBrainEngineAI(this));
	}

	@Override
	protected void method_5652(class_11372 valueOutput) {
		super.method_5652(valueOutput);
		valueOutput.method_71472("IsHallucination", this.isHallucinationInstance);
		// The key is written only when a target is locked. On load, the empty-string default
		// leaves the field null.
		if (this.lockedTargetUUID != null) {
			valueOutput.method_71469("LockedTargetUUID", this.lockedTargetUUID.toString());
		}
	}

	@Override
	protected void method_5749(class_11368 valueInput) {
		super.method_5749(valueInput);
		this.isHallucinationInstance = valueInput.method_71433("IsHallucination", false);

		String savedUUID = valueInput.method_71428("LockedTargetUUID", "");
		if (!savedUUID.isEmpty()) {
			// A malformed stored string is swallowed, and the field stays null, so a fresh nearest
			// player will be chosen.
			try {
				this.lockedTargetUUID = UUID.fromString(savedUUID);
			} catch (Exception ignored) {
			}
		}
	}

	public long getLocalDayCount() {
		// Integer division of absolute time. Example: 50000 / 24000 = 2, which enables the kick
		// roll and day-2 behaviour; 23999 gives day 0.
		return this.method_37908().method_8532() / 24000L;
	}

	public boolean isChasingActive() {
		// True while the goal's chase flag is set or an attack target exists. Either one keeps a
		// real monster alive past sunrise.
		return this.activeChaseState || this.method_5968() != null;
	}

	public void setActiveChaseState(boolean state) {
		this.activeChaseState = state;
	}

	@Override
	public void method_5773() {
		super.method_5773();

		// Everything after this point runs only on the server. The client just keeps the base
		// behaviour and reads the synced stalking flag.
		if (this.method_37908().method_8608())
			return;

		// Stalking means a real monster that is neither chasing nor holding an attack target. The
		// synced value is written only on change, not every tick.
		boolean calculatedStalking = !this.isHallucinationInstance && !this.isChasingActive() && this.method_5968() == null;
		if (this.isStalking() != calculatedStalking) {
			this.setStalking(calculatedStalking);
		}

		// A real monster that is mid-chase is spared at sunrise. It is only removed once the goal
		// repositions it and clears the chase flag.
		if (isDaytime(this.method_37908()) && !this.isHallucinationInstance && !this.isChasingActive()) {
			System.out.println("[The One DEBUG] Night monster despawned due to sunrise.");
			if (this.method_37908() instanceof class_3218 serverLevel) {
				serverLevel.method_65096(class_2398.field_11237, this.method_23317(), this.method_23318() + 1.0, this.method_23321(), 20, 0.4, 0.6, 0.4, 0.02);
			}
			this.method_31472();
			return;
		}

		// This mirrors the world-tick sweep, so a hallucination disappears at dusk even between
		// the 20-tick sweeps.
		if (isNighttime(this.method_37908()) && this.isHallucinationInstance) {
			System.out.println("[The One DEBUG] Daytime hallucination despawned because night arrived.");
			this.method_31472();
			return;
		}

		// May be null when no player is within 128 blocks. Every branch below checks for that
		// before using the target.
		class_1657 target = this.getActiveOrNearestPlayer();

		// Hallucinations look at players and fade away silently if observed during the
		// day
		if (this.isHallucinationInstance) {
			// Navigation is stopped every tick, so a hallucination only turns its head toward the
			// player.
			this.method_5942().method_6340();

			if (target != null) {
				this.method_5988().method_6226(target, 30.0F, 30.0F);

				// Fades only when the player is within 50 blocks and the look test passes. Being
				// watched from farther away has no effect.
				if (this.method_5739(target) <= 50.0 && this.isPlayerLookingAtMe(target)) {
					System.out.println("[The One DEBUG] Daytime hallucination looked at by player. Fading away silently.");
					if (this.method_37908() instanceof class_3218 serverLevel) {
						serverLevel.method_65096(class_2398.field_11251, this.method_23317(), this.method_23318() + 1.0, this.method_23321(), 15, 0.3, 0.5, 0.3, 0.01);
					}
					this.method_31472();
				}
			}
			// Hallucinations return here, so they never reach the kick, the footsteps or the
			// ambient sounds.
			return;
		}

		// Post-kill grace period: all behaviour pauses until the timer runs out
		if (this.postKillCooldown > 0) {
			this.postKillCooldown--;
			return;
		}

		// DAY 2+ KICK ABILITY CHECK
		if (this.getLocalDayCount() >= 2L && target instanceof class_3222 serverPlayer) {
			if (this.field_6012 % 20 == 0) {
				double dist = this.method_5739(target);
				if (dist <= 64.0) {
					float kickRoll = this.field_5974.method_43057();
					System.out.println("[The One KICK CHECK] Dist: " + String.format("%.1f", dist) + " | Roll: " + kickRoll + " (Needed < 0.033) | Day: " + this.getLocalDayCount());

					if (kickRoll < 0.033F) {
						// The sound plays at the player's position before the disconnect is
						// queued, and the tick then stops.
						this.method_37908().method_8396(null, target.method_24515(), TheOnlyOneModSounds.I_SEE_YOU, class_3419.field_15251, 1.5F, 0.5F);
						disconnectPlayerWithGlitch(serverPlayer, "I_AM_INSIDE_YOUR_SYSTEM");
						return;
					}
				}
			}
		}

		// Ghost footsteps behind the player while stalking
		if (target instanceof class_3222 sPlayer && this.isStalking()) {
			this.tickGhostFootsteps(sPlayer);
		}

		// Global 15-second atmospheric psst and utility sound cycle
		this.globalPsstTimer++;
		if (this.globalPsstTimer >= 300) {
			this.globalPsstTimer = 0;

			// Do not run atmospheric psst/utility loops if the player is in creative or
			// spectator mode
			if (target != null && !target.method_68878() && !target.method_7325()) {
				// One roll is split into bands, and an outdoor player falls through the indoor
				// test. Example: rand 0.10 with the sky visible fails the second branch, then
				// passes rand < 0.35, so for outdoor players the utility band really covers 0.05
				// to 0.35.
				float rand = this.field_5974.method_43057();

				// 5% Chance: Play single psst cue behind player's head
				if (rand < 0.05F) {
					this.playPsstBehindPlayer(target);
				}
				// 10% Chance: Play the indoor ghost sound ONLY IF player is inside an enclosed
				// structure/building
				else if (rand < 0.15F && this.isPlayerIndoors(target)) {
					this.method_37908().method_8396(null, target.method_24515(), class_3417.field_14562, class_3419.field_15251, 1.0F, 0.8F);
				}
				// 20% Chance: trigger random utility sounds (chests, doors, etc.)
				else if (rand < 0.35F) {
					this.triggerFakeUtilitySound(target);
				}
			}
		}
	}

	// Plays footsteps 3.5 blocks behind the player until they turn more than 45
	// degrees away from where they were facing
	private void tickGhostFootsteps(class_3222 player) {
		// After a sequence ends, 120 ticks must pass before a new one can start.
		if (this.ghostStepCooldown > 0) {
			this.ghostStepCooldown--;
			return;
		}

		float currentYaw = player.method_36454();

		if (this.isPlayingGhostSteps) {
			// The wrap gives the short way round. Example: a start yaw of 170 and a current yaw of
			// -170 differ by -340, which wraps to 20, so the steps continue.
			float yawDelta = Math.abs(wrapDegrees(currentYaw - this.initialPlayerYaw));

			// If player turns more than 45 degrees in either direction, the sound dies out
			// instantly
			if (yawDelta > 45.0F) {
				this.isPlayingGhostSteps = false;
				this.ghostStepTimer = 0;
				this.ghostStepCooldown = 120;
				return;
			}

			// There is no time limit. The sequence runs until the 45-degree turn stops it, and a
			// step sounds on every 12th tick.
			this.ghostStepTimer++;

			if (this.ghostStepTimer % 12 == 0) {
				class_243 look = player.method_5720();
				// Only the horizontal parts of the look vector are subtracted, and the height
				// stays at the feet. Looking straight up or down shrinks those parts, so the steps
				// land almost under the player.
				class_243 behindPos = player.method_19538().method_1023(look.field_1352 * 3.5, 0.0, look.field_1350 * 3.5);

				// Synchronize footstep crunches with local terrain materials
				class_2338 blockPos = class_2338.method_49638(behindPos);
				// The sound group comes from the block at the computed point itself, at foot
				// height, not from the block beneath it.
				net.minecraft.class_2680 state = this.method_37908().method_8320(blockPos);
				class_3414 stepSound = state.method_26231().method_10594();

				this.method_37908().method_43128(null, behindPos.field_1352, behindPos.field_1351, behindPos.field_1350, stepSound, class_3419.field_15251, 0.5F, 0.75F);
			}
		} else {
			// Each idle tick has a 1% chance to start a sequence, and the current yaw becomes the
			// baseline for the turn test.
			if (this.field_5974.method_43057() < 0.01F) {
				this.isPlayingGhostSteps = true;
				this.initialPlayerYaw = currentYaw;
				this.ghostStepTimer = 0;
			}
		}
	}

	// Plays a random block utility sound 15-30 blocks away from the player
	private void triggerFakeUtilitySound(class_1657 player) {
		if (!(this.method_37908() instanceof class_3218 level))
			return;

		// The distance is 15 plus up to 15, giving 15 to 30 blocks, at a random angle. nextInt(7)
		// gives 0 to 6, so subtracting 3 gives a height offset from -3 to +3.
		double distance = 15.0 + this.field_5974.method_43058() * 15.0;
		double angle = this.field_5974.method_43058() * Math.PI * 2.0;
		double soundX = player.method_23317() + Math.cos(angle) * distance;
		double soundZ = player.method_23321() + Math.sin(angle) * distance;
		double soundY = player.method_23318() + (this.field_5974.method_43048(7) - 3); // Adds slight vertical variance

		// The fifth entry is a holder and is unwrapped with comp_349 so that it fits the array
		// type.
		class_3414[] utilitySounds = {class_3417.field_14982,
				class_3417.field_14823,
				class_3417.field_14664,
				class_3417.field_14541,
				class_3417.field_15075.comp_349(),
				class_3417.field_14559,
				class_3417.field_15215
		};

		// Picks one of the seven sounds with equal odds.
		class_3414 chosenSound = utilitySounds[this.field_5974.method_43048(utilitySounds.length)];

		// Played at low volume through a different sound category from the other cues here.
		level.method_43128(null, soundX, soundY, soundZ, chosenSound, class_3419.field_15256, 0.35F, 0.85F);
	}

	// Custom angle wrapping utility to calculate shortest delta angles
	private static float wrapDegrees(float value) {
		// Java's % keeps the sign of the input, so both corrections are needed to reach the range
		// [-180, 180). Example: 200 becomes -160, and -340 becomes 20.
		float wrapped = value % 360.0F;
		if (wrapped >= 180.0F) {
			wrapped -= 360.0F;
		}
		if (wrapped < -180.0F) {
			wrapped += 360.0F;
		}
		return wrapped;
	}

	public class_1657 getActiveOrNearestPlayer() {
		// A locked player is kept only while the method_5805 check passes and the player is in
		// neither creative nor spectator mode. Otherwise the lookup falls back to the nearest
		// player.
		if (this.isMultiplayerEnvironment() && this.lockedTargetUUID != null) {
			class_1657 locked = this.method_37908().method_18470(this.lockedTargetUUID);
			if (locked != null && locked.method_5805() && !locked.method_68878() && !locked.method_7325()) {
				return locked;
			}
		}

		// The nearest-player search is limited to 128 blocks. It does not filter by game mode, so
		// callers check creative and spectator themselves.
		class_1657 nearest = this.method_37908().method_18460(this, 128.0D);

		if (this.isMultiplayerEnvironment() && nearest != null) {
			// In multiplayer, the fallback result becomes the new lock, so the monster sticks to
			// that player until the lock is cleared.
			this.lockedTargetUUID = nearest.method_5667();
		}

		return nearest;
	}

	public void triggerPostKillGrace() {
		// Pauses the tick and the goal for 100 ticks. Clearing the lock lets the next lookup pick
		// whoever is nearest.
		this.postKillCooldown = 100;
		this.lockedTargetUUID = null;
	}

	public void playPsstBehindPlayer(class_1657 player) {
		class_243 lookAngle = player.method_5720().method_1029();
		// The point is 1.2 blocks behind the eye position along the normalized look direction. The
		// pitch then varies between 0.95 and 1.05.
		class_243 behindHead = player.method_33571().method_1020(lookAngle.method_1021(1.2));
		this.method_37908().method_8396(null, class_2338.method_49638(behindHead), TheOnlyOneModSounds.PSST, class_3419.field_15251, 1.0F, 0.95F + (this.field_5974.method_43057() * 0.1F));
	}

	// Checks if the player is indoors (the sky is not visible two blocks above their
	// feet)
	private boolean isPlayerIndoors(class_1657 player) {
		// Tests the block two above the feet block. A player under a roof of any height counts as
		// indoors.
		class_2338 headPos = player.method_24515().method_10086(2);
		return !this.method_37908().method_8311(headPos);
	}

	public boolean isPlayerLookingAtMe(class_1657 player) {
		class_243 view = player.method_5828(1.0F).method_1029();
		// Both vectors are normalized, so their dot product is the cosine of the angle between
		// them. It must exceed 0.92, meaning within about 23 degrees of the view centre, and the
		// player's method_6057 check on this entity must also pass.
		class_243 toEntity = new class_243(this.method_23317() - player.method_23317(), this.method_23320() - player.method_23320(), this.method_23321() - player.method_23321()).method_1029();
		return view.method_1026(toEntity) > 0.92D && player.method_6057(this);
	}

	@Override
	public boolean method_5974(double distanceToClosestPlayer) {
		return false;
	}

	// Generic hurt and death sounds
	@Override
	public class_3414 method_6011(class_1282 ds) {
		return class_7923.field_41172.method_63535(class_2960.method_60654("entity.generic.hurt"));
	}

	@Override
	public class_3414 method_6002() {
		return class_7923.field_41172.method_63535(class_2960.method_60654("entity.generic.death"));
	}

	// Natural spawns are allowed in every biome
	private static final java.util.function.Predicate<BiomeSelectionContext> GENERATE_BIOMES = BiomeSelectors.all();

	/**
	 * Registers, in order: the spawn placement check, a biome spawn entry with weight 1 and groups
	 * of exactly 1, a respawn hook, the per-world sweep and the admin command. It should be called
	 * once at startup.
	 */
	public static void init() {
		// Register spawn placement rules
		class_1317.method_20637(TheOnlyOneModEntities.THE_ONE, class_9169.field_48745, class_2902.class_2903.field_13203, TheOneEntity::checkTheOneSpawnRules);

		BiomeModifications.addSpawn(GENERATE_BIOMES, class_1311.field_6302, TheOnlyOneModEntities.THE_ONE, 1, 1, 1);

		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
			// Every respawn, whether or not the player died, runs the biome search and may
			// teleport the player.
			forceForestSpawn(newPlayer);
		});

		ServerTickEvents.END_WORLD_TICK.register(world -> {
			// Skips client levels and all but every 20th tick of the world's own time.
			if (world.method_8608() || world.method_8510() % 20 != 0)
				return;

			// Check for day/night change
			boolean night = isNighttime(world);
			List<TheOneEntity> activeEntities = new ArrayList<>();

			// Collect all TheOneEntity instances in the world
			for (class_1297 entity : world.method_27909()) {
				if (entity instanceof TheOneEntity theOneEntity && entity.method_5805()) {
					activeEntities.add(theOneEntity);
				}
			}

			// 1. Kill instances that are incompatible with the current time of day
			for (TheOneEntity entity : activeEntities) {
				// Night removes hallucinations, and day removes real monsters that are not
				// chasing, matching the entity's own tick checks.
				if (night && entity.isHallucination()) {
					System.out.println("[The One SYSTEM] Night arrived. Discarding daytime hallucination ID: " + entity.method_5628());
					entity.method_31472();
				} else if (!night && !entity.isHallucination() && !entity.isChasingActive()) {
					System.out.println("[The One SYSTEM] Day arrived. Discarding night monster ID: " + entity.method_5628());
					entity.method_31472();
				}
			}

			// 2. Prevent multiple instances (duplicates)
			activeEntities.clear();
			for (class_1297 entity : world.method_27909()) {
				// The list is rebuilt with an extra flag check, so the instances discarded just
				// above are not counted again.
				if (entity instanceof TheOneEntity theOneEntity && entity.method_5805() && !entity.method_31481()) {
					activeEntities.add(theOneEntity);
				}
			}

			if (activeEntities.size() > 1) {
				// Keeps the first instance in iteration order and discards the rest. Example:
				// three found means indexes 1 and 2 are discarded.
				for (int i = 1; i < activeEntities.size(); i++) {
					System.out.println("[The One SYSTEM] Duplicate instance detected ID: " + activeEntities.get(i).method_5628() + ". Discarding.");
					activeEntities.get(i).method_31472();
				}
			}

			// 3. Spawn a new instance if none is left
			if (activeEntities.isEmpty()) {
				if (night) {
					spawnNightMonster(world);
				} else {
					spawnDayHallucination(world);
				}
			}
		});

		// Command to quickly change game day
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// Only sources at permission level 2 or above see the command.
			dispatcher.register(class_2170.method_9247("theone").requires(source -> source.method_9259(2)) // Permission
																																										// level 2 (Admin)
					.then(class_2170.method_9247("setday").then(class_2170.method_9244("days", IntegerArgumentType.integer(0)).executes(context -> {
						int days = IntegerArgumentType.getInteger(context, "days");
						class_2168 source = context.getSource();
						// The level comes from method_30002 on the server, so the time change may
						// apply to a different level from the one where the command was run.
						class_3218 level = source.method_9225().method_8503().method_30002();

						// Days are multiplied in long arithmetic. Example: 2 gives 48000 ticks,
						// which getLocalDayCount reads as day 2 at the start of daytime.
						long targetTicks = days * 24000L;
						level.method_29199(targetTicks);

						source.method_9226(() -> class_2561.method_43470("[The One Engine] Set world time to Day " + days + " (" + targetTicks + " ticks)."), true);
						return 1;
					}))));
		});
	}

	private static void spawnNightMonster(class_3218 world) {
		// Creative and spectator players are never chosen. An empty list means nothing spawns on
		// this pass.
		List<class_3222> players = world.method_18766(p -> !p.method_68878() && !p.method_7325());
		if (players.isEmpty())
			return;

		// The player index comes from the world random, while the angle and distance use
		// Math.random. The distance ranges from 25 to 40 blocks.
		class_3222 player = players.get(world.field_9229.method_43048(players.size()));
		double angle = Math.random() * Math.PI * 2.0;
		double distance = 25.0 + Math.random() * 15.0;
		double spawnX = player.method_23317() + Math.cos(angle) * distance;
		double spawnZ = player.method_23321() + Math.sin(angle) * distance;

		// The surface height is taken from the heightmap at that column, and the entity is placed
		// at the block centre, one block above it.
		class_2338 surfacePos = world.method_8598(class_2902.class_2903.field_13203, class_2338.method_49637(spawnX, 0, spawnZ));

		TheOneEntity entity = TheOnlyOneModEntities.THE_ONE.method_5883(world, class_3730.field_16467);
		// A null result from the entity type's factory skips the spawn, so the sweep keeps trying
		// every 20 ticks.
		if (entity != null) {
			entity.method_5814(surfacePos.method_10263() + 0.5, surfacePos.method_10264() + 1.0, surfacePos.method_10260() + 0.5);
			entity.setHallucination(false);
			world.method_8649(entity);

			System.out.println("[The One SPAWN] REAL NIGHT MONSTER spawned at (" + surfacePos.method_10263() + ", " + (surfacePos.method_10264() + 1) + ", " + surfacePos.method_10260() + ") for player " + player.method_5477().getString() + " | World Day: " + (world.method_8532() / 24000L));
		}
	}

	private static void spawnDayHallucination(class_3218 world) {
		List<class_3222> players = world.method_18766(p -> !p.method_68878() && !p.method_7325());
		if (players.isEmpty())
			return;

		class_3222 player = players.get(world.field_9229.method_43048(players.size()));
		double angle = Math.random() * Math.PI * 2.0;
		// Spawns closer than the night monster, at 18 to 30 blocks from the chosen player.
		double distance = 18.0 + Math.random() * 12.0;
		double spawnX = player.method_23317() + Math.cos(angle) * distance;
		double spawnZ = player.method_23321() + Math.sin(angle) * distance;

		class_2338 surfacePos = world.method_8598(class_2902.class_2903.field_13203, class_2338.method_49637(spawnX, 0, spawnZ));

		TheOneEntity entity = TheOnlyOneModEntities.THE_ONE.method_5883(world, class_3730.field_16467);
		if (entity != null) {
			entity.method_5814(surfacePos.method_10263() + 0.5, surfacePos.method_10264() + 1.0, surfacePos.method_10260() + 0.5);
			entity.setHallucination(true);
			world.method_8649(entity);

			System.out.println("[The One SPAWN] DAYTIME HALLUCINATION spawned at (" + surfacePos.method_10263() + ", " + (surfacePos.method_10264() + 1) + ", " + surfacePos.method_10260() + ") for player " + player.method_5477().getString() + " | World Day: " + (world.method_8532() / 24000L));
		}
	}

	public static void forceForestSpawn(class_1657 player) {
		if (!(player.method_37908() instanceof class_3218 serverLevel))
			return;
		class_2338 playerPos = player.method_24515();
		class_2338 foundPos = null;

		// The search covers square rings 32 blocks apart, out to 3200 blocks. That is up to 100
		// rings, with 8 * r / 32 sample points each, or 40400 biome lookups at most.
		int radius = 3200;
		int step = 32;

		for (int r = step; r <= radius; r += step) {
			for (int x = -r; x <= r; x += step) {
				for (int z = -r; z <= r; z += step) {
					// Only points on the ring's edge are tested, so inner points already covered
					// by smaller rings are skipped.
					if (Math.abs(x) == r || Math.abs(z) == r) {
						class_2338 checkPos = playerPos.method_10069(x, 0, z);
						net.minecraft.class_6880<net.minecraft.class_1959> biomeHolder = serverLevel.method_23753(checkPos);

						// Matches any of three biome keys, sampled at the player's block height.
						// The first hit ends all three loops.
						if (biomeHolder.method_40225(net.minecraft.class_1972.field_9409) || biomeHolder.method_40225(net.minecraft.class_1972.field_9475) || biomeHolder.method_40225(net.minecraft.class_1972.field_9420)) {
							foundPos = checkPos;
							break;
						}
					}
				}
				if (foundPos != null)
					break;
			}
			if (foundPos != null)
				break;
		}

		// When no match exists within 3200 blocks, the player stays where they respawned.
		if (foundPos != null) {
			// The chunk is loaded first: an unloaded one reads as the bottom of the world.
			serverLevel.method_22350(foundPos);
			class_2338 surfacePos = serverLevel.method_8598(class_2902.class_2903.field_13203, foundPos);
			// Places the player at the block centre, one block above the surface.
			player.method_5859(surfacePos.method_10263() + 0.5, surfacePos.method_10264() + 1.0, surfacePos.method_10260() + 0.5);
		}
	}

	/**
	 * The goal keeps its own target and mode flags, but reads the entity's post-kill cooldown
	 * directly. The mode flags are mutually exclusive: each trigger method clears the other two.
	 */
	class TheOneBrainEngineAI extends class_1352 {
		private final TheOneEntity entity;
		private class_1657 targetPlayer;
		private int behaviorTimer = 0;
		private int stareCounter = 0;
		private int chaseTimer = 0;

		private boolean isChasing = false;
		private boolean isFleeing = false;
		private boolean isAmbushing = false;
		private boolean triggeredByBed = false;

		/**
		 * The goal idles for this many ticks after starting (30), and for 20 after each
		 * reposition.
		 */
		private int spawnGrace = 30;

		public TheOneBrainEngineAI(TheOneEntity entity) {
			this.entity = entity;

			// Claims two control flags for this goal, so any other goal needing the same flags
			// cannot run alongside it.
			this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
		}

		@Override
		public boolean method_6264() {
			if (this.entity.isHallucination())
				return false;

			if (this.entity.postKillCooldown > 0)
				return false;
			// An entity sitting exactly at the world origin is treated as not yet placed and is
			// ignored.
			if (this.entity.method_23317() == 0 && this.entity.method_23318() == 0 && this.entity.method_23321() == 0)
				return false;

			class_1657 candidate = this.entity.getActiveOrNearestPlayer();
			// The candidate must be in neither creative nor spectator mode. It is cached as the
			// target for the whole run of the goal.
			if (candidate != null && !candidate.method_68878() && !candidate.method_7325()) {
				this.targetPlayer = candidate;
				return true;
			}
			return false;
		}

		@Override
		public void method_6269() {
			// Only the grace and behaviour timers are reset here. The mode flags carry over from
			// any earlier run.
			this.spawnGrace = 30;
			this.behaviorTimer = 0;
		}

		@Override
		public void method_6268() {
			if (this.entity.isHallucination() || this.targetPlayer == null || this.entity.postKillCooldown > 0)
				return;

			double distance = this.entity.method_5739(this.targetPlayer);
			long dayCount = this.entity.getLocalDayCount();

			// During grace, navigation is stopped every tick and nothing else happens.
			if (this.spawnGrace > 0) {
				this.spawnGrace--;
				this.entity.method_5942().method_6340();
				return;
			}

			this.behaviorTimer++;

			// BED TRAP: Wake the player, blind them, appear next to the bed and chase
			if (this.targetPlayer.method_6113() && this.targetPlayer.method_7297() >= 90) {
				this.targetPlayer.method_7358(true, false);
				this.targetPlayer.method_6092(new class_1293(class_1294.field_5919, 40, 0, false, false));

				class_243 bedPos = this.targetPlayer.method_19538();
				this.entity.method_5814(bedPos.field_1352 + 2.0, bedPos.field_1351, bedPos.field_1350 + 2.0);
				this.triggeredByBed = true;
				this.triggerChaseNode();
				return;
			}

			// Any approach within 15 blocks while idle starts a chase, regardless of day count or
			// line of sight.
			if (distance <= 15.0 && !this.isChasing && !this.isAmbushing) {
				this.triggerChaseNode();
				return;
			}

			// CHASE MECHANICS & PILLARING
			if (this.isChasing) {
				this.chaseTimer++;

				// A chase lasts at most 300 ticks before the monster teleports away, which also
				// resets every mode.
				if (this.chaseTimer >= 300) {
					this.repositionWithinPhaseRadius();
					return;
				}

				// A normal chase plays its loop every 40 ticks. A bed chase instead plays its line
				// at the target on ticks 1, 21, 41 and so on.
				if (this.chaseTimer % 40 == 0 && !this.triggeredByBed) {
					this.entity.method_37908().method_8396(null, this.entity.method_24515(), TheOnlyOneModSounds.CHASE_LOOP, class_3419.field_15251, 1.2F, 1.0F);
				}

				if (this.triggeredByBed && this.chaseTimer % 20 == 1) {
					this.entity.method_37908().method_8396(null, this.targetPlayer.method_24515(), TheOnlyOneModSounds.YOU_CANNOT_SLEEP, class_3419.field_15251, 1.0F, 1.0F);
				}

				this.entity.method_5980(this.targetPlayer);
				this.entity.method_5988().method_6226(this.targetPlayer, 30.0F, 30.0F);

				// Pillaring Trigger (if the player stands more than 2 blocks right above it)
				double horizontalDist = Math.sqrt(Math.pow(this.targetPlayer.method_23317() - this.entity.method_23317(), 2) + Math.pow(this.targetPlayer.method_23321() - this.entity.method_23321(), 2));
				double verticalDiff = this.targetPlayer.method_23318() - this.entity.method_23318();

				if (horizontalDist <= 1.8 && verticalDiff > 2.0) {
					this.entity.setClimbingPillar(true);
					this.entity.method_18800(this.entity.method_18798().field_1352, 0.35D, this.entity.method_18798().field_1350);
				} else {
					this.entity.setClimbingPillar(false);
					// Path updates are throttled to every 5th tick, at speed multiplier 1.4.
					if (this.chaseTimer % 5 == 0) {
						this.entity.method_5942().method_6335(this.targetPlayer, 1.4);
					}
				}

				// The attack is tried on every tick within 2.5 blocks. Only a hit that leaves the
				// player dead starts the grace period and the teleport.
				if (distance <= 2.5) {
					if (this.entity.method_37908() instanceof class_3218 serverLevel) {
						if (this.entity.method_6121(serverLevel, this.targetPlayer) && this.targetPlayer.method_29504()) {
							this.entity.triggerPostKillGrace();
							this.repositionWithinPhaseRadius();
						}
					}
				}
				return;
			}

			// AMBUSH MECHANICS: stand still and chase once the player looks at it
			if (this.isAmbushing) {
				// The monster holds still behind the player until the look test passes, then
				// switches straight into a chase.
				this.entity.method_5942().method_6340();
				if (this.entity.isPlayerLookingAtMe(this.targetPlayer)) {
					this.isAmbushing = false;
					this.triggerChaseNode();
				}
				return;
			}

			// FLEEING MECHANICS
			if (this.isFleeing) {
				if (this.behaviorTimer > 80 || distance > 50.0) {
					this.isFleeing = false;
					this.repositionWithinPhaseRadius();
				}
				return;
			}

			// --- DOCILE STALKING / PHASE TELEPORTATION MECHANICS ---
			this.entity.method_5988().method_6226(this.targetPlayer, 30.0F, 30.0F);

			// Day 0 allows 100 blocks, day 1 allows 70, and later days 45. A player beyond that
			// radius pulls the monster to a new point nearby.
			double maxAllowedRadius = getMaxRadiusForDay(dayCount);

			// If player runs beyond the monster's day-based tracking radius, teleport
			// immediately
			if (distance > maxAllowedRadius) {
				this.repositionWithinPhaseRadius();
				return;
			}

			boolean lookingAtMe = this.entity.isPlayerLookingAtMe(this.targetPlayer);

			// DAY 0: Teleports away as soon as it is looked at.
			if (dayCount == 0L) {
				if (lookingAtMe) {
					System.out.println("[The One DEBUG] Real night monster looked at by player on Day 0. Repositioning.");
					this.repositionWithinPhaseRadius();
				}
				return;
			}

			// DAY 1+: Detects if player is looking continuously
			if (dayCount >= 1L) {
				// From day 2, follows the player if they are far (>22 blocks), otherwise stands
				// still
				if (dayCount >= 2L && distance > 22.0) {
					if (this.behaviorTimer % 10 == 0) {
						this.entity.method_5942().method_6335(this.targetPlayer, 1.0);
					}
				} else if (dayCount >= 2L) {
					this.entity.method_5942().method_6340();
				}

				// Stare Detection Accumulator (Requires ~1.5s of continuous eye-contact to
				// trigger)
				if (lookingAtMe) {
					if (this.stareCounter == 0) {
						System.out.println("[The One DEBUG] Real night monster is being looked at by player (Day " + dayCount + ").");
					}

					this.stareCounter++;

					if (this.stareCounter > 30) {
						System.out.println("[The One DEBUG] Player stare threshold reached on Day " + dayCount + ". Executing decision roll.");
						this.executeNodeDecisionRoll(dayCount);
					}
				} else {
					if (this.stareCounter > 0) {
						this.stareCounter--;
					}
				}
			}
		}

		private double getMaxRadiusForDay(long day) {
			if (day == 0L)
				return 100.0;
			if (day == 1L)
				return 70.0;
			return 45.0;
		}

		private void triggerChaseNode() {
			this.isChasing = true;
			this.isFleeing = false;
			this.isAmbushing = false;
			this.chaseTimer = 0;

			this.entity.setActiveChaseState(true);
			this.entity.method_5980(this.targetPlayer);
			this.entity.method_5942().method_6335(this.targetPlayer, 1.4);
		}

		/**
		 * Resets the counter first, so another roll needs a fresh 31 net ticks of staring. Day 0
		 * never reaches here, because staring on day 0 only repositions the monster.
		 */
		private void executeNodeDecisionRoll(long dayCount) {
			this.stareCounter = 0;
			double roll = Math.random();

			if (dayCount == 1L) {
				// DAY 1: 80% phase elsewhere / 10% ambush / 10% chase
				if (roll < 0.80) {
					this.repositionWithinPhaseRadius();
				} else if (roll < 0.90) {
					this.triggerBlindnessAmbush();
				} else {
					this.triggerChaseNode();
				}
			} else {
				// DAY 2+: 15% phase elsewhere / 45% ambush / 40% chase
				if (roll < 0.15) {
					this.repositionWithinPhaseRadius();
				} else if (roll < 0.60) {
					this.triggerBlindnessAmbush();
				} else {
					this.triggerChaseNode();
				}
			}
		}

		private void triggerBlindnessAmbush() {
			// Applies the same 40-tick effect as the bed trap, before the move.
			this.targetPlayer.method_6092(new class_1293(class_1294.field_5919, 40, 0, false, false));

			class_243 playerLook = this.targetPlayer.method_5720();

			// Teleport 2.5 meters right behind the player in their blind spot
			double targetX = this.targetPlayer.method_23317() - playerLook.field_1352 * 2.5;
			double targetZ = this.targetPlayer.method_23321() - playerLook.field_1350 * 2.5;

			// Snap back to safe ground level
			double targetY = getSafeSurfaceY(targetX, targetZ);
			this.entity.method_5814(targetX, targetY, targetZ);
			this.entity.method_5942().method_6340();

			this.entity.method_37908().method_8396(null, this.targetPlayer.method_24515(), TheOnlyOneModSounds.I_SEE_YOU, class_3419.field_15251, 1.5F, 1.0F);
			this.isAmbushing = true;
			this.isChasing = false;
			this.isFleeing = false;
		}

		private double getSafeSurfaceY(double x, double z) {
			if (this.entity.method_37908() instanceof class_3218 serverLevel) {
				class_2338 topPos = serverLevel.method_8598(class_2902.class_2903.field_13203, class_2338.method_49637(x, 0, z));
				// Returns the heightmap height as is, while the spawn helpers add 1.0 to it.
				return topPos.method_10264();
			}
			// Off the server, the target player's height is used instead.
			return this.targetPlayer.method_23318();
		}

		// Teleports to a random point around the player between the minimum and the
		// day-based maximum radius, and resets all behaviour states
		private void repositionWithinPhaseRadius() {
			if (this.targetPlayer == null)
				return;

			if (this.entity.method_37908() instanceof class_3218 serverLevel) {
				serverLevel.method_65096(class_2398.field_17431, this.entity.method_23317(), this.entity.method_23318() + 1.0, this.entity.method_23321(), 25, 0.4, 0.8, 0.4, 0.05);
			}

			double maxRadius = getMaxRadiusForDay(this.entity.getLocalDayCount());
			// Example: on day 0 the radius is max(18, 40), so 40 to 100 blocks. Day 1 gives 28 to
			// 70, and day 2 or later gives 18 to 45.
			double minRadius = Math.max(18.0, maxRadius * 0.4);

			double angle = Math.random() * Math.PI * 2.0;
			double distance = minRadius + (Math.random() * (maxRadius - minRadius));

			// Centered around the player
			double newX = this.targetPlayer.method_23317() + Math.cos(angle) * distance;
			double newZ = this.targetPlayer.method_23321() + Math.sin(angle) * distance;
			double newY = getSafeSurfaceY(newX, newZ);

			this.entity.method_5814(newX, newY, newZ);
			this.entity.method_5942().method_6340();
			// Clearing the attack target together with the chase flag lets isChasingActive turn
			// false, so a sunrise despawn can happen afterwards.
			this.entity.method_5980(null);

			this.stareCounter = 0;
			this.chaseTimer = 0;
			this.isChasing = false;
			this.isFleeing = false;
			this.isAmbushing = false;
			this.triggeredByBed = false;
			// A shorter grace than the 30 used on start makes the monster pause briefly before
			// acting again at its new spot.
			this.spawnGrace = 20;

			this.entity.setActiveChaseState(false);
			this.entity.setClimbingPillar(false);

			System.out.println("[The One DEBUG] Real night monster looked at or out of bounds. Repositioned to (" + String.format("%.1f", newX) + ", " + String.format("%.1f", newY) + ", " + String.format("%.1f", newZ) + ") | Dist: " + String.format("%.1f", distance));
		}
	}
}
