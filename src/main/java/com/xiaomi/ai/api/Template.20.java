package com.xiaomi.ai.api;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;
import json.JsonObject2;

/**
 * 常用的显示模板。
 */
public class Template {

    /**
     * A target given by its name, with an optional identifier. The no-arg constructor leaves the
     * required name null until setName is called.
     */
    public static class LocalTarget {
        private Optional<String> identifier;
        @Required private String name;

        /**
         * Leaves name null. Only the optional field gets a value here.
         */
        public LocalTarget() {
        	// The cast is unchecked and erased at run time, so the one shared EMPTY instance can
        	// stand for an absent value of any element type. The same pattern recurs in every
        	// constructor below.
        	this.identifier = (Optional<String>) Optional.EMPTY;
        }

        public LocalTarget(String name) {
            this.name = name;
            this.identifier = (Optional<String>) Optional.EMPTY;
        }

        public Optional<String> getIdentifier() {
            return identifier;
        }

        @Required
        public String getName() {
            return name;
        }

        /**
         * Wraps the value as present. No setter in this file turns a field back to empty, so once
         * set it stays present for the life of the object.
         */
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
     * An image built from a list of sources and a description, with an optional launcher. Both
     * required fields stay null after the no-arg constructor until their setters run.
     */
    public static class Image {
        @Required private List<ImageSource> sources;
        @Required private String description;
        private Optional<ImageLauncher> launcher;

        public Image() {
        	this.launcher = (Optional<ImageLauncher>) Optional.EMPTY;
        }

        /**
         * The description comes first and the sources second, the reverse of the field order.
         * Swapping two arguments of different types will not compile, so the order only matters
         * when reading calls.
         */
        public Image(String description, List<ImageSource> sources) {
            this.sources = sources;
            this.description = description;
            this.launcher = (Optional<ImageLauncher>) Optional.EMPTY;
        }

        @Required
        public List<ImageSource> getSources() {
            return sources;
        }

        @Required
        public String getDescription() {
            return description;
        }

        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        @Required
        public Image setSources(List<ImageSource> sources) {
            // The list is stored as given, not copied. Later changes the caller makes to it show
            // through this object, and getSources hands back that same list.
            this.sources = sources;
            return this;
        }

        @Required
        public Image setDescription(String description) {
            this.description = description;
            return this;
        }

        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }
    }

    /**
     * A background with a required dark-mode flag and an optional color.
     */
    public static class CustomBackground {
        private Optional<BackgroundColor> background_color;
        /**
         * The flag is a primitive, so it is never null. An object that never had it set reads
         * false.
         */
        @Required private boolean dark_mode;

        /**
         * The flag keeps the primitive default false. That cannot be told apart from an explicit
         * setDarkMode(false).
         */
        public CustomBackground() {
            this.background_color = (Optional<BackgroundColor>) Optional.EMPTY;
        }

        public CustomBackground(boolean dark_mode) {
            this.background_color = (Optional<BackgroundColor>) Optional.EMPTY;
            this.dark_mode = dark_mode;
        }

        public Optional<BackgroundColor> getBackgroundColor() {
            return background_color;
        }

        @Required
        public boolean isDarkMode() {
            return dark_mode;
        }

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
     * A pair of integer versions plus an optional display name. Nothing here checks that min is
     * not greater than latest, or that either is positive.
     */
    public static class AppVersion {
        /**
         * Both are primitives defaulting to 0. After the no-arg constructor they read 0, not
         * "unset".
         */
        @Required private int min;
        @Required private int latest;
        private Optional<String> version_name;

        public AppVersion() { version_name = (Optional<String>) Optional.EMPTY; }

        public AppVersion(int min, int latest) {
            this.min = min;
            this.latest = latest;
            version_name = (Optional<String>) Optional.EMPTY;
        }

        @Required
        public int getMin() {
            return min;
        }

        @Required
        public int getLatest() {
            return latest;
        }

        public Optional<String> getVersionName() {
            return version_name;
        }

        @Required
        public AppVersion setMin(int min) {
            this.min = min;
            return this;
        }

        @Required
        public AppVersion setLatest(int latest) {
            this.latest = latest;
            return this;
        }

        public AppVersion setVersionName(String versionName) {
            this.version_name = Optional.of(versionName);
            return this;
        }
    }

    public enum IntentTargetDisplay {
        @DefaultValue
        CURRENT_DEVICE_SCREEN(0),
        FLEX_PINNED_WINDOW(1),
        SECONDARY_PROJECT_SCREEN(2);

        IntentTargetDisplay(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }
        /**
         * Not final, but it is assigned only in the constructor, and nothing in the enum writes it
         * again.
         */
        private  int id;
    }

    public enum AppDeviceCategory {
        @DefaultValue
        LOCAL(0),
        SECONDARY_SCREEN_PROJECTION(1);

        AppDeviceCategory(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }
        private  int id;
    }

    /**
     * Describes an Android intent. type, pkg_name and uri are required; everything else is
     * optional and starts empty.
     */
    public static class AndroidIntent {
        private Optional<CustomBackground> background;
        private Optional<Integer> min_version;
        @Required private String type;
        private Optional<OnError> on_error;
        @Required private String pkg_name;
        @Required private String uri;
        private Optional<JsonObject2> params;
        private Optional<String> permission;
        private Optional<Task> task;
        private Optional<IntentTargetDisplay> target_display;

        /**
         * Every Optional field is set to empty in both constructors. A field left out would read
         * null from its getter instead of empty, so a new optional field has to be added to both.
         */
        public AndroidIntent() {
            background = (Optional<CustomBackground>) Optional.EMPTY;
            min_version = (Optional<Integer>) Optional.EMPTY;
            on_error = (Optional<OnError>) Optional.EMPTY;
            params = (Optional<JsonObject2>) Optional.EMPTY;
            permission = (Optional<String>) Optional.EMPTY;
            task = (Optional<Task>) Optional.EMPTY;
            target_display = (Optional<IntentTargetDisplay>) Optional.EMPTY;
        }

        /**
         * Fills the three required fields after the optionals are reset. The arguments follow the
         * order type, package name, uri.
         */
        public AndroidIntent(String type, String pkg_name,
                             String uri) {
            background = (Optional<CustomBackground>) Optional.EMPTY;
            min_version = (Optional<Integer>) Optional.EMPTY;
            on_error = (Optional<OnError>) Optional.EMPTY;
            params = (Optional<JsonObject2>) Optional.EMPTY;
            permission = (Optional<String>) Optional.EMPTY;
            task = (Optional<Task>) Optional.EMPTY;
            target_display = (Optional<IntentTargetDisplay>) Optional.EMPTY;

            this.type = type;
            this.pkg_name = pkg_name;
            this.uri = uri;
        }

        public Optional<CustomBackground> getBackground() {
            return background;
        }

        public Optional<Integer> getMinVersion() {
            return min_version;
        }

        @Required
        public String getType() {
            return type;
        }

        public Optional<OnError> getOnError() {
            return on_error;
        }

        @Required
        public String getPkgName() {
            return pkg_name;
        }

        @Required
        public String getUri() {
            return uri;
        }

        public Optional<JsonObject2> getParams() {
            return params;
        }

        public Optional<String> getPermission() {
            return permission;
        }

        public Optional<Task> getTask() {
            return task;
        }

        public Optional<IntentTargetDisplay> getTargetDisplay() {
            return target_display;
        }

        public AndroidIntent setBackground(CustomBackground background) {
            this.background = Optional.of(background);
            return this;
        }

        /**
         * The int is boxed to an Integer inside the Optional. The same goes for the other
         * primitive-taking optional setters below.
         */
        public AndroidIntent setMinVersion(int min_version) {
            this.min_version = Optional.of(min_version);
            return this;
        }

        @Required
        public AndroidIntent setType(String type) {
            this.type = type;
            return this;
        }

        public AndroidIntent setOnError(OnError on_error) {
            this.on_error = Optional.of(on_error);
            return this;
        }

        @Required
        public AndroidIntent setPkgName(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        @Required
        public AndroidIntent setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public AndroidIntent setParams(JsonObject2 params) {
            this.params = Optional.of(params);
            return this;
        }

        public AndroidIntent setPermission(String permission) {
            this.permission = Optional.of(permission);
            return this;
        }

        public AndroidIntent setTask(Task task) {
            this.task = Optional.of(task);
            return this;
        }

        public AndroidIntent setTargetDisplay(IntentTargetDisplay target_display) {
            this.target_display = Optional.of(target_display);
            return this;
        }
    }

    /**
     * Describes an Android app. name, pkg_name and icon are required; all sixteen other fields are
     * optional and start empty in both constructors.
     */
    public static class AndroidApp {
        @Required private String name;
        private Optional<String> project_device_id;
        @Required private String pkg_name;
        private Optional<String> page_identifier;
        private Optional<String> developer;
        private Optional<String> page_identifier_data;
        private Optional<String> slogan;
        @Required private Image icon;
        /**
         * The numeric optionals use boxed types of different widths: Float for the score, Long for
         * downloads and app_size, Integer for apk_size. Each setter takes the matching primitive.
         */
        private Optional<Float> rating_score;
        private Optional<Long> downloads;
        private Optional<Long> app_size;
        private Optional<AppVersion> version;
        private Optional<Launcher> introduction;
        private Optional<String> tag;
        private Optional<Launcher> open_page;
        private Optional<Launcher> privacy;
        private Optional<Launcher> auth;
        private Optional<Integer> apk_size;
        private Optional<AppDeviceCategory> app_device_category;

        /**
         * Leaves name, pkg_name and icon null. Only the optional fields are reset to empty.
         */
        public AndroidApp() {
            project_device_id = (Optional<String>) Optional.EMPTY;
            page_identifier = (Optional<String>) Optional.EMPTY;
            developer = (Optional<String>) Optional.EMPTY;
            page_identifier_data = (Optional<String>) Optional.EMPTY;
            slogan = (Optional<String>) Optional.EMPTY;
            rating_score = (Optional<Float>) Optional.EMPTY;
            downloads = (Optional<Long>) Optional.EMPTY;
            app_size = (Optional<Long>) Optional.EMPTY;
            version = (Optional<AppVersion>) Optional.EMPTY;
            introduction = (Optional<Launcher>) Optional.EMPTY;
            tag = (Optional<String>) Optional.EMPTY;
            open_page = (Optional<Launcher>) Optional.EMPTY;
            privacy = (Optional<Launcher>) Optional.EMPTY;
            auth = (Optional<Launcher>) Optional.EMPTY;
            apk_size = (Optional<Integer>) Optional.EMPTY;
            app_device_category = (Optional<AppDeviceCategory>) Optional.EMPTY;
        }

        /**
         * Same reset of the sixteen optionals as the no-arg constructor, followed by the three
         * required values in the order name, package name, icon.
         */
        public AndroidApp(String name, String pkg_name, Image icon) {
            project_device_id = (Optional<String>) Optional.EMPTY;
            page_identifier = (Optional<String>) Optional.EMPTY;
            developer = (Optional<String>) Optional.EMPTY;
            page_identifier_data = (Optional<String>) Optional.EMPTY;
            slogan = (Optional<String>) Optional.EMPTY;
            rating_score = (Optional<Float>) Optional.EMPTY;
            downloads = (Optional<Long>) Optional.EMPTY;
            app_size = (Optional<Long>) Optional.EMPTY;
            version = (Optional<AppVersion>) Optional.EMPTY;
            introduction = (Optional<Launcher>) Optional.EMPTY;
            tag = (Optional<String>) Optional.EMPTY;
            open_page = (Optional<Launcher>) Optional.EMPTY;
            privacy = (Optional<Launcher>) Optional.EMPTY;
            auth = (Optional<Launcher>) Optional.EMPTY;
            apk_size = (Optional<Integer>) Optional.EMPTY;
            app_device_category = (Optional<AppDeviceCategory>) Optional.EMPTY;

            this.name = name;
            this.pkg_name = pkg_name;
            this.icon = icon;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<String> getProjectDeviceId() {
            return project_device_id;
        }

        @Required
        public String getPkgName() {
            return pkg_name;
        }

        public Optional<String> getPageIdentifier() {
            return page_identifier;
        }

        public Optional<String> getDeveloper() {
            return developer;
        }

        public Optional<String> getPageIdentifierData() {
            return page_identifier_data;
        }

        public Optional<String> getSlogan() {
            return slogan;
        }

        @Required
        public Image getIcon() {
            return icon;
        }

        public Optional<Float> getRatingScore() {
            return rating_score;
        }

        public Optional<Long> getDownloads() {
            return downloads;
        }

        public Optional<Long> getAppSize() {
            return app_size;
        }

        public Optional<AppVersion> getVersion() {
            return version;
        }

        public Optional<Launcher> getIntroduction() {
            return introduction;
        }

        public Optional<String> getTag() {
            return tag;
        }

        public Optional<Launcher> getOpenPage() {
            return open_page;
        }

        public Optional<Launcher> getPrivacy() {
            return privacy;
        }

        public Optional<Launcher> getAuth() {
            return auth;
        }

        public Optional<Integer> getApkSize() {
            return apk_size;
        }

        public Optional<AppDeviceCategory> getAppDeviceCategory() {
            return app_device_category;
        }

        @Required
        public AndroidApp setName(String name) {
            this.name = name;
            return this;
        }

        public AndroidApp setProjectDeviceId(String projectDeviceId) {
            this.project_device_id = Optional.of(projectDeviceId);
            return this;
        }

        @Required
        public AndroidApp setPkgName(String pkg_name) {
            this.pkg_name = pkg_name;
            return this;
        }

        public AndroidApp setPageIdentifier(String pageIdentifier) {
            this.page_identifier = Optional.of(pageIdentifier);
            return this;
        }

        public AndroidApp setDeveloper(String developer) {
            this.developer = Optional.of(developer);
            return this;
        }

        public AndroidApp setPageIdentifierData(String page_identifier_data) {
            this.page_identifier_data = Optional.of(page_identifier_data);
            return this;
        }

        public AndroidApp setSlogan(String slogan) {
            this.slogan = Optional.of(slogan);
            return this;
        }

        @Required
        public AndroidApp setIcon(Image icon) {
            // The Image is stored by reference. Changing it afterwards through setSources or
            // setDescription also changes what this app returns.
            this.icon = icon;
            return this;
        }

        public AndroidApp setRatingScore(float rating_score) {
            this.rating_score = Optional.of(rating_score);
            return this;
        }

        public AndroidApp setDownloads(long downloads) {
            this.downloads = Optional.of(downloads);
            return this;
        }

        public AndroidApp setAppSize(long app_size) {
            this.app_size = Optional.of(app_size);
            return this;
        }

        public AndroidApp setVersion(AppVersion version) {
            this.version = Optional.of(version);
            return this;
        }

        public AndroidApp setIntroduction(Launcher introduction) {
            this.introduction = Optional.of(introduction);
            return this;
        }

        public AndroidApp setTag(String tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public AndroidApp setOpenPage(Launcher open_page) {
            this.open_page = Optional.of(open_page);
            return this;
        }

        public AndroidApp setPrivacy(Launcher privacy) {
            this.privacy = Optional.of(privacy);
            return this;
        }

        public AndroidApp setAuth(Launcher auth) {
            this.auth = Optional.of(auth);
            return this;
        }

        public AndroidApp setApkSize(int apkSize) {
            this.apk_size = Optional.of(apkSize);
            return this;
        }

        public AndroidApp setAppDeviceCategory(AppDeviceCategory category) {
            this.app_device_category = Optional.of(category);
            return this;
        }
    }

    /**
     * Instruction payload registered under the name AncientPoem in the Template namespace. It is
     * marked deprecated and holds only the required list.
     */
    @NamespaceName(name = "AncientPoem", namespace = "Template")
    @Deprecated
    public static class AncientPoem implements InstructionPayload {
        @Required private List<AncientPoemData> poems;

        /**
         * With no optional fields there is nothing to reset. poems stays null until set.
         */
        public AncientPoem() {
        }

        /**
         * Stores the caller's list itself, without a copy.
         */
        public AncientPoem(List<AncientPoemData> poems) {
            this.poems = poems;
        }

        @Required
        public List<AncientPoemData> getPoems() {
            return poems;
        }

        @Required
        public AncientPoem setPoems(List<AncientPoemData> poems) {
            this.poems = poems;
            return this;
        }
    }

    /**
     * A single poem entry. Five fields are required; only meaning is optional and starts empty.
     */
    public static class AncientPoemData {
        @Required private String name;
        @Required private List<String> authors;
        @Required private String verse;
        @Required private String audio_id;
        @Required private String dynasty;
        private Optional<String> meaning;

        public AncientPoemData() {
            meaning = (Optional<String>) Optional.EMPTY;
        }

        /**
         * The audioId parameter fills the audio_id field. The arguments run name, authors, verse,
         * audio id, dynasty, and four of them are Strings, so misordering them still compiles.
         */
        public AncientPoemData(String name, List<String> authors, String verse, String audioId, String dynasty) {
            this.name = name;
            this.authors = authors;
            this.verse = verse;
            this.audio_id = audioId;
            this.dynasty = dynasty;
            meaning = (Optional<String>) Optional.EMPTY;
        }

        @Required
        public String getName() {
            return name;
        }

        @Required
        public List<String> getAuthors() {
            return authors;
        }

        @Required
        public String getVerse() {
            return verse;
        }

        @Required
        public String getAudioId() {
            return audio_id;
        }

        @Required
        public String getDynasty() {
            return dynasty;
        }

        public Optional<String> getMeaning() {
            return meaning;
        }

        @Required
        public AncientPoemData setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public AncientPoemData setAuthors(List<String> authors) {
            this.authors = authors;
            return this;
        }

        @Required
        public AncientPoemData setVerse(String verse) {
            this.verse = verse;
            return this;
        }

        @Required
        public AncientPoemData setAudioId(String audioId) {
            this.audio_id = audioId;
            return this;
        }

        @Required
        public AncientPoemData setDynasty(String dynasty) {
            this.dynasty = dynasty;
            return this;
        }

        public AncientPoemData setMeaning(String meaning) {
            this.meaning = Optional.of(meaning);
            return this;
        }
    }

    /**
     * Horizontal and vertical alignment, both optional. There is no constructor taking values, so
     * both start empty and are set only through the setters.
     */
    public static class Align {
        private Optional<String> h_align;
        private Optional<String> v_align;

        public Align() {
            this.h_align = (Optional<String>) Optional.EMPTY;
            this.v_align = (Optional<String>) Optional.EMPTY;
        }

        public Optional<String> getHAlign() {
            return h_align;
        }

        public Optional<String> getVAlign() {
            return v_align;
        }

        public Align setHAlign(String hAlign) {
            this.h_align = Optional.of(hAlign);
            return this;
        }

        public Align setVAlign(String vAlign) {
            this.v_align = Optional.of(vAlign);
            return this;
        }
    }

    /**
     * 上下文状态闹钟指令
     */
    public enum AlarmOperationStatus {

        /**
         * 未知。
         */
        @DefaultValue
        UNKNOWN(-1),

        /**
         * 创建。
         */
        CREATE(0),

        /**
         * 修改。
         */
        MODIFY(1),

        /**
         * 删除。
         */
        DELETE(2);

        /**
         * The id is given explicitly and does not follow the ordinal. UNKNOWN has id -1 but
         * ordinal 0, and CREATE has id 0 but ordinal 1. Code that needs the id must call getId,
         * not ordinal().
         */
        AlarmOperationStatus(int type) {
            this.id = type;
        }

        public int getId() {
            return id;
        }

        private int id;
    }

    /**
     * One alarm or reminder entry. id, type and datetime are required; the other twenty fields are
     * optional and start empty. datetime, end_datetime and offset are kept as plain strings, and
     * nothing here parses or checks them.
     */
    public static class AlarmItem {
        @Required private String id;
        @Required private Alerts.AlertType type;
        @Required private String datetime;
        private Optional<String> time_reminder;
        private Optional<Alerts.Ringtone> ringtone;
        private Optional<String> offset;
        private Optional<String> circle_rule;
        private Optional<Alerts.AlertCircleType> circle;
        private Optional<Alerts.AlertStatus> status;
        private Optional<LocalTarget> target;
        private Optional<String> circle_extra;
        private Optional<String> end_datetime;
        private Optional<String> reminder;
        private Optional<Integer> repeat_ringing;
        private Optional<Alerts.ExamItemType> exam_item_type;
        private Optional<Image> icon;
        private Optional<Launcher> launcher;
        private Optional<Boolean> is_all_day;
        private Optional<AlarmOperationStatus> alarm_operation_status;
        private Optional<Integer> advance_reminder;
        private Optional<Alerts.RemindType> remind_type;
        private Optional<String> event;
        private Optional<AlarmDisplay> display;

        /**
         * Leaves the three required fields null. A new optional field must also be reset in the
         * three-argument constructor.
         */
        public AlarmItem() {
            time_reminder = (Optional<String>) Optional.EMPTY;
            ringtone = (Optional<Alerts.Ringtone>) Optional.EMPTY;
            offset = (Optional<String>) Optional.EMPTY;
            circle_rule = (Optional<String>) Optional.EMPTY;
            circle = (Optional<Alerts.AlertCircleType>) Optional.EMPTY;
            status = (Optional<Alerts.AlertStatus>) Optional.EMPTY;
            target = (Optional<LocalTarget>) Optional.EMPTY;
            circle_extra = (Optional<String>) Optional.EMPTY;
            end_datetime = (Optional<String>) Optional.EMPTY;
            reminder = (Optional<String>) Optional.EMPTY;
            repeat_ringing = (Optional<Integer>) Optional.EMPTY;
            exam_item_type = (Optional<Alerts.ExamItemType>) Optional.EMPTY;
            icon = (Optional<Image>) Optional.EMPTY;
            launcher = (Optional<Launcher>) Optional.EMPTY;
            is_all_day = (Optional<Boolean>) Optional.EMPTY;
            alarm_operation_status = (Optional<AlarmOperationStatus>) Optional.EMPTY;
            advance_reminder = (Optional<Integer>) Optional.EMPTY;
            remind_type = (Optional<Alerts.RemindType>) Optional.EMPTY;
            event = (Optional<String>) Optional.EMPTY;
            display = (Optional<AlarmDisplay>) Optional.EMPTY;
        }

        /**
         * Resets all twenty optionals first, then assigns id, type and datetime in that order.
         */
        public AlarmItem(String id, Alerts.AlertType type, String datetime) {
            time_reminder = (Optional<String>) Optional.EMPTY;
            ringtone = (Optional<Alerts.Ringtone>) Optional.EMPTY;
            offset = (Optional<String>) Optional.EMPTY;
            circle_rule = (Optional<String>) Optional.EMPTY;
            circle = (Optional<Alerts.AlertCircleType>) Optional.EMPTY;
            status = (Optional<Alerts.AlertStatus>) Optional.EMPTY;
            target = (Optional<LocalTarget>) Optional.EMPTY;
            circle_extra = (Optional<String>) Optional.EMPTY;
            end_datetime = (Optional<String>) Optional.EMPTY;
            reminder = (Optional<String>) Optional.EMPTY;
            repeat_ringing = (Optional<Integer>) Optional.EMPTY;
            exam_item_type = (Optional<Alerts.ExamItemType>) Optional.EMPTY;
            icon = (Optional<Image>) Optional.EMPTY;
            launcher = (Optional<Launcher>) Optional.EMPTY;
            is_all_day = (Optional<Boolean>) Optional.EMPTY;
            alarm_operation_status = (Optional<AlarmOperationStatus>) Optional.EMPTY;
            advance_reminder = (Optional<Integer>) Optional.EMPTY;
            remind_type = (Optional<Alerts.RemindType>) Optional.EMPTY;
            event = (Optional<String>) Optional.EMPTY;
            display = (Optional<AlarmDisplay>) Optional.EMPTY;

            this.id = id;
            this.type = type;
            this.datetime = datetime;
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public Alerts.AlertType getType() {
            return type;
        }

        @Required
        public String getDatetime() {
            return datetime;
        }

        public Optional<String> getTimeReminder() {
            return time_reminder;
        }

        public Optional<Alerts.Ringtone> getRingtone() {
            return ringtone;
        }

        public Optional<String> getOffset() {
            return offset;
        }

        public Optional<String> getCircleRule() {
            return circle_rule;
        }

        public Optional<Alerts.AlertCircleType> getCircle() {
            return circle;
        }

        public Optional<Alerts.AlertStatus> getStatus() {
            return status;
        }

        public Optional<LocalTarget> getTarget() {
            return target;
        }

        public Optional<String> getCircleExtra() {
            return circle_extra;
        }

        public Optional<String> getEndDatetime() {
            return end_datetime;
        }

        public Optional<String> getReminder() {
            return reminder;
        }

        public Optional<Integer> getRepeatRinging() {
            return repeat_ringing;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<Launcher> getLauncher() {
            return launcher;
        }

        public Optional<Alerts.ExamItemType> getExamItemType() {
            return exam_item_type;
        }

        /**
         * Returns the Optional rather than a boolean. Empty means "never set", which is distinct
         * from a present false.
         */
        public Optional<Boolean> isAllDay() {
            return is_all_day;
        }

        public Optional<AlarmOperationStatus> getAlarmOperationStatus() {
            return alarm_operation_status;
        }

        public Optional<Integer> getAdvanceReminder() {
            return advance_reminder;
        }

        public Optional<Alerts.RemindType> getRemindType() {
            return remind_type;
        }
        public Optional<String> getEvent() {
            return event;
        }

        public Optional<AlarmDisplay> getDisplay() {
            return display;
        }

        @Required
        public AlarmItem setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public AlarmItem setType(Alerts.AlertType type) {
            this.type = type;
            return this;
        }

        @Required
        public AlarmItem setDatetime(String datetime) {
            this.datetime = datetime;
            return this;
        }

        public AlarmItem setTimeReminder(String time_reminder) {
            this.time_reminder = Optional.of(time_reminder);
            return this;
        }

        public AlarmItem setRingtone(Alerts.Ringtone ringtone) {
            this.ringtone = Optional.of(ringtone);
            return this;
        }

        public AlarmItem setOffset(String offset) {
            this.offset = Optional.of(offset);
            return this;
        }

        public AlarmItem setCircleRule(String circle_rule) {
            this.circle_rule = Optional.of(circle_rule);
            return this;
        }

        public AlarmItem setCircle(Alerts.AlertCircleType circle) {
            this.circle = Optional.of(circle);
            return this;
        }

        public AlarmItem setStatus(Alerts.AlertStatus status) {
            this.status = Optional.of(status);
            return this;
        }

        public AlarmItem setTarget(LocalTarget target) {
            this.target = Optional.of(target);
            return this;
        }

        public AlarmItem setCircleExtra(String circle_extra) {
            this.circle_extra = Optional.of(circle_extra);
            return this;
        }

        public AlarmItem setEndDatetime(String end_datetime) {
            this.end_datetime = Optional.of(end_datetime);
            return this;
        }

        public AlarmItem setReminder(String reminder) {
            this.reminder = Optional.of(reminder);
            return this;
        }

        /**
         * The count is boxed into the Optional, and nothing here limits its range; negative values
         * are stored as given.
         */
        public AlarmItem setRepeatRinging(int repeat_ringing) {
            this.repeat_ringing = Optional.of(repeat_ringing);
            return this;
        }

        public AlarmItem setIcon(Image icon) {
            this.icon = Optional.of(icon);
            return this;
        }

        public AlarmItem setLauncher(Launcher launcher) {
            this.launcher = Optional.of(launcher);
            return this;
        }

        public AlarmItem setExamItemType(Alerts.ExamItemType exam_item_type) {
            this.exam_item_type = Optional.of(exam_item_type);
            return this;
        }

        /**
         * Passing false still makes the field present. A caller checking isAllDay sees a present
         * false, not empty.
         */
        public AlarmItem setIsAllDay(boolean is_all_day) {
            this.is_all_day = Optional.of(is_all_day);
            return this;
        }

        public AlarmItem setAlarmOperationStatus(AlarmOperationStatus alarm_operation_status) {
            this.alarm_operation_status = Optional.of(alarm_operation_status);
            return this;
        }

        public AlarmItem setAdvanceReminder(int advance_reminder) {
            this.advance_reminder = Optional.of(advance_reminder);
            return this;
        }

        public AlarmItem setRemindType(Alerts.RemindType remind_type) {
            this.remind_type = Optional.of(remind_type);
            return this;
        }

        public AlarmItem setEvent(String event) {
            this.event = Optional.of(event);
            return this;
        }

        public AlarmItem setDisplay(AlarmDisplay display) {
            this.display = Optional.of(display);
            return this;
        }
    }
}
