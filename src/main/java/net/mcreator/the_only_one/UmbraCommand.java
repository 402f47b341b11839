package net.mcreator.the_only_one;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

/**
 * Registers the admin command for reading and setting the world clock in whole days.
 */
public class UmbraCommand {

    /**
     * Both subcommands inherit the permission level 2 requirement from the root literal.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("umbraday")
                // Permission check (requires OP level 2)
                .requires((source) -> source.method_9259(2))

                // Subcommand: /umbraday set <days>
                .then(class_2170.method_9247("set")
                        .then(class_2170.method_9244("days", IntegerArgumentType.integer(0))
                                .executes(context -> {

                                    // 1. Get the requested day the admin typed
                                    int days = IntegerArgumentType.getInteger(context, "days");

                                    // 2. Get the source and access to the server world
                                    class_2168 source = context.getSource();
                                    // The clock is the overworld's: other dimensions read it and ignore
                                    // writes, so it is set there from any world the source is in.
                                    class_3218 level = source.method_9225().method_8503().method_30002();

                                    // 3. Convert days to time (24,000 ticks = 1 day)
                                    long newDayTime = days * 24000L;

                                    // 4. Set the world clock to that time
                                    level.method_29199(newDayTime);

                                    // 5. Send a chat message to the admin
                                    source.method_9226(() -> class_2561.method_43470("[The One Engine] Successfully set world day count to Day " + days + " (" + newDayTime + " ticks)."), true);

                                    // Return 1 to indicate the command completed successfully
                                    return 1;
                                })))

                // Subcommand: /umbraday get
                .then(class_2170.method_9247("get")
                        .executes(context -> {

                            // 1. Get access to the server world
                            class_2168 source = context.getSource();
                            // The source's world reads the overworld clock that set writes, so get
                            // and set agree from any dimension.
                            class_3218 level = source.method_9225();

                            // 2. Fetch current time and convert back to days
                            long currentTicks = level.method_8532();
                            // Integer division floors, so 23999 ticks still reads Day 0 and 24000
                            // reads Day 1; e.g. 50000 ticks gives Day 2.
                            long currentDay = currentTicks / 24000L;

                            // 3. Send a chat message with the current day count
                            source.method_9226(() -> class_2561.method_43470("[The One Engine] Current World Day: " + currentDay + " (" + currentTicks + " total ticks)"), false);

                            // The get reply passes false, so it goes only to the caller, while set
                            // passes true and is broadcast to other operators.
                            return 1;
                        }))
        );
    }
}
