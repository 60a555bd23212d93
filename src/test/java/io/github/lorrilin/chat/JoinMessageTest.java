/*
 * Checks the welcome chat sent when a world is opened. With chatMessageOnce set, it is five
 * components ending with a note that it is shown only once, and a later join adds nothing. Without
 * that flag, a four-component message is sent on every join. Each test changes the config flags in
 * memory, and they are put back afterwards.
 */
package io.github.lorrilin.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.lorrilin.config.FetzisDisplaysConfig;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class JoinMessageTest {
    /**
     * JUnit makes a new instance for each test by default, so these fields capture the flags as
     * they were before each test, and restore() writes them back.
     */
    private final boolean once = FetzisDisplaysConfig.getChatMessageOnce();
    private final boolean onJoin = FetzisDisplaysConfig.getChatMessageOnJoin();

    @AfterEach
    void restore() {
        FetzisDisplaysConfig.setChatMessageOnce(once);
        FetzisDisplaysConfig.setChatMessageOnJoin(onJoin);
    }

    private static String link(Component text) {
        return text.getStyle().clickEvent().value();
    }

    @Test
    void firstJoinShowsTheMessageOnceThenNothing() {
        FetzisDisplaysConfig.setChatMessageOnce(true);
        FetzisDisplaysConfig.setChatMessageOnJoin(false);
        ServerPlayer player = Launcher.openWorld("Alex").serverPlayer;
        List<Component> told = player.messages();
        assertEquals("Thanks for playing with Lorrilin's Displays, Alex ", told.get(0).getString());
        // Links are read from the click event on the component's style, not from its text.
        assertEquals("https://chat.example/invite", link(told.get(1)));
        assertEquals("Want to know how everything works? Read the wiki.", told.get(3).getString());
        // The wiki link sits on the first argument of the fourth component, not on the component
        // itself.
        assertEquals("https://wiki.example/mod", link((Component) ((MutableComponent) told.get(3)).getArgs()[0]));
        assertEquals("This message is shown only once.", told.get(4).getString());
        assertEquals(5, told.size());
        assertFalse(FetzisDisplaysConfig.getChatMessageOnJoin());

        Launcher.join(player);
        // Joining again with the same player must add no message.
        assertEquals(5, told.size());
    }

    @Test
    void withoutOnceTheMessageShowsOnEveryJoin() {
        FetzisDisplaysConfig.setChatMessageOnce(false);
        FetzisDisplaysConfig.setChatMessageOnJoin(true);
        ServerPlayer player = Launcher.openWorld("Alex").serverPlayer;
        assertEquals(4, player.messages().size());
        Launcher.join(player);
        // The second join adds four more components: the message repeats, without the once-only
        // note.
        assertEquals(8, player.messages().size());
        assertTrue(FetzisDisplaysConfig.getChatMessageOnJoin());
    }
}
