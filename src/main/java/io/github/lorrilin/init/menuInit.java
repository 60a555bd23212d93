/*
 * Registers five menu types through a registrar taken from a deferred register, each built from a
 * menu class constructor reference and the feature flag set from FeatureFlagSet.m_246902_(). The
 * register calls run as the static fields initialise; init only logs, but calling it is what loads
 * the class and so queues the menu types.
 */
package io.github.lorrilin.init;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.Registrar;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.lorrilin.FetzisDisplays;
import io.github.lorrilin.menu.EightItemMenu;
import io.github.lorrilin.menu.FiveItemMenu;
import io.github.lorrilin.menu.NineItemMenu;
import io.github.lorrilin.menu.SingleItemMenu;
import io.github.lorrilin.menu.WorkbenchMenu;
import io.github.lorrilin.util.FetzisDisplaysIdentifier;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class menuInit {

    /**
     * Must stay above the menu fields, since they call register during static initialisation and
     * would otherwise find it null.
     */
    private static final Registrar<MenuType<?>> MENU_TYPES =
            DeferredRegister.create("fetzisdisplays", Registries.f_256798_).getRegistrar();


    /**
     * The constructor reference is the factory the menu type uses to build SingleItemMenu
     * instances; the other fields follow the same pattern with their own menu classes.
     */
    public static final RegistrySupplier<MenuType<SingleItemMenu>> SINGLE_STAND_MENU =
            register("single_stand_menu", () -> new MenuType<>(SingleItemMenu::new, FeatureFlagSet.m_246902_()));
    public static final RegistrySupplier<MenuType<EightItemMenu>> EIGHT_STAND_MENU =
            register("eight_stand_menu", () -> new MenuType<>(EightItemMenu::new, FeatureFlagSet.m_246902_()));
        public static final RegistrySupplier<MenuType<NineItemMenu>> NINE_STAND_MENU =
            register("nine_stand_menu", () -> new MenuType<>(NineItemMenu::new, FeatureFlagSet.m_246902_()));
    public static final RegistrySupplier<MenuType<FiveItemMenu>> FIVE_STAND_MENU =
            register("five_stand_menu", () -> new MenuType<>(FiveItemMenu::new, FeatureFlagSet.m_246902_()));

    public static final RegistrySupplier<MenuType<WorkbenchMenu>> WORKBENCH_MENU =
            register("workbench_menu", () -> new MenuType<>(WorkbenchMenu::new, FeatureFlagSet.m_246902_()));


    /**
     * Public, unlike the helpers in the other init classes, so code elsewhere can add menu types
     * to the same registrar; it prefixes the name via FetzisDisplaysIdentifier.
     */
    public static <T extends AbstractContainerMenu>RegistrySupplier<MenuType<T>> register(String name, Supplier<MenuType<T>> menuType) {
        return MENU_TYPES.register(new FetzisDisplaysIdentifier(name), menuType);
    }
    public static void init() {
        FetzisDisplays.LOGGER.debug("[fetzisdisplays] Registered MENUS for fetzisdisplays");

    }

}
