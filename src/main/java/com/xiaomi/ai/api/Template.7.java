package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import annotation.DefaultValue;

import java.util.List;
import json.JsonObject2;

/**
 * Outer holder for the template payloads and the value types they share. It declares no fields or
 * methods of its own.
 */
public class Template {

    /**
     * Field names use snake_case while accessors use camelCase. Renaming a field does not rename
     * its getter or setter, and reflection sees the field name, not the accessor name.
     */
    public static class Title {
        @Required
        private String main_title;
        @Required
        private String sub_title;
        /**
         * Every optional field in this file starts from the same static Optional.b through an
         * unchecked cast, so instances share that starting value. The field keeps it until the
         * matching setter runs.
         */
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.b;

        /**
         * The no-arg constructor leaves both titles null despite their required marking. A Title
         * built this way holds no text until the setters run.
         */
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
         * Optional fields are only ever assigned through Optional.d. The required fields below are
         * assigned directly with no null check, so a null passed to setMainTitle is stored as is.
         */
        public Title setLauncher(Launcher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        /**
         * Returns this so calls can chain, as every setter in this file does.
         */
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
     * Each constant carries an explicit id that differs from its ordinal. UNKNOWN has id -1 but
     * ordinal 0, so STATIC_PIC has id 0 and ordinal 1. Code that needs the numeric value must use
     * getId, not ordinal().
     */
    public enum QuestionAnswerMediaType {
        @DefaultValue UNKNOWN(-1),                      // 未知类型
        STATIC_PIC(0),                 // 静态图
        DYNAMIC_PIC(1),                // 动态图
        VIDEO(2),                      // 视频
        GIF_VIDEO(3),                  // gif动图视频
        ;

        private int id;

        private QuestionAnswerMediaType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public static class Image {
        @Required
        private String description;
        @Required
        private List<ImageSource> sources;
        private Optional<ImageLauncher> launcher = (Optional<ImageLauncher>) Optional.b;

        public Image() {
        }

        /**
         * The list is stored by reference, not copied, so later changes the caller makes to it
         * show through getSources.
         */
        public Image(String description, List<ImageSource> sources) {
            this.description = description;
            this.sources = sources;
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

        public Image setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        /**
         * Stores the caller's list itself, as the constructor does. Nothing here checks for null
         * or for an empty list.
         */
        @Required
        public Image setSources(List<ImageSource> sources) {
            this.sources = sources;
            return this;
        }
    }

    /**
     * dark_mode is a primitive boolean. An instance from the no-arg constructor therefore reads
     * false from isDarkMode rather than an unset state. background_color, by contrast, can be left
     * unset.
     */
    public static class CustomBackground {
        @Required
        private boolean dark_mode;
        private Optional<BackgroundColor> background_color = (Optional<BackgroundColor>) Optional.b;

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
            this.background_color = Optional.d(backgroundColor);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean darkMode) {
            this.dark_mode = darkMode;
            return this;
        }
    }

    /**
     * min and latest are primitive ints, so the no-arg constructor leaves both at 0. Nothing here
     * checks that min is at most latest.
     */
    public static class AppVersion {
        @Required
        private int min;
        @Required
        private int latest;
        private Optional<String> version_name = (Optional<String>) Optional.b;

        public AppVersion() {
        }

        /**
         * Both numbers are assigned unchecked, and version_name keeps its starting optional value.
         */
        public AppVersion(int min, int latest) {
            this.min = min;
            this.latest = latest;
        }

        @Required
        public int getLatest() {
            return this.latest;
        }

        @Required
        public int getMin() {
            return this.min;
        }

        public Optional<String> getVersionName() {
            return this.version_name;
        }

        @Required
        public AppVersion setLatest(int latest) {
            this.latest = latest;
            return this;
        }

        @Required
        public AppVersion setMin(int min) {
            this.min = min;
            return this;
        }

        public AppVersion setVersionName(String versionName) {
            this.version_name = Optional.d(versionName);
            return this;
        }
    }

    /**
     * As in QuestionAnswerMediaType, ids sit one below ordinals because UNKNOWN takes -1, so
     * TARGET has ordinal 3 and id 2. A new constant needs its own unique id. Reordering constants
     * changes their ordinals but not their ids.
     */
    public static enum ResolveWordsType {
        @DefaultValue UNKNOWN(-1),                      // 未知类型
        DETAILS(0),                    // 查看详情
        MORE_HOMOPHONES(1),            // 更多同音字
        TARGET(2),
        ;

        private int id;

        private ResolveWordsType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * The name literal matches the class name, but renaming the class does not change it. This is
     * the only type in this file that implements EventPayload. The other annotated types are
     * InstructionPayload.
     */
    @NamespaceName(name = "ResolveWords", namespace = "Template")
    public static class ResolveWords implements EventPayload {
        @Required
        private String words;
        private Optional<String> id = (Optional<String>) Optional.b;
        private Optional<ResolveWordsType> type = (Optional<ResolveWordsType>) Optional.b;
        private Optional<String> property = (Optional<String>) Optional.b;

        public ResolveWords() {
        }

        public ResolveWords(String words) {
            this.words = words;
        }

        public Optional<String> getId() {
            return this.id;
        }

        public Optional<String> getProperty() {
            return this.property;
        }

        public Optional<ResolveWordsType> getType() {
            return this.type;
        }

        @Required
        public String getWords() {
            return this.words;
        }

        public ResolveWords setId(String id) {
            this.id = Optional.d(id);
            return this;
        }

        public ResolveWords setProperty(String property) {
            this.property = Optional.d(property);
            return this;
        }

        public ResolveWords setType(ResolveWordsType type) {
            this.type = Optional.d(type);
            return this;
        }

        @Required
        public ResolveWords setWords(String words) {
            this.words = words;
            return this;
        }
    }

    /**
     * query and message are required plain strings, and reason is the only optional part.
     */
    @NamespaceName(name = "RepeatQuery", namespace = "Template")
    public static class RepeatQuery implements InstructionPayload {
        @Required
        private String query;
        @Required
        private String message;
        private Optional<String> reason = (Optional<String>) Optional.b;

        public RepeatQuery() {
        }

        public RepeatQuery(String query, String message) {
            this.query = query;
            this.message = message;
        }

        @Required
        public String getMessage() {
            return this.message;
        }

        @Required
        public String getQuery() {
            return this.query;
        }

        public Optional<String> getReason() {
            return this.reason;
        }

        @Required
        public RepeatQuery setMessage(String message) {
            this.message = message;
            return this;
        }

        @Required
        public RepeatQuery setQuery(String query) {
            this.query = query;
            return this;
        }

        public RepeatQuery setReason(String reason) {
            this.reason = Optional.d(reason);
            return this;
        }
    }

    /**
     * size is a primitive int, so it reads 0 until setSize or the three-argument constructor
     * assigns it. pkg_name and version stay null until then.
     */
    public static class QuickAppLaunchInfo {
        @Required
        private String pkg_name;
        @Required
        private int size;
        @Required
        private AppVersion version;
        /**
         * The JsonObject2 is held as given, and this class never inspects its content.
         */
        private Optional<JsonObject2> params = (Optional<JsonObject2>) Optional.b;
        private Optional<CustomBackground> background = (Optional<CustomBackground>) Optional.b;
        private Optional<Task> task = (Optional<Task>) Optional.b;

        public QuickAppLaunchInfo() {
        }

        public QuickAppLaunchInfo(String pkgName, int size, AppVersion version) {
            this.pkg_name = pkgName;
            this.size = size;
            this.version = version;
        }

        public Optional<CustomBackground> getBackground() {
            return this.background;
        }

        public Optional<JsonObject2> getParams() {
            return this.params;
        }

        @Required
        public String getPkgName() {
            return this.pkg_name;
        }

        @Required
        public int getSize() {
            return this.size;
        }

        public Optional<Task> getTask() {
            return this.task;
        }

        @Required
        public AppVersion getVersion() {
            return this.version;
        }

        public QuickAppLaunchInfo setBackground(CustomBackground background) {
            this.background = Optional.d(background);
            return this;
        }

        public QuickAppLaunchInfo setParams(JsonObject2 params) {
            this.params = Optional.d(params);
            return this;
        }

        @Required
        public QuickAppLaunchInfo setPkgName(String pkgName) {
            this.pkg_name = pkgName;
            return this;
        }

        @Required
        public QuickAppLaunchInfo setSize(int size) {
            this.size = size;
            return this;
        }

        public QuickAppLaunchInfo setTask(Task task) {
            this.task = Optional.d(task);
            return this;
        }

        @Required
        public QuickAppLaunchInfo setVersion(AppVersion version) {
            this.version = version;
            return this;
        }
    }

    /**
     * cover and url are required, and the other four fields are optional. md5 is a string set as
     * given; nothing here computes or checks it.
     */
    public static class QuestionAnswerVideoInfo {
        @Required
        private Image cover;
        @Required
        private String url;
        private Optional<Image> pause_icon = (Optional<Image>) Optional.b;
        private Optional<Title> title = (Optional<Title>) Optional.b;
        private Optional<Integer> duration_in_ms = (Optional<Integer>) Optional.b;
        private Optional<String> md5 = (Optional<String>) Optional.b;

        public QuestionAnswerVideoInfo() {
        }

        public QuestionAnswerVideoInfo(Image cover, String url) {
            this.cover = cover;
            this.url = url;
        }

        @Required
        public Image getCover() {
            return this.cover;
        }

        public Optional<Integer> getDurationInMs() {
            return this.duration_in_ms;
        }

        public Optional<String> getMd5() {
            return this.md5;
        }

        public Optional<Image> getPauseIcon() {
            return this.pause_icon;
        }

        public Optional<Title> getTitle() {
            return this.title;
        }

        @Required
        public String getUrl() {
            return this.url;
        }

        @Required
        public QuestionAnswerVideoInfo setCover(Image cover) {
            this.cover = cover;
            return this;
        }

        /**
         * The int is autoboxed into the Optional. As an int count of milliseconds, the largest
         * duration it can hold is 2,147,483,647 ms, about 24.8 days. A negative value is stored as
         * given.
         */
        public QuestionAnswerVideoInfo setDurationInMs(int durationInMs) {
            this.duration_in_ms = Optional.d(durationInMs);
            return this;
        }

        public QuestionAnswerVideoInfo setMd5(String md5) {
            this.md5 = Optional.d(md5);
            return this;
        }

        public QuestionAnswerVideoInfo setPauseIcon(Image pauseIcon) {
            this.pause_icon = Optional.d(pauseIcon);
            return this;
        }

        public QuestionAnswerVideoInfo setTitle(Title title) {
            this.title = Optional.d(title);
            return this;
        }

        @Required
        public QuestionAnswerVideoInfo setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * title, text and media_type are required, and the remaining eight fields are optional. The
     * three-argument constructor sets exactly the required ones.
     */
    @NamespaceName(name = "QuestionAnswer", namespace = "Template")
    public static class QuestionAnswer implements InstructionPayload {
        @Required
        private Title title;
        @Required
        private String text;
        @Required
        private QuestionAnswerMediaType media_type;
        private Optional<Image> image = (Optional<Image>) Optional.b;
        private Optional<QuestionAnswerVideoInfo> video_info = (Optional<QuestionAnswerVideoInfo>) Optional.b;
        private Optional<String> tips = (Optional<String>) Optional.b;
        private Optional<Image> skill_icon = (Optional<Image>) Optional.b;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.b;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.b;
        private Optional<Button> button = (Optional<Button>) Optional.b;
        private Optional<String> device_name = (Optional<String>) Optional.b;

        public QuestionAnswer() {
        }

        /**
         * mediaType is stored as given. Nothing in this class ties it to whether image or
         * video_info is set.
         */
        public QuestionAnswer(Title title, String text, QuestionAnswerMediaType mediaType) {
            this.title = title;
            this.text = text;
            this.media_type = mediaType;
        }

        public Optional<Button> getButton() {
            return this.button;
        }

        public Optional<String> getDeviceName() {
            return this.device_name;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        @Required
        public QuestionAnswerMediaType getMediaType() {
            return this.media_type;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public String getText() {
            return this.text;
        }

        public Optional<String> getTips() {
            return this.tips;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        public Optional<QuestionAnswerVideoInfo> getVideoInfo() {
            return this.video_info;
        }

        public QuestionAnswer setButton(Button button) {
            this.button = Optional.d(button);
            return this;
        }

        public QuestionAnswer setDeviceName(String deviceName) {
            this.device_name = Optional.d(deviceName);
            return this;
        }

        public QuestionAnswer setDisplay(DisplayCommon display) {
            this.display = Optional.d(display);
            return this;
        }

        public QuestionAnswer setImage(Image image) {
            this.image = Optional.d(image);
            return this;
        }

        public QuestionAnswer setLauncher(Launcher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        @Required
        public QuestionAnswer setMediaType(QuestionAnswerMediaType mediaType) {
            this.media_type = mediaType;
            return this;
        }

        public QuestionAnswer setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }

        @Required
        public QuestionAnswer setText(String text) {
            this.text = text;
            return this;
        }

        public QuestionAnswer setTips(String tips) {
            this.tips = Optional.d(tips);
            return this;
        }

        @Required
        public QuestionAnswer setTitle(Title title) {
            this.title = title;
            return this;
        }

        public QuestionAnswer setVideoInfo(QuestionAnswerVideoInfo videoInfo) {
            this.video_info = Optional.d(videoInfo);
            return this;
        }
    }

    /**
     * text is the only required field. The two display flags are optional Booleans, not plain
     * booleans, so an unset flag is distinct from false.
     */
    @NamespaceName(name = "Query", namespace = "Template")
    public static class Query implements InstructionPayload {
        @Required
        private String text;
        private Optional<Boolean> not_display_in_float = (Optional<Boolean>) Optional.b;
        private Optional<Boolean> not_display_in_full = (Optional<Boolean>) Optional.b;

        public Query() {
        }

        public Query(String text) {
            this.text = text;
        }

        @Required
        public String getText() {
            return this.text;
        }

        /**
         * Named like a boolean getter, but it returns the Optional wrapper, which may hold no
         * value.
         */
        public Optional<Boolean> isNotDisplayInFloat() {
            return this.not_display_in_float;
        }

        public Optional<Boolean> isNotDisplayInFull() {
            return this.not_display_in_full;
        }

        /**
         * The primitive argument is autoboxed into the Optional, so this setter cannot receive
         * null.
         */
        public Query setNotDisplayInFloat(boolean notDisplayInFloat) {
            this.not_display_in_float = Optional.d(notDisplayInFloat);
            return this;
        }

        public Query setNotDisplayInFull(boolean notDisplayInFull) {
            this.not_display_in_full = Optional.d(notDisplayInFull);
            return this;
        }

        @Required
        public Query setText(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * Ids run -1, 0, 1 against ordinals 0, 1, 2, so PARAGRAPH_TURN has id 1 but ordinal 2.
     */
    public enum QabotParagraphType {
        @DefaultValue UNKNOWN(-1),                      // 段落类型未知
        PARAGRAPH(0),
        PARAGRAPH_TURN(1),
        ;

        private int id;

        private QabotParagraphType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * type and paragraphs are required, and head and tail are optional strings alongside them. The
     * paragraphs list is stored by reference.
     */
    public static class QabotParagraphs {
        @Required
        private QabotParagraphType type;
        @Required
        private List<QabotParagraph> paragraphs;
        private Optional<String> head = (Optional<String>) Optional.b;
        private Optional<String> tail = (Optional<String>) Optional.b;

        public QabotParagraphs() {
        }

        public QabotParagraphs(QabotParagraphType type, List<QabotParagraph> paragraphs) {
            this.type = type;
            this.paragraphs = paragraphs;
        }

        public Optional<String> getHead() {
            return this.head;
        }

        @Required
        public List<QabotParagraph> getParagraphs() {
            return this.paragraphs;
        }

        public Optional<String> getTail() {
            return this.tail;
        }

        @Required
        public QabotParagraphType getType() {
            return this.type;
        }

        public QabotParagraphs setHead(String head) {
            this.head = Optional.d(head);
            return this;
        }

        @Required
        public QabotParagraphs setParagraphs(List<QabotParagraph> paragraphs) {
            this.paragraphs = paragraphs;
            return this;
        }

        public QabotParagraphs setTail(String tail) {
            this.tail = Optional.d(tail);
            return this;
        }

        @Required
        public QabotParagraphs setType(QabotParagraphType type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Every field is optional and no constructor is declared, so the default no-arg constructor is
     * the only one. third_cp uses the provider type nested in Video.
     */
    public static class ResourceItem {
        private Optional<String> display_corner_image = (Optional<String>) Optional.b;
        private Optional<String> id = (Optional<String>) Optional.b;
        private Optional<String> name = (Optional<String>) Optional.b;
        private Optional<String> meta_id = (Optional<String>) Optional.b;
        private Optional<String> url = (Optional<String>) Optional.b;
        private Optional<Boolean> is_vip = (Optional<Boolean>) Optional.b;
        private Optional<Video.ThirdPartyContentProvider> third_cp = (Optional<Video.ThirdPartyContentProvider>) Optional.b;

        public Optional<String> getDisplayCornerImage() {
            return this.display_corner_image;
        }

        public Optional<String> getId() {
            return this.id;
        }

        public Optional<String> getMetaId() {
            return this.meta_id;
        }

        public Optional<String> getName() {
            return this.name;
        }

        public Optional<Video.ThirdPartyContentProvider> getThirdCp() {
            return this.third_cp;
        }

        public Optional<String> getUrl() {
            return this.url;
        }

        public Optional<Boolean> isVip() {
            return this.is_vip;
        }

        public ResourceItem setDisplayCornerImage(String displayCornerImage) {
            this.display_corner_image = Optional.d(displayCornerImage);
            return this;
        }

        public ResourceItem setId(String id) {
            this.id = Optional.d(id);
            return this;
        }

        /**
         * The setter is named setIsVip while the getter is isVip; both work on the is_vip field.
         * The boolean is autoboxed, so it cannot be null.
         */
        public ResourceItem setIsVip(boolean isVip) {
            this.is_vip = Optional.d(isVip);
            return this;
        }

        public ResourceItem setMetaId(String metaId) {
            this.meta_id = Optional.d(metaId);
            return this;
        }

        public ResourceItem setName(String name) {
            this.name = Optional.d(name);
            return this;
        }

        public ResourceItem setThirdCp(Video.ThirdPartyContentProvider thirdCp) {
            this.third_cp = Optional.d(thirdCp);
            return this;
        }

        public ResourceItem setUrl(String url) {
            this.url = Optional.d(url);
            return this;
        }
    }

    /**
     * content is a list of plain strings stored by reference, and an empty list is accepted.
     */
    public static class QabotParagraph {
        @Required
        private Title title;
        @Required
        private List<String> content;
        private Optional<Image> image = (Optional<Image>) Optional.b;

        public QabotParagraph() {
        }

        public QabotParagraph(Title title, List<String> content) {
            this.title = title;
            this.content = content;
        }

        @Required
        public List<String> getContent() {
            return this.content;
        }

        public Optional<Image> getImage() {
            return this.image;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        @Required
        public QabotParagraph setContent(List<String> content) {
            this.content = content;
            return this;
        }

        public QabotParagraph setImage(Image image) {
            this.image = Optional.d(image);
            return this;
        }

        @Required
        public QabotParagraph setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * title and items are required, and items is stored by reference. The other four fields are
     * optional.
     */
    @NamespaceName(name = "QabotLists", namespace = "Template")
    public static class QabotLists implements InstructionPayload {
        @Required
        private Title title;
        @Required
        private List<ListsItem> items;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.b;
        private Optional<Image> skill_icon = (Optional<Image>) Optional.b;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.b;
        private Optional<Integer> max_row_num = (Optional<Integer>) Optional.b;

        public QabotLists() {
        }

        public QabotLists(Title title, List<ListsItem> items) {
            this.title = title;
            this.items = items;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        @Required
        public List<ListsItem> getItems() {
            return this.items;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<Integer> getMaxRowNum() {
            return this.max_row_num;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        public QabotLists setDisplay(DisplayCommon display) {
            this.display = Optional.d(display);
            return this;
        }

        @Required
        public QabotLists setItems(List<ListsItem> items) {
            this.items = items;
            return this;
        }

        public QabotLists setLauncher(Launcher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        /**
         * The int is autoboxed and stored unchecked, so zero or negative row counts are kept as
         * given.
         */
        public QabotLists setMaxRowNum(int maxRowNum) {
            this.max_row_num = Optional.d(maxRowNum);
            return this;
        }

        public QabotLists setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }

        @Required
        public QabotLists setTitle(Title title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Only type and title are required. The nine other fields are optional and set independently;
     * no setter touches any field but its own.
     */
    @NamespaceName(name = "Qabot", namespace = "Template")
    public static class Qabot implements InstructionPayload {
        @Required
        private QabotType type;
        @Required
        private Title title;
        private Optional<ClickAlbum> images = (Optional<ClickAlbum>) Optional.b;
        private Optional<QabotParagraphs> paragraphs = (Optional<QabotParagraphs>) Optional.b;
        private Optional<Launcher> launcher = (Optional<Launcher>) Optional.b;
        private Optional<List<AbstractItem>> abstracts = (Optional<List<AbstractItem>>) Optional.b;
        private Optional<String> text = (Optional<String>) Optional.b;
        private Optional<Image> skill_icon = (Optional<Image>) Optional.b;
        private Optional<DisplayCommon> display = (Optional<DisplayCommon>) Optional.b;
        private Optional<QabotImageType> image_type = (Optional<QabotImageType>) Optional.b;
        /**
         * This field alone is named in camelCase. Code that reads fields by name finds
         * videoSnapshot, not a snake_case form.
         */
        private Optional<VideoSnapshot> videoSnapshot = (Optional<VideoSnapshot>) Optional.b;

        public Qabot() {
        }

        public Qabot(QabotType type, Title title) {
            this.type = type;
            this.title = title;
        }

        public Optional<List<AbstractItem>> getAbstracts() {
            return this.abstracts;
        }

        public Optional<DisplayCommon> getDisplay() {
            return this.display;
        }

        public Optional<QabotImageType> getImageType() {
            return this.image_type;
        }

        public Optional<ClickAlbum> getImages() {
            return this.images;
        }

        public Optional<Launcher> getLauncher() {
            return this.launcher;
        }

        public Optional<QabotParagraphs> getParagraphs() {
            return this.paragraphs;
        }

        public Optional<Image> getSkillIcon() {
            return this.skill_icon;
        }

        public Optional<String> getText() {
            return this.text;
        }

        @Required
        public Title getTitle() {
            return this.title;
        }

        public Optional<VideoSnapshot> getVideoSnapshot() {
            return videoSnapshot;
        }

        @Required
        public QabotType getType() {
            return this.type;
        }

        public Qabot setAbstracts(List<AbstractItem> abstracts) {
            this.abstracts = Optional.d(abstracts);
            return this;
        }

        public Qabot setDisplay(DisplayCommon display) {
            this.display = Optional.d(display);
            return this;
        }

        public Qabot setImageType(QabotImageType imageType) {
            this.image_type = Optional.d(imageType);
            return this;
        }

        public Qabot setImages(ClickAlbum images) {
            this.images = Optional.d(images);
            return this;
        }

        public Qabot setLauncher(Launcher launcher) {
            this.launcher = Optional.d(launcher);
            return this;
        }

        public Qabot setParagraphs(QabotParagraphs paragraphs) {
            this.paragraphs = Optional.d(paragraphs);
            return this;
        }

        public Qabot setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.d(skillIcon);
            return this;
        }

        public Qabot setText(String text) {
            this.text = Optional.d(text);
            return this;
        }

        @Required
        public Qabot setTitle(Title title) {
            this.title = title;
            return this;
        }

        @Required
        public Qabot setType(QabotType type) {
            this.type = type;
            return this;
        }

        public Qabot setVideoSnapshot(VideoSnapshot videoSnapshot) {
            this.videoSnapshot = Optional.d(videoSnapshot);
            return this;
        }
    }
}
