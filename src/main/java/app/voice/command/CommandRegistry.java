/*
 * Maps spoken command names to the provider instance that builds their candidate actions. The map
 * is static and is filled once by the static initializer when the class is first loaded. Each
 * value pairs a provider class with a variant number, and that number alone decides which switch
 * branch of the provider's getActions runs. The same class therefore serves many commands, and
 * several names share a variant number across different classes. Lookups use exact, case-sensitive
 * string keys.
 */
package app.voice.command;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import java.util.HashMap;

// 命令名到命令提供者的映射。
public final class CommandRegistry {
    /**
     * Shared by every caller and mutable. As a HashMap, its iteration order does not follow the
     * order of the puts, and a second put with an existing key would replace the earlier provider.
     */
    public static final HashMap<String, CommandProvider> COMMANDS = new HashMap<>();

    public IxsaLixAccessibilityService service;
    public ActionDeps.Builder input;

    static {
        // One instance per name is created here and reused on every lookup.
        COMMANDS.put("PINCH_NUM", new MixedActionProvider(0));
        COMMANDS.put("ZOOM_NUM", new ScrollRightProvider(0));
        COMMANDS.put("DOUBLE_CLICK_NUM", new KeyboardZoomProvider(1));
        COMMANDS.put("CLICK_CENTER", new ClickCommandProvider(2));
        COMMANDS.put("SCROLL_DOWN_NUM", new SystemCommandProvider(3));
        COMMANDS.put("SCROLL_UP_NUM", new MixedActionProvider(5));
        COMMANDS.put("SCROLL_RIGHT_NUM", new ScrollRightProvider(6));
        COMMANDS.put("SCROLL_LEFT_NUM", new MixedActionProvider(7));

        COMMANDS.put("LONG_TOUCH", new ControlCenterProvider(7));
        COMMANDS.put("Repeat", new ScrollRightProvider(7));

        COMMANDS.put("CURSOR_BACK_NUM", new ControlCenterProvider(1));
        COMMANDS.put("CURSOR_FORWARD_NUM", new ScrollRightProvider(2));
        COMMANDS.put("CURSOR_END", new DebugToggleProvider(3));
        COMMANDS.put("CURSOR_HOME", new KeyboardZoomProvider(4));
        COMMANDS.put("CURSOR_BACK", new GeneralCommandProvider(5));
        // ClickCommandProvider has no case for variant 6, so CURSOR_FORWARD falls to its default
        // branch and gets a CursorLeftAction named CURSOR_FORWARD.
        COMMANDS.put("CURSOR_FORWARD", new ClickCommandProvider(6));
        COMMANDS.put("SELECT_ALL", new DebugToggleProvider(7));
        COMMANDS.put("NEW_LINE", new KeyboardZoomProvider(7));
        // Variant 7 takes GeneralCommandProvider's default branch, default_6_factory, which
        // matches phrases from its own resource and builds CursorEdgeAction(1).
        COMMANDS.put("DELETE", new GeneralCommandProvider(7));

        COMMANDS.put("CONTROL_CENTER", new ControlCenterProvider(0));
        COMMANDS.put("PINCH", new DebugToggleProvider(0));
        COMMANDS.put("ZOOM", new KeyboardZoomProvider(0));
        // GENERAL maps to GeneralCommandProvider case 0, the open-app search across installed app
        // groups.
        COMMANDS.put("GENERAL", new GeneralCommandProvider(0));
        COMMANDS.put("CLICK_VIEW", new ClickCommandProvider(0));
        COMMANDS.put("SCROLL_UP", new NavigationCommandProvider(0));
        COMMANDS.put("SCOLL_LEFT_UP", new SystemCommandProvider(0));
        COMMANDS.put("SCOLL_RIGHT_UP", new ScrollAndVolumeCommandProvider(0));

        COMMANDS.put("SCOLL_LEFT_DOWN", new MixedActionProvider(1));
        COMMANDS.put("SCOLL_RIGHT_DOWN", new ScrollRightProvider(1));
        COMMANDS.put("DOUBLE_CLICK", new DebugToggleProvider(1));
        COMMANDS.put("SCROLL_DOWN", new GeneralCommandProvider(1));
        COMMANDS.put("SCROLL_RIGHT", new ClickCommandProvider(1));
        COMMANDS.put("SCROLL_LEFT", new NavigationCommandProvider(1));
        COMMANDS.put("SCROLL_VIEW_TOP", new SystemCommandProvider(1));
        COMMANDS.put("SCROLL_VIEW_BOTTOM", new ScrollAndVolumeCommandProvider(1));

        COMMANDS.put("SCROLL_VIEW_BACKWARD", new MixedActionProvider(2));
        COMMANDS.put("SCROLL_VIEW_FORWARD", new ControlCenterProvider(2));
        COMMANDS.put("BACK", new DebugToggleProvider(2));
        COMMANDS.put("HIDE_KEYBOARD", new KeyboardZoomProvider(2));
        COMMANDS.put("HOME", new GeneralCommandProvider(2));
        COMMANDS.put("NOTIFICATIONS", new NavigationCommandProvider(2));
        COMMANDS.put("POWER_MENU", new SystemCommandProvider(2));
        COMMANDS.put("QUICK_SETTINGS", new ScrollAndVolumeCommandProvider(2));

        COMMANDS.put("RECENTS", new MixedActionProvider(3));
        COMMANDS.put("SHOW_KEYBOARD", new ControlCenterProvider(3));
        COMMANDS.put("LOCK_SCREEN", new ScrollRightProvider(3));
        COMMANDS.put("TAKE_SCREENSHOT", new KeyboardZoomProvider(3));
        COMMANDS.put("VOLUME_DOWN_GENERAL", new GeneralCommandProvider(3));
        // VOLUME_MUTE_GENERAL and VOLUME_UNMUTE_GENERAL each match a single unsplit phrase. The
        // down and up volume commands split their resource on ';'.
        COMMANDS.put("VOLUME_MUTE_GENERAL", new ClickCommandProvider(3));
        COMMANDS.put("VOLUME_UNMUTE_GENERAL", new NavigationCommandProvider(3));
        COMMANDS.put("VOLUME_UP_GENERAL", new ScrollAndVolumeCommandProvider(3));

        COMMANDS.put("WIFI_OFF", new MixedActionProvider(4));
        COMMANDS.put("WIFI_ON", new ControlCenterProvider(4));
        COMMANDS.put("BLUETOOTH_OFF", new ScrollRightProvider(4));
        COMMANDS.put("BLUETOOTH_ON", new DebugToggleProvider(4));
        COMMANDS.put("LIST_ALL_COMMANDS", new GeneralCommandProvider(4));
        // LIST_COMMANDS builds a ListVoiceCommandAction on the dialog overlay. LIST_ALL_COMMANDS
        // instead builds an IntentAction that opens the instruction settings screen in a new task.
        COMMANDS.put("LIST_COMMANDS", new ClickCommandProvider(4));
        COMMANDS.put("LONG_CLICK_VIEW", new NavigationCommandProvider(4));
        COMMANDS.put("HIDE_OVERLAY", new SystemCommandProvider(4));
        COMMANDS.put("SHOW_OVERLAY", new ScrollAndVolumeCommandProvider(4));

        COMMANDS.put("SHOW_OVERLAY_ALWAYS", new ControlCenterProvider(5));
        COMMANDS.put("SHOW_VIEW_ACTIONS", new ScrollRightProvider(5));
        COMMANDS.put("WHAT_IS_X", new DebugToggleProvider(5));
        COMMANDS.put("SWITCH_OFF", new KeyboardZoomProvider(5));
        COMMANDS.put("SWITCH_ON", new ClickCommandProvider(5));
        COMMANDS.put("CANCEL", new NavigationCommandProvider(5));
        COMMANDS.put("CLOSE", new SystemCommandProvider(5));
        COMMANDS.put("ACTIVATE", new ScrollAndVolumeCommandProvider(5));

        COMMANDS.put("PAUSE", new MixedActionProvider(6));
        COMMANDS.put("SHOW_DEBUG", new ControlCenterProvider(6));
        COMMANDS.put("HIDE_DEBUG", new DebugToggleProvider(6));
        COMMANDS.put("INPUT_TEXT_VIEW", new KeyboardZoomProvider(6));
        // DELETE_PREV_LINE, DELETE_PREV_SENT and DELETE_PREV_WORD reach, in turn, the
        // numeral-parsing case 6 of GeneralCommandProvider, the substring-check default of
        // NavigationCommandProvider and the MultiKeyAction default of SystemCommandProvider.
        COMMANDS.put("DELETE_PREV_LINE", new GeneralCommandProvider(6));
        COMMANDS.put("DELETE_PREV_SENT", new NavigationCommandProvider(6));
        COMMANDS.put("DELETE_PREV_WORD", new SystemCommandProvider(6));
        // TUTORIAL_CLICK reaches ScrollAndVolumeCommandProvider's default branch, which yields
        // nothing once the tutorial is marked finished.
        COMMANDS.put("TUTORIAL_CLICK", new ScrollAndVolumeCommandProvider(6));
    }
}
