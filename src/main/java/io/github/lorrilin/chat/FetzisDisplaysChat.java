/*
 * Greets a joining player with a multi-part chat message, steered by two global config flags:
 * chatMessageOnJoin decides whether the message is sent, and chatMessageOnce decides whether
 * sending it clears that flag again. The flags live in the shared config, so one join can switch
 * the message off for every later player, and a player lacking the first-join tag switches it back
 * on.
 */
package io.github.lorrilin.chat;

import dev.architectury.event.events.common.PlayerEvent;

import io.github.lorrilin.config.FetzisDisplaysConfig;

import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;

public class FetzisDisplaysChat {

    /**
     * Call once during common setup so that onPlayerJoin runs for each joining player.
     */
    public static void init() {
        PlayerEvent.PLAYER_JOIN.register(FetzisDisplaysChat::onPlayerJoin);
    }

    public static void onPlayerJoin(ServerPlayer player) {
        String firstJoinTag = "fetzisdisplays.firstjoin";
        Set<String> tags = player.m_19880_();

        // A player's first join re-enables the one-time join message
        if (!tags.contains(firstJoinTag) && FetzisDisplaysConfig.getChatMessageOnce()) {
            player.m_20049_(firstJoinTag);
            FetzisDisplaysConfig.setChatMessageOnJoin(true);
        }

        // This check must come after the tag block so that a flag set there takes effect on the
        // same join. For example, with once mode on, a player without the tag sets the flag, sees
        // the message and part_3, and the flag is then cleared.
        if (FetzisDisplaysConfig.getChatMessageOnJoin()) {
            // The result of each Style call is reassigned, which builds a style whose click opens
            // the invite link and whose hover shows a translated hint.
            Style discordStyle = Style.f_131099_;
            discordStyle = discordStyle.m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://chat.example/invite"));
            discordStyle = discordStyle.m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237115_("chat.fetzisdisplays.joinmessage_hover")));
            player.m_5661_(Component.m_237115_("chat.fetzisdisplays.joinmessage_part_1").m_7220_(
                    Component.m_237113_(player.m_6302_() + " ").m_130944_(ChatFormatting.BOLD, ChatFormatting.BLUE)
            ), false);

            player.m_5661_(Component.m_237115_("chat.fetzisdisplays.joinmessage_part_2").m_130948_(discordStyle), false);

            Style wikiStyle = Style.f_131099_;
            wikiStyle = wikiStyle.m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://wiki.example/mod"));
            wikiStyle = wikiStyle.m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237115_("chat.fetzisdisplays.joinmessage_hover_2")));
            wikiStyle = wikiStyle.m_131162_(true);

            player.m_5661_(Component.m_237119_(), false);
            // part_5 carries the wiki link style and is passed as an argument into part_4's
            // translated text.
            player.m_5661_(Component.m_237110_("chat.fetzisdisplays.joinmessage_part_4", Component.m_237115_("chat.fetzisdisplays.joinmessage_part_5").m_130948_(wikiStyle)), false);

            // Clearing the flag through the setter also writes the config file, so the message
            // stays off until another first join sets it again.
            if (FetzisDisplaysConfig.getChatMessageOnce()) {
                player.m_5661_(Component.m_237115_("chat.fetzisdisplays.joinmessage_part_3").m_130944_(ChatFormatting.BOLD, ChatFormatting.YELLOW), false);
                FetzisDisplaysConfig.setChatMessageOnJoin(false);
            }
        }
    }
}
