package io.github.lorrilin;

import io.github.lorrilin.chat.FetzisDisplaysChat;
import io.github.lorrilin.config.FetzisDisplaysConfig;
import io.github.lorrilin.init.blockEntityInit;
import io.github.lorrilin.init.blockInit;
import io.github.lorrilin.init.creativeTabInit;
import io.github.lorrilin.init.itemInit;
import io.github.lorrilin.init.menuInit;
import io.github.lorrilin.init.recipeInit;
import io.github.lorrilin.network.PacketHandler;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class FetzisDisplays {

    /**
     * Used as the logger name below, so log lines carry the mod id.
     */
    public static final String MOD_ID = "fetzisdisplays";

    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);


    public static void init() {
        // Write common init code here.

        FetzisDisplaysConfig.loadConfig();// Load the config

        PacketHandler.register();// Register the packets

        creativeTabInit.init(); // Register the creative tabs
        blockInit.init(); // Register block
        blockEntityInit.init(); //Register block entity
        menuInit.init(); // Register menu
        itemInit.init(); // Register item
        recipeInit.init(); //Register Recipies



        //Chat comands
        FetzisDisplaysChat.init();
    }
}
