package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.domain.Device;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;

/**
 * Holder for the card payload types of the "Template" namespace. Each nested type follows one
 * pattern. Optional fields start as the shared Optional.EMPTY, cast unchecked to the field's type,
 * and become present only through their setter. Required fields are plain references that stay
 * null until a constructor or setter fills them. Every setter returns this so calls can be
 * chained.
 */
public class Template {

    /**
     * The annotation name matches the simple class name, and the namespace is "Template" for every
     * annotated type in this file. Only the annotated types implement InstructionPayload; the
     * unannotated nested types do not.
     */
    @NamespaceName(name = "Alarm", namespace = "Template")
    public static class Alarm implements InstructionPayload {

        /**
         * Alarm icon(@Deprecated)
         *
         * @see Image
         */
        @Deprecated
        private Optional<Image> icon = (Optional<Image>) Optional.EMPTY;

        /**
         * Launcher of card
         *
         * @see Launcher
         */
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;

        /**
         * 功能图标
         */
        private Optional<Image> skill_icon = (Optional<Image>) Optional.EMPTY;

        /**
         * Display settings
         *
         * @see DisplayCommon
         */
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;

        /**
         * Alarm operation
         *
         * @see AlarmOperation
         */
        @Required
        private AlarmOperation operation;

        /**
         * List of AlarmItem
         *
         * @see AlarmItem
         */
        @Required
        private List<AlarmItem> items;

        public Alarm() {
        }

        /**
         * The list reference is stored as given, not copied, so later changes the caller makes to
         * it show through getItems.
         */
        public Alarm(AlarmOperation operation, List<AlarmItem> items) {
            this.operation = operation;
            this.items = items;
        }

        //--------------- Getter related to member variable ---------------

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Deprecated
        public Optional<Image> getIcon() {
            return icon;
        }

        @Required
        public List<AlarmItem> getItems() {
            return items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public AlarmOperation getOperation() {
            return operation;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        //--------------- Setter related to member variable ---------------

        public Alarm setDisplay(DisplayCommon display) {
            // Wraps the value so getDisplay reports it as present. No setter in this class puts an
            // optional field back to Optional.EMPTY, so once set, a field stays present for the
            // life of the object.
            this.display = Optional.of(display);
            return this;
        }

        @Deprecated
        public Alarm setIcon(Image icon) {
            // Deprecated but still writes the field, and getIcon returns whatever was stored here.
            this.icon = Optional.of(icon);
            return this;
        }

        @Required
        public Alarm setItems(List<AlarmItem> items) {
            // Unlike the optional setters, this assigns directly, so passing null returns the
            // required field to its unset state.
            this.items = items;
            return this;
        }

        public Alarm setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public Alarm setOperation(AlarmOperation operation) {
            this.operation = operation;
            return this;
        }

        public Alarm setSkillIcon(Image skill_icon) {
            this.skill_icon = Optional.of(skill_icon);
            return this;
        }

    }

    @NamespaceName(name = "ActionSingleBox", namespace = "Template")
    public static class ActionSingleBox implements InstructionPayload {

        /**
         * 按钮区域。
         *
         * @see Button
         */
        private Optional<List<Button>> buttons = (Optional<List<Button>>) Optional.EMPTY;

        /**
         * The only required field; buttons may stay empty.
         */
        @Required
        private List<ActionSingleBoxItem> items;

        public ActionSingleBox() {
        }

        /**
         * Stores the caller's list reference without copying.
         */
        public ActionSingleBox(List<ActionSingleBoxItem> items) {
            this.items = items;
        }

        //--------------- Getter related to member variable ---------------

        public Optional<List<Button>> getButtons() {
            return buttons;
        }

        @Required
        public List<ActionSingleBoxItem> getItems() {
            return items;
        }

        //--------------- Setter related to member variable ---------------

        public ActionSingleBox setButtons(List<Button> buttons) {
            this.buttons = Optional.of(buttons);
            return this;
        }

        @Required
        public ActionSingleBox setItems(List<ActionSingleBoxItem> items) {
            this.items = items;
            return this;
        }

    }

    public static class ActionSingleBoxItem {

        /**
         * 指示数字(int)。
         */
        private Optional<Integer> number = (Optional<Integer>) Optional.EMPTY;

        /**
         * 单排文本的显示区域的文本（string）。
         */
        private Optional<String> text = (Optional<String>) Optional.EMPTY;

        /**
         * Button action
         *
         * @see Agent.Action
         */
        private Optional<Agent.Action> action = (Optional<Agent.Action>) Optional.EMPTY;

        /**
         * The type comes from the intent domain's Device, not from this file.
         */
        private Optional<Device.DeviceType> device_type = (Optional<Device.DeviceType>) Optional.EMPTY;

        public ActionSingleBoxItem() {
        }

        //--------------- Getter related to member variable ---------------

        public Optional<Agent.Action> getAction() {
            return action;
        }

        public Optional<Device.DeviceType> getDeviceType() {
            return device_type;
        }

        public Optional<Integer> getNumber() {
            return number;
        }

        public Optional<String> getText() {
            return text;
        }

        //--------------- Setter related to member variable ---------------

        public ActionSingleBoxItem setAction(Agent.Action action) {
            this.action = Optional.of(action);
            return this;
        }

        public ActionSingleBoxItem setDeviceType(Device.DeviceType device_type) {
            this.device_type = Optional.of(device_type);
            return this;
        }

        /**
         * Takes a primitive int, so the stored Integer is autoboxed and this setter can never
         * record a null number.
         */
        public ActionSingleBoxItem setNumber(int number) {
            this.number = Optional.of(number);
            return this;
        }

        public ActionSingleBoxItem setText(String text) {
            this.text = Optional.of(text);
            return this;
        }

    }

    /**
     * All three fields are required and there are no optional ones. The no-arg constructor leaves
     * image, img_launcher and tag all null.
     */
    public static class AdsAttachment {

        @Required
        private Image image;

        @Required
        private Launcher img_launcher;

        @Required
        private String tag;

        public AdsAttachment() {
        }

        public AdsAttachment(Image image, Launcher img_launcher, String tag) {
            this.image = image;
            this.img_launcher = img_launcher;
            this.tag = tag;
        }

        //--------------- Getter related to member variable ---------------

        @Required
        public Image getImage() {
            return image;
        }

        @Required
        public Launcher getImgLauncher() {
            return img_launcher;
        }

        @Required
        public String getTag() {
            return tag;
        }

        //--------------- Setter related to member variable ---------------

        @Required
        public AdsAttachment setImage(Image image) {
            this.image = image;
            return this;
        }

        @Required
        public AdsAttachment setImgLauncher(Launcher img_launcher) {
            this.img_launcher = img_launcher;
            return this;
        }

        @Required
        public AdsAttachment setTag(String tag) {
            this.tag = tag;
            return this;
        }

    }

    /**
     * Here skill_icon is required, unlike in Alarm where it is optional. The no-arg constructor
     * leaves both title and skill_icon null.
     */
    @NamespaceName(name = "AdjustProgress", namespace = "Template")
    public static class AdjustProgress implements InstructionPayload {

        /**
         * 左侧图标。
         *
         * @see Image
         */
        private Optional<Image> left_icon = (Optional<Image>) Optional.EMPTY;

        /**
         * 右侧图标。
         *
         * @see Image
         */
        private Optional<Image> right_icon = (Optional<Image>) Optional.EMPTY;

        /**
         * Launcher of card
         *
         * @see Launcher
         */
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;

        /**
         * Info about target devices
         *
         * @see LocalTarget
         */
        private Optional<LocalTarget> target = (Optional<LocalTarget>) Optional.EMPTY;

        /**
         * custom background
         *
         * @see CustomBackground
         */
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY;

        /**
         * Display settings
         *
         * @see DisplayCommon
         */
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;

        /**
         * 片头标题。
         *
         * @see Title
         */
        @Required
        private Title title;

        /**
         * 功能图标
         */
        @Required
        private Image skill_icon;

        public AdjustProgress() {
        }

        public AdjustProgress(Title title, Image skill_icon) {
            this.title = title;
            this.skill_icon = skill_icon;
        }

        //--------------- Getter related to member variable ---------------

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Image> getLeftIcon() {
            return left_icon;
        }

        public Optional<Image> getRightIcon() {
            return right_icon;
        }

        @Required
        public Image getSkillIcon() {
            return skill_icon;
        }

        public Optional<LocalTarget> getTarget() {
            return target;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        //--------------- Setter related to member variable ---------------

        public AdjustProgress setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        public AdjustProgress setDisplay(DisplayCommon display) {
            this.display = Optional.of(display);
            return this;
        }

        public AdjustProgress setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public AdjustProgress setLeftIcon(Image left_icon) {
            this.left_icon = Optional.of(left_icon);
            return this;
        }

        public AdjustProgress setRightIcon(Image right_icon) {
            this.right_icon = Optional.of(right_icon);
            return this;
        }

        @Required
        public AdjustProgress setSkillIcon(Image skill_icon) {
            this.skill_icon = skill_icon;
            return this;
        }

        public AdjustProgress setTarget(LocalTarget target) {
            this.target = Optional.of(target);
            return this;
        }

        @Required
        public AdjustProgress setTitle(Title title) {
            this.title = title;
            return this;
        }

    }

    public enum AlarmOperation {
        /**
         * Value == -1
         */
        @DefaultValue UNKNOWN(-1),

        /**
         * Value== 0
         */
        CREATE(0),

        /**
         * Value== 1
         */
        QUERY(1),

        /**
         * Value== 2
         */
        OPEN(2),

        /**
         * Value== 3
         */
        CLOSE(3),

        /**
         * Value== 4
         */
        PAUSE(4),

        /**
         * Value== 5
         */
        PROCEED(5),

        /**
         * Value== 6
         */
        DELETE(6),

        /**
         * Value== 7
         */
        STOP(7),

        /**
         * Value== 8
         */
        MODIFY(8);

        /**
         * Set once by the constructor. The ids run from -1 to 8 with no gaps, so inserting a
         * constant means choosing an id that does not collide.
         */
        private int id;

        AlarmOperation(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    @NamespaceName(name = "AiMemoryCard", namespace = "Template")
    public static class AiMemoryCard implements InstructionPayload {

        /**
         * card_memory_list and entity_conflict_card_list hold the same element type but are set
         * independently. Setting one never touches the other.
         */
        private Optional<List<CardMemoryItem>> card_memory_list = (Optional<List<CardMemoryItem>>) Optional.EMPTY;

        /**
         * 展示的泛化记忆列表
         *
         * @see GeneralMemoryItem
         */
        private Optional<List<GeneralMemoryItem>> general_memory_list = (Optional<List<GeneralMemoryItem>>) Optional.EMPTY;

        /**
         * The three flags below are Optional<Boolean>, so "never set" is a third state distinct
         * from false.
         */
        private Optional<Boolean> is_edit_status = (Optional<Boolean>) Optional.EMPTY;

        private Optional<Boolean> is_display_picture = (Optional<Boolean>) Optional.EMPTY;

        private Optional<Boolean> is_show_login_card = (Optional<Boolean>) Optional.EMPTY;

        private Optional<List<CardMemoryItem>> entity_conflict_card_list = (Optional<List<CardMemoryItem>>) Optional.EMPTY;

        /**
         * Every field is optional, so this is the only constructor and a new instance has nothing
         * present.
         */
        public AiMemoryCard() {
        }

        //--------------- Getter related to member variable ---------------

        public Optional<List<CardMemoryItem>> getCardMemoryList() {
            return card_memory_list;
        }

        public Optional<List<CardMemoryItem>> getEntityConflictCardList() {
            return entity_conflict_card_list;
        }

        public Optional<List<GeneralMemoryItem>> getGeneralMemoryList() {
            return general_memory_list;
        }

        /**
         * Named like a boolean getter but returns Optional<Boolean>. Callers must check presence
         * before reading a value; an empty result is not the same as false.
         */
        public Optional<Boolean> isDisplayPicture() {
            return is_display_picture;
        }

        public Optional<Boolean> isEditStatus() {
            return is_edit_status;
        }

        public Optional<Boolean> isShowLoginCard() {
            return is_show_login_card;
        }

        //--------------- Setter related to member variable ---------------

        public AiMemoryCard setCardMemoryList(List<CardMemoryItem> card_memory_list) {
            this.card_memory_list = Optional.of(card_memory_list);
            return this;
        }

        public AiMemoryCard setEntityConflictCardList(List<CardMemoryItem> entity_conflict_card_list) {
            this.entity_conflict_card_list = Optional.of(entity_conflict_card_list);
            return this;
        }

        public AiMemoryCard setGeneralMemoryList(List<GeneralMemoryItem> general_memory_list) {
            this.general_memory_list = Optional.of(general_memory_list);
            return this;
        }

        /**
         * Takes a primitive boolean, so once set the stored value is always true or false, never
         * null.
         */
        public AiMemoryCard setIsDisplayPicture(boolean is_display_picture) {
            this.is_display_picture = Optional.of(is_display_picture);
            return this;
        }

        public AiMemoryCard setIsEditStatus(boolean is_edit_status) {
            this.is_edit_status = Optional.of(is_edit_status);
            return this;
        }

        public AiMemoryCard setIsShowLoginCard(boolean is_show_login_card) {
            this.is_show_login_card = Optional.of(is_show_login_card);
            return this;
        }

    }

    public static class CustomBackground {

        /**
         * Background of card
         *
         * @see BackgroundColor
         */
        private Optional<BackgroundColor> background_color = (Optional<BackgroundColor>) Optional.EMPTY;

        /**
         * A primitive boolean, so an instance built with the no-arg constructor reads as false. An
         * unset required value cannot be told apart from an explicit false.
         */
        @Required
        private boolean dark_mode;

        /**
         * dark_mode starts as false, not unset.
         */
        public CustomBackground() {
        }

        public CustomBackground(boolean dark_mode) {
            this.dark_mode = dark_mode;
        }

        //--------------- Getter related to member variable ---------------

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        /**
         * Returns the plain boolean, not an Optional, unlike the flag getters on the other types.
         */
        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        //--------------- Setter related to member variable ---------------

        public CustomBackground setBackgroundColor(BackgroundColor background_color) {
            this.background_color = Optional.of(background_color);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean dark_mode) {
            this.dark_mode = dark_mode;
            return this;
        }

    }

    /**
     * description and sources are required. launcher is an ImageLauncher, a different type from
     * the Launcher used by the card types.
     */
    public static class Image {

        /**
         * Launcher of image
         *
         * @see ImageLauncher
         */
        private Optional<ImageLauncher> launcher = (Optional<ImageLauncher>) Optional.EMPTY;

        @Required
        private String description;

        /**
         * @see ImageSource
         */
        @Required
        private List<ImageSource> sources;

        /**
         * Leaves description and sources null until set.
         */
        public Image() {
        }

        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
        }

        //--------------- Getter related to member variable ---------------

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

        //--------------- Setter related to member variable ---------------

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }

    }

    /**
     * name is required, and identifier is optional.
     */
    public static class LocalTarget {

        /**
         * 场景设备标识符。
         */
        private Optional<String> identifier = (Optional<String>) Optional.EMPTY;

        /**
         * 场景设备名称。
         */
        @Required
        private String name;

        public LocalTarget() {
        }

        public LocalTarget(String name) {
            this.name = name;
        }

        //--------------- Getter related to member variable ---------------

        public Optional<String> getIdentifier() {
            return identifier;
        }

        @Required
        public String getName() {
            return name;
        }

        //--------------- Setter related to member variable ---------------

        public LocalTarget setIdentifier(String identifier) {
            this.identifier = Optional.of(identifier);
            return this;
        }

        @Required
        public LocalTarget setName(String name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Both title strings are required. The no-arg constructor leaves them null, and the optional
     * launcher is independent of them.
     */
    public static class Title {

        /**
         * Launcher of card
         *
         * @see Launcher
         */
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;

        /**
         * 主标题（string）。
         */
        @Required
        private String main_title;

        /**
         * 副标题（string）。
         */
        @Required
        private String sub_title;

        public Title() {
        }

        public Title(String main_title, String sub_title) {
            this.main_title = main_title;
            this.sub_title = sub_title;
        }

        //--------------- Getter related to member variable ---------------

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

        //--------------- Setter related to member variable ---------------

        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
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
     * Same numbering scheme as AlarmOperation. UNKNOWN has ordinal 0 but id -1, and MORNING has
     * ordinal 1 but id 0, so use getId for numeric values.
     */
    public enum TimeOfDayType {
        /**
         * Value== -1
         */
        @DefaultValue UNKNOWN(-1),

        /**
         * Value== 0
         */
        MORNING(0),

        /**
         * Value== 1
         */
        AFTERNOON(1);

        private int id;

        TimeOfDayType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    /**
     * time and date are required plain strings, and no format is checked here. All other fields,
     * including circle, are optional.
     */
    public static class AlarmDisplay {

        /**
         * 星期。
         */
        private Optional<String> weekday = (Optional<String>) Optional.EMPTY;

        private Optional<String> circle = (Optional<String>) Optional.EMPTY;

        /**
         * 时间段（枚举）。
         *
         * @see TimeOfDayType
         */
        private Optional<TimeOfDayType> time_of_day = (Optional<TimeOfDayType>) Optional.EMPTY;

        /**
         * 农历信息。
         */
        private Optional<String> lunar_date_time = (Optional<String>) Optional.EMPTY;

        /**
         * 位置信息。
         */
        private Optional<String> event_location = (Optional<String>) Optional.EMPTY;

        /**
         * 时间。
         */
        @Required
        private String time;

        /**
         * 日期。
         */
        @Required
        private String date;

        public AlarmDisplay() {
        }

        /**
         * Only the two required strings are set; every optional field stays empty.
         */
        public AlarmDisplay(String time, String date) {
            this.time = time;
            this.date = date;
        }

        //--------------- Getter related to member variable ---------------

        public Optional<String> getCircle() {
            return circle;
        }

        @Required
        public String getDate() {
            return date;
        }

        public Optional<String> getEventLocation() {
            return event_location;
        }

        public Optional<String> getLunarDateTime() {
            return lunar_date_time;
        }

        @Required
        public String getTime() {
            return time;
        }

        public Optional<TimeOfDayType> getTimeOfDay() {
            return time_of_day;
        }

        public Optional<String> getWeekday() {
            return weekday;
        }

        //--------------- Setter related to member variable ---------------

        public AlarmDisplay setCircle(String circle) {
            this.circle = Optional.of(circle);
            return this;
        }

        @Required
        public AlarmDisplay setDate(String date) {
            this.date = date;
            return this;
        }

        public AlarmDisplay setEventLocation(String event_location) {
            this.event_location = Optional.of(event_location);
            return this;
        }

        public AlarmDisplay setLunarDateTime(String lunar_date_time) {
            this.lunar_date_time = Optional.of(lunar_date_time);
            return this;
        }

        @Required
        public AlarmDisplay setTime(String time) {
            this.time = time;
            return this;
        }

        /**
         * Storing TimeOfDayType.UNKNOWN makes the field present, which differs from leaving it
         * empty.
         */
        public AlarmDisplay setTimeOfDay(TimeOfDayType time_of_day) {
            this.time_of_day = Optional.of(time_of_day);
            return this;
        }

        public AlarmDisplay setWeekday(String weekday) {
            this.weekday = Optional.of(weekday);
            return this;
        }

    }

    public static class ActionTableItem {

        /**
         * title
         */
        private Optional<String> title = (Optional<String>) Optional.EMPTY;

        /**
         * description
         */
        private Optional<String> description = (Optional<String>) Optional.EMPTY;

        /**
         * 多列表格中某一行是否被选中
         */
        private Optional<Boolean> is_select = (Optional<Boolean>) Optional.EMPTY;

        /**
         * 行动迁移
         *
         * @see Agent.Action
         */
        private Optional<Agent.Action> action = (Optional<Agent.Action>) Optional.EMPTY;

        /**
         * 与某个表格项相关联的查询项
         */
        private Optional<String> bind_query = (Optional<String>) Optional.EMPTY;

        public ActionTableItem() {
        }

        //--------------- Getter related to member variable ---------------

        public Optional<Agent.Action> getAction() {
            return action;
        }

        public Optional<String> getBindQuery() {
            return bind_query;
        }

        public Optional<String> getDescription() {
            return description;
        }

        public Optional<String> getTitle() {
            return title;
        }

        /**
         * Returns Optional<Boolean>; empty means the row's selection was never set, which differs
         * from false.
         */
        public Optional<Boolean> isSelect() {
            return is_select;
        }

        //--------------- Setter related to member variable ---------------

        public ActionTableItem setAction(Agent.Action action) {
            this.action = Optional.of(action);
            return this;
        }

        public ActionTableItem setBindQuery(String bind_query) {
            this.bind_query = Optional.of(bind_query);
            return this;
        }

        public ActionTableItem setDescription(String description) {
            this.description = Optional.of(description);
            return this;
        }

        /**
         * Primitive parameter, so the stored selection is never null once set.
         */
        public ActionTableItem setIsSelect(boolean is_select) {
            this.is_select = Optional.of(is_select);
            return this;
        }

        public ActionTableItem setTitle(String title) {
            this.title = Optional.of(title);
            return this;
        }

    }

    public static class ActionLabel {

        /**
         * 跳转标题
         */
        private Optional<String> title = (Optional<String>) Optional.EMPTY;

        /**
         * 跳转描述
         */
        private Optional<String> description = (Optional<String>) Optional.EMPTY;

        /**
         * 返回行动
         *
         * @see Agent.Action
         */
        private Optional<Agent.Action> action = (Optional<Agent.Action>) Optional.EMPTY;

        public ActionLabel() {
        }

        //--------------- Getter related to member variable ---------------

        public Optional<Agent.Action> getAction() {
            return action;
        }

        public Optional<String> getDescription() {
            return description;
        }

        public Optional<String> getTitle() {
            return title;
        }

        //--------------- Setter related to member variable ---------------

        public ActionLabel setAction(Agent.Action action) {
            this.action = Optional.of(action);
            return this;
        }

        public ActionLabel setDescription(String description) {
            this.description = Optional.of(description);
            return this;
        }

        public ActionLabel setTitle(String title) {
            this.title = Optional.of(title);
            return this;
        }

    }

    /**
     * title is an ActionTableItem rather than a String, so the header can carry its own action,
     * description and bind query. items is the only required field.
     */
    @NamespaceName(name = "ActionTableCard", namespace = "Template")
    public static class ActionTableCard implements InstructionPayload {

        /**
         * 表格总标题
         *
         * @see ActionTableItem
         */
        private Optional<ActionTableItem> title = (Optional<ActionTableItem>) Optional.EMPTY;

        /**
         * 表格描述
         */
        private Optional<String> description = (Optional<String>) Optional.EMPTY;

        /**
         * 表格各列名称
         */
        @Required
        private List<ActionTableItem> items;

        public ActionTableCard() {
        }

        /**
         * Stores the caller's list reference without copying; title and description stay empty.
         */
        public ActionTableCard(List<ActionTableItem> items) {
            this.items = items;
        }

        //--------------- Getter related to member variable ---------------

        public Optional<String> getDescription() {
            return description;
        }

        @Required
        public List<ActionTableItem> getItems() {
            return items;
        }

        public Optional<ActionTableItem> getTitle() {
            return title;
        }

        //--------------- Setter related to member variable ---------------

        public ActionTableCard setDescription(String description) {
            this.description = Optional.of(description);
            return this;
        }

        @Required
        public ActionTableCard setItems(List<ActionTableItem> items) {
            this.items = items;
            return this;
        }

        public ActionTableCard setTitle(ActionTableItem title) {
            this.title = Optional.of(title);
            return this;
        }

    }

    /**
     * items holds ActionSwitchCard, which is itself an annotated payload. The same type can
     * therefore be sent alone or nested here. The list card and each switch card keep separate
     * jump labels.
     */
    @NamespaceName(name = "ActionSwitchListCard", namespace = "Template")
    public static class ActionSwitchListCard implements InstructionPayload {

        /**
         * 跳转话术
         *
         * @see ActionLabel
         */
        private Optional<ActionLabel> jump = (Optional<ActionLabel>) Optional.EMPTY;

        @Required
        private List<ActionSwitchCard> items;

        public ActionSwitchListCard() {
        }

        /**
         * Stores the list reference as given; jump stays empty.
         */
        public ActionSwitchListCard(List<ActionSwitchCard> items) {
            this.items = items;
        }

        //--------------- Getter related to member variable ---------------

        @Required
        public List<ActionSwitchCard> getItems() {
            return items;
        }

        public Optional<ActionLabel> getJump() {
            return jump;
        }

        //--------------- Setter related to member variable ---------------

        @Required
        public ActionSwitchListCard setItems(List<ActionSwitchCard> items) {
            this.items = items;
            return this;
        }

        public ActionSwitchListCard setJump(ActionLabel jump) {
            this.jump = Optional.of(jump);
            return this;
        }

    }

    /**
     * No field is required, so the no-arg constructor is the only one. on_action and off_action
     * are stored independently, and nothing here links either one to is_open.
     */
    @NamespaceName(name = "ActionSwitchCard", namespace = "Template")
    public static class ActionSwitchCard implements InstructionPayload {

        private Optional<ActionLabel> jump = (Optional<ActionLabel>) Optional.EMPTY;

        private Optional<String> title = (Optional<String>) Optional.EMPTY;

        private Optional<String> description = (Optional<String>) Optional.EMPTY;

        /**
         * Optional<Boolean>, so an unset switch state is distinct from off.
         */
        private Optional<Boolean> is_open = (Optional<Boolean>) Optional.EMPTY;

        /**
         * Action when switched on
         */
        private Optional<Agent.Action> on_action = (Optional<Agent.Action>) Optional.EMPTY;

        /**
         * Action when switched off
         */
        private Optional<Agent.Action> off_action = (Optional<Agent.Action>) Optional.EMPTY;

        public ActionSwitchCard() {
        }

        //--------------- Getter related to member variable ---------------

        public Optional<String> getDescription() {
            return description;
        }

        public Optional<ActionLabel> getJump() {
            return jump;
        }

        public Optional<Agent.Action> getOffAction() {
            return off_action;
        }

        public Optional<Agent.Action> getOnAction() {
            return on_action;
        }

        public Optional<String> getTitle() {
            return title;
        }

        /**
         * Callers must check presence; an empty result does not mean the switch is off.
         */
        public Optional<Boolean> isOpen() {
            return is_open;
        }

        //--------------- Setter related to member variable ---------------

        public ActionSwitchCard setDescription(String description) {
            this.description = Optional.of(description);
            return this;
        }

        /**
         * Primitive parameter, so a present switch state is always true or false.
         */
        public ActionSwitchCard setIsOpen(boolean is_open) {
            this.is_open = Optional.of(is_open);
            return this;
        }

        public ActionSwitchCard setJump(ActionLabel jump) {
            this.jump = Optional.of(jump);
            return this;
        }

        public ActionSwitchCard setOffAction(Agent.Action off_action) {
            this.off_action = Optional.of(off_action);
            return this;
        }

        public ActionSwitchCard setOnAction(Agent.Action on_action) {
            this.on_action = Optional.of(on_action);
            return this;
        }

        public ActionSwitchCard setTitle(String title) {
            this.title = Optional.of(title);
            return this;
        }

    }

    /**
     * Every field is optional, so a new item has nothing present until its setters are called.
     */
    public static class ActionPhotoItem {

        /**
         * 播放时间
         */
        private Optional<Integer> duration = (Optional<Integer>) Optional.EMPTY;

        /**
         * 照片的mime类型
         */
        private Optional<String> mime_type = (Optional<String>) Optional.EMPTY;

        /**
         * 照片URL
         */
        private Optional<String> material_url = (Optional<String>) Optional.EMPTY;

        /**
         * 媒体id
         */
        private Optional<String> media_id = (Optional<String>) Optional.EMPTY;

        /**
         * 推荐分数
         */
        private Optional<Double> score = (Optional<Double>) Optional.EMPTY;

        /**
         * @see Agent.Action
         */
        private Optional<Agent.Action> action = (Optional<Agent.Action>) Optional.EMPTY;

        public ActionPhotoItem() {
        }

        //--------------- Getter related to member variable ---------------

        public Optional<Agent.Action> getAction() {
            return action;
        }

        public Optional<Integer> getDuration() {
            return duration;
        }

        public Optional<String> getMaterialUrl() {
            return material_url;
        }

        public Optional<String> getMediaId() {
            return media_id;
        }

        public Optional<String> getMimeType() {
            return mime_type;
        }

        public Optional<Double> getScore() {
            return score;
        }

        //--------------- Setter related to member variable ---------------

        public ActionPhotoItem setAction(Agent.Action action) {
            this.action = Optional.of(action);
            return this;
        }

        /**
         * Takes a primitive int and autoboxes it; a present duration is never null.
         */
        public ActionPhotoItem setDuration(int duration) {
            this.duration = Optional.of(duration);
            return this;
        }

        public ActionPhotoItem setMaterialUrl(String material_url) {
            this.material_url = Optional.of(material_url);
            return this;
        }

        public ActionPhotoItem setMediaId(String media_id) {
            this.media_id = Optional.of(media_id);
            return this;
        }

        public ActionPhotoItem setMimeType(String mime_type) {
            this.mime_type = Optional.of(mime_type);
            return this;
        }

        /**
         * Takes a primitive double and autoboxes it; a present score is never null.
         */
        public ActionPhotoItem setScore(double score) {
            this.score = Optional.of(score);
            return this;
        }

    }

}
