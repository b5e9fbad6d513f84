package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;

import instruction.InstructionList;

/**
 * Holds the value and payload classes for the "Template" namespace. Every class follows one
 * pattern. Optional members are held in Optional wrappers and filled through setters that call
 * Optional.d. Required members are plain fields. Every setter returns this, so calls can be
 * chained.
 */
public class Template {

    @NamespaceName(name = "RichPicture", namespace = "Template")
    public static class RichPicture implements InstructionPayload {
        private Optional<Image> image;
        private Optional<AudioPlayer.Stream> bg_stream;

        public RichPicture() {
            // The raw Optional type lets one local be assigned to fields with different type
            // arguments. This compiles with only an unchecked warning, and all the fields end up
            // holding the very same reference.
            Optional b = Optional.b;
            image = b;
            bg_stream = b;
        }

        public Optional<AudioPlayer.Stream> getBgStream() {
            return bg_stream;
        }

        public Optional<Image> getImage() {
            return image;
        }

        /**
         * No setter puts a field back to Optional.b. Once set, an optional member can only be
         * replaced with another value, or the object rebuilt.
         */
        public RichPicture setBgStream(AudioPlayer.Stream bgStream) {
            this.bg_stream = Optional.d(bgStream);
            return this;
        }

        public RichPicture setImage(Image image) {
            this.image = Optional.d(image);
            return this;
        }
    }

    /**
     * A payload whose three members are all required. The no-argument constructor leaves each one
     * null until its setter is called.
     */
    @NamespaceName(name = "ShortcutNewUserGuide", namespace = "Template")
    public static class ShortcutNewUserGuide implements InstructionPayload {
        @Required private String skill_id;
        @Required private String message;
        @Required private String exp_id;

        public ShortcutNewUserGuide() {}

        /**
         * All three parameters are Strings, so passing them in the wrong order still compiles. The
         * order is skill_id, then message, then exp_id.
         */
        public ShortcutNewUserGuide(String skillId, String message, String expId) {
            this.skill_id = skillId;
            this.message = message;
            this.exp_id = expId;
        }

        @Required
        public String getExpId() {
            return exp_id;
        }

        @Required
        public String getMessage() {
            return message;
        }

        @Required
        public String getSkillId() {
            return skill_id;
        }

        @Required
        public ShortcutNewUserGuide setExpId(String exp_id) {
            this.exp_id = exp_id;
            return this;
        }

        @Required
        public ShortcutNewUserGuide setMessage(String message) {
            this.message = message;
            return this;
        }

        @Required
        public ShortcutNewUserGuide setSkillId(String skill_id) {
            this.skill_id = skill_id;
            return this;
        }
    }

    @NamespaceName(name = "ShowLargeLanguageModelRequestCard", namespace = "Template")
    public static class ShowLargeLanguageModelRequestCard implements InstructionPayload {
        @Required private String query;

        public ShowLargeLanguageModelRequestCard() {}

        public ShowLargeLanguageModelRequestCard(String query) {
            this.query = query;
        }

        @Required
        public String getQuery() {
            return query;
        }

        @Required
        public ShowLargeLanguageModelRequestCard setQuery(String query) {
            this.query = query;
            return this;
        }
    }

    @NamespaceName(name = "ShowOneCard", namespace = "Template")
    public static class ShowOneCard implements InstructionPayload {
        @Required private ShowOneCardType display_type;

        public ShowOneCard() {}

        public ShowOneCard(ShowOneCardType displayType) {
            this.display_type = displayType;
        }

        @Required
        public ShowOneCardType getDisplayType() {
            return display_type;
        }

        @Required
        public ShowOneCard setDisplayType(ShowOneCardType display_type) {
            this.display_type = display_type;
            return this;
        }
    }

    /**
     * The id is separate from the ordinal and starts at -1. UNKNOWN has ordinal 0 but id -1, START
     * has ordinal 1 but id 0, and APPEND has ordinal 2 but id 1. Code that maps a number to a
     * constant must compare getId(), because ordinal() is off by one here.
     */
    public enum ShowOneCardType {
        @DefaultValue UNKNOWN(-1),
        START(0),
        APPEND(1);

        private int id;

        private ShowOneCardType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Both durations start as the shared Optional.b value. The setters take a primitive int, so a
     * stored value is always a boxed Integer and never null. There is no range check, so zero and
     * negative numbers are kept as given.
     */
    @NamespaceName(name = "SetDisplayProperty", namespace = "Template")
    public static class SetDisplayProperty implements InstructionPayload {
        private Optional<Integer> duration_in_ms;
        private Optional<Integer> wakeup_ball_duration;

        public SetDisplayProperty() {
            // A chained assignment runs right to left, so both fields hold the same reference.
            duration_in_ms = wakeup_ball_duration = Optional.b;
        }

        public Optional<Integer> getDurationInMs() {
            return duration_in_ms;
        }

        public Optional<Integer> getWakeupBallDuration() {
            return wakeup_ball_duration;
        }

        /**
         * durationInMs is autoboxed to an Integer before it is wrapped.
         */
        public SetDisplayProperty setDurationInMs(int durationInMs) {
            this.duration_in_ms = Optional.d(durationInMs);
            return this;
        }

        public SetDisplayProperty setWakeupBallDuration(int wakeupBallDuration) {
            this.wakeup_ball_duration = Optional.d(wakeupBallDuration);
            return this;
        }
    }

    /**
     * The three optional members start out sharing one Optional.b reference. items is stored as
     * the caller's list rather than a copy, so later changes to that list show through getItems().
     */
    @NamespaceName(name = "ShopRecommendation", namespace = "Template")
    public static class ShopRecommendation implements InstructionPayload {
        private Optional<Image> skill_icon;
        private Optional<CustomBackground> background;
        private Optional<DisplayCommon> display;
        @Required private List<ShopRecommendationItem> items;

        public ShopRecommendation() {
            Optional b = Optional.b;
            skill_icon = b;
            background = b;
            display = b;
        }

        /**
         * This repeats the optional-field setup of the no-argument constructor. A new optional
         * field must be initialised in both constructors, or it stays null in whichever one is
         * missed.
         */
        public ShopRecommendation(List<ShopRecommendationItem> items) {
            Optional b = Optional.b;
            skill_icon = b;
            background = b;
            display = b;
            this.items = items;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<ShopRecommendationItem> getItems() {
            return items;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public ShopRecommendation setBackground(CustomBackground background) {
            this.background = Optional.d(background);
            return this;
        }

        public ShopRecommendation setDisplay(DisplayCommon display) {
            this.display = Optional.d(display);
            return this;
        }

        /**
         * The list is stored by reference, and an empty list is accepted as is.
         */
        @Required
        public ShopRecommendation setItems(List<ShopRecommendationItem> items) {
            this.items = items;
            return this;
        }

        public ShopRecommendation setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }
    }

    /**
     * button is required and is null after the no-argument constructor. The style type stays at
     * Optional.b unless setType is called, rather than defaulting to
     * SingleButtonStyleType.DEFAULT.
     */
    @NamespaceName(name = "SingleButton", namespace = "Template")
    public static class SingleButton implements InstructionPayload {
        private Optional<Image> skill_icon;
        private Optional<SingleButtonStyleType> type;
        @Required private Button button;

        public SingleButton() {
            Optional b = Optional.b;
            skill_icon = b;
            type = b;
        }

        public SingleButton(Button button) {
            Optional b = Optional.b;
            skill_icon = b;
            type = b;
            this.button = button;
        }

        @Required
        public Button getButton() {
            return button;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<SingleButtonStyleType> getType() {
            return type;
        }

        @Required
        public SingleButton setButton(Button button) {
            this.button = button;
            return this;
        }

        public SingleButton setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }

        public SingleButton setType(SingleButtonStyleType type) {
            this.type = Optional.d(type);
            return this;
        }
    }

    public enum SingleButtonStyleType {
        @DefaultValue DEFAULT(0),
        RESULT_OPERATION(1),
        AI_INPUT_EDIT(2),
        SEARCH_ENHANCER(3),
        MICAR_USER_MANUAL(4);

        private int id;

        private SingleButtonStyleType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    public static class RichText {
        private Optional<String> color;
        private Optional<String> bg_color;
        private Optional<String> html;
        @Required private String text;

        public RichText() {
            // Right-to-left chained assignment leaves html, bg_color and color holding one shared
            // reference.
            html = bg_color = color = Optional.b;
        }

        public RichText(String text) {
            html = bg_color = color = Optional.b;
            this.text = text;
        }

        public Optional<String> getBgColor() {
            return bg_color;
        }

        public Optional<String> getColor() {
            return color;
        }

        public Optional<String> getHtml() {
            return html;
        }

        @Required
        public String getText() {
            return text;
        }

        public RichText setBgColor(String bgColor) {
            this.bg_color = Optional.d(bgColor);
            return this;
        }

        public RichText setColor(String color) {
            this.color = Optional.d(color);
            return this;
        }

        public RichText setHtml(String html) {
            this.html = Optional.d(html);
            return this;
        }

        @Required
        public RichText setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * date is a plain String that is never parsed. numbers is kept as the caller's list, with no
     * check on its elements, so duplicates and null entries are stored unchanged.
     */
    @NamespaceName(name = "RestrictDriving", namespace = "Template")
    public static class RestrictDriving implements InstructionPayload {
        private Optional<String> date;
        private Optional<Common.Weekday> week_day;
        private Optional<Launcher> launcher;
        private Optional<Image> skill_icon;
        @Required private String description;
        @Required private List<Integer> numbers;

        public RestrictDriving() {
            Optional b = Optional.b;
            date = b;
            week_day = b;
            launcher = b;
            skill_icon = b;
        }

        /**
         * Both required values come from these arguments. The four optional members are reset to
         * the shared Optional.b, as in the no-argument constructor.
         */
        public RestrictDriving(String description, List<Integer> numbers) {
            Optional b = Optional.b;
            date = b;
            week_day = b;
            launcher = b;
            skill_icon = b;
            this.description = description;
            this.numbers = numbers;
        }

        public Optional<String> getDate() {
            return date;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public List<Integer> getNumbers() {
            return numbers;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<Common.Weekday> getWeekDay() {
            return week_day;
        }

        public RestrictDriving setDate(String date) {
            this.date = Optional.d(date);
            return this;
        }

        @Required
        public RestrictDriving setDescription(String description) {
            this.description = description;
            return this;
        }

        public RestrictDriving setLauncher(Launcher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        @Required
        public RestrictDriving setNumbers(List<Integer> numbers) {
            this.numbers = numbers;
            return this;
        }

        public RestrictDriving setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }

        public RestrictDriving setWeekDay(Common.Weekday weekDay) {
            this.week_day = Optional.d(weekDay);
            return this;
        }
    }

    public static class RoomDetail {
        private Optional<Image> image;
        @Required private long room_id;
        @Required private String room_name;

        public RoomDetail() {
            image = Optional.b;
        }

        public RoomDetail(long roomId, String roomName) {
            image = Optional.b;
            this.room_id = roomId;
            this.room_name = roomName;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public long getRoomId() {
            return room_id;
        }

        @Required
        public String getRoomName() {
            return room_name;
        }

        public RoomDetail setImage(Image image) {
            this.image = Optional.d(image);
            return this;
        }

        @Required
        public RoomDetail setRoomId(long roomId) {
            this.room_id = roomId;
            return this;
        }

        @Required
        public RoomDetail setRoomName(String roomName) {
            this.room_name = roomName;
            return this;
        }
    }

    public static class ShopRecommendationItem {
        private Optional<Launcher> launcher;
        private Optional<Button> button;
        @Required private ShopInfo shop_info;

        public ShopRecommendationItem() {
            Optional b = Optional.b;
            launcher = b;
            button = b;
        }

        public ShopRecommendationItem(ShopInfo shopInfo) {
            Optional b = Optional.b;
            launcher = b;
            button = b;
            this.shop_info = shopInfo;
        }

        public Optional<Button> getButton() {
            return button;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        @Required
        public ShopInfo getShopInfo() {
            return shop_info;
        }

        public ShopRecommendationItem setButton(Button button) {
            this.button = Optional.d(button);
            return this;
        }

        public ShopRecommendationItem setLauncher(Launcher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        @Required
        public ShopRecommendationItem setShopInfo(ShopInfo shopInfo) {
            this.shop_info = shopInfo;
            return this;
        }
    }

    /**
     * All eight optional members start as the same Optional.b reference. distance and
     * average_price are Strings, so any unit or format is carried as text. score takes a primitive
     * float with no range check, so NaN, infinities and negative values are accepted.
     */
    public static class ShopInfo {
        private Optional<String> location;
        private Optional<String> distance;
        private Optional<Float> score;
        private Optional<String> average_price;
        private Optional<String> tag;
        private Optional<String> coupon;
        private Optional<Boolean> open;
        private Optional<Image> logo;
        @Required private String name;

        public ShopInfo() {
            Optional b = Optional.b;
            location = b;
            distance = b;
            score = b;
            average_price = b;
            tag = b;
            coupon = b;
            open = b;
            logo = b;
        }

        public ShopInfo(String name) {
            Optional b = Optional.b;
            location = b;
            distance = b;
            score = b;
            average_price = b;
            tag = b;
            coupon = b;
            open = b;
            logo = b;
            this.name = name;
        }

        public Optional<String> getAveragePrice() {
            return average_price;
        }

        public Optional<String> getCoupon() {
            return coupon;
        }

        public Optional<String> getDistance() {
            return distance;
        }

        public Optional<String> getLocation() {
            return location;
        }

        public Optional<Image> getLogo() {
            return logo;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<Float> getScore() {
            return score;
        }

        public Optional<String> getTag() {
            return tag;
        }

        /**
         * This is named like a boolean getter but returns the Optional wrapper. Callers must
         * unwrap it and cannot test it directly in a condition.
         */
        public Optional<Boolean> isOpen() {
            return open;
        }

        public ShopInfo setAveragePrice(String averagePrice) {
            this.average_price = Optional.d(averagePrice);
            return this;
        }

        public ShopInfo setCoupon(String coupon) {
            this.coupon = Optional.d(coupon);
            return this;
        }

        public ShopInfo setDistance(String distance) {
            this.distance = Optional.d(distance);
            return this;
        }

        public ShopInfo setLocation(String location) {
            this.location = Optional.d(location);
            return this;
        }

        public ShopInfo setLogo(Image logo) {
            this.logo = Optional.d(logo);
            return this;
        }

        @Required
        public ShopInfo setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Because the parameter is a primitive, the stored value is always a boxed true or false
         * and never null.
         */
        public ShopInfo setOpen(boolean isOpen) {
            this.open = Optional.d(isOpen);
            return this;
        }

        /**
         * score is autoboxed to a Float. Any float is stored as given.
         */
        public ShopInfo setScore(float score) {
            this.score = Optional.d(score);
            return this;
        }

        public ShopInfo setTag(String tag) {
            this.tag = Optional.d(tag);
            return this;
        }
    }

    /**
     * groups is required and is stored as the caller's list rather than a copy. display,
     * skill_icon and title start out sharing the Optional.b reference.
     */
    @NamespaceName(name = "Scenes", namespace = "Template")
    public static class Scenes implements InstructionPayload {
        private Optional<DisplayCommon> display;
        private Optional<Image> skill_icon;
        private Optional<Title> title;
        @Required private List<SceneGroup> groups;

        public Scenes() {
            Optional b = Optional.b;
            display = b;
            skill_icon = b;
            title = b;
        }

        public Scenes(List<SceneGroup> groups) {
            Optional b = Optional.b;
            display = b;
            skill_icon = b;
            title = b;
            this.groups = groups;
        }

        public Optional<DisplayCommon> getDisplay() {
            return display;
        }

        @Required
        public List<SceneGroup> getGroups() {
            return groups;
        }

        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<Title> getTitle() {
            return title;
        }

        public Scenes setDisplay(DisplayCommon display) {
            this.display = Optional.d(display);
            return this;
        }

        @Required
        public Scenes setGroups(List<SceneGroup> groups) {
            this.groups = groups;
            return this;
        }

        public Scenes setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }

        public Scenes setTitle(Title title) {
            this.title = Optional.d(title);
            return this;
        }
    }

    /**
     * Both members are required, and the no-argument constructor leaves both null.
     */
    public static class SceneGroup {
        @Required private InstructionList instructions;
        @Required private String name;

        public SceneGroup() {}

        /**
         * Parameters come in the order instructions, then name, which is the reverse of the getter
         * order below.
         */
        public SceneGroup(InstructionList instructions, String name) {
            this.instructions = instructions;
            this.name = name;
        }

        @Required
        public InstructionList getInstructions() {
            return instructions;
        }

        @Required
        public String getName() {
            return name;
        }

        @Required
        public SceneGroup setInstructions(InstructionList instructions) {
            this.instructions = instructions;
            return this;
        }

        @Required
        public SceneGroup setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * When trigger_type has not been set, it holds the shared Optional.b value. It does not hold
     * ScenarioTriggerType.UNKNOWN; that constant only appears when passed to the setter.
     */
    public static class ScenarioTriggerItem {
        private Optional<DeviceItem> trigger_device;
        private Optional<ScenarioTriggerType> trigger_type;
        private Optional<Image> image;
        @Required private Title title;

        public ScenarioTriggerItem() {
            Optional b = Optional.b;
            trigger_device = b;
            trigger_type = b;
            image = b;
        }

        public ScenarioTriggerItem(Title title) {
            Optional b = Optional.b;
            trigger_device = b;
            trigger_type = b;
            image = b;
            this.title = title;
        }

        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public Optional<DeviceItem> getTriggerDevice() {
            return trigger_device;
        }

        public Optional<ScenarioTriggerType> getTriggerType() {
            return trigger_type;
        }

        public ScenarioTriggerItem setImage(Image image) {
            this.image = Optional.d(image);
            return this;
        }

        @Required
        public ScenarioTriggerItem setTitle(Title title) {
            this.title = title;
            return this;
        }

        public ScenarioTriggerItem setTriggerDevice(DeviceItem triggerDevice) {
            this.trigger_device = Optional.d(triggerDevice);
            return this;
        }

        public ScenarioTriggerItem setTriggerType(ScenarioTriggerType triggerType) {
            this.trigger_type = Optional.d(triggerType);
            return this;
        }
    }

    /**
     * As in ShowOneCardType, ids run one behind ordinals. For example, TIMER has ordinal 1 but id
     * 0, and ENV_STATUS has ordinal 3 but id 2. Match on getId(), not ordinal().
     */
    public enum ScenarioTriggerType {
        @DefaultValue UNKNOWN(-1),
        TIMER(0),
        DEVICE_OPERATE(1),
        ENV_STATUS(2);

        private int id;

        private ScenarioTriggerType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Every member is optional, so there is only a no-argument constructor. The list setters wrap
     * the caller's list itself, so changes made to it afterwards are visible here.
     */
    public static class ScenarioItem {
        private Optional<List<ScenarioTriggerItem>> trigger_items;
        private Optional<List<ScenarioActionItem>> action_items;
        private Optional<Launcher> launcher;

        public ScenarioItem() {
            Optional b = Optional.b;
            trigger_items = b;
            action_items = b;
            launcher = b;
        }

        public Optional<List<ScenarioActionItem>> getActionItems() {
            return action_items;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<List<ScenarioTriggerItem>> getTriggerItems() {
            return trigger_items;
        }

        public ScenarioItem setActionItems(List<ScenarioActionItem> actionItems) {
            this.action_items = Optional.d(actionItems);
            return this;
        }

        public ScenarioItem setLauncher(Launcher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        public ScenarioItem setTriggerItems(List<ScenarioTriggerItem> triggerItems) {
            this.trigger_items = Optional.d(triggerItems);
            return this;
        }
    }

    /**
     * home_name is required and is null after the no-argument constructor. scenario_items stays at
     * Optional.b until it is set.
     */
    public static class ScenarioInfo {
        private Optional<List<ScenarioItem>> scenario_items;
        @Required private Title home_name;

        public ScenarioInfo() {
            scenario_items = Optional.b;
        }

        public ScenarioInfo(Title homeName) {
            scenario_items = Optional.b;
            this.home_name = homeName;
        }

        @Required
        public Title getHomeName() {
            return home_name;
        }

        public Optional<List<ScenarioItem>> getScenarioItems() {
            return scenario_items;
        }

        @Required
        public ScenarioInfo setHomeName(Title homeName) {
            this.home_name = homeName;
            return this;
        }

        public ScenarioInfo setScenarioItems(List<ScenarioItem> scenarioItems) {
            this.scenario_items = Optional.d(scenarioItems);
            return this;
        }
    }

    /**
     * Ids run one behind ordinals, so DELAY has ordinal 4 but id 3. Match on getId(), not
     * ordinal().
     */
    public enum ScenarioActionType {
        @DefaultValue UNKNOWN(-1),
        OPERATE_DEVICE(0),
        PHONE_INFORM(1),
        SOUNDBOX_INFORM(2),
        DELAY(3);

        private int id;

        private ScenarioActionType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * title is required. items wraps the caller's list directly, and action_type left unset is
     * Optional.b, not ScenarioActionType.UNKNOWN.
     */
    public static class ScenarioActionItem {
        private Optional<List<DeviceItem>> items;
        private Optional<ScenarioActionType> action_type;
        private Optional<Image> image;
        @Required private Title title;

        public ScenarioActionItem() {
            Optional b = Optional.b;
            items = b;
            action_type = b;
            image = b;
        }

        public ScenarioActionItem(Title title) {
            Optional b = Optional.b;
            items = b;
            action_type = b;
            image = b;
            this.title = title;
        }

        public Optional<ScenarioActionType> getActionType() {
            return action_type;
        }

        public Optional<Image> getImage() {
            return image;
        }

        public Optional<List<DeviceItem>> getItems() {
            return items;
        }

        @Required
        public Title getTitle() {
            return title;
        }

        public ScenarioActionItem setActionType(ScenarioActionType actionType) {
            this.action_type = Optional.d(actionType);
            return this;
        }

        public ScenarioActionItem setImage(Image image) {
            this.image = Optional.d(image);
            return this;
        }

        public ScenarioActionItem setItems(List<DeviceItem> items) {
            this.items = Optional.d(items);
            return this;
        }

        @Required
        public ScenarioActionItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Both titles are Strings, so swapped constructor arguments still compile. The order is main
     * title, then subtitle.
     */
    public static class Title {
        private Optional<Launcher> launcher;
        @Required private String main_title;
        @Required private String sub_title;

        public Title() {
            launcher = Optional.b;
        }

        public Title(String mainTitle, String subTitle) {
            launcher = Optional.b;
            this.main_title = mainTitle;
            this.sub_title = subTitle;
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
            this.launcher = Optional.d(launcher);
            return this;
        }

        @Required
        public Title setMainTitle(String mainTitle) {
            this.main_title = mainTitle;
            return this;
        }

        @Required
        public Title setSubTitle(String subTitle) {
            this.sub_title = subTitle;
            return this;
        }
    }

    /**
     * launcher here is an ImageLauncher, not the Launcher type the other classes use. sources is
     * stored as the caller's list, and an empty list is accepted.
     */
    public static class Image {
        private Optional<ImageLauncher> launcher;
        @Required private String description;
        @Required private List<ImageSource> sources;

        public Image() {
            launcher = Optional.b;
        }

        public Image(String description, List<ImageSource> sources) {
            launcher = Optional.b;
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
            this.launcher = Optional.d(launcher);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }
    }

    /**
     * dark_mode is a primitive boolean, so the no-argument constructor leaves it false. An unset
     * value cannot be told apart from an explicit false.
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color;
        @Required private boolean dark_mode;

        public CustomBackground() {
            background_color = Optional.b;
        }

        /**
         * Only dark_mode is set. background_color starts at Optional.b as in the other
         * constructor.
         */
        public CustomBackground(boolean darkMode) {
            background_color = Optional.b;
            this.dark_mode = darkMode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            this.background_color = Optional.d(backgroundColor);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            this.dark_mode = darkMode;
            return this;
        }
    }
}
