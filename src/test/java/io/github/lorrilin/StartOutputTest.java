/*
 * Runs the whole start once with standard output captured, then checks the printed block and item
 * counts, the creative tab size, the key mapping and the join message. The chat message is set to
 * show once, and the test checks that the start then clears the on-join setting.
 */
package io.github.lorrilin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.lorrilin.config.FetzisDisplaysConfig;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class StartOutputTest {
    /** The start prints what got registered and, as text, what the joining player was told. */
    @Test
    void startPrintsFiguresAndTheJoinMessage() {
        // Both config values are saved first so the finally block can restore them whatever the
        // start changes.
        boolean once = FetzisDisplaysConfig.getChatMessageOnce();
        boolean onJoin = FetzisDisplaysConfig.getChatMessageOnJoin();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            FetzisDisplaysConfig.setChatMessageOnce(true);
            System.setOut(new PrintStream(printed, true));
            Launcher.main(new String[0]);
            assertFalse(FetzisDisplaysConfig.getChatMessageOnJoin());
        } finally {
            // Output is restored before the config and before any check of the text, so failure
            // messages print normally.
            System.setOut(out);
            FetzisDisplaysConfig.setChatMessageOnce(once);
            FetzisDisplaysConfig.setChatMessageOnJoin(onJoin);
        }
        String text = printed.toString();
        for (String line : new String[] {"Registered block (106): ", "Registered item (110): ",
                "Creative tab \"Lorrilin's Displays\": 110 items",
                "Key mapping \"Switch Tool Mode\" (key code 46) in \"Lorrilin's Displays\"",
                "Player joined and was told:\n  Thanks for playing with Lorrilin's Displays, Player \n"
                        + "  Click here to join the community chat for help and news.\n  \n"
                        + "  Want to know how everything works? Read the wiki.\n  This message is shown only once.\n"}) {
            assertTrue(text.contains(line), line);
        }
    }
}
