package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;

public class Template {

    public static class Title {
        /**
         * EMPTY is a static field, so every unset Optional field in these classes refers to that
         * one object. The cast to the field's type is unchecked and does nothing at run time.
         */
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        @Required
        private String main_title;
        @Required
        private String sub_title;

        public Title() {
        }

        public Title(String mainTitle, String subTitle) {
            this.main_title = mainTitle;
            this.sub_title = subTitle;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public String getMainTitle() {
            return this.main_title;
        }

        @Required
        public String getSubTitle() {
            return this.sub_title;
        }

        /**
         * Setters only ever store a present Optional, and no method here sets a field back to
         * EMPTY. Once an optional value is set, it stays set for the life of the object.
         */
        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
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
     * Uses ImageLauncher for its launcher, not the Launcher type that Title and the other holders
     * use.
     */
    public static class Image {
        private Optional<ImageLauncher> launcher = (Optional<ImageLauncher>) Optional.EMPTY;
        @Required
        private String description;
        @Required
        private List<ImageSource> sources;

        public Image() {
        }

        public Image(String description, List<ImageSource> list) {
            this.description = description;
            this.sources = list;
        }

        @Required
        public String getDescription() {
            return this.description;
        }

        public Optional<ImageLauncher> getLauncher() {
            return this.launcher;
        }

        @Required
        public List<ImageSource> getSources() {
            return this.sources;
        }

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        public Image setLauncher(ImageLauncher imageLauncher) {
            this.launcher = Optional.of(imageLauncher);
            return this;
        }

        @Required
        public Image setSources(List<ImageSource> list) {
            this.sources = list;
            return this;
        }
    }

    public enum ExecType {
        @DefaultValue
        UNKNOWN(-1),
        HOME_DEVICE_STATE_EVENT(0),
        LAUNCHER(1);

        private int id;

        /**
         * Each constant's id is fixed by its own constructor argument, so reordering the constants
         * changes ordinal() but not getId().
         */
        ExecType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum DeviceOperateResult {
        @DefaultValue
        UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1),
        /**
         * OFFLINE here has id 2, while DeviceOnlineStatus.OFFLINE has id 0. Ids belong to each
         * enum and cannot be used to convert between the two.
         */
        OFFLINE(2);

        private int id;

        DeviceOperateResult(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    public enum DeviceOnlineStatus {
        @DefaultValue
        UNKNOWN(-1),
        OFFLINE(0),
        ONLINE(1);

        private int id;

        DeviceOnlineStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Ids run from -1 for UNKNOWN to 5 with no gaps. A new category keeps them unique only with an
     * unused id, such as 6.
     */
    public enum ConfirmCategory {
        @DefaultValue
        UNKNOWN(-1),
        CLOSE_VOICE_WAKEUP(0),
        CAR_SUGGESTION(1),
        CAR_VOLUME_SET_TOO_LOUD(2),
        CAR_VOLUME_SET_TOO_LOW(3),
        ENABLE_AUTO_PROJECTION(4),
        FORM_FILL_TO_AI_MEMORY(5);

        private int id;

        ConfirmCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * The name attribute is a string constant that happens to equal the class name. Renaming the
     * class does not change it, and changing it does not rename the class.
     */
    @NamespaceName(name = "DeviceList", namespace = "Template")
    public static class DeviceList implements InstructionPayload {
        private Optional<Image> skill_icon = (Optional<Image>) Optional.EMPTY;
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.EMPTY;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;
        /**
         * Wrapping a Boolean gives three states: EMPTY when the setter was never called, present
         * true, and present false.
         */
        private Optional<Boolean> support_multi_device = (Optional<Boolean>) Optional.EMPTY;
        private Optional<String> tts = (Optional<String>) Optional.EMPTY;
        @Required
        private List<DeviceItem> items;
        /**
         * This is a primitive, so the no-arg constructor leaves it false rather than unset. A
         * false value cannot be told apart from one never assigned.
         */
        @Required
        private boolean show_index;

        public DeviceList() {
        }

        public DeviceList(List<DeviceItem> list, boolean showIndex) {
            this.items = list;
            this.show_index = showIndex;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        /**
         * Returns the very list passed to the constructor or setter, without a copy, so changes
         * made through either reference show through the other.
         */
        @Required
        public List<DeviceItem> getItems() {
            return this.items;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<String> getTts() {
            return this.tts;
        }

        @Required
        public boolean isShowIndex() {
            return this.show_index;
        }

        public Optional<Boolean> isSupportMultiDevice() {
            return this.support_multi_device;
        }

        public DeviceList setBackground(CustomBackground customBackground) {
            this.background = Optional.of(customBackground);
            return this;
        }

        public DeviceList setDisplay(DisplayCommon displayCommon) {
            this.display = Optional.of(displayCommon);
            return this;
        }

        @Required
        public DeviceList setItems(List<DeviceItem> list) {
            this.items = list;
            return this;
        }

        @Required
        public DeviceList setShowIndex(boolean showIndex) {
            this.show_index = showIndex;
            return this;
        }

        public DeviceList setSkillIcon(Image image) {
            this.skill_icon = Optional.of(image);
            return this;
        }

        /**
         * The primitive is boxed before wrapping, so setSupportMultiDevice(false) stores a present
         * Optional holding false. That is not the same as the EMPTY state of a list that never had
         * this called.
         */
        public DeviceList setSupportMultiDevice(boolean supportMultiDevice) {
            this.support_multi_device = Optional.of(Boolean.valueOf(supportMultiDevice));
            return this;
        }

        public DeviceList setTts(String tts) {
            this.tts = Optional.of(tts);
            return this;
        }
    }

    public static class Course {
        private Optional<String> name = (Optional<String>) Optional.EMPTY;
        private Optional<String> classroom = (Optional<String>) Optional.EMPTY;
        private Optional<String> teacher = (Optional<String>) Optional.EMPTY;
        private Optional<String> time_range = (Optional<String>) Optional.EMPTY;

        public Optional<String> getClassroom() {
            return this.classroom;
        }

        public Optional<String> getName() {
            return this.name;
        }

        public Optional<String> getTeacher() {
            return this.teacher;
        }

        public Optional<String> getTimeRange() {
            return this.time_range;
        }

        public Course setClassroom(String classroom) {
            this.classroom = Optional.of(classroom);
            return this;
        }

        public Course setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        public Course setTeacher(String teacher) {
            this.teacher = Optional.of(teacher);
            return this;
        }

        public Course setTimeRange(String timeRange) {
            this.time_range = Optional.of(timeRange);
            return this;
        }
    }

    /**
     * Only title is required. Every other field starts EMPTY and can be set on its own.
     */
    public static class DeviceItem {
        private Optional<DeviceInfoV1> info = (Optional<DeviceInfoV1>) Optional.EMPTY;
        private Optional<List<Image>> images = (Optional<List<Image>>) Optional.EMPTY;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        private Optional<Button> more_detail = (Optional<Button>) Optional.EMPTY;
        private Optional<DeviceOperateResult> device_operate_result = (Optional<DeviceOperateResult>) Optional.EMPTY;
        private Optional<DeviceOnlineStatus> device_online_status = (Optional<DeviceOnlineStatus>) Optional.EMPTY;
        private Optional<MiotRichStatus> miot_rich_status = (Optional<MiotRichStatus>) Optional.EMPTY;
        private Optional<ExecType> exec_type = (Optional<ExecType>) Optional.EMPTY;
        @Required
        private Title title;

        public DeviceItem() {
        }

        public DeviceItem(Title title) {
            this.title = title;
        }

        public Optional<DeviceOnlineStatus> getDeviceOnlineStatus() {
            return this.device_online_status;
        }

        public Optional<DeviceOperateResult> getDeviceOperateResult() {
            return this.device_operate_result;
        }

        public Optional<ExecType> getExecType() {
            return this.exec_type;
        }

        public Optional<List<Image>> getImages() {
            return this.images;
        }

        public Optional<DeviceInfoV1> getInfo() {
            return this.info;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<MiotRichStatus> getMiotRichStatus() {
            return this.miot_rich_status;
        }

        public Optional<Button> getMoreDetail() {
            return this.more_detail;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        public DeviceItem setDeviceOnlineStatus(DeviceOnlineStatus deviceOnlineStatus) {
            this.device_online_status = Optional.of(deviceOnlineStatus);
            return this;
        }

        public DeviceItem setDeviceOperateResult(DeviceOperateResult deviceOperateResult) {
            this.device_operate_result = Optional.of(deviceOperateResult);
            return this;
        }

        public DeviceItem setExecType(ExecType execType) {
            this.exec_type = Optional.of(execType);
            return this;
        }

        /**
         * Stores the list itself, not a copy, so later changes to the caller's list are seen
         * through getImages().
         */
        public DeviceItem setImages(List<Image> list) {
            this.images = Optional.of(list);
            return this;
        }

        public DeviceItem setInfo(DeviceInfoV1 deviceInfoV1) {
            this.info = Optional.of(deviceInfoV1);
            return this;
        }

        public DeviceItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public DeviceItem setMiotRichStatus(MiotRichStatus miotRichStatus) {
            this.miot_rich_status = Optional.of(miotRichStatus);
            return this;
        }

        public DeviceItem setMoreDetail(Button button) {
            this.more_detail = Optional.of(button);
            return this;
        }

        @Required
        public DeviceItem setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * device_id and category are required, while room, name and icon are optional.
     */
    public static class DeviceInfoV1 {
        private Optional<String> room = (Optional<String>) Optional.EMPTY;
        private Optional<String> name = (Optional<String>) Optional.EMPTY;
        private Optional<Image> icon = (Optional<Image>) Optional.EMPTY;
        @Required
        private String device_id;
        @Required
        private String category;

        public DeviceInfoV1() {
        }

        public DeviceInfoV1(String deviceId, String category) {
            this.device_id = deviceId;
            this.category = category;
        }

        @Required
        public String getCategory() {
            return this.category;
        }

        @Required
        public String getDeviceId() {
            return this.device_id;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        public Optional<String> getName() {
            return this.name;
        }

        public Optional<String> getRoom() {
            return this.room;
        }

        @Required
        public DeviceInfoV1 setCategory(String category) {
            this.category = category;
            return this;
        }

        @Required
        public DeviceInfoV1 setDeviceId(String deviceId) {
            this.device_id = deviceId;
            return this;
        }

        public DeviceInfoV1 setIcon(Image image) {
            this.icon = Optional.of(image);
            return this;
        }

        public DeviceInfoV1 setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        public DeviceInfoV1 setRoom(String room) {
            this.room = Optional.of(room);
            return this;
        }
    }

    /**
     * Both fields are required, and the no-arg constructor leaves them null.
     */
    public static class DayCourseSchedule {
        @Required
        private Common.Weekday week_day;
        @Required
        private List<Course> courses;

        public DayCourseSchedule() {
        }

        public DayCourseSchedule(Common.Weekday weekday, List<Course> list) {
            this.week_day = weekday;
            this.courses = list;
        }

        @Required
        public List<Course> getCourses() {
            return this.courses;
        }

        @Required
        public Common.Weekday getWeekDay() {
            return this.week_day;
        }

        @Required
        public DayCourseSchedule setCourses(List<Course> list) {
            this.courses = list;
            return this;
        }

        @Required
        public DayCourseSchedule setWeekDay(Common.Weekday weekday) {
            this.week_day = weekday;
            return this;
        }
    }

    /**
     * dark_mode is required but primitive, so it defaults to false. background_color is optional.
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color = (Optional<BackgroundColor>) Optional.EMPTY;
        @Required
        private boolean dark_mode;

        public CustomBackground() {
        }

        public CustomBackground(boolean darkMode) {
            this.dark_mode = darkMode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return this.background_color;
        }

        @Required
        public boolean isDarkMode() {
            return this.dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor backgroundColor) {
            this.background_color = Optional.of(backgroundColor);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            this.dark_mode = darkMode;
            return this;
        }
    }

    @NamespaceName(name = "CourseSchedule", namespace = "Template")
    public static class CourseSchedule implements InstructionPayload {
        /**
         * Nothing links day_courses and week_courses. Either, both or neither may be set, and
         * setting one leaves the other unchanged.
         */
        private Optional<DayCourseSchedule> day_courses = (Optional<DayCourseSchedule>) Optional.EMPTY;
        private Optional<List<DayCourseSchedule>> week_courses = (Optional<List<DayCourseSchedule>>) Optional.EMPTY;

        public Optional<DayCourseSchedule> getDayCourses() {
            return this.day_courses;
        }

        public Optional<List<DayCourseSchedule>> getWeekCourses() {
            return this.week_courses;
        }

        public CourseSchedule setDayCourses(DayCourseSchedule dayCourseSchedule) {
            this.day_courses = Optional.of(dayCourseSchedule);
            return this;
        }

        public CourseSchedule setWeekCourses(List<DayCourseSchedule> list) {
            this.week_courses = Optional.of(list);
            return this;
        }
    }

    /**
     * text is the only required field. The image, launcher and skill icon are each optional.
     */
    @NamespaceName(name = "Description", namespace = "Template")
    public static class Description implements InstructionPayload {
        private Optional<Image> skill_icon = (Optional<Image>) Optional.EMPTY;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        private Optional<Image> image = (Optional<Image>) Optional.EMPTY;
        @Required
        private String text;

        public Description() {
        }

        public Description(String text) {
            this.text = text;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public String getText() {
            return this.text;
        }

        public Description setImage(Image image) {
            this.image = Optional.of(image);
            return this;
        }

        public Description setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public Description setSkillIcon(Image image) {
            this.skill_icon = Optional.of(image);
            return this;
        }

        @Required
        public Description setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * This type and Details implement EventPayload, while the other annotated types here implement
     * InstructionPayload.
     */
    @NamespaceName(name = "ConfirmCancelResult", namespace = "Template")
    public static class ConfirmCancelResult implements EventPayload {
        private Optional<ConfirmCategory> category = (Optional<ConfirmCategory>) Optional.EMPTY;
        /**
         * Named confirmInfo, unlike the snake_case fields around it. ConfirmCancelBox uses the
         * same name for the same type.
         */
        private Optional<ConfirmInfo> confirmInfo = (Optional<ConfirmInfo>) Optional.EMPTY;
        /**
         * A primitive, so a result built with the no-arg constructor reports false until the
         * setter is called.
         */
        @Required
        private boolean confirm_or_cancel;

        public ConfirmCancelResult() {
        }

        public ConfirmCancelResult(boolean confirmOrCancel) {
            this.confirm_or_cancel = confirmOrCancel;
        }

        public Optional<ConfirmCategory> getCategory() {
            return this.category;
        }

        public Optional<ConfirmInfo> getConfirmInfo() {
            return this.confirmInfo;
        }

        @Required
        public boolean isConfirmOrCancel() {
            return this.confirm_or_cancel;
        }

        public ConfirmCancelResult setCategory(ConfirmCategory confirmCategory) {
            this.category = Optional.of(confirmCategory);
            return this;
        }

        public ConfirmCancelResult setConfirmInfo(ConfirmInfo confirmInfo) {
            this.confirmInfo = Optional.of(confirmInfo);
            return this;
        }

        @Required
        public ConfirmCancelResult setConfirmOrCancel(boolean confirmOrCancel) {
            this.confirm_or_cancel = confirmOrCancel;
            return this;
        }
    }

    /**
     * highlight_text is required. The intents are optional, and either, both or neither may be
     * present.
     */
    public static class ClickableText {
        /**
         * Kept alongside intent_list. The two are stored independently, and setting one never
         * changes the other.
         */
        @Deprecated
        private Optional<AndroidIntent> intent = (Optional<AndroidIntent>) Optional.EMPTY;
        private Optional<List<AndroidIntent>> intent_list = (Optional<List<AndroidIntent>>) Optional.EMPTY;
        @Required
        private String highlight_text;

        public ClickableText() {
        }

        public ClickableText(String highlightText) {
            this.highlight_text = highlightText;
        }

        @Required
        public String getHighlightText() {
            return this.highlight_text;
        }

        @Deprecated
        public Optional<AndroidIntent> getIntent() {
            return this.intent;
        }

        public Optional<List<AndroidIntent>> getIntentList() {
            return this.intent_list;
        }

        @Required
        public ClickableText setHighlightText(String highlightText) {
            this.highlight_text = highlightText;
            return this;
        }

        @Deprecated
        public ClickableText setIntent(AndroidIntent androidIntent) {
            this.intent = Optional.of(androidIntent);
            return this;
        }

        public ClickableText setIntentList(List<AndroidIntent> list) {
            this.intent_list = Optional.of(list);
            return this;
        }
    }

    /**
     * images is required and stored without a copy. The launcher is optional.
     */
    public static class ClickAlbum {
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.EMPTY;
        @Required
        private List<Image> images;

        public ClickAlbum() {
        }

        public ClickAlbum(List<Image> list) {
            this.images = list;
        }

        @Required
        public List<Image> getImages() {
            return this.images;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public ClickAlbum setImages(List<Image> list) {
            this.images = list;
            return this;
        }

        public ClickAlbum setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }
    }

    /**
     * Both fields are optional and independent. A ConfirmInfo built with no setter calls carries
     * neither a volume nor a channel.
     */
    public static class ConfirmInfo {
        private Optional<Integer> volume = (Optional<Integer>) Optional.EMPTY;
        private Optional<Speaker.VolumeType> channel = (Optional<Speaker.VolumeType>) Optional.EMPTY;

        public Optional<Speaker.VolumeType> getChannel() {
            return this.channel;
        }

        public Optional<Integer> getVolume() {
            return this.volume;
        }

        public ConfirmInfo setChannel(Speaker.VolumeType volumeType) {
            this.channel = Optional.of(volumeType);
            return this;
        }

        /**
         * The int is stored as given with no range check, so zero and negative values are kept
         * exactly as passed.
         */
        public ConfirmInfo setVolume(int volume) {
            this.volume = Optional.of(Integer.valueOf(volume));
            return this;
        }
    }

    /**
     * Holds a single required id, which is null after the no-arg constructor.
     */
    @NamespaceName(name = "Details", namespace = "Template")
    public static class Details implements EventPayload {
        @Required
        private String id;

        public Details() {
        }

        public Details(String id) {
            this.id = id;
        }

        @Required
        public String getId() {
            return this.id;
        }

        @Required
        public Details setId(String id) {
            this.id = id;
            return this;
        }
    }

    /**
     * Both fields are required. The tags list is stored as passed, without a copy.
     */
    public static class CineasteWithTag {
        @Required
        private Cineaste cineaste;
        @Required
        private List<Video.VideoSearchTags> tags;

        public CineasteWithTag() {
        }

        public CineasteWithTag(Cineaste cineaste, List<Video.VideoSearchTags> list) {
            this.cineaste = cineaste;
            this.tags = list;
        }

        @Required
        public Cineaste getCineaste() {
            return this.cineaste;
        }

        @Required
        public List<Video.VideoSearchTags> getTags() {
            return this.tags;
        }

        @Required
        public CineasteWithTag setCineaste(Cineaste cineaste) {
            this.cineaste = cineaste;
            return this;
        }

        @Required
        public CineasteWithTag setTags(List<Video.VideoSearchTags> list) {
            this.tags = list;
            return this;
        }
    }

    /**
     * text is the only required field. All ten other fields start EMPTY and are set independently.
     */
    @NamespaceName(name = "ConfirmCancelBox", namespace = "Template")
    public static class ConfirmCancelBox implements InstructionPayload {
        private Optional<Launcher> confirm = (Optional<Launcher>) Optional.EMPTY;
        private Optional<Launcher> cancel = (Optional<Launcher>) Optional.EMPTY;
        private Optional<String> title = (Optional<String>) Optional.EMPTY;
        private Optional<ConfirmCategory> category = (Optional<ConfirmCategory>) Optional.EMPTY;
        private Optional<Image> icon = (Optional<Image>) Optional.EMPTY;
        /**
         * Each button flag has three states: EMPTY when never set, present true, and present
         * false. The two flags are independent of each other and of confirm and cancel.
         */
        private Optional<Boolean> show_confirm_button = (Optional<Boolean>) Optional.EMPTY;
        private Optional<Boolean> show_cancel_button = (Optional<Boolean>) Optional.EMPTY;
        private Optional<Integer> timeout_in_seconds = (Optional<Integer>) Optional.EMPTY;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.EMPTY;
        private Optional<ConfirmInfo> confirmInfo = (Optional<ConfirmInfo>) Optional.EMPTY;
        /**
         * The only required field. The no-arg constructor leaves it null.
         */
        @Required
        private String text;

        public ConfirmCancelBox() {
        }

        public ConfirmCancelBox(String text) {
            this.text = text;
        }

        public Optional<Launcher> getCancel() {
            return this.cancel;
        }

        public Optional<ConfirmCategory> getCategory() {
            return this.category;
        }

        public Optional<Launcher> getConfirm() {
            return this.confirm;
        }

        public Optional<ConfirmInfo> getConfirmInfo() {
            return this.confirmInfo;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<Image> getIcon() {
            return this.icon;
        }

        @Required
        public String getText() {
            return this.text;
        }

        public Optional<Integer> getTimeoutInSeconds() {
            return this.timeout_in_seconds;
        }

        public Optional<String> getTitle() {
            return this.title;
        }

        public Optional<Boolean> isShowCancelButton() {
            return this.show_cancel_button;
        }

        public Optional<Boolean> isShowConfirmButton() {
            return this.show_confirm_button;
        }

        public ConfirmCancelBox setCancel(Launcher launcher) {
            this.cancel = Optional.of(launcher);
            return this;
        }

        public ConfirmCancelBox setCategory(ConfirmCategory confirmCategory) {
            this.category = Optional.of(confirmCategory);
            return this;
        }

        public ConfirmCancelBox setConfirm(Launcher launcher) {
            this.confirm = Optional.of(launcher);
            return this;
        }

        public ConfirmCancelBox setConfirmInfo(ConfirmInfo confirmInfo) {
            this.confirmInfo = Optional.of(confirmInfo);
            return this;
        }

        public ConfirmCancelBox setDisplay(DisplayCommon displayCommon) {
            this.display = Optional.of(displayCommon);
            return this;
        }

        public ConfirmCancelBox setIcon(Image image) {
            this.icon = Optional.of(image);
            return this;
        }

        public ConfirmCancelBox setShowCancelButton(boolean showCancelButton) {
            this.show_cancel_button = Optional.of(Boolean.valueOf(showCancelButton));
            return this;
        }

        public ConfirmCancelBox setShowConfirmButton(boolean showConfirmButton) {
            this.show_confirm_button = Optional.of(Boolean.valueOf(showConfirmButton));
            return this;
        }

        @Required
        public ConfirmCancelBox setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Stored as given. A value of 0 or below is kept and is still a present Optional, unlike
         * the EMPTY state.
         */
        public ConfirmCancelBox setTimeoutInSeconds(int timeoutInSeconds) {
            this.timeout_in_seconds = Optional.of(Integer.valueOf(timeoutInSeconds));
            return this;
        }

        public ConfirmCancelBox setTitle(String title) {
            this.title = Optional.of(title);
            return this;
        }
    }
}
