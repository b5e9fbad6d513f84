package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;

public class Template {

    public static class Title {
        /**
         * Optional.EMPTY is a single static instance. The unchecked cast only fixes the
         * compile-time type, so every optional member in this file starts out pointing at the same
         * object.
         */
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        @Required
        private String main_title;
        @Required
        private String sub_title;

        /**
         * Leaves both titles null. Callers who use this constructor have to call setMainTitle and
         * setSubTitle before the title is complete.
         */
        public Title() {}

        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getMainTitle() {
            return main_title;
        }

        @Required
        public String getSubTitle() {
            return sub_title;
        }

        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Title setMainTitle(String main_title) {
            this.main_title = main_title;
            return this;
        }

        @Required
        public Title setSubTitle(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }
    }

    /**
     * Image serves as the icon, background and skill image type for the payloads below.
     */
    public static class Image {
        private Optional<ImageLauncher> launcher = (Optional<ImageLauncher>) Optional.EMPTY;
        @Required
        private String description;
        @Required
        private List<ImageSource> sources;

        public Image() {}

        /**
         * The list is kept by reference, not copied, so later changes the caller makes to it show
         * through getSources.
         */
        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        @Required
        public List<ImageSource> getSources() {
            return sources;
        }

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }
    }

    /**
     * getId is not the ordinal. UNKNOWN has ordinal 0 but id -1, so ABOVE_INPUT_BOX has ordinal 1
     * and id 0. Code that maps numbers to constants has to compare getId, not ordinal().
     */
    public enum InputFunctionGuideLocation {
        @DefaultValue
        UNKNOWN(-1),
        ABOVE_INPUT_BOX(0);  // 功能引导位于输入框上方

        private int id;

        InputFunctionGuideLocation(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids run 0 to 2 after UNKNOWN(-1) with no gaps, and no two constants share an id. NOTE_INSERT
     * has ordinal 3 and id 2.
     */
    public enum ActionPhotoScenario {
        @DefaultValue
        UNKNOWN(-1),
        ALBUM_PROJECTION(0),
        MOVE_PHTOT_TO_ALBUM(1),
        NOTE_INSERT(2);

        private int id;

        ActionPhotoScenario(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum ActionParameterType {
        @DefaultValue
        UNKNOWN(-1),
        TEXT(0);

        private int id;

        ActionParameterType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * The name string repeats the class name as a separate literal, so renaming the class leaves
     * the payload name unchanged.
     */
    @NamespaceName(name = "ActionPhoto", namespace = "Template")
    public static class ActionPhoto implements InstructionPayload {
        private Optional<String> query;
        private Optional<List<Button>> buttons;
        private Optional<ActionPhotoScenario> scenario;
        @Required
        private List<ActionPhotoItem> action_photo_items;

        public ActionPhoto() {
            // A raw Optional local lets one unchecked assignment cover members of three different
            // types. All three start as the same EMPTY instance.
            Optional empty = Optional.EMPTY;
            query = empty;
            buttons = empty;
            scenario = empty;
        }

        /**
         * Sets the same empty defaults as the no-arg constructor. If an optional member is added,
         * both constructors need the assignment, or the member stays null.
         */
        public ActionPhoto(List<ActionPhotoItem> action_photo_items) {
            Optional empty = Optional.EMPTY;
            query = empty;
            buttons = empty;
            scenario = empty;
            this.action_photo_items = action_photo_items;
        }

        @Required
        public List<ActionPhotoItem> getActionPhotoItems() {
            return action_photo_items;
        }

        public Optional<List<Button>> getButtons() {
            return buttons;
        }

        public Optional<String> getQuery() {
            return query;
        }

        public Optional<ActionPhotoScenario> getScenario() {
            return scenario;
        }

        @Required
        public ActionPhoto setActionPhotoItems(List<ActionPhotoItem> action_photo_items) {
            this.action_photo_items = action_photo_items;
            return this;
        }

        public ActionPhoto setButtons(List<Button> value) {
            buttons = Optional.ofNullable(value);
            return this;
        }

        public ActionPhoto setQuery(String value) {
            query = Optional.ofNullable(value);
            return this;
        }

        public ActionPhoto setScenario(ActionPhotoScenario scenario) {
            this.scenario = Optional.ofNullable(scenario);
            return this;
        }
    }

    public static class ActionParameterItem {
        /**
         * text_default is the only optional member here. name and type must both be set for an
         * item to be complete.
         */
        private Optional<String> text_default = (Optional<String>) Optional.EMPTY;
        @Required
        private String name;
        @Required
        private ActionParameterType type;

        public ActionParameterItem() {}

        public ActionParameterItem(String name, ActionParameterType type) {
            this.name = name;
            this.type = type;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<String> getTextDefault() {
            return text_default;
        }

        @Required
        public ActionParameterType getType() {
            return type;
        }

        @Required
        public ActionParameterItem setName(String name) {
            this.name = name;
            return this;
        }

        public ActionParameterItem setTextDefault(String value) {
            text_default = Optional.ofNullable(value);
            return this;
        }

        @Required
        public ActionParameterItem setType(ActionParameterType type) {
            this.type = type;
            return this;
        }
    }

    /* 带动作参数的xiaoai卡片 */
    @NamespaceName(name = "ActionParameterInputCard", namespace = "Template")
    public static class ActionParameterInputCard implements InstructionPayload {
        /**
         * Both members are required and there is no optional state. The no-arg constructor
         * therefore yields an object whose action and params are null.
         */
        @Required
        private Agent.Action action;
        @Required
        private List<ActionParameterItem> params;

        public ActionParameterInputCard() {}

        public ActionParameterInputCard(Agent.Action action, List<ActionParameterItem> params) {
            this.action = action;
            this.params = params;
        }

        @Required
        public Agent.Action getAction() {
            return action;
        }

        @Required
        public List<ActionParameterItem> getParams() {
            return params;
        }

        @Required
        public ActionParameterInputCard setAction(Agent.Action action) {
            this.action = action;
            return this;
        }

        @Required
        public ActionParameterInputCard setParams(List<ActionParameterItem> params) {
            this.params = params;
            return this;
        }
    }

    /**
     * Every member is optional, so the no-arg constructor alone yields a complete, empty label.
     * ActionConfirmCard holds one as its jump member.
     */
    public static class ActionLabel {
        private Optional<String> title;
        private Optional<String> description;
        private Optional<Agent.Action> action;

        /* There is no required argument in constructor */
        public ActionLabel() {
            Optional empty = Optional.EMPTY;
            title = empty;
            description = empty;
            action = empty;
        }

        public Optional<Agent.Action> getAction() {
            return action;
        }

        public Optional<String> getDescription() {
            return description;
        }

        public Optional<String> getTitle() {
            return title;
        }

        public ActionLabel setAction(Agent.Action action) {
            this.action = Optional.ofNullable(action);
            return this;
        }

        public ActionLabel setDescription(String value) {
            description = Optional.ofNullable(value);
            return this;
        }

        public ActionLabel setTitle(String value) {
            title = Optional.ofNullable(value);
            return this;
        }
    }

    @NamespaceName(name = "ActionConfirmCard", namespace = "Template")
    public static class ActionConfirmCard implements InstructionPayload {
        /**
         * confirm_action and cancel_action are independent. Nothing here requires either to be
         * set, or stops the same action from being set on both.
         */
        private Optional<ActionLabel> jump;
        private Optional<String> title;
        private Optional<String> description;
        private Optional<Agent.Action> confirm_action;
        private Optional<Agent.Action> cancel_action;

        /* There is no required argument in constructor */
        public ActionConfirmCard() {
            Optional empty = Optional.EMPTY;
            jump = empty;
            title = empty;
            description = empty;
            confirm_action = empty;
            cancel_action = empty;
        }

        public Optional<Agent.Action> getCancelAction() {
            return cancel_action;
        }

        public Optional<Agent.Action> getConfirmAction() {
            return confirm_action;
        }

        public Optional<String> getDescription() {
            return description;
        }

        public Optional<ActionLabel> getJump() {
            return jump;
        }

        public Optional<String> getTitle() {
            return title;
        }

        public ActionConfirmCard setCancelAction(Agent.Action action) {
            cancel_action = Optional.ofNullable(action);
            return this;
        }

        public ActionConfirmCard setConfirmAction(Agent.Action action) {
            confirm_action = Optional.ofNullable(action);
            return this;
        }

        public ActionConfirmCard setDescription(String value) {
            description = Optional.ofNullable(value);
            return this;
        }

        public ActionConfirmCard setJump(ActionLabel label) {
            jump = Optional.ofNullable(label);
            return this;
        }

        public ActionConfirmCard setTitle(String value) {
            title = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * k and v are required. entity stays Optional.EMPTY unless the deprecated setter is called.
     */
    public static class AbstractItem {
        // this field is obsoleted, no need to set anymore
        @Deprecated
        private Optional<String> entity = (Optional<String>) Optional.EMPTY;
        @Required
        private String k;
        @Required
        private String v;

        public AbstractItem() {}

        public AbstractItem(String k, String v) {
            this.k = k;
            this.v = v;
        }

        /* this field is obsoleted, no need to set anymore */
        @Deprecated
        public Optional<String> getEntity() {
            return entity;
        }

        @Required
        public String getK() {
            return k;
        }

        @Required
        public String getV() {
            return v;
        }

        /* this field is obsoleted, no need to set anymore */
        @Deprecated
        public AbstractItem setEntity(String value) {
            entity = Optional.ofNullable(value);
            return this;
        }

        @Required
        public AbstractItem setK(String k) {
            this.k = k;
            return this;
        }

        @Required
        public AbstractItem setV(String v) {
            this.v = v;
            return this;
        }
    }

    /**
     * All four colours are plain strings with no format check here. An unset one stays
     * Optional.EMPTY.
     */
    public static class AIShortcutColor {
        private Optional<String> for_text;
        private Optional<String> for_bg;
        private Optional<String> for_border;
        private Optional<String> for_icon_border;

        /* There is no required argument in constructor */
        public AIShortcutColor() {
            Optional empty = Optional.EMPTY;
            for_text = empty;
            for_bg = empty;
            for_border = empty;
            for_icon_border = empty;
        }

        public Optional<String> getForBg() {
            return for_bg;
        }

        public Optional<String> getForBorder() {
            return for_border;
        }

        public Optional<String> getForIconBorder() {
            return for_icon_border;
        }

        public Optional<String> getForText() {
            return for_text;
        }

        public AIShortcutColor setForBg(String value) {
            for_bg = Optional.ofNullable(value);
            return this;
        }

        public AIShortcutColor setForBorder(String value) {
            for_border = Optional.ofNullable(value);
            return this;
        }

        public AIShortcutColor setForIconBorder(String value) {
            for_icon_border = Optional.ofNullable(value);
            return this;
        }

        public AIShortcutColor setForText(String value) {
            for_text = Optional.ofNullable(value);
            return this;
        }
    }

    /* AI快捷指令卡片 */
    @NamespaceName(name = "AIShortcut", namespace = "Template")
    public static class AIShortcut implements InstructionPayload {
        /**
         * bg_image and color start empty. pkg_name, text, icon and invoke_nlp_request stay null
         * until the four-argument constructor or their setters run.
         */
        private Optional<Image> bg_image = (Optional<Image>) Optional.EMPTY;
        private Optional<AIShortcutColor> color = (Optional<AIShortcutColor>) Optional.EMPTY;
        @Required
        private String pkg_name;
        @Required
        private String text;
        @Required
        private Image icon;
        @Required
        private Nlp.InvokeNlpRequest invoke_nlp_request;

        public AIShortcut() {}

        /**
         * Argument order is pkg_name, text, icon, invoke_nlp_request. The two String parameters
         * can be swapped without a compile error.
         */
        public AIShortcut(String pkg_name, String text, Image icon, Nlp.InvokeNlpRequest invoke_nlp_request) {
            this.pkg_name = pkg_name;
            this.text = text;
            this.icon = icon;
            this.invoke_nlp_request = invoke_nlp_request;
        }

        public Optional<Image> getBgImage() {
            return bg_image;
        }

        public Optional<AIShortcutColor> getColor() {
            return color;
        }

        @Required
        public Image getIcon() {
            return icon;
        }

        @Required
        public Nlp.InvokeNlpRequest getInvokeNlpRequest() {
            return invoke_nlp_request;
        }

        @Required
        public String getPkgName() {
            return pkg_name;
        }

        @Required
        public String getText() {
            return text;
        }

        public AIShortcut setBgImage(Image image) {
            bg_image = Optional.ofNullable(image);
            return this;
        }

        public AIShortcut setColor(AIShortcutColor color) {
            this.color = Optional.ofNullable(color);
            return this;
        }

        @Required
        public AIShortcut setIcon(Image icon) {
            this.icon = icon;
            return this;
        }

        @Required
        public AIShortcut setInvokeNlpRequest(Nlp.InvokeNlpRequest invoke_nlp_request) {
            this.invoke_nlp_request = invoke_nlp_request;
            return this;
        }

        @Required
        public AIShortcut setPkgName(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        @Required
        public AIShortcut setText(String text) {
            this.text = text;
            return this;
        }
    }

    public static class AIMemoryLauncher {
        private Optional<Image> icon = (Optional<Image>) Optional.EMPTY;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        @Required
        private String name;

        public AIMemoryLauncher() {}

        public AIMemoryLauncher(String name) {
            this.name = name;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public String getName() {
            return name;
        }

        public AIMemoryLauncher setIcon(Image image) {
            icon = Optional.ofNullable(image);
            return this;
        }

        public AIMemoryLauncher setLauncher(Launcher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public AIMemoryLauncher setName(String name) {
            this.name = name;
            return this;
        }
    }

    /* AI记忆上下文卡片 */
    @NamespaceName(name = "AIMemory", namespace = "Template")
    public static class AIMemory implements InstructionPayload {
        /**
         * title is a nested Title, which has required main and sub titles of its own. Setting
         * title here does not check them.
         */
        private Optional<List<AIMemoryLauncher>> launchers = (Optional<List<AIMemoryLauncher>>) Optional.EMPTY;
        private Optional<Image> skill_icon = (Optional<Image>) Optional.EMPTY;
        @Required
        private Title title;
        @Required
        private String content;

        public AIMemory() {}

        public AIMemory(Title title, String content) {
            this.title = title;
            this.content = content;
        }

        @Required
        public String getContent() {
            return content;
        }

        public Optional<List<AIMemoryLauncher>> getLaunchers() {
            return launchers;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        @Required
        public AIMemory setContent(String content) {
            this.content = content;
            return this;
        }

        public AIMemory setLaunchers(List<AIMemoryLauncher> value) {
            launchers = Optional.ofNullable(value);
            return this;
        }

        public AIMemory setSkillIcon(Image image) {
            skill_icon = Optional.ofNullable(image);
            return this;
        }

        @Required
        public AIMemory setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    public static class AIInputFunctionGuideItem {
        private Optional<Image> icon = (Optional<Image>) Optional.EMPTY;
        @Required
        private String text;

        public AIInputFunctionGuideItem() {}

        public AIInputFunctionGuideItem(String text) {
            this.text = text;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public String getText() {
            return text;
        }

        public AIInputFunctionGuideItem setIcon(Image image) {
            icon = Optional.ofNullable(image);
            return this;
        }

        @Required
        public AIInputFunctionGuideItem setText(String text) {
            this.text = text;
            return this;
        }
    }

    /* AI输入框功能引导 */
    @NamespaceName(name = "AIInputFunctionGuide", namespace = "Template")
    public static class AIInputFunctionGuide implements InstructionPayload {
        /**
         * When the location is unset it is Optional.EMPTY. That is distinct from a set value of
         * InputFunctionGuideLocation.UNKNOWN, so readers must handle both cases.
         */
        private Optional<List<AIInputEnableGuideItem>> enableItems = (Optional<List<AIInputEnableGuideItem>>) Optional.EMPTY;
        private Optional<InputFunctionGuideLocation> functionGuideLocation = (Optional<InputFunctionGuideLocation>) Optional.EMPTY;
        @Required
        private String desc;
        @Required
        private List<AIInputFunctionGuideItem> items;

        public AIInputFunctionGuide() {}

        public AIInputFunctionGuide(String desc, List<AIInputFunctionGuideItem> items) {
            this.desc = desc;
            this.items = items;
        }

        @Required
        public String getDesc() {
            return desc;
        }

        public Optional<List<AIInputEnableGuideItem>> getEnableItems() {
            return enableItems;
        }

        public Optional<InputFunctionGuideLocation> getFunctionGuideLocation() {
            return functionGuideLocation;
        }

        @Required
        public List<AIInputFunctionGuideItem> getItems() {
            return items;
        }

        @Required
        public AIInputFunctionGuide setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public AIInputFunctionGuide setEnableItems(List<AIInputEnableGuideItem> value) {
            enableItems = Optional.ofNullable(value);
            return this;
        }

        public AIInputFunctionGuide setFunctionGuideLocation(InputFunctionGuideLocation location) {
            functionGuideLocation = Optional.ofNullable(location);
            return this;
        }

        @Required
        public AIInputFunctionGuide setItems(List<AIInputFunctionGuideItem> items) {
            this.items = items;
            return this;
        }
    }

    public static class AIInputEnableGuideItem {
        private Optional<List<AIInputFunctionGuideItem>> items = (Optional<List<AIInputFunctionGuideItem>>) Optional.EMPTY;
        private Optional<Image> icon = (Optional<Image>) Optional.EMPTY;
        @Required
        private String name;
        @Required
        private boolean collapse;

        public AIInputEnableGuideItem() {}

        public AIInputEnableGuideItem(String name, boolean collapse) {
            this.name = name;
            this.collapse = collapse;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<List<AIInputFunctionGuideItem>> getItems() {
            return items;
        }

        @Required
        public String getName() {
            return name;
        }

        /**
         * Named isCollapse rather than getCollapse because the member is a boolean, as JavaBean
         * naming expects.
         */
        @Required
        public boolean isCollapse() {
            return collapse;
        }

        @Required
        public AIInputEnableGuideItem setCollapse(boolean collapse) {
            this.collapse = collapse;
            return this;
        }

        public AIInputEnableGuideItem setIcon(Image image) {
            icon = Optional.ofNullable(image);
            return this;
        }

        public AIInputEnableGuideItem setItems(List<AIInputFunctionGuideItem> value) {
            items = Optional.ofNullable(value);
            return this;
        }

        @Required
        public AIInputEnableGuideItem setName(String name) {
            this.name = name;
            return this;
        }
    }

    public enum WikiEventType {
        @DefaultValue
        UNKNOWN(-1),
        POLYSEMY(0),   // 多义词
        ENTITY(1);

        private int id;

        WikiEventType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * For each constant the ordinal is one above the id, because UNKNOWN takes ordinal 0 with id
     * -1. For example, NOT_FINISHED has ordinal 6 and id 5.
     */
    public enum VideoShowStatus {
        @DefaultValue
        UNKNOWN(-1),
        OFFLINE(0),   // 下线
        PRE_ONLINE(1),   // 预计上线
        ONLINE(2),   // 上线
        PRE_SALE(3),   // 预售
        FINISHED(4),   // 完结
        NOT_FINISHED(5);   // 未完结

        private int id;

        VideoShowStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum VideoLengthType {
        @DefaultValue
        UNKNOWN(-1),
        LONG(0),
        SHORT(1);

        private int id;

        VideoLengthType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum VideoActorRole {
        @DefaultValue
        DEFAULT(0),
        DIRECTOR(1),
        MAIN_ACTOR(2),
        ACTOR(3),
        PRODUCER(4);

        private int id;

        VideoActorRole(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum VehicleStatus {
        @DefaultValue
        UNKNOWN(-1),
        NORMAL(0),
        STOP(1),
        POWER_OFF(2);

        private int id;

        VehicleStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum VehicleDeviceIcon {
        @DefaultValue
        UNKNOWN(-1),
        WINDOW(0),
        LEFT_DOOR(1),
        RIGHT_DOOR(2),
        READING_LIGHT(3),
        SEAT(4);

        private int id;

        VehicleDeviceIcon(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum VehicleControlResultType {
        @DefaultValue
        UNKNOWN(-1),
        SUCC(0),
        INOPERABLE(1),
        FAILED(2),
        CONFIRMATION(3);

        private int id;

        VehicleControlResultType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum TranslationType {
        @DefaultValue
        UNKNOWN(-1),
        DICTIONARY(0),   // 词典翻译
        MACHINE(1);   // 机器翻译

        private int id;

        TranslationType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum ToastPosition {
        @DefaultValue
        UNKNOWN(-1),
        TOP(0);

        private int id;

        ToastPosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum TimeType {
        @DefaultValue
        UNKNOWN(-1),
        DATE(0),   // 日期类型
        TIME(1);   // 时间类型

        private int id;

        TimeType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum TimeOfDayType {
        @DefaultValue
        UNKNOWN(-1),
        MORNING(0),   // 上午
        AFTERNOON(1);   // 下午

        private int id;

        TimeOfDayType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum TaskLoadType {
        @DefaultValue
        REFRESH(0),   // 重新加载
        APPEND(1),   // 追加
        QUIT(2);   // 退出态

        private int id;

        TaskLoadType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum TableType {
        @DefaultValue
        UNKNOWN(-1),
        NBA_STANDINGS(0),   // NBA积分榜
        WORLD_CUP_STANDINGS(1),   // 世界杯积分榜
        WORLD_CUP_SQUAD_LISTS(2),   // 世界杯阵容表
        WORLD_CUP_BEST_GOALSCORERS(3);   // 世界杯射手榜

        private int id;

        TableType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum SwitchPanelType {
        @DefaultValue
        UNKNOWN(-1),
        DEFAULT(0),
        COUNTDOWN(1);   // 倒计时

        private int id;

        SwitchPanelType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum StreamImagePosition {
        @DefaultValue
        UNKNOWN(-1),
        TOP(0),
        BOTTOM(1),
        RIGHT(2),
        LEFT(3);

        private int id;

        StreamImagePosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum StreamIconPosition {
        @DefaultValue
        UNKNOWN(-1),
        CENTER(0),
        TOP_LEFT(1),
        TOP_RIGHT(2),
        BOTTOM_LEFT(3),
        BOTTOM_RIGHT(4);

        private int id;

        StreamIconPosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids run 0 to 4 after UNKNOWN(-1). LIVE_EXCEPTION has ordinal 5 but id 4, so numbers must be
     * matched through getId.
     */
    public enum SportMatchStatus {
        @DefaultValue
        UNKNOWN(-1),
        NOT_STARTED(0),  // 未开赛
        ON_GOING(1),  // 进行中
        FINISHED(2),  // 已结束
        IN_LIVE(3),  // 直播中
        LIVE_EXCEPTION(4);  // 直播异常

        private int id;

        SportMatchStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

}
